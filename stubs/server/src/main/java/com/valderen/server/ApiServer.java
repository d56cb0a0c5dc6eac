/*
 * Stand-in for the app's API server (the backend behind com.taltenia.network.SAPI and the device
 * login in DeviceLoginManager): a small HTTP server on loopback built on the JDK's
 * com.sun.net.httpserver, JSON with Gson. A route map sends each path to a Backend method; this
 * class checks the token (header "authorization") and, for the paths SHeaderInterceptor signs, the
 * signature (headers sn, sn2, requestTimestamp), and wraps each result in the envelope the app's
 * Response* classes read: {code, msg, data, memberSubscribeStatus, memberLayerId}.
 *
 * Run alone: java -cp <classes>:<gson.jar> com.valderen.server.ApiServer [port]   (default 8787)
 * In-process: ApiServer s = ApiServer.start(0); ... s.url() ... s.stop();
 */
package com.valderen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valderen.server.Backend.ApiError;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class ApiServer {
    public static final int DEFAULT_PORT = 8787;
    /** The salt the app signs with before getAppInfo has handed out the server's salt. */
    static final String SALT_KEY_VALUE = "YOUR_SALT_KEY_VALUE";

    /** One request: path, query and JSON body parameters, headers, and the member of the token. */
    public static final class Call {
        final String path, rawBody;
        final Map<String, String> query;
        final JsonObject body;
        private final HttpExchange ex;
        Backend.Member member;
        String token;

        Call(HttpExchange ex, String rawBody) {
            this.ex = ex;
            this.path = ex.getRequestURI().getPath();
            this.rawBody = rawBody;
            this.query = new HashMap<>();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            JsonObject b = null;
            if (!rawBody.isBlank()) {
                try {
                    JsonElement e = JsonParser.parseString(rawBody);
                    if (e.isJsonObject()) b = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw Backend.bad("the body is not JSON");
                }
            }
            this.body = b;
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        /** A parameter from the query string, else from the JSON body (as text). */
        String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (body == null || !body.has(name) || body.get(name).isJsonNull()) return null;
            JsonElement e = body.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int intParam(String name, int def) {
            try { return Integer.parseInt(param(name).trim()); } catch (RuntimeException e) { return def; }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
    }

    private enum Access { OPEN, TOKEN, SIGNED }

    private record Route(Access access, Function<Call, JsonElement> handler) {}

    private final Backend backend = new Backend();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private ApiServer(int port) throws IOException {
        Backend b = backend;
        open("/member/login", b::login);
        // home
        token(b::guideClose, "/member/guide/close");
        token(b::productIds, "/product/config/all");
        token(b::columnList, "/content/column/list");
        token(b::indexRecommend, "/content/index/recommend");
        token(b::guideInfo, "/member/guide/info");
        token(b::moduleList, "/content/index/list");
        token(b::remind, "/content/remind");
        // history, likes, follows
        token(b::checkLike, "/like-short/check");
        token(b::history, "/view/history/list");
        token(b::likeList, "/like-short/list");
        token(b::removeHistory, "/view/delete", "/like-short/delete");
        token(b::internalMail, "/member/mail/unread");
        token(b::followList, "/content/follow/list");
        token(b::follow, "/content/follow/save");
        // search
        token(b::searchDelete, "/search/history/delete");
        token(b::searchHistory, "/search/history/list");
        token(b::searchThink, "/search/think");
        token(b::searchTrending, "/search/trending");
        token(b::searchVideo, "/search/video");
        // feed and player
        token(b::recommendList, "/content/recommend/list");
        token(b::memberConfig, "/member/config");
        token(b::shareFinished, "/member/task/share");
        token(b::like, "/like-short/save", "/like-short/remove");
        token(b::play, "/play/play");
        token(b::issue, "/play/issue/submit");
        token(b::sectionList, "/content/chapter/list");
        token(b::contentDetail, "/content/detail");
        token(b::chapterVideoInfo, "/content/getContentChapterVideoInfo");
        token(b::playConfig, "/play/config");
        token(b::likeNumber, "/like-short/number");
        token(b::adConfig, "/ad/unlock/config");
        signed(b::adUnlock, "/ad/unlock/play2");
        token(b::endRecommend, "/content/end/recommend");
        token(b::playCallBack, "/play/callback");
        token(b::viewReport, "/view/report");
        token(b::notifyUnlock, "/play/notify/unlock");
        token(b::autoUnlock, "/member/autoUnlock");
        // store and wallet
        token(b::createOrder, "/member/topup/createOrder", "/member/subscribe/createOrder");
        token(b::consumeOrder, "/member/order/consume");
        token(b::verifyOrder, "/member/order/verify");
        token(b::orderState, "/member/order/updateState");
        token(b::productList, "/product/List");
        token(b::productRecommend, "/product/recommend");
        token(b::updateEmail, "/member/email/update");
        token(b::recharges, "/member/wallet/recharge/list");
        token(b::consumptions, "/member/wallet/consume/list");
        // account
        token(b::bind, "/member/bind/google", "/member/bind/facebook", "/member/bind/tiktok");
        token(b::thirdAssets, "/member/third/assets");
        token(b::deleteAccount, "/member/delete");
        token(b::logout, "/member/logout");
        token(b::userInfo, "/member/info");
        // app, attribution, traces
        token(b::attribution, "/member/attribution/new", "/member/attribution/meta");
        token(b::traces, "/tracking/report");
        token(b::volcano, "/member/volcano/update");
        token(b::checkUpdate, "/app/update/check");
        token(b::clipboard, "/app/clipboard/popup");
        token(b::appConfig, "/app/config/get");
        token(b::appInfo, "/app/info");
        token(b::clientEvent, "/app/client/event");
        token(b::pushToken, "/member/push/token/save");
        // welfare
        token(b::tasks, "/member/task/list");
        token(b::sign, "/member/sign");
        token(b::redDot, "/member/task/redDot");
        token(b::redDotShown, "/member/task/redDot/shown");
        signed(b::taskReward, "/member/task/reward");
        signed(b::taskFinish, "/member/task/finish");
        signed(b::taskDone, "/member/task/done");

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    private void open(String path, Function<Call, JsonElement> h) { routes.put(path, new Route(Access.OPEN, h)); }

    private void token(Function<Call, JsonElement> h, String... paths) {
        for (String p : paths) routes.put(p, new Route(Access.TOKEN, h));
    }

    private void signed(Function<Call, JsonElement> h, String... paths) {
        for (String p : paths) routes.put(p, new Route(Access.SIGNED, h));
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one). */
    public static ApiServer start(int port) throws IOException { return new ApiServer(port); }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL to give the app as -Dvalderen.api.url. */
    public String url() { return "http://127.0.0.1:" + port(); }

    /** The server's state, for code that checks what the app did. */
    public Backend backend() { return backend; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("API server stand-in listening on " + s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Route route = routes.get(ex.getRequestURI().getPath());
            if (route == null) {
                status = 404;
                out = Backend.json("code", 404, "msg", "no such path: " + ex.getRequestURI().getPath());
            } else {
                synchronized (backend) {
                    Call c = null;
                    try {
                        c = new Call(ex, raw);
                        if (route.access != Access.OPEN) c.member = member(c);
                        if (route.access == Access.SIGNED && !signatureOk(c))
                            throw new ApiError(Backend.LOCKED, "bad signature");
                        out = envelope(c, 0, "success", route.handler.apply(c));
                    } catch (ApiError e) {
                        out = envelope(c, e.code, e.getMessage(), e.data);
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            out = Backend.json("code", 500, "msg", String.valueOf(e));
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Backend.Member member(Call c) {
        String token = c.token = c.header("authorization");
        if (token == null || token.isBlank()) throw new ApiError(Backend.TOKEN_MISSING, "token missing");
        Backend.Member m = backend.tokens.get(token);
        if (m == null) throw new ApiError(Backend.TOKEN_EXPIRED, "token expired");
        if (m.deleted)
            throw c.path.equals("/member/info") ? new ApiError(Backend.USER_GONE, "account deleted")
                    : new ApiError(Backend.TOKEN_EXPIRED, "account deleted");
        String code = c.header("promotionPassword"); // the promotion code the app redeemed, on every request
        if (code != null) m.promotionPassword = code;
        return m;
    }

    private JsonObject envelope(Call c, int code, String msg, JsonElement data) {
        JsonObject o = Backend.json("code", code, "msg", msg, "data", data);
        if (c != null && c.member != null) {
            o.addProperty("memberSubscribeStatus", backend.vip(c.member) ? 1 : 0);
            o.addProperty("memberLayerId", backend.cat.app.layerId);
            o.addProperty("memberLayerGroupId", backend.cat.app.layerGroupId);
        }
        return o;
    }

    /** sn = md5("k1=v1&k2=v2&...&" + requestTimestamp + "&" + salt + "&"), keys sorted; sn2 = md5(sn). */
    private boolean signatureOk(Call c) {
        String ts = c.header("requestTimestamp"), sn = c.header("sn"), sn2 = c.header("sn2");
        if (ts == null || sn == null || sn2 == null) return false;
        TreeMap<String, String> params;
        try {
            params = Backend.GSON.fromJson(c.rawBody, new TypeToken<TreeMap<String, String>>() {}.getType());
        } catch (RuntimeException e) {
            return false;
        }
        StringBuilder base = new StringBuilder();
        if (params != null) for (Map.Entry<String, String> e : params.entrySet())
            base.append(e.getKey()).append('=').append(e.getValue()).append('&');
        base.append(ts).append('&');
        for (String salt : new String[] {backend.cat.app.salt, SALT_KEY_VALUE}) {
            String md5 = md5(base + salt + "&");
            if (md5.equalsIgnoreCase(sn) && md5(md5).equalsIgnoreCase(sn2)) return true;
        }
        return false;
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", x & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
