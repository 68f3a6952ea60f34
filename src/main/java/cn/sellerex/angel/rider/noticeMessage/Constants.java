/*
 * String ids for notifications. SendUtil uses TYPE as an intent extra key whose value is one of
 * the GROUP_ ids, and passes the GROUP_ and CHANNEL_ ids to NotifyManager to register groups and
 * channels and to pick the channel a builder posts on.
 */
package cn.sellerex.angel.rider.noticeMessage;

public class Constants {

    /**
     * Key of the intent extra. SendUtil sets its value to GROUP_WAYBILL or GROUP_OTHER to match
     * the group of the notification.
     */
    public static final String TYPE = "rider_send_type";
    public static final String GROUP_WAYBILL = "rider_group_waybill";
    public static final String GROUP_OTHER = "rider_group_other";
    public static final String GROUP_SOCKET = "rider_group_socket";
    public static final String GROUP_DOWNLOAD = "rider_group_download";
    public static final String CHANNEL_WAYBILL = "rider_channel_new_waybill";
    public static final String CHANNEL_OTHER = "rider_channel_other";
    public static final String CHANNEL_SOCKET = "rider_channel_socket";
    public static final String CHANNEL_DOWNLOAD_COMPLETE = "rider_channel_download_complete";
    public static final String CHANNEL_DOWNLOAD_ERROR = "rider_channel_download_error";
}
