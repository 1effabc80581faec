package com.pelrenia.catering.room

import com.google.gson.JsonArray
import com.pelrenia.catering.bean.RootResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

//同步数据
const val TABLEDOWN_URL = "/YttSvr/app/update/tabledown"

interface TableApi {

    /**
     * The rows of one local table for the logged-in store, each keyed by the table's column names.
     */
    @FormUrlEncoded
    @POST(TABLEDOWN_URL)
    fun tabledown(@Field("tablename") tablename: String): Call<RootResponse<JsonArray>>
}
