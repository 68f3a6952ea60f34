package cn.sellerex.angel.rider.view.PassowrdView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;

/**
 * Password pad for the bottom-sheet dialogs: a close button, an optional message line (a label and
 * an amount) above the boxes, and a "忘记密码" link that calls forget().
 */
public class PasswordDialogView extends PasswordView {

    private View mClose;
    private View mLayMessage;
    private TextView mTvTypeText;
    private TextView mTvPrice;

    public PasswordDialogView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_password_dialog);
        mClose = findViewById(R.id.tv_password_close);
        mLayMessage = findViewById(R.id.lay_password_message);
        mTvTypeText = findViewById(R.id.tv_password_type_text);
        mTvPrice = findViewById(R.id.tv_password_price);
        findViewById(R.id.tv_password_forget).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordListener != null) {
                    passwordListener.forget();
                }
            }
        });
    }

    /**
     * The amount line of the message, e.g. "¥100".
     */
    public TextView getPrice() {
        return mTvPrice;
    }

    /**
     * The label of the message line, e.g. "确定金额".
     */
    public void setTvTypeText(String text) {
        mTvTypeText.setText(text);
    }

    /**
     * Shows the message line, which is hidden until asked for.
     */
    public void setMessage() {
        mLayMessage.setVisibility(VISIBLE);
    }

    /**
     * Turns the message line into the identity check used before adding a bank card: a label
     * without an amount.
     */
    public void setType() {
        mTvTypeText.setText("请输入支付密码，以验证身份");
        mTvPrice.setVisibility(GONE);
    }

    public View getClose() {
        return mClose;
    }
}
