/*
 * Holds the reply to a check for the latest Android release: a result string and an AppVersionBean
 * with the number to compare, the display name and the download location. A newer release is found
 * by comparing versionEdition with AppUtil.getVersionCode.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * Latest Android release. appVersion is null when there is none.
 */
public class UpdateVersionBean {

    private String result;
    private AppVersionBean appVersion;

    public String getResult() {
        return result;
    }

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public static class AppVersionBean {

        /**
         * 版本号, compared with the local versionCode
         */
        private int versionEdition;
        /**
         * 版本名称, e.g. "1.5.5"
         */
        private String versionCode;
        /**
         * apk 下载地址
         */
        private String versionPath;

        /**
         * Returns the integer build number, not the name. For example, 16 from the server against
         * a local 15 means an update is available.
         */
        public int getVersionEdition() {
            return versionEdition;
        }

        /**
         * Despite its name, this returns the display name text, not the number used for
         * comparison.
         */
        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionPath() {
            return versionPath;
        }
    }
}
