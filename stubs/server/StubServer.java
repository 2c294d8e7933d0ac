/*
 * Stand-in for the app's back end (its navi, old numbered protocol, REST "api-*" services and the RB transport),
 * which can't be had here. A small HTTP server on 127.0.0.1; the port and the navi path come from NAVI_ADDRESS in
 * src/main/assets/config.properties. It answers from its data file (stubs/server/data.json) and the request, and
 * ciphers with the app's own ParserUtils/UtilsCrypto, so it runs in the app's class path (the Robolectric host
 * starts it in-process).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.utils.UtilsCrypto;

public class StubServer {

    private static final Pattern INTERFACE_NO = Pattern.compile("/(\\d{4,})/");
    private static StubServer sRunning;

    private final JsonObject mData;
    private final String mNaviPath;
    private final String mBase;
    private final HttpServer mHttp;
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, String> mSmsCodes = new java.util.concurrent.ConcurrentHashMap<>();
    /** token -> {"user": user, "role": chosen role or null} */
    private final Map<String, JsonObject> mSessions = new HashMap<>();
    /** ids of the message box entries read since the start */
    private final java.util.Set<String> mRead = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private StubServer(File dataFile, URI navi) throws IOException {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            mData = JsonParser.parseReader(r).getAsJsonObject();
        }
        mNaviPath = navi.getPath();
        mBase = "http://127.0.0.1:" + navi.getPort() + "/";
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), navi.getPort()), 0);
        mHttp.createContext("/", this::handle);
        mHttp.start();
        System.out.println("[server] listening on " + mBase + ", navi at " + navi);
    }

    /** Starts the stand-in once per process, on the port of NAVI_ADDRESS in the app's config.properties. */
    public static synchronized StubServer start(File projectDir) throws IOException {
        if (sRunning == null) {
            Properties config = new Properties();
            try (InputStream in = new FileInputStream(new File(projectDir, "src/main/assets/config.properties"))) {
                config.load(in);
            }
            sRunning = new StubServer(new File(projectDir, "stubs/server/data.json"),
                    URI.create(config.getProperty("NAVI_ADDRESS").trim()));
        }
        return sRunning;
    }

    /** The SMS gateway's outbox: the last code sent to this number, or null. */
    public String smsSentTo(String mobile) {
        return mSmsCodes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "."));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> query = parseQuery(uri.getRawQuery());
            byte[] answer;
            if (uri.getPath().equals(mNaviPath)) {
                System.out.println("[server] navi");
                answer = ParserUtils.encryptWithoutBase64(navi().toString(), ParserUtils.getNaviKey());
            } else if (query.containsKey("type")) {
                answer = oldProtocol(Integer.parseInt(query.get("type")), query.get("info"));
            } else {
                answer = rest(ex, uri.getPath(), query.get("info"), body);
            }
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    /** The navi document: every "{base}" in the data's navi fields points back at this server. */
    private JsonObject navi() {
        JsonObject navi = new JsonObject();
        for (Map.Entry<String, JsonElement> e : mData.getAsJsonObject("navi").entrySet()) {
            navi.addProperty(e.getKey(), e.getValue().getAsString().replace("{base}", mBase));
        }
        return navi;
    }

    private byte[] infoKey() {
        return ParserUtils.getInfoKey(mData.getAsJsonObject("navi").get("salt").getAsString());
    }

    /** Old numbered protocol: type(2) error(4) contentLength(4) content fileLength(4), content ciphered. */
    private byte[] oldProtocol(int type, String rawInfo) throws IOException {
        String request = rawInfo == null ? null
                : ParserUtils.decryptWithBase64(rawInfo.getBytes(StandardCharsets.UTF_8), infoKey());
        JsonObject old = mData.getAsJsonObject("old");
        JsonElement content = old == null ? null : old.get(String.valueOf(type));
        int error = 0;
        if (content == null) {
            error = 1;
            JsonObject err = new JsonObject();
            err.addProperty("errMsg", "protocol " + type + " is not served");
            content = err;
        }
        System.out.println("[server] type=" + type + " " + request + " -> error " + error
                + (error == 0 ? "" : " not served"));
        byte[] cipher = ParserUtils.encryptWithoutBase64(content.toString(), infoKey());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(UtilsCrypto.shorToBytes((short) type));
        out.write(UtilsCrypto.intToBytes(error));
        out.write(UtilsCrypto.intToBytes(cipher.length));
        out.write(cipher);
        out.write(UtilsCrypto.intToBytes(0));
        return out.toByteArray();
    }

    /** REST calls (ciphered body or info, ciphered envelope) and RB calls (plain JSON both ways). */
    private byte[] rest(HttpExchange ex, String path, String rawInfo, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        boolean plain = text.startsWith("{") || (text.isEmpty() && rawInfo == null);
        String request;
        if (plain) {
            request = text;
        } else if (rawInfo != null) {
            request = ParserUtils.decryptWithBase64(rawInfo.getBytes(StandardCharsets.UTF_8), infoKey());
        } else {
            request = ParserUtils.decryptWithBase64NoUrlEncode(body, infoKey());
        }
        JsonObject params = request == null || request.isEmpty() ? new JsonObject()
                : JsonParser.parseString(request).getAsJsonObject();
        JsonObject envelope = answer(path, params, ex.getRequestHeaders().getFirst("token"));
        System.out.println("[server] " + path + " " + request + " -> " + envelope.get("subCode") + " " + envelope.get("subMessage"));
        String json = new Gson().toJson(envelope);
        return plain ? json.getBytes(StandardCharsets.UTF_8) : ParserUtils.encryptWithoutBase64(json, infoKey());
    }

    private JsonObject answer(String path, JsonObject params, String token) {
        Matcher m = INTERFACE_NO.matcher(path);
        String no = m.find() ? m.group(1) : path;
        switch (no) {
            case "800001":
                return createSmsCode(params);
            case "810004":
                return appLogin(params);
            case "810006":
                return appSet(params, token);
            case "820150":
                return permissions(token, str(params, "permissionType"));
            case "20309":
                return tree(params);
            case "820200":
                return pieGmv(params);
            case "820201":
                return regionGmv(params);
            case "820106":
                return brands(token);
            case "820114":
                return organizations(params);
            case "820129":
                return regions(params);
            case "829007":
                return messages(params);
            case "829006":
                return markRead(params);
            default:
                JsonObject rest = mData.getAsJsonObject("rest");
                if (rest != null && rest.has(no)) {
                    return ok(rest.get(no));
                }
                return fail(404, "interface " + no + " is not served");
        }
    }

    private JsonObject createSmsCode(JsonObject params) {
        String mobile = str(params, "mobile");
        if (user(mobile) == null) {
            return fail(800001, "手机号未注册");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mSmsCodes.put(mobile, code);
        System.out.println("[server] SMS to " + mobile + ": verification code " + code);
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject appLogin(JsonObject params) {
        String mobile = str(params, "mobile");
        JsonObject user = user(mobile);
        String code = mSmsCodes.get(mobile);
        if (user == null || code == null || !code.equals(str(params, "smsCode"))) {
            return fail(810004, "验证码错误");
        }
        mSmsCodes.remove(mobile);
        String token = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.add("user", user);
        mSessions.put(token, session);
        JsonObject data = account(user, token);
        data.addProperty("mobile", mobile);
        data.add("list", user.getAsJsonArray("roles"));
        return ok(data);
    }

    private JsonObject appSet(JsonObject params, String token) {
        JsonObject session = mSessions.get(token);
        if (session == null) {
            return fail(100006, "登录已失效");
        }
        JsonObject user = session.getAsJsonObject("user");
        for (JsonElement e : user.getAsJsonArray("roles")) {
            JsonObject role = e.getAsJsonObject();
            if (str(role, "accountId").equals(str(params, "accountId")) && str(role, "roleId").equals(str(params, "roleId"))
                    && str(role, "organizationId").equals(str(params, "organizationId"))) {
                session.add("role", role);
                JsonObject data = account(user, token);
                data.addProperty("brandId", str(role, "brandId"));
                data.addProperty("brandName", str(role, "brandName"));
                JsonArray list = new JsonArray();
                list.add(role);
                data.add("list", list);
                return ok(data);
            }
        }
        return fail(810006, "该账号没有这个角色");
    }

    /** The role's permission tree; with a permissionType, every entry of that type at any depth. */
    private JsonObject permissions(String token, String permissionType) {
        JsonObject session = mSessions.get(token);
        if (session == null) {
            return fail(100006, "登录已失效");
        }
        JsonObject role = session.has("role") ? session.getAsJsonObject("role")
                : session.getAsJsonObject("user").getAsJsonArray("roles").get(0).getAsJsonObject();
        JsonElement granted = mData.getAsJsonObject("permissions").get(str(role, "roleId"));
        JsonArray list = granted == null ? new JsonArray() : granted.getAsJsonArray();
        if (permissionType.isEmpty()) {
            return ok(list);
        }
        JsonArray typed = new JsonArray();
        collect(list, permissionType, typed);
        return ok(typed);
    }

    private static void collect(JsonArray entries, String permissionType, JsonArray out) {
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (permissionType.equals(str(entry, "permissionType"))) {
                out.add(entry);
            }
            if (entry.has("subMenu") && entry.get("subMenu").isJsonArray()) {
                collect(entry.getAsJsonArray("subMenu"), permissionType, out);
            }
        }
    }

    private JsonObject tree(JsonObject params) {
        JsonElement node = mData.getAsJsonObject("trees").get(str(params, "treecode"));
        return node == null ? fail(20309, "没有这个资源: " + str(params, "treecode")) : ok(node);
    }

    /** The sales records (dated daysAgo before today) of the request's organization and brands, within its dates and region. */
    private java.util.List<JsonObject> sales(JsonObject params) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray brands = params.has("brandIds") && params.get("brandIds").isJsonArray() ? params.getAsJsonArray("brandIds") : new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("sales")) {
            JsonObject r = e.getAsJsonObject();
            String date = java.time.LocalDate.now().minusDays(r.get("daysAgo").getAsLong()).toString();
            if (within(str(r, "organizationId"), str(params, "organizationId"))
                    && (brands.size() == 0 || brands.contains(r.get("brandId")))
                    && date.compareTo(str(params, "startTime")) >= 0 && date.compareTo(str(params, "endTime")) <= 0
                    && str(r, "regionCode").startsWith(str(params, "regionCode"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Whether organization org is the organization top or lies under it. */
    private boolean within(String org, String top) {
        for (String id = org; !id.isEmpty(); id = str(organization(id), "parentId")) {
            if (id.equals(top)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject organization(String id) {
        for (JsonElement e : mData.getAsJsonArray("organizations")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** The organization asked for (the user's role's, when none is given) with the organizations under it. */
    private JsonObject organizations(JsonObject params) {
        JsonArray list = new JsonArray();
        list.add(orgTree(str(params, "organizationId")));
        return ok(list);
    }

    private JsonObject orgTree(String id) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("name", str(organization(id), "name"));
        JsonArray children = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("organizations")) {
            if (str(e.getAsJsonObject(), "parentId").equals(id)) {
                children.add(orgTree(str(e.getAsJsonObject(), "id")));
            }
        }
        node.add("organzationVOList", children);
        return node;
    }

    /** The regions where the organization (or one under it) sells. */
    private JsonObject regions(JsonObject params) {
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : mData.getAsJsonArray("sales")) {
            JsonObject r = e.getAsJsonObject();
            if (within(str(r, "organizationId"), str(params, "organizationId")) && seen.add(str(r, "regionCode"))) {
                JsonObject area = new JsonObject();
                area.addProperty("regionCode", str(r, "regionCode"));
                area.addProperty("name", str(r, "regionName"));
                area.add("regionVOList", new JsonArray());
                list.add(area);
            }
        }
        return ok(list);
    }

    /** The brands of the signed-in user's roles. */
    private JsonObject brands(String token) {
        JsonObject session = mSessions.get(token);
        if (session == null) {
            return fail(100006, "登录已失效");
        }
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : session.getAsJsonObject("user").getAsJsonArray("roles")) {
            JsonObject role = e.getAsJsonObject();
            if (seen.add(str(role, "brandId"))) {
                JsonObject brand = new JsonObject();
                brand.addProperty("brandId", str(role, "brandId"));
                brand.addProperty("brandName", str(role, "brandName"));
                list.add(brand);
            }
        }
        return ok(list);
    }

    private static Map<String, java.util.List<JsonObject>> byRegion(java.util.List<JsonObject> records) {
        Map<String, java.util.List<JsonObject>> regions = new java.util.LinkedHashMap<>();
        for (JsonObject r : records) {
            regions.computeIfAbsent(str(r, "regionCode"), k -> new java.util.ArrayList<>()).add(r);
        }
        return regions;
    }

    private static double sum(java.util.List<JsonObject> records, String key) {
        double total = 0;
        for (JsonObject r : records) {
            total += r.get(key).getAsDouble();
        }
        return total;
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** GMV of the range, its share of the organization's target, and each region's share. */
    private JsonObject pieGmv(JsonObject params) {
        java.util.List<JsonObject> records = sales(params);
        double total = sum(records, "gmv");
        JsonObject data = new JsonObject();
        data.addProperty("gmvTotal", money(total));
        data.addProperty("pieTotal", money(total));
        JsonElement target = mData.getAsJsonObject("targets").get(str(params, "organizationId"));
        if (target != null) {
            data.addProperty("targetTotal", money(target.getAsDouble()));
            data.addProperty("targetPercent", (float) (total * 100 / target.getAsDouble()));
        }
        JsonArray pie = new JsonArray();
        for (Map.Entry<String, java.util.List<JsonObject>> region : byRegion(records).entrySet()) {
            JsonObject slice = new JsonObject();
            slice.addProperty("regionCode", region.getKey());
            slice.addProperty("name", str(region.getValue().get(0), "regionName"));
            slice.addProperty("percent", (float) (sum(region.getValue(), "gmv") * 100 / total));
            pie.add(slice);
        }
        data.add("regionPieGmvVOList", pie);
        return ok(data);
    }

    /** One row a region: store and promoter GMV and orders, active stores and promoters (of all the region has). */
    private JsonObject regionGmv(JsonObject params) {
        java.util.Set<String> allStores = new java.util.HashSet<>();
        java.util.Set<String> allPromoters = new java.util.HashSet<>();
        for (JsonElement e : mData.getAsJsonArray("sales")) {
            JsonObject r = e.getAsJsonObject();
            allStores.add(str(r, "regionCode") + "/" + str(r, "storeId"));
            if (!str(r, "srId").isEmpty()) {
                allPromoters.add(str(r, "regionCode") + "/" + str(r, "srId"));
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, java.util.List<JsonObject>> region : byRegion(sales(params)).entrySet()) {
            java.util.List<JsonObject> records = region.getValue();
            java.util.Set<String> stores = new java.util.HashSet<>();
            java.util.Set<String> promoters = new java.util.HashSet<>();
            double srOrders = 0;
            double srGmv = 0;
            for (JsonObject r : records) {
                stores.add(str(r, "storeId"));
                if (!str(r, "srId").isEmpty()) {
                    promoters.add(str(r, "srId"));
                    srOrders += r.get("orders").getAsDouble();
                    srGmv += r.get("gmv").getAsDouble();
                }
            }
            long regionStores = allStores.stream().filter(k -> k.startsWith(region.getKey() + "/")).count();
            long regionPromoters = allPromoters.stream().filter(k -> k.startsWith(region.getKey() + "/")).count();
            double gmv = sum(records, "gmv");
            double orders = sum(records, "orders");
            JsonObject row = new JsonObject();
            row.addProperty("regionCode", region.getKey());
            row.addProperty("orgName", str(records.get(0), "regionName"));
            row.addProperty("storeInput", money(gmv));
            row.addProperty("parterInput", money(srGmv));
            row.addProperty("parterOutInputPercent", money(srGmv * 100 / gmv));
            row.addProperty("storeBuyGmv", money(gmv - srGmv));
            row.addProperty("vtcBuyGmv", money(srGmv));
            row.addProperty("activeStoreNum", String.valueOf(stores.size()));
            row.addProperty("activePercent", money(stores.size() * 100.0 / regionStores));
            row.addProperty("storeOrderNum", String.valueOf((long) orders));
            row.addProperty("abalanceAverage", money(gmv / orders));
            row.addProperty("asingleAverage", money(orders / stores.size()));
            row.addProperty("activeVtcNum", String.valueOf(promoters.size()));
            row.addProperty("vtcOrderNum", String.valueOf((long) srOrders));
            row.addProperty("activeSrNum", String.valueOf(promoters.size()));
            row.addProperty("srNum", String.valueOf(regionPromoters));
            row.addProperty("srOrderGmv", money(srGmv));
            row.addProperty("srOrderNum", String.valueOf((long) srOrders));
            row.addProperty("srOrderGmvAverage", money(promoters.isEmpty() ? 0 : srGmv / promoters.size()));
            rows.add(row);
        }
        return ok(rows);
    }

    /** The user's message box: today's (timeType 0) or earlier (1) entries, newest first, a page of them. */
    private JsonObject messages(JsonObject params) {
        java.util.List<JsonObject> box = box(str(params, "usr"), str(params, "timeType"));
        int pageSize = Math.max(1, Integer.parseInt(str(params, "pageSize").isEmpty() ? "20" : str(params, "pageSize")));
        int pageNo = Math.max(1, Integer.parseInt(str(params, "pageNo").isEmpty() ? "1" : str(params, "pageNo")));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(box.size(), pageNo * pageSize); i++) {
            JsonObject msg = box.get(i);
            JsonObject item = new JsonObject();
            for (String key : new String[] {"msgid", "message", "pagetype", "pageTypeDesc", "treecode", "msgSubType"}) {
                item.addProperty(key, str(msg, key));
            }
            item.addProperty("alerttime", java.time.LocalDate.now().minusDays(msg.get("daysAgo").getAsLong()) + " " + str(msg, "time"));
            item.addProperty("isread", mRead.contains(str(msg, "msgid")) ? "1" : "0");
            page.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", pageNo);
        data.addProperty("pageSize", pageSize);
        data.addProperty("totalRows", box.size());
        data.addProperty("totalPages", (box.size() + pageSize - 1) / pageSize);
        data.add("data", page);
        return ok(data);
    }

    /** Marks the given entries read, or with allRead 1 all of that time type (the box's user isn't sent: all users'). */
    private JsonObject markRead(JsonObject params) {
        if ("1".equals(str(params, "allRead"))) {
            for (JsonElement e : mData.getAsJsonArray("messages")) {
                JsonObject msg = e.getAsJsonObject();
                if ((msg.get("daysAgo").getAsLong() == 0) == "0".equals(str(params, "timeType"))) {
                    mRead.add(str(msg, "msgid"));
                }
            }
        } else if (params.has("msgIds")) {
            for (JsonElement id : params.getAsJsonArray("msgIds")) {
                mRead.add(id.getAsString());
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    private java.util.List<JsonObject> box(String mobile, String timeType) {
        java.util.List<JsonObject> box = new java.util.ArrayList<>();
        for (JsonElement e : mData.getAsJsonArray("messages")) {
            JsonObject msg = e.getAsJsonObject();
            if (str(msg, "mobile").equals(mobile) && (msg.get("daysAgo").getAsLong() == 0) == "0".equals(timeType)) {
                box.add(msg);
            }
        }
        box.sort((a, b) -> Long.compare(a.get("daysAgo").getAsLong(), b.get("daysAgo").getAsLong()) != 0
                ? Long.compare(a.get("daysAgo").getAsLong(), b.get("daysAgo").getAsLong())
                : str(b, "time").compareTo(str(a, "time")));
        return box;
    }

    private JsonObject account(JsonObject user, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("accountName", str(user, "accountName"));
        data.addProperty("token", token);
        data.addProperty("neteaseAccid", str(user, "neteaseAccid"));
        data.addProperty("neteaseToken", str(user, "neteaseToken"));
        return data;
    }

    private JsonObject user(String mobile) {
        for (JsonElement e : mData.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "mobile").equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject env = envelope(1, "成功");
        env.add("data", data);
        return env;
    }

    private static JsonObject fail(int subCode, String subMessage) {
        return envelope(subCode, subMessage);
    }

    private static JsonObject envelope(int subCode, String subMessage) {
        JsonObject env = new JsonObject();
        env.addProperty("code", 200);
        env.addProperty("message", "OK");
        env.addProperty("subCode", subCode);
        env.addProperty("subMessage", subMessage);
        env.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return env;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    // "info" stays URL-encoded: ParserUtils.decryptWithBase64 decodes it itself.
                    String key = pair.substring(0, eq);
                    String value = pair.substring(eq + 1);
                    map.put(key, key.equals("info") ? value : URLDecoder.decode(value, "UTF-8"));
                }
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
