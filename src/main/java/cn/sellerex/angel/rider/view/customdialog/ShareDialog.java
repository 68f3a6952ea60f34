/*
 * Builds a bottom sheet with WeChat friend, WeChat Moments, copy-link and cancel options, and
 * routes all four to onClick. builder() must run first, because it creates the dialog that
 * setCancelable, show, isShowing and dismiss delegate to. The chosen option either sends url to
 * WeChat through the open SDK or puts it on the clipboard, and the sheet is dismissed after any
 * tap.
 */
package cn.sellerex.angel.rider.view.customdialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sellerex.angel.rider.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享下载链接：微信好友、朋友圈或复制链接。
 * type 1 shares the user app, type 2 the rider app; set url before show().
 */
public class ShareDialog implements View.OnClickListener {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Read only when an option is tapped, so its value at that moment is what gets shared or
     * copied.
     */
    public String url;
    private Context context;
    private int type;
    private Dialog dialog;

    public ShareDialog(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public ShareDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_copy).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);

        dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width at the bottom gravity makes the dialog a sheet across the bottom edge
        // of the screen.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return this;
    }

    public ShareDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ShareDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.tv_share_moments:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.tv_share_copy:
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("url", url));
                Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
                break;
        }
        // Runs for every option, including cancel and a share that stopped because WeChat is
        // missing.
        dismiss();
    }

    /**
     * Sends the download page as a web page message to the given WeChat scene.
     */
    private void shareToWeChat(int scene) {
        // A fresh API object is created and registered on every share. If WeChat is not installed,
        // the user only sees a toast and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Type 1 gets a fixed title and any other type falls back to the app_name string. The
        // description is built from whichever title was chosen.
        msg.title = type == 1 ? "天使用户版" : context.getString(R.string.app_name);
        msg.description = "推荐你使用" + msg.title + "，点击下载";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
