/*
 * Builds folder paths under the external storage's cypad directory and creates or deletes them;
 * FolderType gives each subfolder name.
 */
package com.pelrenia.catering.util

import android.os.Environment
import java.io.File

/**
 * 本地文件目录：都在外部存储的 cypad 目录下（上传日志时整个打包）
 */
object FileUtils {
    enum class FolderType(val dir: String) {
        ERROR_LOG("errorLog")
    }

    @JvmStatic
    fun isSdcardExist(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /** 目录路径，以分隔符结尾 */
    @JvmStatic
    fun getPath(type: FolderType): String =
        Environment.getExternalStorageDirectory().toString() + File.separator + "cypad" + File.separator + type.dir + File.separator

    @JvmStatic
    fun createDirFile(path: String) {
        val dir = File(path)
        if (!dir.exists()) {
            // mkdirs also creates missing parents; its result is not checked, so a failed create
            // goes unreported.
            dir.mkdirs()
        }
    }

    /** 删除目录及其中的所有文件 */
    @JvmStatic
    fun delFolder(path: String) {
        File(path).deleteRecursively()
    }
}
