/*
 * Envelope that Gson fills from upload-server replies; code and msg are strings, and data takes
 * whatever type T the calling Retrofit method declares.
 */
package cn.sellerex.angel.rider.base;

/**
 * 上传接口(manage)返回的格式：{"code":"0","msg":"…","data":…}
 * Unlike BaseResult the message is a plain string; HttpResultFunc2 checks the code.
 */
public class BaseBean<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
