// Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer.api), which no
// registry serves: the listener AppsFlyer's Xiaomi referrer step passes to
// GetAppsReferrerClient.startConnection.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
