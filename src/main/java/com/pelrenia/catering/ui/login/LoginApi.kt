/*
 * Declares the Retrofit endpoints for the login flow: two form-encoded login variants that post to
 * the same path with different field names, a role lookup driven by a caller-built field map, a
 * store list query, and a version check. Each method only returns a Call, so nothing is sent until
 * the call is enqueued or executed.
 */
package com.pelrenia.catering.ui.login

import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.ui.login.bean.LoginBean
import com.pelrenia.catering.ui.login.bean.PageList
import com.pelrenia.catering.ui.login.bean.RoleBean
import com.pelrenia.catering.ui.login.bean.StoreListBean
import com.pelrenia.catering.ui.table.bean.VersionBean
import com.pelrenia.catering.util.SpUtils
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {

    @FormUrlEncoded
    @POST("/YttSvr/app/yttlogin")
    fun getCodeInfo(
            @Field("account") mobile: String?,
            @Field("code") code: String?,
            @Field("pwd") pwd: String?,
            @Field("vcode") vcode: String = SpUtils.getLoginVersion()
    ): Call<LoginBean>

    @FormUrlEncoded
    @POST("/YttSvr/app/yttlogin")
    fun getPhoneLoginInfo(
            @Field("mobile") mobile: String?,
            @Field("userid") code: String? = "",
            @Field("pwd") pwd: String?,
            @Field("vcode") vcode: String = SpUtils.getLoginVersion()
    ): Call<LoginBean>

    /**
     * Without a leading slash this path is resolved relative to the base URL's path, while the
     * slash-prefixed paths are resolved from the host root.
     */
    @POST("YttSvr/app/role/getRoleInfo")
    @FormUrlEncoded
    fun getRoleInfo(@FieldMap map: Map<String, String>): Call<RootResponse<RoleBean>>

    @FormUrlEncoded
    @POST("/YttSvr/app/mobileStoreList")
    fun mobileStoreList(
            @Field("mobile") mobile: String?,
            @Field("pwd") pwd: String?,
            @Field("code") code: String?,
            @Field("account") account: String?
    ): Call<PageList<StoreListBean>>

    @FormUrlEncoded
    @POST("YttSvr/app/version/getversion")
    fun getVersion(
            @Field("vcode") vcode: String,
            @Field("clienttype") clienttype: String,
            @Field("isdebug") isdebug: String
    ): Call<RootDataListBean<VersionBean>>
}
