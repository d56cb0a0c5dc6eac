/*
 * Builds and posts the notification for a received push, with custom collapsed and expanded
 * layouts. The payload is held in fields set by the constructor. createRemoteViews fills both
 * layouts and either posts right away when there is no image, or loads the image with Glide and
 * posts from its callback once the bitmap arrives or the load fails. sendNotification then
 * attaches a tap intent to PushActivity, built by prepareIntentPush from the data map.
 */
package com.taltenia.ui.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.taltenia.SVideoApp;
import com.valderen.video.app.R;

import java.util.Map;

public class SendNotificationUtil {
    /**
     * Title and body may be null; imageUrl is "" when the push had no image.
     */
    private String messageTitle, messageBody, imageUrl;
    private Map<String, String> stringMap;

    public SendNotificationUtil(String messageTitle, String messageBody, String imageUrl, Map<String, String> stringMap) {
        this.messageTitle = messageTitle;
        this.messageBody = messageBody;
        this.imageUrl = imageUrl;
        this.stringMap = stringMap;
    }


    /**
     * Builds the same routing extras as MyFirebaseMessagingService.prepareIntentPush: missing keys
     * become "" and a null map gives no routing keys.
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

    public void createRemoteViews() {
        // custom_notification serves as the collapsed and heads-up view;
        // custom_notification_unfold becomes the expanded view in sendNotification.
        RemoteViews remoteViews = new RemoteViews(SVideoApp.getApp().getPackageName(), R.layout.custom_notification);
        remoteViews.setTextViewText(R.id.notification_title, messageTitle);
        remoteViews.setTextViewText(R.id.notification_body, messageBody);

        RemoteViews remoteViewsHeadsUp = new RemoteViews(SVideoApp.getApp().getPackageName(), R.layout.custom_notification_unfold);
        remoteViewsHeadsUp.setTextViewText(R.id.notification_title, messageTitle);
        remoteViewsHeadsUp.setTextViewText(R.id.notification_body, messageBody);

        // 如果图片 URL 不为空，则显示图片
        if (!TextUtils.isEmpty(imageUrl)) {
            // The logo is shown before its bitmap exists; the bitmap is set only when the load
            // succeeds.
            remoteViews.setViewVisibility(R.id.ivLogo, View.VISIBLE);
            remoteViewsHeadsUp.setViewVisibility(R.id.ivLogo, View.VISIBLE);
        } else {
            // 如果图片 URL 为空，则隐藏图片
            remoteViews.setViewVisibility(R.id.ivLogo, View.GONE);
            remoteViewsHeadsUp.setViewVisibility(R.id.ivLogo, View.GONE);
            // Without an image the notification is posted synchronously and the method returns
            // before any Glide work.
            sendNotification(remoteViews, remoteViewsHeadsUp);
            return;
        }
        // 使用Glide异步加载图片并根据结果更新通知样式
        Glide.with(SVideoApp.getApp())
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        remoteViews.setImageViewBitmap(R.id.ivLogo, resource);
                        remoteViewsHeadsUp.setImageViewBitmap(R.id.ivLogo, resource);
                        sendNotification(remoteViews, remoteViewsHeadsUp);
                    }

                    // A cleared load posts nothing.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed image load still posts the notification with the views as they
                        // are, so a bad image URL does not lose the push.
                        sendNotification(remoteViews, remoteViewsHeadsUp);
                    }
                });
    }


    public void sendNotification(RemoteViews remoteViews, RemoteViews remoteViewsHeadsUp) {
        // Same 0 to 255 ID scheme as MyFirebaseMessagingService.sendNotification. A later push
        // with an equal low byte replaces the earlier one and updates its PendingIntent extras.
        int requestCode = (int) (System.currentTimeMillis() & 0xff);
        // The ID is only the low 8 bits of the clock, 0 to 255: a time value of 1234 gives 1234 &
        // 0xff = 210, and so does 1490, 256 ms later.
        PendingIntent contentIntent;
        // The same value serves as request code and notification ID; the tap goes through
        // PushActivity.
        contentIntent = PendingIntent.getActivity(SVideoApp.getApp(), requestCode, prepareIntentPush(stringMap), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) SVideoApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;
        // From Android 8.0 the builder needs the "channel_push" channel, which is created on each
        // call; an existing channel keeps the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(SVideoApp.getApp(), "channel_push");
            String channelId = "channel_push";
            NotificationChannel mChannel =
                    new NotificationChannel(channelId, SVideoApp.getApp().getString(R.string.s_action_push), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        } else {
            mBuilder = new NotificationCompat.Builder(SVideoApp.getApp());
        }

        // A missing or empty title falls back to the app name; an empty body leaves the standard
        // text unset.
        if (messageTitle != null && !messageTitle.isEmpty()) {
            mBuilder.setContentTitle(messageTitle);
        } else mBuilder.setContentTitle(SVideoApp.getApp().getResources().getString(R.string.my_app_name));

        if (messageBody != null && !messageBody.isEmpty()) {
            mBuilder.setContentText(messageBody);
        }

        // Marked ongoing, so the user cannot swipe it away, yet auto-cancel removes it when
        // tapped. The full-screen intent reuses the tap intent, and public visibility shows the
        // full content on the lock screen.
        mBuilder.setSmallIcon(R.mipmap.s_icon_launcher)
                .setAutoCancel(true)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCustomContentView(remoteViews) // 设置自定义视图为内容视图
                .setCustomBigContentView(remoteViewsHeadsUp) // 设置自定义视图为大内容视图
                .setCustomHeadsUpContentView(remoteViews) // 设置自定义视图为悬浮通知视图
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(contentIntent)
                .setFullScreenIntent(contentIntent, true);

        notificationManager.notify(requestCode/* ID of notification */, mBuilder.build());
    }
}
