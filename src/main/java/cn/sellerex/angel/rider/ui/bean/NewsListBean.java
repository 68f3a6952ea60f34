/*
 * Parses a paged message list with Gson into a NewsListBean holding a result string, prePage,
 * nextPage, count and a messages list of MessagesBean entries. The top-level field names are
 * camelCase while the message fields are snake case, and Gson matches each to its JSON key exactly
 * as spelled. MessagesBean has its own objectFromData for parsing a single message. Accessors only
 * read or assign fields.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

import java.util.List;

public class NewsListBean {

    private String result;
    private int prePage;
    private int nextPage;
    private int count;
    /**
     * Null, not empty, when the payload has no messages key; stored and returned by reference.
     */
    private List<MessagesBean> messages;

    /**
     * Builds a new Gson per call; null input returns null, malformed JSON throws
     * JsonSyntaxException, and count is not checked against the list size.
     */
    public static NewsListBean objectFromData(String str) {

        return new Gson().fromJson(str, NewsListBean.class);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getPrePage() {
        return prePage;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
    }

    public static class MessagesBean {

        private String message_id;
        /**
         * message_type and message_format are raw int codes stored unchanged; no set of allowed
         * values is enforced here.
         */
        private int message_type;
        private int message_format;
        private String message_pic;
        /**
         * message_pic and message_pic_img are independent strings; neither is built from the
         * other.
         */
        private String message_pic_img;
        private String message_abstract;
        /**
         * Dates are kept as strings exactly as received, with no parsing or time zone handling.
         */
        private String message_date;
        private String message_link;
        private String message_parameter;
        private String message_user_id;
        private String message_platform;
        /**
         * An int that defaults to 0 when the key is absent, while message_read_time then stays
         * null.
         */
        private int message_read;
        private String message_read_time;
        private String message_title;

        /**
         * Parses one message object directly, with the same null and error behavior as
         * NewsListBean.objectFromData.
         */
        public static MessagesBean objectFromData(String str) {

            return new Gson().fromJson(str, MessagesBean.class);
        }

        public String getMessage_pic_img() {
            return message_pic_img;
        }

        public void setMessage_pic_img(String message_pic_img) {
            this.message_pic_img = message_pic_img;
        }

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public int getMessage_format() {
            return message_format;
        }

        public void setMessage_format(int message_format) {
            this.message_format = message_format;
        }

        public String getMessage_pic() {
            return message_pic;
        }

        public void setMessage_pic(String message_pic) {
            this.message_pic = message_pic;
        }

        public String getMessage_abstract() {
            return message_abstract;
        }

        public void setMessage_abstract(String message_abstract) {
            this.message_abstract = message_abstract;
        }

        public String getMessage_date() {
            return message_date;
        }

        public void setMessage_date(String message_date) {
            this.message_date = message_date;
        }

        public String getMessage_link() {
            return message_link;
        }

        public void setMessage_link(String message_link) {
            this.message_link = message_link;
        }

        public String getMessage_parameter() {
            return message_parameter;
        }

        public void setMessage_parameter(String message_parameter) {
            this.message_parameter = message_parameter;
        }

        public String getMessage_user_id() {
            return message_user_id;
        }

        public void setMessage_user_id(String message_user_id) {
            this.message_user_id = message_user_id;
        }

        public String getMessage_platform() {
            return message_platform;
        }

        public void setMessage_platform(String message_platform) {
            this.message_platform = message_platform;
        }

        public int getMessage_read() {
            return message_read;
        }

        /**
         * Stores any int without a range check.
         */
        public void setMessage_read(int message_read) {
            this.message_read = message_read;
        }

        public String getMessage_read_time() {
            return message_read_time;
        }

        public void setMessage_read_time(String message_read_time) {
            this.message_read_time = message_read_time;
        }

        public String getMessage_title() {
            return message_title;
        }

        /**
         * Like the other setters, it assigns without trimming or null checks.
         */
        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }
    }
}
