// Stand-in server for the app's backend: accounts, SMS/voice codes, login sessions and the customer's own lists.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.newId;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

/**
 * Accounts and what hangs on them. An account is made by the first SMS-code login of a phone.
 * <p>
 * Codes: one 6-digit code per phone (login, password reset and phone change share it), valid for
 * 5 minutes and usable more than once while valid, so the password set after a first login can
 * show the code that logged in. A new SMS within 60 s of the last one is refused with err02003 and
 * the code already sent stays valid; a voice call reads out the valid code or issues a new one.
 * <p>
 * The login account is sent encrypted as the app's AesEncrypter does (AES/CBC/NoPadding, key and
 * IV the app's KEY, zero padded, hex); a plain 11-digit phone is taken as it is.
 * <p>
 * Codes raised here: err02001 wrong or expired code; err02002 wrong password or no password set;
 * err02003 a code was sent less than 60 s ago; err02004 not a mobile number; err02005 phone not
 * registered; err024001 the phone belongs to another account; err02010 the birthday is already
 * set; err02011 account can't be deleted (result lists LoginType.logoutErrorType PLE0001 balance,
 * PLE0002 unfinished orders, PLE0003 group account); err70001 passenger already saved; err70002
 * emergency contact already saved; err70003 at most 5 emergency contacts; err70004 no such item;
 * err00001 a required field is missing; err00002 a field is malformed.
 */
final class Accounts {
    private static final String AES_KEY = "PLACEHOLDER_KEY1";
    private static final long CODE_TTL_MS = 5 * 60_000, RESEND_MS = 60_000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final BackendServer server;
    final Map<String, Account> byId = new HashMap<>();
    final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    final Map<String, byte[]> avatars = new HashMap<>();

    Accounts(BackendServer server) {
        this.server = server;
    }

    static final class Account {
        String id, phone, nickname, email, birthday, avatar, passwordMd5, createTime;
        int gender = 1;
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> passengers = new ArrayList<>();
        final List<Map<String, Object>> contacts = new ArrayList<>();
        final List<Map<String, Object>> opinions = new ArrayList<>();
        final List<Map<String, Object>> helpCalls = new ArrayList<>();
    }

    private static final class Code {
        String code;
        long issued;
    }

    private static final class Session {
        String customerId, deviceId;
        boolean replaced;
    }

    void register() {
        server.route("customerLoginCertificate/semiLogin/loginTypeList", this::loginTypes);
        server.route("customerLoginCertificate/semiLogin/getSmsCode", r -> sms(phoneOf(r.s("customerLoginAccount")), false));
        server.route("customerLoginCertificate/semiLogin/getVmsCode", r -> voice(phoneOf(r.s("customerLoginAccount")), false));
        server.route("customerLoginCertificate/semiLogin/login", this::login);
        server.route("customerLoginCertificate/updateLoginEffTime", r -> {
            r.owner();
            return null;
        });
        server.route("customerLoginCertificate/semiLogin/setPassword", this::setPassword);
        server.route("customerPasswordResetSmsCodeCertificate/semiLogin/getSmsCode", r -> sms(resetPhone(r), true));
        server.route("customerPasswordResetSmsCodeCertificate/semiLogin/getVmsCode", r -> voice(resetPhone(r), true));
        server.route("customerPasswordResetSmsCodeCertificate/getVmsCode", r -> voice(resetPhone(r), true));
        server.route("customerPasswordResetSmsCodeCertificate/semiLogin/checkCode", r -> {
            checkCode(phoneOf(r.s("customerPhone")), r.s("smsCode"));
            return null;
        });
        server.route("customer/logoutAccount", this::deleteAccount);
        server.route("customer/detail", r -> info(r.owner(), null));
        server.route("customer/updateNickname", r -> {
            String name = r.need("customerNickname").trim();
            if (name.isEmpty() || name.length() > 20) throw new Fail("err00002", "昵称长度应为1-20个字符");
            r.owner().nickname = name;
            return null;
        });
        server.route("customer/updatecEmail", r -> {
            String email = r.need("customerEmail").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("err00002", "邮箱格式错误");
            r.owner().email = email;
            return null;
        });
        server.route("customer/updateGender", r -> {
            int gender = r.i("customerGender");
            if (gender != 0 && gender != 1) throw new Fail("err00002", "性别取值为0(女)或1(男)");
            r.owner().gender = gender;
            return null;
        });
        server.route("customer/updatecBirthday", this::birthday);
        server.route("customer/uploadHeaderImg", this::avatar);
        server.route("customerChangedPhoneSmsCodeCertificate/getSmsCode", r -> {
            Account me = r.owner();
            String phone = phoneOf(r.s("customerPhone"));
            if (byPhone.containsKey(phone) && byPhone.get(phone) != me) throw new Fail("err024001", "该手机号已绑定其他账号");
            return sms(phone, false);
        });
        server.route("customer/changePhone", this::changePhone);

        server.route("customerCommonAddress/list", r -> page(r.owner().addresses, r.i("pageIndex"), r.i("pageSize")));
        server.route("customerCommonAddress/save", this::saveAddress);
        server.route("customerCommonAddress/delete", r -> remove(r.owner().addresses, "customerCommonAddressId", r.need("customerCommonAddressId")));
        server.route("customerCommonPassenger/list", r -> page(r.owner().passengers, r.i("pageIndex"), r.i("pageSize")));
        server.route("customerCommonPassenger/save", this::savePassenger);
        server.route("customerCommonPassenger/delete", r -> remove(r.owner().passengers, "customerCommonPassengerId", r.need("customerCommonPassengerId")));
        server.route("customerEmergencyContact/list", r -> r.owner().contacts);
        server.route("customerEmergencyContact/save", this::saveContact);
        server.route("customerEmergencyContact/delete", r -> remove(r.owner().contacts, "customerEmergencyContactId", r.need("customerEmergencyContactId")));
        server.route("customerOpinion/save", r -> {
            String text = r.need("customerOpinionContent");
            r.owner().opinions.add(obj("customerOpinionContent", text, "createTime", now()));
            return new Reply(null, "感谢您的反馈");
        });
        server.route("customerEmergencyHelpPlatform/save", r -> help(r, null));
        server.route("customerEmergencyHelpOperationCompany/save", r -> help(r, r.need("orderId")));
    }

    // ---- sessions ----

    Account session(String cookie) {
        String token = tokenOf(cookie);
        Session s = token == null ? null : sessions.get(token);
        if (s == null || !byId.containsKey(s.customerId)) throw new Fail("err01001", "登录已失效，请重新登录");
        if (s.replaced) throw new Fail("err01006", "您的账号已在其他设备登录");
        return byId.get(s.customerId);
    }

    /** The token in a cookie header: cookieCredentialsId, else JSESSIONID, else the bare value. */
    private static String tokenOf(String cookie) {
        if (cookie == null || cookie.trim().isEmpty()) return null;
        if (!cookie.contains("=")) return cookie.trim();
        Map<String, String> parts = new HashMap<>();
        for (String part : cookie.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) parts.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
        }
        return parts.containsKey("cookieCredentialsId") ? parts.get("cookieCredentialsId") : parts.get("JSESSIONID");
    }

    // ---- codes ----

    String lastCode(String phone) {
        Code c = codes.get(phone);
        return c == null || System.currentTimeMillis() - c.issued > CODE_TTL_MS ? null : c.code;
    }

    private Object sms(String phone, boolean mustExist) {
        if (mustExist && !byPhone.containsKey(phone)) throw new Fail("err02005", "该手机号尚未注册");
        Code c = codes.get(phone);
        if (c != null && System.currentTimeMillis() - c.issued < RESEND_MS) {
            throw new Fail("err02003", "验证码已发送，请查收短信或稍后再试");
        }
        issue(phone);
        return new Reply(null, "验证码已发送");
    }

    private Object voice(String phone, boolean mustExist) {
        if (mustExist && !byPhone.containsKey(phone)) throw new Fail("err02005", "该手机号尚未注册");
        if (lastCode(phone) == null) issue(phone);
        return new Reply(null, "语音验证码已发送，请注意接听");
    }

    private void issue(String phone) {
        Code c = new Code();
        c.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        c.issued = System.currentTimeMillis();
        codes.put(phone, c);
    }

    private void checkCode(String phone, String code) {
        String valid = lastCode(phone);
        if (valid == null || !valid.equals(code)) throw new Fail("err02001", "验证码错误或已失效");
    }

    private String resetPhone(Req r) {
        String phone = phoneOf(r.s("customerPhone"));
        if (r.cookie != null && !r.cookie.isEmpty() && r.s("customerId") != null) {
            Account me = r.owner();
            if (!me.phone.equals(phone)) throw new Fail("err01003", "只能重置本账号的密码");
        }
        return phone;
    }

    /** The phone in a login account field: the app's AES hex, or a plain number. */
    static String phoneOf(String account) {
        if (account == null) throw new Fail("err00001", "缺少手机号");
        String phone = account.trim();
        if (phone.matches("[0-9a-fA-F]+") && phone.length() % 32 == 0) {
            phone = decrypt(phone);
        }
        if (!phone.matches("1\\d{10}")) throw new Fail("err02004", "请输入正确的手机号");
        return phone;
    }

    private static String decrypt(String hex) {
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            byte[] key = AES_KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8).replace("\0", "");
        } catch (Exception e) {
            throw new Fail("err00002", "登录账号无法解密");
        }
    }

    // ---- login and password ----

    private Object loginTypes(Req r) {
        Account a = byPhone.get(phoneOf(r.s("customerPhone")));
        List<Map<String, Object>> types = new ArrayList<>();
        types.add(obj("customerLoginType", "CLT0001", "logoutErrorType", null));
        if (a != null && a.passwordMd5 != null) types.add(obj("customerLoginType", "CLT0002", "logoutErrorType", null));
        return types;
    }

    private Object login(Req r) {
        String phone = phoneOf(r.s("customerLoginAccount"));
        String secret = r.need("customerLoginPassword");
        String type = r.s("customerLoginType");
        Account a = byPhone.get(phone);
        if ("CLT0002".equals(type)) {
            if (a == null || a.passwordMd5 == null || !a.passwordMd5.equalsIgnoreCase(secret)) {
                throw new Fail("err02002", "手机号或密码错误");
            }
        } else {
            checkCode(phone, secret);
            if (a == null) a = create(phone);
        }
        String device = r.s("customerLoginDeviceId") == null ? "unknown" : r.s("customerLoginDeviceId");
        for (Session old : sessions.values()) {
            if (old.customerId.equals(a.id) && !old.deviceId.equals(device)) old.replaced = true;
        }
        Session s = new Session();
        s.customerId = a.id;
        s.deviceId = device;
        String token = newId();
        sessions.put(token, s);
        r.setCookies.add("cookieCustomerId=" + a.id + "; Path=/");
        r.setCookies.add("cookieDeviceId=" + device + "; Path=/");
        r.setCookies.add("cookieCredentialsId=" + token + "; Path=/");
        r.setCookies.add("JSESSIONID=" + token + "; Path=/; HttpOnly");
        return new Reply(info(a, token), "登录成功");
    }

    private Account create(String phone) {
        Account a = new Account();
        a.id = newId();
        a.phone = phone;
        a.nickname = "用户" + phone.substring(7);
        a.createTime = now();
        byId.put(a.id, a);
        byPhone.put(phone, a);
        server.money.openWallet(a);
        return a;
    }

    /** The CustomerInfo of an account; the login's answer also carries the session token. */
    Map<String, Object> info(Account a, String token) {
        return obj("customerId", a.id, "customerPhone", a.phone, "customerLoginAccount", a.phone, "loginAccount", a.phone,
                "customerNickname", a.nickname, "customerGender", a.gender, "customerBirthday", a.birthday,
                "customerEmail", a.email, "customerHeaderImagePath", a.avatar, "customerLoginCertificateId", token,
                "customerMemberName", "普通会员", "customerMemberTypeName", "普通会员", "isVerification", 0);
    }

    private Object setPassword(Req r) {
        String phone = phoneOf(r.s("customerPhone"));
        Account a = byPhone.get(phone);
        if (a == null) throw new Fail("err02005", "该手机号尚未注册");
        if (r.cookie != null && !r.cookie.isEmpty() && r.me() != a) throw new Fail("err01003", "只能设置本账号的密码");
        checkCode(phone, r.s("smsCode"));
        String md5 = r.need("customerLoginPassword");
        if (!md5.matches("[0-9a-fA-F]{32}")) throw new Fail("err00002", "密码格式错误");
        a.passwordMd5 = md5.toLowerCase();
        return new Reply(null, "密码设置成功");
    }

    private Object deleteAccount(Req r) {
        Account a = r.owner();
        List<Map<String, Object>> reasons = new ArrayList<>();
        if (server.money.balance(a) > 0) reasons.add(obj("customerLoginType", null, "logoutErrorType", "PLE0001"));
        if (server.orders.hasUnfinished(a)) reasons.add(obj("customerLoginType", null, "logoutErrorType", "PLE0002"));
        if (!reasons.isEmpty()) throw new Fail("err02011", "账号暂时无法注销", reasons);
        byId.remove(a.id);
        byPhone.remove(a.phone);
        sessions.values().removeIf(s -> s.customerId.equals(a.id));
        return new Reply(new ArrayList<>(), "账号已注销");
    }

    private Object birthday(Req r) {
        Account a = r.owner();
        if (a.birthday != null) throw new Fail("err02010", "生日设置后不可修改");
        String[] ymd = r.need("customerBirthday").trim().split("\\D+");
        if (ymd.length < 3 || ymd[0].length() != 4) throw new Fail("err00002", "生日格式应为yyyy-MM-dd");
        a.birthday = String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        return null;
    }

    private Object avatar(Req r) {
        Account a = r.owner();
        if (r.files.isEmpty()) throw new Fail("err00001", "缺少头像图片");
        byte[] image = r.files.values().iterator().next();
        String name = "avatar-" + a.id + "-" + (avatars.size() + 1) + ".png";
        avatars.put(name, image);
        a.avatar = server.base + "img/" + name;
        return new Reply(a.avatar, "头像上传成功");
    }

    private Object changePhone(Req r) {
        Account a = r.owner();
        String phone = phoneOf(r.s("customerPhone"));
        if (byPhone.containsKey(phone) && byPhone.get(phone) != a) throw new Fail("err024001", "该手机号已绑定其他账号");
        checkCode(phone, r.s("smsCode"));
        byPhone.remove(a.phone);
        a.phone = phone;
        byPhone.put(phone, a);
        sessions.values().removeIf(s -> s.customerId.equals(a.id));
        return new Reply(null, "手机号已更换，请重新登录");
    }

    // ---- the customer's lists ----

    private Object saveAddress(Req r) {
        Account a = r.owner();
        String label = r.need("commonAddressLabelName");
        String address = r.need("commonAddress");
        Map<String, Object> item = find(a.addresses, "customerCommonAddressId", r.s("customerCommonAddressId"));
        if (item == null) {
            item = obj("customerCommonAddressId", newId());
            a.addresses.add(item);
        }
        item.put("commonAddressLabelName", label);
        item.put("commonAddressLongitude", r.i("commonAddressLongitude"));
        item.put("commonAddressLatitude", r.i("commonAddressLatitude"));
        item.put("commonAddress", address);
        item.put("commonAddressDetail", r.s("commonAddressDetail"));
        item.put("administrativeDivisionCode", r.s("administrativeDivisionCode"));
        return new Reply(null, "保存成功");
    }

    private Object savePassenger(Req r) {
        Account a = r.owner();
        String id = r.s("customerCommonPassengerId");
        String phone = phoneOf(r.s("passengerPhone"));
        for (Map<String, Object> p : a.passengers) {
            if (phone.equals(p.get("passengerPhone")) && !p.get("customerCommonPassengerId").equals(id)) {
                throw new Fail("err70001", "该乘车人已添加");
            }
        }
        Map<String, Object> item = find(a.passengers, "customerCommonPassengerId", id);
        if (item == null) {
            item = obj("customerCommonPassengerId", newId(), "customerId", a.id, "createTime", now());
            a.passengers.add(0, item);
        }
        item.put("passengerName", r.need("passengerName"));
        item.put("passengerPhone", phone);
        item.put("passengerGender", r.i("passengerGender"));
        return new Reply(null, "保存成功");
    }

    private Object saveContact(Req r) {
        Account a = r.owner();
        String id = r.s("customerEmergencyContactId");
        String phone = phoneOf(r.s("emergencyContactPhone"));
        for (Map<String, Object> c : a.contacts) {
            if (phone.equals(c.get("emergencyContactPhone")) && !c.get("customerEmergencyContactId").equals(id)) {
                throw new Fail("err70002", "该紧急联系人已添加");
            }
        }
        Map<String, Object> item = find(a.contacts, "customerEmergencyContactId", id);
        if (item == null) {
            if (a.contacts.size() >= 5) throw new Fail("err70003", "最多添加5位紧急联系人");
            item = obj("customerEmergencyContactId", newId(), "customerId", a.id, "createTime", now());
            a.contacts.add(item);
        }
        item.put("emergencyContactName", r.need("emergencyContactName"));
        item.put("emergencyContactPhone", phone);
        return new Reply(null, "保存成功");
    }

    private Object help(Req r, String orderId) {
        Account a = r.owner();
        if (orderId != null) server.orders.mine(a, orderId);
        a.helpCalls.add(obj("orderId", orderId, "latitude", r.i("latitude") / 1e6, "longitude", r.i("longitude") / 1e6,
                "emergencyHelpAddress", r.s("emergencyHelpAddress"), "emergencyHelpAddressDetail", r.s("emergencyHelpAddressDetail"),
                "createTime", now(), "notifiedContacts", a.contacts.size()));
        return new Reply(null, "求助信息已提交");
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String id) {
        if (id == null) return null;
        for (Map<String, Object> m : list) if (id.equals(m.get(key))) return m;
        return null;
    }

    private static Object remove(List<Map<String, Object>> list, String key, String id) {
        if (!list.removeIf(m -> id.equals(m.get(key)))) throw new Fail("err70004", "记录不存在");
        return new Reply(null, "删除成功");
    }
}
