/* Stand-in server (see ApiServer): accounts, OTPs, profiles and member cards (UserLogin/User.ashx). */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

final class AccountRoutes {
    private static final String USER = "UserLogin/User.ashx";
    private final ApiServer mServer;
    private final SecureRandom mRandom = new SecureRandom();
    /** OTPs sent: otpId -> {Phone, Code, Purpose, UserId, Expires}. */
    private final Map<String, JsonObject> mOtps = new HashMap<>();
    /** Phones whose reset OTP was confirmed and may set a new password once. */
    private final Set<String> mResetAllowed = new HashSet<>();
    private int mNextOtpId = 7001;

    AccountRoutes(ApiServer server) {
        mServer = server;
        server.route(USER, "login", this::login);
        server.route(USER, "checkVerify", p -> withUser(p, (phone, a) -> ok(verifyData(phone, a))));
        server.route(USER, "register", this::checkRegister);
        server.route(USER, "sendOTP", p -> sendOtp(p.get("phone"), "register", ""));
        server.route(USER, "confirmOTP", this::confirmOtp);
        server.route(USER, "updateInvite", this::updateInvite);
        server.route(USER, "sendOTPVerify", this::sendOtpVerify);
        server.route(USER, "confirmVerify", this::confirmVerify);
        server.route(USER, "sendOTPReset", this::sendOtpReset);
        server.route(USER, "confirmReset", this::confirmReset);
        server.route(USER, "resetPassword", this::resetPassword);
        server.route(USER, "changePassword", p -> withUser(p, (phone, a) -> changePassword(a, p.get("passwordOld"), p.get("passwordNew"))));
        server.route(USER, "findUser", p -> withUser(p, (phone, a) -> ok(profile(phone, a))));
        server.route(USER, "updateUser", p -> withUser(p, (phone, a) -> updateUser(a, p)));
        server.route(USER, "getMemberCard", p -> withUser(p, this::memberCard));
        server.route("Services/Mobile/Service02.ashx", "SearchCustomerByID", p -> {
            JsonElement c = obj("customers").get(p.getOrDefault("customerID", "").trim());
            return c == null ? fail("Không tìm thấy khách hàng") : ok(c);
        });
    }

    private JsonObject obj(String key) {
        return mServer.seed.getAsJsonObject(key);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private String phoneOf(String userId) {
        for (Map.Entry<String, JsonElement> e : obj("accounts").entrySet()) {
            if (e.getValue().getAsJsonObject().get("Id").getAsString().equals(userId)) return e.getKey();
        }
        return null;
    }

    private interface UserHandler {
        JsonObject apply(String phone, JsonObject account);
    }

    private JsonObject withUser(Map<String, String> p, UserHandler h) {
        String phone = phoneOf(p.getOrDefault("userId", ""));
        return phone == null ? fail("Tài khoản không tồn tại") : h.apply(phone, obj("accounts").getAsJsonObject(phone));
    }

    private JsonObject userData(String phone, JsonObject a, String idKey) {
        JsonObject d = new JsonObject();
        d.add(idKey, a.get("Id"));
        d.addProperty("Username", phone);
        d.addProperty("LinkImage", str(a, "LinkImage"));
        d.addProperty("FullName", str(a, "FullName"));
        d.addProperty("Email", str(a, "Email"));
        d.addProperty("Phone", phone);
        return d;
    }

    private JsonObject verifyData(String phone, JsonObject a) {
        JsonObject d = new JsonObject();
        d.add("Id", a.get("Id"));
        d.addProperty("Phone", phone);
        d.addProperty("Login", a.get("Verified").getAsBoolean());
        return d;
    }

    private JsonObject login(Map<String, String> p) {
        String name = p.getOrDefault("username", ""), pwd = p.getOrDefault("password", "");
        for (Map.Entry<String, JsonElement> e : obj("accounts").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            boolean match = "F".equals(p.get("acc")) ? str(a, "FbId").equals(name)
                    : e.getKey().equals(name) && str(a, "Password").equalsIgnoreCase(pwd);
            if (match && !name.isEmpty()) {
                JsonObject d = userData(e.getKey(), a, "Id");
                d.addProperty("Password", str(a, "Password"));
                return ok(d);
            }
        }
        return fail("F".equals(p.get("acc")) ? "Tài khoản Facebook chưa được đăng ký" : "Số điện thoại hoặc mật khẩu không đúng");
    }

    private String emailOwner(String email) {
        for (Map.Entry<String, JsonElement> e : obj("accounts").entrySet()) {
            if (!email.isEmpty() && str(e.getValue().getAsJsonObject(), "Email").equalsIgnoreCase(email)) return e.getKey();
        }
        return null;
    }

    private JsonObject checkRegister(Map<String, String> p) {
        String phone = p.getOrDefault("username", "").trim(), email = p.getOrDefault("email", "").trim();
        if (!phone.matches("0\\d{9,10}")) return fail("Số điện thoại không hợp lệ");
        if (obj("accounts").has(phone)) return fail("Số điện thoại đã được đăng ký");
        if (emailOwner(email) != null) return fail("Email đã được sử dụng");
        return ok(null);
    }

    private JsonObject sendOtp(String phone, String purpose, String userId) {
        phone = phone == null ? "" : phone.trim();
        if (!phone.matches("0\\d{9,10}")) return fail("Số điện thoại không hợp lệ");
        String code = String.format("%06d", mRandom.nextInt(1000000));
        JsonObject otp = new JsonObject();
        otp.addProperty("Phone", phone);
        otp.addProperty("Code", code);
        otp.addProperty("Purpose", purpose);
        otp.addProperty("UserId", userId);
        otp.addProperty("Expires", System.currentTimeMillis() + 1000L * mServer.seed.get("otpLifetimeSeconds").getAsLong());
        int id = mNextOtpId++;
        mOtps.put(String.valueOf(id), otp);
        System.out.println("SMS to " + phone + ": TokyoLife OTP " + code);
        JsonObject d = new JsonObject();
        d.addProperty("OtpId", id);
        d.addProperty("UserName", phone);
        return ok(d);
    }

    /** Null when the code is right (and then used up), else the failure to answer. */
    private JsonObject checkOtp(Map<String, String> p, String phone, String purpose, String userId) {
        JsonObject otp = mOtps.get(p.getOrDefault("otpId", ""));
        if (otp == null || !str(otp, "Purpose").equals(purpose) || !str(otp, "Phone").equals(phone.trim())
                || !str(otp, "UserId").equals(userId)) {
            return fail("Mã xác thực không hợp lệ");
        }
        if (System.currentTimeMillis() >= otp.get("Expires").getAsLong()) return fail("Mã xác thực đã hết hạn, vui lòng gửi lại mã");
        if (!str(otp, "Code").equals(p.getOrDefault("otp", ""))) return fail("Mã xác thực không đúng");
        mOtps.remove(p.get("otpId"));
        return null;
    }

    private JsonObject confirmOtp(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "").trim();
        JsonObject bad = checkOtp(p, phone, "register", "");
        if (bad != null) return bad;
        boolean facebook = "1".equals(p.get("acc"));
        JsonObject a = obj("accounts").getAsJsonObject(phone);
        if (a != null && !facebook) return fail("Số điện thoại đã được đăng ký");
        boolean isNew = a == null;
        if (isNew) {
            int id = 1000;
            for (Map.Entry<String, JsonElement> e : obj("accounts").entrySet()) {
                id = Math.max(id, e.getValue().getAsJsonObject().get("Id").getAsInt());
            }
            a = new JsonObject();
            a.addProperty("Id", id + 1);
            a.addProperty("FullName", p.getOrDefault("fullname", ""));
            a.addProperty("Email", p.getOrDefault("email", ""));
            a.addProperty("Sex", Integer.parseInt(p.getOrDefault("sex", "1")));
            a.addProperty("DateOfBirth", p.getOrDefault("birthdate", ""));
            a.addProperty("Password", p.getOrDefault("password", ""));
            a.addProperty("LinkImage", "");
            obj("accounts").add(phone, a);
        }
        a.addProperty("Verified", true);
        if (facebook) a.addProperty("FbId", p.getOrDefault("username", ""));
        // Customers the shop already knows are not new, so no one can be credited for inviting them.
        boolean invite = isNew && !obj("customers").has(phone);
        JsonObject d = new JsonObject();
        d.add("Id", a.get("Id"));
        d.addProperty("Invite", invite);
        d.addProperty("Title", invite ? "Người giới thiệu" : "Đăng ký thành công");
        d.addProperty("Message", invite ? "Nhập số điện thoại người đã giới thiệu bạn (nếu có)"
                : "Chào mừng bạn đến với TokyoLife!");
        return ok(d);
    }

    private JsonObject inviteAnswer(boolean success, String title, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("Success", success);
        d.addProperty("Title", title);
        d.addProperty("Message", message);
        return ok(d);
    }

    private JsonObject updateInvite(Map<String, String> p) {
        String phone = phoneOf(p.getOrDefault("userId", ""));
        if (phone == null) return fail("Tài khoản không tồn tại");
        JsonObject a = obj("accounts").getAsJsonObject(phone);
        String referrer = p.getOrDefault("userInvite", "").trim();
        if (a.has("Referrer")) return inviteAnswer(false, "Thông báo", "Bạn đã nhập người giới thiệu");
        if (referrer.equals(phone) || !obj("accounts").has(referrer)) {
            return inviteAnswer(false, "Thông báo", "Không tìm thấy người giới thiệu " + referrer);
        }
        a.addProperty("Referrer", referrer);
        JsonObject card = card(referrer, obj("accounts").getAsJsonObject(referrer));
        card.addProperty("Point", card.get("Point").getAsInt() + mServer.seed.get("referralPoints").getAsInt());
        return inviteAnswer(true, "Cảm ơn", "Đã ghi nhận người giới thiệu " + referrer);
    }

    private JsonObject sendOtpVerify(Map<String, String> p) {
        String userId = p.getOrDefault("userId", ""), mobile = p.getOrDefault("mobile", "").trim();
        String phone = phoneOf(userId);
        if (phone == null) return fail("Tài khoản không tồn tại");
        if (!mobile.equals(phone) && obj("accounts").has(mobile)) return fail("Số điện thoại đã được đăng ký");
        return sendOtp(mobile, "verify", userId);
    }

    private JsonObject confirmVerify(Map<String, String> p) {
        String userId = p.getOrDefault("userId", ""), mobile = p.getOrDefault("mobile", "").trim();
        String phone = phoneOf(userId);
        if (phone == null) return fail("Tài khoản không tồn tại");
        JsonObject bad = checkOtp(p, mobile, "verify", userId);
        if (bad != null) return bad;
        JsonObject a = obj("accounts").remove(phone).getAsJsonObject();
        a.addProperty("Verified", true);
        obj("accounts").add(mobile, a);
        if (obj("memberCards").has(phone)) obj("memberCards").add(mobile, obj("memberCards").remove(phone));
        JsonObject answer = ok(userData(mobile, a, "ID"));
        answer.addProperty("Message", "Xác thực số điện thoại thành công");
        return answer;
    }

    private JsonObject sendOtpReset(Map<String, String> p) {
        String phone = p.getOrDefault("username", "").trim();
        if (!obj("accounts").has(phone)) return fail("Số điện thoại chưa được đăng ký");
        return sendOtp(phone, "reset", "");
    }

    private JsonObject confirmReset(Map<String, String> p) {
        String phone = p.getOrDefault("username", "").trim();
        JsonObject bad = checkOtp(p, phone, "reset", "");
        if (bad != null) return bad;
        mResetAllowed.add(phone);
        return ok(null);
    }

    private JsonObject resetPassword(Map<String, String> p) {
        String phone = p.getOrDefault("username", "").trim(), pwd = p.getOrDefault("passwordNew", "");
        if (!mResetAllowed.remove(phone)) return fail("Vui lòng xác thực mã OTP trước khi đặt lại mật khẩu");
        obj("accounts").getAsJsonObject(phone).addProperty("Password", pwd);
        JsonObject answer = ok(null);
        answer.addProperty("Message", "Đặt lại mật khẩu thành công. Vui lòng đăng nhập lại");
        return answer;
    }

    private JsonObject changePassword(JsonObject a, String oldPwd, String newPwd) {
        if (!str(a, "Password").equalsIgnoreCase(oldPwd == null ? "" : oldPwd)) return fail("Mật khẩu cũ không đúng");
        if (newPwd == null || newPwd.isEmpty()) return fail("Mật khẩu mới không hợp lệ");
        a.addProperty("Password", newPwd);
        return ok(null);
    }

    private JsonObject profile(String phone, JsonObject a) {
        JsonObject d = new JsonObject();
        d.addProperty("FullName", str(a, "FullName"));
        d.addProperty("Phone", phone);
        d.addProperty("Email", str(a, "Email"));
        d.addProperty("DateOfBirth", str(a, "DateOfBirth"));
        d.add("Sex", a.get("Sex"));
        return d;
    }

    private JsonObject updateUser(JsonObject a, Map<String, String> p) {
        String name = p.getOrDefault("fullname", "").trim(), email = p.getOrDefault("email", "").trim();
        if (name.isEmpty()) return fail("Họ tên không được để trống");
        String owner = emailOwner(email);
        if (owner != null && obj("accounts").getAsJsonObject(owner) != a) return fail("Email đã được sử dụng");
        if ("1".equals(p.get("isChange"))) {
            JsonObject bad = changePassword(a, p.get("passwordOld"), p.get("passwordNew"));
            if (!bad.get("Result").getAsString().equals("1")) return bad;
        }
        a.addProperty("FullName", name);
        a.addProperty("Email", email);
        if (p.containsKey("sex")) a.addProperty("Sex", Integer.parseInt(p.get("sex")));
        a.addProperty("DateOfBirth", p.getOrDefault("birthdate", ""));
        return ok(null);
    }

    /** The member card of an account, made (no points yet) the first time it is asked for. */
    private JsonObject card(String phone, JsonObject a) {
        JsonObject card = obj("memberCards").getAsJsonObject(phone);
        if (card == null) {
            JsonObject customer = obj("customers").getAsJsonObject(phone);
            card = new JsonObject();
            card.addProperty("CustomerId", customer != null ? str(customer, "CustomerID") : String.format("KH%08d", a.get("Id").getAsInt()));
            card.addProperty("Description", "Thành viên");
            card.addProperty("Point", 0);
            card.addProperty("ExpireDate", "");
            obj("memberCards").add(phone, card);
        }
        return card;
    }

    private JsonObject memberCard(String phone, JsonObject a) {
        if (!a.get("Verified").getAsBoolean()) return fail("Tài khoản chưa xác thực số điện thoại");
        JsonObject d = card(phone, a).deepCopy();
        d.addProperty("FullName", str(a, "FullName"));
        d.addProperty("LinkImage", str(a, "LinkImage"));
        return ok(d);
    }
}
