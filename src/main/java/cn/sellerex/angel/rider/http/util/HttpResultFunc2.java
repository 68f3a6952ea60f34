/*
 * Rx mapping that unwraps the server envelope BaseBean: code "0" yields its data, and any other
 * code throws ApiException with the code and message. Thrown inside an Rx operator, the exception
 * reaches the subscriber's onError.
 */
package cn.sellerex.angel.rider.http.util;

import cn.sellerex.angel.rider.base.BaseBean;
import cn.sellerex.angel.rider.http.exception.retrofitexception.ApiException;

import rx.functions.Func1;

/**
 * 服务器返回结果预处理
 */
public class HttpResultFunc2<T> implements Func1<BaseBean<T>, T>{
    @Override
    public T call(BaseBean<T> tBaseResult) {
        if (!tBaseResult.getCode().equals("0")) {
            throw new ApiException(tBaseResult.getCode(), tBaseResult.getMsg());
        }
        return tBaseResult.getData();
    }
}
