/*
 * Carries the server's error_code alongside the message, so subscribers can react to specific
 * codes through getApiCode.
 */
package cn.sellerex.angel.rider.http.exception.retrofitexception;

/**
 * 服务器返回的错误码（error_code 不为 "0"）
 */
public class ApiException extends RuntimeException {

    private String apiCode;

    public ApiException(String code, String msg) {
        super(msg);
        this.apiCode = code;
    }

    public String getApiCode() {
        return apiCode;
    }
}
