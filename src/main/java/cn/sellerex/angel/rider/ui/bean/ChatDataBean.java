/*
 * One class serves two payloads: the type 10 frame reads data.key, and the type 100 frame's
 * decrypted text fills DataBean.message. Each MessageBean is also used as a row of the chat
 * screen. uid and status are set locally, so a row can track its own send state after the frame is
 * parsed.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.ArrayList;

/**
 * data of the type 10 frame (the session key), and, as DataBean alone, the decrypted data of a
 * type 100 frame (the new messages). MessageBean is also the row of the chat screen, where uid and
 * status are filled locally.
 */
public class ChatDataBean {

    /**
     * Wrapper level, so the type 10 frame is parsed into the whole ChatDataBean while a type 100
     * payload is parsed into DataBean alone.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Session key carried by the type 10 frame.
         */
        private String key;
        /**
         * New messages of a type 100 frame, in the order the list arrives.
         */
        private ArrayList<MessageBean> message;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public ArrayList<MessageBean> getMessage() {
            return message;
        }

        public void setMessage(ArrayList<MessageBean> message) {
            this.message = message;
        }

        public static class MessageBean {

            /**
             * Matches ChatMsgBean.mid on the sending side and ChatSendSuccess.data.mid in the
             * answer; this is how a sent row finds its acknowledgement.
             */
            private String mid;
            /**
             * yyyy-MM-dd HH:mm:ss
             */
            private String date;
            private String text;
            /**
             * 发送者
             */
            private UserBean user;
            /**
             * 发送者 id, set locally
             */
            private long uid;
            /**
             * 0 发送中, 1 已送达, 2 被对方拒收, 3 已拒收对方, 4 发送失败
             */
            private int status;

            /**
             * The getters and setters below map fields one to one and contain no logic.
             */
            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Sender details as they arrive in the frame; its id is separate from the uid set
             * locally on the row.
             */
            public static class UserBean {

                private long id;
                private String nick_name;
                private String profile_image;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public String getProfile_image() {
                    return profile_image;
                }

                public void setProfile_image(String profile_image) {
                    this.profile_image = profile_image;
                }
            }
        }
    }
}
