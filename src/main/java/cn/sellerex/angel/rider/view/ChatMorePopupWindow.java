/*
 * A drop-down menu with info, refuse and report entries whose taps are forwarded to an
 * OnMoreClickListener. The constructor inflates the layout and configures the window. showAtBottom
 * anchors it under a view and reveals an optional mask view, and the dismiss listener hides that
 * mask again, so setMaskView must be called before showing for the mask to be managed.
 */
package cn.sellerex.angel.rider.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;

public class ChatMorePopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView mTvInfo;
    private TextView mTvRefuse;
    private TextView mTvReport;
    private View mViewMask = null;
    private OnMoreClickListener moreClickListener;
    private View view;
    private Context context;
    private LayoutInflater inflate;

    public ChatMorePopupWindow(Context context) {
        this.context = context;
        inflate = LayoutInflater.from(context);
        view = inflate.inflate(R.layout.popup_chat_more, null);
        initView();
    }

    private void initView() {
        mTvInfo = view.findViewById(R.id.tv_info);
        // The info entry starts hidden, so toInfo fires only if something makes it visible.
        mTvInfo.setVisibility(View.GONE);
        mTvRefuse = (TextView) view .findViewById(R.id.tv_refuse);
        mTvReport = view.findViewById(R.id.tv_report);
        mTvInfo.setOnClickListener(this);
        mTvRefuse.setOnClickListener(this);
        mTvReport.setOnClickListener(this);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the window,
        // which triggers the mask hiding in the dismiss listener.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
//        此处必须设置背景，不然点击空白时popupwindow无法关闭
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

                if (null != mViewMask && View.GONE != mViewMask.getVisibility()) {
                    mViewMask.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setBlack(String string) {
        mTvRefuse.setText(string);
    }

    public void setMaskView(View v) {
        mViewMask = v;
    }

    public void setOnMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    /**
     * The listener is called without a null check, so setOnMoreClickListener must run before any
     * entry can be tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_info:
                moreClickListener.toInfo();
                break;
            case R.id.tv_refuse:
                moreClickListener.toRefuse();
                break;
            case R.id.tv_report:
                moreClickListener.toReport();
                break;
        }
    }

    public interface OnMoreClickListener {
        void toInfo();

        void toRefuse();

        void toReport();
    }


    public void showAtBottom(View parent) {
        this.showAsDropDown(parent);
        // The visibility checks touch the mask only when its state actually needs to change.
        if (null != mViewMask && View.VISIBLE != mViewMask.getVisibility()) {
            mViewMask.setVisibility(View.VISIBLE);
        }
    }
}
