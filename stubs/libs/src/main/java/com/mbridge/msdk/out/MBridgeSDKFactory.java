// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.MBridgeSDKFactory): there is no Mintegral
// network; the SDK object only keeps the privacy choices (see MBridgeSDK).
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
