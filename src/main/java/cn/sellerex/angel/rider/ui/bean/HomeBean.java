/*
 * Parses a JSON string with Gson into a HomeBean whose home_detail member is a nested
 * HomeDetailBean, and exposes both through plain getters and setters. Gson matches JSON keys to
 * field names exactly as written, so keys such as home_detail and trust_point must use the same
 * snake case. HomeDetailBean has its own objectFromData, so a detail object can also be parsed
 * without the outer wrapper.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

public class HomeBean {

    private String result;
    private HomeDetailBean home_detail;

    /**
     * Builds a new Gson instance on each call; null input gives null, malformed JSON raises
     * JsonSyntaxException, and keys absent from the JSON leave fields at their defaults, such as
     * null for home_detail.
     */
    public static HomeBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeBean.class);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public HomeDetailBean getHome_detail() {
        return home_detail;
    }

    public void setHome_detail(HomeDetailBean home_detail) {
        this.home_detail = home_detail;
    }

    public static class HomeDetailBean {

        /**
         * The totals trust_point, total_reward and total_count are Strings, so any arithmetic on
         * them needs parsing by the caller first.
         */
        private String trust_point;
        private String total_reward;
        private String total_count;
        private String current_vehicle;
        private int angel_status;
        /**
         * Booleans default to false when the key is absent, so an unset flag reads the same as an
         * explicit false.
         */
        private boolean angel_vehicle;
        private int identity_status;
        private int corporation_id;
        private boolean corporation_staff;
        private boolean special_angel;
        private boolean pay_password;

        /**
         * Parses a detail object directly, for input that is the detail JSON itself rather than
         * one wrapped under home_detail.
         */
        public static HomeDetailBean objectFromData(String str) {

            return new Gson().fromJson(str, HomeDetailBean.class);
        }

        public String getTotal_reward() {
            return total_reward;
        }

        public void setTotal_reward(String total_reward) {
            this.total_reward = total_reward;
        }

        public int getCorporation_id() {
            return corporation_id;
        }

        public void setCorporation_id(int corporation_id) {
            this.corporation_id = corporation_id;
        }

        public boolean isAngel_vehicle() {
            return angel_vehicle;
        }

        public void setAngel_vehicle(boolean angel_vehicle) {
            this.angel_vehicle = angel_vehicle;
        }

        public int getIdentity_status() {
            return identity_status;
        }

        public void setIdentity_status(int identity_status) {
            this.identity_status = identity_status;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getTrust_point() {
            return trust_point;
        }

        public void setTrust_point(String trust_point) {
            this.trust_point = trust_point;
        }

        public boolean isCorporation_staff() {
            return corporation_staff;
        }

        public void setCorporation_staff(boolean corporation_staff) {
            this.corporation_staff = corporation_staff;
        }

        public boolean isSpecial_angel() {
            return special_angel;
        }

        public void setSpecial_angel(boolean special_angel) {
            this.special_angel = special_angel;
        }

        public int getAngel_status() {
            return angel_status;
        }

        public void setAngel_status(int angel_status) {
            this.angel_status = angel_status;
        }

        public String getCurrent_vehicle() {
            return current_vehicle;
        }

        public void setCurrent_vehicle(String current_vehicle) {
            this.current_vehicle = current_vehicle;
        }

        public boolean isPay_password() {
            return pay_password;
        }

        public void setPay_password(boolean pay_password) {
            this.pay_password = pay_password;
        }
    }
}
