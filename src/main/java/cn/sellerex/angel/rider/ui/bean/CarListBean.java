/*
 * Parses one page of a vehicle list. objectFromData gives the JSON to Gson, which fills the paging
 * counters and turns the "vehicle_list" array into VehicleListBean objects, one per array element
 * in the same order. The counters are copied as received; nothing here computes or checks pages.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

import java.util.List;

public class CarListBean {

    private String result;
    /**
     * total_count, pre_page and next_page are whole numbers read as sent, and each is 0 when
     * absent.
     */
    private int total_count;
    private int pre_page;
    private int next_page;
    /**
     * This is null when the JSON has no vehicle_list key but an empty list for "vehicle_list": [],
     * so callers must handle both cases before iterating.
     */
    private List<VehicleListBean> vehicle_list;


    public static CarListBean objectFromData(String str) {

        return new Gson().fromJson(str, CarListBean.class);
    }

    public int getNext_page() {
        return next_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getPre_page() {
        return pre_page;
    }

    public void setPre_page(int pre_page) {
        this.pre_page = pre_page;
    }

    public List<VehicleListBean> getVehicle_list() {
        return vehicle_list;
    }

    public void setVehicle_list(List<VehicleListBean> vehicle_list) {
        this.vehicle_list = vehicle_list;
    }

    public static class VehicleListBean {
        private int audit_status;
        private String vehicle_attribute;
        private String owner_name;
        private int vehicle_type;
        /**
         * Kept as a String, so a numeric id in the JSON, such as 42, arrives as the text "42".
         */
        private String vehicle_id;

        public String getVehicle_attribute() {
            return vehicle_attribute;
        }

        public void setVehicle_attribute(String vehicle_attribute) {
            this.vehicle_attribute = vehicle_attribute;
        }

        public static VehicleListBean objectFromData(String str) {

            return new Gson().fromJson(str, VehicleListBean.class);
        }
        /**
         * Gson reads fields by name, so fields declared between methods are still filled; their
         * place in the class does not affect parsing.
         */
        private String vehicle_brand;
        /**
         * An int, so a fractional weight in any element makes parsing of the whole list fail, not
         * just that element.
         */
        private int carrying_weight;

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
        private String vehicle_model;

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

        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public void setVehicle_id(String vehicle_id) {
            this.vehicle_id = vehicle_id;
        }
    }
}
