/*
 * Receives Firebase Cloud Messaging callbacks and turns push data into navigation. A notification
 * payload is handed to SendNotificationUtil, whose tap intent opens PushActivity with url, type,
 * content_name and config_id extras. PushActivity, or coldBootIntent when an activity is launched
 * with source "push", rebuilds that map and calls prepareIntent. prepareIntent normalises the url,
 * splits it with getUrlParams and getUrlWithoutParameters, picks the target screen and records the
 * push open. Registration tokens, whether refreshed by Firebase or fetched through getToken_2, are
 * posted to the server by sendAndSaveToken.
 */
package com.taltenia.ui.push;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.taltenia.SMainActivity;
import com.taltenia.SVideoApp;
import com.taltenia.network.Coroutines;
import com.taltenia.network.SRetrofitance;
import com.taltenia.ui.browser.SWebActivity;
import com.taltenia.ui.player.SPlayerActivity;
import com.taltenia.ui.store.SStoreActivity;
import com.taltenia.utils.SAppLifecycleManager;
import com.taltenia.utils.SSharedPreferencesUtil;
import com.taltenia.utils.trace.STraceManager;
import com.valderen.video.app.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static String TAG = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Data-only messages carry no notification block and produce nothing here. The image
            // URI is optional; an empty url makes SendNotificationUtil hide the logo and post at
            // once instead of loading an image.
            String url = "";
            Uri uri = remoteMessage.getNotification().getImageUrl();
            if (uri != null) {
                url = uri.toString();
            }
            // Title and body may be null; the data map supplies the routing keys that become the
            // tap intent's extras.
            SendNotificationUtil notificationUtil = new SendNotificationUtil(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), url, remoteMessage.getData());
            notificationUtil.createRemoteViews();
        }
    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        // Every token refresh is posted to the server straight away.
        sendAndSaveToken(token);
    }


    /**
     * Builds the intent that a notification tap delivers to PushActivity. Each of the four routing
     * keys is copied as a string, with a missing key stored as "", so the receiver must treat
     * empty as absent. A null map gives an intent with no routing keys, which PushActivity then
     * sends to the home tab.
     */
    public static Intent prepareIntentPush(Map<String, String> stringMap) {
        Intent intent = new Intent(SVideoApp.getApp(), PushActivity.class);

        Bundle bundle = new Bundle();
        if (stringMap != null) {
            String strUrl = stringMap.get("url") == null ? "" : stringMap.get("url");
            String type = stringMap.get("type") == null ? "" : stringMap.get("type");
            String contentName = stringMap.get("content_name") == null ? "" : stringMap.get("content_name");
            String config_id = stringMap.get("config_id") == null ? "" : stringMap.get("config_id");
            bundle.putString("url", strUrl);
            bundle.putString("type", type);
            bundle.putString("content_name", contentName);
            bundle.putString("config_id", config_id);
        }
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 发送token到服务器
     */
    private static void sendAndSaveToken(String token) {
        // The request body carries the token and a fixed project id.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("projectId", "your-firebase-project-id");
        // The callback ignores both the response and any error, so a failed upload is not retried
        // here; the next onNewToken or getToken_2 call sends a token again.
        SRetrofitance.INSTANCE.getAndroidAPI().memberPushTokenSave(
                map,
                new Coroutines().getContinuation((data, e) -> {
                })
        );
    }

    /**
     * Get refresh token manually
     */
    public static void getToken_2(Context context){
        // The token is fetched asynchronously; the upload happens in the completion listener,
        // after this method has returned.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed fetch is dropped silently and no token is sent.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        sendAndSaveToken(token);
                    }
                });
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody  FCM message body received.
     */
    public void sendNotification(String messageTitle, String messageBody, Map<String, String> stringMap) {
        // Request code and notification ID are the low 32 bits of the clock, so each push gets its
        // own notification. FLAG_UPDATE_CURRENT makes the PendingIntent carry this push's extras.
        int requestCode = (int) System.currentTimeMillis();
        PendingIntent contentIntent;
        NotificationCompat.Builder mBuilder;
        // The tap target is PushActivity rather than the final screen, so routing and push tracing
        // happen only when the user opens the notification.
        contentIntent = PendingIntent.getActivity(SVideoApp.getApp(), requestCode, prepareIntentPush(stringMap), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8.0 a notification needs a channel. Creating "channel_push" again on each
        // call is allowed and does not reset settings the user changed on an existing channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(this, "channel_push");
            String channelId = "channel_push";
            NotificationChannel mChannel =
                    new NotificationChannel(channelId, getString(R.string.s_action_push), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }

        // A missing or empty title falls back to the app name, while an empty body just leaves the
        // standard text unset.
        if (messageTitle != null && !messageTitle.isEmpty()) {
            mBuilder.setContentTitle(messageTitle);
        } else mBuilder.setContentTitle(getResources().getString(R.string.my_app_name));

        if (messageBody != null && !messageBody.isEmpty()) {
            mBuilder.setContentText(messageBody);
        }

        // 自定义通知栏布局
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification);

        // 设置通知标题和内容
        remoteViews.setTextViewText(R.id.notification_title, messageTitle);
        // The custom layout gets the raw title and body, so a null title shows blank here even
        // though the standard title fell back to the app name.
        remoteViews.setTextViewText(R.id.notification_body, messageBody);


        // One layout serves the collapsed, expanded and heads-up views; auto-cancel removes the
        // notification once it is tapped.
        mBuilder.setSmallIcon(R.mipmap.s_icon_launcher)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomContentView(remoteViews) // 设置自定义视图为内容视图
                .setCustomBigContentView(remoteViews) // 设置自定义视图为大内容视图
                .setCustomHeadsUpContentView(remoteViews) // 设置自定义视图为悬浮通知视图
                .setContentIntent(contentIntent);

        // Using requestCode as the notification ID keeps each notification paired with its own
        // PendingIntent.
        notificationManager.notify(requestCode /* ID of notification */, mBuilder.build());
    }


    /**
     * Handles an activity's launch intent: only when its extras carry source equal to "push" are
     * the routing keys copied into a map and the resolved screen started from the given activity;
     * any other intent is ignored. The url is copied even when null, and prepareIntent then
     * replaces it with the home link.
     */
    public static void coldBootIntent(android.content.Intent intent, Activity activity) {
        if (intent != null && intent.getExtras() != null && intent.getExtras().getString("source") != null && "push".equals(intent.getExtras().getString("source"))) {
            String pushUrl = intent.getExtras().getString("url");
            String type = intent.getExtras().getString("type");
            String contentName = intent.getExtras().getString("content_name");
            String config_id = intent.getExtras().getString("config_id");
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("url", pushUrl);
            // Empty optional keys are left out, so prepareIntent sees them as absent and
            // substitutes "".
            if(!TextUtils.isEmpty(type)) {
                stringMap.put("type", type);
            }

            if(!TextUtils.isEmpty(contentName)) {
                stringMap.put("content_name", contentName);
            }

            if(!TextUtils.isEmpty(config_id)) {
                stringMap.put("config_id", config_id);
            }

            activity.startActivity(prepareIntent(stringMap));
        }
    }


    /**
     * Returns each query parameter of url with its decoded value, e.g.
     * "/play?contentId=42&initIndex=3" gives contentId=42 and initIndex=3. Parse errors, such as a
     * URI without query structure, are swallowed and the map collected so far, usually empty, is
     * returned.
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> urlParams = new HashMap<>();
        try {
            android.net.Uri uri = android.net.Uri.parse(url);
            // 获取所有查询参数的名称
            Set<String> queryParams = uri.getQueryParameterNames();

            // 遍历所有查询参数，并将其添加到 Map 中
            for (String param : queryParams) {
                // If a name repeats, only its first value is kept.
                String value = uri.getQueryParameter(param);
                urlParams.put(param, value);
            }
        } catch (Exception e) {

        }

        return urlParams;
    }

    /**
     * Cuts url at its first '?', so "/main?tabIndex=1" becomes "/main" and a url without a query
     * comes back unchanged; url must not be null.
     */
    public static String getUrlWithoutParameters(String url) {
        String result = url;
        if (url.contains("?")) {
            int index = url.indexOf('?');
            if (index != -1) {
                result = url.substring(0, index);
            }
        }
        return result;
    }

    /**
     * Resolves a push's routing map into the intent for its destination screen. It writes the
     * normalised url back into stringMap, so callers must pass a mutable map. Besides building the
     * intent, each call marks isPush in shared preferences, reports a push open to tracing and
     * sets the ad-showing flag.
     */
    public static Intent prepareIntent(Map<String, String> stringMap) {
        Intent intent = null;
        // A missing or empty url opens the home tab.
        if (TextUtils.isEmpty(stringMap.get("url"))) {
            stringMap.put("url", "/main?tabIndex=0");
        }

        //替换链接
        if ("/main?tabIndex=2".equals(stringMap.get("url"))) {
            stringMap.put("url", "/store");
        } else if ("/welfare".equals(stringMap.get("url"))) {
            stringMap.put("url", "/main?tabIndex=2");
        }

        // The screen is chosen from the path part alone; the query values feed the per-screen
        // extras and tracing.
        Map<String, String> UrlParams = getUrlParams(stringMap.get("url"));
        String UrlWithoutParameters = getUrlWithoutParameters(stringMap.get("url"));

        // contentID is reported to tracing for any screen, but only the /play branch passes it on
        // as an extra.
        String contentID = UrlParams.get("contentId") != null ? UrlParams.get("contentId") : "";
        String contentName = stringMap.get("content_name") != null ? stringMap.get("content_name") : "";
        String config_id = stringMap.get("config_id") != null ? stringMap.get("config_id") : "";
        android.os.Bundle bundle = new android.os.Bundle();
        String traceScreen = "";
        // Every routed intent, including the fallback, carries the pushAction marker.
        bundle.putString("pushAction", "pushAction");

        if ("/main".equals(UrlWithoutParameters)) {
            int tabIndex = 0;
            if (UrlParams.get("tabIndex") != null) {
                String strTabIndex = UrlParams.get("tabIndex");
                // tabIndex must be a decimal integer; a value such as "abc" makes parseInt throw
                // NumberFormatException, which this method does not catch.
                tabIndex = Integer.parseInt(strTabIndex);
            }

            // Tabs 0, 1 and 2 map to home, foryou and check_in; any other number leaves intent
            // null and reaches the home fallback below, e.g. "/main?tabIndex=5" opens tab 0.
            if (tabIndex == 0) {
                intent = new android.content.Intent(SVideoApp.getApp(), SMainActivity.class);
                bundle.putString("url", stringMap.get("url"));
                bundle.putInt("tabIndex", tabIndex);
                traceScreen = "home";
            } else if (tabIndex == 1) {
                intent = new android.content.Intent(SVideoApp.getApp(), SMainActivity.class);
                bundle.putString("url", stringMap.get("url"));
                bundle.putInt("tabIndex", tabIndex);
                traceScreen = "foryou";
            } else if (tabIndex == 2) {
                intent = new android.content.Intent(SVideoApp.getApp(), SMainActivity.class);
                bundle.putString("url", stringMap.get("url"));
                bundle.putInt("tabIndex", 2);
                traceScreen = "check_in";
            }
        } else if ("/store".equals(UrlWithoutParameters)) {
            // page_from follows the A/B test flag: 0 gives old_store, any other value new_top_up.
            // It is put on the intent directly, and putExtras later adds the bundle's keys next to
            // it.
            intent = new android.content.Intent(SVideoApp.getApp(), SStoreActivity.class);
            intent.putExtra("page_from", (SVideoApp.Companion.getAbTestFlag() == 0) ? "old_store" : "new_top_up");
            traceScreen = "store";
        } else if ("/play".equals(UrlWithoutParameters)) {
            // 前往剧场
            try {
                // An open player is finished first, so the content starts in a new player; errors
                // while checking or finishing are ignored and the player is started anyway.
                if (SAppLifecycleManager.INSTANCE.isExistActivity(SPlayerActivity.class)) {
                    SAppLifecycleManager.INSTANCE.finishActivity(SPlayerActivity.class);
                }
            } catch (Exception e) {}

            intent = new android.content.Intent(SVideoApp.getApp(), SPlayerActivity.class);
            // contentId and initIndex stay strings; a missing one is simply not set.
            if (UrlParams.get("contentId") != null) {
                bundle.putString("contentId", UrlParams.get("contentId"));
            }

            if (UrlParams.get("initIndex") != null) {
                bundle.putString("initIndex", UrlParams.get("initIndex"));
            }
            traceScreen = "player";
        } else if ("/webView".equals(UrlWithoutParameters)) {
            // 跳转h5页面activity
            intent = new android.content.Intent(SVideoApp.getApp(), SWebActivity.class);
            if (UrlParams.get("url") != null) {
                // getQueryParameter has already decoded the value once and Uri.decode decodes it
                // again. Sent as "/webView?url=%2Fpage%3Fa%3D1%26b%3D2", the inner link arrives
                // whole as "/page?a=1&b=2"; unencoded, "&b=2" would be read as a parameter of the
                // outer url.
                String decodedUrl = android.net.Uri.decode(UrlParams.get("url"));  // 注意url属性需要使用encodeURIComponent编译,否则后面的参数会被丢弃
                bundle.putString("url", decodedUrl);
            }
            if (UrlParams.get("title") != null) {
                bundle.putString("title", UrlParams.get("title"));
            }
            // forceTitle is set for every web page, even when no title parameter was given.
            bundle.putBoolean("forceTitle", true);
            traceScreen = "url";
        }

        //没匹配上？
        if (intent == null) {
            // Fallback for any path not matched above, and for an unknown tab index; at this point
            // the bundle holds only pushAction.
            intent = new android.content.Intent(SVideoApp.getApp(), SMainActivity.class);
            bundle.putString("url", "/main?tabIndex=0");
            bundle.putInt("tabIndex", 0);
            traceScreen = "home"; //匹配不上的归为home
        }

        // Extras are attached after the fallback, so every branch gets the same bundle treatment.
        intent.putExtras(bundle);

        SSharedPreferencesUtil.Companion.getInstance().putBoolean("isPush", true);

        try {
            // Tracing errors are swallowed so a failed report does not block navigation.
            STraceManager.INSTANCE.tracePushOpen(traceScreen, contentID, contentName, config_id);
        } catch (Exception e) {
        }

        // Set on every resolved push, whichever screen is chosen.
        SVideoApp.Companion.setAdShowing(true);

        return intent;
    }

}
