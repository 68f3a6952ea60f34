/*
 * Stands in for: the rider app's backend (tasks). A task is made when a rider takes an order
 * (Work.accept); here it moves on: picked up (10 -> 20, the receiver gets a sign code by SMS),
 * delivered with that code (20 -> 30, the reward goes to the balance), cancelled (10 -> 40, the
 * order opens again) or refused (10 -> 70). Also the task list, detail, delay and summary.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.Model.Account;
import server.Model.Bill;
import server.Model.Order;
import server.Model.Task;

class Tasks {

    void register(Map<String, Req.Handler> routes) {
        routes.put("special_angel/order/my_task.json", this::list);
        routes.put("special_angel/order/task_detail.json", this::detail);
        routes.put("special_angel/order/pick_up.json", this::pickUp);
        routes.put("special_angel/order/reject.json", this::reject);
        routes.put("special_angel/order/cancel.json", this::cancel);
        routes.put("special_angel/order/delete/task.json", this::delete);
        routes.put("electronic_order/complete.json", this::completeByOrder);
        routes.put("transmit/receiveCode.json", this::completeByTask);
        routes.put("transmit/sendReceiveCode.json", this::resendCode);
        routes.put("transmit/complete.json", this::summary);
        routes.put("scram/mission_delay.json", this::delay);
    }

    /** The rider's own task of transmit_id / transmitId. */
    static Task task(Req r, Account a, String key) {
        Task t = r.store.task(r.str(key));
        if (t == null || t.riderId != a.id || t.deleted) {
            throw Req.error("20150005", "任务不存在");
        }
        return t;
    }

    static void expect(Task t, int status) {
        if (t.status != status) {
            throw Req.error("20150006", "任务当前状态不能进行此操作");
        }
    }

    /** One task as MineTaskListBean.TaskListBean. */
    static Map<String, Object> row(Store s, Task t) {
        Order o = s.order(t.orderNo);
        Map<String, Object> m = Work.row(s, o, t.acceptLat, t.acceptLng);
        m.put("transmit_id", t.id);
        m.put("transmit_status", t.status);
        m.put("transmit_reward", Store.round2(o.reward / 100.0));
        m.put("accept_time", t.acceptTime);
        m.put("accept_code", t.acceptCode);
        m.put("package_code", t.packageCode);
        // a number in MineTaskListBean (unread there): the order's tel text would not parse
        m.remove("user_tel");
        m.put("trust_point", Integer.parseInt((String) m.get("trust_point")));
        m.put("goods_weight", (int) Math.round(o.weight));
        if (o.type == 30) {
            m.put("user_name", o.endName);
        }
        return m;
    }

    /** order_status 0 未完成 (10, 20), 1 已完成 (30, 40, 70); order_type 0 = all; newest first. */
    Object list(Req r) {
        Account a = r.user();
        int status = r.integer("order_status", 0);
        int type = r.integer("order_type", 0);
        int pageNum = r.integer("page_num", 1);
        int pageSize = r.integer("page_size", 10);
        List<Task> matching = new ArrayList<>();
        for (Task t : r.store.tasksOf(a.id)) {
            boolean done = t.status != 10 && t.status != 20;
            Order o = r.store.order(t.orderNo);
            if (!t.deleted && done == (status == 1) && (type == 0 || o.type == type)) {
                matching.add(t);
            }
        }
        Collections.reverse(matching);
        List<Object> rows = new ArrayList<>();
        for (Task t : Req.page(matching, pageNum, pageSize)) {
            rows.add(row(r.store, t));
        }
        return Req.obj("next_page", Req.nextPage(matching.size(), pageNum, pageSize), "task_list", rows);
    }

    Object detail(Req r) {
        Task t = task(r, r.user(), "transmit_id");
        return Req.obj("order_detail", Work.detail(r.store, r.store.order(t.orderNo), t));
    }

    /** Needs the customer's payment, 3 photos (1 for 店购单) and for 驿站单 the package barcode. */
    Object pickUp(Req r) {
        Task t = task(r, r.user(), "transmit_id");
        expect(t, 10);
        Order o = r.store.order(t.orderNo);
        if (!o.paid) {
            throw Req.error("20150018", "用户暂未付款");
        }
        List<String> pics = new ArrayList<>();
        for (String p : r.str("pics").split(",")) {
            if (!p.trim().isEmpty()) {
                pics.add(p.trim());
            }
        }
        if (pics.size() < (o.type == 30 ? 1 : 3)) {
            throw Req.error("20150011", o.type == 30 ? "请至少传1张图片" : "请至少传3张图片");
        }
        if (o.type == 10) {
            t.packageCode = r.str("package_code");
        }
        t.pickPics = pics;
        t.status = 20;
        sendSignCode(r.store, t, o);
        return Req.ok();
    }

    /** 4 digits: the app's sign code dialog takes exactly four. */
    static void sendSignCode(Store s, Task t, Order o) {
        t.signCode = s.digits(4);
        s.sms(o.endTel, t.signCode, "您的快件（" + o.orderNo + "）正在派送，签收码" + t.signCode
                + "，请在收到快件后告知骑手。");
    }

    /** 拒收 (专送单 only, before pickup): reason 10..40, remark and at least 3 photos. */
    Object reject(Req r) {
        Task t = task(r, r.user(), "transmit_id");
        expect(t, 10);
        if (r.store.order(t.orderNo).type != 20) {
            throw Req.error("20150006", "该任务不能拒收");
        }
        List<String> pics = new ArrayList<>();
        for (String p : r.str("reject_pics").split(",")) {
            if (!p.trim().isEmpty()) {
                pics.add(p.trim());
            }
        }
        if (pics.size() < 3) {
            throw Req.error("20150011", "请至少传3张图片");
        }
        t.deniedPics = pics;
        t.deniedReason = r.integer("reject_reason");
        t.deniedRemark = r.opt("reject_remark");
        t.deniedTime = Store.now();
        t.status = 70;
        return Req.ok();
    }

    /** Before pickup only; the order can be taken again. */
    Object cancel(Req r) {
        Task t = task(r, r.user(), "transmit_id");
        expect(t, 10);
        t.cancelReason = r.integer("cancel_reason", 10);
        t.cancelTime = Store.now();
        t.status = 40;
        r.store.order(t.orderNo).open = true;
        return Req.ok();
    }

    Object delete(Req r) {
        Task t = task(r, r.user(), "transmit_id");
        if (t.status == 10 || t.status == 20) {
            throw Req.error("20150006", "任务未完成，不能删除");
        }
        t.deleted = true;
        return Req.ok();
    }

    /** 驿站单 / 店购单: delivered with the receiver's sign code. */
    Object completeByOrder(Req r) {
        Account a = r.user();
        Order o = Work.order(r, "order_no");
        Task t = r.store.taskFor(a.id, o);
        if (t == null || t.deleted) {
            throw Req.error("20150005", "任务不存在");
        }
        return complete(r, a, t, r.str("code"));
    }

    /** 专送单: delivered with the receiver's sign code. */
    Object completeByTask(Req r) {
        Account a = r.user();
        return complete(r, a, task(r, a, "transmitId"), r.str("signCode"));
    }

    private Object complete(Req r, Account a, Task t, String code) {
        expect(t, 20);
        if (!code.equals(t.signCode)) {
            throw Req.error("20150009", "签收码错误");
        }
        Order o = r.store.order(t.orderNo);
        t.status = 30;
        t.finishTime = Store.now();
        a.balance += o.reward;
        Bill b = new Bill();
        b.id = r.store.nextNo("B");
        b.recordNo = o.orderNo;
        b.orderNo = t.id;
        b.type = 40;
        b.typeDsc = "传送收益";
        b.detail = o.startAddress + " - " + o.endAddress;
        b.fee = o.reward;
        b.after = a.balance;
        b.date = t.finishTime;
        b.status = "已到账";
        a.bills.add(b);
        return Req.obj("result", "success", "have_unfinished", r.store.unfinished(a.id) > 0);
    }

    Object resendCode(Req r) {
        Task t = task(r, r.user(), "transmitId");
        expect(t, 20);
        sendSignCode(r.store, t, r.store.order(t.orderNo));
        return Req.ok();
    }

    /** The summary after delivery, with a few open orders near the delivery point. */
    Object summary(Req r) {
        Task t = task(r, r.user(), "transmitId");
        expect(t, 30);
        Order o = r.store.order(t.orderNo);
        Date from = Store.parse(t.acceptTime);
        Date to = Store.parse(t.finishTime);
        long minutes = from == null || to == null ? 0 : Math.max(1, (to.getTime() - from.getTime()) / 60000);
        double km = Store.km(t.acceptLat, t.acceptLng, o.startLat, o.startLng) + Work.transmitKm(o);
        List<Object> near = new ArrayList<>();
        for (Order n : Work.nearbyOrders(r.store, o.endLat, o.endLng)) {
            if (near.size() < 3) {
                near.add(Req.obj("startArea", n.startCity + n.startCounty, "endArea", n.endCity + n.endCounty,
                        "type", n.type, "urgency", Work.urgency(n.urgencyLevel), "goosType", Work.goodsType(n.goodsType),
                        "cubage", Work.volume(n.goodsCubage), "weight", Work.weight(n.weight) + "公斤",
                        "reward", (double) n.reward));
            }
        }
        return Req.obj("tips", Req.obj("reward", (double) o.reward, "spent", minutes + "分钟",
                "distance", String.format("%.1fkm", km), "startAddress", o.startAddress,
                "endAddress", o.endAddress, "tasks", near));
    }

    /** 延时申请 (驿站单): delay 10/20/30/40 = 30/60/90/120 minutes, once per task. */
    Object delay(Req r) {
        Task t = task(r, r.user(), "transmitId");
        Order o = r.store.order(t.orderNo);
        if (o.type != 10 || t.status != 10 && t.status != 20) {
            throw Req.error("20150006", "任务当前状态不能进行此操作");
        }
        if (t.applyDelay) {
            throw Req.error("20150013", "已申请过延时");
        }
        int code = r.integer("delay");
        if (code != 10 && code != 20 && code != 30 && code != 40) {
            throw Req.error("20101001", "请选择延时时间");
        }
        t.applyDelay = true;
        t.delay = code * 3;
        Date demand = Store.parse(o.demandTime);
        if (demand != null) {
            o.demandTime = Store.format(new Date(demand.getTime() + t.delay * 60000L));
        }
        return Req.ok();
    }
}
