// Stand-in for the Aliyun (ApsaraVideo) player SDK (com.aliyun.player.AliListPlayer): a list of
// sources by id; moveTo(uid) makes one current and prepares it (see AliPlayer for the engine).
// Nothing is preloaded, as there is no media.
package com.aliyun.player;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliListPlayer extends AliPlayer {
    private final Map<String, String> sources = new LinkedHashMap<>();
    private String currentUid;
    private int preloadCount;

    protected AliListPlayer(Context context) {
        super(context);
    }

    public void addUrl(String url, String uid) {
        if (uid != null) sources.put(uid, url);
    }

    public void removeSource(String uid) {
        sources.remove(uid);
    }

    public void clear() {
        sources.clear();
    }

    public boolean moveTo(String uid) {
        if (uid == null || !sources.containsKey(uid)) return false;
        currentUid = uid;
        useUrl(sources.get(uid));
        prepare();
        return true;
    }

    public String getCurrentUid() {
        return currentUid;
    }

    public void setPreloadCount(int count) {
        preloadCount = Math.max(0, count);
    }

    public int getPreloadCount() {
        return preloadCount;
    }
}
