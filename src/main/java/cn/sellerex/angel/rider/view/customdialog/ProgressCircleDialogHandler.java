/*
 * Wraps the wait dialog's lifetime in a Handler bound to the main looper, so any thread can show
 * or hide the dialog by sending SHOW_PROGRESS_DIALOG or DISMISS_PROGRESS_DIALOG. handleMessage
 * routes the two codes to initProgressDialog and dismissProgressDialog, which share the single
 * dialog field. At most one dialog is held at a time, a repeated show is ignored while one exists,
 * and dismiss clears the field so the next show builds a fresh one.
 */
package cn.sellerex.angel.rider.view.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Shows and dismisses the wait dialog of one request on the main thread. Message 1 shows it,
 * message 2 dismisses it. Cancelling the dialog (back key or outside touch, when cancelable)
 * reaches the callback's onCancelDialog.
 */
public class ProgressCircleDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private Dialog dialog;
    private Context context;
    private boolean cancelable;
    private DialogMaker.DialogCallBack callBack;

    /**
     * @param context    必须是 Activity
     * @param callBack   取消对话框时回调
     * @param cancelable 是否可取消
     */
    public ProgressCircleDialogHandler(Context context, DialogMaker.DialogCallBack callBack, boolean cancelable) {
        // The main looper makes handleMessage run on the UI thread, whichever thread built this
        // handler.
        super(context.getMainLooper());
        this.context = context;
        this.callBack = callBack;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        // An activity already closing has no window left to show the dialog in.
        if (dialog == null && !((Activity) context).isFinishing()) {
            dialog = DialogMaker.showCommenWaitDialog(context, null, callBack, cancelable, null);
        }
    }

    private void dismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
