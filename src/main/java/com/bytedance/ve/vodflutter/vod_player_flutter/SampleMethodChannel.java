/*
 * Wraps a method channel so that every call and handler change runs on the main thread, either
 * directly when already on it or posted through a shared main-looper handler.
 * invokeMethodSyncWithResult adds a blocking variant that waits on a latch until a reply callback
 * fires and returns the success value.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.concurrent.CountDownLatch;

import ve.m_2;

public class SampleMethodChannel {
    public static final String TAG = "SimpleMethodChannel";
    /**
     * Created by the first constructor call and shared by all later instances.
     */
    private static Handler sHandler;
    private final m_2 mMethodChannel;

    public SampleMethodChannel(m_2 channel) {
        mMethodChannel = channel;
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Sends no reply callback; use the three-argument overload to observe the outcome.
     */
    public void invokeMethod(@NonNull String key, @Nullable Object value) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            mMethodChannel.c(key, value);
        } else {
            sHandler.post(() -> mMethodChannel.c(key, value));
        }
    }

    /**
     * Blocks the calling thread until one of the three callbacks counts the latch down; returns
     * the success value, or null after error, notImplemented or interruption, so callers cannot
     * tell a null success from a failure.
     */
    public Object invokeMethodSyncWithResult(@NonNull final String method, @Nullable Object value) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // One-element array so the anonymous callback can store the result that the waiting thread
        // reads after await returns.
        final Object[] resultArr = new Object[1];
        m_2.d_2 result = new m_2.d_2() {
            @Override
            public void success(@Nullable Object result) {
                TTVideoEngineLog.d(TAG, method + " success. " + result);
                resultArr[0] = result;
                countDownLatch.countDown();
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                TTVideoEngineLog.d(TAG, method + " error." + errorCode + " " + errorMessage + " " + errorDetails);
                countDownLatch.countDown();
            }

            @Override
            public void notImplemented() {
                TTVideoEngineLog.d(TAG, method + " notImplemented.");
                countDownLatch.countDown();
            }
        };
        invokeMethod(method, value, result);
        try {
            // No timeout: the thread waits for as long as no callback arrives.
            countDownLatch.await();
        } catch (InterruptedException e) {
            TTVideoEngineLog.d(TAG, method + " interrupted.");
            TTVideoEngineLog.d(e);
            return null;
        }
        return resultArr[0];
    }

    /**
     * Routed to the main thread like invokeMethod; StrategyBridge.onDetachedFromEngineStatic
     * passes null here when detaching.
     */
    public void setMethodCallHandler(@Nullable m_2.c_2 handler) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            mMethodChannel.f(handler);
        } else {
            sHandler.post(() -> mMethodChannel.f(handler));
        }
    }

    public void invokeMethod(@NonNull String key, @Nullable Object value, @Nullable m_2.d_2 result) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            mMethodChannel.d(key, value, result);
        } else {
            sHandler.post(() -> mMethodChannel.d(key, value, result));
        }
    }
}
