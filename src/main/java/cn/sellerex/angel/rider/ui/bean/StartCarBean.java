package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

/**
 * The rider's approved vehicles, offered when starting work.
 */
public class StartCarBean {

    private List<VehicleListBean> vehicle_list;

    public List<VehicleListBean> getVehicle_list() {
        return vehicle_list;
    }

    public void setVehicle_list(List<VehicleListBean> vehicle_list) {
        this.vehicle_list = vehicle_list;
    }

    public static class VehicleListBean {

        private String vehicle_id;
        private int vehicle_type;
        private String vehicle_brand;
        private String vehicle_model;

        public String getVehicle_id() {
            return vehicle_id;
        }

        public void setVehicle_id(String vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public int getVehicle_type() {
            return vehicle_type;
        }

        public void setVehicle_type(int vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        public String getVehicle_brand() {
            return vehicle_brand;
        }

        public void setVehicle_brand(String vehicle_brand) {
            this.vehicle_brand = vehicle_brand;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }

        public void setVehicle_model(String vehicle_model) {
            this.vehicle_model = vehicle_model;
        }
    }
}
