/*
 * Callback that the subscribers here call with each emitted value.
 */
package cn.sellerex.angel.rider.http.subscriber;

/**
 * 执行结果监听接口
 */
public interface IOnNextListener<T> {
    void onNext(T t);
}
