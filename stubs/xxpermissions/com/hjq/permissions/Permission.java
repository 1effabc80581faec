/* Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: permission names. */
package com.hjq.permissions;

public final class Permission {
    /** All files access: a special permission, granted on its settings page (Android 11+). */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
