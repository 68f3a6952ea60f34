/*
 * Applies the app's single threading scheme to a request Observable and subscribes the given
 * Subscriber to it.
 */
package cn.sellerex.angel.rider.http.util;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RXJavaUtil {
    /**
     * The request runs on an io thread and the subscriber is called on the main thread, because
     * every onNext touches views.
     */
    public static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // unsubscribeOn(io) makes unsubscribing, which may cancel the underlying call, run on an
        // io thread rather than the main thread.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
