/*
 * Connects a Flutter-side video player to a native TTVideoEngine through one method channel and
 * one event channel per player, each named with the Dart side's hash code, plus one global method
 * channel that only answers "createPlayer". createPlayer builds a bridge that takes its engine in
 * one of three ways: it adopts an engine from the pre-render cache, it creates a fresh engine, or,
 * when preCreated is set, it creates an engine whose callbacks go into a recorder kept in
 * EngineParams. Calls on a player's channel reach the public method of the same name through
 * reflection. Engine callbacks return through Listener, either as event-stream maps or as method
 * invocations. Fields such as mCachePercent, mSeekSerialNo, mDisPlayMode and the cached volumes
 * carry state between the callbacks and the getters.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.SourceUtils;
import com.bytedance.ve.vodflutter.vod_player_flutter.utils.Utils;
import com.bytedance.ve.vodflutter.vod_player_flutter.view.FlutterVideoView;
import com.bytedance.ve.vodflutter.vod_player_flutter.view.FlutterVideoViewFactory;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.SubDesInfoModel;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineMasterPlaylist;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.Error;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oe.PluginBinding;

import org.json.JSONException;
import org.json.JSONObject;

import ve.MethodCall;
import ve.MethodChannel;

/**
 * 视图与播放核心之间的桥梁
 */
public class TTVideoEngineBridge implements MethodChannel.MethodCallHandler {
    /**
     * Receives every engine callback. In the preCreated case it is a VideoEngineListenerRecorder
     * that stores events; otherwise it is a Listener that forwards them to Flutter at once.
     */
    private final VideoEngineListener mListener;
    private static final String TAG = "Flutter_TTVideoEngineBridge";
    /**
     * The per-player event and method channels append "_" plus the Flutter hash code to these
     * names, so hash code 42 gives "com.vevideoengine.ttvideoengine.methodchannel_42". The global
     * channel uses the bare method-channel name.
     */
    private static final String EVENT_CHANNEL = "com.vevideoengine.ttvideoengine.eventChannel";
    private static final String METHOD_CHANNEL = "com.vevideoengine.ttvideoengine.methodchannel";
    private final TTVideoEngine mVideoEngine;
    private final SampleEventChannel mSampleEventChannel;
    private final SampleMethodChannel mMethodChannel;
    private final String mLogcatTag;
    /**
     * Application context saved by registerChannel. setSuperResolutionInitConfig reads it for the
     * cache directory, so registerChannel must run before that call.
     */
    private static Context sContext;
    /**
     * Set only by setPlayerContainerView. setScalingMode and snapshot read it afterwards.
     */
    private FlutterVideoView mFlutterVideoView;
    /**
     * Display mode passed to setDisplayMode. It is kept so that a mode chosen by setScalingMode
     * before any view exists is applied once setPlayerContainerView attaches one.
     */
    private int mDisPlayMode = 0;
    /**
     * When true, setVolume stores the caller's unscaled left and right values in the two fields
     * below, and getVolume reports those stored values instead of asking the engine.
     */
    private boolean mIsTrackVolumeEnabled = false;
    private float mCurrentVolumeLeft = 1.0f;
    private float mCurrentVolumeRight = 1.0f;
    private static SampleMethodChannel sGlobalChannel;
    /**
     * Last percentage from onBufferingUpdate. It starts at 0, so getPlayableDuration reports 0
     * until the first buffering callback arrives.
     */
    private int mCachePercent;
    /**
     * Serial number of the most recent seek request. The renderSeekComplete handler in Listener
     * reads it.
     */
    private int mSeekSerialNo;
    /**
     * Public so that EngineParams.findEngine can match a bridge to a Flutter view's hash code.
     */
    public final int mFlutterRefHashCode;
    /**
     * Cached thread pool shared by all bridges. It runs snapshot PNG encoding and file writes away
     * from the calling thread.
     */
    private static ExecutorService sExecutorService = Executors.newCachedThreadPool();
    /**
     * True only when the engine came from the pre-render cache. In that case setUrlSource and
     * setVidSource return without touching the engine, and play first replays any recorded events
     * through syncPreRenderState.
     */
    private final boolean mPreRenderVideoEngine;
    /**
     * Fixed at construction. It selects the option set in create, makes openTextureRender do
     * nothing, and makes setVidSource apply option 670 again after the source is set.
     */
    private final boolean mUseDrm;

    //避免preCreated的VideoEngine在Flutter端延迟通信导致播放事件丢失
    public static class EngineParams {
        /**
         * Keyed weakly by engine, so an entry disappears once its engine is no longer strongly
         * reachable elsewhere. get and remove are synchronized on the class.
         */
        private static final WeakHashMap<TTVideoEngine, EngineParams> MAP = new WeakHashMap<>();

        /**
         * Get-or-create lookup. Repeated calls for the same engine return the same instance, which
         * the constructor relies on when it fills the recorder and the bridge reference in two
         * separate calls.
         */
        public static synchronized EngineParams get(TTVideoEngine engine) {
            EngineParams ret = MAP.get(engine);
            if (ret == null) {
                ret = new EngineParams();
                MAP.put(engine, ret);
            }
            return ret;
        }

        /**
         * Returns the removed params, or null when the engine had no entry.
         */
        public static synchronized EngineParams remove(TTVideoEngine engine) {
            return MAP.remove(engine);
        }

        /**
         * Holds the callbacks of a preCreated engine until syncPreRenderState replays them into
         * the adopting bridge's listener.
         */
        VideoEngineListenerRecorder recorder; // 当前VideoEngine的相关播放事件
        /**
         * Weak reference, so this map on its own does not keep a bridge alive.
         */
        WeakReference<TTVideoEngineBridge> preCreatedTTVideoEngineBridge; // preCreated的TTVideoEngineBridge


        /**
         * Scans every entry linearly and returns the first engine whose preCreated bridge is still
         * reachable and has the given hash code. Entries whose bridge has been collected are
         * skipped, and null is returned when nothing matches.
         */
        @Nullable
        public static TTVideoEngine findEngine(int flutterRefHashCode) { // 通过FlutterView的HashCode获取到VideoEngine对象
            final Iterator<Map.Entry<TTVideoEngine, EngineParams>> iterator = MAP.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<TTVideoEngine, EngineParams> entry = iterator.next();
                final EngineParams engineParams = entry.getValue();
                TTVideoEngineBridge bridge = null;
                if (engineParams.preCreatedTTVideoEngineBridge != null) {
                    bridge = engineParams.preCreatedTTVideoEngineBridge.get();
                }
                if (bridge != null && bridge.mFlutterRefHashCode == flutterRefHashCode) {
                    return entry.getKey();
                }
            }
            return null;
        }

        /**
         * Shuts the channels of the earlier preCreated bridge and drops the reference to it. The
         * recorder is left in place so that its events can still be replayed later.
         */
        private void clear() { // 释放相关数据
            TTVideoEngineBridge bridge = null;
            if (preCreatedTTVideoEngineBridge != null) {
                bridge = preCreatedTTVideoEngineBridge.get();
            }
            if (bridge != null) {
                bridge.unregisterChannel(); // 关闭TTVideoEngineBridge的Channel
                preCreatedTTVideoEngineBridge.clear(); // 清除TTVideoEngineBridge
                preCreatedTTVideoEngineBridge = null;
            }
        }
    }


    /**
     * Registers this bridge as the handler of its own method channel before choosing an engine.
     * preCreated always creates a new engine with a recording listener. Otherwise an engine cached
     * under the vid is adopted, or a new one is created, and a forwarding Listener is used. The
     * same listener is then wired to all engine callbacks.
     */
    public TTVideoEngineBridge(PluginBinding.Binding flutterPluginBinding, Context context, int flutterRefHashCode, String preCreateVid, boolean preCreated, boolean useDrm) {
        mFlutterRefHashCode = flutterRefHashCode;
        mUseDrm = useDrm;
        //初始化MethodChannel
        mMethodChannel = new SampleMethodChannel(new MethodChannel(flutterPluginBinding.messenger(), METHOD_CHANNEL + "_" + mFlutterRefHashCode));
        mMethodChannel.setMethodCallHandler(this);
        // Tag made of the bridge's own identity hash in hex, so log lines from different players
        // can be told apart.
        mLogcatTag = TAG + "@" + Integer.toHexString(this.hashCode());

        //初始化EventChannel
        mSampleEventChannel = new SampleEventChannel(flutterPluginBinding, EVENT_CHANNEL + "_" + mFlutterRefHashCode);
        if (preCreated) { //如果预创建，就实时创建VideoEngine

            // findSource may return null when no strategy source has this vid.
            mVideoEngine = create(context, findSource(preCreateVid), useDrm);
            mPreRenderVideoEngine = false;

            //实时创建的VideoEngine设置录制型事件监听器
            mListener = EngineParams.get(mVideoEngine).recorder = new VideoEngineListenerRecorder();
            //保存TTVideoEngineBridge
            final EngineParams engineParams = EngineParams.get(mVideoEngine); // 通过Engine能找到对应的Bridge
            engineParams.preCreatedTTVideoEngineBridge = new WeakReference<>(this);
            TTVideoEngineLog.d(mLogcatTag, "constructor hashCode:" + mFlutterRefHashCode + " preCreate engine:" + Integer.toHexString(mVideoEngine.hashCode()) + " vid:" + preCreateVid);
        } else {
            // Takes the engine out of the pre-render cache. It returns null when no engine is
            // cached for this vid, which leads to the fallback below.
            final TTVideoEngine tteCache = TTVideoEngine.removePreRenderEngine(preCreateVid); // 预缓存的VideoEngine
            if (tteCache != null) {
                // Before adoption, any bridge that earlier pre-created this engine has its
                // channels closed, so only the new bridge keeps answering Flutter for this engine.
                EngineParams.get(tteCache).clear();
                mVideoEngine = tteCache;
                mPreRenderVideoEngine = true;
                TTVideoEngineLog.d(mLogcatTag, "constructor hashCode:" + mFlutterRefHashCode + " preRender engine:" + Integer.toHexString(mVideoEngine.hashCode()) + " vid:" + preCreateVid);
            } else {
                mVideoEngine = create(context, findSource(preCreateVid), useDrm);
                mPreRenderVideoEngine = false;
                TTVideoEngineLog.d(mLogcatTag, "constructor hashCode:" + mFlutterRefHashCode + " create engine:" + Integer.toHexString(mVideoEngine.hashCode()) + " vid:" + preCreateVid);
            }
            mListener = new Listener(this);
        }
        // All five registrations use mListener, two of them through adapters, so one object sees
        // every callback type in both modes.
        mVideoEngine.setVideoEngineCallback(mListener);
        mVideoEngine.setVideoEngineInfoListener(mListener);
        mVideoEngine.setPlayerHLSChooseStreamCallback(new VideoEngineListener.TTVideoEnginePlayHLSChooseStreamCallbackAdapter(mListener));
        mVideoEngine.setVideoInfoListener(mListener);
        mVideoEngine.setSubInfoCallBack(new VideoEngineListener.SubInfoSimpleCallBackAdapter(mListener));

    }

    /**
     * Creates an engine and applies fixed numeric options. The DRM branch sets a group of them;
     * the non-DRM branch sets key 199 to 1, the same key that openTextureRender later toggles.
     */
    private static TTVideoEngine create(Context context, final StrategySource source, boolean useDrm) { // 创建一个播放内核
        TTVideoEngine engine = new TTVideoEngine(context, 0);
        engine.setIntOption(331, 1);
        engine.setIntOption(258, 1);
        if (useDrm) {
            engine.setIntOption(39, 1);
            engine.setIntOption(34, 3);
            engine.setIntOption(7, 1);
            engine.setIntOption(216, 1);
            engine.setIntOption(670, 0);
            engine.setIntOption(488, 1);
            engine.setIntOption(160, 0);
        }
        else {
            engine.setIntOption(199, 1);
        }
        return engine;
    }


    /**
     * Each of the four keys must be present with the right type, because the casts and unboxing
     * fail otherwise. The reply is the new engine's hash code in hex, matching the value the
     * bridge logs for its engine.
     */
    private static void createPlayer(final PluginBinding.Binding flutterPluginBinding, final Context context, final Object arguments, final MethodChannel.Result result) {
        final HashMap argumentsMap = (HashMap) arguments;
        final int flutterRefHashCode = (int) argumentsMap.get("hashCode");
        final String preCreateVid = (String) argumentsMap.get("vid");
        final boolean preCreated = (boolean) argumentsMap.get("preCreated");
        final boolean useDrm = (boolean) argumentsMap.get("useDrm");
        final TTVideoEngineBridge bridge = new TTVideoEngineBridge(flutterPluginBinding, context, flutterRefHashCode, preCreateVid, preCreated, useDrm);
        result.success(Integer.toHexString(bridge.mVideoEngine.hashCode()));
    }


    /**
     * Iterates over a copy of the manager's list, so changes made to that list during the loop do
     * not disturb it. It returns the first source whose vid matches. TextUtils.equals counts two
     * nulls as equal, so a null vid matches a source whose vid() is null.
     */
    @Nullable
    private static StrategySource findSource(String vid) { // 遍历全局缓存的StrategySource，查找可使用的StrategySource
        final List<StrategySource> strategySourceList = StrategyManager.instance().getSource();
        if (strategySourceList != null) {
            final List<StrategySource> copyStrategySourceList = new ArrayList<>(strategySourceList);
            for (final StrategySource tempSource : copyStrategySourceList) {
                if (TextUtils.equals(vid, tempSource.vid())) {
                    return tempSource;
                }
            }
        }
        return null;
    }

    /**
     * Encodes and writes the bitmap on the shared pool, then reports the outcome to Flutter as
     * "snapshotCompletion" with the saved flag and the path.
     */
    private void handSnapshot(final String filePath, final Bitmap bitmap) {
        sExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final HashMap map = new HashMap();
                final boolean saved = saveBitmapToFile(filePath, bitmap);
                map.put("success", saved);
                map.put("filePath", filePath);
                mMethodChannel.invokeMethod("snapshotCompletion", map);
            }
        });
    }

    /**
     * Only detaches the global channel's handler. Per-player channels are closed individually
     * through unregisterChannel.
     */
    public static void onDetachedFromEngineStatic() {
        if (sGlobalChannel != null) {
            sGlobalChannel.setMethodCallHandler(null);
        }
    }

    /**
     * Must run before any "createPlayer" call. createPlayer receives the context passed in here,
     * while sContext keeps its application context.
     */
    public static void registerChannel(final PluginBinding.Binding flutterPluginBinding, final Context context) {
        sContext = context.getApplicationContext();
        //初始化MethodChannel
        sGlobalChannel = new SampleMethodChannel(new MethodChannel(flutterPluginBinding.messenger(), METHOD_CHANNEL));
        sGlobalChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                final Object arguments = call.arguments();
                TTVideoEngineLog.d(TAG, "onGlobal MethodCall " + call.method + ", arguments:" + arguments);
                // "createPlayer" is the only method handled; any other name is answered with
                // notImplemented.
                switch (call.method) {
                    case "createPlayer":
                        createPlayer(flutterPluginBinding, context, arguments, result);
                        break;
                    default:
                        result.notImplemented();
                }
            }
        });
    }

    /**
     * Returns false when the path or bitmap is null, or when an IOException occurs. A non-null
     * bitmap is recycled whether or not the write succeeded, so the caller must not use it
     * afterwards.
     */
    private boolean saveBitmapToFile(final String filePath, final Bitmap bitmap) {
        boolean success = false;
        if (filePath != null && bitmap != null) {
            final File snapshotFile = new File(filePath);
            try (final FileOutputStream fileOutputStream = new FileOutputStream(snapshotFile)) {
                final boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                success = compressed;
            } catch (IOException e) {
                TTVideoEngineLog.d(mLogcatTag, "saveBitmapToFile error:" + e);
            }
            bitmap.recycle();
        }
        return success;
    }

    /**
     * Runs only for an adopted pre-render engine that is prepared and whose playback state is 0.
     * Removing the entry before replaying means the recorded events are replayed into mListener at
     * most once per engine.
     */
    private void syncPreRenderState() { //预渲染引擎已准备好且尚未播放时，回放录制的播放事件
        if (mVideoEngine == null) {
            return;
        }
        if (mPreRenderVideoEngine) {
            if (mVideoEngine.isPrepared() && mVideoEngine.getPlaybackState() == 0) {
                final EngineParams removed = EngineParams.remove(mVideoEngine);
                if (removed != null && removed.recorder != null) {
                    removed.recorder.execute(mListener);
                }
            }
        }
    }

    /**
     * After this runs, Flutter calls on this player's method channel no longer reach the bridge,
     * and the event stream is destroyed.
     */
    private void unregisterChannel() {
        if (mMethodChannel != null) {
            mMethodChannel.setMethodCallHandler(null);
        }
        if (mSampleEventChannel != null) {
            mSampleEventChannel.destroy();
        }
    }

    /**
     * Starts the asynchronous release, answers the pending call, and only then detaches the
     * channels. The EngineParams entry is not removed here.
     */
    public void closeAsync(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.releaseAsync();
        result.success(null);
        unregisterChannel();
    }

    /**
     * The integer from Dart is mapped to a Resolution by SourceUtils.int2Resolution, which is the
     * inverse direction of what getCurrentResolution uses.
     */
    public void configResolution(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final int intResolution = (int) arguments;
        final Resolution resolution = SourceUtils.int2Resolution(intResolution);
        mVideoEngine.configResolution(resolution);
        result.success(null);
    }

    /**
     * Same effect as configResolution; nothing here depends on whether playback has started.
     */
    public void configResolutionAfterStart(final Object arguments, final MethodChannel.Result result) {
        configResolution(arguments, result);
    }

    /**
     * Sets three options to 1. Nothing in this bridge sets them back.
     */
    public void enablePlayCachedSource(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.setIntOption(1405, 1);
        mVideoEngine.setIntOption(21, 1);
        mVideoEngine.setIntOption(299, 1);
        result.success(null);
    }

    public void forceDraw(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.forceDraw();
        result.success(null);
    }

    /**
     * Negative engine times are clamped to 0, so Dart never receives a value below 0.0.
     */
    public void getCurrentPlaybackTime(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0.0D);
            return;
        }
        double currentPlaybackTime = Math.max(mVideoEngine.getCurrentPlaybackTime(), 0);
        TTVideoEngineLog.d(mLogcatTag, "getCurrentPlaybackTime:" + currentPlaybackTime);
        result.success(currentPlaybackTime);
    }

    public void getCurrentResolution(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final Resolution resolution = mVideoEngine.getCurrentResolution();
        result.success(SourceUtils.resolution2Int(resolution));
    }

    /**
     * Reads a float option and widens it to double for the channel.
     */
    public void getDoubleOption(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0.0);
            return;
        }
        final int key = (int) arguments;
        final float floatOption = mVideoEngine.getFloatOption(key);
        result.success((double) floatOption);
    }

    public void getDuration(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0.0);
            return;
        }
        final double duration = mVideoEngine.getDuration();
        TTVideoEngineLog.d(mLogcatTag, "getDuration:" + duration);
        result.success(duration);
    }

    /**
     * Reports true only when option 43 equals 2; any other value gives false.
     */
    public void getHardwareDecode(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final int intOption = mVideoEngine.getIntOption(43);
        result.success(intOption == 2);
    }

    public void getIntOption(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0);
            return;
        }
        final int key = (int) arguments;
        final int option = mVideoEngine.getIntOption(key);
        result.success(option);
    }

    public void getIsLooping(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.isLooping());
    }

    public void getIsSupportSuperResolution(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.isSupportSR());
    }

    public void getIsUseSuperResolutionPlayback(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.isplaybackUsedSR());
    }

    public void getLongOption(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0L);
            return;
        }
        final int key = (int) arguments;
        final long longOption = mVideoEngine.getLongOption(key);
        result.success(longOption);
    }

    public void getOption(final Object arguments, final MethodChannel.Result result) {
        result.success(null);
    }

    /**
     * Estimates the buffered span as duration times the last buffering percent, so a duration of
     * 60000 with 50 percent cached gives 30000.0.
     */
    public void getPlayableDuration(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0.0);
            return;
        }
        result.success(mVideoEngine.getDuration() * mCachePercent / 100.0);
    }

    public void getPlaybackState(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(0);
            return;
        }
        result.success(mVideoEngine.getPlaybackState());
    }

    public void getStringOption(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final int key = (int) arguments;
        final String stringOption = mVideoEngine.getStringOption(key);
        result.success(stringOption);
    }

    /**
     * Maps each Resolution to its integer code in order; an empty array gives an empty result.
     */
    public void getSupportedResolutionTypes(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final Resolution[] resolutions = mVideoEngine.supportedResolutionTypes();
        final int[] intResolutions = new int[resolutions.length];
        for (int i = 0; i < resolutions.length; i++) {
            intResolutions[i] = SourceUtils.resolution2Int(resolutions[i]);
        }
        result.success(intResolutions);
    }

    public void getVideoHeight(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.getVideoHeight());
    }

    public void getVideoWidth(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(mVideoEngine.getVideoWidth());
    }

    /**
     * In track-volume mode the caller's unscaled values from setVolume are returned. Otherwise the
     * engine's single volume is reported for both channels.
     */
    public void getVolume(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final Map<String, Double> map = new HashMap<>();
        if (mIsTrackVolumeEnabled) {
            map.put("left", (double) mCurrentVolumeLeft);
            map.put("right", (double) mCurrentVolumeRight);
        } else {
            double ttMarked = mVideoEngine.getVolume();
            map.put("left", ttMarked);
            map.put("right", ttMarked);
        }

        result.success(map);
    }

    /**
     * Dispatch is by reflection: the call name must exactly match a method of this class that
     * takes (Object, Result), so renaming a method changes the Dart API. A missing method, or any
     * exception thrown inside a handler such as a wrong argument type, is answered with
     * notImplemented.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        final Object arguments = call.arguments();
        TTVideoEngineLog.d(mLogcatTag, "onMethodCall " + call.method + ", arguments:" + arguments);
        try {
            getClass().getDeclaredMethod(call.method, Object.class, MethodChannel.Result.class).invoke(this, arguments, result);
        } catch (Exception e) {
            TTVideoEngineLog.d(mLogcatTag, "onMethodCall " + e);
            result.notImplemented();
        }
    }

    /**
     * Ignored in DRM mode. Otherwise it overrides the key-199 value that create set to 1 for
     * non-DRM engines.
     */
    public void openTextureRender(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null || mUseDrm) {
            result.success(null);
            return;
        }
        final boolean enable = (boolean) arguments;
        final int enableValue = enable ? 1 : 0;
        mVideoEngine.setIntOption(199, enableValue);
        result.success(null);
    }

    public void pause(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.pause();
        result.success(null);
    }

    /**
     * Replays any recorded pre-render events before play, so Flutter receives them before the
     * state changes that play causes.
     */
    public void play(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        syncPreRenderState();
        mVideoEngine.play();
        result.success(null);
    }

    public void setClipToBounds(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        result.success(null);
    }

    /**
     * The time is truncated to an int, so 1500.9 becomes 1500. The reply is sent right away, and
     * the real outcome arrives later through "seekCompleted".
     */
    public void setCurrentPlaybackTime(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final HashMap map = (HashMap) arguments;
        final double time = (double) map.get("time");
        // Kept in a field because seekRenderCompleted echoes it. That callback reads the field
        // when it fires, so after overlapping seeks it reports the latest number. seekCompleted
        // echoes the number of its own seek.
        final int seekSerialNo = (int) map.get("seekSerialNo");
        mSeekSerialNo = seekSerialNo;
        mVideoEngine.seekTo((int) time, new SeekCompletionListener() {
            @Override
            public void onCompletion(boolean success) {
                final HashMap map = new HashMap();
                map.put("success", success);
                // Uses the captured local rather than the field, so each seekCompleted carries the
                // number of its own request.
                map.put("seekSerialNo", seekSerialNo);
                mMethodChannel.invokeMethod("seekCompleted", map);
            }
        });
        result.success(null);
    }

    /**
     * Only the header key is logged; the value is passed straight to the engine.
     */
    public void setCustomHeader(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final HashMap argumentsMap = (HashMap) arguments;
        final String key = (String) argumentsMap.get("key");
        final String value = (String) argumentsMap.get("value");
        TTVideoEngineLog.d(mLogcatTag, "setCustomHeader key:" + key);
        mVideoEngine.setCustomHeader(key, value);
        result.success(null);
    }

    /**
     * Writes option key 7, which create also sets to 1 for DRM engines.
     */
    public void setHardwareDecode(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final boolean enable = (boolean) arguments;
        final int enableValue = enable ? 1 : 0;
        mVideoEngine.setIntOption(7, enableValue);
        result.success(null);
    }

    public void setLooping(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.setLooping((Boolean) arguments);
        result.success(null);
    }

    public void setMirrorHorizontal(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final boolean mirror = (boolean) arguments;
        mVideoEngine.setMirrorHorizontal(mirror);
        result.success(null);
    }

    public void setMirrorVertical(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final boolean mirror = (boolean) arguments;
        mVideoEngine.setMirrorVertical(mirror);
        result.success(null);
    }

    public void setMuted(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.setIsMute((Boolean) arguments);
        result.success(null);
    }

    /**
     * The option setter is picked by the value's runtime type: Integer, String, or Double narrowed
     * to float. Any other type, such as Boolean, Long or null, is skipped without error and still
     * answered with success.
     */
    public void setOption(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final HashMap argumentsMap = (HashMap) arguments;
        final int key = (int) argumentsMap.get("key");
        final Object value = argumentsMap.get("value");
        if (value != null) {
            TTVideoEngineLog.d(TAG, "setOption " + value.getClass());
        }
        if (value instanceof Integer) {
            mVideoEngine.setIntOption(key, (int) value);
        } else if (value instanceof String) {
            mVideoEngine.setStringOption(key, (String) value);
        } else if (value instanceof Double) {
            mVideoEngine.setFloatOption(key, (float) (double) value);
        }
        result.success(null);
    }

    /**
     * The speed is narrowed from double to float and applied through a fresh PlaybackParams.
     */
    public void setPlaybackSpeed(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final double speed = (double) arguments;
        final PlaybackParams playbackParams = new PlaybackParams();
        playbackParams.setSpeed((float) speed);
        mVideoEngine.setPlaybackParams(playbackParams);
        result.success(null);
    }

    /**
     * Has no null-engine early return. The view is stored even when no engine exists, and when
     * both are present the mode stored in mDisPlayMode is applied before the view is handed the
     * player.
     */
    public void setPlayerContainerView(final Object arguments, final MethodChannel.Result result) {
        final int viewId = (int) arguments;
        mFlutterVideoView = FlutterVideoViewFactory.getFlutterVideoView(viewId);
        if (mVideoEngine != null && mFlutterVideoView != null) {
            mVideoEngine.setDisplayMode(mFlutterVideoView.getVideoView(), mDisPlayMode);
            mFlutterVideoView.setPlayer(mVideoEngine);
        }
        result.success(null);
    }

    public void setRadioMode(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final boolean radioMode = (boolean) arguments;
        mVideoEngine.setRadioMode(radioMode);
        result.success(null);
    }

    public void setRotation(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final int rotation = (int) arguments;
        mVideoEngine.setRotation(rotation);
        result.success(null);
    }

    /**
     * Maps the Dart scaling code to an engine display mode: 2 stays 2, 3 becomes 1, and any other
     * value such as 0 or 1 becomes 0. The mode is applied now only when a view is attached;
     * otherwise setPlayerContainerView applies it later.
     */
    public void setScalingMode(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final int mode = (int) arguments;
        switch (mode) {
            case 2:
                mDisPlayMode = 2;
                break;
            case 3:
                mDisPlayMode = 1;
                break;
            default:
                mDisPlayMode = 0;
        }
        if (mFlutterVideoView != null) {
            mVideoEngine.setDisplayMode(mFlutterVideoView.getVideoView(), mDisPlayMode);
        }
        result.success(null);
    }

    /**
     * Only an Integer argument is applied; any other type is logged and acknowledged without
     * effect.
     */
    public void setSelectedSubtitle(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSelectedSubtitle " + arguments);
        if (arguments instanceof Integer) {
            final int id = (int) arguments;
            mVideoEngine.setIntOption(530, id);
        }
        result.success(null);
    }

    /**
     * Enabling sets four options. Disabling resets only keys 671 and 33, so keys 258 and 489 keep
     * their values.
     */
    public void setSmoothSwitchEnable(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final boolean enabled = (boolean) arguments;
        if (enabled) {
            mVideoEngine.setIntOption(671, 1);
            mVideoEngine.setIntOption(258, 1);
            mVideoEngine.setIntOption(489, 6);
            mVideoEngine.setIntOption(33, 1);
        } else {
            mVideoEngine.setIntOption(671, 0);
            mVideoEngine.setIntOption(33, 0);
        }
        result.success(null);
    }

    /**
     * The start time is truncated to an int, so 2000.7 becomes 2000.
     */
    public void setStartTime(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final double startTime = (double) arguments;
        mVideoEngine.setStartTime((int) startTime);
        result.success(null);
    }

    public void setSubTag(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        String tag = (String) arguments;
        mVideoEngine.setSubTag(tag);
        result.success(null);
    }

    public void setSubtitleAuthToken(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSubtitleAuthToken");
        final String token = (String) arguments;
        mVideoEngine.setSubAuthToken(token);
        result.success(null);
    }

    /**
     * The same on/off value is written to two option keys.
     */
    public void setSubtitleEnabled(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSubtitleEnabled " + arguments);
        if (arguments instanceof Boolean) {
            final boolean enabled = (boolean) arguments;
            final int enabledValue = enabled ? 1 : 0;
            mVideoEngine.setIntOption(534, enabledValue);
            mVideoEngine.setIntOption(669, enabledValue);
        }
        result.success(null);
    }

    public void setSubtitleShow(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSubtitleShow " + arguments);
        if (arguments instanceof Boolean) {
            final boolean enabled = (boolean) arguments;
            final int enabledValue = enabled ? 1 : 0;
            mVideoEngine.setIntOption(533, enabledValue);
        }
        result.success(null);
    }

    /**
     * Malformed JSON is logged and ignored, and the call is still answered with success.
     */
    public void setSubtitles(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSubtitles " + arguments);
        JSONObject subInfoJSONObject = null;
        try {
            subInfoJSONObject = new JSONObject((String) arguments);
        } catch (JSONException e) {
            TTVideoEngineLog.d(e);
        }
        if (subInfoJSONObject != null) {
            final SubDesInfoModel subInfoModel = new SubDesInfoModel(subInfoJSONObject);
            mVideoEngine.setSubDesInfoModel(subInfoModel);
        }
        result.success(null);
    }

    /**
     * The first argument is always true; only the second follows the caller.
     */
    public void setSuperReoslutionEnabled(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final boolean enabled = (boolean) arguments;
        mVideoEngine.openTextureSR(true, enabled);
        result.success(null);
    }

    public void setSuperResolutionInitConfig(final Object arguments, final MethodChannel.Result result) {
        // This global value is set before the null-engine check, so it changes even when this
        // bridge has no engine.
        TTVideoEngine.setIntValue(719, 1);
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(TAG, "setSuperResolutionInitConfig " + arguments);
        final HashMap map = (HashMap) arguments;
        final boolean autoStart = (boolean) map.get("autoStart");
        final boolean asynInit = (boolean) map.get("asynInit");
        // Any positive scaleType becomes 1 and anything else becomes 0; an algorithm of -1 becomes
        // 5, and other values are passed unchanged.
        final int scaleType = ((int) map.get("scaleType")) > 0 ? 1 : 0;
        final int algorithmType = (int) map.get("algorithm");
        final int finalAlgorithmType = algorithmType == -1 ? 5 : algorithmType;
        // Uses sContext, so registerChannel must have run. The result of mkdirs is not checked.
        final File algorithmFile = new File(sContext.getCacheDir(), "vodbmf");
        if (!algorithmFile.exists()) {
            algorithmFile.mkdirs();
        }
        mVideoEngine.asyncInitSR(asynInit);
        mVideoEngine.dynamicControlSR(true);
        mVideoEngine.setSRInitConfig(finalAlgorithmType, algorithmFile.getAbsolutePath(), "SR", "SR", 2, scaleType, 0);
        mVideoEngine.ignoreSRResolutionLimit(true);
        mVideoEngine.openTextureSR(true, autoStart);
        result.success(null);
    }

    public void setTag(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        String tag = (String) arguments;
        mVideoEngine.setTag(tag);
        result.success(null);
    }

    /**
     * The flag decides which branch setVolume and getVolume take from this point on.
     */
    public void setTrackVolumeEnabled(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mIsTrackVolumeEnabled = (boolean) arguments;

        int trackVolumeEnabledValue = (mIsTrackVolumeEnabled ? 1 : 0);
        mVideoEngine.setIntOption(415, trackVolumeEnabledValue);
        result.success(null);
    }

    /**
     * Ignored for an adopted pre-render engine. A map that SourceUtils cannot convert gives null,
     * and the call is then acknowledged without effect.
     */
    public void setUrlSource(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        if (mPreRenderVideoEngine) {
            result.success(null);
            return;
        }
        final DirectUrlSource urlSource = SourceUtils.map2DirectUrlSource((HashMap) arguments);
        if (urlSource != null) {
            mVideoEngine.setStrategySource(urlSource);
        }
        result.success(null);
    }

    public void setVidSource(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        if (mPreRenderVideoEngine) {
            result.success(null);
            return;
        }
        final HashMap map = (HashMap) arguments;
        final StrategySource vidSource = SourceUtils.map2StrategySource(map);
        final String token = SourceUtils.getDrmLicenseAuthToken(map);
        // The DRM token is applied only when a source was built and the token is non-empty.
        if (vidSource != null) {
            mVideoEngine.setStrategySource(vidSource);
            if (!TextUtils.isEmpty(token)) {
                mVideoEngine.setDrmLicenseAuthToken(token);
            }
        }
        // Runs even when no source was built, because it depends only on mUseDrm.
        if (mUseDrm) {
            //set again after setStrategySource
            mVideoEngine.setIntOption(670, 0);
        }
        result.success(null);
    }

    /**
     * Both branches scale the caller's 0-based fraction by the engine's maximum, so with a maximum
     * of 15 a left value of 0.5 becomes 7.5. Only track mode also keeps the unscaled values for
     * getVolume.
     */
    public void setVolume(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final HashMap argumentsMap = (HashMap) arguments;
        final double left = (double) argumentsMap.get("left");
        final double right = (double) argumentsMap.get("right");

        if (mIsTrackVolumeEnabled) {
            TTVideoEngineLog.e(TAG, "setTrackVolume: left: " + left + ", right: " + right);
            mCurrentVolumeLeft = (float) left;
            mCurrentVolumeRight = (float) right;
            final float volumeMaxScaleFactor = mVideoEngine.getMaxVolume();
            mVideoEngine.setVolume(volumeMaxScaleFactor * (float) left, volumeMaxScaleFactor * (float) right);
        } else {
            final float maxVolume = mVideoEngine.getMaxVolume();
            TTVideoEngineLog.e(TAG, "setSystemVolume: left: " + left + ", right: " + right + "maxVolume: " + maxVolume);
            mVideoEngine.setVolume((float) left * maxVolume, (float) right * maxVolume);
        }
        result.success(null);
    }

    /**
     * Requires setPlayerContainerView to have attached a view first. A SurfaceView-backed player
     * captures asynchronously through the engine; otherwise the view is captured at once. The
     * reply is immediate, and the file outcome comes later as "snapshotCompletion".
     */
    public void snapshot(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        final String filePath = (String) arguments;
        if (mFlutterVideoView.isSurfaceView()) {
            mVideoEngine.snapshot((bitmap, i, i1) -> {
                TTVideoEngineLog.d(mLogcatTag, "onSnapshot");
                handSnapshot(filePath, bitmap);
            });
        } else {
            final Bitmap bitmap = mFlutterVideoView.snapshot();
            handSnapshot(filePath, bitmap);
        }
        result.success(null);
    }

    public void stop(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        mVideoEngine.stop();
        result.success(null);
    }

    public void switchHlsAudioRendition(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        // The argument must be an Integer; it is written as option 675.
        final int id = (Integer) arguments;
        mVideoEngine.setIntOption(675, id);
        result.success(null);
    }

    public void switchHlsVideoBitrate(final Object arguments, final MethodChannel.Result result) {
        if (mVideoEngine == null) {
            result.success(null);
            return;
        }
        TTVideoEngineLog.d(mLogcatTag, "TTF switchHlsVideoBitrate :" + (Integer) arguments);
        // The argument must be an Integer; it is written as option 753.
        mVideoEngine.setIntOption(753, (Integer) arguments);
        result.success(null);

    }

    /**
     * Turns engine callbacks into Flutter messages. Most become maps with an "event" key on the
     * event stream, while HLS choices, bitrate changes, seek rendering and stream infos go over
     * the per-player method channel.
     */
    public static class Listener implements VideoEngineListener {
        private final TTVideoEngineBridge mBridge;

        public Listener(TTVideoEngineBridge bridge) {
            mBridge = bridge;
        }

        /**
         * Makes a synchronous round trip to Dart. Any reply that is not an Integer, including
         * null, gives -1.
         */
        @Override
        public int chooseRenditionInfoId(int streamId) {
            Object o = mBridge.mMethodChannel.invokeMethodSyncWithResult("selectHlsRendition",
                    streamId);
            if (o instanceof Integer) {
                TTVideoEngineLog.d(mBridge.mLogcatTag, "TTF chooseRenditionInfoId :" + o);
                return (int) o;
            }
            return -1;
        }

        /**
         * Same pattern as chooseRenditionInfoId, with no argument: a non-Integer reply gives -1.
         */
        @Override
        public int chooseVariantBandWidth() {
            Object o = mBridge.mMethodChannel.invokeMethodSyncWithResult("selectHlsVideoStream", null);
            if (o instanceof Integer) {
                TTVideoEngineLog.d(mBridge.mLogcatTag, "TTF chooseVariantBandWidth :" + o);
                return (int) o;
            }
            return -1;
        }

        /**
         * Completion and errors both send "didFinish"; Flutter tells them apart only by whether an
         * "error" entry is present.
         */
        @Override
        public void onCompletion(final TTVideoEngine ttVideoEngine) {
            final HashMap map = new HashMap();
            map.put("event", "didFinish");
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        /**
         * Only stored for getPlayableDuration; no event is sent.
         */
        @Override
        public void onBufferingUpdate(final TTVideoEngine ttVideoEngine, final int i) {
            mBridge.mCachePercent = i;
        }

        @Override
        public void onPrepared(final TTVideoEngine ttVideoEngine) {
            final HashMap map = new HashMap();
            map.put("event", "onPrepared");
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onRenderStart(final TTVideoEngine ttVideoEngine) {
            final HashMap map = new HashMap();
            map.put("event", "readyToDisplay");
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        /**
         * Only the bitrate integer is sent; the resolution argument is not used.
         */
        @Override
        public void onVideoStreamBitrateChanged(final Resolution resolution, final int i) {
            mBridge.mMethodChannel.invokeMethod("switchHlsBitrate", (Integer) i);
        }

        @Override
        public void onLoadStateChanged(final TTVideoEngine ttVideoEngine, final int i) {
            final HashMap map = new HashMap();
            map.put("event", "loadStateDidChanged");
            map.put("loadState", i);
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onPlaybackStateChanged(final TTVideoEngine ttVideoEngine, final int i) {
            final HashMap map = new HashMap();
            map.put("event", "playbackStateDidChanged");
            map.put("playbackState", i);
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        /**
         * Fields missing from the JSON default to "" or 0 through optString and optLong. Malformed
         * JSON makes the method return before anything is sent.
         */
        @Override
        public void onSubInfoCallback(int event, String describe) {
            final HashMap map = new HashMap<>();
            map.put("event", "onSubtitleShow");
            try {
                JSONObject json = new JSONObject(describe);
                map.put("content", json.optString("info"));
                map.put("pts", json.optLong("pts"));
                map.put("duration", json.optLong("duration"));
            } catch (JSONException e) {
                TTVideoEngineLog.d(e);
                return;
            }
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onSubSwitchCompleted(int result, int id) {
            final HashMap map = new HashMap<>();
            map.put("event", "onSubtitleSelected");
            // The engine's raw integer result is passed on under "success" without being converted
            // to a boolean.
            map.put("success", result);
            map.put("subtitleId", id);
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onSubLoadFinished(int param) {
            //do nothing
        }

        /**
         * Only the result code is forwarded; the path is dropped.
         */
        @Override
        public void onSubLoadFinished2(int result, String path) {
            final HashMap map = new HashMap<>();
            map.put("event", "onSubtitleFileLoadResult");
            map.put("success", result);
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onSubPathInfo(final String subInfo, final Error error) {
            final HashMap map = new HashMap();
            map.put("event", "onSubtitlesFetched");
            map.put("subtitleInfo", subInfo);
            // An "error" map with code and msg is added only when the engine supplies an error.
            if (error != null) {
                final HashMap errorMap = new HashMap();
                errorMap.put("code", error.code);
                errorMap.put("msg", error.description);
                map.put("error", errorMap);
            }
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void onVideoEngineInfos(final VideoEngineInfos videoEngineInfos) {
            // Only the "renderSeekComplete" key is handled. It sends whatever mSeekSerialNo holds
            // when the callback fires, so after overlapping seeks it reports the newest one.
            if (TextUtils.equals(videoEngineInfos.getKey(), "renderSeekComplete")) {
                final HashMap map = new HashMap();
                map.put("seekSerialNo", mBridge.mSeekSerialNo);
                mBridge.mMethodChannel.invokeMethod("seekRenderCompleted", map);
            }
        }

        @Override
        public boolean onFetchedVideoInfo(final VideoModel videoModel) {
            final HashMap map = new HashMap();
            map.put("event", "fetchedVideoModel");
            mBridge.mSampleEventChannel.sendEventToStream(map);
            return false;
        }

        @Override
        public void onError(final Error error) {
            final HashMap map = new HashMap();
            map.put("event", "didFinish");
            if (error != null) {
                final HashMap errorMap = new HashMap();
                errorMap.put("code", error.code);
                errorMap.put("msg", error.description);
                map.put("error", errorMap);
            }
            mBridge.mSampleEventChannel.sendEventToStream(map);
        }

        @Override
        public void streamInfos(final TTVideoEngineMasterPlaylist streamInfos) {
            // Serializes the whole playlist with the shared Gson instance and sends it as a JSON
            // string.
            final String json = Utils.getGson().toJson(streamInfos);
            TTVideoEngineLog.d(mBridge.mLogcatTag, "TTF streamInfos :" + json);
            mBridge.mMethodChannel.invokeMethod("getHlsStreamInfos", json);
        }
    }

}
