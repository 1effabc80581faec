/*
 * Checks whether a server answers by sending one GET and reducing the outcome to a pass or fail
 * text.
 */
package com.pelrenia.catering.http

import java.net.HttpURLConnection
import java.net.URL

object HttpPostClient {
    /** GET 请求 url：服务器正常应答（2xx）返回 "连接成功"，否则返回 "连接失败" */
    fun sendReqGet(url: String): String {
        // Every exception gives 连接失败, including a malformed URL, a URL that is not HTTP and so
        // fails the cast, and a connect or read past 5 s.
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            try {
                if (connection.responseCode in 200..299) "连接成功" else "连接失败"
            } finally {
                // This runs after the status code is read, so the connection is closed on both
                // outcomes.
                connection.disconnect()
            }
        } catch (e: Exception) {
            "连接失败"
        }
    }
}
