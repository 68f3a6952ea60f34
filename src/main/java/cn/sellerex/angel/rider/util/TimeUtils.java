/*
 * A countdown that locks a TextView button while it runs, showing the seconds left, and re-enables
 * it with a retry label when it ends. A separate static helper tests whether the device's current
 * time falls inside a daily window.
 */
package cn.sellerex.angel.rider.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Calendar;

public class TimeUtils extends CountDownTimer {
    // 此处定义控件元素
    private TextView checking;

    /***
     * @param millisInFuture 总时长
     * @param countDownInterval 间隔时间
     * @param checked 用于这个操作的一个控件
     */
    public TimeUtils(long millisInFuture, long countDownInterval, TextView checked) {
        super(millisInFuture, countDownInterval);
        this.checking = checked; // 此处进行初始化元素
    }

    // 时间正常结束时进行的操作
    @Override
    public void onFinish() {
        checking.setTextColor(Color.parseColor("#ffffff")); // 设置底字色
        checking.setText("重新验证");  // 用于文本显示
        checking.setEnabled(true);
    }

    // 未结束的过程中的操作

    @Override
    public void onTick(long millisUntilFinished) {
        checking.setEnabled(false); // 设可用性
        checking.setTextColor(Color.parseColor("#666666"));  // 设置底字色
        // Integer division truncates, so 59,500 ms remaining shows "59秒".
        checking.setText(millisUntilFinished / 1000 + "秒");
    }

    /**
     * Compares minutes since midnight, inclusive at both ends: 9:00 to 11:30 becomes 540..690, so
     * 11:30 itself returns true; a window whose start is later than its end never matches.
     */
    public static boolean isTimeScope(int hourBegin,int minuteBegin,int hour, int minute) {
        Calendar cal =Calendar.getInstance(); //获得当前时间的实例
        int tempHour=cal.get(Calendar.HOUR_OF_DAY);
        int tempMinute=cal.get(Calendar.MINUTE);
        int nowTime = tempHour * 60 + tempMinute;
        int nowBeginTime=hourBegin*60+minuteBegin;
        int nowEndTime=hour*60+minute;
        if (nowTime >= nowBeginTime && nowTime <= nowEndTime) {
            return true;
        }else {
            return false;
        }
    }
}
