/*
 * Vehicle list answer. Each vehicle carries an id, an integer type code and a brand, read through
 * getters only.
 */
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

    /**
     * One vehicle the rider can choose when starting work.
     */
    public static class VehicleListBean {

        private String vehicle_id;
        private int vehicle_type;
        private String vehicle_brand;

        public String getVehicle_id() {
            return vehicle_id;
        }

        public int getVehicle_type() {
            return vehicle_type;
        }

        public String getVehicle_brand() {
            return vehicle_brand;
        }
    }
}
