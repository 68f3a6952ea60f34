/*
 * Sends a WeChat Pay request through the WeChat Open SDK. The constructor creates and registers an
 * IWXAPI, the fluent setters store the payment fields, and toPay copies them into a PayReq and
 * passes it to the SDK. Set every field before toPay, because any field left unset goes into the
 * request as null.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtil {
    private String partnerId; //商户号
    private String nonceStr; //随机字符串
    private String timeStamp; //时间戳
    private String packageValue; //商品数据包
    private String sign; //签名
    private String prepayId; //预付单号
    private Context mContext;
    private IWXAPI api;
    public PayUtil(Context context){
        mContext = context;
        initData();
    }
    /**
     * Runs from the constructor, so an override runs before subclass fields are initialized. The
     * app id literal also appears in toPay, so all three uses must change together.
     */
    protected void initData() {
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    /**
     * 调取支付
     */
    public void toPay(){
        // A new request is built on each call, so a setter called later affects only later
        // payments.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = partnerId;
        request.prepayId= prepayId;
        request.nonceStr= nonceStr;
        request.timeStamp= timeStamp;
        request.packageValue = packageValue;
        request.sign= sign;
        Log.e("调取支付===>","调取支付");
        api.sendReq(request);
    }

    public PayUtil setPartnerId(String partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    public PayUtil setPrepayId(String prepayId) {
        this.prepayId = prepayId;
        return this;
    }

    public PayUtil setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public PayUtil setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public PayUtil setPackageValue(String packageValue) {
        this.packageValue = packageValue;
        return this;
    }

    public PayUtil setSign(String sign) {
        this.sign = sign;
        return this;
    }
}
