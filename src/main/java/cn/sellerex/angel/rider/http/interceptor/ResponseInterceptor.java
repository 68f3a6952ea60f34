/*
 * OkHttp interceptor that sends the request down the chain and turns a socket timeout into a
 * NetworkException, rethrowing any other failure. A 200 response has its whole body buffered and
 * logged in chunks through e, and an empty body raises ServerException. Any other status with a
 * message raises NetworkException carrying that message. Otherwise the same response is returned
 * with its body still unread, because only a copy of the buffer is consumed.
 */
package cn.sellerex.angel.rider.http.interceptor;

import android.text.TextUtils;
import android.util.Log;

import cn.sellerex.angel.rider.http.exception.retrofitexception.NetworkException;
import cn.sellerex.angel.rider.http.exception.retrofitexception.ServerException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 统一错误处理
 */
public final class ResponseInterceptor implements Interceptor{
    private static final Charset UTF8 = Charset.forName("UTF-8");
    @Override
    public Response intercept(Chain chain) throws IOException {


        // Local to the call, so every response through this interceptor is checked.
        int num = 0;
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            //此处可捕获某些异常，抛出自定义的错误
            if (e instanceof SocketTimeoutException) {
                // A timeout raised while waiting for the server reaches callers as
                // NetworkException, which the subscribers treat as a network problem.
                throw new NetworkException("网络异常");
            }

            throw e;
        }
        if (num==0){
            num++;
            if (response==null) {
                //无网络
                throw new NetworkException("网络异常");
            }
            //统一处理根据code判断错误原因

            if (response.code() == 200) {
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Buffering the whole body is needed here, because the buffer copied next only
                // holds bytes the source has already loaded.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                // Reading a clone leaves the original buffer intact, so the converter further down
                // can still parse the body.
                String baseResult = buffer.clone().readString(UTF8);
                e("====baseResult=====>", baseResult);

                if (TextUtils.isEmpty(baseResult)) {
                    throw new ServerException(response);
                }
            }
            else {
                if (response.message() != null) {
                    throw new NetworkException(response.message());
                }
            }
        }
        return response;
    }
    /**
     * 分段打印长日志 for android
     * @param TAG
     * @param msg
     */
    public static void e(String TAG, String msg){
        // Chunk size leaves room for the tag. With the 20-character tag used above, the limit is
        // 1981, so a 4000-character body is logged as 1981, 1981 and 38 characters. TAG must be
        // shorter than 2001 characters so that each chunk has a positive length.
        int max_str_length =2001 - TAG.length();
        //超出长度时分段打印
        while (msg.length() > max_str_length) {
            Log.e(TAG,msg.substring(0,max_str_length));
            msg = msg.substring(max_str_length);


        }
        //剩余部分
        Log.e(TAG,msg);
    }
}
