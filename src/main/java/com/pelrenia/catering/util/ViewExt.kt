/*
 * Kotlin extensions for view visibility, click throttling, trimmed EditText text, and phone and
 * web-address checks.
 */
package com.pelrenia.catering.util

import android.os.SystemClock
import android.util.Patterns
import android.view.View
import android.widget.EditText

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

/**
 * 点击事件，interval 毫秒内的重复点击只响应第一次
 */
fun <T : View> T.onClick(interval: Long = 500, block: (T) -> Unit) {
    // last lives in this call's closure, so each view keeps its own throttle and a later onClick
    // call starts fresh.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click has run yet, so the first click always goes through.
        if (last == 0L || now - last >= interval) {
            last = now
            block(this)
        }
    }
}

val EditText.textTrim: String
    get() = text.toString().trim()

/** 11 位手机号 */
fun isPhone(s: String?): Boolean = s != null && Regex("^1\\d{10}$").matches(s)

/** http(s) 开头的网址 */
fun String.isWebUrl(): Boolean =
    (startsWith("http://") || startsWith("https://")) && Patterns.WEB_URL.matcher(this).matches()
