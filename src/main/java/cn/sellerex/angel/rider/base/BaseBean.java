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

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
