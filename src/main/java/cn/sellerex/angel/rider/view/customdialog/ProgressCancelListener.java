/*
 * Single callback invoked to cancel a progress operation.
 */
package cn.sellerex.angel.rider.view.customdialog;

public interface ProgressCancelListener {

    void onCancelProgress();
}
