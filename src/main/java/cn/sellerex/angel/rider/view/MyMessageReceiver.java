/*
 * Receives Alibaba Cloud push callbacks. Notifications carrying an extra map are logged and
 * converted with fastjson into a PushBean; for ttype 20, 50 or 150 they play the angelcoming sound
 * through the static MainActivity.mediaPlayer, which is created on first use and shared with
 * MainActivity. Opening a notification launches MainActivity with the title, summary and raw extra
 * string as extras. The remaining callbacks only log.
 */
package cn.sellerex.angel.rider.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.bean.PushBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";
    // 实现此方法，完成对推送消息的接收和处理
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        //  推送通知的回调方法
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.e(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.e(REC_TAG, "@收到通知" + " && 自定义消息为空");
        }
        if (extraMap!=null){
            // The string map is turned into a JSONObject and serialized so fastjson can bind its
            // entries to PushBean fields by key.
            JSONObject jsonObject1 = (JSONObject) JSONObject.toJSON(extraMap);
            String s = jsonObject1.toString();

            if (!TextUtils.isEmpty(s)){
               PushBean pushBean= JSON.parseObject(s,PushBean.class);
                // Only ttype 20, 50 and 150 act; 0 and any other value pass through with no
                // effect.
                if (pushBean.getTtype()!=0) {
                    switch (pushBean.getTtype()) {
                        case 20:
                        case 50:
                        case 150:
                            // The player is created lazily and kept across notifications. A clip
                            // that is already playing is left alone rather than restarted, so
                            // back-to-back alerts don't overlap.
                            if (MainActivity.mediaPlayer==null){
                                MainActivity.mediaPlayer=MediaPlayer.create(context,R.raw.angelcoming);
                            }
                            if (!MainActivity.mediaPlayer.isPlaying()){
                                MainActivity.mediaPlayer.start();
                            }
                            break;


                    }
                }
            }
        }
    }
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        //  应用内打开通知的回调方法
        Log.e(REC_TAG, "onNotificationReceivedInApp ： " +
                " : " + title +
                " : " + summary +
                "  " + extraMap +
                " : " + openType +
                " : " + openActivity +
                " : " + openUrl);
    }
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        //  推送消息的回调方法
        try {
            // Custom non-notification messages are only logged, and the catch keeps a failure
            // while building the log line from escaping the callback.
            Log.e(REC_TAG, "收到一条推送消息 onMessage： " + cPushMessage.getTitle() + "body:" +
                    cPushMessage.getContent());
        } catch (Exception e) {
            Log.e(REC_TAG, e.toString());
        }
    }
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        //  通知打开的回调方法
        PushServiceFactory.getCloudPushService();
        Log.e(REC_TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
        // The extra string is forwarded unparsed under "extraMap". FLAG_ACTIVITY_NEW_TASK is
        // required because the receiver's context is not an Activity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        intent.putExtra("extraMap", extraMap);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        //  推送通知被删除的回调方法
        Log.e(REC_TAG, "onNotificationRemoved ： " + messageId);
    }
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        //  无动作通知点击的回调方法
        Log.e(REC_TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }
}
