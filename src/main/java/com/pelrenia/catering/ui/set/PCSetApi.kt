/*
 * Declares one form-encoded POST that sends a single data field and returns a generic root bean.
 */
package com.pelrenia.catering.ui.set

import com.pelrenia.catering.bean.PCRootDataBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PCSetApi {
    @FormUrlEncoded
    @POST("/api/print/PrintHandOver")
    fun printHandOver(@Field("data") data: String?): Call<PCRootDataBean<Any>>
}
