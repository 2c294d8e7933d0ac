/*
 * Stand-in for the app's back end (its navi, old numbered protocol, REST "api-*" services and the RB transport),
 * which can't be had here. A small HTTP server on 127.0.0.1; the port and the navi path come from NAVI_ADDRESS in
 * src/main/assets/config.properties. It answers from its data file (stubs/server/data.json, or the one the environment
 * variable STUB_DATA names) and the request, and ciphers with the app's own ParserUtils/UtilsCrypto, so it runs in the
 * app's class path (the Robolectric host starts it in-process).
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
import java.nio.file.Files;
import java.security.MessageDigest;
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
    private final File mProject;
    private final String mNaviPath;
    private final String mBase;
    private final HttpServer mHttp;
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, String> mSmsCodes = new java.util.concurrent.ConcurrentHashMap<>();
    /** token -> {"user": user, "role": chosen role or null} */
    private final Map<String, JsonObject> mSessions = new HashMap<>();
    /** "mobile msgid" of the message box entries each user read since the start */
    private final java.util.Set<String> mRead = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** activityId -> the decision made since the start: auditStatus, auditInstructions, auditTime */
    private final Map<String, JsonObject> mDecisions = new java.util.concurrent.ConcurrentHashMap<>();
    /** ids of the push messages (370) marked read since the start */
    private final java.util.Set<String> mPushRead = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** deviceId -> the behaviour events it uploaded since the start */
    private final Map<String, JsonArray> mBehaviors = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer(File project, URI navi) throws IOException {
        mProject = project;
        String data = System.getenv("STUB_DATA");
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(data != null && !data.isEmpty() ? new File(data)
                : new File(project, "stubs/server/data.json")), StandardCharsets.UTF_8)) {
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
            sRunning = new StubServer(projectDir, URI.create(config.getProperty("NAVI_ADDRESS").trim()));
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
            if (uri.getPath().equals(mNaviPath) && mData.has("refuseNavi") && mData.get("refuseNavi").getAsBoolean()) {
                System.out.println("[server] navi -> 503 (refuseNavi)");
                ex.sendResponseHeaders(503, -1);
                ex.close();
                return;
            } else if (uri.getPath().equals(mNaviPath)) {
                System.out.println("[server] navi");
                answer = ParserUtils.encryptWithoutBase64(navi().toString(), ParserUtils.getNaviKey());
            } else if (uri.getPath().startsWith("/apk/")) {
                answer = apk(uri.getPath().substring("/apk/".length()));
            } else if (uri.getPath().startsWith("/ad/")) {
                answer = advertImage(uri.getPath().substring("/ad/".length()));
            } else if (uri.getPath().startsWith("/img/")) {
                answer = nodeImage(uri.getPath());
            } else if (query.containsKey("type")) {
                answer = oldProtocol(Integer.parseInt(query.get("type")), query.get("info"));
            } else if (ex.getRequestMethod().equals("GET") && !INTERFACE_NO.matcher(uri.getPath()).find()) {
                answer = page(uri.getPath());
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

    /**
     * The navi document: every "{base}" (with the trailing "/" that paths are appended to) and "{host}" (without it,
     * for the addresses the code joins with "/path") in the data's navi fields points back at this server.
     */
    private JsonObject navi() {
        JsonObject navi = new JsonObject();
        for (Map.Entry<String, JsonElement> e : mData.getAsJsonObject("navi").entrySet()) {
            navi.addProperty(e.getKey(), e.getValue().getAsString().replace("{base}", mBase)
                    .replace("{host}", mBase.substring(0, mBase.length() - 1)));
        }
        return navi;
    }

    /** The data's text with each "{base}" pointing back at this server. */
    private JsonElement based(JsonElement data) {
        return JsonParser.parseString(data.toString().replace("{base}", mBase));
    }

    /** A web page the app opens (a report, an approval's detail, about): a small HTML page naming it. */
    private byte[] page(String path) {
        String title = path;
        for (Map.Entry<String, JsonElement> role : mData.getAsJsonObject("permissions").entrySet()) {
            JsonArray entries = new JsonArray();
            collect(role.getValue().getAsJsonArray(), "brand_report", entries);
            for (JsonElement e : entries) {
                if (str(e.getAsJsonObject(), "iconUrl").replace("{base}", "/").equals(path)) {
                    title = str(e.getAsJsonObject(), "permissionName");
                }
            }
        }
        System.out.println("[server] page " + path);
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private byte[] infoKey() {
        return ParserUtils.getInfoKey(mData.getAsJsonObject("navi").get("salt").getAsString());
    }

    /** Old numbered protocol: type(2) error(4) contentLength(4) content fileLength(4), content ciphered. */
    private byte[] oldProtocol(int type, String rawInfo) throws IOException {
        String request = rawInfo == null ? null
                : ParserUtils.decryptWithBase64(rawInfo.getBytes(StandardCharsets.UTF_8), infoKey());
        JsonObject params = request == null || request.isEmpty() ? new JsonObject()
                : JsonParser.parseString(request).getAsJsonObject();
        JsonElement content;
        int error = 0;
        try {
            content = oldContent(type, params);
        } catch (OldError e) {
            error = e.mCode;
            JsonObject err = new JsonObject();
            err.addProperty("errMsg", e.getMessage());
            content = err;
        }
        System.out.println("[server] type=" + type + " " + request + " -> error " + error
                + (error == 0 ? "" : " " + content.getAsJsonObject().get("errMsg").getAsString()));
        byte[] cipher = ParserUtils.encryptWithoutBase64(content.toString(), infoKey());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(UtilsCrypto.shorToBytes((short) type));
        out.write(UtilsCrypto.intToBytes(error));
        out.write(UtilsCrypto.intToBytes(cipher.length));
        out.write(cipher);
        out.write(UtilsCrypto.intToBytes(0));
        return out.toByteArray();
    }

    private JsonElement oldContent(int type, JsonObject params) throws IOException {
        switch (type) {
            case 102:
                return passwordLogin(params);
            case 271:
                return locationConfig(params);
            case 301:
                return appUpdate(params);
            case 302:
                return strategy(params);
            case 330:
                return adverts(params);
            case 370:
                return pushMessages(params);
            case 388:
                return appList(params);
            case 398:
                return downloads(params);
            case 399:
                return errorCodes(params);
            default:
                throw new OldError(1, "protocol " + type + " is not served");
        }
    }

    /** An old-protocol request the stand-in refuses: the answer's error code and its errMsg. */
    private static final class OldError extends RuntimeException {
        private final int mCode;

        OldError(int code, String message) {
            super(message);
            mCode = code;
        }
    }

    /** The request's field, or error 102001 (a required parameter is missing) when it has none. */
    private static String required(JsonObject request, String key) {
        if (str(request, key).isEmpty()) {
            throw new OldError(102001, "缺少参数 " + key);
        }
        return str(request, key);
    }

    /** Now plus some seconds, as the old protocol writes times. */
    private static String now(long plusSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusSeconds * 1000));
    }

    /**
     * Password login (102): the user by the number sent (user). A brand user logs in by SMS code and has no password,
     * so whatever password is sent is wrong.
     */
    private JsonObject passwordLogin(JsonObject request) {
        if (user(required(request, "user")) == null) {
            throw new OldError(800001, "手机号未注册");
        }
        throw new OldError(102002, "用户名或密码错误");
    }

    /**
     * The sync strategy (302) of the product group sent (grp): its get, post and action items, each item with
     * "startIn" N given a starttime N seconds from now and its page pointing back at this server.
     */
    private JsonObject strategy(JsonObject request) {
        JsonObject strategy = mData.getAsJsonObject("strategy").getAsJsonObject(required(request, "grp"));
        if (strategy == null) {
            throw new OldError(1, "no strategy for " + str(request, "grp"));
        }
        JsonObject content = new JsonObject();
        content.addProperty("type", 302);
        for (String kind : new String[] {"get", "post", "action"}) {
            JsonArray items = new JsonArray();
            for (JsonElement e : based(strategy.get(kind)).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("startIn")) {
                    item.addProperty("starttime", now(item.remove("startIn").getAsLong()));
                }
                items.add(item);
            }
            content.add(kind, items);
        }
        return content;
    }

    /**
     * The error-code dictionary (399, datasrc CRM_ERROR_CODE): the codes whose text in the asked lang changed after
     * the request's "updated" (all without one), and as "updated" the latest change sent (or the one asked).
     */
    private JsonObject errorCodes(JsonObject request) {
        if (!"CRM_ERROR_CODE".equals(required(request, "datasrc"))) {
            throw new OldError(1, "datasrc " + str(request, "datasrc") + " is not served");
        }
        String lang = required(request, "lang");
        String updated = str(request, "updated");
        JsonArray list = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("errorCodes")) {
            JsonObject code = e.getAsJsonObject();
            String changed = date(code) + " " + str(code, "time");
            if (code.has(lang) && changed.compareTo(str(request, "updated")) > 0) {
                JsonObject item = new JsonObject();
                item.add("errorcode", code.get("errorcode"));
                item.addProperty("errordesc", str(code, lang));
                item.addProperty("lang", lang);
                list.add(item);
                updated = changed.compareTo(updated) > 0 ? changed : updated;
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("datasrc", "CRM_ERROR_CODE");
        content.addProperty("updated", updated);
        content.add("list", list);
        return content;
    }

    /**
     * The push messages of the user (370, usr), newest first, the asked page of 10 (curpage), with their times and
     * read state; a msgId marks that message read first.
     */
    private JsonObject pushMessages(JsonObject request) {
        String usr = required(request, "usr");
        if (!str(request, "msgId").isEmpty()) {
            mPushRead.add(str(request, "msgId"));
        }
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject msg : daily(mData.getAsJsonArray("pushMessages"))) {
            if (str(msg, "mobile").equals(usr)) {
                msg.addProperty("alerttime", date(msg) + " " + str(msg, "time"));
                mine.add(msg);
            }
        }
        mine.sort((a, b) -> str(b, "alerttime").compareTo(str(a, "alerttime")));
        int pageSize = 10;
        int curpage = Math.max(1, Integer.parseInt(str(request, "curpage").isEmpty() ? "1" : str(request, "curpage")));
        JsonArray items = new JsonArray();
        int unread = 0;
        for (int i = 0; i < mine.size(); i++) {
            JsonObject msg = mine.get(i);
            boolean read = mPushRead.contains(str(msg, "msgid"));
            unread += read ? 0 : 1;
            if (i >= (curpage - 1) * pageSize && i < curpage * pageSize) {
                JsonObject item = new JsonObject();
                for (String key : new String[] {"msgid", "message", "alerttime", "pagetype", "treecode", "msgSubType"}) {
                    item.add(key, msg.get(key));
                }
                item.addProperty("businessType", -1);
                item.addProperty("isread", read ? 1 : 0);
                items.add(item);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("curpage", String.valueOf(curpage));
        content.addProperty("totalcount", String.valueOf(mine.size()));
        content.addProperty("totalpage", String.valueOf((mine.size() + pageSize - 1) / pageSize));
        content.addProperty("unreadcount", unread);
        content.add("items", items);
        return content;
    }

    /** The add-on apps (388) of the product group sent, each with its package url on this server. */
    private JsonObject appList(JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonElement e : based(mData.get("addons")).getAsJsonArray()) {
            JsonObject addon = e.getAsJsonObject();
            if (str(addon, "grp").equals(required(request, "grp"))) {
                addon.remove("grp");
                addon.addProperty("url", mBase + "apps/" + str(addon, "id") + ".apk");
                items.add(addon);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("type", 388);
        content.addProperty("platform", str(request, "platform"));
        content.addProperty("category", "addon");
        content.add("items", items);
        return content;
    }

    /** The downloads of the category asked (398) newer than its dver, for the screen sent. */
    private JsonObject downloads(JsonObject request) {
        String category = required(request, "category");
        int dver = Integer.parseInt(str(request, "dver").isEmpty() ? "0" : str(request, "dver"));
        JsonArray items = new JsonArray();
        JsonElement all = mData.getAsJsonObject("downloads").get(category);
        for (JsonElement e : all == null ? new JsonArray() : all.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.get("version").getAsInt() > dver) {
                item.addProperty("url", mBase + "download/" + category + "/" + str(request, "screen") + "/" + str(item, "id")
                        + ".zip");
                items.add(item);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("type", 398);
        content.addProperty("category", category);
        content.addProperty("totalRecord", items.size());
        content.add("download", items);
        return content;
    }

    /** The region of the data whose bounds hold the point, or null. */
    private JsonObject region(double lat, double lon) {
        for (JsonElement e : mData.getAsJsonArray("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (lat >= r.get("south").getAsDouble() && lat <= r.get("north").getAsDouble()
                    && lon >= r.get("west").getAsDouble() && lon <= r.get("east").getAsDouble()) {
                return r;
            }
        }
        return null;
    }

    /**
     * The start-page adverts (330) for the point (latitude, longtitude) and screen sent: those of the point's region
     * and those of every region, each with its image in the size nearest the screen, running from startDaysAgo to
     * endDaysAhead.
     */
    private JsonObject adverts(JsonObject request) {
        JsonObject region = region(Double.parseDouble(required(request, "latitude")),
                Double.parseDouble(required(request, "longtitude")));
        String[] screen = required(request, "screen").split("x");
        JsonArray list = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("adverts")) {
            JsonObject ad = e.getAsJsonObject();
            if (str(ad, "region").isEmpty() || region != null && str(ad, "region").equals(str(region, "name"))) {
                String size = null;
                for (JsonElement s : ad.getAsJsonArray("sizes")) {
                    String[] wh = s.getAsString().split("x");
                    if (size == null || distance(wh, screen) < distance(size.split("x"), screen)) {
                        size = s.getAsString();
                    }
                }
                JsonObject item = new JsonObject();
                for (String key : new String[] {"advertName", "advertTreeCode", "advertDuration", "advertType"}) {
                    item.add(key, ad.get(key));
                }
                item.addProperty("advertImgUrl", mBase + "ad/" + size + "/" + str(ad, "file"));
                item.addProperty("advertImgFileName", str(ad, "file"));
                java.time.LocalDate today = java.time.LocalDate.now();
                item.addProperty("advertStartTime", today.minusDays(ad.get("startDaysAgo").getAsLong()) + " 00:00:00");
                item.addProperty("advertEndTime", today.plusDays(ad.get("endDaysAhead").getAsLong()) + " 23:59:59");
                item.addProperty("videoId", "");
                list.add(item);
            }
        }
        JsonObject content = new JsonObject();
        content.add("advert", list);
        return content;
    }

    private static int distance(String[] wh, String[] screen) {
        return Math.abs(Integer.parseInt(wh[0]) - Integer.parseInt(screen[0]))
                + Math.abs(Integer.parseInt(wh[1]) - Integer.parseInt(screen[1]));
    }

    /** An advert's image (size/file) as the advert names it: a JPEG of that size in one colour, with a lighter disc. */
    private byte[] advertImage(String path) throws IOException {
        String[] parts = path.split("/");
        for (JsonElement e : mData.getAsJsonArray("adverts")) {
            JsonObject ad = e.getAsJsonObject();
            if (parts.length == 2 && str(ad, "file").equals(parts[1])
                    && ad.getAsJsonArray("sizes").contains(new com.google.gson.JsonPrimitive(parts[0]))) {
                String[] wh = parts[0].split("x");
                int w = Integer.parseInt(wh[0]);
                int h = Integer.parseInt(wh[1]);
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(w, h,
                        java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new java.awt.Color(0x30, 0x60, 0xa0));
                g.fillRect(0, 0, w, h);
                g.setColor(new java.awt.Color(0xf0, 0xc0, 0x40));
                g.fillOval(w / 4, h / 2 - w / 4, w / 2, w / 2);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "jpg", out);
                System.out.println("[server] advert image " + path);
                return out.toByteArray();
            }
        }
        throw new IOException("no advert image " + path);
    }

    /** A menu node's image (its resurl names {base}img/…png): a PNG in one colour, with a lighter square. */
    private byte[] nodeImage(String path) throws IOException {
        if (!mData.getAsJsonObject("trees").toString().contains("\"{base}" + path.substring(1) + "\"")) {
            throw new IOException("no node image " + path);
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x2e, 0x7d, 0x32));
        g.fillRect(0, 0, 120, 120);
        g.setColor(new java.awt.Color(0xc8, 0xe6, 0xc9));
        g.fillRect(30, 30, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        System.out.println("[server] node image " + path);
        return out.toByteArray();
    }

    /** The location settings (271) of the region the point (lat, lon) lies in; none ({}) outside every region. */
    private JsonObject locationConfig(JsonObject request) {
        JsonObject region = region(Double.parseDouble(required(request, "lat")), Double.parseDouble(required(request, "lon")));
        JsonObject content = new JsonObject();
        if (region != null) {
            JsonObject config = new JsonObject();
            config.add("antiCheating", region.get("antiCheating"));
            config.add("distanceOfStoreReg", region.get("distanceOfStoreReg"));
            content.add("antiCheatingConfig", config);
        }
        return content;
    }

    /** The update check (301): the apps of the product group sent (grp) whose version is newer than the one sent (ver). */
    private JsonObject appUpdate(JsonObject request) throws IOException {
        JsonArray info = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            if (str(app, "grp").equals(str(request, "grp")) && newer(str(app, "ver"), str(request, "ver"))) {
                JsonObject apk = new JsonObject();
                for (String key : new String[] {"packagename", "ver", "tips", "force"}) {
                    apk.addProperty(key, str(app, key));
                }
                apk.addProperty("url", mBase + "apk/" + apkName(app));
                apk.addProperty("md5", md5(new File(mProject, str(app, "file"))));
                apk.addProperty("dltype", "1");
                info.add(apk);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("type", 301);
        content.add("info", info);
        return content;
    }

    private static String apkName(JsonObject app) {
        return str(app, "packagename") + "-" + str(app, "ver") + ".apk";
    }

    /** The package file of the app the name (packagename-ver.apk) names, as the update check's url gives it. */
    private byte[] apk(String name) throws IOException {
        for (JsonElement e : mData.getAsJsonArray("apps")) {
            if (apkName(e.getAsJsonObject()).equals(name)) {
                System.out.println("[server] apk " + name);
                return Files.readAllBytes(new File(mProject, str(e.getAsJsonObject(), "file")).toPath());
            }
        }
        throw new IOException("no package " + name);
    }

    /** Whether dotted version a is later than b (1.10.0 after 1.9.2). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static String md5(File file) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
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
            case "820202":
                return graphGmv(params);
            case "820106":
                return brands(token);
            case "820114":
                return organizations(params);
            case "820129":
                return regions(params);
            case "829007":
                return messages(params, token);
            case "829006":
                return markRead(params, token);
            case "830105":
                return approvals(params, token);
            case "830104":
                return approve(params, token);
            case "10001":
                return saveBehavior(params);
            case "135002":
                return addressBookDetail(params);
            default:
                JsonObject rest = mData.getAsJsonObject("rest");
                if (rest != null && rest.has(no)) {
                    return ok(rest.get(no));
                }
                return fail(404, "interface " + no + " is not served");
        }
    }

    /** Behaviour upload: keeps the events of pageInfoList under the deviceId and answers how many it keeps for it. */
    private JsonObject saveBehavior(JsonObject params) {
        if (str(params, "deviceId").isEmpty() || !params.has("pageInfoList") || !params.get("pageInfoList").isJsonArray()) {
            return fail(102001, "请求缺少必填参数");
        }
        JsonArray kept = mBehaviors.computeIfAbsent(str(params, "deviceId"), k -> new JsonArray());
        synchronized (kept) {
            kept.addAll(params.getAsJsonArray("pageInfoList"));
            return ok(new com.google.gson.JsonPrimitive(String.valueOf(kept.size())));
        }
    }

    /** The address-book entry of the user whose IM account is accid: name, number, account and role. */
    private JsonObject addressBookDetail(JsonObject params) {
        for (JsonElement e : mData.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!str(params, "accid").isEmpty() && str(user, "neteaseAccid").equals(str(params, "accid"))) {
                JsonObject role = user.getAsJsonArray("roles").get(0).getAsJsonObject();
                JsonObject data = new JsonObject();
                data.addProperty("customerId", role.get("accountId").getAsInt());
                data.addProperty("userAccid", str(user, "neteaseAccid"));
                data.addProperty("isSeller4me", 0);
                data.addProperty("userTag", "");
                data.addProperty("userRole", str(role, "roleName"));
                data.addProperty("poiCode", str(params, "poiCode"));
                data.addProperty("ext", "");
                data.addProperty("nickName", str(user, "accountName"));
                data.addProperty("avatarUrl", "");
                data.addProperty("mobile", str(user, "mobile"));
                return ok(data);
            }
        }
        return fail(135002, "没有这个联系人: " + str(params, "accid"));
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
        JsonObject role = role(session);
        JsonElement granted = mData.getAsJsonObject("permissions").get(str(role, "roleId"));
        JsonArray list = granted == null ? new JsonArray() : based(granted).getAsJsonArray();
        if (permissionType.isEmpty()) {
            return ok(list);
        }
        JsonArray typed = new JsonArray();
        collect(list, permissionType, typed);
        return ok(typed);
    }

    /** The signed-in user's chosen role, or the first (a user of one role chooses none). */
    private static JsonObject role(JsonObject session) {
        return session.has("role") ? session.getAsJsonObject("role")
                : session.getAsJsonObject("user").getAsJsonArray("roles").get(0).getAsJsonObject();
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

    /** The node of that tree code (a tree's top or a node within its items), with those under it. */
    private JsonObject tree(JsonObject params) {
        JsonObject node = null;
        for (Map.Entry<String, JsonElement> top : mData.getAsJsonObject("trees").entrySet()) {
            node = node != null ? node : node(top.getValue().getAsJsonObject(), str(params, "treecode"));
        }
        return node == null ? fail(20309, "没有这个资源: " + str(params, "treecode")) : ok(based(node));
    }

    private static JsonObject node(JsonObject tree, String treecode) {
        if (str(tree, "treecode").equals(treecode)) {
            return tree;
        }
        JsonObject found = null;
        for (JsonElement child : tree.has("items") ? tree.getAsJsonArray("items") : new JsonArray()) {
            found = found != null ? found : node(child.getAsJsonObject(), treecode);
        }
        return found;
    }

    /** The sales records (dated daysAgo before today) of the request's organization and brands, within its dates and region. */
    private java.util.List<JsonObject> sales(JsonObject params) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray brands = params.has("brandIds") && params.get("brandIds").isJsonArray() ? params.getAsJsonArray("brandIds") : new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("sales")) {
            JsonObject r = e.getAsJsonObject();
            String date = date(r);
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

    /** The organization as the root area (regionCode "": all its regions), with the regions where it (or one under it) sells. */
    private JsonObject regions(JsonObject params) {
        JsonArray areas = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : mData.getAsJsonArray("sales")) {
            JsonObject r = e.getAsJsonObject();
            if (within(str(r, "organizationId"), str(params, "organizationId")) && seen.add(str(r, "regionCode"))) {
                JsonObject area = new JsonObject();
                area.addProperty("regionCode", str(r, "regionCode"));
                area.addProperty("name", str(r, "regionName"));
                area.add("regionVOList", new JsonArray());
                areas.add(area);
            }
        }
        JsonObject root = new JsonObject();
        root.addProperty("regionCode", "");
        root.addProperty("name", str(organization(str(params, "organizationId")), "name"));
        root.add("regionVOList", areas);
        JsonArray list = new JsonArray();
        list.add(root);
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

    /** The records a promoter (srId) brought. */
    private static java.util.List<JsonObject> promoted(java.util.List<JsonObject> records) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject r : records) {
            if (!str(r, "srId").isEmpty()) {
                out.add(r);
            }
        }
        return out;
    }

    private static java.util.Set<String> distinct(java.util.List<JsonObject> records, String key) {
        java.util.Set<String> out = new java.util.HashSet<>();
        for (JsonObject r : records) {
            out.add(str(r, key));
        }
        return out;
    }

    /** The home statistic gmvType asks for: 0 GMV, 1 active stores, 2 store orders, 3 active promoters, 4 promoter orders. */
    private static double statistic(java.util.List<JsonObject> records, int gmvType) {
        switch (gmvType) {
            case 1:
                return distinct(records, "storeId").size();
            case 2:
                return sum(records, "orders");
            case 3:
                return distinct(promoted(records), "srId").size();
            case 4:
                return sum(promoted(records), "orders");
            default:
                return sum(records, "gmv");
        }
    }

    private static String figure(double value, int gmvType) {
        return gmvType >= 1 && gmvType <= 4 ? String.valueOf((long) value) : money(value);
    }

    private static double ratio(double a, double b) {
        return b == 0 ? 0 : a / b;
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** The range's GMV and its share of the organization's target; the statistic gmvType asks for, and each region's share of it. */
    private JsonObject pieGmv(JsonObject params) {
        java.util.List<JsonObject> records = sales(params);
        int type = params.get("gmvType").getAsInt();
        double gmv = sum(records, "gmv");
        double total = statistic(records, type);
        JsonObject data = new JsonObject();
        data.addProperty("gmvTotal", money(gmv));
        data.addProperty("pieTotal", figure(total, type));
        JsonElement target = mData.getAsJsonObject("targets").get(str(params, "organizationId"));
        if (target != null) {
            data.addProperty("targetTotal", money(target.getAsDouble()));
            data.addProperty("targetPercent", (float) (gmv * 100 / target.getAsDouble()));
        }
        JsonArray pie = new JsonArray();
        for (Map.Entry<String, java.util.List<JsonObject>> region : byRegion(records).entrySet()) {
            if (statistic(region.getValue(), type) > 0) {
                JsonObject slice = new JsonObject();
                slice.addProperty("regionCode", region.getKey());
                slice.addProperty("name", str(region.getValue().get(0), "regionName"));
                slice.addProperty("percent", (float) (statistic(region.getValue(), type) * 100 / total));
                pie.add(slice);
            }
        }
        data.add("regionPieGmvVOList", pie);
        return ok(data);
    }

    /**
     * One row a region, ranked by the statistic gmvType asks for: store and promoter GMV and orders, active stores and
     * promoters (of all the region has); the rate and averages the row shows are those of the stores, or of the
     * promoters for gmvType 3 and 4.
     */
    private JsonObject regionGmv(JsonObject params) {
        int type = params.get("gmvType").getAsInt();
        java.util.List<java.util.List<JsonObject>> regions = new java.util.ArrayList<>(byRegion(sales(params)).values());
        regions.sort((a, b) -> Double.compare(statistic(b, type), statistic(a, type)));
        JsonArray rows = new JsonArray();
        for (java.util.List<JsonObject> records : regions) {
            String code = str(records.get(0), "regionCode");
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonElement e : mData.getAsJsonArray("sales")) {
                if (str(e.getAsJsonObject(), "regionCode").equals(code)) {
                    all.add(e.getAsJsonObject());
                }
            }
            java.util.List<JsonObject> byPromoters = promoted(records);
            int stores = distinct(records, "storeId").size();
            int promoters = distinct(byPromoters, "srId").size();
            int regionPromoters = distinct(promoted(all), "srId").size();
            double gmv = sum(records, "gmv");
            double orders = sum(records, "orders");
            double srGmv = sum(byPromoters, "gmv");
            double srOrders = sum(byPromoters, "orders");
            boolean ofPromoters = type == 3 || type == 4;
            JsonObject row = new JsonObject();
            row.addProperty("regionCode", code);
            row.addProperty("orgName", str(records.get(0), "regionName"));
            row.addProperty("storeInput", money(gmv));
            row.addProperty("parterInput", money(srGmv));
            row.addProperty("parterOutInputPercent", money(ratio(srGmv * 100, gmv)));
            row.addProperty("storeBuyGmv", money(gmv - srGmv));
            row.addProperty("vtcBuyGmv", money(srGmv));
            row.addProperty("activeStoreNum", String.valueOf(stores));
            row.addProperty("activePercent", money(ofPromoters ? ratio(promoters * 100.0, regionPromoters)
                    : ratio(stores * 100.0, distinct(all, "storeId").size())));
            row.addProperty("storeOrderNum", String.valueOf((long) orders));
            row.addProperty("abalanceAverage", money(ofPromoters ? ratio(srGmv, srOrders) : ratio(gmv, orders)));
            row.addProperty("asingleAverage", money(ofPromoters ? ratio(srGmv, promoters) : ratio(gmv, stores)));
            row.addProperty("activeVtcNum", String.valueOf(promoters));
            row.addProperty("vtcOrderNum", String.valueOf((long) srOrders));
            row.addProperty("activeSrNum", String.valueOf(promoters));
            row.addProperty("srNum", String.valueOf(regionPromoters));
            row.addProperty("srOrderGmv", money(srGmv));
            row.addProperty("srOrderNum", String.valueOf((long) srOrders));
            row.addProperty("srOrderGmvAverage", money(ratio(srGmv, promoters)));
            rows.add(row);
        }
        return ok(rows);
    }

    /**
     * The trend from startTime to endTime, a point a day: active and visited stores, active promoters, store orders and
     * GMV, promoter orders and GMV (whole yuan, as the chart's tips read them).
     */
    private JsonObject graphGmv(JsonObject params) {
        java.util.List<JsonObject> records = sales(params);
        JsonArray stores = new JsonArray();
        JsonArray promoters = new JsonArray();
        JsonArray storeOrders = new JsonArray();
        JsonArray promoterOrders = new JsonArray();
        for (java.time.LocalDate day = java.time.LocalDate.parse(str(params, "startTime"));
                !day.isAfter(java.time.LocalDate.parse(str(params, "endTime"))); day = day.plusDays(1)) {
            java.util.List<JsonObject> ofDay = new java.util.ArrayList<>();
            for (JsonObject r : records) {
                if (date(r).equals(day.toString())) {
                    ofDay.add(r);
                }
            }
            java.util.Set<String> visited = new java.util.HashSet<>();
            for (JsonElement e : mData.getAsJsonArray("visits")) {
                JsonObject v = e.getAsJsonObject();
                if (date(v).equals(day.toString()) && within(str(v, "organizationId"), str(params, "organizationId"))
                        && str(v, "regionCode").startsWith(str(params, "regionCode"))) {
                    visited.add(str(v, "storeId"));
                }
            }
            JsonObject store = new JsonObject();
            store.addProperty("date", day.toString());
            store.addProperty("activeStoreNum", String.valueOf(distinct(ofDay, "storeId").size()));
            store.addProperty("visitStoreNum", String.valueOf(visited.size()));
            stores.add(store);
            JsonObject promoter = new JsonObject();
            promoter.addProperty("date", day.toString());
            promoter.addProperty("activeVtcNum", String.valueOf(distinct(promoted(ofDay), "srId").size()));
            promoters.add(promoter);
            JsonObject storeOrder = new JsonObject();
            storeOrder.addProperty("date", day.toString());
            storeOrder.addProperty("orderNum", String.valueOf((long) sum(ofDay, "orders")));
            storeOrder.addProperty("storeGmv", String.valueOf(Math.round(sum(ofDay, "gmv"))));
            storeOrders.add(storeOrder);
            JsonObject promoterOrder = new JsonObject();
            promoterOrder.addProperty("date", day.toString());
            promoterOrder.addProperty("orderNum", String.valueOf((long) sum(promoted(ofDay), "orders")));
            promoterOrder.addProperty("vtcGmv", String.valueOf(Math.round(sum(promoted(ofDay), "gmv"))));
            promoterOrders.add(promoterOrder);
        }
        JsonObject data = new JsonObject();
        data.add("graphStoreVOList", stores);
        data.add("graphVtcVOList", promoters);
        data.add("graphStoreOrderVOList", storeOrders);
        data.add("graphVtcOrderVOList", promoterOrders);
        return ok(data);
    }

    /** The activities of the signed-in role's organization (and those under it): pending (flag 0) or decided (1), newest first, a page. */
    private JsonObject approvals(JsonObject params, String token) {
        JsonObject session = mSessions.get(token);
        if (session == null) {
            return fail(100006, "登录已失效");
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : mData.getAsJsonArray("activities")) {
            JsonObject activity = activity(e.getAsJsonObject());
            if (within(str(activity, "organizationId"), str(role(session), "organizationId"))
                    && activity.has("auditStatus") == "1".equals(str(params, "flag"))) {
                found.add(activity);
            }
        }
        found.sort((a, b) -> str(b, "auditTime").compareTo(str(a, "auditTime")));
        int pageSize = Math.max(1, params.get("pageSize").getAsInt());
        int pageNo = Math.max(1, params.get("pageNo").getAsInt());
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            JsonObject item = new JsonObject();
            for (String key : new String[] {"activityId", "activityName", "organizationRel", "sendPerson", "auditTime"}) {
                item.addProperty(key, str(found.get(i), key));
            }
            item.addProperty("detailUrl", mBase + "audit_detail/#/?activityId=" + str(found.get(i), "activityId"));
            page.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalRows", found.size());
        data.add("data", page);
        return ok(data);
    }

    /** An activity as it stands now: sent at daysAgo/time, and decided (auditStatus, auditInstructions, auditTime) if it was. */
    private JsonObject activity(JsonObject data) {
        JsonObject activity = data.deepCopy();
        activity.addProperty("auditTime", date(data) + " " + str(data, "time"));
        JsonObject decision = mDecisions.get(str(data, "activityId"));
        if (decision != null) {
            for (Map.Entry<String, JsonElement> e : decision.entrySet()) {
                activity.add(e.getKey(), e.getValue());
            }
        }
        return activity;
    }

    /** Passes (auditStatus 2) or rejects (3, with its reason) pending activities of the signed-in role's organization. */
    private JsonObject approve(JsonObject params, String token) {
        JsonObject session = mSessions.get(token);
        if (session == null) {
            return fail(100006, "登录已失效");
        }
        String status = str(params, "auditStatus");
        if (!status.equals("2") && !(status.equals("3") && !str(params, "auditInstructions").isEmpty())) {
            return fail(830104, status.equals("3") ? "请填写驳回理由" : "审批结果无效");
        }
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement id : params.getAsJsonArray("activityIds")) {
            JsonObject activity = null;
            for (JsonElement e : mData.getAsJsonArray("activities")) {
                if (str(e.getAsJsonObject(), "activityId").equals(id.isJsonNull() ? "" : id.getAsString())) {
                    activity = activity(e.getAsJsonObject());
                }
            }
            if (activity == null || activity.has("auditStatus")
                    || !within(str(activity, "organizationId"), str(role(session), "organizationId"))) {
                return fail(830104, "活动不存在或已审批");
            }
            ids.add(str(activity, "activityId"));
        }
        for (String id : ids) {
            JsonObject decision = new JsonObject();
            decision.addProperty("auditStatus", status);
            decision.addProperty("auditInstructions", str(params, "auditInstructions"));
            decision.addProperty("auditTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            mDecisions.put(id, decision);
        }
        return ok(new com.google.gson.JsonPrimitive("审批成功"));
    }

    /** The day a record dated daysAgo before today falls on. */
    private static String date(JsonObject record) {
        return java.time.LocalDate.now().minusDays(record.get("daysAgo").getAsLong()).toString();
    }

    /** The user's message box: today's (timeType 0) or earlier (1) entries, newest first, a page of them; isread as the caller read them. */
    private JsonObject messages(JsonObject params, String token) {
        String reader = mSessions.containsKey(token) ? str(mSessions.get(token).getAsJsonObject("user"), "mobile") : "";
        java.util.List<JsonObject> box = box(str(params, "usr"), str(params, "timeType"));
        int pageSize = Math.max(1, Integer.parseInt(str(params, "pageSize").isEmpty() ? "20" : str(params, "pageSize")));
        int pageNo = Math.max(1, Integer.parseInt(str(params, "pageNo").isEmpty() ? "1" : str(params, "pageNo")));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(box.size(), pageNo * pageSize); i++) {
            JsonObject msg = box.get(i);
            JsonObject item = new JsonObject();
            for (String key : new String[] {"msgid", "message", "pagetype", "pageTypeDesc", "treecode", "msgSubType"}) {
                item.addProperty(key, str(msg, key).replace("{base}", mBase));
            }
            item.addProperty("alerttime", date(msg) + " " + str(msg, "time"));
            item.addProperty("isread", mRead.contains(reader + " " + str(msg, "msgid")) ? "1" : "0");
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

    /** Marks the given entries read, or with allRead 1 all of that time type in the signed-in user's box. */
    private JsonObject markRead(JsonObject params, String token) {
        JsonObject session = mSessions.get(token);
        if (session == null) {
            return fail(100006, "登录已失效");
        }
        String reader = str(session.getAsJsonObject("user"), "mobile");
        if ("1".equals(str(params, "allRead"))) {
            for (JsonObject msg : box(reader, str(params, "timeType"))) {
                mRead.add(reader + " " + str(msg, "msgid"));
            }
        } else if (params.has("msgIds")) {
            for (JsonElement id : params.getAsJsonArray("msgIds")) {
                mRead.add(reader + " " + id.getAsString());
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The user's entries of that time type. */
    private java.util.List<JsonObject> box(String mobile, String timeType) {
        java.util.List<JsonObject> box = new java.util.ArrayList<>();
        for (JsonObject msg : daily(mData.getAsJsonArray("messages"))) {
            if (str(msg, "mobile").equals(mobile) && (msg.get("daysAgo").getAsLong() == 0) == "0".equals(timeType)) {
                box.add(msg);
            }
        }
        box.sort((a, b) -> Long.compare(a.get("daysAgo").getAsLong(), b.get("daysAgo").getAsLong()) != 0
                ? Long.compare(a.get("daysAgo").getAsLong(), b.get("daysAgo").getAsLong())
                : str(b, "time").compareTo(str(a, "time")));
        return box;
    }

    /** Copies of the messages, "{base}" pointing here; one with "days" N stands for one sent each of N days (ids counting up). */
    private java.util.List<JsonObject> daily(JsonArray messages) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : messages) {
            JsonObject sent = e.getAsJsonObject();
            for (int day = 0; day < (sent.has("days") ? sent.get("days").getAsInt() : 1); day++) {
                JsonObject msg = based(sent).getAsJsonObject();
                msg.addProperty("daysAgo", sent.get("daysAgo").getAsLong() + day);
                msg.addProperty("msgid", String.valueOf(Long.parseLong(str(sent, "msgid")) + day));
                out.add(msg);
            }
        }
        return out;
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
