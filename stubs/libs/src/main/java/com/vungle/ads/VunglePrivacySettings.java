// Stand-in for the Vungle (Liftoff Monetize) SDK (com.vungle.ads.VunglePrivacySettings): there is
// no Vungle network; the privacy choices are only kept in memory and logged.
package com.vungle.ads;

import android.util.Log;

public final class VunglePrivacySettings {
    private static volatile Boolean gdprConsent;
    private static volatile String gdprMessageVersion;
    private static volatile Boolean ccpaStatus;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprConsent = optIn;
        gdprMessageVersion = consentMessageVersion;
        Log.d("VungleStandIn", "GDPR consent=" + optIn + " version=" + consentMessageVersion);
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaStatus = optIn;
        Log.d("VungleStandIn", "CCPA opt-in=" + optIn);
    }

    public static Boolean getGDPRStatus() {
        return gdprConsent;
    }

    public static String getGDPRMessageVersion() {
        return gdprMessageVersion;
    }

    public static Boolean getCCPAStatus() {
        return ccpaStatus;
    }
}
