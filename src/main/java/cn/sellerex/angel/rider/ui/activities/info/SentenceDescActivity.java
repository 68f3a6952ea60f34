/*
 * Edits the one-line service description. The current text is prefilled from the "tag" extra. The
 * activity watches its own input so that confirm is enabled only while the input has text. Confirm
 * sends the trimmed text with the token and closes the screen once the request succeeds.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:用于修改 一句话描述
 */

public class SentenceDescActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.et_input_comment)
    EditText mEtInputComment;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sentence_description;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("一句话服务描述");
        // Starts disabled; only onTextChanged turns it on.
        mBtnConfirm.setEnabled(false);

        String desc = getIntent().getStringExtra("tag");
        if (!TextUtils.isEmpty(desc)) {
            mEtInputComment.setText(desc);
            // Puts the cursor after the prefilled text, at position 6 for a six-character
            // description.
            mEtInputComment.setSelection(desc.length());
        }
    }

    @Override
    protected void initData() {
        // The activity is its own TextWatcher, so edits reach onTextChanged below.
        mEtInputComment.addTextChangedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Trimmed before sending, so "  abc " goes out as "abc"; input of only spaces still
        // enables the button and is sent as an empty string.
        String desc = mEtInputComment.getText().toString().trim();
        alterDesc(desc);
    }

    /**
     * 修改一句话 描述
     *
     * @param desc 描述
     */
    private void alterDesc(String desc) {
        Map<String, Object> map = new HashMap<>();
        map.put("desc", desc);
        map.put("access_token", AppUtil.getToken());
        // The screen finishes only in onNext, so a failed request leaves it open with the text
        // intact.
        HttpHelperUser.getInstance(mContext).alterDesc(new ProgressSubscriber<ResultBean>(mContext,false,
                new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        SentenceDescActivity.this.finish();
                    }
                }), map);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The else branch covers the only other possible length, 0, and greys the button again.
        if (s.length() > 0) {// 有输入时 变色
            mBtnConfirm.setEnabled(true);//设置控件可点击
            mBtnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            mBtnConfirm.setBackgroundResource(R.drawable.button_radius_click);
        } else if (s.length() == 0) {
            mBtnConfirm.setEnabled(false);
            mBtnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
            mBtnConfirm.setBackgroundResource(R.drawable.shape_button_gray_radius);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
