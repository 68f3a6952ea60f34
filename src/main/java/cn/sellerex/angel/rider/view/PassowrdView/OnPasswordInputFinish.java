/*
 * Callback contract with two hooks: input finished, and forget.
 */
package cn.sellerex.angel.rider.view.PassowrdView;

/**密码输入完毕后回调*/
public interface OnPasswordInputFinish {
    void inputFinish();
    void forget();
}
