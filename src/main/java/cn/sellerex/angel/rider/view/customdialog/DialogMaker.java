/*
 * Builds and shows the app's dialogs through static factory methods that share no state. Most
 * methods inflate a layout into a new Dialog and tag each button view with an integer. One
 * listener then reads that tag on click and passes it as the which index to a caller-supplied
 * DialogCallBack. Each method sets cancel behaviour, installs the content view and usually resizes
 * the window relative to the screen width from ScreenUtil. It then shows the dialog and returns
 * it, except the code-entry dialog, which returns its resend view. Index meanings differ from
 * dialog to dialog, so callers must check which view carries 0 and which carries 1 in the method
 * they use.
 */
package cn.sellerex.angel.rider.view.customdialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.ScreenUtil;
import cn.sellerex.angel.rider.util.StrUtil;
import cn.sellerex.angel.rider.util.ViewUtil;
import cn.sellerex.angel.rider.view.PassowrdView.OnPasswordInputFinish;
import cn.sellerex.angel.rider.view.PassowrdView.PasswordDialogView;
import cn.sellerex.angel.rider.view.VerificationCodeInput;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Every layout in this class is inflated with a null root, because the dialog window only becomes
 * the parent at setContentView; the annotation silences the lint warning for that pattern across
 * the whole class.
 */
@SuppressLint("InflateParams")
public class DialogMaker {

    /**
     * Pattern for String.format with year, month and day integers, zero-padded to four and two
     * digits; for example 1990, 5, 7 formats as 1990-05-07.
     */
    public static final String BIRTHDAY_FORMAT = "%04d-%02d-%02d";

    /**
     * set dialog's content; long single-line text is left aligned, other text centered.
     *
     * @param context {@link Context}
     * @param content content text
     * @param tView   target text view
     */
    public static void setDialogTextViewContent(Context context, String content, TextView tView) {
        // Does nothing when the view is null or the content is null or empty, so any previous text
        // and gravity stay as they were.
        if (tView != null && !TextUtils.isEmpty(content)) {
            String NEW_LINE = System.getProperty("line.separator");
            // Text that already spans several lines is centered whatever its width; both the
            // platform separator and a plain \n are checked because the two may differ.
            if (content.contains(NEW_LINE) || content.contains("\n")) {
                tView.setGravity(Gravity.CENTER);
            } else {
                // Pixel width the content would take when drawn with this view's text settings, as
                // measured by StrUtil.
                float destWidth = StrUtil.getContentWidth(content, tView);
                // Math.round(x - 0.5f) equals the floor of x, so the threshold is the whole-pixel
                // part of 235.33 dp converted to pixels; a converted width of 706.9 gives
                // round(706.4) = 706. Single-line text at least that wide is left aligned, shorter
                // text is centered.
                if (destWidth >= Math.round(ViewUtil.dip2px(context, 235.33f) - 0.5f)) {
                    tView.setGravity(Gravity.LEFT);
                } else {
                    tView.setGravity(Gravity.CENTER);
                }

            }
            tView.setText(content);
        }
    }

    /**
     * The customer must realize callback interface {@link DialogCallBack}.
     */
    public static Dialog showCommenWaitDialog(final Context context, final String msg,
                                              final DialogCallBack callBack, final boolean isCanCancelabel, final Object tag) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);
        // The context is cast to Activity here, so callers must pass an Activity or a
        // ClassCastException is thrown before the dialog is built.
        dialog.setOwnerActivity((Activity) context);

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.frame_dialog_wait_common_layout, null);
        TextView contentTv = contentView.findViewById(R.id.dialog_content_tv);
        // A blank or null msg keeps the text defined in the layout.
        if (StrUtil.isNotBlank(msg)) {
            contentTv.setText(msg);
        }
        // This dialog has no buttons, so onButtonClicked is never called from it; only a cancel
        // (back key or outside touch when allowed) reaches the callback, with the caller's tag
        // handed back unchanged. A programmatic dismiss() is not a cancel and does not call back.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (callBack != null) {
                    callBack.onCancelDialog((Dialog) dialog, tag);
                }
            }
        });

        // The same flag drives outside touches and the back key, so a non-cancelable wait dialog
        // stays until the caller dismisses the returned Dialog.
        dialog.setCanceledOnTouchOutside(isCanCancelabel);
        dialog.setCancelable(isCanCancelabel);
        // No window sizing follows, so this dialog keeps the size given by its style and layout.
        dialog.setContentView(contentView);
        dialog.show();

        return dialog;
    }

    /**
     * 确认关闭
     */
    public static Dialog showCloseCarDialog(final Context context, final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_close_car, null);
        TextView mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);

        // The dismiss sits inside the null check, so with a null callBack the buttons do nothing
        // and only the back key or an outside touch closes the dialog.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The tag argument carries the framework constant android.R.attr.tag rather
                    // than caller data; which is 0 for confirm and 1 for cancel in this dialog.
                    callBack.onButtonClicked(dialog, ((Integer) v.getTag()), android.R.attr.tag);
                    dialog.dismiss();
                }
            }
        };
        mTvConfirm.setTag(0);
        mTvCancel.setTag(1);

        mTvConfirm.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        // Window attributes are read after setContentView and written back before show; only width
        // and gravity change, width being screen width minus 200 pixels, so a 1080-pixel screen
        // gives 880.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 200;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();
        return dialog;
    }

    /**
     * @param title          标题
     * @param msg            主体信息
     * @param res            图片资源
     * @param cancelBtnName  取消按钮
     * @param confirmBtnName 确定按钮
     */
    public static Dialog showConfirmDialog(final Context context, String title, String msg, int res, String cancelBtnName, String confirmBtnName, final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_frame, null);
        TextView mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView mTvTitle = contentView.findViewById(R.id.tv_title);
        TextView mTvMessage = contentView.findViewById(R.id.tv_message);
        ImageView mIvIMg = contentView.findViewById(R.id.iv_img);

        // Unlike showCloseCarDialog, the dialog is dismissed after every click, whether or not a
        // callback was given.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, ((Integer) v.getTag()), android.R.attr.tag);
                }
                dialog.dismiss();
            }
        };

        // Each part is filled in and made visible only when it has content; an empty title,
        // message or button name, or a res of 0, leaves that view with the visibility set in the
        // layout.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(msg)) {
            mTvMessage.setText(msg);
            mTvMessage.setVisibility(View.VISIBLE);
        }
        if (res != 0) {
            mIvIMg.setImageResource(res);
            mIvIMg.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(cancelBtnName)) {
            mTvCancel.setText(cancelBtnName);
            mTvCancel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(confirmBtnName)) {
            mTvConfirm.setText(confirmBtnName);
            mTvConfirm.setVisibility(View.VISIBLE);
        }
        // Confirm reports index 0 and cancel 1, the same convention as showCloseCarDialog.
        mTvConfirm.setTag(0);
        mTvCancel.setTag(1);

        mTvConfirm.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);

        // Neither the back key nor an outside touch closes this dialog, so it ends only through
        // one of its buttons or a dismiss by the caller.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 200;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();
        return dialog;
    }

    /**
     * 支付密码
     */
    public static Dialog showPasswordDialog(final Context context, String message, final DialogCallBack callBack, boolean isCanCancelAbel) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_input_passowrd, null);
        final PasswordDialogView mPwdView = contentView.findViewById(R.id.pwd_view);
        // With a message, the amount is shown with a yuan sign in front and the view's type label
        // and message area are updated; without one, the PasswordDialogView defaults remain.
        if (!TextUtils.isEmpty(message)) {
            mPwdView.getPrice().setText(new StringBuffer().append("¥").append(message));
            mPwdView.setTvTypeText("确定金额");
            mPwdView.setMessage();
        }

        // callBack is used without a null check in both handlers, so it must be non-null. A
        // finished entry reports index 0 with the entered password and leaves the dialog open, so
        // the caller must dismiss it; the forget action reports index 1 and dismisses.
        mPwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                callBack.onButtonClicked(dialog, 0, mPwdView.getStrPassword());
            }

            @Override
            public void forget() {
                callBack.onButtonClicked(dialog, 1, mPwdView.getStrPassword());
                dialog.dismiss();
            }
        });
        // The close control dismisses without calling back.
        mPwdView.getClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // setCanceledOnTouchOutside(true) runs first and setCancelable second; when
        // isCanCancelAbel is false the second call turns cancellation off entirely, so outside
        // touches do not close the dialog either.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(isCanCancelAbel);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        // Full screen width, anchored to the bottom edge of the screen.
        aWmLp.width = ScreenUtil.defaultCenter().getWidth();
        aWmLp.gravity = Gravity.BOTTOM;
        window.setAttributes(aWmLp);

        dialog.show();

        return dialog;
    }

    /**
     * 银行卡密码
     */
    public static Dialog showBankPasswordDialog(final Context context, final DialogCallBack callBack, boolean isCanCancelAbel) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bank_input_passowrd, null);
        final PasswordDialogView mPwdView = contentView.findViewById(R.id.pwd_view);

        // setMessage and setType are applied unconditionally here, whereas showPasswordDialog
        // calls setMessage only when a message is given.
        mPwdView.setMessage();
        mPwdView.setType();
        mPwdView.getClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Unlike showPasswordDialog, a finished entry is reported, then the password is cleared
        // and the dialog dismissed, so the callback must take the password from its tag argument
        // during the call.
        mPwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                callBack.onButtonClicked(dialog, 0, mPwdView.getStrPassword());
                mPwdView.clearPassword();
                dialog.dismiss();
            }

            @Override
            public void forget() {
                callBack.onButtonClicked(dialog, 1, mPwdView.getStrPassword());
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(isCanCancelAbel);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth();
        aWmLp.gravity = Gravity.BOTTOM;
        window.setAttributes(aWmLp);

        dialog.show();

        return dialog;
    }

    public static Dialog showExitBailDialog(final Context context, String message, final DialogCallBack callBack, boolean isCanCancelAbel, boolean isDismissAfterClickBtn) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_exit_deposit, null);
        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView mTvMessage = contentView.findViewById(R.id.tv_message);
        // The amount is shown with a yuan sign in front; an empty message keeps the layout's text.
        if (!TextUtils.isEmpty(message)) {
            mTvMessage.setText("¥" + message);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, ((Integer) v.getTag()), android.R.attr.tag);
                }
                // When isDismissAfterClickBtn is false the dialog stays open after clicks, and the
                // caller must dismiss the Dialog passed to the callback.
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }

            }
        };
        // Here cancel reports 0 and confirm 1, the opposite of showCloseCarDialog and
        // showConfirmDialog.
        mTvCancel.setTag(0);
        mTvConfirm.setTag(1);
        mTvCancel.setOnClickListener(listener);
        mTvConfirm.setOnClickListener(listener);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(isCanCancelAbel);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        // Width is screen width minus 100 pixels, so a 1080-pixel screen gives 980; the log line
        // prints the raw screen width at error level.
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 100;
        Log.e("width", "===================>" + ScreenUtil.defaultCenter().getWidth());
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();
        return dialog;
    }

    /**
     * 取消片区dialog
     */
    public static Dialog showCacelPioeceDialog(final Context context, RadioGroup.OnCheckedChangeListener onReasonCheckedChangeListener,
                                               final DialogCallBack callBack, boolean isCanCancelAbel, boolean isDismissAfterClickBtn) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_piece, null);
        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        RadioGroup radioGroup = contentView.findViewById(R.id.rp_reason);
        // The chosen reason is delivered only through this listener; the button callback receives
        // no selection, so a caller that needs the reason must keep it from the listener's events.
        if (onReasonCheckedChangeListener != null) {
            radioGroup.setOnCheckedChangeListener(onReasonCheckedChangeListener);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, ((Integer) v.getTag()), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }

            }
        };
        // Cancel reports 0 and confirm 1, as in showExitBailDialog.
        mTvCancel.setTag(0);
        mTvConfirm.setTag(1);
        mTvCancel.setOnClickListener(listener);
        mTvConfirm.setOnClickListener(listener);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(isCanCancelAbel);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 100;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();
        return dialog;
    }

    /**
     * 骑士取件成功
     */
    public static Dialog showTakeSuccessDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_take_success, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        // Fixed width of 400 pixels whatever the screen size; with no buttons, only the back key,
        // an outside touch or the caller closes it.
        aWmLp.width = 400;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();
        return dialog;
    }

    /**
     * 填写验证码dialog
     */
    public static TextView inputSendCodeDialog(final Context context, DialogInterface.OnDismissListener dismissListener, final DialogCallBack callBack, View.OnClickListener clickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_test_send_code, null);
        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView mTvAgain = contentView.findViewById(R.id.tv_again);
        // setFlags replaces the whole flag set with the underline flag, so any other paint flags
        // on this view are cleared as well.
        mTvAgain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        VerificationCodeInput mTvVf = contentView.findViewById(R.id.verificationCodeInput);
        // One-element array holding the completed code, since the anonymous listeners can only
        // capture effectively final locals; it stays null until VerificationCodeInput reports
        // completion, so a confirm click before that passes null as the tag.
        final String[] type = new String[1];
        final EditText editText = mTvVf.getSingleEditText();
        // Focus is taken by the input's edit text before showing, giving the delayed keyboard
        // request below a focused target.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        mTvVf.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                type[0] = content;
            }
        });
        TextView mTvConfirm = contentView.findViewById(R.id.tv_confirm);

        // Resend clicks go straight to the caller's listener; the same view is returned at the end
        // so the caller can keep working with it.
        mTvAgain.setOnClickListener(clickListener);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses; the caller closes the dialog from the callback through
                // its Dialog argument. Cancel reports 0, confirm 1, and the tag is the entered
                // code.
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, ((Integer) v.getTag()), type[0]);
                }

            }
        };
        mTvCancel.setTag(0);
        mTvConfirm.setTag(1);
        mTvCancel.setOnClickListener(listener);
        mTvConfirm.setOnClickListener(listener);

        // As in showPasswordDialog, setCancelable(false) after setCanceledOnTouchOutside(true)
        // leaves neither outside touches nor the back key able to close it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 100;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();
        // dismissListener runs on every dismissal, including the ones the caller triggers from the
        // callback.
        dialog.setOnDismissListener(dismissListener);

        // show the soft keyboard shortly after the dialog appears
        Timer timer = new Timer();
        // The 100 ms delay lets the dialog window attach and gain focus before the keyboard is
        // requested; the task runs once, on the Timer's own background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        },  100);
        // Returns the resend view rather than the Dialog, which the caller reaches only through
        // the callback and dismiss listener arguments.
        return mTvAgain;
    }


    public static Dialog showCardExplainDialog(final Context context, final DialogCallBack callBack, boolean isCanCancelAbel, boolean isDismissAfterClickBtn) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bank_card_explain, null);
        TextView mTvMum = contentView.findViewById(R.id.tv_phone_num);
        mTvMum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Restores anti-aliasing, which the setFlags call on the previous line cleared.
        mTvMum.getPaint().setAntiAlias(true);//抗锯齿
        TextView mTvKnow = contentView.findViewById(R.id.tv_know);
        UserInfoBean userInfoBean = AppUtil.getUserBean();
        // The number text is replaced by the stored user's company telephone when one exists;
        // otherwise the layout's text stays.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getCompanyTel())) {
            mTvMum.setText(userInfoBean.getCompanyTel());
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, ((Integer) v.getTag()), android.R.attr.tag);
                }
                if (isDismissAfterClickBtn) {
                    dialog.dismiss();
                }

            }
        };
        // The dismiss view reports 0 and the underlined number view, itself clickable, reports 1.
        mTvKnow.setTag(0);
        mTvMum.setTag(1);
        mTvKnow.setOnClickListener(listener);
        mTvMum.setOnClickListener(listener);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(isCanCancelAbel);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 100;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);
        dialog.show();

        return dialog;
    }

    /**
     * 再次发送
     */
    public static Dialog showAgainSendDialog(final Context context, final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_again_send, null);
        TextView mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // As in showCloseCarDialog, dismissal happens only when callBack is non-null;
                    // confirm reports 0 and cancel 1.
                    callBack.onButtonClicked(dialog, ((Integer) v.getTag()), android.R.attr.tag);
                    dialog.dismiss();
                }
            }
        };
        mTvConfirm.setTag(0);
        mTvCancel.setTag(1);

        mTvConfirm.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 100;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();
        return dialog;
    }

    /**
     * 举报dialog
     */
    public static Dialog showReportDialog(final Context context, DialogInterface.OnDismissListener dismissListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dilog_chat_report_success, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 100;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();

        // With no buttons, the dismiss listener attached after show is the only notification the
        // caller gets, for any way the dialog closes.
        dialog.setOnDismissListener(dismissListener);
        return dialog;
    }


    /**
     * 保证金不足dialog
     */
    public static Dialog depositLessDialog(final Context context, String balance, String need, final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_deposit_less, null);
        TextView mTvBalance = contentView.findViewById(R.id.tv_balance);
        TextView mTvNeed = contentView.findViewById(R.id.tv_need_deposit);
        // balance and need are substituted into string resources; the need string is parsed as
        // HTML, so markup in the resource or in need is rendered rather than shown literally.
        mTvBalance.setText(context.getString(R.string.deposit_balance, balance));
        mTvNeed.setText(Html.fromHtml(context.getString(R.string.need_deposit, need)));//解析Html格式
        TextView mBtnCancel = contentView.findViewById(R.id.tv_cancel);
        TextView mBtnRecharge = contentView.findViewById(R.id.tv_confirm);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the callback receives an already dismissed
                // dialog; mBtnCancel reports 0 and mBtnRecharge 1.
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, ((Integer) v.getTag()), android.R.attr.tag);
                }
            }
        };
        mBtnCancel.setTag(0);
        mBtnRecharge.setTag(1);
        mBtnCancel.setOnClickListener(listener);
        mBtnRecharge.setOnClickListener(listener);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 200;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();
        return dialog;
    }


    /**
     * 超重
     */

    public static Dialog showWeightDialog(final Context context, String msg, final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_frame, null);
        TextView mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView mTvTitle = contentView.findViewById(R.id.tv_title);
        TextView mTvMessage = contentView.findViewById(R.id.tv_message);
        ImageView mIvIMg = contentView.findViewById(R.id.iv_img);
        // Reuses the layout of showConfirmDialog with fixed content: overload icon, orange title
        // colour, message formatted from msg and fixed button texts. The title text itself is not
        // set, so the layout's title text and visibility apply.
        mIvIMg.setImageResource(R.drawable.icon_overload);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_orange));
        mTvMessage.setText(context.getResources().getString(R.string.order_weight_overload, msg));
        mTvCancel.setText("放弃");
        mTvConfirm.setText("继续承接");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.VISIBLE);
        mIvIMg.setVisibility(View.VISIBLE);
        mTvMessage.setVisibility(View.VISIBLE);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onButtonClicked(dialog, ((Integer) v.getTag()), android.R.attr.tag);
                }
                dialog.dismiss();
            }
        };
        // Confirm reports 0 and cancel 1, and the dialog is dismissed after every click, whether
        // or not a callback was given.
        mTvConfirm.setTag(0);
        mTvCancel.setTag(1);

        mTvConfirm.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams aWmLp = window.getAttributes();
        aWmLp.width = ScreenUtil.defaultCenter().getWidth() - 200;
        aWmLp.gravity = Gravity.CENTER;
        window.setAttributes(aWmLp);

        dialog.show();
        return dialog;
    }

    /**
     * Receiver for every dialog in this class. onButtonClicked gets the button index and a tag
     * whose meaning depends on the dialog: the password, the entered code, or android.R.attr.tag.
     * In this class onCancelDialog is called only by the wait dialog's cancel listener, yet
     * implementers must supply both methods.
     */
    public interface DialogCallBack {
        /**
         * Method invoked when a button of the dialog is clicked.
         *
         * @param dialog Reference of the dialog
         * @param which  The index of button.
         * @param tag    Extra data passed with the click.
         */
        void onButtonClicked(Dialog dialog, int which, Object tag);

        /**
         * Method to listen cancel event
         *
         * @param dialog Reference of Dialog
         * @param tag    Extra data passed with the cancel event.
         */
        void onCancelDialog(Dialog dialog, Object tag);
    }
}
