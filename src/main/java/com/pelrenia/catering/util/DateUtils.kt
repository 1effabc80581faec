/*
 * Formats the current time or stored timestamps with Locale.CHINA patterns and compares date
 * strings as text. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads.
 */
package com.pelrenia.catering.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化与比较
 */
object DateUtils {

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    @JvmStatic
    fun getNowDateMMddHHmmss(): String = getTimeStamp(TimeUtils.yyyy_MM_dd_HH_mm_ss)

    /** 同 getNowDateMMddHHmmss()，供 Kotlin 按属性读取 */
    val nowDateMMddHHmmss: String
        /**
         * JvmName keeps this getter from clashing on the JVM with the function
         * getNowDateMMddHHmmss, which has the same signature.
         */
        @JvmName("nowDateMMddHHmmssValue") get() = getNowDateMMddHHmmss()

    /** 当前时间 yyyy-MM-dd HH:mm */
    @JvmStatic
    fun getNowDateMMddHHmm(): String = getTimeStamp("yyyy-MM-dd HH:mm")

    /** 当前时间按 pattern 格式化 */
    @JvmStatic
    fun getTimeStamp(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    /**
     * 把数据库或接口给出的时间（yyyy-MM-dd HH:mm:ss[.S] 或毫秒数）按 pattern 输出；无法识别时原样返回
     */
    @JvmStatic
    fun formatTime(s: String?, pattern: String): String {
        val text = s.orEmpty().trim()
        // All-digit text is read as epoch milliseconds. Other text must start with yyyy-MM-dd
        // HH:mm:ss, and parse ignores whatever follows, such as .S. Empty or unparsable text comes
        // back unchanged.
        val date = text.toLongOrNull()?.let { Date(it) } ?: try {
            SimpleDateFormat(TimeUtils.yyyy_MM_dd_HH_mm_ss, Locale.CHINA).parse(text)
        } catch (e: ParseException) {
            return text
        }
        return SimpleDateFormat(pattern, Locale.CHINA).format(date!!)
    }

    /** 截止日期 end（取日期部分）不早于 today（yyyy-MM-dd）时为 true */
    @JvmStatic
    fun isCheckTime(today: String, end: String?): Boolean =
        end.orEmpty().take(10) >= today.take(10)

    /** 优惠券有效期显示：yyyy-MM-dd HH:mm */
    @JvmStatic
    fun TimeHHmm2(s: String?): String = s.orEmpty().take(16)
}
