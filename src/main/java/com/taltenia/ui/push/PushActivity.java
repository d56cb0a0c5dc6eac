/*
 * Opens the screen a tapped push notification points to, then finishes at once so it does not stay
 * on the back stack. It reads the routing extras written by prepareIntentPush, keeps only the
 * non-empty ones and lets MyFirebaseMessagingService.prepareIntent choose the destination.
 */
package com.taltenia.ui.push;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class PushActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       if (getIntent() != null && getIntent().getExtras() != null) {
            String pushUrl = getIntent().getExtras().getString("url");
            String type = getIntent().getExtras().getString("type");
            String contentName = getIntent().getExtras().getString("content_name");
            String configId = getIntent().getExtras().getString("config_id");

            Map<String, String> stringMap = new HashMap<>();
            // prepareIntentPush stores missing keys as "", so empty values are dropped here and
            // prepareIntent applies its defaults, e.g. an empty url becomes the home tab.
            if (!TextUtils.isEmpty(pushUrl)) {
                stringMap.put("url", pushUrl);
            }
            if (!TextUtils.isEmpty(type)) {
                stringMap.put("type", type);
            }

            if (!TextUtils.isEmpty(contentName)) {
                stringMap.put("content_name", contentName);
            }

            if (!TextUtils.isEmpty(configId)) {
                stringMap.put("config_id", configId);
            }
           startActivity(MyFirebaseMessagingService.prepareIntent(stringMap));
       }
       // Runs even when the intent has no extras, in which case nothing is started and the
       // activity simply closes.
       finish();
    }
}
