// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): runtime permissions through
// Android's own API. Already granted permissions (ContextCompat.checkSelfPermission) answer at once
// on the main thread; otherwise the missing ones are requested with the activity's result registry
// (ActivityResultContracts.RequestMultiplePermissions, which calls
// ActivityCompat.requestPermissions) and the callback hears the outcome: onGranted for the granted
// ones (with whether all were), onDenied for the rest (doNotAskAgain when the system would no
// longer show a rationale). An activity that has no result registry gets the plain
// ActivityCompat.requestPermissions request and no callback. Before Android 13, the notification
// permission counts as granted when notifications are enabled.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Requests go straight to the system without checking that each permission is declared in the
 * manifest. The library makes that check and throws on it in its check mode. Here an undeclared
 * permission is simply reported as denied.
 */
public final class XXPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private static final int REQUEST_CODE = 1025;

    private final Context context;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        if (names != null) permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(List<String> names) {
        if (names != null) permissions.addAll(names);
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        final Activity activity = findActivity(context);
        if (activity == null) throw new IllegalArgumentException("XXPermissions needs an Activity context to request permissions");
        final List<String> asked = new ArrayList<>(permissions);
        if (asked.isEmpty()) throw new IllegalArgumentException("XXPermissions: no permission to request");
        List<String> missing = getDenied(activity, asked);
        if (missing.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) callback.onGranted(asked, true);
            });
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (!(activity instanceof ActivityResultRegistryOwner)) {
            ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
            return;
        }
        ActivityResultRegistry registry = ((ActivityResultRegistryOwner) activity).getActivityResultRegistry();
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register("xxpermissions#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    deliver(activity, asked, callback);
                });
        launcher[0].launch(request);
    }

    private static void deliver(Activity activity, List<String> asked, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : asked) (isGrantedOne(activity, p) ? granted : denied).add(p);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, isPermanentDenied(activity, denied));
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static boolean isGrantedOne(Context context, String permission) {
        if (Permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < 33) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, String... permissions) {
        return getDenied(context, permissions == null ? Collections.<String>emptyList() : Arrays.asList(permissions));
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) if (!isGrantedOne(context, p)) denied.add(p);
        return denied;
    }

    /** Some permission is denied and the system would not show a rationale for it any more. */
    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        return isPermanentDenied(activity, permissions == null ? Collections.<String>emptyList() : Arrays.asList(permissions));
    }

    public static boolean isPermanentDenied(Activity activity, List<String> permissions) {
        for (String p : permissions) {
            if (!isGrantedOne(activity, p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }

    /** Opens the app's page in the system settings, where permissions can be changed. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent;
        if (permissions != null && permissions.size() == 1 && Permission.POST_NOTIFICATIONS.equals(permissions.get(0))
                && Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context, String[] permissions) {
        startPermissionActivity(context, permissions == null ? null : Arrays.asList(permissions));
    }
}
