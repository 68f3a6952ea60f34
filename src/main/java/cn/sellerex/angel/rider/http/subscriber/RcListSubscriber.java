/*
 * Rx subscriber for list screens that ties a request to a RefreshUtil: it starts the refresh
 * indicator on subscribe and ends it on completion or error. Each value goes to the
 * IOnNextListener. An ApiException shows its message as a toast and then goes through the same
 * logout handling as ProgressSubscriber. Every constructor argument is optional, and a null
 * RefreshUtil or listener turns the matching step into a no-op.
 */
package cn.sellerex.angel.rider.http.subscriber;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import cn.sellerex.angel.rider.http.exception.retrofitexception.ApiException;
import cn.sellerex.angel.rider.http.exception.retrofitexception.AuthenticationException;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.util.ScreenUtil;
import cn.sellerex.angel.rider.view.rvlist.RefreshUtil;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 列表订阅者
 */
public class RcListSubscriber<T> extends Subscriber<T> {

    private IOnNextListener<T> onNextListener;      //接口
    private RefreshUtil refreshUtil;                   //加载工具使用基类
    private Context context;

    /**
     * Leaves every field null, so onStart, onNext and the refresh steps do nothing.
     */
    public RcListSubscriber() {
    }

    public RcListSubscriber( Context context,IOnNextListener onNextListener) {
        this.onNextListener = onNextListener;
        this.context=context;
    }

    public RcListSubscriber( Context context,RefreshUtil refreshUtil, IOnNextListener onNextListener) {
        this.onNextListener = onNextListener;
        this.context=context;
        this.refreshUtil = refreshUtil;
    }

    /**
     * 完成加载
     */
    private void completeRefreshAndLoad() {
        if (refreshUtil != null) {
            // Passes false, the flag that errorRefreshAndLoad passes as true.
            refreshUtil.completeRefreshAndLoad(false);
        }
    }

    /**
     * 开始加载
     */
    @Override
    public void onStart() {
        if (refreshUtil != null) {
            refreshUtil.showRcListRefresh();
        }
    }

    /**
     * 完成
     */
    @Override
    public void onCompleted() {
        completeRefreshAndLoad();
    }

    /**
     * 错误加载
     */
    private void errorRefreshAndLoad() {
        if (refreshUtil != null) {
            refreshUtil.completeRefreshAndLoad(true);
        }
    }

    /**
     * 错误返回
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        // The stack trace and message are logged for every error, whatever its type.
        e.printStackTrace();
        Log.e("error:","error"+e.getMessage());
        if (e instanceof SocketTimeoutException) {
            showToast2();
        }else if (e instanceof ConnectException) {
            showToast2();
        }else if (e instanceof ApiException){
            // Here the toast comes before logout handling, the reverse of ProgressSubscriber's
            // order.
            returnCodeServiceError(((ApiException)e).getApiCode(),e.getMessage());
            codeHandle(((ApiException)e).getApiCode());
        }else if (e instanceof AuthenticationException){

        }
        // The error path ends the refresh the same way as onCompleted, passing false.
        completeRefreshAndLoad();
    }

    /**
     * 下一步
     * @param t 范型
     */
    @Override
    public void onNext(T t) {

        if (onNextListener != null) {
            onNextListener.onNext(t);
        }
    }

    private void codeHandle(String code) {
        switch (code) {
            // Code "20101002" clears the session and opens LoginActivity, keeping only the saved
            // phone number and setting "first" to false. Any other code does nothing.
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
        // A non-numeric code makes parseInt throw. Only codes of 20101000 or above with a
        // non-empty message produce a toast.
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
