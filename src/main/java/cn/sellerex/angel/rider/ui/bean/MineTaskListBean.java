/*
 * Parses a paged task listing from JSON with Gson: objectFromData fills the page counters, a
 * result string and a task_list of TaskListBean entries, and each TaskListBean can also be parsed
 * alone by its own objectFromData. Field names double as JSON keys, so their snake-case spelling
 * must match the payload exactly. Every accessor reads or writes one field directly, with no
 * validation, copying or computed values. Missing keys leave ints at 0, doubles at 0.0, booleans
 * false and objects null.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

import java.util.List;

public class MineTaskListBean {

    private String result;
    /**
     * Page fields are plain ints; nothing here relates next_page, pre_page and current_page or
     * bounds them by total_count, so a payload without them reads as page 0.
     */
    private int next_page;
    private int total_count;
    private int pre_page;
    private int current_page;
    /**
     * Null rather than empty when the key is absent, so iterating getTask_list() on such a result
     * throws NullPointerException.
     */
    private List<TaskListBean> task_list;

    /**
     * Creates a fresh Gson per call; null input yields null, and malformed JSON throws
     * JsonSyntaxException instead of returning a partial bean.
     */
    public static MineTaskListBean objectFromData(String str) {

        return new Gson().fromJson(str, MineTaskListBean.class);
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

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    /**
     * Returns the same list instance Gson created, so callers that add or remove entries alter
     * this bean.
     */
    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<TaskListBean> task_list) {
        this.task_list = task_list;
    }

    /**
     * One task entry; static, so Gson can build it through the implicit no-argument constructor
     * without an outer MineTaskListBean.
     */
    public static class TaskListBean {

        private int order_type;
        /**
         * Status and type codes are raw ints with no constants or checks here, so any value the
         * payload carries is stored unchanged.
         */
        private int transmit_status;
        private int order_count;
        /**
         * An int here, while HomeDetailBean keeps its trust_point as a String, so the two cannot
         * be compared without conversion.
         */
        private int trust_point;
        /**
         * The explicit 0 matches the int default, so an entry whose JSON omits urgency_level reads
         * 0 either way.
         */
        private int urgency_level = 0;
        private int user_gender;
        private int goods_type;
        /**
         * Volumes are ints, so a payload value such as 1.5 makes Gson fail on the whole listing
         * rather than round it.
         */
        private int goods_cubage;//物品的体积
        /**
         * Stored as given; nothing here sums the goods_cubage of entries to produce it.
         */
        private int package_cubage;//总体积
        private int package_count;
        private int user_identity;
        /**
         * A long, so it holds digits only and defaults to 0 when missing.
         */
        private long user_tel;
        /**
         * goods_weight is an int while package_weight and order_weight are doubles, so only those
         * two keep fractions such as 2.5.
         */
        private int goods_weight;//物品的重量
        private double package_weight;
        /**
         * A double amount, so repeated sums can pick up binary rounding; for example 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double transmit_reward;
        private String user_id;
        private String user_name;
        private String transmit_id;
        private String order_no;
        private String order_remark;
        /**
         * demand_time, accept_time and advice_time are kept as raw strings; no parsing or format
         * check happens here.
         */
        private String demand_time;
        private String accept_time;
        private String station_name;
        private String station_tel;
        private String package_id;
        private String shop_name;
        private String shop_address;
        private String send_address;
        private String receive_address;
        private String start_address;//提货的地址
        private String end_address;//住宿的房屋地址
        private String user_address;//订单发布者的小区地址
        private String package_code;
        private String accept_code;//订单编号
        /**
         * head_portrait and head_portrait_img are separate fields filled from separate keys;
         * neither is derived from the other here.
         */
        private String head_portrait;//用户头像
        private String head_portrait_img;
        /**
         * City and county come as separate strings for the start and end points, and nothing here
         * joins them with start_address or end_address.
         */
        private String start_city;
        private String start_county;
        private String end_city;
        private String end_county;//住宿的地址的县
        private String advice_time;
        /**
         * Defaults to false when the key is absent; its getter uses the boolean form isOrder_book.
         */
        private boolean order_book;
        private double order_weight;

        /**
         * Parses a single task object, for JSON that is one entry rather than the full listing,
         * with the same null and error behavior as MineTaskListBean.objectFromData.
         */
        public static TaskListBean objectFromData(String str) {

            return new Gson().fromJson(str, TaskListBean.class);
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getTransmit_status() {
            return transmit_status;
        }

        public void setTransmit_status(int transmit_status) {
            this.transmit_status = transmit_status;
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

        public String getTransmit_id() {
            return transmit_id;
        }

        public void setTransmit_id(String transmit_id) {
            this.transmit_id = transmit_id;
        }

        /**
         * Returns the raw long; any display formatting is left to callers.
         */
        public long getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(long user_tel) {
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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAccept_code() {
            return accept_code;
        }

        public void setAccept_code(String accept_code) {
            this.accept_code = accept_code;
        }

        public int getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(int user_identity) {
            this.user_identity = user_identity;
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

        public double getTransmit_reward() {
            return transmit_reward;
        }

        public void setTransmit_reward(double transmit_reward) {
            this.transmit_reward = transmit_reward;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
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

        public int getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(int goods_weight) {
            this.goods_weight = goods_weight;
        }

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

        public String getDemand_time() {
            return demand_time;
        }

        public void setDemand_time(String demand_time) {
            this.demand_time = demand_time;
        }

        public String getEnd_county() {
            return end_county;
        }

        public void setEnd_county(String end_county) {
            this.end_county = end_county;
        }

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public int getPackage_count() {
            return package_count;
        }

        public void setPackage_count(int package_count) {
            this.package_count = package_count;
        }

        public String getPackage_code() {
            return package_code;
        }

        public void setPackage_code(String package_code) {
            this.package_code = package_code;
        }

        public String getStart_county() {
            return start_county;
        }

        public void setStart_county(String start_county) {
            this.start_county = start_county;
        }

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

        public String getStation_tel() {
            return station_tel;
        }

        public void setStation_tel(String station_tel) {
            this.station_tel = station_tel;
        }

        public String getEnd_city() {
            return end_city;
        }

        public void setEnd_city(String end_city) {
            this.end_city = end_city;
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

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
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

        public boolean isOrder_book() {
            return order_book;
        }

        /**
         * Setters like this one overwrite the parsed value in place, and nothing records that a
         * field was changed after parsing.
         */
        public void setOrder_book(boolean order_book) {
            this.order_book = order_book;
        }

        public double getOrder_weight() {
            return order_weight;
        }

        public void setOrder_weight(double order_weight) {
            this.order_weight = order_weight;
        }
    }

}
