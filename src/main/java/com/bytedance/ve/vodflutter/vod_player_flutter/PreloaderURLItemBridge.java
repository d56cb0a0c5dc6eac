/*
 * Wraps a URL-based preload task for the video engine and reports its outcome as maps on a
 * per-instance event stream. addTask records the size, builds the item with this object as its
 * callback listener, and queues it with the engine. The engine later calls preloadItemInfo, which
 * turns end, error and cancel callbacks into "onDidEnd" or "onCancel" events on the channel named
 * from the base name plus the channel id.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.Utils;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderURLItem;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.HashMap;

import oe.a_2;

public class PreloaderURLItemBridge implements IPreLoaderItemCallBackListener {
    /**
     * The constructor appends "_" and channelId, so channel id 3 yields
     * "com.vevideoengine.preloadTaskURL.eventchannel_3" and bridges with different ids get
     * separate streams.
     */
    private static final String PRELOAD_URL_EVENT_CHANNEL = "com.vevideoengine.preloadTaskURL.eventchannel";

    private final SampleEventChannel mSampleEventChannel;

    // 预加载size，在回调中回传给Flutter
    private long mPreloadSize;

    public PreloaderURLItemBridge(a_2.b_2 flutterPluginBinding, int channelId) {
        mSampleEventChannel = new SampleEventChannel(
                flutterPluginBinding,
                PRELOAD_URL_EVENT_CHANNEL + "_" + channelId
        );
    }

    /**
     * Stores preloadSize before queuing so the end event can echo it back; the field is
     * overwritten on each call, so with several tasks on one bridge the event carries the size
     * from the latest addTask call.
     */
    public void addTask(String key, String vid, long preloadSize, String[] urlList, String decryptKey, int priorityLevel) {
        mPreloadSize = preloadSize;
        PreloaderURLItem urlItem = new PreloaderURLItem(
                key,
                vid,
                preloadSize,
                urlList,
                decryptKey
        );
        urlItem.setPriorityLevel(priorityLevel);
        // Registered before the item is queued, so the engine's callbacks for this item arrive in
        // preloadItemInfo.
        urlItem.setCallBackListener(this);
        TTVideoEngine.addTask(urlItem);
    }

    @Override
    public void preloadItemInfo(PreLoaderItemCallBackInfo info) {
        if (info == null) return;
        // Only keys 2, 3 and 5 produce events; any other key falls to default and nothing is sent.
        switch (info.getKey()) {
            // 预加载结束
            case 2: {
                HashMap<String, Object> event = new HashMap<>();
                event.put("event", "onDidEnd");
                DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo = info.preloadDataInfo;
                // When no progress data is attached, the event still goes out but holds only the
                // "event" field and no "params".
                if (progressInfo != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    HashMap<String, Object> infoMap = new HashMap<>();
                    infoMap.put("key", Utils.getNonNullString(progressInfo.mKey));
                    infoMap.put("videoId", Utils.getNonNullString(progressInfo.mVideoId));
                    // Resolution is always reported as 0 here, whatever the task was.
                    infoMap.put("resolution", 0);
                    // 这里直接使用传入的预加载size
                    infoMap.put("preloadSize", mPreloadSize);
                    infoMap.put("localFilePath", Utils.getNonNullString(progressInfo.mLocalFilePath));
                    infoMap.put("mediaSize", progressInfo.mMediaSize);
                    infoMap.put("cacheSizeFromZero", progressInfo.mCacheSizeFromZero);
                    infoMap.put("decryptionKey", Utils.getNonNullString(progressInfo.mDecryptionKey));
                    infoMap.put("taskType", progressInfo.mTaskType);
                    params.put("info", infoMap);
                    event.put("params", params);
                }
                mSampleEventChannel.sendEventToStream(event);
            } break;
            // 预加载出错
            case 3: {
                HashMap<String, Object> event = new HashMap<>();
                // Errors are sent under the same "onDidEnd" name; listeners tell them apart
                // because "params" holds an "error" map with code and msg instead of "info", and
                // "params" is absent when no error object is attached.
                event.put("event", "onDidEnd");
                com.ss.ttvideoengine.utils.Error preLoadError = info.preloadError;
                if (preLoadError != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    HashMap<String, Object> infoMap = new HashMap<>();
                    infoMap.put("code", preLoadError.code);
                    infoMap.put("msg", preLoadError.description);
                    params.put("error", infoMap);
                    event.put("params", params);
                }
                mSampleEventChannel.sendEventToStream(event);
            } ;break;
            // 预加载取消
            case 5: {
                HashMap<String, Object> event = new HashMap<>();
                // Cancellation carries no payload beyond the event name.
                event.put("event", "onCancel");
                mSampleEventChannel.sendEventToStream(event);
            }; break;
            default:
                break;
        }
    }
}
