/*
 * Three message kinds share NumBean: express, notice and order. Each carries its unread count, the
 * date of its newest message and that message's text, all read-only.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * Unread counts per message kind, each with the date and text of its newest message.
 */
public class NewsNumBean {

    private NumBean express;
    private NumBean notice;
    private NumBean order;

    public NumBean getExpress() {
        return express;
    }

    public NumBean getNotice() {
        return notice;
    }

    public NumBean getOrder() {
        return order;
    }

    public static class NumBean {

        /**
         * Unread count for this kind of message.
         */
        private int count;
        private String date;
        /**
         * 最新一条消息内容 (html)
         */
        private String contentAndroid;

        public int getCount() {
            return count;
        }

        public String getDate() {
            return date;
        }

        public String getContentAndroid() {
            return contentAndroid;
        }
    }
}
