/*
 * Stands in for: the rider app's backend (accounts). SMS codes, register, log in, reset and change
 * the login password, the pay password, change the phone number, settings and the basic user info.
 */
package server;

import java.util.Map;

import server.Model.Account;

class Accounts {

    void register(Map<String, Req.Handler> routes) {
        routes.put("user/send_code.json", this::sendCode);
        routes.put("user/check_code.json", this::checkCode);
        routes.put("user/register.json", this::register);
        routes.put("user/pwd_login.json", this::login);
        routes.put("user/modify_pwd.json", this::modifyPwd);
        routes.put("user_info/basic.json", this::basic);
        routes.put("user_info/pwd_change.json", this::pwdChange);
        routes.put("user_info/tel_change.json", this::telChange);
        routes.put("user_info/save_payPwd.json", this::savePayPwd);
        routes.put("user_info/check_payPwd.json", this::checkPayPwd);
        routes.put("setting/save.json", this::setting);
    }

    static String tel(Req r, String key) {
        String tel = r.str(key);
        if (!tel.matches("1\\d{10}")) {
            throw Req.error("20101003", "请输入正确的手机号");
        }
        return tel;
    }

    static void checkCode(Req r, String tel, String code) {
        if (!r.store.codeValid(tel, code)) {
            throw Req.error("20101004", "验证码错误或已过期");
        }
    }

    static String password(Req r, String key) {
        String pwd = r.str(key);
        if (pwd.length() < 6 || pwd.length() > 16) {
            throw Req.error("20101011", "请设置6-16位的密码");
        }
        return pwd;
    }

    static void checkPayPassword(Account a, String payPwd) {
        if (a.payPassword == null) {
            throw Req.error("20101010", "请先设置支付密码");
        }
        if (!a.payPassword.equals(payPwd)) {
            throw Req.error("20101009", "支付密码错误");
        }
    }

    /** A new session: the previous token stops working. */
    private Object session(Req r, Account a) {
        a.token = r.store.key16() + r.store.key16();
        return Req.obj("result", "success", "accessToken", a.token, "userId", a.id);
    }

    Object sendCode(Req r) {
        r.store.sendCode(tel(r, "tel"));
        return Req.ok();
    }

    /** Checks without using the code up: the next step sends it again. */
    Object checkCode(Req r) {
        checkCode(r, tel(r, "tel"), r.str("code"));
        return Req.ok();
    }

    Object register(Req r) {
        String tel = tel(r, "tel");
        if (r.store.byTel(tel) != null) {
            throw Req.error("20101007", "该手机号已注册");
        }
        checkCode(r, tel, r.str("code"));
        Account a = new Account();
        a.id = r.store.nextSeq();
        a.tel = tel;
        a.password = password(r, "password");
        a.cityCode = r.opt("cityCode");
        a.nickName = "骑手" + tel.substring(7);
        r.store.accounts.add(a);
        r.store.useCode(tel);
        return session(r, a);
    }

    Object login(Req r) {
        Account a = r.store.byTel(tel(r, "tel"));
        if (a == null || !a.rider) {
            throw Req.error("20101006", "该手机号未注册");
        }
        if (a.password == null || !a.password.equals(r.str("password"))) {
            throw Req.error("20101005", "密码错误");
        }
        return session(r, a);
    }

    /** 忘记密码: sets a new login password with an SMS code. */
    Object modifyPwd(Req r) {
        String tel = tel(r, "tel");
        Account a = r.store.byTel(tel);
        if (a == null) {
            throw Req.error("20101006", "该手机号未注册");
        }
        checkCode(r, tel, r.str("code"));
        a.password = password(r, "password");
        a.token = null;
        r.store.useCode(tel);
        return Req.ok();
    }

    Object basic(Req r) {
        Account a = r.user();
        return Req.obj("companyTel", r.store.companyTel, "user", Req.obj(
                "nickName", a.nickName,
                "realName", a.realName,
                "telephone", a.tel,
                "headPortrait", a.headPortrait,
                "isRealName", a.identityStatus,
                "sex", a.sex,
                "password", a.password != null ? 1 : 0,
                "payPassword", a.payPassword != null ? 1 : 0,
                "shake", a.shake,
                "sound", a.sound));
    }

    Object pwdChange(Req r) {
        Account a = r.user();
        checkCode(r, a.tel, r.str("code"));
        String pwd = password(r, "newPassword1");
        if (!pwd.equals(r.str("newPassword2"))) {
            throw Req.error("20101008", "两次密码需一致");
        }
        a.password = pwd;
        r.store.useCode(a.tel);
        return Req.ok();
    }

    Object telChange(Req r) {
        Account a = r.user();
        if (a.password == null || !a.password.equals(r.str("password"))) {
            throw Req.error("20101005", "密码错误");
        }
        String tel = tel(r, "tel");
        if (r.store.byTel(tel) != null) {
            throw Req.error("20101007", "该手机号已注册");
        }
        checkCode(r, tel, r.str("code"));
        a.tel = tel;
        r.store.useCode(tel);
        return Req.ok();
    }

    /** Sets or changes the pay password; the code was sent to the account's phone. */
    Object savePayPwd(Req r) {
        Account a = r.user();
        String pwd = r.str("newPayPwd");
        if (!pwd.matches("\\d{6}")) {
            throw Req.error("20101011", "支付密码为6位数字");
        }
        checkCode(r, a.tel, r.str("code"));
        a.payPassword = pwd;
        r.store.useCode(a.tel);
        return Req.ok();
    }

    Object checkPayPwd(Req r) {
        checkPayPassword(r.user(), r.opt("payPwd"));
        return Req.ok();
    }

    /** code 10 声音, 20 震动; value 0/1. */
    Object setting(Req r) {
        Account a = r.user();
        int value = r.integer("value") == 0 ? 0 : 1;
        switch (r.integer("code")) {
            case 10:
                a.sound = value;
                break;
            case 20:
                a.shake = value;
                break;
            default:
                throw Req.error("20101001", "未知的设置项");
        }
        return Req.ok();
    }
}
