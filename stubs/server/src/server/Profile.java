/*
 * Stands in for: the rider app's backend (profile). The rider's own data (avatar, description,
 * labels, photos, real-name authentication), another rider's page and reviews, feedback and
 * reports.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Model.Account;
import server.Model.Comment;
import server.Model.Complaint;
import server.Model.Feedback;
import server.Model.Label;
import server.Model.Photo;
import server.Model.Vehicle;

class Profile {
    static final int MAX_LABELS = 5;

    void register(Map<String, Req.Handler> routes, Map<String, Req.Handler> pages) {
        routes.put("special_angel/info.json", this::angelInfo);
        routes.put("user_info/head.json", this::head);
        routes.put("service/update_desc.json", this::desc);
        routes.put("service/update_label.json", this::label);
        routes.put("service/options.json", this::options);
        routes.put("user_info/show_allPic.json", this::photos);
        routes.put("user_info/up_pic.json", this::addPhoto);
        routes.put("identity/auth.json", this::sesameStart);
        routes.put("identity/query.json", this::sesameQuery);
        routes.put("identity/real_name.json", this::realName);
        routes.put("order_info/angle_detail.json", this::angelDetail);
        routes.put("order_angel/get_comment_for_angel.json", this::comments);
        routes.put("advice/save.json", this::feedback);
        routes.put("user_info/complain.json", this::complain);
        pages.put("identity/sesame.html", this::sesamePage);
    }

    /** 10 男, 20 女 */
    static int gender(Account a) {
        return a.sex == 1 ? 10 : 20;
    }

    /** 0-5 stars, the trust point scaled down */
    static double star(Account a) {
        return a.trustPoint / 20.0;
    }

    /** The best audit state of the rider's vehicles: 30 passed, else 10/20 in review, else 0/40. */
    static int drivingStatus(Store store, Account a) {
        int status = 0;
        for (Vehicle v : store.vehicles) {
            if (v.ownerId == a.id && !v.deleted) {
                if (v.auditStatus == 30) {
                    return 30;
                }
                if (v.auditStatus == 10 || v.auditStatus == 20 || status == 0) {
                    status = v.auditStatus;
                }
            }
        }
        return status;
    }

    static Account angel(Req r, String key) {
        Account a;
        try {
            a = r.store.byId(Long.parseLong(r.str(key)));
        } catch (NumberFormatException e) {
            a = null;
        }
        if (a == null) {
            throw Req.error("20170004", "用户不存在");
        }
        return a;
    }

    List<String> labelNames(Store store, Account a) {
        List<String> names = new ArrayList<>();
        for (Label l : store.labels) {
            if (a.labels.contains(l.value)) {
                names.add(l.name);
            }
        }
        return names;
    }

    Object angelInfo(Req r) {
        Account a = r.user();
        return Req.obj("angel_info", Req.obj(
                "angel_deposit", (double) a.deposit,
                "head_portrait", a.headPortrait,
                "driving_status", drivingStatus(r.store, a),
                "trust_point", a.trustPoint,
                "nick_name", a.nickName,
                "identity_status", a.identityStatus));
    }

    Object head(Req r) {
        r.user().headPortrait = r.str("headUrl");
        return Req.ok();
    }

    Object desc(Req r) {
        String desc = r.opt("desc");
        if (desc != null && desc.length() > 50) {
            throw Req.error("20170005", "服务描述不能超过50个字");
        }
        r.user().desc = desc;
        return Req.ok();
    }

    /** isCancel 0 adds the label, 1 removes it. */
    Object label(Req r) {
        Account a = r.user();
        Integer value = r.integer("label");
        boolean known = false;
        for (Label l : r.store.labels) {
            known |= l.value == value;
        }
        if (!known) {
            throw Req.error("20170006", "标签不存在");
        }
        if (r.integer("isCancel", 0) == 1) {
            a.labels.remove(value);
        } else if (!a.labels.contains(value)) {
            if (a.labels.size() >= MAX_LABELS) {
                throw Req.error("20170002", "最多添加5个标签");
            }
            a.labels.add(value);
        }
        return Req.ok();
    }

    Object options(Req r) {
        Account a = r.user();
        List<Object> labels = new ArrayList<>();
        for (Label l : r.store.labels) {
            labels.add(Req.obj("name", l.name, "value", l.value, "isSelected", a.labels.contains(l.value) ? 1 : 0));
        }
        return Req.obj("desc", a.desc, "labels", labels);
    }

    /** Own photos, or another rider's with angelId; newest first. */
    Object photos(Req r) {
        Account me = r.user();
        Account a = r.opt("angelId") != null ? angel(r, "angelId") : me;
        int pageNum = r.integer("pageNum", 1);
        int pageSize = r.integer("pageSize", 30);
        List<Photo> all = new ArrayList<>(a.photos);
        Collections.reverse(all);
        List<Object> pics = new ArrayList<>();
        for (Photo p : Req.page(all, pageNum, pageSize)) {
            pics.add(Req.obj("picUrl", p.url, "picDsc", p.dsc, "picId", p.id));
        }
        return Req.obj("count", all.size(), "nextPage", Req.nextPage(all.size(), pageNum, pageSize),
                "userPics", pics);
    }

    /** Adds a photo, or changes the one of picId. */
    Object addPhoto(Req r) {
        Account a = r.user();
        String dsc = r.opt("picDsc");
        if (dsc != null && dsc.length() > 50) {
            throw Req.error("20170005", "照片描述不能超过50个字");
        }
        if (r.opt("picId") != null) {
            int id = r.integer("picId");
            for (Photo p : a.photos) {
                if (p.id == id) {
                    p.url = r.str("picUrl");
                    p.dsc = dsc;
                    return Req.ok();
                }
            }
            throw Req.error("20170003", "照片不存在");
        }
        Photo p = new Photo();
        p.id = (int) r.store.nextSeq();
        p.url = r.str("picUrl");
        p.dsc = dsc;
        a.photos.add(p);
        return Req.ok();
    }

    /** 芝麻信用认证: answers the address of the certification page. */
    Object sesameStart(Req r) {
        Account a = r.user();
        String idNo = r.str("idNo");
        if (!idNo.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw Req.error("20170007", "请输入正确的身份证号");
        }
        a.sesameName = r.str("name");
        a.sesameIdNo = idNo;
        a.sesameDone = false;
        return Req.obj("result", "success", "url", r.store.base + "identity/sesame.html?id=" + a.id);
    }

    /** The certification page; opening it completes the certification. */
    Object sesamePage(Req r) {
        Account a = angel(r, "id");
        if (a.sesameName == null) {
            return "<html><body><p>没有待认证的信息</p></body></html>";
        }
        a.sesameDone = true;
        return "<html><body><p>" + a.sesameName + "，芝麻信用认证已完成，请返回App。</p></body></html>";
    }

    Object sesameQuery(Req r) {
        Account a = r.user();
        if (a.identityStatus != 1 && a.sesameDone) {
            a.identityStatus = 1;
            a.realName = a.sesameName;
            a.idNo = a.sesameIdNo;
            a.identityTime = Store.now();
        }
        if (a.identityStatus != 1) {
            return Req.obj("result", "fail");
        }
        String idNo = a.idNo == null ? "" : a.idNo.length() > 8
                ? a.idNo.substring(0, 4) + "**********" + a.idNo.substring(a.idNo.length() - 4) : a.idNo;
        return Req.obj("result", "success", "identityName", a.realName,
                "identityIdNo", idNo, "realTime", a.identityTime);
    }

    /** 人工认证: the photos are reviewed later, so the state becomes 2 (审核中). */
    Object realName(Req r) {
        Account a = r.user();
        if (a.identityStatus == 1) {
            throw Req.error("20170008", "您已通过实名认证");
        }
        String idNo = r.str("idCard");
        if (!idNo.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw Req.error("20170007", "请输入正确的身份证号");
        }
        String realName = r.str("realName"), idCardPic = r.str("idCardPic"), facePic = r.str("facePic");
        a.realName = realName;
        a.idNo = idNo;
        a.idCardPic = idCardPic;
        a.facePic = facePic;
        if (r.opt("cityCode") != null) {
            a.cityCode = r.opt("cityCode");
        }
        a.identityStatus = 2;
        return Req.obj("result", "success", "date", Store.now());
    }

    /** Another rider's page; each visit by someone else counts as a view. */
    Object angelDetail(Req r) {
        Account me = r.user();
        Account a = angel(r, "angleId");
        if (a.id != me.id) {
            a.views++;
        }
        double lat = r.dbl("lat", 0);
        double lng = r.dbl("lng", 0);
        String distance = a.lat == 0 && a.lng == 0 ? ""
                : String.format("%.1fkm", Store.km(lat, lng, a.lat, a.lng));
        List<Object> pics = new ArrayList<>();
        for (int i = a.photos.size() - 1; i >= 0; i--) {
            Photo p = a.photos.get(i);
            pics.add(Req.obj("picUrl", p.url, "picDsc", p.dsc, "picId", p.id));
        }
        return Req.obj(
                "identity", a.identityStatus == 1 ? 1 : 0,
                "serviceLable", labelNames(r.store, a),
                "userPicturesCount", a.photos.size(),
                "userPictures", pics,
                "userSpeciallyAngel", a.rider ? "1" : "0",
                "views", a.views,
                "distance", distance,
                "identityGender", gender(a),
                "serviceDesc", a.desc,
                "identityName", a.realName != null ? a.realName : a.nickName,
                "angleHeadPortrait", a.headPortrait,
                "locationAddress", a.address,
                "angleStar", star(a),
                "angleTelephoneReal", Long.parseLong(a.tel),
                "userDeposit", a.deposit > 0 ? 1 : 0);
    }

    /** type 1 全部, 2 好评 (4-5 星), 3 中评 (3 星), 4 差评 (1-2 星); newest first. */
    Object comments(Req r) {
        r.user();
        Account a = angel(r, "angelId");
        int type = r.integer("type", 1);
        int pageNum = r.integer("pageNum", 1);
        int pageSize = r.integer("pageSize", 10);
        int good = 0;
        int middle = 0;
        int bad = 0;
        List<Comment> sorted = new ArrayList<>(a.comments);
        sorted.sort((x, y) -> y.time.compareTo(x.time));
        List<Comment> matching = new ArrayList<>();
        for (Comment c : sorted) {
            int kind = c.star >= 4 ? 2 : c.star == 3 ? 3 : 4;
            good += kind == 2 ? 1 : 0;
            middle += kind == 3 ? 1 : 0;
            bad += kind == 4 ? 1 : 0;
            if (type == 1 || type == kind) {
                matching.add(c);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Comment c : Req.page(matching, pageNum, pageSize)) {
            list.add(Req.obj("commentTime", c.time, "commentStar", c.star, "commentContent", c.content,
                    "userName", c.userName, "commentNormList", c.norms, "userHeadPortrait", c.userHead,
                    "userTelephone", c.userTel));
        }
        return Req.obj(
                "angelInfo", Req.obj("identityGender", gender(a), "angleStar", star(a),
                        "serviceIndustry", a.industry, "serviceJob", a.job, "birthday", a.birthday),
                "comments", list, "goodCount", good, "middleCount", middle, "badCount", bad,
                "allCount", a.comments.size(), "nextPage", Req.nextPage(matching.size(), pageNum, pageSize));
    }

    Object feedback(Req r) {
        Feedback f = new Feedback();
        f.userId = r.user().id;
        f.content = r.str("content");
        r.store.feedbacks.add(f);
        return Req.ok();
    }

    /** type 10..60 举报理由, dsc optional. */
    Object complain(Req r) {
        Complaint c = new Complaint();
        c.userId = r.user().id;
        c.comUserId = angel(r, "comUserId").id;
        c.type = r.integer("type");
        c.dsc = r.opt("dsc");
        r.store.complaints.add(c);
        return Req.ok();
    }
}
