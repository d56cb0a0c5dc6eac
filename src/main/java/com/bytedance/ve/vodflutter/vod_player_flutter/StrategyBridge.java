/*
 * Connects the engine's strategy features to a global method channel. A static initializer
 * installs an engine strategy listener at class load, whose createPreRenderEngine asks the Dart
 * side synchronously for an engine and looks it up by the returned hash code; registerChannel must
 * have run by then so sGlobalChannel exists. Incoming calls are dispatched by name to helpers that
 * set or add strategy sources, enable strategies, clear them or start a preload at an index, and
 * each recognised call is answered with success(null).
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.content.Context;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.SourceUtils;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.EngineStrategyListener;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.a_2;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.ArrayList;
import java.util.HashMap;

import ve.e_2;
import ve.l_2;
import ve.m_2;

public class StrategyBridge {
    private static final String STRATEGY_METHOD_CHANNEL = "com.vevideoengine.ttvideoenginestrategy.methodchannel";

    private static final String TAG = "Flutter_StrategyBridge";

    /**
     * Assigned by registerChannel and read by the strategy listener and
     * onDetachedFromEngineStatic.
     */
    private static SampleMethodChannel sGlobalChannel;

    static {
        TTVideoEngine.setEngineStrategyListener(new EngineStrategyListener() {
            @Override
            public void onPreRenderEngineCreated(TTVideoEngine ttVideoEngine, StrategySource strategySource) {
                a_2.c(this, ttVideoEngine, strategySource);
            }

            @Override
            public void onPreRenderEngineCreated(TTVideoEngine ttVideoEngine) {
                a_2.b(this, ttVideoEngine);
            }

            @Override
            public TTVideoEngine createPreRenderEngine(StrategySource strategySource) {
                // Blocks this thread until the Dart side replies; the reply is cast to int and
                // treated as the hash code of an engine known to TTVideoEngineBridge.EngineParams.
                int hashCode = (int) sGlobalChannel.invokeMethodSyncWithResult(
                        "onCreatePreRenderEngine", SourceUtils.strategySource2JSON(strategySource));
                // Can be null when no engine matches the hash code; the log then prints 0 for the
                // engine and null is handed back to the strategy.
                TTVideoEngine engine = TTVideoEngineBridge.EngineParams.findEngine(hashCode);
                TTVideoEngineLog.d(TAG, "createPreRenderEngine hashCode:"
                        + hashCode + " engine:" + Integer.toHexString(engine == null ? 0 : engine.hashCode())
                        + " vid:" + strategySource.vid());
                return engine;
            }
        });
    }

    /**
     * 初始化全局MethodChannel
     */
    public static void registerChannel(e_2 binaryMessenger, Context context) {
        sGlobalChannel = new SampleMethodChannel(new m_2(binaryMessenger, STRATEGY_METHOD_CHANNEL));
        // Each recognised name runs its helper and then replies success(null); unknown names reply
        // notImplemented.
        sGlobalChannel.setMethodCallHandler((l_2 call, m_2.d_2 result) -> {
            Object arguments = call.b();
            TTVideoEngineLog.d(TAG, "onGlobal MethodCall " + call.a + ", arguments:" + arguments);
            switch (call.a) {
                case "setStrategyVideoSources":
                    setStrategyVideoSources(binaryMessenger, arguments);
                    result.success(null);
                    break;
                case "addStrategyVideoSources":
                    addStrategyVideoSources(binaryMessenger, arguments);
                    result.success(null);
                    break;
                case "enableEngineStrategy":
                    enableEngineStrategy(binaryMessenger, arguments);
                    result.success(null);
                    break;
                case "clearAllEngineStrategy":
                    TTVideoEngine.clearAllStrategy();
                    result.success(null);
                    break;
                case "startPreloadWithIndex":
                    startPreloadWithIndex(binaryMessenger, arguments);
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
            }
        });
    }

    /**
     * Detaches the handler but keeps sGlobalChannel, which the strategy listener still reads.
     */
    public static void onDetachedFromEngineStatic() {
        if (sGlobalChannel != null) {
            sGlobalChannel.setMethodCallHandler(null);
        }
    }

    private static void setStrategyVideoSources(e_2 binaryMessenger, Object arguments) {
        // Arguments are expected as a list of maps, each converted by
        // SourceUtils.map2StrategySource.
        ArrayList<HashMap> sources = (ArrayList<HashMap>) arguments;
        // Receives the converted list, which is null when Flutter sent an empty list;
        // addStrategyVideoSources below passes the same kind of list to addStrategySources.
        TTVideoEngine.setStrategySources(transMediaSourceWithFlutterList(sources));
    }

    private static void addStrategyVideoSources(e_2 binaryMessenger, Object arguments) {
        ArrayList<HashMap> sources = (ArrayList<HashMap>) arguments;
        TTVideoEngine.addStrategySources(transMediaSourceWithFlutterList(sources));
    }

    private static void enableEngineStrategy(e_2 binaryMessenger, Object arguments) {
        HashMap<String, Integer> arg = (HashMap<String, Integer>) arguments;
        // Both "scene" and "strategyType" must be present, since each value is unboxed to int.
        int scene = arg.get("scene");
        int strategyType = arg.get("strategyType");
        TTVideoEngineLog.d(TAG, "enableEngineStrategy type:" + strategyType + ", scene:" + scene);
        // strategyType 0/1/2 分别开启引擎策略 1、策略 2、或两者同时开启
        switch (strategyType) {
            // Types 1 and 2 also turn on LRU release of pre-render engine instances; a value
            // outside 0 to 2 changes nothing but is still logged and answered with success.
            case 0:
                TTVideoEngine.enableEngineStrategy(1, scene);
                break;
            case 1:
                TTVideoEngine.enableEngineStrategy(2, scene);
                StrategyManager.instance().enableReleasePreRenderEngineInstanceByLRU(true);
                break;
            case 2:
                TTVideoEngine.enableEngineStrategy(1, scene);
                TTVideoEngine.enableEngineStrategy(2, scene);
                StrategyManager.instance().enableReleasePreRenderEngineInstanceByLRU(true);
                break;
            default:
                break;
        }
    }

    private static void startPreloadWithIndex(e_2 binaryMessenger, Object arguments) {
        int index = (int) arguments;
        // A negative index is ignored, yet the caller still receives success(null).
        if (index < 0) return;
        StrategyManager.instance().preload(index);
    }

    private static ArrayList<StrategySource> transMediaSourceWithFlutterList(ArrayList<HashMap> sources) {
        // An empty list yields null rather than an empty list.
        if (sources.isEmpty()) return null;
        ArrayList<StrategySource> tmp = new ArrayList<>();
        // Maps that SourceUtils cannot convert come back null and are skipped, so three maps with
        // one unconvertible entry give a list of two sources.
        for (HashMap<Object, Object> source : sources) {
            StrategySource vidSource = SourceUtils.map2StrategySource(source);
            if (vidSource != null) {
                tmp.add(vidSource);
            }
        }
        return tmp;
    }

}
