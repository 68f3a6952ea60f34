/*
 * Sends a report about another user. The reported user's id comes from the launching Intent's tag
 * extra, and the checked radio button sets a numeric type. The report button collects the optional
 * description and posts it with the id, the type and the access token through
 * HttpHelperUser.report. A successful result shows a dialog from DialogMaker, and the activity
 * finishes only when that dialog is dismissed.
 */
package cn.sellerex.angel.rider.ui.activities.angel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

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
import cn.sellerex.angel.rider.view.MyRadioGroup;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;

import java.util.HashMap;
import java.util.Map;

public class ReportUserActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rp_reason)
    MyRadioGroup mRpReason;
    @Bind(R.id.edit_reason)
    EditText mEditReason;
    private String reason;
    /**
     * Starts at 10, the same value the first radio case sets, so a report sent before any button
     * is checked goes out with type 10.
     */
    private int type = 10;
    /**
     * Null if the Intent has no tag extra; it is still put into the request map as it is.
     */
    private String id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report_user;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("用户举报");
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("tag");
        mRpReason.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any id other than the six listed leaves type at its previous value.
        switch (checkedId) {
            case R.id.rb1:
                type = 10;
                break;
            case R.id.rb2:
                type = 20;
                break;
            case R.id.rb3:
                type = 30;
                break;
            case R.id.rb4:
                type = 40;
                break;
            case R.id.rb5:
                type = 50;
                break;
            case R.id.rb6:
                type = 60;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_report)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_report:
                report();
                break;
        }
    }

    private void report() {
        reason = mEditReason.getText().toString();
        Map<String, Object> data = new HashMap<>();
        data.put("access_token", AppUtil.getToken());
        data.put("comUserId", id);
        data.put("type", type);   //举报理由
        // Only a non-empty description adds the dsc key; an empty field sends the request without
        // it.
        if (!TextUtils.isEmpty(reason))
            data.put("dsc", reason);  //描述
        HttpHelperUser.getInstance(mContext).report(new ProgressSubscriber<>(this,false, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                DialogMaker.showReportDialog(mContext, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Finishing waits for the dialog to be dismissed, so the confirmation
                        // stays on screen until the user closes it.
                        finish();
                    }
                });
            }

        }), data);
    }
}
