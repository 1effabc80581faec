/*
 * Builds one Retrofit client when the object is first used and exposes thin wrappers that choose a
 * LoginApi call and enqueue it, so results arrive only through the caller's Callback. The base URL
 * is read from NetHelpUtils once, during that initialization.
 */
package com.pelrenia.catering.ui.login

import android.content.Context
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import com.pelrenia.catering.ui.login.bean.LoginBean
import com.pelrenia.catering.ui.login.bean.PageList
import com.pelrenia.catering.ui.login.bean.RoleBean
import com.pelrenia.catering.ui.login.bean.StoreListBean
import com.pelrenia.catering.ui.table.bean.VersionBean
import com.pelrenia.catering.util.DeviceUtil
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LoginHttpUtil {

    var retrofit: Retrofit
    var api: LoginApi

    init {
        // NetInterceptor is added first, so the logging interceptor runs inside it and sees the
        // request after NetInterceptor has handled it.
        val client: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(NetInterceptor())
                .addInterceptor(LogInterceptor.getLogInterceptor())
                .build()
        retrofit = Retrofit.Builder().baseUrl(NetHelpUtils.getCurrentUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client).build()
        api = retrofit.create(LoginApi::class.java)
    }

    /**
     * With login_type 1, account goes out as mobile and userid as userid; any other value sends
     * them as account and code. For example, login(2, "a", "b", "p", cb) posts account=a, code=b,
     * pwd=p, and both variants add the default vcode.
     */
    fun login(login_type: Int, account: String?, userid: String?, psw: String?, callback: Callback<LoginBean>) {
        when (login_type) {
            1 -> api.getPhoneLoginInfo(account, userid, psw)
            else -> api.getCodeInfo(account, userid, psw)
        }.enqueue(callback)
    }

    /**
     * With loginType 0, mobile goes in the mobile field and account is empty; any other value
     * moves it to the account field and blanks mobile.
     */
    fun mobileStoreList(mobile: String?, pwd: String?, code: String? = "", loginType: Int, callback: Callback<PageList<StoreListBean>>?) {
        when (loginType) {
            0 -> api.mobileStoreList(mobile, pwd, code, "")
            else -> api.mobileStoreList("", pwd, code, mobile)
        }.enqueue(callback)
    }

    fun getVersion(context: Context?, callback: Callback<RootDataListBean<VersionBean>>) {
        val vcode: Int = DeviceUtil.getAppVersionCode(context)
        // The version code is turned into a string by concatenation, then posted with fixed client
        // type and debug values.
        api.getVersion("" + vcode, "3", "0").enqueue(callback)
    }

    fun getRoleInfo(map: Map<String, String>, callback: Callback<RootResponse<RoleBean>>) {
        api.getRoleInfo(map).enqueue(callback)
    }
}
