package com.pelrenia.catering.http

import android.app.Activity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelrenia.catering.util.SpUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 第三方支付（收钱吧、乐刷、米乐云、博佑）的收款与退款调用。支付商的地址是设置 PAY_URL，未设置时不调用。
 * Each provider answers {retcode, retmsg, data:{trade_no, rrn}}; retcode 0 is success.
 */
object PayProvider {
    const val SHOUQIANBA = "shouqianba"
    const val LESHUA = "leshua"
    const val MILEYUN = "mileyun"
    const val BYPAY = "bypay"

    /** The result of one call: on failure tradeNo and rrn are "" and msg tells why. */
    class Answer(val ok: Boolean, val tradeNo: String, val rrn: String, val msg: String)

    private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()

    fun getPayUrl(): String = SpUtils.getString("PAY_URL", "")

    /** 金额转为分的字符串：20.5 -> "2050" */
    fun cents(amount: Double): String = Math.round(amount * 100).toString()

    /**
     * Posts [fields] to the provider's [action] (micropay or refund) on a background thread, then
     * gives the answer to [done] on the main thread.
     */
    fun call(activity: Activity, provider: String, action: String, fields: Map<String, String?>, done: (Answer) -> Unit) {
        Thread {
            val answer = post("$provider/$action", fields)
            activity.runOnUiThread { done(answer) }
        }.start()
    }

    private fun post(path: String, fields: Map<String, String?>): Answer {
        val url = getPayUrl()
        if (url.isBlank()) return Answer(false, "", "", "未设置支付地址")
        return try {
            val form = FormBody.Builder()
            fields.forEach { (name, value) -> form.add(name, value ?: "") }
            val request = okhttp3.Request.Builder().url(url.trimEnd('/') + "/pay/" + path).post(form.build()).build()
            client.newCall(request).execute().use { response ->
                val json = JsonParser.parseString(response.body!!.string()).asJsonObject
                val data = json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                if (json.get("retcode")?.asInt == 0) {
                    Answer(true, text(data, "trade_no"), text(data, "rrn"), "")
                } else {
                    Answer(false, "", "", text(json, "retmsg"))
                }
            }
        } catch (e: Exception) {
            Answer(false, "", "", "支付网络异常：" + e.message)
        }
    }

    private fun text(json: JsonObject, name: String): String =
        json.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
}
