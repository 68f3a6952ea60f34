/*
 * Wraps each endpoint of the ApiUser interface in a method that takes a caller's RxJava 1
 * Subscriber plus the request input, so screens never handle the API object themselves. The
 * constructor gets ApiUser once from NetWorkCenter for the given Context. Each request method then
 * calls the matching ApiUser method with the caller's parameter map, or with a single multipart
 * file part, and usually maps the emitted value through HttpResultFunc into the bean type the
 * subscriber expects. It then hands the Observable and the Subscriber to RXJavaUtil.toSubscribe.
 * Three methods skip the mapping and deliver BaseResult<ResultBean> unchanged, uploadFile2 maps
 * through HttpResultFunc2 to a String, and no method reads, checks or adds keys to the map.
 */
package cn.sellerex.angel.rider.http.httphelper;

import android.content.Context;

import cn.sellerex.angel.rider.http.NetWorkCenter;
import cn.sellerex.angel.rider.http.base.BaseResult;
import cn.sellerex.angel.rider.http.httpapi.ApiUser;
import cn.sellerex.angel.rider.http.util.HttpResultFunc;
import cn.sellerex.angel.rider.http.util.HttpResultFunc2;
import cn.sellerex.angel.rider.http.util.RXJavaUtil;
import cn.sellerex.angel.rider.ui.bean.AliPayBean;
import cn.sellerex.angel.rider.ui.bean.AllOrderBean;
import cn.sellerex.angel.rider.ui.bean.AngelDataBean;
import cn.sellerex.angel.rider.ui.bean.AngelDetailBean;
import cn.sellerex.angel.rider.ui.bean.BankListBean;
import cn.sellerex.angel.rider.ui.bean.BankTypeBean;
import cn.sellerex.angel.rider.ui.bean.BillDetailsBean;
import cn.sellerex.angel.rider.ui.bean.BillListBean;
import cn.sellerex.angel.rider.ui.bean.CarInfoBean;
import cn.sellerex.angel.rider.ui.bean.CarListBean;
import cn.sellerex.angel.rider.ui.bean.CrashInterfaceBean;
import cn.sellerex.angel.rider.ui.bean.DrivingInfoBean;
import cn.sellerex.angel.rider.ui.bean.EvaluateListBean;
import cn.sellerex.angel.rider.ui.bean.HomeBean;
import cn.sellerex.angel.rider.ui.bean.ImageUrlBean;
import cn.sellerex.angel.rider.ui.bean.InfoOptionBean;
import cn.sellerex.angel.rider.ui.bean.LoginInfoBean;
import cn.sellerex.angel.rider.ui.bean.MineTaskListBean;
import cn.sellerex.angel.rider.ui.bean.NewsListBean;
import cn.sellerex.angel.rider.ui.bean.NewsNumBean;
import cn.sellerex.angel.rider.ui.bean.OrderNumBean;
import cn.sellerex.angel.rider.ui.bean.PersonPhotoAllBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.StartCarBean;
import cn.sellerex.angel.rider.ui.bean.TaskDetailBean;
import cn.sellerex.angel.rider.ui.bean.TransmitSuccessBean;
import cn.sellerex.angel.rider.ui.bean.UpdateVersionBean;
import cn.sellerex.angel.rider.ui.bean.UploadBean;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;
import cn.sellerex.angel.rider.ui.bean.WalletInfoBean;
import cn.sellerex.angel.rider.ui.bean.WechatBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class HttpHelperUser {
    /**
     * Set once by the constructor and never reassigned in this class; every request method reads
     * it, so an instance works only as well as the ApiUser that NetWorkCenter.getApi returned for
     * its Context.
     */
    private ApiUser mApiUser;
    /**
     * Public and mutable: getInstance overwrites it on each call, so it holds the most recently
     * built instance and stays null until getInstance has run at least once. Building an object
     * through the public constructor leaves this field untouched.
     */
    public static HttpHelperUser INSTANCE = null;

    /**
     * The Context is only passed on to NetWorkCenter.getApi and is not stored here; the ApiUser
     * obtained from it is the whole state of the instance.
     */
    public HttpHelperUser(Context context) {
        mApiUser = NetWorkCenter.getApi(context, ApiUser.class);
    }

    /**
     * Builds a new HttpHelperUser on every call instead of reusing the one in INSTANCE, then
     * records it there. Two calls therefore give two distinct objects, each with its own ApiUser
     * lookup, and a caller holding an older reference keeps using that older object's mApiUser.
     */
    public static HttpHelperUser getInstance(Context context) {
        INSTANCE = new HttpHelperUser(context);
        return INSTANCE;
    }

    /**
     * Shows the shape most methods below share: the ApiUser call yields an Observable, map(new
     * HttpResultFunc<T>()) turns its emission into T, and RXJavaUtil.toSubscribe pairs it with the
     * caller's Subscriber. A fresh HttpResultFunc is built per call, so no mapping state carries
     * over between requests, and the map reaches ApiUser exactly as given.
     */
    public void getImageUrl(Subscriber<ImageUrlBean> subscriber, Map<String, Object> map) {
        Observable<ImageUrlBean> observable = mApiUser.getImageUrl(map)
                .map(new HttpResultFunc<ImageUrlBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * Same pass-through as getImageUrl; the only differences are the ApiUser method called and the
     * OrderNumBean type delivered to the subscriber.
     */
    public void getOrderNum(Subscriber<OrderNumBean> subscriber, Map<String, Object> map) {
        Observable<OrderNumBean> observable = mApiUser.getOrderNum(map)
                .map(new HttpResultFunc<OrderNumBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 微信充值
     *
     * @param map
     */
    public void depositOrder(Subscriber<WechatBean> subscriber, Map<String, Object> map) {
        // Emits a WechatBean for the WeChat deposit step. This class keeps nothing from the
        // response, so anything depositOrderResult later needs from it must be put into that
        // call's map by the caller.
        Observable<WechatBean> observable = mApiUser.depositOrder(map)
                .map(new HttpResultFunc<WechatBean>());

        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 查询微信充值结果
     *
     * @param map
     */
    public void depositOrderResult(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // A separate request from depositOrder, sharing no state with it here; it reports through
        // the generic ResultBean rather than a deposit-specific bean.
        Observable<ResultBean> observable = mApiUser.depositOrderResult(map)
                .map(new HttpResultFunc<ResultBean>());

        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获取支付宝充值加密后的数据
     *
     * @param map
     */
    public void aliPay(Subscriber<AliPayBean> subscriber, Map<String, Object> map) {
        // Emits the AliPayBean built by the server; this method neither signs nor checks it, it
        // only maps and forwards it to the subscriber.
        Observable<AliPayBean> observable = mApiUser.aliPay(map)
                .map(new HttpResultFunc<AliPayBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 验证支付宝充值成功
     *
     * @param map
     */
    public void aliCheck(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Paired with aliPay only through the caller: whatever aliPay returned that the check
        // needs has to be copied into this map, because nothing is remembered between the two
        // calls.
        Observable<ResultBean> observable = mApiUser.aliCheck(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 验证支付密码是否正确
     *
     * @param map
     */
    public void checkPayPassword(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // The map, including any password field, goes to ApiUser untouched; no hashing or trimming
        // happens in this class.
        Observable<ResultBean> observable = mApiUser.checkPayPassword(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 余额提现请求
     *
     * @param map
     */
    public void balanceWithdraw(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Like every ResultBean method here, the subscriber gets only the mapped bean, so the
        // caller cannot tell this request apart from the other ResultBean calls by type alone.
        Observable<ResultBean> observable = mApiUser.balanceWithdraw(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 提现环信接口
     *
     * @param map
     */
    public void withdrawInterface(Subscriber<CrashInterfaceBean> subscriber, Map<String, Object> map) {
        // Unlike balanceWithdraw, which shares the withdrawal topic, this emits a
        // CrashInterfaceBean, so the two need subscribers of different types.
        Observable<CrashInterfaceBean> observable = mApiUser.withdrawInterface(map)
                .map(new HttpResultFunc<CrashInterfaceBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 添加银行卡
     *
     * @param map
     */
    public void addBank(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.addBank(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获取银行卡列表
     *
     * @param map
     */
    public void bankList(Subscriber<BankListBean> subscriber, Map<String, Object> map) {
        Observable<BankListBean> observable = mApiUser.bankList(map)
                .map(new HttpResultFunc<BankListBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * Same pass-through as bankList, but against ApiUser.bankType and emitting a BankTypeBean.
     */
    public void bankType(Subscriber<BankTypeBean> subscriber, Map<String, Object> map){
        Observable<BankTypeBean> observable = mApiUser.bankType(map)
                .map(new HttpResultFunc<BankTypeBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }
    /**
     * 上传图片
     *
     * @param file
     */
    public void uploadFile(Subscriber<UploadBean> subscriber, File file) {
        // One File makes exactly one part named "file". A null file
        // throws here, synchronously, before any Observable exists, so the subscriber is never
        // called.
        Observable<UploadBean> observable = mApiUser.uploadFile(fileToMultipartBodyPart(file))
                .map(new HttpResultFunc<UploadBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 上传图片
     *
     * @param file
     */
    public void uploadFile2(Subscriber<String> subscriber, File file) {
        // Sends the same single part as uploadFile, built by fileToMultipartBodyPart, but to
        // ApiUser.uploadFile2 and through HttpResultFunc2, so the subscriber receives a String
        // instead of an UploadBean. The diamond lets the compiler infer HttpResultFunc2's type
        // arguments from the Observable<String> target.
        Observable<String> observable = mApiUser.uploadFile2(fileToMultipartBodyPart(file))
                .map(new HttpResultFunc2<>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 发送验证码
     *
     * @param map
     */
    public void sendCode(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Emits only a ResultBean; checkCode is the separate request that verifies the code, and
        // nothing here passes data from one to the other.
        Observable<ResultBean> observable = mApiUser.sendCode(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 校验验证码
     *
     * @param map
     */
    public void checkCode(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Not the same as checkcode near the end of the class: Java names are case-sensitive, so
        // the two methods call different ApiUser methods and mixing them up sends the map to the
        // other endpoint.
        Observable<ResultBean> observable = mApiUser.checkCode(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 登录接口
     *
     * @param map
     */
    public void login(Subscriber<LoginInfoBean> subscriber, Map<String, Object> map) {
        // Login and register both emit LoginInfoBean, so one subscriber type can handle either
        // response.
        Observable<LoginInfoBean> observable = mApiUser.login(map)
                .map(new HttpResultFunc<LoginInfoBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 注册接口
     *
     * @param map
     */
    public void register(Subscriber<LoginInfoBean> subscriber, Map<String, Object> map) {
        // Goes to ApiUser.register, not login, even though the bean type delivered is the same.
        Observable<LoginInfoBean> observable = mApiUser.register(map)
                .map(new HttpResultFunc<LoginInfoBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 忘记密码
     *
     * @param map
     */
    public void forgetPassword(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.forgetPassword(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 安全中心 -- 更改手机号
     *
     * @param map
     */
    public void changePhoneNum(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.changePhoneNum(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 修改自我描述
     *
     * @param map
     */
    public void alterDesc(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.alterDesc(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 用户主页数据
     *
     * @param map
     */
    public void homeInfo(Subscriber<HomeBean> subscriber, Map<String, Object> map) {
        // Emits a HomeBean built from whatever the map asks for; no paging or caching happens
        // here.
        Observable<HomeBean> observable = mApiUser.homeInfo(map)
                .map(new HttpResultFunc<HomeBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获取车辆列表
     *
     * @param map
     */
    public void carList(Subscriber<CarListBean> subscriber, Map<String, Object> map) {
        // Not interchangeable with startCarList: that method calls a different ApiUser method and
        // emits StartCarBean instead of CarListBean.
        Observable<CarListBean> observable = mApiUser.carList(map)
                .map(new HttpResultFunc<CarListBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 添加车辆信息
     *
     * @param map
     */
    public void carSave(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // carSave, carAlter and deleteCar all emit a plain ResultBean, so the subscriber alone
        // cannot tell which car operation answered.
        Observable<ResultBean> observable = mApiUser.carSave(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 修改车辆信息
     *
     * @param map
     */
    public void carAlter(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.carAlter(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 删除车辆
     *
     * @param map
     */
    public void deleteCar(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.deleteCar(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获取车辆信息
     *
     * @param map
     */
    public void carInfo(Subscriber<CarInfoBean> subscriber, Map<String, Object> map) {
        // Emits a CarInfoBean for the map's query; which car is meant depends entirely on the keys
        // the caller supplies.
        Observable<CarInfoBean> observable = mApiUser.carInfo(map)
                .map(new HttpResultFunc<CarInfoBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获取驾驶证信息
     *
     * @param map
     */
    public void drivingInfo(Subscriber<DrivingInfoBean> subscriber, Map<String, Object> map) {
        Observable<DrivingInfoBean> observable = mApiUser.drivingInfo(map)
                .map(new HttpResultFunc<DrivingInfoBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 开始出车 -- 车辆列表
     *
     * @param map
     */
    public void startCarList(Subscriber<StartCarBean> subscriber, Map<String, Object> map) {
        // Emits StartCarBean, a different type from carList's CarListBean even though both concern
        // the car list.
        Observable<StartCarBean> observable = mApiUser.startCarList(map)
                .map(new HttpResultFunc<StartCarBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 开始出车
     *
     * @param map
     */
    public void startCar(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // startCar and closeCar each send only the caller's map; this class keeps no record of
        // whether a car is currently started.
        Observable<ResultBean> observable = mApiUser.startCar(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 收车
     *
     * @param map
     */
    public void closeCar(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.closeCar(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获得评价
     *
     * @param map
     */
    public void evaluateList(Subscriber<EvaluateListBean> subscriber, Map<String, Object> map) {
        Observable<EvaluateListBean> observable = mApiUser.evaluateList(map)
                .map(new HttpResultFunc<EvaluateListBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获得积分及信誉
     *
     * @param map
     */
    public void angelInfo(Subscriber<AngelDataBean> subscriber, Map<String, Object> map) {
        // Emits an AngelDataBean; angelDetail further down calls a different ApiUser method and
        // emits AngelDetailBean.
        Observable<AngelDataBean> observable = mApiUser.angelInfo(map)
                .map(new HttpResultFunc<AngelDataBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获取个人信息
     *
     * @param map
     */
    public void userInfo(Subscriber<UserInfoBean> subscriber, Map<String, Object> map) {
        // userInfo and personBasicInfo both emit UserInfoBean but call different ApiUser methods,
        // so the same subscriber type fits either.
        Observable<UserInfoBean> observable = mApiUser.userInfo(map)
                .map(new HttpResultFunc<UserInfoBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 个人资料页面显示所有参数
     *
     * @param map
     */
    public void personInfoAllPhoto(Subscriber<PersonPhotoAllBean> subscriber, Map<String, Object> map) {
        // Emits the PersonPhotoAllBean for the profile page; adding a photo goes through
        // addPersonInfoPhoto, which sends only a map.
        Observable<PersonPhotoAllBean> observable = mApiUser.personInfoAllPhoto(map)
                .map(new HttpResultFunc<PersonPhotoAllBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 个人认证页面，添加相册照片
     *
     * @param map
     */
    public void addPersonInfoPhoto(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.addPersonInfoPhoto(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * Same pass-through shape, emitting InfoOptionBean from ApiUser.infoOption.
     */
    public void infoOption(Subscriber<InfoOptionBean> subscriber, Map<String, Object> map) {
        Observable<InfoOptionBean> observable = mApiUser.infoOption(map)
                .map(new HttpResultFunc<InfoOptionBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 上传头像
     *
     * @param map
     */
    public void uploadHeadPortrait(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Only the map is sent; no multipart part is built here, unlike uploadFile and
        // uploadFile2, which are the methods that send a File.
        Observable<ResultBean> observable = mApiUser.uploadHeadPortrait(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 设置页面 -- 更改标签
     *
     * @param map
     */
    public void alterLabel(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.alterLabel(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 意见反馈
     *
     * @param map
     */
    public void feedBack(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.feedBack(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 设置页面接口指定
     *
     * @param map
     */
    public void setting(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Sends the settings map as given and reports through a plain ResultBean.
        Observable<ResultBean> observable = mApiUser.setting(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 信誉界面信息详情
     *
     * @param map
     */
    public void angelDetail(Subscriber<AngelDetailBean> subscriber, Map<String, Object> map) {
        Observable<AngelDetailBean> observable = mApiUser.angelDetail(map)
                .map(new HttpResultFunc<AngelDetailBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 当前账户情况（账户详情）
     *
     * @param map
     */
    public void walletInfo(Subscriber<WalletInfoBean> subscriber, Map<String, Object> map) {
        // Emits a WalletInfoBean; the money-moving calls such as balanceWithdraw and exitBail
        // report only through ResultBean.
        Observable<WalletInfoBean> observable = mApiUser.walletInfo(map)
                .map(new HttpResultFunc<WalletInfoBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 退出押金
     *
     * @param map
     */
    public void exitBail(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.exitBail(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 安全中心 -- 更改登录密码
     *
     * @param map
     */
    public void changeLoginPassword(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // changeLoginPassword and alterPayPassword call separate ApiUser methods; both pass the
        // map unchanged and emit ResultBean.
        Observable<ResultBean> observable = mApiUser.changeLoginPassword(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 安全中心 -- 更改支付密码
     *
     * @param map
     */
    public void alterPayPassword(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.alterPayPassword(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 账单记录
     *
     * @param map
     */
    public void billList(Subscriber<BillListBean> subscriber, Map<String, Object> map) {
        // billList emits BillListBean and billDetail emits BillDetailsBean; the caller must carry
        // any item key from the list into billDetail's map itself.
        Observable<BillListBean> observable = mApiUser.billList(map)
                .map(new HttpResultFunc<BillListBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 账单详情
     *
     * @param map
     */
    public void billDetail(Subscriber<BillDetailsBean> subscriber, Map<String, Object> map) {
        Observable<BillDetailsBean> observable = mApiUser.billDetail(map)
                .map(new HttpResultFunc<BillDetailsBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 筛选订单
     *
     * @param map
     */
    public void searchOrder(Subscriber<AllOrderBean> subscriber, Map<String, Object> map) {
        // Emits an AllOrderBean; the filter criteria are whatever keys the caller put in the map.
        Observable<AllOrderBean> observable = mApiUser.searchOrder(map)
                .map(new HttpResultFunc<AllOrderBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 接单
     *
     * @param map
     */
    public void takeOrder(Subscriber<BaseResult<ResultBean>> subscriber, Map<String, Object> map) {
        // No HttpResultFunc here: the subscriber receives the whole BaseResult<ResultBean> that
        // ApiUser.takeOrder emits, so it has to read the result fields itself instead of getting a
        // ResultBean already mapped. receiveExpress and addressUploadPosition behave the same way.
        Observable<BaseResult<ResultBean>> observable = mApiUser.takeOrder(map);
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 我的任务列表
     *
     * @param map
     */
    public void taskList(Subscriber<MineTaskListBean> subscriber, Map<String, Object> map) {
        // Emits a MineTaskListBean; refuseTask and deleteTask act on tasks but report only through
        // a ResultBean.
        Observable<MineTaskListBean> observable = mApiUser.taskList(map)
                .map(new HttpResultFunc<MineTaskListBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 拒单
     *
     * @param map
     */
    public void refuseTask(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.refuseTask(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 删除任务
     *
     * @param map
     */
    public void deleteTask(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.deleteTask(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 订单详情
     *
     * @param map
     */
    public void orderDetail(Subscriber<TaskDetailBean> subscriber, Map<String, Object> map) {
        // orderDetail and taskDetail both emit TaskDetailBean but call different ApiUser methods,
        // so one subscriber type can render either response.
        Observable<TaskDetailBean> observable = mApiUser.orderDetail(map)
                .map(new HttpResultFunc<TaskDetailBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 订单任务详情
     *
     * @param map
     */
    public void taskDetail(Subscriber<TaskDetailBean> subscriber, Map<String, Object> map) {
        Observable<TaskDetailBean> observable = mApiUser.taskDetail(map)
                .map(new HttpResultFunc<TaskDetailBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 开始取件
     *
     * @param map
     */
    public void receiveExpress(Subscriber<BaseResult<ResultBean>> subscriber, Map<String, Object> map) {
        // Like takeOrder, this skips the mapping and delivers the raw BaseResult<ResultBean> to
        // the subscriber.
        Observable<BaseResult<ResultBean>> observable = mApiUser.receiveExpress(map);
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 取消取件
     *
     * @param map
     */
    public void cancelReceive(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.cancelReceive(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获取取件码
     *
     * @param map
     */
    public void receiveCode(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // receiveCode and repeatReceiveCode call separate ApiUser methods; neither keeps the
        // previous code, so any resend logic belongs to the caller.
        Observable<ResultBean> observable = mApiUser.receiveCode(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 重新获取取件码
     *
     * @param map
     */
    public void repeatReceiveCode(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.repeatReceiveCode(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 检查更新
     *
     * @param map
     */
    public void updateVersion(Subscriber<UpdateVersionBean> subscriber, Map<String, Object> map) {
        // Emits an UpdateVersionBean; any comparison with the installed version happens outside
        // this class.
        Observable<UpdateVersionBean> observable = mApiUser.updateVersion(map)
                .map(new HttpResultFunc<UpdateVersionBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 任务完成接口
     *
     * @param map
     */
    public void sendFinish(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.sendFinish(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 订单完成界面数据显示
     *
     * @param map
     */
    public void takeSuccess(Subscriber<TransmitSuccessBean> subscriber, Map<String, Object> map) {
        // Emits a TransmitSuccessBean, while sendFinish above reports only through a ResultBean.
        Observable<TransmitSuccessBean> observable = mApiUser.takeSuccess(map)
                .map(new HttpResultFunc<TransmitSuccessBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 上传文件的方法
     *
     * @param file
     */
    public static MultipartBody.Part fileToMultipartBodyPart(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The part name is always "file" and the filename is the last path segment; for example, a
        // File at /sdcard/Pictures/p1.jpg becomes a form-data part named "file" with filename
        // "p1.jpg".
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    /**
     * 实名认证提交申请
     *
     * @param map
     */
    public void realNameApprove(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // realNameApprove, realName and realCheck call three separate ApiUser methods and all emit
        // ResultBean; this class does not enforce any order among them.
        Observable<ResultBean> observable = mApiUser.realNameApprove(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 实名认证
     *
     * @param map
     */
    public void realName(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.realName(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 实名认证验证
     *
     * @param map
     */
    public void realCheck(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.realCheck(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 消息提示
     *
     * @param map
     */
    public void newsNum(Subscriber<NewsNumBean> subscriber, Map<String, Object> map) {
        // Emits a NewsNumBean; readAllNews, readNews and deleteNews change message state but
        // report only through a ResultBean.
        Observable<NewsNumBean> observable = mApiUser.newsNum(map)
                .map(new HttpResultFunc<NewsNumBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 消息全部已读
     *
     * @param map
     */
    public void readAllNews(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.readAllNews(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 消息列表
     *
     * @param map
     */
    public void newsList(Subscriber<NewsListBean> subscriber, Map<String, Object> map) {
        // Emits the NewsListBean for the map's query; any paging keys come from the caller.
        Observable<NewsListBean> observable = mApiUser.newsList(map)
                .map(new HttpResultFunc<NewsListBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 删除消息
     *
     * @param map
     */
    public void deleteNews(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.deleteNews(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 消息阅读后,替换标签
     *
     * @param map
     */
    public void readNews(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.readNews(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 延时申请
     *
     * @param map
     */
    public void delayedApply(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Sends the delay request map as given and returns only the mapped ResultBean.
        Observable<ResultBean> observable = mApiUser.delayedApply(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 获取个人基本资料
     *
     * @param map
     */
    public void personBasicInfo(Subscriber<UserInfoBean> subscriber, Map<String, Object> map) {
        Observable<UserInfoBean> observable = mApiUser.personBasicInfo(map)
                .map(new HttpResultFunc<UserInfoBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 举报接口
     *
     * @param map
     */
    public void report(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Sends the report map unchanged and reports through a plain ResultBean.
        Observable<ResultBean> observable = mApiUser.report(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 上传位置
     *
     * @param map
     */
    public void addressUploadPosition(Subscriber<BaseResult<ResultBean>> subscriber, Map<String, Object> map) {
        // Also skips HttpResultFunc, so the subscriber receives the full BaseResult<ResultBean>
        // for each position upload.
        Observable<BaseResult<ResultBean>> observable = mApiUser.addressUploadPosition(map);
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * Same mapped pass-through as the others, emitting a ResultBean; no order object is built in
     * this class.
     */
    public void newOrder(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        Observable<ResultBean> observable = mApiUser.newOrder(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }

    /**
     * 质检是否通过
     *
     * @param map
     */
    public void checkWeight(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Returns only a ResultBean, so the caller reads whether the quality check passed from
        // that bean.
        Observable<ResultBean> observable = mApiUser.checkWeight(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }


    /**
     * 已取到件提交验证码
     *
     * @param map
     */
    public void checkcode(Subscriber<ResultBean> subscriber, Map<String, Object> map) {
        // Distinct from checkCode above despite differing only in letter case; this one calls
        // ApiUser.checkcode, and choosing the wrong one reaches the other endpoint.
        Observable<ResultBean> observable = mApiUser.checkcode(map)
                .map(new HttpResultFunc<ResultBean>());
        RXJavaUtil.toSubscribe(observable, subscriber);
    }


}
