/*
 * Parses a response that carries only the two driving-licence picture strings. objectFromData
 * hands the JSON to Gson, which fills result and builds the nested bean from the "driving_licence"
 * object; the nested bean stays null when that key is absent.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

public class DrivingInfoBean {

    private String result;
    private DrivingLicenceBean driving_licence;

    public static DrivingInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, DrivingInfoBean.class);
    }

    public static class DrivingLicenceBean {

        private String driving_front;
        /**
         * Gson skips any other key in the driving_licence object, such as a status, because no
         * field matches it.
         */
        private String driving_inside;

        public static DrivingLicenceBean objectFromData(String str) {

            return new Gson().fromJson(str, DrivingLicenceBean.class);
        }

        public String getDriving_front() {
            return driving_front;
        }

        public void setDriving_front(String driving_front) {
            this.driving_front = driving_front;
        }

        public String getDriving_inside() {
            return driving_inside;
        }

        public void setDriving_inside(String driving_inside) {
            this.driving_inside = driving_inside;
        }
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DrivingLicenceBean getDriving_licence() {
        return driving_licence;
    }

    public void setDriving_licence(DrivingLicenceBean driving_licence) {
        this.driving_licence = driving_licence;
    }
}
