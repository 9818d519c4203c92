package cn.sylarel.xinangou.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stands in for the marketplace's backend, which cannot be had: the mtop gateway the app posts to.
 * A small HTTP server: POST /gateway, form fields api, v, data (the request as JSON), token, ttid
 * and t; it answers {code, msg, data}, computed from backend-data.json (read from the class path,
 * else from stubs/backend/) and the request. Codes: 0 ok, 400 bad request, 401 not signed in,
 * 404 unknown api or item. State (sessions, history, addresses, carts, orders) lives in memory
 * and starts afresh with each start().
 */
public final class Backend {
    public static final int DEFAULT_PORT = 8090;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Backend current;

    private final JsonObject db;
    private final String base;
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, LinkedList<String>> history = new HashMap<>();
    private final Map<String, List<JsonObject>> resultSets = new HashMap<>();
    private final Map<String, Integer> tracks = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private int seq = 100;
    private static int requests;

    private Backend(JsonObject db, int port) {
        this.db = db;
        this.base = "http://localhost:" + port + "/";
        for (JsonElement b : db.getAsJsonArray("buyers")) {
            sessions.add(str(b.getAsJsonObject(), "token"));
        }
    }

    public static synchronized void start(int port) {
        stop();
        try {
            current = new Backend(loadData(), port);
            server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", current::handle);
        server.start();
    }

    public static void start() {
        start(DEFAULT_PORT);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** How many requests the server has answered since it was loaded. */
    public static synchronized int requests() {
        return requests;
    }

    /** How often an ad was reported with this action ("view" or "click"). */
    public static synchronized int trackCount(String areaId, String id, String action) {
        return current == null ? 0 : current.tracks.getOrDefault(areaId + "/" + id + "/" + action, 0);
    }

    /** The orders submitted since start, as sent back to the app plus buyer, address and note. */
    public static synchronized List<Map<String, Object>> orders() {
        return current == null ? new ArrayList<>() : new ArrayList<>(current.orders);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("backend stand-in on http://localhost:" + port + "/gateway");
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            in = Files.newInputStream(Path.of("stubs/backend/backend-data.json"));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> answer;
        if ("POST".equals(ex.getRequestMethod()) && "/gateway".equals(ex.getRequestURI().getPath())) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (Backend.class) {
                answer = call(parseForm(body));
                requests++;
            }
        } else {
            answer = result(404, "not found", null);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private Map<String, Object> call(Map<String, String> form) {
        String api = form.getOrDefault("api", "");
        String token = form.getOrDefault("token", "");
        JsonObject buyer = sessions.contains(token) ? find("buyers", "token", token) : null;
        String who = buyer != null ? "buyer:" + str(buyer, "id") : "ttid:" + form.getOrDefault("ttid", "");
        try {
            JsonElement data = JsonParser.parseString(form.getOrDefault("data", ""));
            JsonObject q = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
            return result(0, "ok", dispatch(api, q, buyer, token, who));
        } catch (Fail f) {
            return result(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            return result(500, "服务器错误：" + e, null);
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static JsonObject need(JsonObject buyer) {
        if (buyer == null) {
            throw new Fail(401, "请先登录");
        }
        return buyer;
    }

    private Object dispatch(String api, JsonObject q, JsonObject b, String token, String who) {
        switch (api) {
            case "mtop.index.getConfig": return homeConfig(str(q, "marketId"));
            case "mtop.spread.rec": return spread();
            case "mtop.shop.store.getShopRecmdList": return specials();
            case "mtop.shop.store.shopStandAloneRecmd":
                List<Object> alone = new ArrayList<>();
                for (JsonObject s : shops(s -> bool(s, "standAlone"))) {
                    alone.add(map("id", str(s, "id"), "name", str(s, "name"), "picUrl", pic(str(s, "id")),
                            "desc", str(s, "mainSell"), "url", shopUrl(str(s, "id"))));
                }
                return map("shopAlone", alone);
            case "mtop.shop.store.prodRecmd":
                List<Object> prods = new ArrayList<>();
                for (JsonObject p : products(p -> bool(p, "recommend"))) {
                    prods.add(map("id", str(p, "id"), "name", str(p, "name"), "picUrl", pic(str(p, "id")),
                            "price", yuan(num(p, "price")), "url", productUrl(str(p, "id"))));
                }
                return map("prodcmds", prods);
            case "mtop.qr.appScanQr": return scanQr(str(q, "qrOriginStr"));
            case "mtop.search.getRecommendProductList":
                List<Object> feed = new ArrayList<>();
                for (JsonObject p : page(products(p -> true), q)) {
                    feed.add(map("id", str(p, "id"), "name", str(p, "name"), "picUrl", pic(str(p, "id")), "price", yuan(num(p, "price"))));
                }
                return map("products", feed);
            case "mtop.search.searchProduct": return searchProduct(q, who);
            case "mtop.search.searchProductByShop": return searchByShop(q);
            case "mtop.search.searchShop": return searchShop(q);
            case "mtop.search.searchShopBanner": return shopBanner(q);
            case "mtop.search.getFilterConditions": return filterConditions(q);
            case "mtop.search.getHistorySearchKeywords":
                return map("historyKeywords", new ArrayList<>(history.getOrDefault(who, new LinkedList<>())));
            case "mtop.search.delHistorySearchKeywords":
                history.remove(who);
                return null;
            case "mtop.search.getGuessYouWantToFind": return db.get("guessYouWantToFind");
            case "mtop.cat.sysCates": return sysCates(num(q, "level"));
            case "mtop.cat.subSysCates": return subSysCates(num(q, "id"));
            case "mtop.cat.hotSysCate": return hotSysCate();
            case "mtop.adv.getAdvList":
                int area = num(q, "areaId");
                JsonObject nums = db.getAsJsonObject("areaNums");
                return map("num", nums.has("" + area) ? nums.get("" + area).getAsInt() : 0, "items", ads(area, num(q, "catId")));
            case "mtop.adv.track":
                tracks.merge(str(q, "areaId") + "/" + str(q, "id") + "/" + str(q, "action"), 1, Integer::sum);
                return null;
            case "mtop.app.checkVersion": return checkVersion(str(q, "versionName"));
            case "mtop.share.getShareInfo":
                JsonObject share = db.getAsJsonObject("share").getAsJsonObject(String.valueOf(num(q, "type")));
                if (share == null) {
                    throw new Fail(404, "没有该分享信息");
                }
                return map("title", str(share, "title"), "content", str(share, "content"), "url", local(str(share, "url")),
                        "pic", pic(str(share, "pic")));
            default: return buyerApi(api, q, b, token);
        }
    }

    /** The calls that need a signed-in buyer. */
    private Object buyerApi(String api, JsonObject q, JsonObject b, String token) {
        switch (api) {
            case "mtop.user.getBuyerInfo": return buyerInfo(need(b));
            case "mtop.user.changeAccountType":
                String type = str(q, "accountType");
                if (!"1".equals(type) && !"2".equals(type)) {
                    throw new Fail(400, "账号类型不正确");
                }
                need(b).addProperty("accountType", type);
                return null;
            case "mtop.user.getDuibaAutoLoginUrl":
                need(b);
                return map("duibaUrl", local(str(db, "duibaUrl")) + "?token=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
            case "mtop.user.logout":
                need(b);
                sessions.remove(token);
                return null;
            case "mtop.message.getUnreadCount": return num(need(b), "unread");
            case "mtop.shop.getMyShopId": return str(need(b), "shopId");
            case "mtop.shop.getVisitorAndFans":
                return str(need(b), "shopId") == null ? null : map("visitors", num(b, "visitors"), "fans", num(b, "fans"));
            case "mtop.deal.buyer.getDefaultDeliveryAddress": return need(b).get("address");
            case "mtop.deal.buyer.addDeliveryAddress": return saveAddress(need(b), q, null);
            case "mtop.deal.buyer.updateDeliveryAddress":
                JsonObject old = need(b).getAsJsonObject("address");
                if (old == null || !str(old, "id").equals(str(q, "id"))) {
                    throw new Fail(404, "收货地址不存在");
                }
                return saveAddress(b, q, str(old, "id"));
            case "mtop.deal.buyer.getShopCart": return cart(need(b));
            case "mtop.deal.buyer.modifyShopCartQuantity": return modifyQuantity(need(b), q);
            case "mtop.deal.buyer.submitOrder": return submitOrder(need(b), q);
            default: throw new Fail(404, "未知的接口：" + api);
        }
    }

    // ---- home

    private Object homeConfig(String marketId) {
        JsonObject m = marketId == null ? null : db.getAsJsonObject("markets").getAsJsonObject(marketId);
        if (m == null) {
            return null;
        }
        Set<String> on = new HashSet<>();
        m.getAsJsonArray("sections").forEach(e -> on.add(e.getAsString()));
        Map<String, Object> c = new LinkedHashMap<>();
        JsonObject areas = db.getAsJsonObject("adAreas");
        for (String key : areas.keySet()) {
            if (on.contains(key)) {
                c.put(key, ads(areas.get(key).getAsInt(), 0));
            }
        }
        if (on.contains("funcBarInfo")) {
            List<Object> funcs = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("funcBar")) {
                JsonObject f = e.getAsJsonObject();
                funcs.add(map("id", str(f, "id"), "title", str(f, "title"), "pic", pic("func-" + str(f, "id")), "url", str(f, "url")));
            }
            c.put("funcBarInfo", funcs);
        }
        if (on.contains("topCategory")) {
            List<Object> tops = new ArrayList<>();
            for (JsonObject cat : all("categories", x -> num(x, "level") == 1)) {
                tops.add(map("name", str(cat, "name"), "icon", pic("cat-" + num(cat, "id")),
                        "route", "sylarel://classifyFind?catId=" + num(cat, "id")));
            }
            c.put("topCategory", tops);
        }
        if (on.contains("ycbBuyNews")) {
            c.put("ycbBuyNews", map("news", db.get("news")));
        }
        if (on.contains("ycbRegInfo")) {
            c.put("ycbRegInfo", m.get("regInfo"));
        }
        for (String flag : new String[]{"shopSpecial", "shopRecmd", "productSpecial", "guessYouLike"}) {
            if (m.has(flag)) { // a flag the market does not set is left out of the reply
                c.put(flag, str(m, flag));
            }
        }
        return c;
    }

    private List<Object> ads(int areaId, int catId) {
        List<Object> items = new ArrayList<>();
        for (JsonObject a : all("ads", a -> num(a, "areaId") == areaId && num(a, "catId") == catId)) {
            items.add(map("id", str(a, "id"), "areaId", String.valueOf(areaId), "title", str(a, "title"),
                    "pic", pic(str(a, "id")), "url", str(a, "url")));
        }
        return items;
    }

    private Object specials() {
        List<Object> list = new ArrayList<>();
        int index = 0;
        for (JsonElement e : db.getAsJsonArray("specials")) {
            JsonObject sp = e.getAsJsonObject();
            List<Object> shops = new ArrayList<>();
            for (JsonElement id : sp.getAsJsonArray("shopIds")) {
                JsonObject s = shop(id.getAsString());
                shops.add(map("name", str(s, "name"), "iconUrl", map("p", pic(str(s, "id"))), "url", shopUrl(str(s, "id"))));
            }
            list.add(map("index", ++index, "title", str(sp, "title"), "outline", str(sp, "outline"),
                    "bgp", map("p", pic(str(sp, "bgp"))), "link", str(sp, "link"), "shops", shops));
        }
        return map("special", list);
    }

    private Object spread() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("spread")) {
            JsonObject sp = e.getAsJsonObject();
            List<Object> pics = new ArrayList<>();
            sp.getAsJsonArray("productIds").forEach(id -> pics.add(map("p", pic(id.getAsString()))));
            JsonObject s = shop(str(sp, "shopId"));
            list.add(map("shopName", str(s, "name"), "shopIcon", pic(str(s, "id")), "intro", str(sp, "intro"), "pics", pics));
        }
        return map("inventoryList", list);
    }

    private Object scanQr(String code) {
        JsonObject codes = db.getAsJsonObject("qrCodes");
        String text = code == null ? "" : code.trim();
        if (codes.has(text)) {
            return map("jumpUrl", codes.get(text).getAsString());
        }
        if (text.startsWith("xng://shop/")) {
            String id = text.substring("xng://shop/".length());
            return shop(id) != null ? map("jumpUrl", shopUrl(id)) : map("tip", "该店铺不存在或已关闭");
        }
        if (text.startsWith("xng://product/")) {
            String id = text.substring("xng://product/".length());
            return find("products", "id", id) != null ? map("jumpUrl", productUrl(id)) : map("tip", "该商品不存在或已下架");
        }
        return map("tip", str(db, "qrTip"));
    }

    private Object checkVersion(String current) {
        JsonObject v = db.getAsJsonObject("version");
        String newest = str(v, "versionName");
        return map("versionName", newest, "url", local(str(v, "url")), "desc", str(v, "desc"),
                "update", compareVersions(newest, current) > 0);
    }

    /** Compares dotted versions part by part as numbers; a missing or non-numeric part counts 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D.*", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- categories

    private Object sysCates(int level) {
        List<Object> list = new ArrayList<>();
        for (JsonObject c : all("categories", c -> num(c, "level") == level)) {
            list.add(map("n", str(c, "name"), "v", String.valueOf(num(c, "id"))));
        }
        return list;
    }

    private Object subSysCates(int parentId) {
        List<Object> groups = new ArrayList<>();
        for (JsonObject g : all("categories", c -> parentId > 0 && num(c, "parentId") == parentId)) {
            List<Object> children = new ArrayList<>();
            for (JsonObject c : all("categories", c -> num(c, "parentId") == num(g, "id"))) {
                children.add(map("id", num(c, "id"), "name", str(c, "name"), "picUrl", pic("cat-" + num(c, "id"))));
            }
            groups.add(map("id", num(g, "id"), "name", str(g, "name"), "children", children));
        }
        return groups;
    }

    private Object hotSysCate() {
        JsonObject h = db.getAsJsonObject("hotCategory");
        List<Object> hot = new ArrayList<>();
        for (JsonElement id : h.getAsJsonArray("hotIds")) {
            JsonObject c = find("categories", "id", id.getAsString());
            hot.add(map("sysCateId", String.valueOf(num(c, "id")), "sysCateName", str(c, "name"),
                    "picUrl", pic("cat-" + num(c, "id")), "hotRef", c.has("hotRef") ? str(c, "hotRef") : ""));
        }
        return map("banner", map("name", str(h, "bannerName"), "list", ads(num(h, "bannerArea"), 0)),
                "hot", map("name", str(h, "hotName"), "list", hot));
    }

    private boolean inCategory(int catId, int ancestor) {
        for (int c = catId; c > 0; ) {
            if (c == ancestor) {
                return true;
            }
            JsonObject cat = find("categories", "id", String.valueOf(c));
            c = cat == null ? 0 : num(cat, "parentId");
        }
        return false;
    }

    // ---- search

    private static String keyword(JsonObject q) {
        String k = str(q, "searchKeyword");
        return k == null || k.trim().equals("0") ? "" : k.trim();
    }

    /** Products matching keyword (name or keywords), category (subtree) and, if set, source type. */
    private List<JsonObject> match(JsonObject q) {
        String kw = keyword(q);
        int cat = num(q, "catId");
        boolean byCategory = num(q, "keywordType") == 1 && cat > 0;
        int source = num(q, "productSourceType");
        return products(p -> (cat <= 0 || inCategory(num(p, "catId"), cat))
                && (byCategory || kw.isEmpty() || contains(p, kw))
                && (source <= 0 || num(p, "sourceType") == source));
    }

    private static boolean contains(JsonObject o, String kw) {
        if (str(o, "name").contains(kw) || (o.has("mainSell") && str(o, "mainSell").contains(kw))) {
            return true;
        }
        for (JsonElement k : o.getAsJsonArray("keywords")) {
            if (k.getAsString().contains(kw)) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> list, JsonObject q) {
        int no = Math.max(1, num(q, "pageNo"));
        int size = num(q, "pageSize") > 0 ? num(q, "pageSize") : 10;
        int from = Math.min(list.size(), (no - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** A new search keeps its result set under a new request id, which later pages send back. */
    private Object searchProduct(JsonObject q, String who) {
        String requestId = str(q, "requestId");
        List<JsonObject> results = requestId == null ? null : resultSets.get(requestId);
        if (results == null) {
            results = match(q);
            requestId = "R" + (++seq);
            resultSets.put(requestId, results);
            String kw = keyword(q);
            if (!kw.isEmpty()) {
                LinkedList<String> h = history.computeIfAbsent(who, k -> new LinkedList<>());
                h.remove(kw);
                h.addFirst(kw);
                while (h.size() > 10) {
                    h.removeLast();
                }
            }
        }
        List<Object> items = new ArrayList<>();
        for (JsonObject p : page(results, q)) {
            items.add(map("id", str(p, "id"), "name", str(p, "name"), "picUrl", pic(str(p, "id")), "price", yuan(num(p, "price")),
                    "sourceType", num(p, "sourceType"), "payMark", str(p, "payMark")));
        }
        return map("products", items, "responseId", requestId, "total", results.size());
    }

    private Object searchByShop(JsonObject q) {
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject p : match(q)) {
            byShop.computeIfAbsent(str(p, "shopId"), k -> new ArrayList<>()).add(p);
        }
        List<Object> shops = new ArrayList<>();
        for (String shopId : page(new ArrayList<>(byShop.keySet()), q)) {
            Map<String, Object> s = shopView(shop(shopId));
            List<Object> items = new ArrayList<>();
            for (JsonObject p : byShop.get(shopId)) {
                items.add(map("id", str(p, "id"), "picUrl", pic(str(p, "id")), "payMark", str(p, "payMark")));
            }
            s.put("resultDesc", "共" + items.size() + "件相关商品");
            s.put("products", items);
            shops.add(s);
        }
        return map("shops", shops);
    }

    private Object searchShop(JsonObject q) {
        String kw = keyword(q);
        int cat = num(q, "catId");
        boolean byCategory = num(q, "keywordType") == 1 && cat > 0;
        List<JsonObject> found = shops(s -> (byCategory || kw.isEmpty() || contains(s, kw))
                && (cat <= 0 || !products(p -> str(p, "shopId").equals(str(s, "id")) && inCategory(num(p, "catId"), cat)).isEmpty()));
        List<Object> shops = new ArrayList<>();
        for (JsonObject s : page(found, q)) {
            Map<String, Object> view = shopView(s);
            List<Object> items = new ArrayList<>();
            List<JsonObject> own = products(p -> str(p, "shopId").equals(str(s, "id")));
            for (JsonObject p : own.subList(0, Math.min(3, own.size()))) {
                items.add(map("id", str(p, "id"), "picUrl", pic(str(p, "id"))));
            }
            view.put("products", items);
            shops.add(view);
        }
        return map("shops", shops, "pageNo", Math.max(1, num(q, "pageNo")), "total", found.size());
    }

    private List<JsonObject> matchedShops(JsonObject q) {
        Set<String> ids = new HashSet<>();
        match(q).forEach(p -> ids.add(str(p, "shopId")));
        return shops(s -> ids.contains(str(s, "id")));
    }

    private Object shopBanner(JsonObject q) {
        List<JsonObject> found = matchedShops(q);
        List<Object> shops = new ArrayList<>();
        for (JsonObject s : found.subList(0, Math.min(3, found.size()))) {
            shops.add(shopView(s));
        }
        return map("shops", shops, "flag", found.isEmpty() ? 0 : 1, "shopCnt", String.valueOf(found.size()));
    }

    private Object filterConditions(JsonObject q) {
        Set<Integer> present = new HashSet<>();
        match(q).forEach(p -> present.add(num(p, "sourceType")));
        List<Object> sources = new ArrayList<>();
        for (JsonObject s : all("sources", s -> present.contains(num(s, "id")))) {
            sources.add(map("id", num(s, "id"), "name", str(s, "name")));
        }
        return map("productSources", sources);
    }

    private Map<String, Object> shopView(JsonObject s) {
        return map("id", str(s, "id"), "name", str(s, "name"), "headPicUrl", pic(str(s, "id")),
                "businessAgeAndMode", "经营" + num(s, "years") + "年 | " + str(s, "mode"),
                "icons", icons(s.getAsJsonArray("icons")), "badges", s.getAsJsonArray("icons").size(),
                "address", str(s, "address"), "mainSell", str(s, "mainSell"), "payMark", str(s, "payMark"));
    }

    private List<Object> icons(JsonArray badges) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : badges) {
            list.add(map("icon", pic(str(e.getAsJsonObject(), "icon")), "name", str(e.getAsJsonObject(), "name")));
        }
        return list;
    }

    // ---- buyer

    private Object buyerInfo(JsonObject b) {
        return map("headIcon", pic(str(b, "id")), "nickname", str(b, "nickname"), "describe", str(b, "describe"),
                "percent", str(b, "percent"), "buyerBadges", icons(b.getAsJsonArray("buyerBadges")), "like", b.get("like"),
                "order", b.get("order"), "authStatus", str(b, "authStatus"), "score", str(b, "score"), "scoreUrl", str(b, "scoreUrl"));
    }

    private Object saveAddress(JsonObject b, JsonObject q, String id) {
        String[][] required = {{"name", "请填写收货人"}, {"phone", "请填写手机号码"}, {"provinceCode", "请选择所在地区"}, {"address", "请填写详细地址"}};
        for (String[] r : required) {
            if (str(q, r[0]) == null || str(q, r[0]).trim().isEmpty()) {
                throw new Fail(400, r[1]);
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", id != null ? id : "AD" + (++seq));
        for (String k : new String[]{"name", "phone", "provinceCode", "provinceName", "cityCode", "cityName",
                "districtCode", "districtName", "address"}) {
            a.addProperty(k, str(q, k));
        }
        b.add("address", a);
        return map("id", str(a, "id"));
    }

    /** The unit price for a quantity: the last tier [minQuantity, fen] reached, else the list price. */
    private static int unitPrice(JsonObject p, int quantity) {
        int price = num(p, "price");
        if (p.has("tiers")) {
            for (JsonElement t : p.getAsJsonArray("tiers")) {
                if (quantity >= t.getAsJsonArray().get(0).getAsInt()) {
                    price = t.getAsJsonArray().get(1).getAsInt();
                }
            }
        }
        return price;
    }

    @SuppressWarnings("unchecked")
    private Object cart(JsonObject b) {
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        long total = 0;
        for (JsonElement e : b.getAsJsonArray("cart")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = find("products", "id", str(item, "productId"));
            int quantity = num(item, "quantity");
            int price = unitPrice(p, quantity);
            total += (long) price * quantity;
            Map<String, Object> shop = shops.computeIfAbsent(str(p, "shopId"), id ->
                    map("id", id, "name", str(shop(id), "name"), "products", new ArrayList<>()));
            ((List<Object>) shop.get("products")).add(map("cartId", str(item, "cartId"), "productId", str(p, "id"),
                    "name", str(p, "name"), "picUrl", pic(str(p, "id")), "price", price, "price4Disp", yuan(price),
                    "quantity", quantity, "moq", Math.max(1, num(p, "moq")), "limit", p.has("limit") ? num(p, "limit") : 999));
        }
        return map("shops", new ArrayList<>(shops.values()), "total", total, "total4Disp", yuan(total));
    }

    private Object modifyQuantity(JsonObject b, JsonObject q) {
        int quantity = num(q, "quantity");
        if (quantity < 1) {
            throw new Fail(400, "购买数量不能小于1");
        }
        JsonArray cart = b.getAsJsonArray("cart");
        JsonObject item = null;
        for (String key : new String[]{"cartId", "productId"}) {
            for (JsonElement e : cart) {
                if (item == null && str(q, key) != null && str(q, key).equals(str(e.getAsJsonObject(), key))) {
                    item = e.getAsJsonObject();
                }
            }
        }
        JsonObject p = find("products", "id", item != null ? str(item, "productId") : str(q, "productId"));
        if (p == null) {
            throw new Fail(404, "购物车中没有该商品");
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("cartId", "C" + (++seq));
            item.addProperty("productId", str(p, "id"));
            cart.add(item);
        }
        item.addProperty("quantity", quantity);
        int price = unitPrice(p, quantity);
        return map("moq", Math.max(1, num(p, "moq")), "price", price, "price4Disp", yuan(price));
    }

    @SuppressWarnings("unchecked")
    private Object submitOrder(JsonObject b, JsonObject q) {
        JsonObject address = b.getAsJsonObject("address");
        if (address == null) {
            throw new Fail(400, "请先填写收货地址");
        }
        String addressId = str(q, "addressId");
        if (addressId != null && !addressId.isEmpty() && !addressId.equals(str(address, "id"))) {
            throw new Fail(404, "收货地址不存在");
        }
        Map<String, Object> cart = (Map<String, Object>) cart(b);
        if (b.getAsJsonArray("cart").size() == 0) {
            throw new Fail(400, "购物车是空的");
        }
        String orderId = "O" + (++seq);
        orders.add(map("orderId", orderId, "buyerId", str(b, "id"), "addressId", str(address, "id"), "note", str(q, "note"),
                "shops", cart.get("shops"), "total", cart.get("total")));
        b.add("cart", new JsonArray());
        JsonObject order = b.getAsJsonObject("order");
        order.addProperty("waitPayCount", num(order, "waitPayCount") + 1);
        return map("orderId", orderId, "total", cart.get("total"), "total4Disp", cart.get("total4Disp"));
    }

    // ---- data helpers

    private List<JsonObject> all(String table, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (test.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private List<JsonObject> products(Predicate<JsonObject> test) {
        return all("products", test);
    }

    private List<JsonObject> shops(Predicate<JsonObject> test) {
        return all("shops", test);
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> found = all(table, o -> o.has(key) && o.get(key).getAsString().equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject shop(String id) {
        return find("shops", "id", id);
    }

    private String pic(String name) {
        return name == null ? null : base + "pic/" + name + ".png";
    }

    /** A path of this server ("/x") as a full URL; other URLs as they are. */
    private String local(String url) {
        return url != null && url.startsWith("/") ? base + url.substring(1) : url;
    }

    private static String shopUrl(String id) {
        return "sylarel://shopDetail?id=" + id;
    }

    private static String productUrl(String id) {
        return "sylarel://productDetail?id=" + id;
    }

    private static String yuan(long fen) {
        return String.format("¥%d.%02d", fen / 100, fen % 100);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        try {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
