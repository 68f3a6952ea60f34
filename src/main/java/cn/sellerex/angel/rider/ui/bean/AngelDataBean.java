/*
 * Models a response holding a result string and a nested info record, and offers two static
 * helpers that turn a JSON string into that info record with Gson. Gson matches JSON keys to field
 * names by default and no field carries an annotation, so keys must be spelled exactly like fields
 * such as angel_deposit or identity_status. Unknown keys are skipped and absent ones leave Java
 * defaults.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

public class AngelDataBean {

    private String result;
    private AngelInfoBean angel_info;

    /**
     * Parses str straight into AngelInfoBean, the same as the nested helper, so the input must be
     * the info object's own JSON rather than one wrapping result and angel_info; a null str yields
     * null and malformed JSON throws JsonSyntaxException.
     */
    public static AngelInfoBean objectFromData(String str) {
        return new Gson().fromJson(str, AngelInfoBean.class);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public AngelInfoBean getAngel_info() {
        return angel_info;
    }

    public void setAngel_info(AngelInfoBean angel_info) {
        this.angel_info = angel_info;
    }

    public static class AngelInfoBean {

        private boolean password;
        private double angel_deposit;
        private String head_portrait;
        private int driving_status;
        private int trust_point;
        private String identity_name;
        private String nick_name;
        private int identity_status;

        /**
         * Builds a new Gson on every call, so each parse is independent and no state is kept
         * between calls.
         */
        public static AngelInfoBean objectFromData(String str) {
            return new Gson().fromJson(str, AngelInfoBean.class);
        }

        public int getIdentity_status() {
            return identity_status;
        }

        public void setIdentity_status(int identity_status) {
            this.identity_status = identity_status;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }


        public String getIdentity_name() {
            return identity_name;
        }

        public void setIdentity_name(String identity_name) {
            this.identity_name = identity_name;
        }

        public int getTrust_point() {
            return trust_point;
        }

        public void setTrust_point(int trust_point) {
            this.trust_point = trust_point;
        }

        public int getDriving_status() {
            return driving_status;
        }

        public void setDriving_status(int driving_status) {
            this.driving_status = driving_status;
        }

        public double getAngel_deposit() {
            return angel_deposit;
        }

        public void setAngel_deposit(double angel_deposit) {
            this.angel_deposit = angel_deposit;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public boolean isPassword() {
            return password;
        }

        public void setPassword(boolean password) {
            this.password = password;
        }
    }
}
