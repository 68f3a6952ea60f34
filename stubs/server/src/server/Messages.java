/*
 * Stands in for: the rider app's backend (system messages). Each user's notice (type 10) and
 * express (type 20) messages with read and deleted flags, and the unread counts.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Model.Account;
import server.Model.News;

class Messages {

    void register(Map<String, Req.Handler> routes) {
        routes.put("message/msg_list.json", this::list);
        routes.put("message/unread_count.json", this::unread);
        routes.put("message/read.json", this::read);
        routes.put("message/del.json", this::delete);
        routes.put("message/all_read.json", this::allRead);
    }

    /** The user's messages not deleted, of one type (0 = all), newest first. */
    static List<News> of(Store s, Account a, int type) {
        List<News> list = new ArrayList<>();
        for (News n : s.news) {
            if (n.userId == a.id && !n.deleted && (type == 0 || n.type == type)) {
                list.add(n);
            }
        }
        list.sort((x, y) -> y.date.compareTo(x.date));
        return list;
    }

    static News own(Req r, Account a) {
        String id = r.str("message_id");
        for (News n : of(r.store, a, 0)) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        throw Req.error("20170001", "消息不存在");
    }

    Object list(Req r) {
        Account a = r.user();
        List<News> all = of(r.store, a, r.integer("type", 0));
        int pageNum = r.integer("pageNum", 1);
        int pageSize = r.integer("pageSize", 10);
        List<Object> rows = new ArrayList<>();
        for (News n : Req.page(all, pageNum, pageSize)) {
            rows.add(Req.obj("message_id", n.id, "message_type", n.type, "message_format", n.format,
                    "message_title", n.title, "message_abstract", n.summary, "message_pic", n.pic,
                    "message_pic_img", n.pic, "message_parameter", n.parameter, "message_date", n.date));
        }
        return Req.obj("nextPage", Req.nextPage(all.size(), pageNum, pageSize), "messages", rows);
    }

    /** Unread count and the newest (unread if any) message of a type. */
    static Map<String, Object> count(Store s, Account a, int type) {
        List<News> all = of(s, a, type);
        int unread = 0;
        for (News n : all) {
            unread += n.read ? 0 : 1;
        }
        News last = all.isEmpty() ? null : all.get(0);
        for (News n : all) {
            if (!n.read) {
                last = n;
                break;
            }
        }
        return Req.obj("count", unread, "date", last != null ? last.date : null,
                "contentAndroid", last != null ? last.summary : null);
    }

    Object unread(Req r) {
        Account a = r.user();
        return Req.obj("notice", count(r.store, a, 10), "express", count(r.store, a, 20),
                "order", count(r.store, a, 30));
    }

    Object read(Req r) {
        own(r, r.user()).read = true;
        return Req.ok();
    }

    Object delete(Req r) {
        own(r, r.user()).deleted = true;
        return Req.ok();
    }

    /** Of one type, or every type without "type". */
    Object allRead(Req r) {
        for (News n : of(r.store, r.user(), r.integer("type", 0))) {
            n.read = true;
        }
        return Req.ok();
    }
}
