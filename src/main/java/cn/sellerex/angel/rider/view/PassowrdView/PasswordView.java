package cn.sellerex.angel.rider.view.PassowrdView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;

/**
 * 六位支付密码输入：上方六个密码格，下方数字键盘。
 * Each key press fills the next box with a dot; when the sixth digit is in, the listener's
 * inputFinish is called and getStrPassword returns the six digits.
 */
public class PasswordView extends RelativeLayout implements View.OnClickListener {

    private static final int PASSWORD_LENGTH = 6;
    private static final String KEY_DELETE = "删除";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    protected OnPasswordInputFinish passwordListener;
    private TextView mTvType;
    private TextView[] mTvPass = new TextView[PASSWORD_LENGTH];
    private StringBuilder mPassword = new StringBuilder();

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_password);
    }

    /**
     * For subclasses with their own layout. The layout must hold tv_password_type, the six-child
     * lay_password_boxes and the empty lay_password_keyboard.
     */
    protected PasswordView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mTvType = findViewById(R.id.tv_password_type);
        LinearLayout boxes = findViewById(R.id.lay_password_boxes);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            mTvPass[i] = (TextView) boxes.getChildAt(i);
        }
        addKeys(context, findViewById(R.id.lay_password_keyboard), KEYS, this);
    }

    /**
     * 4 行 3 列的数字键盘，keys 自左上起；空键为灰色、不可点
     */
    public static void addKeys(Context context, LinearLayout keyboard, String[] keys, View.OnClickListener listener) {
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                String key = keys[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setTag(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_DELETE.equals(key) ? 16 : 22);
                keyView.setTextColor(Color.parseColor("#333333"));
                keyView.setBackgroundColor(key.length() == 0 ? Color.parseColor("#D2D5DB") : Color.WHITE);
                if (key.length() > 0) {
                    keyView.setOnClickListener(listener);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, keyHeight, 1);
                lp.setMargins(1, 1, 1, 1);
                line.addView(keyView, lp);
            }
            keyboard.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        if (KEY_DELETE.equals(key)) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
                mTvPass[mPassword.length()].setText("");
            }
        } else if (mPassword.length() < PASSWORD_LENGTH) {
            mTvPass[mPassword.length()].setText("●");
            mPassword.append(key);
            if (mPassword.length() == PASSWORD_LENGTH && passwordListener != null) {
                passwordListener.inputFinish();
            }
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish pass) {
        this.passwordListener = pass;
    }

    /**
     * The digits entered so far.
     */
    public String getStrPassword() {
        return mPassword.toString();
    }

    /**
     * 清空已输入的密码
     */
    public void clearPassword() {
        mPassword.setLength(0);
        for (TextView tvPass : mTvPass) {
            tvPass.setText("");
        }
    }

    /**
     * The prompt above the boxes, e.g. "请输入支付密码".
     */
    public TextView getType() {
        return mTvType;
    }
}
