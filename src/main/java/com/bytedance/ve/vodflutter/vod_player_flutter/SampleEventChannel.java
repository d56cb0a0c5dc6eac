/*
 * Wraps an event channel and delivers maps to whichever listener is currently attached, moving
 * onto the main looper before each delivery. The sink is captured in onListen and cleared in
 * onCancel, so events sent while nothing listens are dropped.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.os.Handler;

import oe.a_2;

import ve.g_2;

public class SampleEventChannel {
    private static final String TAG = "Flutter_SampleEventChannel";
    /**
     * Static and replaced by every constructor call, so all instances post to the looper from the
     * most recently created instance's binding.
     */
    private static Handler sHandler;
    private g_2 mEventChannel;
    private final String mLogcatTag = TAG + "@" + Integer.toHexString(this.hashCode());

    private g_2.b_2 mEventSink;

    public SampleEventChannel(a_2.b_2 flutterPluginBinding, String eventName) {
        sHandler = new Handler(flutterPluginBinding.a().getMainLooper());
        mEventChannel = new g_2(flutterPluginBinding.b(), eventName);
        mEventChannel.d(new g_2.d_2() {
            @Override
            public void onListen(Object o, g_2.b_2 eventSink) {
                mEventSink = eventSink;
            }

            @Override
            public void onCancel(Object o) {
                mEventSink = null;
            }
        });
    }

    public void destroy() {
        if (mEventChannel != null) {
            mEventChannel.d(null);
        }
    }

    /**
     * Each call starts a thread that only posts the delivery to sHandler; the sink is read when
     * the post runs, so an event is lost if the listener cancels in between.
     */
    public void sendEventToStream(final Object data) {
        new Thread(() -> sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mEventSink != null) {
                    mEventSink.success(data);
                }
            }
        })).start();
    }
}
