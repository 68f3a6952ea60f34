/*
 * Generic envelope that Gson fills from API-server replies: msg holds the status pair and data
 * holds the payload of type T. The field names match the JSON keys, which is why error_code and
 * error_msg keep their underscores.
 */
package cn.sellerex.angel.rider.http.base;

/**
 * 接口返回的统一格式：{"msg":{"error_code":"0","error_msg":"…"},"data":{…}}
 * error_code "0" means success; HttpResultFunc turns any other code into an ApiException.
 */
public class BaseResult<T> {

    private MsgBean msg;
    private T data;

    public MsgBean getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public static class MsgBean {
        private String error_code;
        private String error_msg;

        public String getError_code() {
            return error_code;
        }

        public String getError_msg() {
            return error_msg;
        }
    }
}
