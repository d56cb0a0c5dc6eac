/*
 * Stand-in for the app's API server (part of stubs/server): the server's state and the logic of
 * every endpoint. Each answer is computed from the request, the catalog and the per-member state
 * kept here in memory (device logins and tokens, coins and bonus coins, VIP, unlocked episodes,
 * auto-unlock, history, likes, follows, searches, check-in, tasks, orders, push token, promotion
 * code, red dot, received traces). ApiServer maps paths to these methods and wraps their results.
 */
package com.valderen.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valderen.server.Catalog.Drama;
import com.valderen.server.Catalog.Episode;
import com.valderen.server.Catalog.Product;
import com.valderen.server.Catalog.TaskDef;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Backend {
    static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An answer with a non-zero code (and optionally data). */
    static final class ApiError extends RuntimeException {
        final int code;
        final JsonElement data;
        ApiError(int code, String msg) { this(code, msg, null); }
        ApiError(int code, String msg, JsonElement data) { super(msg); this.code = code; this.data = data; }
    }

    static final int BAD_REQUEST = 1;
    static final int LOCKED = 403;          // SApiCode.OK_403: episode locked; also a bad signature
    static final int NOT_FOUND = -1;        // the player shows its play error for -1
    static final int USER_GONE = 411;       // GetUserInfoAction removes the stored user
    static final int TOKEN_EXPIRED = 10000; // SApiCode.TOKEN_EXPIRED
    static final int TOKEN_MISSING = 10001; // SApiCode.TOKEN_UN_EXIST

    static final class History { String chapterId; int seconds; long time; }
    static final class TaskState { int state; int progress; LocalDate day; long lastFinish; }

    static final class Member {
        long id;
        int code;
        String deviceId;
        boolean deleted, autoUnlock, guideClosed, bindRewarded;
        int coins, bonus, rechargeCount, unreadMail;
        long vipUntil, createdAt, lastLoginAt;
        final Set<String> unlocked = new LinkedHashSet<>();
        final LinkedHashMap<String, History> history = new LinkedHashMap<>();
        final LinkedHashMap<String, Long> likes = new LinkedHashMap<>();
        final LinkedHashMap<String, Long> follows = new LinkedHashMap<>();
        final LinkedList<String> searches = new LinkedList<>();
        final Set<Long> reminders = new LinkedHashSet<>();
        final Map<Integer, TaskState> tasks = new HashMap<>();
        final Map<String, Integer> events = new LinkedHashMap<>();
        final List<JsonObject> recharges = new ArrayList<>(), consumptions = new ArrayList<>();
        int signCount;
        LocalDate lastSign, adDoubled, redDotShown, shareDay, adDay, playDay;
        int adUnlocksToday;
        final Set<String> playedToday = new LinkedHashSet<>(), finished = new LinkedHashSet<>();
        String email, phone, pushToken, projectId, volcanoDeviceId, deviceInfo, promotionPassword;
        int thirdPartType;
        String thirdPartId, thirdNick, thirdAvatar, thirdParty;
        String channel = "", mediaChild = "", chIdTime = "", firstAppLanguage = "";
    }

    static final class Order {
        String orderNum, contentId, chapterId, receipt, transactionId, message, state = "created";
        long memberId, createdAt;
        Product product;
    }

    final Catalog cat = Catalog.load();
    Clock clock = Clock.systemDefaultZone();
    final Map<String, Member> tokens = new HashMap<>();
    final Map<String, Member> devices = new HashMap<>();
    final Map<String, Set<Long>> deviceMembers = new HashMap<>();
    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<String, Member> thirdParties = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> receipts = new HashMap<>();
    final List<JsonObject> traces = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    private long nextMemberId = 100001, nextSeq = 1;

    /** Replaces the server's clock (days for check-in, tasks, ad limits; VIP expiry). */
    public void setClock(Clock clock) { synchronized (this) { this.clock = clock; } }

    /** Number of trace events received through /tracking/report. */
    public int traceCount() { synchronized (this) { return traces.size(); } }

    // ------------------------------------------------------------------ helpers

    long now() { return clock.millis(); }
    LocalDate today() { return LocalDate.now(clock); }
    /** Time strings in UTC+8, the zone the app reads them in (STimeUtils' toTimeZone). */
    String fmt(long ms) { return ms <= 0 ? "" : TIME.format(Instant.ofEpochMilli(ms).atZone(ZoneOffset.ofHours(8))); }

    static JsonObject json(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            j.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return j;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static ApiError bad(String msg) { return new ApiError(BAD_REQUEST, msg); }

    static String need(ApiServer.Call c, String name) {
        String v = c.param(name);
        if (v == null || v.isBlank()) throw bad(name + " is required");
        return v;
    }

    /** SCommonPage: {current, pages, records, size, total} for a 1-based page. */
    static JsonObject page(List<? extends JsonElement> all, int pageIndex, int pageSize) {
        int size = Math.max(1, pageSize), current = Math.max(1, pageIndex);
        int from = Math.min(all.size(), (current - 1) * size), to = Math.min(all.size(), from + size);
        return json("current", current, "pages", (all.size() + size - 1) / size,
                "records", arr(all.subList(from, to)), "size", size, "total", all.size());
    }

    static JsonObject page(ApiServer.Call c, List<? extends JsonElement> all, int defSize) {
        return page(all, c.intParam("pageIndex", 1), c.intParam("pageSize", defSize));
    }

    Drama drama(String id) {
        Drama d = cat.drama(id);
        if (d == null) throw new ApiError(NOT_FOUND, "content not found: " + id);
        return d;
    }

    Episode episode(ApiServer.Call c) {
        Episode e = cat.episode(need(c, "chapterId"));
        String contentId = c.param("contentId");
        if (e == null || (contentId != null && !contentId.isEmpty() && !contentId.equals(e.drama.id)))
            throw new ApiError(NOT_FOUND, "chapter not found: " + c.param("chapterId"));
        return e;
    }

    boolean vip(Member m) { return m.vipUntil > now(); }
    int balance(Member m) { return m.coins + m.bonus; }
    boolean accessible(Member m, Episode e) { return e.free() || vip(m) || m.unlocked.contains(e.id); }
    int lockStatus(Member m, Episode e) { return e.free() ? 1 : accessible(m, e) ? 3 : 2; }

    int likeNum(Episode e) {
        int n = e.drama.likes / e.seq;
        for (Member m : members.values()) if (!m.deleted && m.likes.containsKey(e.id)) n++;
        return n;
    }

    int playedSeconds(Member m, Episode e) {
        History h = m.history.get(e.drama.id);
        return h != null && h.chapterId.equals(e.id) ? h.seconds : 0;
    }

    Member newMember(String deviceId) {
        Member m = new Member();
        m.id = nextMemberId++;
        m.code = 20000000 + (int) (m.id - 100000);
        m.deviceId = deviceId;
        m.createdAt = now();
        m.unreadMail = 1; // the welcome message
        members.put(m.id, m);
        if (cat.app.newUserCoins > 0) grantBonus(m, cat.app.newUserCoins);
        return m;
    }

    String newToken(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m);
        return token;
    }

    void record(List<JsonObject> list, JsonObject rec) { list.add(0, rec); }

    void grantBonus(Member m, int coins) {
        m.bonus += coins;
        record(m.recharges, json("id", nextSeq++, "rechargeTime", now(), "coins", coins, "coinAccountType", 1));
    }

    /** Spends price coins, bonus coins first; returns {coins, bonus} used, or null if too few. */
    int[] spend(Member m, Episode e, int price) {
        if (balance(m) < price) return null;
        int fromBonus = Math.min(m.bonus, price), fromCoins = price - fromBonus;
        m.bonus -= fromBonus;
        m.coins -= fromCoins;
        m.unlocked.add(e.id);
        record(m.consumptions, consumption(e, price, 0));
        return new int[] {fromCoins, fromBonus};
    }

    JsonObject consumption(Episode e, int coins, int type) {
        return json("chapterId", e.id, "chapterName", e.name, "coinNum", coins, "contentCoverUrl", e.drama.cover,
                "contentId", e.drama.id, "contentName", e.drama.name, "id", String.valueOf(nextSeq++),
                "subscriptionTime", fmt(now()), "subscriptionType", type);
    }

    void played(Member m, Episode e) {
        History h = m.history.remove(e.drama.id);
        if (h == null || !h.chapterId.equals(e.id)) { h = new History(); h.chapterId = e.id; }
        h.time = now();
        m.history.put(e.drama.id, h);
        if (!today().equals(m.playDay)) { m.playDay = today(); m.playedToday.clear(); m.finished.clear(); }
        m.playedToday.add(e.id);
    }

    // ------------------------------------------------------------------ shapes of the app's data classes

    JsonArray tags(Drama d) {
        List<JsonElement> l = new ArrayList<>();
        for (String t : d.tags) l.add(json("id", t.toLowerCase(Locale.ROOT), "name", t));
        return arr(l);
    }

    /** SContent */
    JsonObject content(Member m, Drama d, Catalog.Column col) {
        Episode first = d.eps.get(0);
        return json("contentId", d.id, "id", d.id, "contentName", d.name, "name", d.name, "coverUrl", d.cover,
                "contentCoverUrl", d.cover, "url", d.cover, "introduce", d.introduce, "classList", tags(d),
                "chapterNum", d.episodes, "finishStatus", d.finishStatus,
                "firstContentChapterVideo", json("chapterFirstFrameImageUrl", first.frameUrl, "playUrl", first.videoUrl,
                        "likeFlag", m.likes.containsKey(first.id), "contentId", d.id, "id", first.id),
                "displaySubscript", d.subscript.isEmpty() ? 0 : 1, "subscriptName", d.subscript,
                "columnId", col == null ? null : col.id, "columnName", col == null ? null : col.name, "jumpType", 0);
    }

    /** SContent of a trailer (column type 5); remindMe 0 = reminder set, 1 = not set. */
    JsonObject trailer(Member m, Catalog.Trailer t, Catalog.Column col) {
        LocalDate date = t.releaseDate;
        return json("clientContentOtherId", t.id, "predictionContentName", t.name, "contentName", t.name,
                "calendarTitle", t.calendarTitle, "introduce", t.introduce, "url", t.cover, "coverUrl", t.cover,
                "onlineTime", date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                "dateEnglish", date.format(DateTimeFormatter.ofPattern("MMM dd", Locale.ENGLISH)),
                "remindMe", m.reminders.contains(t.id) ? 0 : 1, "columnId", col.id, "columnName", col.name);
    }

    List<JsonElement> columnRecords(Member m, Catalog.Column col) {
        List<JsonElement> l = new ArrayList<>();
        if (col.columnType == 5) for (Catalog.Trailer t : cat.trailers) l.add(trailer(m, t, col));
        else for (Drama d : cat.dramas(col.dramas)) l.add(content(m, d, col));
        return l;
    }

    /** SPlayMediaInfo */
    JsonObject media(Member m, Episode e) {
        if (e == null) return null;
        return json("contentChapterId", e.id, "contentChapterName", e.name,
                "playerUrlInfo", accessible(m, e) ? e.videoUrl : "", "playerUrlType", "mp4",
                "sectionCoverUrl", e.frameUrl, "sectionMediaPlayedSeconds", playedSeconds(m, e), "sequenceNo", e.seq);
    }

    /** SPlayData */
    JsonObject playData(Member m, Episode e, int priceAmount, int memberCoin, int[] spent) {
        return json("curr", media(m, e), "contentId", e.drama.id, "contentName", e.drama.name,
                "priceAmount", priceAmount, "memberCoin", memberCoin, "likeNum", likeNum(e),
                "likeFlag", m.likes.containsKey(e.id), "next", media(m, e.next()), "prev", media(m, e.prev()),
                "finishStatus", e.drama.finishStatus, "coinNum", spent == null ? 0 : spent[0],
                "coinExpirableNum", spent == null ? 0 : spent[1], "expireState", -1);
    }

    /** SSectionItem */
    JsonObject section(Member m, Episode e) {
        Episode n = e.next(), p = e.prev();
        boolean open = accessible(m, e);
        return json("chapterFirstFrameImageId", e.id, "chapterFirstFrameImageUrl", e.frameUrl, "chapterName", e.name,
                "chapterPrice", e.price(), "feeType", e.free() ? 0 : 1, "id", e.id, "playUrl", open ? e.videoUrl : "",
                "sectionMediaPlayedSeconds", playedSeconds(m, e), "contentName", e.drama.name,
                "likeNum", likeNum(e), "trailer", 0, "likeFlag", m.likes.containsKey(e.id),
                "lockStatus", lockStatus(m, e), "nextId", n == null ? "" : n.id, "nextSequenceNo", n == null ? 0 : n.seq,
                "preId", p == null ? "" : p.id, "preSequenceNo", p == null ? 0 : p.seq, "sequenceNo", e.seq,
                "videoDuration", e.drama.duration, "videoSourceChoose", 0, "vodMediaId", e.id,
                "priceAmount", e.price(), "playTimes", e.drama.plays / e.seq, "finishStatus", e.drama.finishStatus);
    }

    /** SContentChapterVideo */
    JsonObject chapterVideo(Member m, Episode e) {
        return json("chapterName", e.name, "chapterPrice", e.price(), "contentId", e.drama.id, "feeType", e.free() ? 0 : 1,
                "id", e.id, "chapterFirstFrameImageUrl", e.frameUrl, "playUrl", accessible(m, e) ? e.videoUrl : "",
                "likeNum", likeNum(e), "likeFlag", m.likes.containsKey(e.id), "sequenceNo", e.seq,
                "videoDuration", e.drama.duration, "videoSourceChoose", 0, "vodMediaId", e.id);
    }

    /** SHistory */
    JsonObject historyItem(Member m, Drama d, Episode e) {
        return json("contentId", d.id, "contentName", d.name, "contentCoverUrl", d.cover, "sequenceNo", e.seq,
                "chapterNum", d.episodes, "bookShelfStatus", m.follows.containsKey(d.id) ? 1 : 0, "isSelect", false);
    }

    /** SRecommend */
    JsonObject recommend(Member m, Drama d) {
        if (d == null) return null;
        JsonObject c = content(m, d, null);
        JsonArray list = new JsonArray();
        list.add(c);
        return json("configType", "content", "title", d.name, "imageUrl", d.cover, "clientVideoVo", c, "clientVideoVoList", list);
    }

    /** SProductResp */
    JsonObject product(Product p) {
        return json("productId", p.productId, "extendProductId", p.extendProductId, "payConfigId", p.payConfigId,
                "payConfigName", p.payConfigName, "subscribeConfigId", p.subscribeConfigId,
                "subscribeConfigName", p.subscribeConfigName, "type", p.type, "price", p.price,
                "displayPrice", p.originalPrice, "originalPrice", p.originalPrice, "coinsBuy", p.coinsBuy,
                "coinsBonus", p.coinsBonus, "cycle", p.cycle, "subscribeText", p.subscribeText,
                "title", p.subscription() ? p.subscribeConfigName : p.coinsBuy + " coins", "discount", p.discount,
                "checked", p.checked, "gesture", p.gesture, "cornerTip", p.cornerTip, "marketingCopy", p.marketingCopy);
    }

    JsonObject offer(Product p) {
        JsonObject j = product(p);
        j.addProperty("externalProductId", p.extendProductId);
        j.addProperty("operationConfigId", p.configId());
        j.addProperty("displayLimit", false);
        return j;
    }

    /** SUserInfo */
    JsonObject userInfo(Member m) {
        return json("autoLock", m.autoUnlock, "code", String.valueOf(m.code), "coinBalance", balance(m),
                "createDateTime", fmt(m.createdAt), "lastLoginTime", fmt(m.lastLoginAt),
                "headImageUrl", cat.mediaBase + "/avatars/default.png", "memberId", String.valueOf(m.id),
                "memberName", "Guest" + m.code, "thirdNickName", m.thirdNick, "thirdPartId", m.thirdPartId,
                "thirdHeadImgUrl", m.thirdAvatar, "thirdPartType", m.thirdPartType, "rechargeCount", m.rechargeCount,
                "firstAppLanguage", m.firstAppLanguage, "chIdTime", m.chIdTime, "mediaChld", m.mediaChild,
                "channel", m.channel);
    }

    // ------------------------------------------------------------------ login and account

    JsonElement login(ApiServer.Call c) {
        String device = need(c, "equipmentId");
        Member m = devices.get(device);
        boolean isNew = m == null || m.deleted;
        if (isNew) {
            m = newMember(device);
            devices.put(device, m);
        }
        m.deviceId = device;
        m.lastLoginAt = now();
        String lang = c.header("firstAppLanguage");
        if (m.firstAppLanguage.isEmpty() && lang != null) m.firstAppLanguage = lang;
        deviceMembers.computeIfAbsent(device, k -> new LinkedHashSet<>()).add(m.id);
        return json("isNewUser", isNew ? 1 : 0, "token", newToken(m),
                "loginType", m.thirdParty == null ? "device" : m.thirdParty);
    }

    JsonElement userInfo(ApiServer.Call c) {
        c.member.deviceInfo = c.param("deviceId");
        return userInfo(c.member);
    }

    JsonElement bind(ApiServer.Call c) {
        String party = c.path.substring(c.path.lastIndexOf('/') + 1);
        String thirdType = need(c, "thirdType"), thirdId = need(c, "thirdPartId");
        int type;
        try { type = Integer.parseInt(thirdType); } catch (NumberFormatException e) { throw bad("thirdType must be a number"); }
        Member m = c.member, owner = thirdParties.get(thirdType + ":" + thirdId);
        if (owner != null && owner.deleted) owner = null;
        boolean isNew = false;
        if (owner == null) {
            if (m.thirdPartType != 0) { owner = newMember(m.deviceId); isNew = true; } else owner = m;
            owner.thirdPartType = type;
            owner.thirdPartId = thirdId;
            owner.thirdParty = party;
            owner.thirdNick = c.param("nickName");
            owner.thirdAvatar = c.param("headImage");
            String email = c.param("email");
            if (owner.email == null && email != null && !email.isBlank()) owner.email = email;
            thirdParties.put(thirdType + ":" + thirdId, owner);
            if (!owner.bindRewarded && cat.app.bindReward > 0) { owner.bindRewarded = true; grantBonus(owner, cat.app.bindReward); }
        }
        String device = c.header("equipmentId") != null ? c.header("equipmentId") : m.deviceId;
        owner.lastLoginAt = now();
        if (device != null) {
            devices.put(device, owner);
            owner.deviceId = device;
            deviceMembers.computeIfAbsent(device, k -> new LinkedHashSet<>()).add(owner.id);
        }
        String token = owner == m ? c.token : newToken(owner);
        return json("isNewUser", isNew ? 1 : 0, "token", token, "loginType", party, "thirdType", thirdType);
    }

    JsonElement thirdAssets(ApiServer.Call c) {
        String device = need(c, "androidId");
        List<JsonElement> records = new ArrayList<>();
        int priority = 1;
        for (long id : deviceMembers.getOrDefault(device, Collections.emptySet())) {
            Member x = members.get(id);
            if (x == null || x == c.member || x.deleted || x.thirdPartType == 0 || (balance(x) == 0 && !vip(x))) continue;
            records.add(json("memberId", String.valueOf(x.id), "memberCode", String.valueOf(x.code),
                    "thirdPartType", String.valueOf(x.thirdPartType), "thirdPartId", x.thirdPartId,
                    "coinAmount", balance(x), "assertType", vip(x) ? "SUBSCRIBE" : "COINS", "dueTime", vip(x) ? fmt(x.vipUntil) : "",
                    "priority", priority++, "lastLoginTime", fmt(x.lastLoginAt), "isActive", vip(x),
                    "thirdPartNickName", x.thirdNick));
        }
        return json("records", arr(records));
    }

    JsonElement logout(ApiServer.Call c) {
        Member m = c.member;
        tokens.remove(c.token);
        // a linked account leaves this device, which gets a fresh guest account at its next login
        String device = c.header("equipmentId");
        if (m.thirdPartType != 0)
            devices.entrySet().removeIf(e -> e.getValue() == m && (device == null || e.getKey().equals(device)));
        return null;
    }

    JsonElement deleteAccount(ApiServer.Call c) {
        Member m = c.member;
        m.deleted = true;
        devices.values().removeIf(x -> x == m);
        thirdParties.values().removeIf(x -> x == m);
        return null;
    }

    // ------------------------------------------------------------------ home

    JsonElement moduleList(ApiServer.Call c) {
        List<JsonElement> modules = new ArrayList<>();
        for (Catalog.Column col : cat.columns) {
            List<JsonElement> recs = columnRecords(c.member, col);
            // a module holds its column's first page; the app pages on from page 2 at 20 a page
            modules.add(json("id", String.valueOf(col.id), "records", arr(recs.subList(0, Math.min(20, recs.size()))),
                    "pageNum", 1, "moduleType", col.moduleType, "columnName", col.name, "columnId", col.id,
                    "columnType", col.columnType, "scene", "home", "title", col.name, "displaySubscript", col.displaySubscript));
        }
        return page(c, modules, 20);
    }

    JsonElement columnList(ApiServer.Call c) {
        Catalog.Column col;
        try { col = cat.column(Long.parseLong(need(c, "columnId"))); } catch (NumberFormatException e) { col = null; }
        if (col == null) throw new ApiError(NOT_FOUND, "column not found");
        return page(c, columnRecords(c.member, col), 20);
    }

    List<Drama> unwatched(Member m) {
        List<Drama> l = new ArrayList<>();
        for (Drama d : cat.dramas(cat.recommend)) if (!m.history.containsKey(d.id)) l.add(d);
        return l;
    }

    JsonElement indexRecommend(ApiServer.Call c) {
        List<Drama> fresh = unwatched(c.member);
        List<JsonElement> ads = new ArrayList<>();
        for (Catalog.Ad a : cat.ads.commercial) ads.add(json("displayLocation", a.displayLocation, "androidAdId", a.androidAdId, "iosAdId", ""));
        return json("searchBoxText", cat.app.searchBoxText,
                "openScreenRecommend", recommend(c.member, fresh.isEmpty() ? null : fresh.get(0)),
                "indexPopupRecommend", recommend(c.member, fresh.size() < 2 ? null : fresh.get(1)),
                "commercialAdConfigs", arr(ads));
    }

    JsonElement guideInfo(ApiServer.Call c) {
        Member m = c.member;
        JsonObject last = null;
        if (!m.history.isEmpty()) {
            List<String> ids = new ArrayList<>(m.history.keySet());
            History h = m.history.get(ids.get(ids.size() - 1));
            Episode e = cat.episode(h.chapterId);
            Drama d = e.drama;
            last = json("bookShelfStatus", m.follows.containsKey(d.id), "chapterNum", d.episodes, "contentChapterId", e.id,
                    "contentChapterName", e.name, "contentCoverUrl", d.cover, "contentId", d.id, "contentName", d.name,
                    "contentTag", d.tags.isEmpty() ? "" : d.tags.get(0), "sectionMediaPlayedSeconds", h.seconds,
                    "sequenceNo", e.seq, "videoDuration", d.duration);
        }
        JsonObject guide = m.thirdPartType != 0 || m.guideClosed ? null
                : json("award", m.bindRewarded ? 0 : cat.app.bindReward, "matchLayerIds", cat.app.layerId, "platform", 1, "thirdPartType", 0);
        return json("lastPlay", last, "loginGuide", guide);
    }

    JsonElement guideClose(ApiServer.Call c) {
        c.member.guideClosed = true;
        return null;
    }

    JsonElement remind(ApiServer.Call c) {
        Catalog.Trailer t;
        try { t = cat.trailer(Long.parseLong(need(c, "clientContentOtherId"))); } catch (NumberFormatException e) { t = null; }
        if (t == null) throw new ApiError(NOT_FOUND, "trailer not found");
        switch (need(c, "remindMe")) {
            case "0": c.member.reminders.add(t.id); break;
            case "1": c.member.reminders.remove(t.id); break;
            default: throw bad("remindMe must be 0 or 1");
        }
        return GSON.toJsonTree(c.member.reminders.contains(t.id));
    }

    // ------------------------------------------------------------------ history, likes, follows

    JsonElement history(ApiServer.Call c) {
        List<JsonElement> l = new ArrayList<>();
        List<Map.Entry<String, History>> entries = new ArrayList<>(c.member.history.entrySet());
        Collections.reverse(entries);
        for (Map.Entry<String, History> en : entries)
            l.add(historyItem(c.member, cat.drama(en.getKey()), cat.episode(en.getValue().chapterId)));
        return page(c, l, 20);
    }

    JsonElement likeList(ApiServer.Call c) {
        LinkedHashMap<String, Episode> latest = new LinkedHashMap<>();
        List<String> liked = new ArrayList<>(c.member.likes.keySet());
        Collections.reverse(liked);
        for (String id : liked) {
            Episode e = cat.episode(id);
            latest.putIfAbsent(e.drama.id, e);
        }
        List<JsonElement> l = new ArrayList<>();
        for (Episode e : latest.values()) l.add(historyItem(c.member, e.drama, e));
        return page(c, l, 20);
    }

    JsonElement checkLike(ApiServer.Call c) {
        Drama d = drama(need(c, "contentId"));
        for (Episode e : d.eps) if (c.member.likes.containsKey(e.id)) return GSON.toJsonTree(true);
        return GSON.toJsonTree(false);
    }

    JsonElement removeHistory(ApiServer.Call c) {
        JsonElement ids = c.body == null ? null : c.body.get("contentIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw bad("contentIdList is required");
        Set<String> set = new HashSet<>();
        for (JsonElement e : ids.getAsJsonArray()) set.add(e.getAsString());
        int before;
        if (c.path.startsWith("/view/")) {
            before = c.member.history.size();
            c.member.history.keySet().removeAll(set);
            return GSON.toJsonTree(before - c.member.history.size());
        }
        before = c.member.likes.size();
        c.member.likes.keySet().removeIf(id -> set.contains(cat.episode(id).drama.id));
        return GSON.toJsonTree(before - c.member.likes.size());
    }

    JsonElement like(ApiServer.Call c) {
        Episode e = episode(c);
        if (c.path.endsWith("/save")) { c.member.likes.remove(e.id); c.member.likes.put(e.id, now()); }
        else c.member.likes.remove(e.id);
        return GSON.toJsonTree(likeNum(e));
    }

    JsonElement likeNumber(ApiServer.Call c) {
        Episode e = episode(c);
        return json("likeNum", likeNum(e), "contentId", e.drama.id, "chapterId", e.id, "currentIndex", e.seq - 1, "reset", 1);
    }

    JsonElement follow(ApiServer.Call c) {
        Drama d = drama(need(c, "contentId"));
        switch (need(c, "state")) {
            case "1": c.member.follows.putIfAbsent(d.id, now()); break;
            case "0": c.member.follows.remove(d.id); break;
            default: throw bad("state must be 0 or 1");
        }
        return GSON.toJsonTree(c.member.follows.containsKey(d.id) ? 1 : 0);
    }

    JsonElement followList(ApiServer.Call c) {
        List<JsonElement> l = new ArrayList<>();
        List<Map.Entry<String, Long>> entries = new ArrayList<>(c.member.follows.entrySet());
        Collections.reverse(entries);
        for (Map.Entry<String, Long> en : entries) {
            Drama d = cat.drama(en.getKey());
            History h = c.member.history.get(d.id);
            l.add(json("accountId", String.valueOf(c.member.id), "contentId", d.id, "contentName", d.name, "coverUrl", d.cover,
                    "createDate", fmt(en.getValue()), "id", c.member.id + "-" + d.id,
                    "sectionMediaPlayedCount", h == null ? 0 : cat.episode(h.chapterId).seq,
                    "sectionUpdateDescription", (d.finishStatus == 1 ? "Completed, " : "Updated to ") + d.episodes + " episodes",
                    "state", 1, "wxMiniSubscribeMessageNoticeState", 0));
        }
        return page(c, l, 20);
    }

    JsonElement internalMail(ApiServer.Call c) { return GSON.toJsonTree(c.member.unreadMail > 0); }

    // ------------------------------------------------------------------ search

    void sameMember(ApiServer.Call c) {
        String id = c.param("memberId");
        if (id != null && !id.isEmpty() && !id.equals(String.valueOf(c.member.id))) throw bad("memberId does not match the token");
    }

    JsonElement searchHistory(ApiServer.Call c) {
        sameMember(c);
        return json("list", GSON.toJsonTree(c.member.searches));
    }

    JsonElement searchDelete(ApiServer.Call c) {
        sameMember(c);
        c.member.searches.clear();
        return GSON.toJsonTree(true);
    }

    static boolean matches(Drama d, String kw) {
        String k = kw.toLowerCase(Locale.ROOT);
        if (d.name.toLowerCase(Locale.ROOT).contains(k) || d.introduce.toLowerCase(Locale.ROOT).contains(k)
                || d.author.toLowerCase(Locale.ROOT).contains(k)) return true;
        for (String t : d.tags) if (t.toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    JsonElement searchThink(ApiServer.Call c) {
        String kw = c.param("keyword") == null ? "" : c.param("keyword").trim();
        List<String> l = new ArrayList<>();
        if (!kw.isEmpty()) for (Drama d : cat.dramas) if (matches(d, kw)) l.add(d.name);
        return json("hasMore", false, "keyword", kw, "list", GSON.toJsonTree(l), "page", 1, "size", l.size(), "totalHit", l.size());
    }

    JsonElement searchTrending(ApiServer.Call c) {
        List<JsonElement> l = new ArrayList<>();
        for (Drama d : cat.dramas(cat.trending.dramas))
            l.add(json("contentCoverFileId", d.id, "contentCoverUrl", d.cover, "contentId", d.id, "contentName", d.name, "introduce", d.introduce));
        return json("hasMore", false, "keyword", cat.app.searchBoxText, "title", cat.trending.title, "list", arr(l));
    }

    JsonElement searchVideo(ApiServer.Call c) {
        sameMember(c);
        String kw = need(c, "keyword").trim();
        int pageNo = Math.max(1, c.intParam("page", 1)), size = Math.max(1, c.intParam("size", 20));
        List<JsonElement> hits = new ArrayList<>();
        Drama promoted = cat.drama(cat.promotionCodes.get(kw)); // a promotion code answers its drama first
        for (Drama d : cat.dramas)
            if (d == promoted || matches(d, kw))
                hits.add(d == promoted ? 0 : hits.size(), json("contentId", d.id, "contentCoverFileId", d.id, "contentCoverUrl", d.cover, "contentName", d.name, "introduce", d.introduce));
        c.member.searches.remove(kw);
        c.member.searches.addFirst(kw);
        while (c.member.searches.size() > 20) c.member.searches.removeLast();
        int from = Math.min(hits.size(), (pageNo - 1) * size), to = Math.min(hits.size(), from + size);
        return json("hasMore", to < hits.size(), "keyword", kw, "list", arr(hits.subList(from, to)), "page", pageNo,
                "size", size, "totalHit", hits.size(), "hitPromotionPassword", promoted == null ? "" : "1");
    }

    // ------------------------------------------------------------------ feed and player

    JsonElement recommendList(ApiServer.Call c) {
        List<Drama> order = unwatched(c.member);
        for (Drama d : cat.dramas(cat.recommend)) if (!order.contains(d)) order.add(d);
        List<JsonElement> l = new ArrayList<>();
        for (Drama d : order) {
            JsonArray chapters = new JsonArray();
            chapters.add(chapterVideo(c.member, d.eps.get(0)));
            l.add(json("contentChapterVideos", chapters, "contentId", d.id, "contentName", d.name, "contentCoverUrl", d.cover,
                    "introduce", d.introduce, "shortIntroduce", d.shortIntroduce, "finishStatus", d.finishStatus));
        }
        return page(c, l, 10);
    }

    JsonElement memberConfig(ApiServer.Call c) {
        return json("shardCoin", today().equals(c.member.shareDay) ? 0 : cat.app.shareCoin);
    }

    JsonElement shareFinished(ApiServer.Call c) {
        if (today().equals(c.member.shareDay)) throw bad("the share reward was already paid today");
        c.member.shareDay = today();
        grantBonus(c.member, cat.app.shareCoin);
        return json("award", cat.app.shareCoin);
    }

    /** /play/play: free, unlocked or VIP episodes play; a locked one is paid for with coins when
     *  auto-unlock is on (the request's autoLock, else the member's setting) and the balance covers it. */
    JsonElement play(ApiServer.Call c) {
        Member m = c.member;
        Episode e = episode(c);
        String auto = c.param("autoLock");
        boolean autoUnlock = auto == null || auto.isEmpty() ? m.autoUnlock : auto.equals("1") || auto.equals("true");
        int before = balance(m);
        int[] spent = null;
        if (!accessible(m, e) && autoUnlock) spent = spend(m, e, e.price());
        if (!accessible(m, e)) throw new ApiError(LOCKED, "episode locked", playData(m, e, e.price(), before, null));
        played(m, e);
        return playData(m, e, spent == null ? 0 : e.price(), before, spent);
    }

    JsonElement chapterVideoInfo(ApiServer.Call c) {
        Episode e = episode(c);
        if (!accessible(c.member, e)) throw new ApiError(LOCKED, "episode locked", playData(c.member, e, e.price(), balance(c.member), null));
        return playData(c.member, e, 0, balance(c.member), null);
    }

    JsonElement sectionList(ApiServer.Call c) {
        Drama d = drama(need(c, "contentId"));
        List<JsonElement> l = new ArrayList<>();
        for (Episode e : d.eps) l.add(section(c.member, e));
        return page(c, l, 50);
    }

    JsonElement contentDetail(ApiServer.Call c) {
        Member m = c.member;
        Drama d = drama(need(c, "contentId"));
        Episode first = d.eps.get(0);
        List<String> tags = new ArrayList<>(d.tags);
        return json("auditStatus", 1, "chapterFirstFrameImageId", first.id, "chapterFirstFrameImageUrl", first.frameUrl,
                "chapterNum", d.episodes, "classList", tags(d), "clientShowStatus", 1, "contentCoverFileId", d.id,
                "contentCoverUrl", d.cover, "contentName", d.name, "cpId", d.author, "feeType", d.free < d.episodes ? 1 : 0,
                "finishStatus", d.finishStatus, "contentFollowState", m.follows.containsKey(d.id) ? 1 : 0,
                "firstChapter", json("chapterName", first.name, "id", first.id, "sequenceNo", 1), "id", d.id,
                "introduce", d.introduce, "needPayChapterMinNo", d.free + 1, "playTimes", d.plays, "priceAmount", d.price,
                "shortIntroduce", d.shortIntroduce, "tagList", GSON.toJsonTree(tags));
    }

    JsonElement playConfig(ApiServer.Call c) {
        drama(need(c, "contentId"));
        boolean vip = vip(c.member);
        return json("promotionPassword", "", "promotionPasswordStatus", "0",
                "screenConfigRes", vip ? null : json("configId", 1, "androidAdId", cat.ads.screenAdId, "iosAdId", "",
                        "unlockChapterNum", cat.ads.screenUnlockChapterNum, "startTime", "", "endTime", ""),
                "payPanelConfigObj", json("id", "pp1", "name", "default", "payPanelDisplay", vip ? 0 : 1, "status", 1),
                "promotionShow", 0);
    }

    int adUnlocksLeft(Member m) {
        if (!today().equals(m.adDay)) { m.adDay = today(); m.adUnlocksToday = 0; }
        return Math.max(0, cat.ads.dailyUnlocks - m.adUnlocksToday);
    }

    JsonElement adConfig(ApiServer.Call c) {
        Drama d = drama(need(c, "contentId"));
        return json("androidAdId", cat.ads.rewardAdId, "button", 1, "id", "au-" + d.id, "iosAdId", "",
                "matchLayerId", cat.app.layerId, "maxUnlockChapterNo", d.episodes - cat.ads.lockedTail,
                "mostUnlockTimes", adUnlocksLeft(c.member), "name", "ad unlock", "noUnlockChapterNo", cat.ads.lockedTail,
                "supportUnlockFlag", !vip(c.member), "realMostUnlockTimes", cat.ads.dailyUnlocks);
    }

    /** /ad/unlock/play2: a watched ad unlocks one episode, up to the daily number. */
    JsonElement adUnlock(ApiServer.Call c) {
        Member m = c.member;
        Episode e = episode(c);
        int type = "2".equals(c.param("adUnlockType")) ? 2 : 1;
        if (accessible(m, e)) return json("expireState", 1, "unlockChapterNumState", 1, "adUnlockType", type);
        if (e.seq > e.drama.episodes - cat.ads.lockedTail) throw bad("this episode cannot be unlocked with an ad");
        if (adUnlocksLeft(m) == 0) return json("expireState", 1, "unlockChapterNumState", 2, "adUnlockType", type);
        m.adUnlocksToday++;
        m.unlocked.add(e.id);
        record(m.consumptions, consumption(e, 0, 1));
        return json("expireState", 1, "unlockChapterNumState", 1, "adUnlockType", type);
    }

    JsonElement endRecommend(ApiServer.Call c) {
        Drama d = drama(need(c, "contentId"));
        List<Drama> picks = new ArrayList<>();
        for (Drama x : unwatched(c.member))
            if (x != d && !Collections.disjoint(x.tags, d.tags)) picks.add(x);
        for (Drama x : unwatched(c.member)) if (x != d && !picks.contains(x)) picks.add(x);
        return json("searchBoxText", cat.app.searchBoxText, "videoEndRecommend", recommend(c.member, picks.isEmpty() ? null : picks.get(0)),
                "chapterEndRecommend", recommend(c.member, picks.size() < 2 ? null : picks.get(1)));
    }

    JsonElement playCallBack(ApiServer.Call c) {
        Episode e = episode(c);
        if (!accessible(c.member, e)) throw new ApiError(LOCKED, "episode locked");
        played(c.member, e);
        c.member.finished.add(e.id);
        return GSON.toJsonTree(c.member.finished.size());
    }

    JsonElement viewReport(ApiServer.Call c) {
        Episode e = episode(c);
        if (!accessible(c.member, e)) throw new ApiError(LOCKED, "episode locked");
        played(c.member, e);
        c.member.history.get(e.drama.id).seconds = Math.max(0, Math.min(e.drama.duration, c.intParam("playSeconds", 0)));
        return null;
    }

    JsonElement notifyUnlock(ApiServer.Call c) {
        Drama d = drama(need(c, "contentId"));
        int open = 0;
        for (Episode e : d.eps) if (accessible(c.member, e)) open++;
        return GSON.toJsonTree(open);
    }

    JsonElement autoUnlock(ApiServer.Call c) {
        String v = need(c, "autoLock");
        c.member.autoUnlock = v.equals("1") || v.equalsIgnoreCase("true");
        return GSON.toJsonTree(c.member.autoUnlock);
    }

    JsonElement issue(ApiServer.Call c) {
        JsonObject f = json("id", feedback.size() + 1, "memberId", c.member.id, "issue", need(c, "issue"), "email", c.param("email"),
                "issueType", c.param("issueType"), "source", c.param("source"), "info", c.param("info"), "time", now());
        feedback.add(f);
        return f.get("id");
    }

    // ------------------------------------------------------------------ store, orders, wallet

    JsonElement productIds(ApiServer.Call c) {
        List<String> subs = new ArrayList<>(), packs = new ArrayList<>();
        for (Product p : cat.products) (p.subscription() ? subs : packs).add(p.extendProductId);
        return json("subscribeProducts", GSON.toJsonTree(subs), "templateProducts", GSON.toJsonTree(packs));
    }

    JsonElement productList(ApiServer.Call c) {
        Member m = c.member;
        int type = c.intParam("type", 1);
        List<JsonElement> subs = new ArrayList<>(), packs = new ArrayList<>(), promos = new ArrayList<>();
        for (Product p : cat.products) {
            if (p.subscription()) { subs.add(product(p)); if (p.promotion) promos.add(product(p)); }
            else packs.add(product(p));
        }
        JsonObject rec = null;
        Episode e = cat.episode(c.param("chapterId"));
        if (e != null && !accessible(m, e) && balance(m) < e.price())
            for (Product p : cat.products)
                if (!p.subscription() && balance(m) + p.coinsBuy + p.coinsBonus >= e.price()) { rec = offer(p); break; }
        String layer = cat.app.layerId, group = cat.app.layerGroupId;
        return json("memberLayerId", layer, "memberLayerGroupId", group, "productMemberLayerId", layer,
                "productMemberLayerGroupId", group, "subscribeMemberLayerId", layer, "subscribeMemberLayerGroupId", group,
                "subscribeConfigShowPosition", vip(m) ? 1 : 0, "subscribeProducts", arr(subs), "templateProducts", arr(packs),
                "promotionProducts", arr(type == 3 ? promos : new ArrayList<>()), "recommendProduct", rec, "highPricePage", type == 3);
    }

    /** The offer shown in the store and player: a promoted subscription, or for a VIP member the
     *  coin pack with the highest bonus share. */
    JsonElement productRecommend(ApiServer.Call c) {
        Product best = null;
        for (Product p : cat.products) {
            if (vip(c.member)) {
                if (!p.subscription() && (best == null || p.coinsBonus * best.coinsBuy > best.coinsBonus * p.coinsBuy)) best = p;
            } else if (p.subscription() && p.promotion) {
                best = p;
                break;
            }
        }
        return best == null ? null : offer(best);
    }

    JsonElement createOrder(ApiServer.Call c) {
        String kind = c.path.split("/")[2];
        Product p = cat.productById(need(c, "productId"));
        if (p == null) throw bad("unknown product");
        if (p.subscription() != kind.equals("subscribe")) throw bad("product " + p.productId + " is not a " + kind + " product");
        String config = p.subscription() ? c.param("subscribeConfigId") : c.param("payConfigId");
        if (config != null && !config.isEmpty() && !config.equals(p.configId())) throw bad("config id does not match the product");
        Order o = new Order();
        o.orderNum = "VO" + today().toString().replace("-", "") + String.format("%06d", nextSeq++);
        o.memberId = c.member.id;
        o.product = p;
        o.contentId = c.param("contentId");
        o.chapterId = c.param("contentChapterId");
        o.createdAt = now();
        orders.put(o.orderNum, o);
        return GSON.toJsonTree(o.orderNum);
    }

    static ApiError notVerified(String msg) { return new ApiError(BAD_REQUEST, msg, json("verifyReceiptFlag", false)); }

    Order checkOrder(ApiServer.Call c) {
        Order o = orders.get(need(c, "orderNum"));
        if (o == null || o.memberId != c.member.id) throw notVerified("unknown order");
        if (!o.product.extendProductId.equals(c.param("extendProductId"))) throw notVerified("the receipt is for another product");
        String receipt = c.param("receipt");
        if (receipt == null || receipt.isBlank()) throw notVerified("receipt is required");
        String owner = receipts.get(receipt);
        if (owner != null && !owner.equals(o.orderNum)) throw notVerified("the receipt belongs to another order");
        if (o.state.equals("failed") || o.state.equals("cancelled")) throw notVerified("the order was " + o.state);
        return o;
    }

    void deliver(Member m, Order o, ApiServer.Call c) {
        if (!o.state.equals("created")) return;
        Product p = o.product;
        long t = now();
        if (p.subscription()) {
            long start = Math.max(t, m.vipUntil);
            m.vipUntil = start + p.days * 86_400_000L;
            record(m.recharges, json("id", nextSeq++, "rechargeTime", t, "coins", 0, "coinAccountType", 3,
                    "subscribeStartTime", start, "subscribeExpireTime", m.vipUntil));
        } else {
            m.coins += p.coinsBuy;
            record(m.recharges, json("id", nextSeq++, "rechargeTime", t, "coins", p.coinsBuy, "coinAccountType", 2));
            if (p.coinsBonus > 0) grantBonus(m, p.coinsBonus);
        }
        m.rechargeCount++;
        m.unreadMail++;
        o.state = "verified";
        o.receipt = c.param("receipt");
        o.transactionId = c.param("transactionId");
        receipts.put(o.receipt, o.orderNum);
    }

    JsonObject receiptResp(Member m, Order o) {
        return json("verifyReceiptFlag", true, "fillInEmailFlag", m.email != null,
                "reward", m.email != null ? 0 : cat.app.emailReward, "price", Float.parseFloat(o.product.price),
                "orderType", o.product.subscription() ? 0 : 1);
    }

    JsonElement verifyOrder(ApiServer.Call c) {
        Order o = checkOrder(c);
        deliver(c.member, o, c);
        return receiptResp(c.member, o);
    }

    JsonElement consumeOrder(ApiServer.Call c) {
        Order o = checkOrder(c);
        deliver(c.member, o, c);
        o.state = "consumed";
        return receiptResp(c.member, o);
    }

    JsonElement orderState(ApiServer.Call c) {
        Order o = orders.get(need(c, "orderNum"));
        if (o == null || o.memberId != c.member.id) throw bad("unknown order");
        if (!o.state.equals("created")) throw bad("the order is already " + o.state);
        switch (need(c, "status")) {
            case "2": o.state = "failed"; break;
            case "3": o.state = "cancelled"; break;
            default: throw bad("status must be 2 or 3");
        }
        o.message = c.param("message");
        return null;
    }

    JsonElement updateEmail(ApiServer.Call c) {
        String email = need(c, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("invalid e-mail address");
        int reward = c.member.email == null ? cat.app.emailReward : 0;
        c.member.email = email;
        if (reward > 0) grantBonus(c.member, reward);
        return json("reward", reward);
    }

    JsonElement recharges(ApiServer.Call c) { return page(c, c.member.recharges, 20); }

    JsonElement consumptions(ApiServer.Call c) { return page(c, c.member.consumptions, 20); }

    // ------------------------------------------------------------------ app, attribution, traces

    JsonElement attribution(ApiServer.Call c) {
        Member m = c.member;
        String link = c.param("target_url");
        String onelink = c.param("onelinkData");
        if (onelink != null && !onelink.isBlank()) {
            try {
                JsonObject j = JsonParser.parseString(onelink).getAsJsonObject();
                for (String k : new String[] {"deep_link_value", "af_dp", "link"})
                    if (link == null && j.has(k) && !j.get(k).isJsonNull()) link = j.get(k).getAsString();
            } catch (RuntimeException e) {
                throw bad("onelinkData is not a JSON object");
            }
        }
        String channel = c.param("channelNo");
        if (channel == null || channel.isEmpty()) channel = c.param("utm_source");
        boolean found = (channel != null && !channel.isEmpty()) || link != null;
        if (found) {
            m.channel = channel == null ? "" : channel;
            m.mediaChild = c.param("utm_adset") == null ? m.channel : c.param("utm_adset");
            m.chIdTime = String.valueOf(now());
        }
        return json("channelNo", channel == null ? "" : channel, "message", found ? "attributed" : "no attribution data",
                "sereal_dplink", link == null ? "" : link, "utmSource", c.param("utm_source"), "status", found ? 0 : 1,
                "campaignId", c.param("utm_campaign_id"), "campaignName", c.param("utm_campaign"), "adSetId", c.param("utm_adset_id"),
                "adSetName", c.param("utm_adset"), "adId", c.param("utm_ad_id"), "adName", c.param("utm_ad_name"),
                "attributeTypePoint", c.param("attributeTypePoint"), "language", c.header("language"),
                "adType", c.param("utm_medium"), "attributionType", c.param("attributeType"), "chIdTime", m.chIdTime);
    }

    JsonElement traces(ApiServer.Call c) {
        if (c.body == null || !c.body.has("et") || !c.body.get("et").isJsonArray()) throw bad("et is required");
        int n = 0;
        for (JsonElement e : c.body.getAsJsonArray("et")) {
            traces.add(json("memberId", c.member.id, "received", now(), "app", c.body.get("app"), "cm", c.body.get("cm"), "event", e));
            n++;
        }
        return GSON.toJsonTree(n);
    }

    JsonElement volcano(ApiServer.Call c) {
        c.member.volcanoDeviceId = need(c, "volcanoDeviceId");
        return null;
    }

    JsonElement checkUpdate(ApiServer.Call c) {
        long client, latest = Long.parseLong(cat.app.latestVersionCode);
        try { client = Long.parseLong(c.header("versionCode")); } catch (RuntimeException e) { client = 0; }
        return json("description", cat.app.updateDescription, "isForceUpdate", false, "md5", "",
                "update_type", client < latest ? 1 : 0, "url", cat.app.updateUrl, "version", cat.app.latestVersionCode,
                "version_name", cat.app.latestVersionName);
    }

    JsonElement clipboard(ApiServer.Call c) { return GSON.toJsonTree(c.member.history.isEmpty() ? 1 : 0); }

    JsonElement appConfig(ApiServer.Call c) {
        return json("gapTime", cat.app.gapTime, "bannerActiveStart", cat.app.bannerActiveStart, "h5Url", cat.app.h5Url);
    }

    JsonElement appInfo(ApiServer.Call c) { return GSON.toJsonTree(cat.app.salt); }

    JsonElement clientEvent(ApiServer.Call c) {
        return GSON.toJsonTree(c.member.events.merge(need(c, "type"), 1, Integer::sum));
    }

    JsonElement pushToken(ApiServer.Call c) {
        c.member.pushToken = need(c, "token");
        c.member.projectId = c.param("projectId");
        return null;
    }

    // ------------------------------------------------------------------ check-in, tasks, red dot

    boolean signedToday(Member m) { return today().equals(m.lastSign); }

    /** Days already signed in the current 7-day round (a missed day starts a new round). */
    int signedDays(Member m) {
        if (m.lastSign == null) return 0;
        if (signedToday(m)) return m.signCount;
        if (m.lastSign.equals(today().minusDays(1))) return m.signCount >= cat.checkIn.rewards.size() ? 0 : m.signCount;
        return 0;
    }

    JsonObject signDay(Member m, int day) {
        int reward = cat.checkIn.rewards.get(day - 1);
        boolean today = signedToday(m) && day == m.signCount;
        return json("num", day, "prizeType", 1, "prizeNum", reward, "signRemark", "Day " + day, "isSign", day <= signedDays(m),
                "isWatchSignAd", today && today().equals(m.adDoubled), "watchSignAdNum", reward);
    }

    JsonElement sign(ApiServer.Call c) {
        Member m = c.member;
        if (c.intParam("step", 0) == 1) {
            if (!signedToday(m)) throw bad("check in first");
            if (today().equals(m.adDoubled)) throw bad("today's extra reward was already paid");
            m.adDoubled = today();
            grantBonus(m, cat.checkIn.rewards.get(m.signCount - 1));
            return signDay(m, m.signCount);
        }
        if (signedToday(m)) throw bad("already checked in today");
        m.signCount = signedDays(m) + 1;
        m.lastSign = today();
        grantBonus(m, cat.checkIn.rewards.get(m.signCount - 1));
        return signDay(m, m.signCount);
    }

    TaskState task(Member m, TaskDef d) {
        TaskState s = m.tasks.computeIfAbsent(d.index, k -> new TaskState());
        if (!d.group.equals("newUser") && !today().equals(s.day)) { s.day = today(); s.state = 0; s.progress = 0; s.lastFinish = 0; }
        if (d.type == 7) {
            if (!today().equals(m.playDay)) { m.playDay = today(); m.playedToday.clear(); m.finished.clear(); }
            s.progress = Math.min(d.target, m.playedToday.size());
            if (s.state != 4) s.state = s.progress >= d.target ? 2 : 0;
        }
        return s;
    }

    long memberTaskId(Member m, TaskDef d) { return m.id * 100 + d.index; }

    TaskDef taskDef(Member m, String memberTaskId) {
        long id;
        try { id = Long.parseLong(memberTaskId); } catch (RuntimeException e) { throw bad("unknown task"); }
        TaskDef d = id / 100 == m.id ? cat.task((int) (id % 100)) : null;
        if (d == null) throw bad("unknown task");
        return d;
    }

    int cooldown(TaskState s, TaskDef d) {
        if (d.adIntervalTime <= 0 || s.lastFinish == 0) return -1;
        long left = (s.lastFinish + d.adIntervalTime * 1000L - now() + 999) / 1000;
        return left > 0 ? (int) left : -1;
    }

    JsonElement tasks(ApiServer.Call c) {
        Member m = c.member;
        Map<String, List<JsonElement>> groups = new LinkedHashMap<>();
        for (String g : new String[] {"newUser", "daily", "commercial"}) groups.put(g, new ArrayList<>());
        for (TaskDef d : cat.tasks) {
            TaskState s = task(m, d);
            int cd = cooldown(s, d);
            groups.get(d.group).add(json("id", memberTaskId(m, d), "taskId", d.taskId, "taskConfigId", d.taskConfigId,
                    "type", d.type, "memberId", m.id, "memberCode", m.code, "state", s.state, "award", d.award,
                    "adPlayNum", d.target, "adPlayFinishNum", s.progress, "remainNumb", Math.max(0, d.target - s.progress),
                    "memberCreateDateTime", fmt(m.createdAt), "memberUpdateDateTime", fmt(now()),
                    "memberTimeZone", c.header("timeZone"), "layerId", cat.app.layerId, "name", d.name,
                    "androidAdId", d.androidAdId, "sort", d.index, "adIntervalTime", d.adIntervalTime, "isShowTip", 0,
                    "tipMsg", "", "jumpUrl", "", "appVersion", "", "showLoading", -1, "adIntervalTimeNow", cd,
                    "countDown", cd > 0));
        }
        List<JsonElement> days = new ArrayList<>();
        for (int i = 1; i <= cat.checkIn.rewards.size(); i++) days.add(signDay(m, i));
        JsonObject signInfo = json("memberSignResponseList", arr(days), "isSign", signedToday(m),
                "signWatchAdState", signedToday(m) && !today().equals(m.adDoubled) ? 1 : 0, "signRemindState", 0,
                "signAndroidAdId", cat.checkIn.androidAdId);
        return json("id", now(), "signTaskInfo", signInfo, "newUserTasks", arr(groups.get("newUser")),
                "dailyTasks", arr(groups.get("daily")), "commercialTasks", arr(groups.get("commercial")));
    }

    void contact(ApiServer.Call c, TaskDef d) {
        Member m = c.member;
        if (d.type == 1) {
            String email = need(c, "email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("invalid e-mail address");
            m.email = email;
        } else if (d.type == 9) {
            m.phone = "+" + need(c, "areaCode").replace("+", "") + " " + need(c, "mobile");
        }
    }

    JsonElement taskDone(ApiServer.Call c) {
        TaskDef d = taskDef(c.member, need(c, "memberTaskId"));
        TaskState s = task(c.member, d);
        if (d.target > 0) throw bad("this task is completed by finishing it");
        if (s.state != 0) throw bad("the task is already done");
        contact(c, d);
        s.state = 2;
        return json("memberTaskId", memberTaskId(c.member, d), "type", d.type, "state", s.state);
    }

    JsonElement taskReward(ApiServer.Call c) {
        TaskDef d = taskDef(c.member, need(c, "memberTaskId"));
        TaskState s = task(c.member, d);
        if (s.state != 2 && s.state != 3) throw bad(s.state >= 4 ? "the reward was already claimed" : "the task is not done yet");
        s.state = 4;
        grantBonus(c.member, d.award);
        return json("memberTaskId", memberTaskId(c.member, d), "type", d.type, "state", s.state, "award", d.award);
    }

    JsonElement taskFinish(ApiServer.Call c) {
        Member m = c.member;
        TaskDef d = taskDef(m, need(c, "idStr"));
        String config = c.param("taskConfigIdStr");
        if (config != null && !config.equals(d.taskConfigId)) throw bad("taskConfigIdStr does not match the task");
        TaskState s = task(m, d);
        if (s.state >= 4) throw bad("the task is already completed");
        int award;
        if (d.type == 0) {
            if (cooldown(s, d) > 0) throw bad("wait " + cooldown(s, d) + " s before the next one");
            int n = Math.min(Math.max(1, c.intParam("count", 1)), d.target - s.progress);
            s.progress += n;
            s.lastFinish = now();
            award = d.award * n;
            if (s.progress >= d.target) s.state = 4;
        } else if (d.type == 7) {
            if (s.progress < d.target) throw bad("the task is not done yet");
            award = d.award;
            s.state = 4;
        } else {
            contact(c, d);
            award = d.award;
            s.state = 4;
        }
        grantBonus(m, award);
        return json("award", award, "type", d.type);
    }

    boolean claimable(Member m) {
        for (TaskDef d : cat.tasks) { int st = task(m, d).state; if (st == 2 || st == 3) return true; }
        return false;
    }

    JsonElement redDot(ApiServer.Call c) {
        Member m = c.member;
        boolean due = !signedToday(m) || claimable(m);
        return json("showRedSpot", due && !today().equals(m.redDotShown) ? 1 : 0, "showBubble", signedToday(m) ? 0 : 1);
    }

    JsonElement redDotShown(ApiServer.Call c) {
        boolean changed = !today().equals(c.member.redDotShown);
        c.member.redDotShown = today();
        return GSON.toJsonTree(changed);
    }
}
