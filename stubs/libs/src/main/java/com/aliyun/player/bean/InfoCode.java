// Stand-in for the Aliyun (ApsaraVideo) player SDK (com.aliyun.player.bean.InfoCode): the info
// events the stand-in engine reports.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown, LoopingStart, BufferedPosition, CurrentPosition, AutoPlayStart
}
