/*
 * Stand-in for the app's API server (part of stubs/server): the catalog the server serves, read
 * from the data file catalog.json beside this class. Dramas with their episodes (the first `free`
 * ones free, the rest at `price` coins), home columns, trailers, trending list, promotion codes,
 * store products, tasks, check-in rewards and ad settings.
 */
package com.valderen.server;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    static final class App {
        String salt, latestVersionCode, latestVersionName, updateUrl, updateDescription, h5Url, searchBoxText;
        String layerId, layerGroupId;
        int gapTime, shareCoin, emailReward, bindReward, newUserCoins;
        boolean bannerActiveStart;
    }

    static final class Drama {
        String id, name, author, introduce, shortIntroduce, subscript;
        List<String> tags = new ArrayList<>();
        int finishStatus, episodes, free, price, duration, likes, plays;
        transient List<Episode> eps = new ArrayList<>();
        transient String cover;
    }

    static final class Episode {
        final Drama drama;
        final int seq;
        final String id, name, videoUrl, frameUrl;

        Episode(Drama d, int seq, String base) {
            this.drama = d;
            this.seq = seq;
            this.id = d.id + String.format("%03d", seq);
            this.name = "Episode " + seq;
            this.videoUrl = base + "/video/" + d.id + "/ep" + String.format("%02d", seq) + ".mp4";
            this.frameUrl = base + "/frames/" + d.id + "/ep" + String.format("%02d", seq) + ".jpg";
        }

        boolean free() { return seq <= drama.free; }
        int price() { return free() ? 0 : drama.price; }
        Episode next() { return seq < drama.eps.size() ? drama.eps.get(seq) : null; }
        Episode prev() { return seq > 1 ? drama.eps.get(seq - 2) : null; }
    }

    static final class Column {
        long id;
        String name, moduleType;
        int columnType, displaySubscript;
        List<String> dramas = new ArrayList<>();
    }

    static final class Trailer {
        long id;
        String name, calendarTitle, introduce;
        int releaseInDays;
        transient String cover;
        transient LocalDate releaseDate;
    }

    static final class Trending {
        String title;
        List<String> dramas = new ArrayList<>();
    }

    static final class Product {
        String productId, extendProductId, payConfigId, payConfigName, subscribeConfigId, subscribeConfigName;
        String price, originalPrice, subscribeText, marketingCopy;
        int type, coinsBuy, coinsBonus, cycle, days, checked, gesture, cornerTip;
        Integer discount;
        boolean promotion;

        boolean subscription() { return type == 0; }
        String configId() { return subscription() ? subscribeConfigId : payConfigId; }
    }

    static final class TaskDef {
        int index, type, award, target, adIntervalTime;
        String taskId, taskConfigId, group, name, androidAdId;
    }

    static final class CheckIn {
        List<Integer> rewards = new ArrayList<>();
        String androidAdId;
    }

    static final class Ad {
        int displayLocation;
        String androidAdId;
    }

    static final class Ads {
        String rewardAdId, interAdId, screenAdId, screenUnlockChapterNum;
        int dailyUnlocks, lockedTail;
        List<Ad> commercial = new ArrayList<>();
    }

    App app;
    String mediaBase;
    List<Drama> dramas = new ArrayList<>();
    List<Column> columns = new ArrayList<>();
    List<Trailer> trailers = new ArrayList<>();
    List<String> recommend = new ArrayList<>();
    Trending trending;
    Map<String, String> promotionCodes = new LinkedHashMap<>(); // code -> drama id
    List<Product> products = new ArrayList<>();
    List<TaskDef> tasks = new ArrayList<>();
    CheckIn checkIn;
    Ads ads;

    private transient Map<String, Drama> dramaById;
    private transient Map<String, Episode> episodeById;

    static Catalog load() {
        try (Reader r = new InputStreamReader(
                Catalog.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8)) {
            Catalog c = new Gson().fromJson(r, Catalog.class);
            c.index();
            return c;
        } catch (Exception e) {
            throw new IllegalStateException("catalog.json cannot be read", e);
        }
    }

    private void index() {
        dramaById = new LinkedHashMap<>();
        episodeById = new LinkedHashMap<>();
        for (Drama d : dramas) {
            d.cover = mediaBase + "/covers/" + d.id + ".jpg";
            d.eps = new ArrayList<>();
            for (int i = 1; i <= d.episodes; i++) {
                Episode e = new Episode(d, i, mediaBase);
                d.eps.add(e);
                episodeById.put(e.id, e);
            }
            dramaById.put(d.id, d);
        }
        for (Trailer t : trailers) {
            t.cover = mediaBase + "/trailers/" + t.id + ".jpg";
            t.releaseDate = LocalDate.now().plusDays(t.releaseInDays); // always ahead of the server's start
        }
    }

    Drama drama(String id) { return id == null ? null : dramaById.get(id); }

    Episode episode(String id) { return id == null ? null : episodeById.get(id); }

    Column column(long id) {
        for (Column c : columns) if (c.id == id) return c;
        return null;
    }

    Trailer trailer(long id) {
        for (Trailer t : trailers) if (t.id == id) return t;
        return null;
    }

    Product productById(String productId) {
        for (Product p : products) if (p.productId.equals(productId)) return p;
        return null;
    }

    Product productByExtendId(String extendProductId) {
        for (Product p : products) if (p.extendProductId.equals(extendProductId)) return p;
        return null;
    }

    TaskDef task(int index) {
        for (TaskDef t : tasks) if (t.index == index) return t;
        return null;
    }

    List<Drama> dramas(List<String> ids) {
        List<Drama> out = new ArrayList<>();
        for (String id : ids) if (drama(id) != null) out.add(drama(id));
        return out;
    }
}
