/*
 * Reads this app's version code, version name and last update time from its own PackageInfo,
 * fetched through the given Context or, when that is null, through the application.
 */
package com.pelrenia.catering.util

import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import com.pelrenia.catering.YCYApplication

/**
 * 本应用的版本信息（取自安装包）
 */
object DeviceUtil {
    private fun packageInfo(context: Context?): PackageInfo {
        // A null context falls back to the application, which is why getReleaseTime can pass none.
        val ctx = context ?: YCYApplication.application
        return ctx.packageManager.getPackageInfo(ctx.packageName, 0)
    }

    /** 版本号 versionCode */
    fun getAppVersionCode(context: Context?): Int = PackageInfoCompat.getLongVersionCode(packageInfo(context)).toInt()

    /** 版本名 versionName */
    fun getVersion(context: Context): String = packageInfo(context).versionName ?: ""

    /** 当前版本的安装（更新）日期 yyyyMMdd */
    fun getReleaseTime(): String = TimeUtils.getTimeByFormat(packageInfo(null).lastUpdateTime, "yyyyMMdd")
}
