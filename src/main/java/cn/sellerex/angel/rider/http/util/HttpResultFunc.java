/*
 * Unwraps a BaseResult inside an Rx map step: a success code passes the data on, and any other
 * code becomes an ApiException.
 */
package cn.sellerex.angel.rider.http.util;

import cn.sellerex.angel.rider.http.base.BaseResult;
import cn.sellerex.angel.rider.http.exception.retrofitexception.ApiException;

import rx.functions.Func1;

/**
 * 服务器返回结果预处理
 */
public class HttpResultFunc<T> implements Func1<BaseResult<T>, T> {
    /**
     * If a reply has no msg object, getMsg() returns null and this throws NullPointerException
     * instead of ApiException.
     */
    @Override
    public T call(BaseResult<T> tBaseResult) {
        // Any error_code except "0" becomes an ApiException carrying the server code and message,
        // which the subscribers' onError handles.
        if (!"0".equals(tBaseResult.getMsg().getError_code())) {
            throw new ApiException(tBaseResult.getMsg().getError_code(), tBaseResult.getMsg().getError_msg());
        }
        // data may be null even when the code is "0", and RxJava 1 passes that null on to onNext.
        return tBaseResult.getData();
    }
}
