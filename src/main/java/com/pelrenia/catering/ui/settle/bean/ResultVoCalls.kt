package com.pelrenia.catering.ui.settle.bean

import retrofit2.Call
import retrofit2.await

/**
 * The data of a cloud reply, or null when it carries none. A reply whose retcode is not 0
 * throws ApiException with the server's retmsg; transport errors come through from await().
 */
suspend fun <T> Call<ResultVo<T>>.dataOrNull(): T? {
    val result = await()
    if (result.retcode != 0) {
        throw ApiException(result.retmsg)
    }
    return result.data
}

/**
 * The same as call.dataOrNull().
 */
@JvmName("dataOrNullOf")
suspend fun <T> dataOrNull(call: Call<ResultVo<T>>): T? = call.dataOrNull()

/**
 * Throws NullPointerException when the call succeeds but carries no data.
 */
suspend fun <T> Call<ResultVo<T>>.data(): T = dataOrNull()!!
