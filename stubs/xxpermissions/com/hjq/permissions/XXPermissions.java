/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves. Checks go
 * through Android's own permission state; a request asks the system for the runtime permissions
 * (or opens the all-files-access settings page for MANAGE_EXTERNAL_STORAGE on Android 11+) and,
 * when the activity gets the answer, checks again and reports to the callback.
 */
package com.hjq.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) {
            // What Environment.isExternalStorageManager() asks, for this app's own package.
            int mode = context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_DEFAULT
                    ? ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                    : mode == AppOpsManager.MODE_ALLOWED;
        }
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isSpecial(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * XXPermissions, in debug builds, throws when a requested permission is not declared in the
     * manifest; this stub makes no such check.
     */
    public void request(OnPermissionCallback callback) {
        List<String> special = new ArrayList<>();
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                if (isSpecial(permission)) {
                    special.add(permission);
                } else {
                    runtime.add(Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                            ? android.Manifest.permission.WRITE_EXTERNAL_STORAGE : permission);
                }
            }
        }
        if (special.isEmpty() && runtime.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = activityOf(context);
        Runnable askRuntime = runtime.isEmpty() ? () -> report(callback)
                : () -> launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                        runtime.toArray(new String[0]), () -> report(callback));
        if (special.isEmpty()) {
            askRuntime.run();
        } else {
            launch(activity, new ActivityResultContracts.StartActivityForResult(),
                    new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())), askRuntime);
        }
    }

    /** Starts one request through the activity's result registry and runs then on its answer. */
    @SuppressWarnings("unchecked")
    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      Runnable then) {
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + REQUESTS.incrementAndGet(),
                contract, result -> {
                    launcher[0].unregister();
                    then.run();
                });
        launcher[0].launch(input);
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // doNotAskAgain is always false in this stub, while XXPermissions reports whether a
            // denied permission was denied permanently, so code that leads the user to the
            // settings page on true never does so here.
            callback.onDenied(denied, false);
        }
    }

    private static ComponentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("XXPermissions needs an activity to request permissions");
    }
}
