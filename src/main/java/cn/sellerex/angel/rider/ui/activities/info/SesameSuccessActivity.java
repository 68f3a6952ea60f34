/*
 * Shows a verification-success screen filled from the intent extras "name", "num" and "time". It
 * sends the user to MainActivity both on back press and on the toolbar home button.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.ui.activities.MainActivity;

public class SesameSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_time)
    TextView mTvTime;

    String name;
    String num;
    String time;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sesame_success;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("认证成功");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, all three strings stay null.
        if (bundle != null) {
            name = bundle.getString("name");
            num = bundle.getString("num");
            time = bundle.getString("time");
        }
    }

    @Override
    protected void initData() {
        mTvName.setText(name);
        mTvNum.setText(num);
        // The next setText replaces this text with the HTML-formatted string resource, with time
        // inserted as its argument.
        mTvTime.setText("已于"+time+"通过【芝麻信用】 认证");
        mTvTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.authentication_success_time,time)));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is opened.
        super.onBackPressed();
        goToActivity(MainActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button opens MainActivity without calling super and reports the
        // event as handled.
        if (item.getItemId() == android.R.id.home) {
            goToActivity(MainActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
