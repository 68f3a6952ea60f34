/*
 * Keeps a lazily created singleton list of live screens, so the app can finish all of them at
 * once.
 */
package cn.sellerex.angel.rider.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理：BaseActivity registers every screen here in onCreate and removes it in onDestroy.
 */
public class XActivityManager {
    private static XActivityManager instance;

    /**
     * Holds strong references until removeActivity is called; duplicates are allowed, and each
     * remove drops one occurrence.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static synchronized XActivityManager getInstance() {
        if (instance == null) {
            instance = new XActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void appExit() {
        // A copy, because each finished screen removes itself in onDestroy.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        // finish() only schedules onDestroy, so the list is emptied now rather than when each
        // screen is destroyed.
        activityList.clear();
    }
}
