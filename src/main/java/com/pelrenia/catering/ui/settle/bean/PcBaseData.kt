package com.pelrenia.catering.ui.settle.bean

import com.pelrenia.catering.util.LogUtils
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.await
import kotlin.coroutines.cancellation.CancellationException

/**
 * Throws NullPointerException when the call succeeds but carries no data; use pcdataOrNull where
 * empty data is valid.
 */
suspend fun <T> Call<PcBaseData<T>>.data(): T {
    return pcdataOrNull()!!
}


/**
 * 当data数据为空的情况下
 */
suspend fun <T> Call<PcBaseData<T>>.pcdataOrNull(): T? {
    val base = baseData()
    // A response that arrives but reports failure becomes PCApiException with the server's
    // message, kept apart from transport errors.
    if (!base.success) {
        LogUtils.e("ljf" + base.message)
        throw PCApiException(base.message)
    }
    return base.data

}

suspend fun <T> Call<PcBaseData<T>>.baseData(): PcBaseData<T> {
    try {
        return await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        var msg = "json解析异常"
        // Every other await failure is rethrown as PCNetworkException with a short user-facing message;
        // the original exception stays as the cause.
        msg = when (e) {
            is SocketTimeoutException -> {
                "超时"
            }
            is ConnectException -> {
                "链接异常"
            }
            is UnknownHostException -> {
                "没有找到服务器"
            }
            is HttpException -> {
                "Http异常" + e.code()
            }
            is JsonParseException -> {
                "json解析异常"
            }
            is MalformedJsonException -> {
                "json解析异常"
            }
            else -> {
                "服务器异常: \n${e::class.java.name}: ${e.message}"
            }
        }
        LogUtils.e("ljf" + msg + e)
        throw PCNetworkException(msg, e)

    }

}

/**
 * Reply of the PC main device: {"success":true, "message":"", "data":T}.
 */
class PcBaseData<T>(val success: Boolean = false, val message: String = "", val data: T? = null)

/**
 * A PC reply that arrived but reported failure; the message is the device's.
 */
class PCApiException(message: String) : Exception(message)

/**
 * The PC main device could not be reached or answered something unreadable; msg is the text for
 * the user.
 */
class PCNetworkException(msg: String, cause: Exception) : Exception(msg, cause)
