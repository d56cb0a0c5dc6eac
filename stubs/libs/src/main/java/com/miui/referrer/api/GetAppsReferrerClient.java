// Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer.api), which no
// registry serves: the client AppsFlyer builds (GetAppsReferrerClient.Companion.newBuilder(context)
// .build()) and connects. This stand-in cannot speak the store's protocol, so the referrer is never
// available: startConnection answers SERVICE_UNAVAILABLE when the GetApps store is not installed,
// FEATURE_NOT_SUPPORTED when it is; the client never becomes ready.
package com.miui.referrer.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class GetAppsReferrerClient {
    public static final Companion Companion = new Companion();

    private static final String STORE_PACKAGE = "com.xiaomi.mipicks";
    private static final int SERVICE_UNAVAILABLE = 1;
    private static final int FEATURE_NOT_SUPPORTED = 2;

    private final Context context;

    GetAppsReferrerClient(Context context) {
        this.context = context;
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        listener.onGetAppsReferrerSetupFinished(installed ? FEATURE_NOT_SUPPORTED : SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
    }

    public void endConnection() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder(context);
        }
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }
}
