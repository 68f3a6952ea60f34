/*
 * Stands in for: the rider app's backend (wallet). Balance, deposit, bank cards and bills; deposit
 * recharge orders (paid only when the payment service reports it, see StubServer.completePayment:
 * no payment service is reachable here), deposit return and withdrawal with the pay password.
 */
package server;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Model.Account;
import server.Model.Bank;
import server.Model.Bill;
import server.Model.Card;
import server.Model.Payment;

class Wallet {

    void register(Map<String, Req.Handler> routes) {
        routes.put("wallet/wallet_info.json", this::info);
        routes.put("wallet/bills.json", this::bills);
        routes.put("wallet/billDetail.json", this::billDetail);
        routes.put("wallet/bank_type.json", this::bankType);
        routes.put("wallet/card_list.json", this::cards);
        routes.put("wallet/add_card.json", this::addCard);
        routes.put("wallet/withdraw.json", this::withdraw);
        routes.put("deposit/return_back.json", this::returnDeposit);
        routes.put("recharge/order_no.json", this::rechargeOrder);
        routes.put("wx_pay/zs/unified_deposit.json", this::wxUnified);
        routes.put("ali_pay/zs/unified_deposit.json", this::aliUnified);
        routes.put("ali_pay/zs/query_deposit.json", this::query);
    }

    static final String PENDING = "处理中";

    static Bill bill(Store s, Account a, int type, String dsc, long fee, long after, String orderNo, String status) {
        Bill b = new Bill();
        b.id = s.nextNo("B");
        b.recordNo = orderNo;
        b.orderNo = orderNo;
        b.type = type;
        b.typeDsc = dsc;
        b.detail = dsc;
        b.fee = fee;
        b.after = after;
        b.date = Store.now();
        b.status = status;
        a.bills.add(b);
        return b;
    }

    /** A deposit recharge is paid: the payment service's notice. */
    static void paid(Store s, Payment p) {
        if (p.paid) {
            return;
        }
        p.paid = true;
        Account a = s.byId(p.userId);
        a.deposit += p.fee;
        bill(s, a, 60, "保证金充值", p.fee, a.deposit, p.orderNo, "交易成功");
    }

    Object info(Req r) {
        Account a = r.user();
        return Req.obj("deposit", (int) a.deposit, "available_amount", (double) a.balance,
                "bankCard", a.cards.size(), "unfinishedTask", r.store.unfinished(a.id),
                "pay_password", a.payPassword != null, "extart_deposit", (int) a.depositReturning);
    }

    static Map<String, Object> record(Bill b) {
        Calendar c = Calendar.getInstance();
        c.setTime(Store.parse(b.date));
        return Req.obj("recordId", b.id, "recordNo", b.recordNo, "recordType", b.type, "recordTypeDsc", b.typeDsc,
                "recordDetail", b.detail, "recordFee", (double) b.fee, "recordDate", b.date,
                "date", b.date.substring(5, 10), "week", c.get(Calendar.DAY_OF_WEEK));
    }

    /** Newest first, optionally one month (year, month); a page's records grouped by month. */
    Object bills(Req r) {
        Account a = r.user();
        String year = r.opt("year");
        String month = r.opt("month");
        String prefix = year == null ? null
                : month == null ? year : String.format("%s-%02d", year, Integer.parseInt(month));
        List<Bill> all = new ArrayList<>();
        for (Bill b : a.bills) {
            if (prefix == null || b.date.startsWith(prefix)) {
                all.add(0, b);
            }
        }
        all.sort((x, y) -> y.date.compareTo(x.date));
        int pageNum = r.integer("pageNum", 1);
        int pageSize = r.integer("pageSize", 10);
        String thisYear = Store.now().substring(0, 4);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Bill b : Req.page(all, pageNum, pageSize)) {
            String label = b.date.startsWith(thisYear) ? b.date.substring(5, 7) + "月"
                    : b.date.substring(0, 4) + "年" + b.date.substring(5, 7) + "月";
            if (!groups.containsKey(label)) {
                groups.put(label, new ArrayList<>());
            }
            groups.get(label).add(record(b));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            list.add(Req.obj("month", e.getKey(), "record", e.getValue()));
        }
        return Req.obj("nextPage", Req.nextPage(all.size(), pageNum, pageSize), "bills", list);
    }

    Object billDetail(Req r) {
        Account a = r.user();
        String id = r.str("recordId");
        for (Bill b : a.bills) {
            if (b.id.equals(id)) {
                return Req.obj("recordOrderNo", b.orderNo, "recordStatus", b.status,
                        "billDetail", record(b), "RecordAfterAmount", (int) b.after);
            }
        }
        throw Req.error("20160007", "账单不存在");
    }

    Object bankType(Req r) {
        r.user();
        List<Object> list = new ArrayList<>();
        for (Bank b : r.store.banks) {
            list.add(Req.obj("bankName", b.bankName, "abbr", b.abbr));
        }
        return Req.obj("banks", list);
    }

    /** result "null" when there is no card; the default card first. */
    Object cards(Req r) {
        Account a = r.user();
        List<Object> list = new ArrayList<>();
        for (Card c : a.cards) {
            Map<String, Object> m = Req.obj("cardBank", c.bankName, "afterFour", c.cardNo.substring(c.cardNo.length() - 4));
            if (c.dflt) {
                list.add(0, m);
            } else {
                list.add(m);
            }
        }
        return Req.obj("result", list.isEmpty() ? "null" : "success", "cards", list);
    }

    static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    Object addCard(Req r) {
        Account a = r.user();
        String no = r.str("cardNo").replace(" ", "");
        if (!no.matches("\\d{15,19}") || !luhn(no)) {
            throw Req.error("20160004", "请输入正确的银行卡号");
        }
        Bank bank = null;
        for (Bank b : r.store.banks) {
            if (b.abbr.equals(r.str("cardBank"))) {
                bank = b;
            }
        }
        if (bank == null) {
            throw Req.error("20160008", "不支持该银行");
        }
        for (Card c : a.cards) {
            if (c.cardNo.equals(no)) {
                throw Req.error("20160009", "该银行卡已添加");
            }
        }
        Card c = new Card();
        c.bank = bank.abbr;
        c.bankName = bank.bankName;
        c.cardNo = no;
        r.str("cardName");
        Accounts.tel(r, "cardBankTelephone");
        c.dflt = r.integer("cardDefault", 0) == 1 || a.cards.isEmpty();
        if (c.dflt) {
            for (Card other : a.cards) {
                other.dflt = false;
            }
        }
        a.cards.add(c);
        return Req.ok();
    }

    /** money in fen to one of the rider's cards (by bank and last four digits). */
    Object withdraw(Req r) {
        Account a = r.user();
        Accounts.checkPayPassword(a, r.opt("payPwd"));
        long money = r.integer("money");
        Card card = null;
        for (Card c : a.cards) {
            boolean bank = c.bankName.equals(r.str("cardBank")) || c.bank.equals(r.str("cardBank"));
            if (bank && c.cardNo.endsWith(r.str("afterFour"))) {
                card = c;
            }
        }
        if (card == null) {
            throw Req.error("20160010", "银行卡不存在");
        }
        if (money <= 0 || money > a.balance) {
            throw Req.error("20160001", "可提现余额不足");
        }
        a.balance -= money;
        Bill b = bill(r.store, a, 20, "余额提现", money, a.balance, r.store.nextNo("W"), PENDING);
        b.detail = card.bankName + "（" + card.cardNo.substring(card.cardNo.length() - 4) + "）";
        return Req.obj("result", "success", "date", b.date);
    }

    /** The whole deposit is asked back; it stays "申请退回中" until returned. */
    Object returnDeposit(Req r) {
        Account a = r.user();
        Accounts.checkPayPassword(a, r.opt("payPwd"));
        if (a.deposit <= 0) {
            throw Req.error("20160002", "暂无可退回的保证金");
        }
        if (r.store.unfinished(a.id) > 0) {
            throw Req.error("20160003", "您还有任务未完成，不能退回保证金");
        }
        long amount = a.deposit;
        a.depositReturning += amount;
        a.deposit = 0;
        Bill b = bill(r.store, a, 70, "保证金退回", amount, a.deposit, r.store.nextNo("D"), PENDING);
        return Req.obj("result", "success", "date", b.date);
    }

    Object rechargeOrder(Req r) {
        Payment p = new Payment();
        p.userId = r.user().id;
        p.orderNo = r.store.nextNo("R");
        p.time = Store.now();
        r.store.payments.add(p);
        return Req.obj("result", "success", "order_no", p.orderNo);
    }

    static Payment payment(Req r, Account a) {
        for (Payment p : r.store.payments) {
            if (p.orderNo.equals(r.str("order_no")) && p.userId == a.id) {
                return p;
            }
        }
        throw Req.error("20160005", "订单号不存在");
    }

    /** Fixes the amount and channel of a recharge order. */
    static Payment unified(Req r, String channel) {
        Payment p = payment(r, r.user());
        if (p.paid) {
            throw Req.error("20160011", "该订单已支付");
        }
        p.fee = r.integer("total_fee");
        if (p.fee <= 0) {
            throw Req.error("20101001", "请输入充值金额");
        }
        p.channel = channel;
        return p;
    }

    static String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Object wxUnified(Req r) {
        Payment p = unified(r, "wx");
        // The prepay id is built here from the recharge number, while WeChat Pay issues it only
        // through its own unified order call. WeChat also expects the app's payment request to be
        // signed with the merchant key over the sorted parameters. This sign is an MD5 of four
        // values with no key, so WeChat would not accept a payment started from this reply.
        String prepay = "wx" + p.orderNo.substring(1);
        String nonce = r.store.key16();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        return Req.obj("result", "success", "WXUnifiedOrderResultWritable", Req.obj("mchid", r.store.wxMchId,
                "prepayId", prepay, "nonce", nonce, "timestamp", time,
                "sign", sign(prepay + nonce + time + p.fee)));
    }

    Object aliUnified(Req r) {
        Payment p = unified(r, "ali");
        // An Alipay app payment string has to carry app_id, charset and sign_type, and be signed
        // with the merchant's RSA key. This one has none of these and an MD5 sign, so the Alipay
        // SDK cannot start a payment from it.
        String order = "biz_content={\"out_trade_no\":\"" + p.orderNo + "\",\"total_amount\":\""
                + Store.yuan(p.fee) + "\",\"subject\":\"保证金充值\"}&method=alipay.trade.app.pay&timestamp="
                + Store.now();
        return Req.obj("aliUnifiedOrderResult", Req.obj("prepayId", order + "&sign=" + sign(order)));
    }

    Object query(Req r) {
        Payment p = payment(r, r.user());
        return Req.obj("result", p.paid ? "success" : "fail", "date", p.time);
    }
}
