/*
 * Holds the basic profile of the logged-in user: the service phone at the top level, and in
 * UserBean the names, phone, avatar and a set of 0/1 flags for verification, sex, passwords and
 * alerts. AppUtil.getUserBean reads it back through PreferencesHelper.getObject, which parses
 * stored JSON by field name. Renaming a field therefore makes previously saved values read as
 * defaults (null or 0).
 */
package cn.sellerex.angel.rider.ui.bean;

import java.io.Serializable;

/**
 * Basic user info (user_info/basic.json). Stored whole under the preference "user_info", so it and
 * its inner bean are Serializable.
 */
public class UserInfoBean implements Serializable {

    /**
     * 客服电话
     */
    private String companyTel;
    /**
     * Null when the stored or received data has no user object, so callers that read profile
     * fields need to check it.
     */
    private UserBean user;

    public String getCompanyTel() {
        return companyTel;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {

        private String nickName;
        private String realName;
        private String telephone;
        private String headPortrait;
        /**
         * 0 未认证, 1 已认证, 2 审核中
         */
        private int isRealName;
        /**
         * 0 女, 1 男
         */
        private int sex;
        /**
         * 1 已设置登录密码 / 支付密码, 0 未设置
         */
        private int password;
        /**
         * Uses the same coding as password: 1 set, 0 not set. It is the only field with a setter,
         * so the flag can be changed locally and the bean saved again with
         * PreferencesHelper.putObject without fetching the profile.
         */
        private int payPassword;
        /**
         * 新消息震动、声音开关, 0 关
         */
        private int shake;
        /**
         * Uses the same coding as shake: 0 means off.
         */
        private int sound;

        public String getNickName() {
            return nickName;
        }

        public String getRealName() {
            return realName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getIsRealName() {
            return isRealName;
        }

        public int getSex() {
            return sex;
        }

        public int getPassword() {
            return password;
        }

        public int getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(int payPassword) {
            this.payPassword = payPassword;
        }

        public int getShake() {
            return shake;
        }

        public int getSound() {
            return sound;
        }
    }
}
