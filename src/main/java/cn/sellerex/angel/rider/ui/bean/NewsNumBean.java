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

    public void setExpress(NumBean express) {
        this.express = express;
    }

    public NumBean getNotice() {
        return notice;
    }

    public void setNotice(NumBean notice) {
        this.notice = notice;
    }

    public NumBean getOrder() {
        return order;
    }

    public void setOrder(NumBean order) {
        this.order = order;
    }

    public static class NumBean {

        private int count;
        private String date;
        /**
         * 最新一条消息内容 (html)
         */
        private String contentAndroid;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getContentAndroid() {
            return contentAndroid;
        }

        public void setContentAndroid(String contentAndroid) {
            this.contentAndroid = contentAndroid;
        }
    }
}
