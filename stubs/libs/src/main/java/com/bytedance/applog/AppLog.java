// Stand-in for ByteDance/Volcengine DataRangers AppLog (com.bytedance.applog.AppLog): an analytics
// recorder that sends nothing. Events, the profile, the header and the user id are kept in memory
// (the latest MAX_EVENTS events) and logged with android.util.Log. The device id (getDid) is a
// random id made on init and kept in the app's SharedPreferences; before init it is "" (as with
// AppLog before its device registration).
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppLog {
    private static final String TAG = "AppLogStandIn";
    private static final int MAX_EVENTS = 500;

    /** One recorded event. */
    public static final class Event {
        public final String name;
        public final JSONObject params;
        public final long time;

        Event(String name, JSONObject params, long time) {
            this.name = name;
            this.params = params;
            this.time = time;
        }
    }

    private static final ArrayDeque<Event> EVENTS = new ArrayDeque<>();
    private static final Map<String, Object> HEADER = new HashMap<>();
    private static final JSONObject PROFILE = new JSONObject();
    private static volatile InitConfig config;
    private static volatile String did = "";
    private static volatile String userUniqueId;

    private AppLog() {
    }

    public static synchronized void init(Context context, InitConfig initConfig) {
        config = initConfig;
        SharedPreferences prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences("applog_standin", Context.MODE_PRIVATE)
                : context.getSharedPreferences("applog_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("did", null);
        if (id == null) {
            // A numeric id, like the device ids AppLog hands out.
            id = Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            prefs.edit().putString("did", id).apply();
        }
        did = id;
        Log.d(TAG, "init aid=" + (initConfig == null ? null : initConfig.getAid()) + " did=" + did);
    }

    public static boolean hasStarted() {
        return config != null;
    }

    public static String getDid() {
        return did;
    }

    public static synchronized void setHeaderInfo(HashMap<String, ?> header) {
        HEADER.clear();
        if (header != null) HEADER.putAll(header);
        Log.d(TAG, "header " + HEADER);
    }

    public static synchronized Map<String, Object> getHeaderInfo() {
        return new HashMap<>(HEADER);
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
        Log.d(TAG, "user unique id " + id);
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }

    public static synchronized void profileSet(JSONObject profile) {
        if (profile == null) return;
        try {
            for (java.util.Iterator<String> it = profile.keys(); it.hasNext(); ) {
                String k = it.next();
                PROFILE.put(k, profile.get(k));
            }
        } catch (org.json.JSONException e) {
            Log.w(TAG, "profileSet", e);
        }
        Log.d(TAG, "profile " + PROFILE);
    }

    public static synchronized JSONObject getProfile() {
        try {
            return new JSONObject(PROFILE.toString());
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    public static void onEventV3(String event) {
        onEventV3(event, null);
    }

    public static synchronized void onEventV3(String event, JSONObject params) {
        if (event == null || event.isEmpty()) return;
        if (EVENTS.size() >= MAX_EVENTS) EVENTS.removeFirst();
        EVENTS.addLast(new Event(event, params, System.currentTimeMillis()));
        Log.d(TAG, "event " + event + " " + params);
    }

    /** The recorded events, oldest first. */
    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
