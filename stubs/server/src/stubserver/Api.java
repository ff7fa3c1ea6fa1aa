// Local stand-in server (stubs/server): the endpoints of every backend the app names, computed
// from the data files in stubs/server/data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The endpoints of the local stand-in server (StubServer), computed from the request and the
 * data files in dataDir: every answer is {code, msg, data}, code 200 on success. Users, tokens
 * and orders live in memory; feedback is appended to workDir/suggestions.jsonl. No payment ever
 * reaches this server, so orders stay unpaid and no user becomes VIP.
 */
class Api {

    private static final int PROMOTE_SIZE = 4;

    private final Path workDir;
    private final Path dataDir;
    private final JsonArray recipes;
    private final JsonArray cates;
    private final JsonObject plans;
    private final JsonObject config;

    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByDevice = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, AtomicInteger> promoteCursor = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final SecureRandom random = new SecureRandom();

    Api(Path workDir, Path dataDir) throws IOException {
        this.workDir = workDir;
        this.dataDir = dataDir;
        recipes = read("recipes.json").getAsJsonArray();
        cates = read("cate.json").getAsJsonArray();
        plans = read("plans.json").getAsJsonObject();
        config = read("config.json").getAsJsonObject();
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonObject req, String name) {
        JsonElement e = req.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int num(JsonObject req, String name, int def) {
        try {
            return Integer.parseInt(str(req, name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- https://api.example

    synchronized JsonObject main(String path, JsonObject req) throws IOException {
        JsonObject user = usersByToken.get(str(req, "token"));
        switch (path) {
            case "/api/login":
                return visitorLogin(str(req, "device_id"));
            case "/api/caiPu/cate":
                return ok(cates);
            case "/api/caiPu/promote":
                return promote(str(req, "token"));
            case "/api/caiPu/search":
                return search(str(req, "key"), num(req, "page", 1), num(req, "limit", 20));
            case "/api/packageConfig/hot":
                return hot(num(req, "limit", 20));
            case "/api/shareConfig":
                return ok(config.get("share"));
            case "/api/contact":
                return ok(config.get("contact"));
            case "/api/getConfig":
                return ok(config.get("vip"));
            default:
        }
        if (user == null) {
            return fail(401, "请先登录");
        }
        switch (path) {
            case "/api/baseInfo":
                return ok(loginResp(user));
            case "/api/bindUser":
                return bindUser(user, req);
            case "/api/logout":
                usersByToken.remove(user.get("token").getAsString());
                for (String k : new String[]{"nickname", "avatar", "user_account", "token"}) {
                    user.remove(k);
                }
                user.addProperty("login_type", "skip");
                return ok(null);
            case "/api/cancel":
                usersByToken.remove(user.get("token").getAsString());
                usersByDevice.values().remove(user);
                return ok(null);
            case "/api/suggestion":
                return suggestion(user, str(req, "message"), str(req, "contact"));
            case "/api/order":
                return order(user, str(req, "config_id"), str(req, "pay_type"), num(req, "is_origin", 0));
            default:
                return fail(404, "no such api: " + path);
        }
    }

    /** One user per device id; every login gives that user a new token. */
    private JsonObject visitorLogin(String deviceId) {
        if (deviceId.isEmpty()) {
            return fail(400, "device_id 为空");
        }
        JsonObject user = usersByDevice.computeIfAbsent(deviceId, d -> {
            JsonObject u = new JsonObject();
            u.addProperty("user_id", String.valueOf(nextUserId.getAndIncrement()));
            u.addProperty("device_id", d);
            u.addProperty("login_type", "skip");
            return u;
        });
        JsonElement old = user.get("token");
        if (old != null) {
            usersByToken.remove(old.getAsString());
        }
        String token = new BigInteger(128, random).toString(16);
        user.addProperty("token", token);
        usersByToken.put(token, user);
        return ok(loginResp(user));
    }

    private static JsonObject loginResp(JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "1");
        r.addProperty("old_user_id", "0");
        r.addProperty("everyday_limit", 0);
        r.addProperty("available_time", 0);
        r.addProperty("vip_expire_date", "");
        for (String k : new String[]{"user_id", "token", "nickname", "avatar", "user_account", "login_type"}) {
            if (user.has(k)) {
                r.add(k, user.get(k));
            }
        }
        r.addProperty("invite", user.get("user_id").getAsString());
        return r;
    }

    private JsonObject bindUser(JsonObject user, JsonObject req) {
        String code = str(req, "code");
        if (!code.equals("wx") && !code.equals("qq")) {
            return fail(400, "不支持的登录方式: " + code);
        }
        if (str(req, "account").isEmpty()) {
            return fail(400, "account 为空");
        }
        user.addProperty("login_type", code);
        user.addProperty("user_account", str(req, "account"));
        user.addProperty("nickname", str(req, "nickname"));
        user.addProperty("avatar", str(req, "avatar"));
        return ok(loginResp(user));
    }

    private JsonObject suggestion(JsonObject user, String message, String contact) throws IOException {
        if (message.isEmpty()) {
            return fail(400, "反馈内容为空");
        }
        JsonObject line = new JsonObject();
        line.add("user_id", user.get("user_id"));
        line.addProperty("message", message);
        line.addProperty("contact", contact);
        line.addProperty("time", System.currentTimeMillis());
        Files.writeString(workDir.resolve("suggestions.jsonl"), StubServer.GSON.toJson(line) + "\n",
                StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return ok(null);
    }

    private JsonObject order(JsonObject user, String configId, String payType, int isOrigin) {
        JsonObject plan = null;
        for (JsonElement e : config.getAsJsonArray("vip")) {
            if (str(e.getAsJsonObject(), "config_id").equals(configId)) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            return fail(400, "没有这个会员套餐: " + configId);
        }
        if (!payType.equals("wx") && !payType.equals("ali")) {
            return fail(400, "不支持的支付方式: " + payType);
        }
        String orderId = String.format("%d%04d", System.currentTimeMillis(), orders.size() + 1);
        String price = str(plan, isOrigin == 1 ? "origin" : "price");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.add("user_id", user.get("user_id"));
        order.addProperty("config_id", configId);
        order.addProperty("pay_type", payType);
        order.addProperty("amount", price);
        order.addProperty("status", "unpaid");
        orders.put(orderId, order);

        JsonObject pay = config.getAsJsonObject("pay");
        JsonObject data = new JsonObject();
        if (payType.equals("ali")) {
            data.addProperty("link", "app_id=" + str(pay, "ali_appid") + "&out_trade_no=" + orderId
                    + "&total_amount=" + price + "&subject=" + str(plan, "title"));
            return ok(data);
        }
        data.addProperty("appid", str(pay, "wx_appid"));
        data.addProperty("noncestr", new BigInteger(64, random).toString(16));
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("partnerid", str(pay, "partnerid"));
        data.addProperty("prepayid", "wx" + orderId);
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            signed.append(k).append('=').append(data.get(k).getAsString()).append('&');
        }
        data.addProperty("sign", md5(signed.append("key=").append(str(pay, "key"))
                .toString().getBytes(StandardCharsets.UTF_8)).toUpperCase());
        return ok(data);
    }

    /** The next PROMOTE_SIZE recipes for this caller, going round the list. */
    private JsonObject promote(String token) {
        int start = promoteCursor.computeIfAbsent(token, t -> new AtomicInteger()).getAndAdd(PROMOTE_SIZE);
        JsonArray page = new JsonArray();
        for (int i = 0; i < PROMOTE_SIZE; i++) {
            page.add(recipes.get((start + i) % recipes.size()));
        }
        return ok(page);
    }

    /** Recipes whose name, ingredients or types contain the key; pages count from 1. */
    private JsonObject search(String key, int page, int limit) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : recipes) {
            JsonObject r = e.getAsJsonObject();
            StringBuilder text = new StringBuilder(str(r, "cpName"));
            for (String k : new String[]{"type", "type_v1", "type_v2", "type_v3"}) {
                text.append('\n').append(str(r, k));
            }
            for (JsonElement yl : r.getAsJsonArray("yl")) {
                text.append('\n').append(str(yl.getAsJsonObject(), "ylName"));
            }
            if (!key.isEmpty() && text.toString().contains(key)) {
                hits.add(r);
            }
        }
        limit = Math.max(limit, 1);
        page = Math.max(page, 1);
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(hits.size(), page * limit); i++) {
            datas.add(hits.get(i));
        }
        JsonObject r = new JsonObject();
        r.addProperty("allNum", hits.size());
        r.addProperty("allPage", (hits.size() + limit - 1) / limit);
        r.addProperty("page", page);
        r.addProperty("maxResult", limit);
        r.add("datas", datas);
        return ok(r);
    }

    private JsonObject hot(int limit) {
        JsonArray words = new JsonArray();
        for (JsonElement w : config.getAsJsonArray("hot")) {
            if (words.size() < limit) {
                words.add(w);
            }
        }
        return ok(words);
    }

    // ---------------------------------------------------------------- https://recipe-api.example

    JsonObject recipe(String path, JsonObject req) {
        if (path.equals("/api/recipe")) {
            JsonArray list = new JsonArray();
            for (JsonElement p : plans.getAsJsonArray("plans")) {
                JsonObject plan = p.getAsJsonObject().deepCopy();
                plan.remove("days");
                list.add(plan);
            }
            return ok(list);
        }
        if (!path.equals("/api/recipeDetail")) {
            return fail(404, "no such api: " + path);
        }
        int code = num(req, "code", -1);
        for (JsonElement p : plans.getAsJsonArray("plans")) {
            if (p.getAsJsonObject().get("code").getAsInt() != code) {
                continue;
            }
            JsonArray days = new JsonArray();
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("days")) {
                JsonObject meals = new JsonObject();
                for (String meal : new String[]{"zao", "zhong", "wan"}) {
                    JsonArray dishes = new JsonArray();
                    for (JsonElement name : d.getAsJsonObject().getAsJsonArray(meal)) {
                        JsonObject dish = plans.getAsJsonObject("dishes").getAsJsonObject(name.getAsString()).deepCopy();
                        dish.add("name", name);
                        dish.addProperty("thumb_image_url", "https://recipe-api.example/img/dish"
                                + Integer.toHexString(name.getAsString().hashCode()) + ".png");
                        dishes.add(dish);
                    }
                    meals.add(meal, dishes);
                }
                JsonObject day = new JsonObject();
                day.addProperty("day", String.valueOf(days.size() + 1));
                day.add("recipe", meals);
                days.add(day);
            }
            return ok(days);
        }
        return fail(404, "没有这个食谱: " + code);
    }

    // ---------------------------------------------------------------- https://service.switch.example

    /** value "off" while the asked version is the one under the store's review, else "on". */
    JsonObject storeSwitch(String path, JsonObject req) {
        if (!path.equals("/api/getSwitch")) {
            return fail(404, "no such api: " + path);
        }
        JsonObject app = config.getAsJsonObject("switch").getAsJsonObject(str(req, "package_name"));
        JsonObject channel = app == null ? null : app.getAsJsonObject(str(req, "channel"));
        if (channel == null) {
            return fail(404, "unknown package or channel");
        }
        JsonObject data = new JsonObject();
        data.addProperty("value", str(channel, "review_version").equals(str(req, "version")) ? "off" : "on");
        return ok(data);
    }

    // ---------------------------------------------------------------- http://update.example:8080

    JsonObject update(String path, JsonObject req) throws IOException {
        if (path.equals("/update/daylive")) {
            return str(req, "package_name").isEmpty() ? fail(400, "package_name 为空") : ok(null);
        }
        if (!path.equals("/update/version")) {
            return fail(404, "no such api: " + path);
        }
        JsonObject latest = config.getAsJsonObject("update").getAsJsonObject(str(req, "package_name"));
        if (latest == null) {
            return fail(404, "unknown package");
        }
        if (num(req, "version", 0) >= latest.get("version_code").getAsInt()) {
            return fail(201, "已是最新版本");
        }
        JsonObject bean = new JsonObject();
        for (String k : new String[]{"version", "description", "markets", "disguise"}) {
            bean.add(k, latest.get(k));
        }
        bean.addProperty("url", "http://update.example:8080/apk/" + str(latest, "apk"));
        bean.addProperty("md5", md5(apk(str(latest, "apk"))));
        return ok(bean);
    }

    /** The bytes of an APK named in the update data, or null. */
    byte[] apk(String name) throws IOException {
        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("update").entrySet()) {
            if (str(e.getValue().getAsJsonObject(), "apk").equals(name)) {
                return Files.readAllBytes(dataDir.resolve(name));
            }
        }
        return null;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
