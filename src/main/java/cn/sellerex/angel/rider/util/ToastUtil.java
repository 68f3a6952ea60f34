/*
 * A lazily created singleton that keeps one Toast and reuses it, so a new message replaces the
 * visible text instead of queuing another toast.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static ToastUtil instance;
    Toast toast = null;
    public static synchronized ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }
    public void showToast(Context context,String msg) {

        if(toast==null){
            toast=Toast.makeText(context,msg,Toast.LENGTH_LONG);
        }else {
          toast.setText(msg);
        }
          toast.show();
    }

}
