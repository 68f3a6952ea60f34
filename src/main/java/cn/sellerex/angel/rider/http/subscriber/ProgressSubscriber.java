/*
 * Rx subscriber that shows a progress dialog when subscribed and forwards each value to an
 * IOnNextListener. On completion or error it dismisses the dialog. Errors are sorted by type. An
 * ApiException first goes through codeHandle, which may log the user out, and is then shown as a
 * toast by returnCodeServiceError when its numeric code is high enough. Cancelling the dialog
 * unsubscribes, which stops further callbacks for the request.
 */
package cn.sellerex.angel.rider.http.subscriber;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import cn.sellerex.angel.rider.http.exception.retrofitexception.ApiException;
import cn.sellerex.angel.rider.http.exception.retrofitexception.NetworkException;
import cn.sellerex.angel.rider.http.exception.retrofitexception.ServerException;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.util.ScreenUtil;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.customdialog.ProgressCircleDialogHandler;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 用于在HTTP请求开始时，自动显示一个ProgressDialog
 * 在HTTP请求结束时，关闭ProgressDialog
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements DialogMaker.DialogCallBack {
    private IOnNextListener mIOnNextListener;
    private ProgressCircleDialogHandler mProgressDialogHandler;

    private Context context;
    /**
     * Defaults to true, so the two-argument constructor always shows the dialog.
     */
    private boolean isShow = true;

    public ProgressSubscriber(Context context, IOnNextListener mIOnNextListener) {
        this.mIOnNextListener = mIOnNextListener;
        this.context = context;
        this.mProgressDialogHandler = new ProgressCircleDialogHandler(context, this, true);
    }

    public ProgressSubscriber(Context context, boolean isShow,
                              IOnNextListener mIOnNextListener) {
        this.mIOnNextListener = mIOnNextListener;
        this.isShow = isShow;
        this.context = context;
        // With isShow false no handler exists, so both show and dismiss do nothing.
        if (isShow){
            this.mProgressDialogHandler = new ProgressCircleDialogHandler(context, this, true);

        }
    }

    private void showProgressDialog() {
        if (isShow && mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressCircleDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressCircleDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler makes dismissal happen at most once, even if both onError and
            // onCompleted reach this point.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            Log.e("error:","error"+e.getMessage());
        }
        if (e instanceof SocketTimeoutException) {
            showToast2();
        }else if (e instanceof ConnectException) {
            showToast2();
        }else if (e instanceof NetworkException) {
            showToast2();

        }else if (e instanceof ApiException){
            // Logout handling runs before the server message is toasted, so the toast is raised
            // while the login screen is being started.
            codeHandle(((ApiException)e).getApiCode());
            returnCodeServiceError(((ApiException)e).getApiCode(),e.getMessage());
        }else if (e instanceof ServerException) {

        }else {
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e("error:","error"+e.getMessage());
            }
        }

        // A ServerException and any unlisted error type only reach this step, which closes the
        // dialog.
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        if (mIOnNextListener != null) {
            mIOnNextListener.onNext(t);
        }
    }

    @Override
    public void onButtonClicked(Dialog dialog, int position, Object tag) {
        
    }

    @Override
    public void onCancelDialog(Dialog dialog, Object tag) {
        // Reached through DialogMaker when the user cancels the progress dialog. Unsubscribing
        // drops the pending request's results.
        if (!isUnsubscribed()) {
            unsubscribe();//解除订阅
        }
    }

    /**
     * Only code "20101002" triggers any action. It unbinds the push account, clears saved
     * preferences except the phone number, marks "first" as false and opens LoginActivity.
     */
    private void codeHandle(String code) {
        switch (code) {
            case "20101002":
                //阿里推送解除绑定
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailed(String s, String s1) {

                    }
                });
                //设置跳转到登录界面
                String account = PreferencesHelper.getStringData("mine_phone");
                PreferencesHelper.clearData();
                if (!TextUtils.isEmpty(account)){
                    PreferencesHelper.setInfo("mine_phone",account);
                }
                PreferencesHelper.setInfo("first",false);

                ScreenUtil.defaultCenter().init(context);
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);

                break;
        }
    }
    private void showToast(){
        Toast toast=Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_LONG);
        //显示位置  Gravity.CENTER模式
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    private void showToast2(){
    }
    private void returnCodeServiceError(String code,String content){
        // Codes must be numeric, or parseInt throws. For example "20101002" passes the threshold
        // and its message is toasted, while "10001" shows nothing.
        if (Integer.parseInt(code)>=20101000){
            if (!TextUtils.isEmpty(content)){
                Toast toast=Toast.makeText(context, content, Toast.LENGTH_LONG);
                //显示位置  Gravity.CENTER模式
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }


        }

    }
}
