/* Stand-in for AppUpdate (com.azhon.appupdate), which no registry here serves: the installed version. */
package com.azhon.appupdate.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

class ApkUtil {
    companion object {
        @JvmStatic
        fun getVersionCode(context: Context): Long =
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    }
}
