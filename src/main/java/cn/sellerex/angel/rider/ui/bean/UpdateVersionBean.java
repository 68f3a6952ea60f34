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

    public void setResult(String result) {
        this.result = result;
    }

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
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

        public int getVersionEdition() {
            return versionEdition;
        }

        public void setVersionEdition(int versionEdition) {
            this.versionEdition = versionEdition;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionPath() {
            return versionPath;
        }

        public void setVersionPath(String versionPath) {
            this.versionPath = versionPath;
        }
    }
}
