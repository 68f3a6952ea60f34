/*
 * Stands in for: the rider app's backend (work). The home dashboard, starting and stopping work
 * with a vehicle, the rider's position, nearby orders and the new-order poll, an order's detail,
 * the weight check and taking an order, which makes a task (see Tasks).
 */
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.Model.Account;
import server.Model.Order;
import server.Model.Task;
import server.Model.Vehicle;

class Work {

    void register(Map<String, Req.Handler> routes) {
        routes.put("special_angel/home_page.json", this::home);
        routes.put("special_angel/start_work.json", this::startWork);
        routes.put("special_angel/knock_off.json", this::knockOff);
        routes.put("address/track.json", this::track);
        routes.put("special_angel/order/query/by/scope.json", this::nearby);
        routes.put("special_angel/order/count/by/scope.json", this::newCount);
        routes.put("special_angel/order/detail.json", this::orderDetail);
        routes.put("special_angel/order/limit_weight.json", this::limitWeight);
        routes.put("special_angel/order/accept.json", this::accept);
    }

    // ---- shared with Tasks

    static String goodsType(int code) {
        switch (code) {
            case 10: return "文件";
            case 20: return "食品";
            case 30: return "生鲜";
            case 40: return "鲜花";
            case 50: return "数码产品";
            case 60: return "日用品";
            default: return "其他";
        }
    }

    static String volume(int code) {
        switch (code) {
            case 10: return "小件";
            case 20: return "中件";
            case 30: return "大件";
            case 40: return "超大件";
            default: return "其他";
        }
    }

    static String urgency(int level) {
        return level == 30 ? "非常紧急" : level == 20 ? "紧急" : "一般";
    }

    /** 2.50 -> "2.5", 1000 -> "1000" */
    static String weight(double kg) {
        return BigDecimal.valueOf(kg).stripTrailingZeros().toPlainString();
    }

    static double transmitKm(Order o) {
        return Store.round2(Store.km(o.startLat, o.startLng, o.endLat, o.endLng));
    }

    static Account working(Req r) {
        Account a = r.user();
        if (a.angelStatus != 1) {
            throw Req.error("20150003", "请先开工");
        }
        return a;
    }

    static Order order(Req r, String key) {
        Order o = r.store.order(r.str(key));
        if (o == null) {
            throw Req.error("20150004", "订单不存在");
        }
        return o;
    }

    /** Most weight (kg) a vehicle may carry. */
    static int limit(Vehicle v) {
        switch (v.type) {
            case 10: return 200;
            case 20: return 30;
            default: return v.carryingWeight * 100;
        }
    }

    /** One order as TaskDetailBean.order_detail; task may be null for an order not taken. */
    static Map<String, Object> detail(Store s, Order o, Task t) {
        Account u = s.byId(o.userId);
        boolean station = o.type == 10;
        boolean shop = o.type == 30;
        Map<String, Object> m = Req.obj(
                "order_no", o.orderNo, "order_type", o.type,
                "package_id", o.packageId, "order_book", o.book, "order_time", o.orderTime,
                "book_time", o.bookTime, "demand_time", o.demandTime, "advice_time", o.adviceTime,
                "urgency_level", o.urgencyLevel, "order_remark", o.remark,
                "order_pics", o.pics, "order_count", o.count, "package_count", o.count,
                "goods_type", o.goodsType, "goods_cubage", o.goodsCubage, "goods_volume", o.goodsCubage,
                "package_cubage", o.goodsCubage, "goods_weight", weight(o.weight),
                "package_weight", weight(o.weight), "transmit_reward", Store.yuan(o.reward),
                "transmit_distance", String.valueOf(transmitKm(o)),
                "user_id", o.userId, "user_name", shop ? o.endName : u != null ? u.nickName : o.startName,
                "user_tel", shop ? o.endTel : o.startTel, "user_gender", u != null ? Profile.gender(u) : 0,
                "user_identity", u != null && u.identityStatus == 1 ? 50 : 0,
                "trust_point", u != null ? u.trustPoint : 0,
                "head_portrait", shop ? o.shopLogo : u != null ? u.headPortrait : null,
                "station_name", station ? o.startName : null, "station_tel", station ? o.startTel : null,
                "receive_station", station ? o.endName : null,
                "shop_name", shop ? o.startName : null, "shop_tel", shop ? o.startTel : null,
                "shop_logo", shop ? o.shopLogo : null, "send_address", o.startAddress,
                "send_province", o.startProvince, "send_city", o.startCity, "send_county", o.startCounty, "send_lat", o.startLat, "send_lng", o.startLng,
                "receive_user", o.endName, "receive_tel", o.endTel, "receive_address", o.endAddress,
                "receive_province", o.endProvince, "receive_city", o.endCity, "receive_county", o.endCounty,
                "receive_lat", o.endLat, "receive_lng", o.endLng);
        if (t != null) {
            m.put("transmit_status", t.status);
            m.put("accept_time", t.acceptTime);
            m.put("accept_code", t.acceptCode);
            m.put("package_code", t.packageCode);
            m.put("finish_time", t.finishTime);
            m.put("cancel_reason", t.cancelReason);
            m.put("cancel_time", t.cancelTime);
            m.put("denied_reason", t.deniedReason);
            m.put("denied_time", t.deniedTime);
        }
        return m;
    }

    /** One nearby order as AllOrderBean.OrderListBean. */
    static Map<String, Object> row(Store s, Order o, double lat, double lng) {
        Account u = s.byId(o.userId);
        boolean station = o.type == 10;
        boolean shop = o.type == 30;
        String head = u != null ? u.headPortrait : null;
        return Req.obj(
                "order_no", o.orderNo, "package_id", o.packageId, "order_type", o.type,
                "order_time", o.orderTime, "book_time", o.bookTime, "order_book", o.book,
                "demand_time", o.demandTime, "advice_time", o.adviceTime, "urgency_level", o.urgencyLevel,
                "reward", Store.round2(o.reward / 100.0), "transmit_distance", transmitKm(o),
                "distance", Store.round2(Store.km(lat, lng, o.startLat, o.startLng)),
                "goods_type", o.goodsType, "goods_cubage", o.goodsCubage, "goods_weight", o.weight,
                "package_cubage", o.goodsCubage, "package_weight", o.weight, "package_count", o.count,
                "order_volume", o.goodsCubage, "order_weight", o.weight, "order_count", o.count,
                "user_id", (int) o.userId, "user_name", u != null ? u.nickName : o.startName,
                "user_tel", o.startTel, "user_gender", u != null ? Profile.gender(u) : 0,
                "user_identity", u != null && u.identityStatus == 1 ? 50 : 0,
                "trust_point", String.valueOf(u != null ? u.trustPoint : 0),
                "head_portrait", head, "head_portrait_img", head,
                "send_province", o.startProvince, "send_city", o.startCity, "send_address", o.startAddress,
                "receive_province", o.endProvince, "receive_city", o.endCity, "receive_address", o.endAddress,
                "start_city", o.startCity, "start_county", o.startCounty, "start_address", o.startAddress,
                "end_city", o.endCity, "end_county", o.endCounty, "end_address", o.endAddress,
                "station_name", station ? o.startName : null, "station_tel", station ? o.startTel : null,
                "shop_name", shop ? o.startName : null, "shop_tel", shop ? o.startTel : null,
                "shop_address", shop ? o.startAddress : null, "shop_province", shop ? o.startProvince : null,
                "shop_city", shop ? o.startCity : null, "shop_logo", shop ? o.shopLogo : null,
                "shop_logo_img", shop ? o.shopLogo : null,
                "user_address", shop ? o.endAddress : null, "user_province", shop ? o.endProvince : null,
                "user_city", shop ? o.endCity : null);
    }

    /** Open orders within nearbyKm of (lat, lng), nearest first. */
    static List<Order> nearbyOrders(Store s, double lat, double lng) {
        List<Order> list = new ArrayList<>();
        for (Order o : s.orders) {
            if (o.open && Store.km(lat, lng, o.startLat, o.startLng) <= s.nearbyKm) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingDouble(o -> Store.km(lat, lng, o.startLat, o.startLng)));
        return list;
    }

    // ---- endpoints

    /** Today's finished tasks and reward, trust and states. */
    Object home(Req r) {
        Account a = r.user();
        String today = Store.now().substring(0, 10);
        int count = 0;
        long reward = 0;
        for (Task t : r.store.tasksOf(a.id)) {
            if (t.status == 30 && t.finishTime != null && t.finishTime.startsWith(today)) {
                count++;
                reward += r.store.order(t.orderNo).reward;
            }
        }
        return Req.obj("home_detail", Req.obj(
                "trust_point", String.valueOf(a.trustPoint),
                "total_reward", Store.yuan(reward),
                "total_count", String.valueOf(count),
                "angel_status", a.angelStatus,
                "identity_status", a.identityStatus));
    }

    Object startWork(Req r) {
        Account a = r.user();
        if (a.identityStatus != 1) {
            throw Req.error("20150012", "请先完成实名认证");
        }
        Vehicle v = r.store.vehicle(r.integer("vehicle_id"));
        if (v == null || v.ownerId != a.id) {
            throw Req.error("20150001", "车辆不存在");
        }
        if (v.auditStatus != 30) {
            throw Req.error("20150002", "车辆未通过审核");
        }
        a.angelStatus = 1;
        a.currentVehicleId = v.id;
        return Req.ok();
    }

    Object knockOff(Req r) {
        Account a = r.user();
        if (r.store.unfinished(a.id) > 0) {
            throw Req.error("20150010", "您还有任务未完成，请先完成任务再收工");
        }
        a.angelStatus = 0;
        a.currentVehicleId = 0;
        return Req.ok();
    }

    /** The position the location service reports every 30 s. */
    Object track(Req r) {
        Account a = r.user();
        a.lat = r.dbl("lat", a.lat);
        a.lng = r.dbl("lng", a.lng);
        a.address = r.opt("address");
        if (r.opt("cityCode") != null) {
            a.cityCode = r.opt("cityCode");
        }
        a.track.add(new double[]{a.lat, a.lng});
        return Req.ok();
    }

    Object nearby(Req r) {
        Account a = working(r);
        double lat = r.dbl("lat", 0);
        double lng = r.dbl("lng", 0);
        if (lat != 0 || lng != 0) {
            a.lat = lat;
            a.lng = lng;
        }
        List<Object> list = new ArrayList<>();
        for (Order o : nearbyOrders(r.store, lat, lng)) {
            list.add(row(r.store, o, lat, lng));
        }
        return Req.obj("unfinished_count", r.store.unfinished(a.id), "orderList", list);
    }

    /** Nearby orders published after last_time. */
    Object newCount(Req r) {
        working(r);
        Date since = Store.parse(r.str("last_time"));
        int count = 0;
        for (Order o : nearbyOrders(r.store, r.dbl("lat", 0), r.dbl("lng", 0))) {
            Date time = Store.parse(o.orderTime);
            if (since == null || time != null && time.after(since)) {
                count++;
            }
        }
        return Req.obj("result", "success", "count", count);
    }

    /** An order the rider may take, or one of the rider's own tasks. */
    Object orderDetail(Req r) {
        Account a = r.user();
        Order o = order(r, "order_no");
        Task t = r.store.taskFor(a.id, o);
        if (!o.open && t == null) {
            throw Req.error("20150007", "订单已被其他人承接");
        }
        return Req.obj("order_detail", detail(r.store, o, t));
    }

    /** is_overweight 10 when the order is heavier than the current vehicle may carry. */
    Object limitWeight(Req r) {
        Account a = working(r);
        Order o = order(r, "order_no");
        Vehicle v = r.store.vehicle(a.currentVehicleId);
        int limit = v == null ? 0 : limit(v);
        return Req.obj("result", "success", "is_overweight", o.weight > limit ? 10 : 20, "limit_weight", limit);
    }

    /**
     * Takes an order. A deposit short of the order's requirement answers "0" with the shortfall in
     * difference and takes nothing.
     */
    Object accept(Req r) {
        Account a = working(r);
        Order o = order(r, "order_no");
        if (!o.open) {
            throw Req.error("20150007", "订单已被其他人承接");
        }
        if (a.deposit < o.depositRequired) {
            return Req.obj("result", "fail", "userDeposit", (int) a.deposit,
                    "difference", (int) (o.depositRequired - a.deposit));
        }
        Task t = new Task();
        t.id = r.store.nextNo("T");
        t.orderNo = o.orderNo;
        t.riderId = a.id;
        t.acceptTime = Store.now();
        t.acceptLat = r.dbl("lat", a.lat);
        t.acceptLng = r.dbl("lng", a.lng);
        t.acceptCode = r.store.digits(4);
        r.store.tasks.add(t);
        o.open = false;
        return Req.obj("result", "success", "userDeposit", (int) a.deposit, "difference", 0);
    }
}
