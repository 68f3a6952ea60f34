/*
 * Models a vehicle-information response made of one result string and five nested records, each an
 * object under its own snake_case key. CarInfoBean.objectFromData parses the whole document with
 * Gson, which builds each nested bean from the object under the key that matches the field name;
 * each nested class also has its own objectFromData for parsing that object alone. A nested record
 * whose key is absent or null stays null, so callers must check getDriving_licence() and the other
 * nested getters before reading from them. Every status number and picture string passes through
 * unchanged.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

public class CarInfoBean {

    private String result;
    /**
     * Field names are the JSON keys. Renaming any field here or in the nested classes makes that
     * value stay unfilled instead of raising an error.
     */
    private DrivingLicenceBean driving_licence;
    private RunningLicenceBean running_licence;
    private TransportLicenceBean transport_licence;
    private VehicleDetailBean vehicle_detail;
    private QualificationLicenceBean qualification_licence;

    public static CarInfoBean objectFromData(String str) {

        // A fresh Gson is built on each call, so nothing is cached between calls. Malformed JSON
        // throws JsonSyntaxException, and so does a JSON value of the wrong kind for a field, such
        // as text for an int.
        return new Gson().fromJson(str, CarInfoBean.class);
    }

    public static class QualificationLicenceBean {

        /**
         * A missing qualification_status key leaves 0, which cannot be told apart from an explicit
         * 0 in the response.
         */
        private int qualification_status;
        private String qualification_pic;
        private String qualification_id;

        public static QualificationLicenceBean objectFromData(String str) {

            return new Gson().fromJson(str, QualificationLicenceBean.class);
        }

        public int getQualification_status() {
            return qualification_status;
        }

        public void setQualification_status(int qualification_status) {
            this.qualification_status = qualification_status;
        }

        public String getQualification_pic() {
            return qualification_pic;
        }

        public void setQualification_pic(String qualification_pic) {
            this.qualification_pic = qualification_pic;
        }

        public String getQualification_id() {
            return qualification_id;
        }

        public void setQualification_id(String qualification_id) {
            this.qualification_id = qualification_id;
        }
    }

    public static class VehicleDetailBean {
        private String bi_pic;
        private String refrigerator_pic;
        /**
         * The JSON key must be exactly "temperature_controllerpic", matching the field name as
         * written.
         */
        private String temperature_controllerpic;
        private String audit_fail_reason;
        private String vehicle_brand;
        /**
         * Parsed as an int, so a fractional weight such as 1.5 makes the whole parse fail.
         */
        private int carrying_weight;
        private String owner_name;
        private String vehicle_model;
        /**
         * vehicle_type, vehicle_platform and audit_status are stored as received. No set of
         * allowed values is checked here, and an absent key gives 0.
         */
        private int vehicle_type;
        private int vehicle_platform;
        private int audit_status;
        /**
         * Held as an int here, while CarListBean.VehicleListBean keeps vehicle_id as a String. An
         * id that is not a whole number therefore parses in the list but fails here.
         */
        private int vehicle_id;
        private String owner_tel;

        public static VehicleDetailBean objectFromData(String str) {

            return new Gson().fromJson(str, VehicleDetailBean.class);
        }

        public String getBi_pic() {
            return bi_pic;
        }

        public void setBi_pic(String bi_pic) {
            this.bi_pic = bi_pic;
        }

        public String getRefrigerator_pic() {
            return refrigerator_pic;
        }

        public void setRefrigerator_pic(String refrigerator_pic) {
            this.refrigerator_pic = refrigerator_pic;
        }

        public String getTemperature_controllerpic() {
            return temperature_controllerpic;
        }

        public void setTemperature_controllerpic(String temperature_controllerpic) {
            this.temperature_controllerpic = temperature_controllerpic;
        }

        public String getAudit_fail_reason() {
            return audit_fail_reason;
        }

        public void setAudit_fail_reason(String audit_fail_reason) {
            this.audit_fail_reason = audit_fail_reason;
        }

        public String getVehicle_brand() {
            return vehicle_brand;
        }

        public void setVehicle_brand(String vehicle_brand) {
            this.vehicle_brand = vehicle_brand;
        }

        public int getCarrying_weight() {
            return carrying_weight;
        }

        public void setCarrying_weight(int carrying_weight) {
            this.carrying_weight = carrying_weight;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }

        public void setVehicle_model(String vehicle_model) {
            this.vehicle_model = vehicle_model;
        }

        public int getVehicle_type() {
            return vehicle_type;
        }

        public void setVehicle_type(int vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        public int getVehicle_platform() {
            return vehicle_platform;
        }

        public void setVehicle_platform(int vehicle_platform) {
            this.vehicle_platform = vehicle_platform;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public int getVehicle_id() {
            return vehicle_id;
        }

        public void setVehicle_id(int vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public String getOwner_tel() {
            return owner_tel;
        }

        public void setOwner_tel(String owner_tel) {
            this.owner_tel = owner_tel;
        }
    }

    public static class TransportLicenceBean {
        private String transport_yearcheckpic;
        private int transport_status;
        private String transport_pic;
        private String transport_id;

        public static TransportLicenceBean objectFromData(String str) {

            // Parses a transport licence object on its own. For example, {"transport_status": 1,
            // "transport_id": "X"} gives getTransport_status() == 1 and getTransport_pic() ==
            // null.
            return new Gson().fromJson(str, TransportLicenceBean.class);
        }

        public String getTransport_yearcheckpic() {
            return transport_yearcheckpic;
        }

        public void setTransport_yearcheckpic(String transport_yearcheckpic) {
            this.transport_yearcheckpic = transport_yearcheckpic;
        }

        public int getTransport_status() {
            return transport_status;
        }

        public void setTransport_status(int transport_status) {
            this.transport_status = transport_status;
        }

        public String getTransport_pic() {
            return transport_pic;
        }

        public void setTransport_pic(String transport_pic) {
            this.transport_pic = transport_pic;
        }

        public String getTransport_id() {
            return transport_id;
        }

        public void setTransport_id(String transport_id) {
            this.transport_id = transport_id;
        }
    }

    public static class RunningLicenceBean {

        /**
         * running_status is an int, so the same whole-number rule applies; the four string fields
         * become null when absent.
         */
        private int running_status;
        private String running_front;
        private String running_inside;
        private String running_code;
        private String running_id;

        public static RunningLicenceBean objectFromData(String str) {

            return new Gson().fromJson(str, RunningLicenceBean.class);
        }

        public int getRunning_status() {
            return running_status;
        }

        public void setRunning_status(int running_status) {
            this.running_status = running_status;
        }

        public String getRunning_front() {
            return running_front;
        }

        public void setRunning_front(String running_front) {
            this.running_front = running_front;
        }

        public String getRunning_inside() {
            return running_inside;
        }

        public void setRunning_inside(String running_inside) {
            this.running_inside = running_inside;
        }

        public String getRunning_code() {
            return running_code;
        }

        public void setRunning_code(String running_code) {
            this.running_code = running_code;
        }

        public String getRunning_id() {
            return running_id;
        }

        public void setRunning_id(String running_id) {
            this.running_id = running_id;
        }
    }

    public static class DrivingLicenceBean {

        /**
         * This DrivingLicenceBean has status and id fields as well as the two pictures. It is a
         * different type from DrivingInfoBean.DrivingLicenceBean even though the two share a name,
         * so an instance of one cannot be passed where the other is expected.
         */
        private int driving_status;
        private String driving_front;
        private String driving_inside;
        private String driving_id;

        public static DrivingLicenceBean objectFromData(String str) {

            // Parses a bare driving-licence object the same way the outer objectFromData parses a
            // full response. For example, {"driving_front": "a.jpg"} gives getDriving_status() ==
            // 0 and getDriving_id() == null.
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

        public int getDriving_status() {
            return driving_status;
        }

        public void setDriving_status(int driving_status) {
            this.driving_status = driving_status;
        }

        public String getDriving_id() {
            return driving_id;
        }

        public void setDriving_id(String driving_id) {
            this.driving_id = driving_id;
        }
    }

    /**
     * result is kept as raw text and none of its values is checked here, so any test on it is left
     * to the caller.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DrivingLicenceBean getDriving_licence() {
        return driving_licence;
    }

    /**
     * The setters store the given reference itself, so later changes made through that nested
     * object are also seen through this bean.
     */
    public void setDriving_licence(DrivingLicenceBean driving_licence) {
        this.driving_licence = driving_licence;
    }

    public RunningLicenceBean getRunning_licence() {
        return running_licence;
    }

    public void setRunning_licence(RunningLicenceBean running_licence) {
        this.running_licence = running_licence;
    }

    public TransportLicenceBean getTransport_licence() {
        return transport_licence;
    }

    public void setTransport_licence(TransportLicenceBean transport_licence) {
        this.transport_licence = transport_licence;
    }

    public VehicleDetailBean getVehicle_detail() {
        return vehicle_detail;
    }

    public void setVehicle_detail(VehicleDetailBean vehicle_detail) {
        this.vehicle_detail = vehicle_detail;
    }

    public QualificationLicenceBean getQualification_licence() {
        return qualification_licence;
    }

    public void setQualification_licence(QualificationLicenceBean qualification_licence) {
        this.qualification_licence = qualification_licence;
    }
}
