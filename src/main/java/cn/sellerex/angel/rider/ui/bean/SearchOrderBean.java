/*
 * Maps an order search reply from JSON into nested objects with Gson: objectFromData on the outer
 * class reads the whole text, and Gson fills the three lists with the static nested element types
 * by matching JSON keys to field names exactly. Each nested class also has its own objectFromData
 * for parsing a single element alone. After parsing, the objects are plain mutable holders; no
 * method here checks, sorts or links the lists.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.google.gson.Gson;

import java.util.List;

public class SearchOrderBean {
    /**
     * result and unfinished_count come from top-level keys of the same name; an absent count stays
     * 0 and an absent result stays null.
     */
    private String result;
    private int unfinished_count;
    /**
     * Gson leaves a list field null when its key is missing or null, and builds an empty list for
     * an empty array, so code reading these getters must handle null apart from empty.
     */
    private List<PackageListBean> package_list;
    private List<OrderListBean> order_list;
    /**
     * Gson picks the element class from the declared generic type, and by default it ignores JSON
     * keys that match no field, so an element with extra keys still parses.
     */
    private List<EmorderListBean> emorder_list;

    /**
     * Builds a fresh Gson with default settings on each call, so no custom adapters or naming
     * policy apply and JSON keys must equal the field names, underscores included. Null or empty
     * text yields null rather than an object, and malformed JSON or a value of the wrong kind
     * makes Gson throw JsonSyntaxException.
     */
    public static SearchOrderBean objectFromData(String str) {

        return new Gson().fromJson(str, SearchOrderBean.class);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getUnfinished_count() {
        return unfinished_count;
    }

    public void setUnfinished_count(int unfinished_count) {
        this.unfinished_count = unfinished_count;
    }

    /**
     * Each list getter hands back the field itself, not a copy, so changes a caller makes to the
     * returned list show up in this object.
     */
    public List<PackageListBean> getPackage_list() {
        return package_list;
    }

    public void setPackage_list(List<PackageListBean> package_list) {
        this.package_list = package_list;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public List<EmorderListBean> getEmorder_list() {
        return emorder_list;
    }

    public void setEmorder_list(List<EmorderListBean> emorder_list) {
        this.emorder_list = emorder_list;
    }

    /**
     * Element type for package_list; it is static so Gson can create each element without an
     * enclosing SearchOrderBean instance.
     */
    public static class PackageListBean {
        /**
         * reward is a double, so a JSON value such as 12.5 keeps its fraction; a missing or null
         * reward stays 0.0.
         */
        private double reward;
        /**
         * For primitive fields a JSON null leaves the default in place, so order_type reads 0 both
         * when the key is absent and when it is null.
         */
        private int order_type;// 订单类型
        private String package_id; // 组合单号
        /**
         * distance and transmit_distance are separate doubles with no link in code; neither is
         * computed here, both come straight from the reply.
         */
        private double distance;// 骑手与起点站点距离
        private double transmit_distance;// 传输_距离
        private String start_city; // 始发站所在城市
        private String start_county; // 始发站所在区
        private String end_city; // 到达站所在城市
        private String end_county;// 到达站所在区
        private String start_address;// 始发站地址
        private String end_address;// 到达站地址
        /**
         * package_count and package_cubage are ints: a fractional JSON value such as 1.5 makes
         * parsing throw rather than being rounded, while package_weight is a double and accepts
         * it.
         */
        private int package_count;// 组合单量
        private int package_cubage;// 组合体积
        private double package_weight;// 组合总重量（多个单子的和）
        /**
         * Times are kept as the raw strings from the reply; nothing here parses or compares them.
         */
        private String publish_time;// 发单时间
        private String demand_time;// 要求到达时间
        /**
         * Like every String field here, station_name and station_tel stay null when the key is
         * missing, so readers need a null check.
         */
        private String station_name;
        private String station_tel;


        /**
         * Parses one package element alone with a fresh default Gson; it expects a single JSON
         * object, not the array held under package_list, and an array here makes Gson throw.
         */
        public static PackageListBean objectFromData(String str) {

            return new Gson().fromJson(str, PackageListBean.class);
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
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

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getDemand_time() {
            return demand_time;
        }

        public void setDemand_time(String demand_time) {
            this.demand_time = demand_time;
        }

        public double getTransmit_distance() {
            return transmit_distance;
        }

        public void setTransmit_distance(double transmit_distance) {
            this.transmit_distance = transmit_distance;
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

        /**
         * Returns the count exactly as the reply gave it; it is not checked against any list
         * length.
         */
        public int getPackage_count() {
            return package_count;
        }

        public void setPackage_count(int package_count) {
            this.package_count = package_count;
        }

        public String getStart_county() {
            return start_county;
        }

        public void setStart_county(String start_county) {
            this.start_county = start_county;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getStart_address() {
            return start_address;
        }

        public void setStart_address(String start_address) {
            this.start_address = start_address;
        }

        /**
         * Returns the total weight exactly as parsed; it is not recomputed from the orders it
         * covers.
         */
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

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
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
    }

    /**
     * Element type for order_list; it repeats the distance, transmit_distance, reward and
     * order_type fields of PackageListBean under the same names, and is static for the same
     * reason.
     */
    public static class OrderListBean {
        private String order_time;// 下单时间
        /**
         * user_gender is an int code passed through unchanged; its meaning is not decoded here.
         */
        private int user_gender;// 用户性别
        private String user_name; // 下单用户名
        private String user_tel; // 下单用户手机号
        private String send_address; // 寄件人地址
        private String send_province;// 所在省
        private String send_city;// 所在城市
        private String receive_address;// 收货人地址
        private String receive_province;// 所在省
        private String receive_city;// 所在城市
        /**
         * user_id is an int, so an id above 2147483647 in the JSON cannot fit and makes parsing
         * throw instead of wrapping.
         */
        private int user_id;// 用户id
        /**
         * trust_point is typed as String, and Gson's string reader accepts a bare JSON number too,
         * storing its text, so 85 arrives as "85".
         */
        private String trust_point;// 用户信任值
        private int goods_cubage;// 货物体积
        /**
         * urgency_level, user_identity and goods_type are int codes stored without range checks;
         * any integer the reply sends is kept as is.
         */
        private int urgency_level;// 超时等级
        private String order_no;// 单号
        private int user_identity;// 用户身份
        private int goods_type;// 货物类型
        private int order_type;// 订单类型
        private double distance;
        private double transmit_distance;// 传输_距离
        private double reward;
        private double goods_weight;
        /**
         * head_portrait is stored as the raw string; nothing here loads or checks it.
         */
        private String head_portrait;// 头像


        /**
         * Same parsing rules as the outer objectFromData, applied to a single order object: null
         * or empty text gives null, and a malformed or mistyped value throws JsonSyntaxException.
         */
        public static OrderListBean objectFromData(String str) {

            return new Gson().fromJson(str, OrderListBean.class);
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

        /**
         * Returns the stored phone text unchanged; no format check or masking happens here.
         */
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
    }

    /**
     * Element type for emorder_list; unlike the other two element types it carries a shop side and
     * a user side for each address, province and city.
     */
    public static class EmorderListBean {
        private String book_time;// 预约时间
        private int order_type;// 订单类型
        /**
         * order_book is a primitive boolean: absent or null reads false, and a JSON string is
         * accepted through Boolean.parseBoolean, so only "true" in any letter case reads true.
         */
        private boolean order_book;// 是否预约
        private String order_no;// 单号
        private String shop_name;// 门店名称
        private String shop_logo;// 门店logo
        private String order_time;// 取货时间
        private String shop_address;// 门店地址
        private String user_address;// 用户地址
        private String shop_province;// 门店所在省
        private String shop_city;// 门店所在市
        private String shop_tel;// 门店电话
        private String user_province;// 用户所在省
        private String user_city;// 用户所在市
        private String advice_time;// 预计时间
        /**
         * order_count and order_volume are ints and reject fractional JSON values, while
         * order_weight below is a double.
         */
        private int order_count;// 订单总量
        private int order_volume;// 模拟传输的单量
        private double transmit_distance;// 骑手与传输单量的距离
        private double distance;// 骑手与取货点距离
        private double reward;// 费用
        /**
         * order_weight reads 0.0 when missing or null, the same as the other doubles.
         */
        private double order_weight;

        /**
         * Parses a single element with its own fresh Gson; the same key-matching and failure rules
         * as the outer objectFromData apply.
         */
        public static EmorderListBean objectFromData(String str) {

            return new Gson().fromJson(str, EmorderListBean.class);
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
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

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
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

        public double getTransmit_distance() {
            return transmit_distance;
        }

        public void setTransmit_distance(double transmit_distance) {
            this.transmit_distance = transmit_distance;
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

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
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
         * The boolean getter uses the is prefix, the JavaBean pattern for primitive booleans.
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

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        /**
         * Overwrites the stored number without checks; an empty or null value is kept as given.
         */
        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
