package com.pelrenia.catering

import android.os.Environment
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.pelrenia.catering.ui.base.BaseApplication
import java.io.File

class YCYApplication : BaseApplication() {
    companion object {
        /** Read as a static field from Java; the getter is renamed so that getApplication() below can stand. */
        @get:JvmName("getYcyApplication")
        lateinit var application: YCYApplication

        fun getApplication(): YCYApplication = application

        /** True while the LAN PC main device answers for this store (set by the login screen). */
        @JvmField
        var pcAlive = false
    }

    override fun onCreate() {
        application = this
        super.onCreate()
    }

    override fun initSDK() {
        // Every XLog call throws until XLog is initialised.
        XLog.init(LogLevel.ALL)
    }

    /**
     * Runs once the user has agreed to the privacy terms and granted storage: creates the log
     * folder that the error log and the log upload use.
     */
    fun init() {
        val dir = File(Environment.getExternalStorageDirectory(), "cypad")
        if (!dir.exists() && !dir.mkdirs()) {
            XLog.e("cannot create $dir")
        }
    }
}
