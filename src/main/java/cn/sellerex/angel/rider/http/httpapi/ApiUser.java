/*
 * Declares the rider app's backend calls as a Retrofit service interface, whose implementation
 * Retrofit generates at runtime. Nearly every method form-encodes the caller's map into a POST
 * body and emits the reply wrapped in BaseResult. Two methods instead send one multipart file
 * part. Relative paths are resolved under the base URL Retrofit is built with. With Retrofit's
 * RxJava 1 adapter, no request goes out until something subscribes to the returned Observable, and
 * each new subscription sends it again. The paths user/check_code.json and user_info/basic.json
 * are each bound to two methods, and each pair sends identical requests.
 */
package cn.sellerex.angel.rider.http.httpapi;

import cn.sellerex.angel.rider.base.BaseBean;
import cn.sellerex.angel.rider.http.base.BaseResult;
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

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 天使相关接口
 */
public interface ApiUser {
    //登录
    @FormUrlEncoded
    @POST("user/pwd_login.json")
    Observable<BaseResult<LoginInfoBean>> login(@FieldMap Map<String, Object> map);

    //注册
    @FormUrlEncoded
    @POST("user/register.json")
    Observable<BaseResult<LoginInfoBean>> register(@FieldMap Map<String, Object> map);

    //发送验证码
    @FormUrlEncoded
    @POST("user/send_code.json")
    Observable<BaseResult<ResultBean>> sendCode(@FieldMap Map<String, Object> map);

    //核对验证码
    @FormUrlEncoded
    @POST("user/check_code.json")
    Observable<BaseResult<ResultBean>> checkCode(@FieldMap Map<String, Object> map);

    //核对验证码
    @FormUrlEncoded
    @POST("user/check_code.json")
    Observable<BaseResult<ResultBean>> checkcode(@FieldMap Map<String, Object> map);

    //忘记密码
    @FormUrlEncoded
    @POST("user/modify_pwd.json")
    Observable<BaseResult<ResultBean>> forgetPassword(@FieldMap Map<String, Object> map);

    //个人信息
    @FormUrlEncoded
    @POST("user_info/basic.json")
    Observable<BaseResult<UserInfoBean>> userInfo(@FieldMap Map<String, Object> map);

    //个人基本信息
    @FormUrlEncoded
    @POST("user_info/basic.json")
    Observable<BaseResult<UserInfoBean>> personBasicInfo(@FieldMap Map<String, Object> map);

    //意见反馈
    @FormUrlEncoded
    @POST("advice/save.json")
    Observable<BaseResult<ResultBean>> feedBack(@FieldMap Map<String, Object> map);

    //实名认证
    @FormUrlEncoded
    @POST("identity/auth.json")
    Observable<BaseResult<ResultBean>> realName(@FieldMap Map<String, Object> map);

    //实名认证状态查询
    @FormUrlEncoded
    @POST("identity/query.json")
    Observable<BaseResult<ResultBean>> realCheck(@FieldMap Map<String, Object> map);

    //订单查询
    @FormUrlEncoded
    @POST("special_angel/order/query/by/scope.json")
    Observable<BaseResult<AllOrderBean>> searchOrder(@FieldMap Map<String, Object> map);

    //上班
    @FormUrlEncoded
    @POST("special_angel/start_work.json")
    Observable<BaseResult<ResultBean>> startCar(@FieldMap Map<String, Object> map);

    //通行证车辆
    @FormUrlEncoded
    @POST("special_angel/vehicle/pass_list.json")
    Observable<BaseResult<StartCarBean>> startCarList(@FieldMap Map<String, Object> map);

    //新订单
    @FormUrlEncoded
    @POST("special_angel/order/count/by/scope.json")
    Observable<BaseResult<ResultBean>> newOrder(@FieldMap Map<String, Object> map);

    //天使数据
    @FormUrlEncoded
    @POST("special_angel/info.json")
    Observable<BaseResult<AngelDataBean>> angelInfo(@FieldMap Map<String, Object> map);

    //任务列表
    @FormUrlEncoded
    @POST("special_angel/order/my_task.json")
    Observable<BaseResult<MineTaskListBean>> taskList(@FieldMap Map<String, Object> map);

    //天使详情
    @FormUrlEncoded
    @POST("order_info/angle_detail.json")
    Observable<BaseResult<AngelDetailBean>> angelDetail(@FieldMap Map<String, Object> map);

    //订单详情
    @FormUrlEncoded
    @POST("special_angel/order/detail.json")
    Observable<BaseResult<TaskDetailBean>> orderDetail(@FieldMap Map<String, Object> map);

    //下班
    @FormUrlEncoded
    @POST("special_angel/knock_off.json")
    Observable<BaseResult<ResultBean>> closeCar(@FieldMap Map<String, Object> map);

    //车辆信息
    @FormUrlEncoded
    @POST("special_angel/vehicle/detail.json")
    Observable<BaseResult<CarInfoBean>> carInfo(@FieldMap Map<String, Object> map);

    //行驶证信息
    @FormUrlEncoded
    @POST("special_angel/vehicle/get/driving_licence.json")
    Observable<BaseResult<DrivingInfoBean>> drivingInfo(@FieldMap Map<String, Object> map);

    //修改车辆
    @FormUrlEncoded
    @POST("special_angel/vehicle/modify.json")
    Observable<BaseResult<ResultBean>> carAlter(@FieldMap Map<String, Object> map);

    //车辆列表
    @FormUrlEncoded
    @POST("special_angel/vehicle/list.json")
    Observable<BaseResult<CarListBean>> carList(@FieldMap Map<String, Object> map);

    //添加车辆
    @FormUrlEncoded
    @POST("special_angel/vehicle/add.json")
    Observable<BaseResult<ResultBean>> carSave(@FieldMap Map<String, Object> map);

    //删除车辆
    @FormUrlEncoded
    @POST("special_angel/vehicle/delete.json")
    Observable<BaseResult<ResultBean>> deleteCar(@FieldMap Map<String, Object> map);

    //设置
    @FormUrlEncoded
    @POST("setting/save.json")
    Observable<BaseResult<ResultBean>> setting(@FieldMap Map<String, Object> map);

    //钱包信息
    @FormUrlEncoded
    @POST("wallet/wallet_info.json")
    Observable<BaseResult<WalletInfoBean>> walletInfo(@FieldMap Map<String, Object> map);

    //账单明细
    @FormUrlEncoded
    @POST("wallet/bills.json")
    Observable<BaseResult<BillListBean>> billList(@FieldMap Map<String, Object> map);

    //账单详情
    @FormUrlEncoded
    @POST("wallet/billDetail.json")
    Observable<BaseResult<BillDetailsBean>> billDetail(@FieldMap Map<String, Object> map);

    //提现银行卡列表
    @FormUrlEncoded
    @POST("wallet/card_list.json")
    Observable<BaseResult<BankListBean>> bankList(@FieldMap Map<String, Object> map);

    //提现
    @FormUrlEncoded
    @POST("wallet/withdraw.json")
    Observable<BaseResult<ResultBean>> balanceWithdraw(@FieldMap Map<String, Object> map);

    //提现页面信息
    @FormUrlEncoded
    @POST("wallet/withdraw_face.json")
    Observable<BaseResult<CrashInterfaceBean>> withdrawInterface(@FieldMap Map<String, Object> map);

    //修改登录密码
    @FormUrlEncoded
    @POST("user_info/pwd_change.json")
    Observable<BaseResult<ResultBean>> changeLoginPassword(@FieldMap Map<String, Object> map);

    //修改手机号
    @FormUrlEncoded
    @POST("user_info/tel_change.json")
    Observable<BaseResult<ResultBean>> changePhoneNum(@FieldMap Map<String, Object> map);

    //退出保证金
    @FormUrlEncoded
    @POST("deposit/return_back.json")
    Observable<BaseResult<ResultBean>> exitBail(@FieldMap Map<String, Object> map);

    //保存修改头像
    @FormUrlEncoded
    @POST("user_info/head.json")
    Observable<BaseResult<ResultBean>> uploadHeadPortrait(@FieldMap Map<String, Object> map);

    //修改服务描述
    @FormUrlEncoded
    @POST("service/update_desc.json")
    Observable<BaseResult<ResultBean>> alterDesc(@FieldMap Map<String, Object> map);

    //修改服务标签
    @FormUrlEncoded
    @POST("service/update_label.json")
    Observable<BaseResult<ResultBean>> alterLabel(@FieldMap Map<String, Object> map);

    //服务信息选项
    @FormUrlEncoded
    @POST("service/options.json")
    Observable<BaseResult<InfoOptionBean>> infoOption(@FieldMap Map<String, Object> map);

    //开启，修改支付密码
    @FormUrlEncoded
    @POST("user_info/save_payPwd.json")
    Observable<BaseResult<ResultBean>> alterPayPassword(@FieldMap Map<String, Object> map);

    //验证支付密码
    @FormUrlEncoded
    @POST("user_info/check_payPwd.json")
    Observable<BaseResult<ResultBean>> checkPayPassword(@FieldMap Map<String, Object> map);

    //消息列表
    @FormUrlEncoded
    @POST("message/msg_list.json")
    Observable<BaseResult<NewsListBean>> newsList(@FieldMap Map<String, Object> map);

    //未读消息数量
    @FormUrlEncoded
    @POST("message/unread_count.json")
    Observable<BaseResult<NewsNumBean>> newsNum(@FieldMap Map<String, Object> map);

    //消息删除
    @FormUrlEncoded
    @POST("message/del.json")
    Observable<BaseResult<ResultBean>> deleteNews(@FieldMap Map<String, Object> map);

    //消息已读
    @FormUrlEncoded
    @POST("message/read.json")
    Observable<BaseResult<ResultBean>> readNews(@FieldMap Map<String, Object> map);

    //消息一键已读
    @FormUrlEncoded
    @POST("message/all_read.json")
    Observable<BaseResult<ResultBean>> readAllNews(@FieldMap Map<String, Object> map);

    //查看全部照片
    @FormUrlEncoded
    @POST("user_info/show_allPic.json")
    Observable<BaseResult<PersonPhotoAllBean>> personInfoAllPhoto(@FieldMap Map<String, Object> map);

    //保存用户上传的个人照片
    @FormUrlEncoded
    @POST("user_info/up_pic.json")
    Observable<BaseResult<ResultBean>> addPersonInfoPhoto(@FieldMap Map<String, Object> map);

    //任务页任务数据详情
    @FormUrlEncoded
    @POST("special_angel/order/task_detail.json")
    Observable<BaseResult<TaskDetailBean>> taskDetail(@FieldMap Map<String, Object> map);

    //查询天使历史评价
    @FormUrlEncoded
    @POST("order_angel/get_comment_for_angel.json")
    Observable<BaseResult<EvaluateListBean>> evaluateList(@FieldMap Map<String, Object> map);

    //获取图片路径
    @FormUrlEncoded
    @POST("upload/get_path.json")
    Observable<BaseResult<ImageUrlBean>> getImageUrl(@FieldMap Map<String, Object> map);

    //添加银行卡
    @FormUrlEncoded
    @POST("wallet/add_card.json")
    Observable<BaseResult<ResultBean>> addBank(@FieldMap Map<String, Object> map);

    //查询支持银行卡列表
    @FormUrlEncoded
    @POST("wallet/bank_type.json")
    Observable<BaseResult<BankTypeBean>> bankType(@FieldMap Map<String, Object> map);

    //接单
    @FormUrlEncoded
    @POST("special_angel/order/accept.json")
    Observable<BaseResult<ResultBean>> takeOrder(@FieldMap Map<String, Object> map);

    //取件
    @FormUrlEncoded
    @POST("special_angel/order/pick_up.json")
    Observable<BaseResult<ResultBean>> receiveExpress(@FieldMap Map<String, Object> map);

    //拒绝任务
    @FormUrlEncoded
    @POST("special_angel/order/reject.json")
    Observable<BaseResult<ResultBean>> refuseTask(@FieldMap Map<String, Object> map);

    //取消接单
    @FormUrlEncoded
    @POST("special_angel/order/cancel.json")
    Observable<BaseResult<ResultBean>> cancelReceive(@FieldMap Map<String, Object> map);

    //删除任务
    @FormUrlEncoded
    @POST("special_angel/order/delete/task.json")
    Observable<BaseResult<ResultBean>> deleteTask(@FieldMap Map<String, Object> map);

    //发送结束
    @FormUrlEncoded
    @POST("electronic_order/complete.json")
    Observable<BaseResult<ResultBean>> sendFinish(@FieldMap Map<String, Object> map);

    //延时申请
    @FormUrlEncoded
    @POST("scram/mission_delay.json")
    Observable<BaseResult<ResultBean>> delayedApply(@FieldMap Map<String, Object> map);

    //上传位置
    @FormUrlEncoded
    @POST("address/track.json")
    Observable<BaseResult<ResultBean>> addressUploadPosition(@FieldMap Map<String, Object> map);

    //接收电子码
    @FormUrlEncoded
    @POST("transmit/receiveCode.json")
    Observable<BaseResult<ResultBean>> receiveCode(@FieldMap Map<String, Object> map);

    //重新发送电子码
    @FormUrlEncoded
    @POST("transmit/sendReceiveCode.json")
    Observable<BaseResult<ResultBean>> repeatReceiveCode(@FieldMap Map<String, Object> map);

    //交接完成
    @FormUrlEncoded
    @POST("transmit/complete.json")
    Observable<BaseResult<TransmitSuccessBean>> takeSuccess(@FieldMap Map<String, Object> map);

    //首页信息
    @FormUrlEncoded
    @POST("special_angel/home_page.json")
    Observable<BaseResult<HomeBean>> homeInfo(@FieldMap Map<String, Object> map);

    /**
     * Uploads one file part as multipart/form-data and, unlike the other calls, emits
     * BaseBean<String> rather than a BaseResult, so callers unwrap a different envelope. The
     * leading slash makes Retrofit resolve the path from the root of the base URL's host and
     * discard any path segment the base URL carries, whereas every other path here is appended
     * under that segment. The header goes out with name urlname and value manage. Retrofit itself
     * only attaches it, so any effect it has depends on whatever processes the outgoing request.
     */
    @Headers({"urlname:manage"})
    @Multipart
    @POST("/oss/aliyun/upload")
    Observable<BaseBean<String>> uploadFile2(@Part MultipartBody.Part file);

    @Multipart
    @POST("upload/image.json")
    Observable<BaseResult<UploadBean>> uploadFile(@Part MultipartBody.Part file);

    //支付宝签名
    @FormUrlEncoded
    @POST("ali_pay/zs/unified_deposit.json")
    Observable<BaseResult<AliPayBean>> aliPay(@FieldMap Map<String, Object> map);

    //查询支付宝交易单
    @FormUrlEncoded
    @POST("ali_pay/zs/query_deposit.json")
    Observable<BaseResult<ResultBean>> aliCheck(@FieldMap Map<String, Object> map);

    //微信签名
    @FormUrlEncoded
    @POST("wx_pay/zs/unified_deposit.json")
    Observable<BaseResult<WechatBean>> depositOrder(@FieldMap Map<String, Object> map);

    //查询微信交易单
    @FormUrlEncoded
    @POST("wx_pay/zs/query_deposit.json")
    Observable<BaseResult<ResultBean>> depositOrderResult(@FieldMap Map<String, Object> map);

    //版本更新
    @FormUrlEncoded
    @POST("app/special_version_update.json")
    Observable<BaseResult<UpdateVersionBean>> updateVersion(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("recharge/order_no.json")
    Observable<BaseResult<OrderNumBean>> getOrderNum(@FieldMap Map<String, Object> map);

    //实名信息查询
    @FormUrlEncoded
    @POST("identity/real_name.json")
    Observable<BaseResult<ResultBean>> realNameApprove(@FieldMap Map<String, Object> map);

    //举报
    @FormUrlEncoded
    @POST("user_info/complain.json")
    Observable<BaseResult<ResultBean>> report(@FieldMap Map<String, Object> map);

    /**
     * Posts the map form-encoded to special_angel/order/limit_weight.json and emits the plain
     * BaseResult<ResultBean> envelope, like the action-style calls such as takeOrder and
     * receiveExpress. The method adds no headers, parameters or checks of its own. The outcome the
     * server reports must therefore be read from that envelope and its ResultBean by whoever
     * subscribes.
     */
    @FormUrlEncoded
    @POST("special_angel/order/limit_weight.json")
    Observable<BaseResult<ResultBean>> checkWeight(@FieldMap Map<String, Object> map);
}
