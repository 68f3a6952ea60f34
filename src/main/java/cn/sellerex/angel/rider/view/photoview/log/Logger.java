/*
 * Each level has a plain overload and one that also takes a Throwable; every method returns an
 * int, as android.util.Log does.
 */
package cn.sellerex.angel.rider.view.photoview.log;

/**
 * A Logger interface like {@code android.util.Log}.
 */
public interface Logger {

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

}
