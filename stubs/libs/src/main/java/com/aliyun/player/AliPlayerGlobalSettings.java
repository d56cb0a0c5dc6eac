// Stand-in for the Aliyun (ApsaraVideo) player SDK (com.aliyun.player.AliPlayerGlobalSettings):
// keeps the local cache settings (the stand-in has no media to cache).
package com.aliyun.player;

public final class AliPlayerGlobalSettings {
    private static volatile boolean localCacheEnabled;
    private static volatile int localCacheMaxBufferMemoryKB;
    private static volatile String localCacheDir;

    private AliPlayerGlobalSettings() {
    }

    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
        localCacheEnabled = enable;
        localCacheMaxBufferMemoryKB = maxBufferMemoryKB;
        AliPlayerGlobalSettings.localCacheDir = localCacheDir;
    }

    public static boolean isLocalCacheEnabled() {
        return localCacheEnabled;
    }
}
