/*
 * Builds the form-field maps that the Retrofit calls send, with one static method per request.
 * Each method returns a new HashMap, so a caller may add fields to it. Every authenticated request
 * puts the token under access_token, and the keys must match the server's field names exactly.
 */
package cn.sellerex.angel.rider.http.httphelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：for the calls whose form fields several screens share.
 */
public class HttpRequestParams {

    /**
     * 只需要 token 的请求
     */
    public static Map<String, Object> toPost(String token) {
        Map<String, Object> map = new HashMap<>();
        // A null token goes in as a null value, which HashMap accepts.
        map.put("access_token", token);
        return map;
    }

    /**
     * 个人基本信息
     */
    public static Map<String, Object> personBasicInfoParam(String token) {
        // Sends only the token and is identical to toPost.
        return toPost(token);
    }

    /**
     * 消息列表
     *
     * @param tag 消息类型 10 通知消息，20 快递消息
     */
    public static Map<String, Object> newsList(String token, String tag, int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", token);
        map.put("type", tag);
        // pageNum and pageSize go in as Integer objects, not strings; page 2 with a page size of
        // 10 stores 2 and 10.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return map;
    }

    /**
     * 读取消息
     */
    public static Map<String, Object> readNews(String token, String id) {
        // Has the same fields as deleteNews; only the endpoint the map is sent to tells the two
        // requests apart.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", token);
        map.put("message_id", id);
        return map;
    }

    /**
     * 删除消息
     */
    public static Map<String, Object> deleteNews(String token, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", token);
        map.put("message_id", id);
        return map;
    }

    /**
     * 发送验证码
     */
    public static Map<String, Object> sendCodeParam(String phone) {
        Map<String, Object> map = new HashMap<>();
        // Carries no access_token, only the phone number under tel.
        map.put("tel", phone);
        return map;
    }

    /**
     * 实名认证
     *
     * @param idCardPhotoUrl 身份证照片
     * @param facePhotoUrl   正面照
     * @param cityCode       所在区域
     */
    public static Map<String, Object> realName(String token, String name, String idCard, String idCardPhotoUrl,
                                               String facePhotoUrl, String cityCode) {
        Map<String, Object> map = new HashMap<>();
        // The keys differ from the Java parameter names: name is sent as realName, idCardPhotoUrl
        // as idCardPic and facePhotoUrl as facePic.
        map.put("access_token", token);
        map.put("realName", name);
        map.put("idCard", idCard);
        map.put("idCardPic", idCardPhotoUrl);
        map.put("facePic", facePhotoUrl);
        map.put("cityCode", cityCode);
        return map;
    }
}
