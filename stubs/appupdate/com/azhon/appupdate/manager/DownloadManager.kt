/*
 * Stand-in for AppUpdate (com.azhon.appupdate), which no registry here serves. download() fetches
 * apkUrl with OkHttp into the app's external cache directory as apkName, showing its progress in a
 * notification (one the user cannot swipe away during a forced upgrade), and then, if asked, opens
 * the system installer on the file (through the FileProvider "<package>.fileProvider"). When
 * apkVersionCode is given, only a newer version than the installed one is downloaded.
 */
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import com.azhon.appupdate.util.ApkUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

class DownloadManager private constructor(private val builder: Builder) {

    class Builder(activity: Activity) {
        internal val context: Context = activity.applicationContext
        internal var apkUrl = ""
        internal var apkName = ""
        internal var smallIcon = context.applicationInfo.icon
        internal var jumpInstallPage = true
        internal var forcedUpgrade = false
        internal var apkVersionCode = Int.MIN_VALUE
        internal var apkVersionName = ""
        internal var apkSize = ""
        internal var apkDescription = ""

        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }
        fun apkName(apkName: String) = apply { this.apkName = apkName }
        fun smallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }
        fun jumpInstallPage(jumpInstallPage: Boolean) = apply { this.jumpInstallPage = jumpInstallPage }
        fun forcedUpgrade(forcedUpgrade: Boolean) = apply { this.forcedUpgrade = forcedUpgrade }
        fun apkVersionCode(apkVersionCode: Int) = apply { this.apkVersionCode = apkVersionCode }
        fun apkVersionName(apkVersionName: String) = apply { this.apkVersionName = apkVersionName }
        fun apkSize(apkSize: String) = apply { this.apkSize = apkSize }
        fun apkDescription(apkDescription: String) = apply { this.apkDescription = apkDescription }
        fun build() = DownloadManager(this)
    }

    private val context = builder.context
    private val main = Handler(Looper.getMainLooper())

    fun download() {
        // When apkVersionCode is newer, AppUpdate shows its update dialog and downloads only once
        // the user agrees; this stub starts the download at once, without a dialog or a download
        // service.
        if (builder.apkVersionCode != Int.MIN_VALUE && builder.apkVersionCode <= ApkUtil.getVersionCode(context)) {
            return
        }
        val file = File(context.externalCacheDir ?: context.cacheDir, builder.apkName)
        notify("0%", 0, true)
        client.newCall(Request.Builder().url(builder.apkUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "download of ${builder.apkUrl} failed", e)
                notify("下载失败", -1, false)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    save(response, file)
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                }
                notify("下载完成", 100, false)
                if (builder.jumpInstallPage) main.post { install(file) }
            }
        })
    }

    private fun save(response: Response, file: File) = response.use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
        val body = it.body!!
        val total = body.contentLength()
        var done = 0L
        var shown = 0
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    if (percent != shown) {
                        shown = percent
                        notify("$percent%", percent, true)
                    }
                }
            }
        }
    }

    /** Progress -1 shows no progress bar. */
    private fun notify(text: String, progress: Int, running: Boolean) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(context, TAG)
            .setSmallIcon(builder.smallIcon)
            .setContentTitle("${builder.apkName} ${builder.apkVersionName}".trim())
            .setContentText(text)
            .setSubText(builder.apkSize)
            .setStyle(NotificationCompat.BigTextStyle().bigText("$text\n${builder.apkDescription}".trim()))
            .setOngoing(running && builder.forcedUpgrade)
            .setProgress(if (progress < 0) 0 else 100, progress.coerceAtLeast(0), false)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun install(file: File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    private companion object {
        const val TAG = "AppUpdate"
        const val NOTIFICATION_ID = 1011
        val client = OkHttpClient()
    }
}
