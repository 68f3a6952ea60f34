/*
 * An IOException subclass built from a message only, with no cause attached to it.
 */
package cn.sellerex.angel.rider.http.exception.retrofitexception;

import java.io.IOException;

/**
 * 网络异常。An IOException, so OkHttp and Retrofit pass it to onError like any failed call.
 */
public class NetworkException extends IOException {

    public NetworkException(String message) {
        super(message);
    }
}
