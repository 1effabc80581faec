/*
 * Sends the app's error logs to an FTP server and deletes them only when the upload works. It
 * first writes one error log under cypad, then starts an Apache FtpServer on a free local port
 * with a user allowed to write. The upload runs twice: first against a port nothing listens on,
 * where the failure toast shows and the log stays, then against the server, where the success
 * toast shows, cypad is gone and the zip holds the log. The server is stopped in finally.
 */
package com.pelrenia.catering.util

import android.os.Environment
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.ui.set.activity.AboutActivity
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.zip.ZipFile

/**
 * Job 35 (the drawer's 上传日志): the error logs under cypad/ are zipped and sent to the FTP
 * server that the ftp_address/ftp_port settings point at (a local Apache FtpServer here); the
 * local logs are deleted only when the upload succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {

    @Test
    fun theLogsAreZippedUploadedAndDeletedOnlyOnSuccess() {
        // AboutActivity asks for the version, so the back end must be running before it is built.
        StandInBackEnd.start() // AboutActivity asks for the version
        // External storage is reported as mounted, so the log can be written under the external
        // storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val cypad = File(Environment.getExternalStorageDirectory(), "cypad")
        WriteErrorLogUtils.writeErrorLog(RuntimeException("boom"), "getTableList", "page=1", "服务器错误")
        // The log is written off the calling thread, so the first file found under cypad is
        // awaited.
        val log = await { cypad.walk().firstOrNull { it.isFile } }

        val home = Files.createTempDirectory("ftp").toFile()
        // Port 0 lets the system choose a free port. The socket is closed right away, so the FTP
        // listener can bind to it.
        val port = ServerSocket(0).use { it.localPort }
        val factory = FtpServerFactory()
        factory.addListener("default", ListenerFactory().also { it.port = port }.createListener())
        factory.userManager.save(BaseUser().also {
            it.name = "ftpuser"
            it.password = "YOUR_FTP_PASSWORD"
            it.homeDirectory = home.path
            // Write permission is needed for the upload to store its zip in home.
            it.authorities = listOf(WritePermission())
        })
        val server = factory.createServer()
        server.start()
        try {
            MMKVUtil.get().encode("ftp_address", "127.0.0.1")
            // The upload is given this activity, which it presumably uses to show its toasts.
            val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

            // Nothing listens on the port: the upload fails and the logs stay.
            MMKVUtil.get().encode("ftp_port", "${ServerSocket(0).use { it.localPort }}")
            // This first upload targets a freshly freed port that nothing listens on.
            UploadErrorLogV2Utils.uploadErrorLog(activity)
            // Only the prefix is matched, since text may follow 上传日志失败.
            await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("上传日志失败") } }
            // A failed upload must keep the local log.
            assertTrue(log.exists())

            MMKVUtil.get().encode("ftp_port", "$port")
            // The second upload targets the running FTP server.
            UploadErrorLogV2Utils.uploadErrorLog(activity)
            await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "上传日志成功" } }
            // On success the whole cypad directory is removed, not just the log file.
            assertTrue(!cypad.exists())
            // Exactly one uploaded file ends in _RunningLog.zip.
            val zip = home.listFiles()!!.single { it.name.endsWith("_RunningLog.zip") }
            ZipFile(zip).use { z ->
                val entry = z.getEntry("cypad/errorLog/" + log.name)
                // The zip keeps the log's path under cypad/errorLog, and its content still holds
                // the message 服务器错误.
                assertTrue(String(z.getInputStream(entry).readBytes()).contains("服务器错误"))
            }
        } finally {
            server.stop()
        }
    }
}
