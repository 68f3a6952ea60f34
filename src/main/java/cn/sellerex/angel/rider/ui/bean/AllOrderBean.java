/*
 * Carries an order list and a separate unfinished count as plain mutable data, with one nested
 * record type holding every per-order value. Both classes implement Serializable, so a whole
 * AllOrderBean and its list can go through Java serialization as long as the List instance is
 * itself serializable, as ArrayList is. Nothing here computes or checks anything: getters return
 * fields as stored and setters overwrite them. A bean made with the implicit constructor therefore
 * starts with null strings and list, zero numbers and false until a setter or reflective mapper
 * fills it.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and bytes written under the old shape then fail to deserialize
 * with InvalidClassException.
 */
public class AllOrderBean implements Serializable {

    /**
     * Stored apart from orderList: nothing here keeps it equal to orderList.size() or to any count
     * of entries, so a value of 3 may sit beside a list of 10 entries.
     */
    private int unfinished_count;
    /**
     * Null until set, not an empty list, so callers iterating it need a null check first.
     */
    private List<OrderListBean> orderList;

    public int getUnfinished_count() {
        return unfinished_count;
    }

    public void setUnfinished_count(int unfinished_count) {
        this.unfinished_count = unfinished_count;
    }

    /**
     * Returns the stored reference rather than a copy, so adding or removing entries through the
     * result changes this bean's list.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * through getOrderList.
     */
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Also Serializable because serializing the outer bean walks into every list element; a
     * non-serializable element would make writing fail with NotSerializableException. It declares
     * no serialVersionUID either, so its field set is part of its serialized identity.
     */
    public static class OrderListBean implements Serializable {

        /**
         * Times here, including the later demand_time and advice_time, are raw strings; comparing
         * them as strings matches time order only for fixed-width formats such as yyyy-MM-dd
         * HH:mm, otherwise they need parsing.
         */
        private String book_time;
        /**
         * Primitive boolean, so an absent value reads as false with no separate unknown state.
         */
        private boolean order_book;
        /**
         * Weights, reward and distances are doubles: summing values such as 0.1 and 0.2 yields
         * 0.30000000000000004, so totals shown to users may need rounding or BigDecimal.
         */
        private double order_weight;
        private double reward;
        private double transmit_distance;
        private double distance;
        private String send_address;
        /**
         * Cubage is an int, as are package_cubage and order_volume further down, so fractional
         * volumes cannot be held; assigning from a double needs an explicit cast that drops the
         * fraction, turning 2.9 into 2.
         */
        private int goods_cubage;
        /**
         * Phone numbers are strings here, so leading zeros and plus signs survive unchanged.
         */
        private String user_tel;
        private String user_name;
        /**
         * urgency_level, user_gender, user_identity, goods_type and order_type are bare int codes;
         * this class attaches no meaning or range to them, and the default 0 cannot be told apart
         * from an explicit 0.
         */
        private int urgency_level;
        private String receive_province;
        private int user_gender;
        private String order_time;
        private String send_city;
        /**
         * user_id is an int, so an id above 2147483647 does not fit in this field.
         */
        private int user_id;
        private String send_province;
        private int user_identity;
        /**
         * trust_point is a String in this record, whereas AngelDataBean.AngelInfoBean stores a
         * field of the same name as int, so code moving the value between the two must convert it.
         */
        private String trust_point;
        private int goods_type;
        private int order_type;
        private String order_no;
        private String receive_city;
        private String receive_address;
        private double goods_weight;
        /**
         * Portrait and logo come in pairs, head_portrait with head_portrait_img and shop_logo with
         * shop_logo_img; each is stored independently and neither is derived from the other.
         */
        private String head_portrait;
        private String head_portrait_img;
        private String station_name;
        private String station_tel;
        private String end_address;//收货地址
        private String start_address;//接货地址
        /**
         * The start_/end_, send_/receive_, user_ and shop_ groups each hold their own values; no
         * setter copies one group into another, so a caller that fills only one group leaves the
         * rest null.
         */
        private String end_city;
        private String start_city;
        private double package_weight;

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public int getPackage_cubage() {
            return package_cubage;
        }

        public void setPackage_cubage(int package_cubage) {
            this.package_cubage = package_cubage;
        }


        /**
         * Several fields are declared after their accessors; Java field lookup does not depend on
         * declaration order, so this layout has no runtime effect.
         */
        private int package_cubage;

        public String getDemand_time() {
            return demand_time;
        }

        public void setDemand_time(String demand_time) {
            this.demand_time = demand_time;
        }

        private String demand_time;


        public String getEnd_county() {
            return end_county;
        }

        public void setEnd_county(String end_county) {
            this.end_county = end_county;
        }

        private String end_county;
        /**
         * package_id is text while package_count and order_count are separate ints; nothing here
         * links or checks them against each other.
         */
        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        private String package_id;
        public int getPackage_count() {
            return package_count;
        }

        public void setPackage_count(int package_count) {
            this.package_count = package_count;
        }

        private int package_count;
        public String getStart_county() {
            return start_county;
        }

        public void setStart_county(String start_county) {
            this.start_county = start_county;
        }

        private String start_county;
        public String getStart_address() {
            return start_address;
        }

        public void setStart_address(String start_address) {
            this.start_address = start_address;
        }

        public double getPackage_weight() {
            return package_weight;
        }

        public void setPackage_weight(double package_weight) {
            this.package_weight = package_weight;
        }

        public String getStart_city() {
            return start_city;
        }

        public void setStart_city(String start_city) {
            this.start_city = start_city;
        }

        public String getEnd_address() {
            return end_address;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        public String getEnd_city() {
            return end_city;
        }

        public void setEnd_city(String end_city) {
            this.end_city = end_city;
        }

        public String getStation_tel() {
            return station_tel;
        }

        public void setStation_tel(String station_tel) {
            this.station_tel = station_tel;
        }

        public String getShop_province() {
            return shop_province;
        }

        public void setShop_province(String shop_province) {
            this.shop_province = shop_province;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public void setShop_tel(String shop_tel) {
            this.shop_tel = shop_tel;
        }

        public String getUser_province() {
            return user_province;
        }

        public void setUser_province(String user_province) {
            this.user_province = user_province;
        }

        public int getOrder_volume() {
            return order_volume;
        }

        public void setOrder_volume(int order_volume) {
            this.order_volume = order_volume;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public String getAdvice_time() {
            return advice_time;
        }

        public void setAdvice_time(String advice_time) {
            this.advice_time = advice_time;
        }

        public String getShop_city() {
            return shop_city;
        }

        public void setShop_city(String shop_city) {
            this.shop_city = shop_city;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getUser_city() {
            return user_city;
        }

        public void setUser_city(String user_city) {
            this.user_city = user_city;
        }

        private String advice_time;
        private String shop_city;
        private String user_address;
        private String user_city;

        private String shop_logo;
        private String shop_logo_img;
        private String shop_name;
        private String shop_address;
        private String shop_province;
        private String shop_tel;
        private String user_province;

        private int order_count;
        private int order_volume;

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_logo_img() {
            return shop_logo_img;
        }

        public void setShop_logo_img(String shop_logo_img) {
            this.shop_logo_img = shop_logo_img;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public String getBook_time() {
            return book_time;
        }

        public void setBook_time(String book_time) {
            this.book_time = book_time;
        }

        /**
         * Boolean accessor uses the is prefix, which JavaBeans-based tools map back to the
         * property name order_book.
         */
        public boolean isOrder_book() {
            return order_book;
        }

        public void setOrder_book(boolean order_book) {
            this.order_book = order_book;
        }

        public double getOrder_weight() {
            return order_weight;
        }

        public void setOrder_weight(double order_weight) {
            this.order_weight = order_weight;
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        public double getTransmit_distance() {
            return transmit_distance;
        }

        public void setTransmit_distance(double transmit_distance) {
            this.transmit_distance = transmit_distance;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getSend_address() {
            return send_address;
        }

        public void setSend_address(String send_address) {
            this.send_address = send_address;
        }

        public int getGoods_cubage() {
            return goods_cubage;
        }

        public void setGoods_cubage(int goods_cubage) {
            this.goods_cubage = goods_cubage;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getUrgency_level() {
            return urgency_level;
        }

        public void setUrgency_level(int urgency_level) {
            this.urgency_level = urgency_level;
        }

        public String getReceive_province() {
            return receive_province;
        }

        public void setReceive_province(String receive_province) {
            this.receive_province = receive_province;
        }

        public int getUser_gender() {
            return user_gender;
        }

        public void setUser_gender(int user_gender) {
            this.user_gender = user_gender;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getSend_city() {
            return send_city;
        }

        public void setSend_city(String send_city) {
            this.send_city = send_city;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getSend_province() {
            return send_province;
        }

        public void setSend_province(String send_province) {
            this.send_province = send_province;
        }

        public int getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(int user_identity) {
            this.user_identity = user_identity;
        }

        public String getTrust_point() {
            return trust_point;
        }

        public void setTrust_point(String trust_point) {
            this.trust_point = trust_point;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getReceive_city() {
            return receive_city;
        }

        public void setReceive_city(String receive_city) {
            this.receive_city = receive_city;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(String receive_address) {
            this.receive_address = receive_address;
        }

        public double getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(double goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getHead_portrait_img() {
            return head_portrait_img;
        }

        public void setHead_portrait_img(String head_portrait_img) {
            this.head_portrait_img = head_portrait_img;
        }
    }
}
