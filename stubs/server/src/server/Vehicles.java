/*
 * Stands in for: the rider app's backend (vehicles). A rider's vehicles with their photos and
 * audit state: added ones wait for the audit (10), only passed ones (30) can be used to start
 * work. The driving licence belongs to the rider, the other papers to each vehicle.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Model.Account;
import server.Model.Vehicle;

class Vehicles {

    void register(Map<String, Req.Handler> routes) {
        routes.put("special_angel/vehicle/pass_list.json", this::passList);
        routes.put("special_angel/vehicle/list.json", this::list);
        routes.put("special_angel/vehicle/detail.json", this::detail);
        routes.put("special_angel/vehicle/get/driving_licence.json", this::drivingLicence);
        routes.put("special_angel/vehicle/add.json", this::add);
        routes.put("special_angel/vehicle/modify.json", this::modify);
        routes.put("special_angel/vehicle/delete.json", this::delete);
    }

    static List<Vehicle> of(Store s, Account a) {
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : s.vehicles) {
            if (v.ownerId == a.id && !v.deleted) {
                list.add(v);
            }
        }
        return list;
    }

    static Vehicle own(Req r, Account a) {
        Vehicle v = r.store.vehicle(r.integer("vehicle_id"));
        if (v == null || v.ownerId != a.id) {
            throw Req.error("20150001", "车辆不存在");
        }
        return v;
    }

    /** e.g. "载重2吨" for trucks and vans, the body style for cars */
    static String attribute(Vehicle v) {
        switch (v.type) {
            case 10: return v.model;
            case 20: return "外卖摩托";
            default: return "载重" + v.carryingWeight / 10 + "吨";
        }
    }

    Object passList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Vehicle v : of(r.store, r.user())) {
            if (v.auditStatus == 30) {
                list.add(Req.obj("vehicle_id", String.valueOf(v.id), "vehicle_type", v.type,
                        "vehicle_brand", v.brand));
            }
        }
        return Req.obj("vehicle_list", list);
    }

    /** Newest first. */
    Object list(Req r) {
        List<Vehicle> all = of(r.store, r.user());
        Collections.reverse(all);
        int pageNum = r.integer("page_num", 1);
        int pageSize = r.integer("page_size", 10);
        List<Object> rows = new ArrayList<>();
        for (Vehicle v : Req.page(all, pageNum, pageSize)) {
            rows.add(Req.obj("vehicle_id", String.valueOf(v.id), "vehicle_type", v.type,
                    "vehicle_brand", v.brand, "vehicle_model", v.model, "owner_name", v.ownerName,
                    "audit_status", v.auditStatus, "vehicle_attribute", attribute(v)));
        }
        return Req.obj("next_page", Req.nextPage(all.size(), pageNum, pageSize), "vehicle_list", rows);
    }

    Object detail(Req r) {
        Account a = r.user();
        Vehicle v = own(r, a);
        return Req.obj(
                "vehicle_detail", Req.obj("vehicle_type", v.type, "vehicle_brand", v.brand,
                        "vehicle_model", v.model, "carrying_weight", v.carryingWeight, "owner_name", v.ownerName,
                        "owner_tel", v.ownerTel, "audit_status", v.auditStatus,
                        "audit_fail_reason", v.auditFailReason, "bi_pic", v.biPic,
                        "refrigerator_pic", v.refrigeratorPic, "temperature_controllerpic", v.temperatureControllerPic),
                "driving_licence", Req.obj("driving_id", "D" + a.id),
                "running_licence", Req.obj("running_front", v.runningFront, "running_inside", v.runningInside,
                        "running_id", "R" + v.id),
                "transport_licence", Req.obj("transport_pic", v.transportPic,
                        "transport_yearcheckpic", v.transportYearcheckPic, "transport_id", "T" + v.id),
                "qualification_licence", Req.obj("qualification_pic", v.qualificationPic,
                        "qualification_id", "Q" + v.id));
    }

    Object drivingLicence(Req r) {
        Account a = r.user();
        return Req.obj("driving_licence", Req.obj("driving_front", a.drivingFront, "driving_inside", a.drivingInside));
    }

    /** Copies the text fields and every photo the request carries; checks what the type needs. */
    private void fill(Req r, Account a, Vehicle v) {
        v.type = r.integer("vehicle_type");
        if (v.type != 10 && v.type != 20 && v.type != 30 && v.type != 40 && v.type != 50) {
            throw Req.error("20101001", "车辆类型不正确");
        }
        v.brand = r.str("vehicle_brand");
        v.ownerName = r.str("owner_name");
        v.ownerTel = Accounts.tel(r, "owner_tel");
        if (v.type >= 30) {
            v.carryingWeight = r.integer("carrying_weight");
        } else if (v.type == 10) {
            v.model = r.str("vehicle_model");
        }
        a.drivingFront = pic(r, "driving_front", a.drivingFront);
        a.drivingInside = pic(r, "driving_inside", a.drivingInside);
        v.runningFront = pic(r, "running_front", v.runningFront);
        v.runningInside = pic(r, "running_inside", v.runningInside);
        v.biPic = pic(r, "bi_pic", v.biPic);
        v.transportPic = pic(r, "transport_pic", v.transportPic);
        v.transportYearcheckPic = pic(r, "transport_yearcheckpic", v.transportYearcheckPic);
        v.qualificationPic = pic(r, "qualification_pic", v.qualificationPic);
        v.refrigeratorPic = pic(r, "refrigerator_pic", v.refrigeratorPic);
        v.temperatureControllerPic = pic(r, "temperature_controller_pic", v.temperatureControllerPic);
        need(v.biPic, "请上传车辆照片");
        if (v.type != 20) {
            need(a.drivingFront, "请上传驾驶证");
            need(a.drivingInside, "请上传驾驶证");
            need(v.runningFront, "请上传行驶证");
            need(v.runningInside, "请上传行驶证");
        }
        if (v.type >= 30) {
            need(v.transportPic, "请上传道路运输证");
            need(v.transportYearcheckPic, "请上传道路运输证");
            need(v.qualificationPic, "请上传从业资格证");
        }
        if (v.type == 40) {
            need(v.refrigeratorPic, "请上传冷机照片");
            need(v.temperatureControllerPic, "请上传温控器照片");
        }
    }

    private static String pic(Req r, String key, String old) {
        return r.opt(key) != null ? r.opt(key) : old;
    }

    private static void need(String value, String msg) {
        if (value == null) {
            throw Req.error("20150014", msg);
        }
    }

    Object add(Req r) {
        Account a = r.user();
        Vehicle v = new Vehicle();
        v.ownerId = a.id;
        fill(r, a, v);
        v.id = (int) r.store.nextSeq();
        r.store.vehicles.add(v);
        return Req.ok();
    }

    /** New photos send the vehicle back to the audit; text changes of a passed one do not. */
    Object modify(Req r) {
        Account a = r.user();
        Vehicle v = own(r, a);
        boolean photos = false;
        for (String key : new String[]{"bi_pic", "driving_front", "driving_inside", "running_front",
                "running_inside", "transport_pic", "transport_yearcheckpic", "qualification_pic",
                "refrigerator_pic", "temperature_controller_pic"}) {
            photos |= r.opt(key) != null;
        }
        fill(r, a, v);
        if (photos || v.auditStatus == 40) {
            v.auditStatus = 10;
            v.auditFailReason = null;
        }
        return Req.ok();
    }

    Object delete(Req r) {
        Account a = r.user();
        Vehicle v = own(r, a);
        if (a.angelStatus == 1 && a.currentVehicleId == v.id) {
            throw Req.error("20150015", "车辆正在使用中，请收工后再删除");
        }
        v.deleted = true;
        return Req.ok();
    }
}
