/*
 * Collects free-text feedback and posts it to the server. initViewsAndEvents starts the submit
 * button disabled and registers the activity as the input's TextWatcher, so onTextChanged switches
 * the button's enabled state and style as the text becomes empty or non-empty. onViewClicked
 * checks again for empty text, sends the access token and the text through
 * HttpHelperUser.feedBack, and closes the screen once the ProgressSubscriber delivers a result.
 * The typed text is written to the saved-state Bundle under the key content and read back from it
 * under that key.
 */
package cn.sellerex.angel.rider.ui.activities.about;

import android.os.Bundle;
import android.os.PersistableBundle;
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
 * @Desc: 意见反馈类
 */
public class FeedBackActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.et_input_comment)
    EditText mEtInputComment;
    @Bind(R.id.btn_confirm)
    Button mTvSubmit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("反馈");
        // The button starts disabled because the input is empty on entry; only onTextChanged turns
        // it on.
        mTvSubmit.setEnabled(false);
        mEtInputComment.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is never negative, so the two branches cover every case: typing one character
        // gives length 1 and switches to the white enabled style, and deleting it gives 0 and
        // restores the grey disabled style.
        if (s.length() > 0) {
            mTvSubmit.setEnabled(true);
            mTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            mTvSubmit.setBackgroundResource(R.drawable.button_radius_click);
        } else if (s.length() == 0) {
            mTvSubmit.setEnabled(false);
            mTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
            mTvSubmit.setBackgroundResource(R.drawable.shape_button_gray_radius);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The text is not trimmed before the check below: an input of two spaces has length 2,
        // passes isEmpty and is sent unchanged, and only a truly empty field shows the toast.
        String content = mEtInputComment.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", AppUtil.getToken());
            map.put("content", content);
            HttpHelperUser.getInstance(mContext).feedBack(new ProgressSubscriber<ResultBean>(mContext, new IOnNextListener<ResultBean>() {
                @Override
                public void onNext(ResultBean baseResult) {
                    // The listener handles only onNext, so nothing in this code closes the screen
                    // when the request does not succeed.
                    finish();
                }
            }), map);
        } else {
            showToast("请填写意见");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putString("content", mEtInputComment.getText().toString());
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only persistable saves store the text; keep the restored input otherwise
        String content = savedInstanceState.getString("content");
        if (content != null) {
            mEtInputComment.setText(content);
        }
    }

}
