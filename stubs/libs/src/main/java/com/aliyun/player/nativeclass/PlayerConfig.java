// Stand-in for the Aliyun (ApsaraVideo) player SDK (com.aliyun.player.nativeclass.PlayerConfig):
// the player settings the app changes (kept; the stand-in engine has no buffers or frames).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop = false;
    public int mStartBufferDuration = 500;
    public int mHighBufferDuration = 3000;
    public int mMaxBufferDuration = 50000;
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;

    public PlayerConfig copy() {
        PlayerConfig c = new PlayerConfig();
        c.mClearFrameWhenStop = mClearFrameWhenStop;
        c.mStartBufferDuration = mStartBufferDuration;
        c.mHighBufferDuration = mHighBufferDuration;
        c.mMaxBufferDuration = mMaxBufferDuration;
        c.mNetworkTimeout = mNetworkTimeout;
        c.mNetworkRetryCount = mNetworkRetryCount;
        return c;
    }
}
