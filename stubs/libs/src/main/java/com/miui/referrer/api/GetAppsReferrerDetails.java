// Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer.api), which no
// registry serves: the referrer details, read from the values the store answered with.
package com.miui.referrer.api;

import android.os.Bundle;

public class GetAppsReferrerDetails {
    private final Bundle values;

    GetAppsReferrerDetails(Bundle values) {
        this.values = values;
    }

    public String getInstallReferrer() {
        return values.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return values.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return values.getLong("install_begin_timestamp_seconds");
    }

    public long getReferrerClickTimestampServerSeconds() {
        return values.getLong("referrer_click_timestamp_server_seconds");
    }

    public long getInstallBeginTimestampServerSeconds() {
        return values.getLong("install_begin_timestamp_server_seconds");
    }

    public String getInstallVersion() {
        return values.getString("install_version");
    }
}
