// Stand-in for the Mintegral SDK object returned by MBridgeSDKFactory.getMBridgeSDK(): keeps the
// consent and do-not-track choices in memory and logs them.
package com.mbridge.msdk.out;

import android.content.Context;
import android.util.Log;

public final class MBridgeSDK {
    private volatile int consentStatus = -1;
    private volatile boolean doNotTrack;

    MBridgeSDK() {
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
        Log.d("MBridgeStandIn", "consent status=" + status);
    }

    public void setDoNotTrackStatus(boolean status) {
        doNotTrack = status;
        Log.d("MBridgeStandIn", "do not track=" + status);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean getDoNotTrackStatus() {
        return doNotTrack;
    }
}
