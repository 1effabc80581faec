/*
 * Formats the current or a given time with Locale.CHINA patterns in the device time zone. It also
 * finds the weekday with Monday as 1 and tests HH:mm values against time windows that may cross
 * midnight.
 */
package com.pelrenia.catering.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期时间工具：当天日期的各种格式、星期、月份、时间段判断
 */
object TimeUtils {
    const val yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss"
    const val yyyy_MM_dd = "yyyy-MM-dd"

    @JvmStatic
    fun getTimeByFormat(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    private fun now(pattern: String) = getTimeByFormat(System.currentTimeMillis(), pattern)

    /** 当天日期 yyyy-MM-dd（营业日期、优惠券日期） */
    fun getCurrentDay(): String = now(yyyy_MM_dd)

    /** 当天日期 yyyyMMdd，只有数字，服务员模式的当天密码 */
    fun getCurrentDay2(): String = now("yyyyMMdd")

    /** 当前时间 yyyy-MM-dd HH:mm:ss，与商品的 startusetime/endusetime 比较 */
    fun getCurrentDay3(): String = now(yyyy_MM_dd_HH_mm_ss)

    /** 当天日期 yyMMdd，单号中的日期 */
    fun getCurrentDayYYMMDD(): String = now("yyMMdd")

    /** 当前月份 MM */
    fun getCurrentMM(): String = now("MM")

    /** 星期几：周一为1 … 周日为7 */
    fun getWeekByTimeStampV3(millis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        // Calendar counts Sunday as 1 and Saturday as 7; subtracting one gives Monday 1 and Sunday
        // 0, which becomes 7.
        val week = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return if (week == 0) 7 else week
    }

    fun timeStampToDateSimpleHHmm(millis: Long): String = getTimeByFormat(millis, "HH:mm")

    /**
     * now 是否在 start 与 end（均为 HH:mm）之间，含两端；start 晚于 end 时时间段跨过零点
     */
    fun timeIsInRound(now: String, start: String, end: String): Boolean {
        val n = minutes(now)
        val s = minutes(start)
        val e = minutes(end)
        // Example: for 22:00–02:00, s is 1320 and e is 120, so 23:30 (1410) and 01:00 (60) fall
        // inside but 12:00 does not.
        return if (s <= e) n in s..e else n >= s || n <= e
    }

    private fun minutes(hhmm: String): Int {
        val parts = hhmm.trim().split(":")
        // Expects H:mm text; a value without a colon or with non-digits throws.
        return parts[0].toInt() * 60 + parts[1].toInt()
    }

    /** 当前时间戳（毫秒） */
    fun getTimeStampString(): String = System.currentTimeMillis().toString()
}
