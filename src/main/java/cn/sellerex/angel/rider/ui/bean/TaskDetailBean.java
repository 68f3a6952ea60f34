/*
 * Holds the parsed reply for one task's detail: a result string plus a nested order record, both
 * filled by Gson from JSON text through the objectFromData factories. Gson runs with its default
 * settings and there are no name annotations, so each field name is also the exact JSON key it
 * binds to, and renaming a field changes which key it reads. Keys absent from the JSON leave
 * fields at Java defaults: null, 0, 0.0 or false. Callers then read values through the plain
 * getters, and no method here validates or converts anything.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Top-level reply wrapper; it holds two values: the nested order record and the result text.
 */
public class TaskDetailBean {

    /**
     * Bound to the JSON key order_detail and parsed with OrderDetailBean's fields; a JSON null or
     * a missing key leaves it null, so callers of getOrder_detail must check before reading the
     * order.
     */
    private OrderDetailBean order_detail;
    /**
     * Kept as raw text; this class gives no meaning to its content.
     */
    private String result;

    /**
     * Builds a fresh default Gson on each call. A null str yields null rather than an object,
     * malformed JSON throws JsonSyntaxException, and so does a value whose JSON type can't fill
     * its field, such as an object where a String is declared.
     */
    public static TaskDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, TaskDetailBean.class);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the same nested instance Gson built, not a copy, so changes made through it show in
     * this reply.
     */
    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(OrderDetailBean order_detail) {
        this.order_detail = order_detail;
    }


    /**
     * Static nested, so it can be built with no enclosing TaskDetailBean, as both Gson and the
     * objectFromData factory below do. Gson sets its fields directly by reflection, not through
     * the setters.
     */
    public static class OrderDetailBean {

        /**
         * A boolean missing from the JSON reads as false, so an absent key and an explicit false
         * can't be told apart; the same holds for apply_delay and order_pay.
         */
        private boolean order_book;
        /**
         * Every time field in this class is kept as the string received; nothing here parses,
         * formats or compares times.
         */
        private String order_time;
        private String book_time;
        /**
         * An int, so a JSON number above 2147483647, for example 3000000000, makes parsing fail
         * for the whole reply; user_id below is a long and does take such values.
         */
        private int order_id;
        private String head_portrait;
        /**
         * Coded ints like this one, user_identity, user_gender, order_type, transmit_status and
         * the reason codes read 0 when their key is absent, so a 0 doesn't prove the key was sent.
         */
        private int urgency_level;
        private int user_identity;
        private String user_name;
        private String accept_code;
        private String order_no;
        private int order_type;
        private String order_remark;
        private String head_portrait_img;
        private String receive_tel;
        private String user_tel;
        private String send_address;
        private int user_gender;
        private String shop_name;
        /**
         * Weight, distance and reward arrive as text, while counts, cubage and volume are ints, so
         * any arithmetic across them needs the strings parsed first.
         */
        private String package_weight;
        private String shop_tel;
        private boolean apply_delay;
        private boolean order_pay;
        /**
         * A long, unlike order_id, so ids beyond the int range parse here without error.
         */
        private long user_id;
        private int package_cubage;
        private String accept_time;
        private String receive_address;
        private String shop_logo_img;
        private int package_count;
        private String station_tel;
        private String receive_user;
        private String transmit_reward;
        private String cancel_time;
        private String delay_time;
        private String station_name;
        private String shop_logo;
        /**
         * Text, unlike the numeric order_id, so the value keeps whatever form the JSON gave it.
         */
        private String package_id;
        private int transmit_status;
        private String transmit_distance;
        private String package_code;
        private int delay_reason;
        private String finish_time;

        private String send_province;
        private String send_city;

        private String receive_province;
        private String receive_city;

        /**
         * Coordinates default to 0.0 when missing, and 0.0 is itself a valid position, so a zero
         * latitude and longitude alone doesn't show the location was sent.
         */
        private double send_lng;
        private double send_lat;

        private double receive_lng;
        private double receive_lat;

        /**
         * Gson fills this with a new list built from the JSON array; a missing key leaves it null,
         * while an empty array gives an empty list, so callers need a null check before iterating.
         */
        private List<String> order_pics;
        private String goods_weight;

        /**
         * Goods sizes and counts are ints; a fractional JSON number such as 2.5 can't fill them
         * and makes parsing throw.
         */
        private int goods_volume;
        private int order_count;
        private int trust_point;
        private int goods_type;
        private int goods_cubage;

        private String receive_station;


        private String demand_time;


        /**
         * A coded int that reads 0 until set; denied_remark and denied_time hold the text sent
         * alongside it.
         */
        private int denied_reason;
        private String denied_remark;
        private String denied_time;

        /**
         * Like the other reason codes, 0 both when absent and when sent as 0.
         */
        private int  cancel_reason;

        private String send_county;
        private String receive_county;

        private String advice_time;

        /**
         * Getters return fields as stored; none compute or default a value.
         */
        public String getBook_time() {
            return book_time;
        }

        public void setBook_time(String book_time) {
            this.book_time = book_time;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getShop_logo_img() {
            return shop_logo_img;
        }

        public void setShop_logo_img(String shop_logo_img) {
            this.shop_logo_img = shop_logo_img;
        }

        public String getHead_portrait_img() {
            return head_portrait_img;
        }

        public void setHead_portrait_img(String head_portrait_img) {
            this.head_portrait_img = head_portrait_img;
        }

        public String getSend_county() {
            return send_county;
        }

        public void setSend_county(String send_county) {
            this.send_county = send_county;
        }

        public String getReceive_county() {
            return receive_county;
        }

        public void setReceive_county(String receive_county) {
            this.receive_county = receive_county;
        }

        public int getDenied_reason() {
            return denied_reason;
        }

        public void setDenied_reason(int denied_reason) {
            this.denied_reason = denied_reason;
        }

        public String getDenied_remark() {
            return denied_remark;
        }

        public void setDenied_remark(String denied_remark) {
            this.denied_remark = denied_remark;
        }

        public String getDenied_time() {
            return denied_time;
        }

        public void setDenied_time(String denied_time) {
            this.denied_time = denied_time;
        }

        public int getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(int cancel_reason) {
            this.cancel_reason = cancel_reason;
        }

        /**
         * Parses an order object on its own, with the same rules as the outer factory but without
         * the wrapper: null str gives null, and bad JSON throws JsonSyntaxException.
         */
        public static OrderDetailBean objectFromData(String str) {

            return new Gson().fromJson(str, OrderDetailBean.class);
        }

        public int getPackage_cubage() {
            return package_cubage;
        }

        /**
         * Setters assign without checks, so zero, negative or null values are stored as given.
         */
        public void setPackage_cubage(int package_cubage) {
            this.package_cubage = package_cubage;
        }

        public String getReceive_station() {
            return receive_station;
        }

        public void setReceive_station(String receive_station) {
            this.receive_station = receive_station;
        }

        public String getSend_address() {
            return send_address;
        }

        public void setSend_address(String send_address) {
            this.send_address = send_address;
        }

        public String getDemand_time() {
            return demand_time;
        }

        public void setDemand_time(String demand_time) {
            this.demand_time = demand_time;
        }

        public String getReceive_province() {
            return receive_province;
        }

        public void setReceive_province(String receive_province) {
            this.receive_province = receive_province;
        }

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getSend_city() {
            return send_city;
        }

        public void setSend_city(String send_city) {
            this.send_city = send_city;
        }

        public String getPackage_code() {
            return package_code;
        }

        public void setPackage_code(String package_code) {
            this.package_code = package_code;
        }

        public String getReceive_tel() {
            return receive_tel;
        }

        public void setReceive_tel(String receive_tel) {
            this.receive_tel = receive_tel;
        }

        public String getTransmit_reward() {
            return transmit_reward;
        }

        public void setTransmit_reward(String transmit_reward) {
            this.transmit_reward = transmit_reward;
        }

        public String getStation_tel() {
            return station_tel;
        }

        public void setStation_tel(String station_tel) {
            this.station_tel = station_tel;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(String receive_address) {
            this.receive_address = receive_address;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(String delay_time) {
            this.delay_time = delay_time;
        }

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public int getTransmit_status() {
            return transmit_status;
        }

        public void setTransmit_status(int transmit_status) {
            this.transmit_status = transmit_status;
        }

        public String getTransmit_distance() {
            return transmit_distance;
        }

        public void setTransmit_distance(String transmit_distance) {
            this.transmit_distance = transmit_distance;
        }

        /**
         * The is prefix on boolean getters doesn't matter to Gson, which reads fields, not
         * accessors.
         */
        public boolean isApply_delay() {
            return apply_delay;
        }

        public void setApply_delay(boolean apply_delay) {
            this.apply_delay = apply_delay;
        }

        /**
         * Returns 0.0 when the key was missing, as the field note above explains.
         */
        public double getReceive_lat() {
            return receive_lat;
        }

        public void setReceive_lat(double receive_lat) {
            this.receive_lat = receive_lat;
        }

        public double getReceive_lng() {
            return receive_lng;
        }

        public void setReceive_lng(double receive_lng) {
            this.receive_lng = receive_lng;
        }

        public int getDelay_reason() {
            return delay_reason;
        }

        public void setDelay_reason(int delay_reason) {
            this.delay_reason = delay_reason;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public int getPackage_count() {
            return package_count;
        }

        /**
         * A zero or negative count is stored as given; nothing enforces a range.
         */
        public void setPackage_count(int package_count) {
            this.package_count = package_count;
        }

        public double getSend_lng() {
            return send_lng;
        }

        public void setSend_lng(double send_lng) {
            this.send_lng = send_lng;
        }

        public double getSend_lat() {
            return send_lat;
        }

        public void setSend_lat(double send_lat) {
            this.send_lat = send_lat;
        }

        public String getSend_province() {
            return send_province;
        }

        public void setSend_province(String send_province) {
            this.send_province = send_province;
        }

        public String getPackage_weight() {
            return package_weight;
        }

        public void setPackage_weight(String package_weight) {
            this.package_weight = package_weight;
        }

        public String getReceive_city() {
            return receive_city;
        }

        public void setReceive_city(String receive_city) {
            this.receive_city = receive_city;
        }

        /**
         * Returns the stored list itself, not a copy, so edits by a caller change this bean's
         * list.
         */
        public List<String> getOrder_pics() {
            return order_pics;
        }

        /**
         * Stores the given reference as is, so later changes to the caller's list show here too.
         */
        public void setOrder_pics(List<String> order_pics) {
            this.order_pics = order_pics;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public boolean isOrder_pay() {
            return order_pay;
        }

        public void setOrder_pay(boolean order_pay) {
            this.order_pay = order_pay;
        }

        public int getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(int user_identity) {
            this.user_identity = user_identity;
        }

        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getReceive_user() {
            return receive_user;
        }

        public void setReceive_user(String receive_user) {
            this.receive_user = receive_user;
        }

        public String getAccept_code() {
            return accept_code;
        }

        public void setAccept_code(String accept_code) {
            this.accept_code = accept_code;
        }

        /**
         * Returns the full long value; narrowing it to an int would lose ids above 2147483647.
         */
        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public int getTrust_point() {
            return trust_point;
        }

        public void setTrust_point(int trust_point) {
            this.trust_point = trust_point;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public int getOrder_id() {
            return order_id;
        }

        /**
         * Takes an int, so ids outside the int range can't be stored here.
         */
        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public int getGoods_volume() {
            return goods_volume;
        }

        public void setGoods_volume(int goods_volume) {
            this.goods_volume = goods_volume;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public void setShop_tel(String shop_tel) {
            this.shop_tel = shop_tel;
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

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        /**
         * False both when the key was absent and when the JSON sent false.
         */
        public boolean isOrder_book() {
            return order_book;
        }

        public void setOrder_book(boolean order_book) {
            this.order_book = order_book;
        }
    }
}
