// Stand-in for the Unity Ads SDK (com.unity3d.ads.metadata.MetaData): there is no Unity Ads
// network; committed values are written to the app's SharedPreferences ("unityads_metadata").
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    private final Context context;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetaData(Context context) {
        this.context = context;
    }

    public synchronized boolean set(String key, Object value) {
        if (key == null || key.isEmpty()) return false;
        values.put(key, value);
        return true;
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void commit() {
        if (context == null) return;
        SharedPreferences.Editor e = context.getSharedPreferences("unityads_metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> v : values.entrySet()) {
            Object o = v.getValue();
            if (o instanceof Boolean) e.putBoolean(v.getKey(), (Boolean) o);
            else if (o == null) e.remove(v.getKey());
            else e.putString(v.getKey(), o.toString());
        }
        e.apply();
    }
}
