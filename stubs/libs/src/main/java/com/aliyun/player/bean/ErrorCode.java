// Stand-in for the Aliyun (ApsaraVideo) player SDK (com.aliyun.player.bean.ErrorCode): the errors
// the stand-in engine can report (its own numbering).
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(1000),
    ERROR_DATASOURCE_EMPTYURL(1001),
    ERROR_DATASOURCE_UNSUPPORTED(1002),
    ERROR_NETWORK_HTTP_403(1403);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
