/*
 * Shows a screen with two entries, each opening a share dialog for a different app download link.
 * Clicking an entry discards any dialog held in sd and builds a new one with a type code and URL.
 * While a dialog is showing, the next touch anywhere only closes it. The window gets hardware
 * acceleration when the reported SDK level allows it, and on destroy the decor view is emptied.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.view.customdialog.ShareDialog;

/**
 * 功能描述:推荐给朋友，用于分享APP
 */

public class RecommendActivity extends BaseActivity {

    @Bind(R.id.tv_rider)
    TextView mTvRider;
    @Bind(R.id.tv_user)
    TextView mTvUser;

    private boolean isOnPause = false;
    /**
     * Holds the one dialog currently offered; both click handlers and dispatchTouchEvent replace
     * or null it, so at most one is kept at a time.
     */
    private ShareDialog sd; //分享
    /**
     * Link handed to the dialog built for the rider entry (type 2).
     */
    private String url_rider = "http://a.app.qq.com/o/simple.jsp?pkgname=cn.sellerex.angel.rider";
    /**
     * Link handed to the dialog built for the user entry (type 1).
     */
    private String url_user = "http://a.app.qq.com/o/simple.jsp?pkgname=cn.sellerex.angel.delivery";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommend_friend;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle(getResources().getString(R.string.recommend_friend));

    }

    @Override
    protected void initData() {
        hardwareAccelerate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTvUser and mTvRider; the listeners set just below would hit null fields if
        // binding ran later.
        ButterKnife.bind(this);

        mTvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //uc版
                if (sd != null) {
                    if (sd.isShowing()) {
                        sd.dismiss();
                    }
                    sd = null;
                }
                // Type 1 with url_user selects the user-app share; the builder chain lets back
                // press and touches outside the dialog dismiss it.
                sd = new ShareDialog(mContext, 1);
                sd.url = url_user;
                sd.builder().setCancelable(true).setCanceledOnTouchOutside(true).show();
            }
        });

        mTvRider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //骑士版
                if (sd != null) {
                    if (sd.isShowing()) {
                        sd.dismiss();
                    }
                    sd = null;
                }
                // Same steps as the user entry, but with type 2 and url_rider.
                sd = new ShareDialog(mContext, 2);
                sd.url = url_rider;
                sd.builder().setCancelable(true).setCanceledOnTouchOutside(true).show();
            }
        });
    }

    /**
     * 硬件加速
     */
    private void hardwareAccelerate() {
        // getPhoneSDKInt returns 0 when the SDK string fails to parse, so that case skips the
        // flag.
        if (getPhoneSDKInt() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    /**
     * 获取手机系统 SDK版本
     *
     * @return 例如： 15
     */
    public int getPhoneSDKInt() {
        int version = 0;
        try {
            // A device reporting "15" gives 15; any non-numeric value leaves version at 0 after
            // the stack trace is printed.
            version = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return version;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, every child of the window's decor view is removed and then
        // finish is called on the superclass.
        ViewGroup view = ((ViewGroup) getWindow().getDecorView());
        view.removeAllViews();
        super.finish();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch while the dialog shows is used only to close it: returning false keeps the event
        // from the views below, and sd is cleared so the next touch passes normally.
        if (sd != null && sd.isShowing()) {
            sd.dismiss();
            sd = null;
            return false;
        } else {
            return super.dispatchTouchEvent(ev); // 其他事件正常传递
        }
    }
}
