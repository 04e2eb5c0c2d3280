package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

// All server state, in memory. Records other than users are JsonObjects holding the fields under
// the names the app reads (api.md), so a reply is the record itself.
public class Store {
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();      // phone -> last code sent
    public final Map<String, byte[]> files = new HashMap<>();         // imgName -> bytes (GET /files/<imgName>)
    public final Map<String, String> configs = new HashMap<>();       // queryConfigByType: type -> HTML
    public final Map<String, String> pages = new HashMap<>();         // GET /<name>: HTML
    public final Map<String, String> systemConfigs = new HashMap<>(); // system/config/queryType: v = share image path, u = share rules HTML
    public final JsonObject version = new JsonObject();               // newest app version: no, uri, log, enforce ("1" = forced)
    public final List<JsonObject> subOrders = new ArrayList<>();      // passengerUserId, mainOrderId, subOrderStatus...
    public final List<JsonObject> mainOrders = new ArrayList<>();     // driverUserId, mainOrderStatus...
    public final List<JsonObject> fundFlows = new ArrayList<>();      // userId, fundFlowClass, totalAmount, createTime...
    public final List<JsonObject> messages = new ArrayList<>();       // userId (0 = system), type, isread...
    public final List<JsonObject> contacts = new ArrayList<>();       // userId, emergencyContactId, name, phone
    public final List<JsonObject> blacklist = new ArrayList<>();      // blacklistOfPassengerId, passengerUserId, driverUserId, createTime
    public final List<JsonObject> coupons = new ArrayList<>();        // userId, discountCouponId, couponName, type, discount, minus, reach, validity, status
    public final List<JsonObject> withdrawals = new ArrayList<>();    // userId, amount, account, withdrawWay, withdrawCheck, createTime
    public final List<JsonObject> addresses = new ArrayList<>();      // userId, type 1 home / 2 company, address, city, latitude, longitude
    public final List<JsonObject> workOrders = new ArrayList<>();     // workOrderId, userId, subOrderId, handleStatus, createTime
    public final List<JsonObject> invitations = new ArrayList<>();    // passengerInviteOrderReceivingId, subOrderId, mainOrderId, status
    public final List<JsonObject> transfers = new ArrayList<>();      // transferOrderId, subOrderId, fromDriverUserId, toDriverUserId, status
    public final List<JsonObject> alarms = new ArrayList<>();         // alarmId, userId, address, contactCount, createTime
    public final Map<Integer, JsonObject> certs = new HashMap<>();    // userId -> CertificationBody as submitted + carNumber, carBrandName, carColorName, carPicUri
    final Random rnd = new Random();
    private final Map<String, Integer> seq = new HashMap<>();

    public Store() {
        configs.put("1", "<h3>登录遇到问题？</h3><p>1. 收不到验证码：请确认手机号正确，60秒后可重新获取。</p>"
                + "<p>2. 忘记密码：在登录页点击“忘记密码”，用短信验证码重设。</p>"
                + "<p>3. 微信登录后需绑定手机号才能下单。</p>");
        pages.put("agreement.html", "<html><body><h3>用户协议</h3><p>使用顺风车服务即表示您同意遵守平台规则，如实填写身份与行程信息，文明乘车。</p></body></html>");
        pages.put("rule.html", "<html><body><h3>计价规则</h3><p>订单价格 = 起步价 + 里程费 + 感谢费；拼车享受拼车价，优惠券抵扣后为实付金额。</p></body></html>");
        systemConfigs.put("v", "share/bg.png");
        files.put("share/bg.png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        systemConfigs.put("u", "<h3>邀请规则</h3><p>好友通过您的邀请链接注册并完成首单后，您将获得奖励金。</p>");
        version.addProperty("no", "1.0");
        version.addProperty("uri", "files/app-release.apk");
        version.addProperty("log", "修复已知问题，提升稳定性。");
        version.addProperty("enforce", "0");
        pages.put("register.html", "<html><body><h3>邀请注册</h3><p>{nikename} 邀请您注册顺风车（邀请码 {userId}）。</p></body></html>");
    }

    /** Next id of a kind ("user", "subOrder"...), counting from 1. */
    public int nextId(String kind) { return seq.merge(kind, 1, Integer::sum); }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    public User byPhone(String phone) {
        for (User u : users) if (!phone.isEmpty() && phone.equals(u.userName)) return u;
        return null;
    }

    public User byId(int userId) {
        for (User u : users) if (u.userId == userId) return u;
        return null;
    }

    /** Records a fund flow: cls "Y" income, else expense; payWay 1 wx / 2 ali / 3 balance / 4 reward. */
    public JsonObject addFlow(int userId, String cls, double amount, String payWay, String title) {
        JsonObject f = new JsonObject();
        f.addProperty("fundFlowId", nextId("fundFlow"));
        f.addProperty("userId", userId);
        f.addProperty("fundFlowClass", cls);
        f.addProperty("totalAmount", amount);
        f.addProperty("payWay", payWay);
        f.addProperty("fundFlowTitle", title);
        f.addProperty("createTime", now());
        fundFlows.add(f);
        return f;
    }

    /** Balance: the balance account's (payWay 3) income less its payments, less withdrawals; Alipay / WeChat refunds and rewards (payWay 4) are apart. */
    public double balance(int userId) {
        double b = 0;
        for (JsonObject f : where(fundFlows, "userId", userId)) {
            if (!"3".equals(s(f, "payWay"))) continue;
            double amount = f.get("totalAmount").getAsDouble();
            b += "Y".equals(s(f, "fundFlowClass")) ? amount : -amount;
        }
        for (JsonObject w : where(withdrawals, "userId", userId)) b -= w.get("amount").getAsDouble();
        return Math.round(b * 100) / 100.0;
    }

    public User addUser(String phone) {
        User u = new User();
        u.userId = nextId("user");
        u.userName = phone;
        u.nickname = phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + u.userId;
        users.add(u);
        return u;
    }

    /** A fresh token for the user. */
    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    /** Records of the list whose field equals the id. */
    public static List<JsonObject> where(List<JsonObject> list, String field, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsInt() == id) out.add(o);
        return out;
    }

    public static String s(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    String page(String name, Map<String, String> query) {
        String html = pages.get(name);
        for (Map.Entry<String, String> e : query.entrySet())
            html = html.replace("{" + e.getKey() + "}", e.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        return html.replaceAll("\\{\\w+\\}", "");
    }
}
