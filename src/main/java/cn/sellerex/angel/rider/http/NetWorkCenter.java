/*
 * Builds Retrofit service objects that share one OkHttp base client. Each getApi call reads both
 * base URLs from resources and derives a client from BASE_CLIENT, adding a host-rewriting
 * interceptor followed by ResponseInterceptor. It then wraps that client with Gson conversion and
 * RxJava call adapters. A request that carries the header urlname with the value manage keeps its
 * path and query but goes to the scheme, host and port of manage_base_url.
 */
package cn.sellerex.angel.rider.http;

import android.content.Context;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.http.interceptor.ResponseInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求中心：创建 Retrofit 接口
 * The API base URL and the upload (manage) base URL are the strings api_base_url and
 * manage_base_url in res/values/config.xml.
 */
public class NetWorkCenter {
    /**
     * 请求头 urlname 的值为 manage 时，请求发往上传服务器
     */
    private static final String HEADER_URL_NAME = "urlname";
    private static final String URL_NAME_MANAGE = "manage";

    /**
     * Shares the connection pool and the thread pool between all clients.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Every call builds a new Retrofit, so each API object gets its own ResponseInterceptor.
     */
    public static <T> T getApi(Context context, Class<T> service) {
        // The Context is only used to read strings; the returned object captures no Context, only
        // the parsed manage URL.
        Context appContext = context.getApplicationContext();
        String baseUrl = appContext.getString(R.string.api_base_url);
        // HttpUrl.parse returns null when manage_base_url is not a valid http or https URL, and
        // the first manage request then throws NullPointerException.
        final HttpUrl manageUrl = HttpUrl.parse(appContext.getString(R.string.manage_base_url));

        OkHttpClient client = BASE_CLIENT.newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The urlname header stays on the request, so it is also sent to the
                        // server.
                        if (URL_NAME_MANAGE.equals(request.header(HEADER_URL_NAME))) {
                            // Only the scheme, host and port change: a path of /v1/upload stays
                            // /v1/upload, and any path inside manage_base_url itself is ignored.
                            HttpUrl newUrl = request.url().newBuilder()
                                    .scheme(manageUrl.scheme())
                                    .host(manageUrl.host())
                                    .port(manageUrl.port())
                                    .build();
                            request = request.newBuilder().url(newUrl).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new ResponseInterceptor())
                .build();

        // Retrofit requires the base URL to end with a slash and throws IllegalArgumentException
        // otherwise.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
