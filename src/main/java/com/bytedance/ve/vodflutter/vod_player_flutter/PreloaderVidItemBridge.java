/*
 * Builds a vid-and-token preload task for the video engine and turns its callbacks into maps on a
 * per-instance event stream. addTask converts the numeric resolution and encode type through
 * SourceUtils, builds a VidPlayAuthTokenSource, wraps it with the size, registers this object as
 * listener and queues the item. preloadItemInfo then emits "onDidEnd" for completion or error and
 * "onCancel" for cancellation on the channel named by the base name plus the channel id.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.SourceUtils;
import com.bytedance.ve.vodflutter.vod_player_flutter.utils.Utils;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderVidItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;

import java.util.HashMap;

import oe.a_2;

public class PreloaderVidItemBridge implements IPreLoaderItemCallBackListener {
    /**
     * Joined with "_" and channelId in the constructor, so id 7 gives
     * "com.vevideoengine.preloadTaskVid.eventchannel_7" and bridges with different ids do not
     * share a stream.
     */
    private static final String PRELOADVID_EVENT_CHANNEL = "com.vevideoengine.preloadTaskVid.eventchannel";

    private final SampleEventChannel mSampleEventChannel;

    // 预加载size，在回调中回传给Flutter
    private long mPreloadSize;

    public PreloaderVidItemBridge(a_2.b_2 flutterPluginBinding, int channelId) {
        mSampleEventChannel = new SampleEventChannel(
                flutterPluginBinding,
                PRELOADVID_EVENT_CHANNEL + "_" + channelId
        );
    }

    /**
     * resolutionValue and encodeTypeValue are integer codes handed to SourceUtils for conversion;
     * the meaning of each code is defined there, not here.
     */
    public void addTask(String vid, String sdkToken, long preloadSize, int priority, String preloadTag,
                        int resolutionValue, int encodeTypeValue) {
        // Used both as the item's size and as the value echoed back in the end event; a later
        // addTask on the same bridge replaces it, so the event reports the most recent size.
        mPreloadSize = preloadSize;
        String encodeType = SourceUtils.int2EncodeType(encodeTypeValue);
        Resolution resolution = SourceUtils.int2Resolution(resolutionValue);
        VidPlayAuthTokenSource source = new VidPlayAuthTokenSource.Builder()
                .setVid(vid)
                .setPlayAuthToken(sdkToken)
                .setTag(preloadTag)
                .setEncodeType(encodeType)
                .setResolution(resolution)
                .build();
        // The size is read from the field just set, so it matches what the completion event
        // reports.
        PreloaderVidItem media = new PreloaderVidItem(source, mPreloadSize);
        // Set before the item is queued so the engine's callbacks for it reach preloadItemInfo.
        media.setCallBackListener(this);
        media.setPriorityLevel(priority);
        TTVideoEngine.addTask(media);
    }

    @Override
    public void preloadItemInfo(PreLoaderItemCallBackInfo info) {
        if (info == null) return;
        // Only keys 2, 3 and 5 produce events; anything else falls to default and is dropped.
        switch (info.getKey()) {
            // 预加载结束
            case 2: {
                HashMap<String, Object> event = new HashMap<>();
                event.put("event", "onDidEnd");
                DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo = info.preloadDataInfo;
                // Without progress data the event carries only its name and no "params".
                if (progressInfo != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    HashMap<String, Object> infoMap = new HashMap<>();
                    infoMap.put("key", Utils.getNonNullString(progressInfo.mKey));
                    infoMap.put("videoId", Utils.getNonNullString(progressInfo.mVideoId));
                    // Resolution is sent as 0 rather than the resolutionValue given to addTask.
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
                // Errors reuse the "onDidEnd" name; "params" then holds an "error" map with code
                // and msg instead of "info", and is left out entirely when no error object was
                // attached.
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
            }; break;
            // 预加载取消
            case 5: {
                HashMap<String, Object> event = new HashMap<>();
                event.put("event", "onCancel");
                // Cancellation sends the event name only.
                mSampleEventChannel.sendEventToStream(event);
            }; break;
            default:
                break;
        }
    }
}
