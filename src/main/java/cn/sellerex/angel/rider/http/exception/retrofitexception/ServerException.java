/*
 * Builds its message from the HTTP status; for example, a 502 with the reason Bad Gateway reads
 * "HTTP 502 Bad Gateway".
 */
package cn.sellerex.angel.rider.http.exception.retrofitexception;

import java.io.IOException;

import okhttp3.Response;

/**
 * 服务器异常：请求成功但返回内容为空
 */
public class ServerException extends IOException {

    public ServerException(Response response) {
        super("HTTP " + response.code() + " " + response.message());
    }
}
