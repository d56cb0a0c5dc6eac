// Stand-in for the Aliyun (ApsaraVideo) player SDK (com.aliyun.player.nativeclass.TrackInfo): a
// media track; the stand-in's sources have none, so it never reports one.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public int index;
    public String description;

    public int getIndex() {
        return index;
    }

    public String getDescription() {
        return description;
    }
}
