/*
 * Runs the login screen: it checks input, calls LoginHttpUtil with Retrofit callbacks, and stores
 * what a successful login returns. getStoreList runs first for a phone or merchant-number login.
 * With two or more stores it publishes the list through storeBean; otherwise it saves the single
 * store's ids and goes straight on to mobileLogin or accountLogin. Both login methods fall back to
 * UserHelper when NetworkUtils reports no usable network. Every successful login, online or
 * offline, and the switch in changebLogin, passes through handleResponse, which writes the session
 * into SpUtils, MMKVUtil and PermissionUtil, while sendStatus carries the loading state to the UI.
 */
package com.pelrenia.catering.ui.login

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.pelrenia.catering.R
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.room.db.UserHelper
import com.pelrenia.catering.ui.base.BaseViewModel
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.login.bean.LoginBean
import com.pelrenia.catering.ui.login.bean.PageList
import com.pelrenia.catering.ui.login.bean.RoleBean
import com.pelrenia.catering.ui.login.bean.StoreListBean
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.NetworkUtils
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.TimeUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.isPhone
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginModel : BaseViewModel() {

    /**
     * Set only when the store list has two or more entries. With zero or one store nothing is
     * posted here and login continues without it.
     */
    val storeBean = MutableResult<List<StoreListBean>>()

    /**
     * loginType 0 is a phone login and 1 a merchant-number login, matching the branch below that
     * picks mobileLogin or accountLogin. code goes with the store-list request and is reused by
     * accountLogin.
     */
    fun getStoreList(phoneNum: String, password: String, code: String = "", loginType: Int) {
        // Only the leading 1 and a length of 11 are checked, so a 10-digit number starting with 1
        // fails here. mobileLogin applies isPhone again later. Other loginType values skip this
        // check.
        if (loginType == 0 && (!phoneNum.startsWith("1") || phoneNum.length != 11)) {
            Toaster.show("手机号格式错误 ")
            return
        }
        // Type 0 can never reach this point empty, because a length of 11 was already required. An
        // empty value therefore blocks only type 1.
        if (TextUtils.isEmpty(phoneNum) && loginType == 1) {
            Toaster.show("请输入商户号")
            return
        }
        if (password.isBlank()) {
            Toaster.show(getString(R.string.m_login_str_pwd))
            return
        }

        // Every path through both callbacks below sends HIDE_LODING, so the loading state set here
        // is always cleared.
        sendStatus(UIStatus.SHOW_LODING)
        LoginHttpUtil.mobileStoreList(
            phoneNum,
            password,
            code,
            loginType,
            object : Callback<PageList<StoreListBean>> {
                override fun onResponse(
                    call: Call<PageList<StoreListBean>>,
                    response: Response<PageList<StoreListBean>>
                ) {
                    // Several stores: let the user pick one; otherwise log in with the only store
                    if (response.body()?.data != null && response.body()?.data!!.size >= 2) {
                        sendStatus(UIStatus.HIDE_LODING)
                        // This branch starts no login call by itself. Loading is hidden before the
                        // list is handed out.
                        storeBean.value = response.body()!!.data
                    } else {
                        // Reached with zero or one store, or with a null body, which Retrofit also
                        // gives for a non-2xx status. With exactly one store its spid and sid are
                        // saved in both the plain and the LX slots. In the other cases nothing is
                        // saved, but login still goes ahead.
                        if (response.body() != null && !response.body()!!.data.isNullOrEmpty()) {
                            val storeListBean = response.body()!!.data!![0]
                            SpUtils.putSpid(storeListBean.spid)
                            SpUtils.putSid(storeListBean.sid)
                            SpUtils.putSpidLX(storeListBean.spid)
                            SpUtils.putSidLX(storeListBean.sid)
                        }
                        sendStatus(UIStatus.HIDE_LODING)
                        if (loginType == 0) {
                            // No userid is passed here, so mobileLogin sends its default empty
                            // value.
                            mobileLogin(phoneNum, pwd = password)
                        } else {
                            accountLogin(phoneNum, code, password)
                        }
                    }
                }

                // A failed store-list call shows no message and starts no login. This means the
                // offline fallback in the login methods is not reached from this path.
                override fun onFailure(call: Call<PageList<StoreListBean>>, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(
                        t,
                        "/YttSvr/app/mobileStoreList",
                        "phoneNum = $phoneNum",
                        t.message
                    )
                    sendStatus(UIStatus.HIDE_LODING)
                }
            })
    }

    /**
     * The merchant number comes from SpUtils.getBusinessNumber, not from a parameter. The request
     * is the same type-0 call that accountLogin makes. The listener gets 200 through onResult on
     * retcode 0, -1 through onResult on any other reply, and -1 through onFailure when the call
     * itself fails. No network check or offline fallback is made.
     */
    fun changebLogin(code: String, pwd: String, onResultListener: OnResultListener<Int>) {
        if (code.isBlank()) {
            Toaster.show(getString(R.string.m_login_str_code_or_moble))
            return
        }
        if (pwd.isBlank()) {
            Toaster.show(getString(R.string.m_login_str_pwd))
            return
        }

        viewModelScope.launch {
            LoginHttpUtil.login(
                0,
                SpUtils.getBusinessNumber,
                code,
                pwd,
                object : Callback<LoginBean> {
                    override fun onResponse(
                        call: Call<LoginBean>,
                        response: Response<LoginBean>
                    ) {
                        sendStatus(UIStatus.HIDE_LODING)
                        val loginBean = response.body()
                        // retcode 0 is the only reply treated as a successful switch. A null body
                        // also counts as a failure, and its toast then shows "null" as the
                        // message.
                        if (loginBean != null && loginBean.retcode == 0) {
                            handleResponse(loginBean)
                            onResultListener.onResult(200)
                        } else {
                            onResultListener.onResult(-1)
                            Toaster.show("切换失败:${loginBean?.retmsg}")
                        }
                    }

                    override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                        Toaster.show("切换失败${t.message}")
                        onResultListener.onFailure(-1)
                        WriteErrorLogUtils.writeErrorLog(
                            t,
                            "/YttSvr/app/yttlogin",
                            "account = ${SpUtils.getBusinessNumber}  code = $code",
                            t.message
                        )
                    }

                })
        }
    }

    /**
     * Sends login type 1, with the mobile number as the account and userid in the code slot.
     * userid defaults to empty.
     */
    fun mobileLogin(mobile: String, userid: String = "", pwd: String) {
        if (!isPhone(mobile)) {
            Toaster.show(getString(R.string.m_login_str_phone))
            return
        }
        if (pwd.isBlank()) {
            Toaster.show(getString(R.string.m_login_str_pwd))
            return
        }
        // When the network is unusable, UserHelper checks the credentials instead. Its LoginBean
        // then goes through the same handleResponse as an online result.
        if (NetworkUtils.isNetworkUseful()) {
            sendStatus(UIStatus.SHOW_LODING)
            viewModelScope.launch {
                LoginHttpUtil.login(
                    1,
                    mobile,
                    userid,
                    pwd,
                    object : Callback<LoginBean> {
                        override fun onResponse(
                            call: Call<LoginBean>,
                            response: Response<LoginBean>
                        ) {
                            sendStatus(UIStatus.HIDE_LODING)
                            val loginBean = response.body()
                            if (loginBean != null && loginBean.retcode == 0) {
                                handleResponse(loginBean)
                                sendStatus(UIStatus.SUCCESS)
                            } else {
                                Toaster.show("登录失败:${loginBean?.retmsg}")
                            }
                        }

                        override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                            Toaster.show("登录失败${t.message}")
                            WriteErrorLogUtils.writeErrorLog(
                                t,
                                "/YttSvr/app/yttlogin",
                                "mobile = $mobile",
                                t.message
                            )
                            sendStatus(UIStatus.HIDE_LODING)
                        }

                    })
            }
        } else {
            viewModelScope.launch {
                val loginBean = UserHelper.mobileLogin(mobile, pwd)
                // Any nonzero retcode from the local check shows the same wrong-credentials
                // message.
                if (loginBean.retcode != 0) {
                    Toaster.show("用户名或密码错误")
                } else {
                    handleResponse(loginBean)
                    sendStatus(UIStatus.SUCCESS)
                    Toaster.show("离线登录成功")
                }
            }
        }
    }

    /**
     * Sends login type 0. The account, code and password must all be non-blank before any request
     * or local check is made.
     */
    fun accountLogin(account: String, code: String, pwd: String) {
        if (account.isBlank()) {
            Toaster.show(getString(R.string.m_login_str_businessnumber))
            return
        }
        if (code.isBlank()) {
            Toaster.show(getString(R.string.m_login_str_code))
            return
        }
        if (pwd.isBlank()) {
            Toaster.show(getString(R.string.m_login_str_pwd))
            return
        }

        if (NetworkUtils.isNetworkUseful()) {
            sendStatus(UIStatus.SHOW_LODING)
            viewModelScope.launch {
                LoginHttpUtil.login(0, account, code, pwd, object : Callback<LoginBean> {
                    override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
                        sendStatus(UIStatus.HIDE_LODING)
                        val loginBean = response.body()
                        if (loginBean != null && loginBean.retcode == 0) {
                            handleResponse(loginBean)
                            sendStatus(UIStatus.SUCCESS)
                        } else {
                            sendStatus(UIStatus.HIDE_LODING)
                            Toaster.show("登录失败:${loginBean?.retmsg}")
                        }
                    }

                    override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                        Toaster.show("登录失败${t.message}")
                        WriteErrorLogUtils.writeErrorLog(
                            t,
                            "/YttSvr/app/yttlogin",
                            "account = $account  code = $code",
                            t.message
                        )
                        sendStatus(UIStatus.HIDE_LODING)
                    }

                })
            }
        } else {
            viewModelScope.launch {
                val loginBean = UserHelper.accountLogin(account, code, pwd)
                if (loginBean.retcode != 0) {
                    Toaster.show("用户名或密码错误")
                } else {
                    handleResponse(loginBean)
                    sendStatus(UIStatus.SUCCESS)
                    Toaster.show("离线登录成功")
                }
            }
        }
    }

    /**
     * Each part of data is applied only when it is present. Trace with data null: the day check
     * still runs and every permission is reset to false, but nothing else is written.
     */
    private fun handleResponse(d: LoginBean) {
        val data = d.data
        val currentDayYYMMDD = TimeUtils.getCurrentDayYYMMDD()
        // The first login on a new day resets the serial number. If the stored day differs from
        // today's value from TimeUtils, the day is rewritten and the serial number restarts at 0.
        if (currentDayYYMMDD != SpUtils.getCurrentDay) {
            SpUtils.putCurrentDay(currentDayYYMMDD)
            SpUtils.putSerialNum(0)
        }
        data?.localhost?.let { SpUtils.putLocalHost(it) }
        data?.mach?.let { SpUtils.putMachNo(it.code) }
        // The token is saved only together with a user. A reply that carries a token but no user
        // leaves the earlier token in place.
        if (data?.user != null) {
            SpUtils.putToken(data.token)
            XLog.e("token saved")
            SpUtils.saveLoginData(data.user)
        } else {
            XLog.e("token = datanull")
        }
        // The role's discount limits go to MMKV under the ycy_ keys. When role is null they are
        // skipped, so values from an earlier login remain.
        data?.role?.let {
            MMKVUtil.get().encode("ycy_monthdiscountamt", it.monthdiscountamt)
            MMKVUtil.get().encode("ycy_prodiscount", it.prodiscount)
            MMKVUtil.get().encode("ycy_orderdiscount", it.orderdiscount)
            MMKVUtil.get().encode("ycy_progiveamt", it.progiveamt)
        }

        // Only this login's role menus are granted; those of an earlier login (another waiter) go.
        PermissionUtil.permission.keys.forEach { PermissionUtil.permission[it] = false }
        // The keys of rolemap are ignored; each value is looked up as a permission key. A value
        // PermissionUtil already knows becomes true. An unknown value is inserted as false, so a
        // new key never grants access.
        data?.rolemap?.let {
            for ((_, value) in it) {
                PermissionUtil.permission[value] = PermissionUtil.permission.containsKey(value)
            }
        }
        if (data?.store != null) {
            SpUtils.saveStoreData(data.store)
        }
        // billno is passed to billNoMax only when present. The same holds for the RabbitMQ address
        // and port below, each set independently.
        data?.billno?.let { SpUtils.billNoMax(it) }
        if (data?.params != null) {
            SpUtils.saveParamsData(data.params)
        }

        data?.rabbitaddress?.let { SpUtils.setRabbitAddress(it) }
        data?.rabbitport?.let { SpUtils.setRabbitPort(it) }

    }

    companion object {
        @JvmStatic
        fun getRoleInfo(roleid: String, listener: OnResultListener<RoleBean>?) {
            XLog.e("saleid = $roleid")
            // The request carries a single entry, roleid.
            val map = LinkedHashMap<String, String>()
            map["roleid"] = roleid

            LoginHttpUtil.getRoleInfo(map, object : Callback<RootResponse<RoleBean>> {
                override fun onResponse(
                    call: Call<RootResponse<RoleBean>>,
                    response: Response<RootResponse<RoleBean>>
                ) {
                    val rootResponse = response.body()
                    // A null body only shows a toast. Neither of the listener's callbacks runs, so
                    // a caller waiting on it hears nothing.
                    if (rootResponse == null) {
                        Toaster.show("获取用户权限数据失败")
                        return
                    }
                    // Success needs both retcode 0 and non-null data. A retcode of 0 with null
                    // data goes to onFailure with code 0.
                    if (rootResponse.retcode == 0 && rootResponse.data != null) {
                        listener?.onResult(rootResponse.data)
                    } else {
                        listener?.onFailure(rootResponse.retcode, rootResponse.retmsg)
                        Toaster.show(rootResponse.retmsg)
                    }
                }

                override fun onFailure(call: Call<RootResponse<RoleBean>>, t: Throwable) {
                    Toaster.show("获取用户权限数据失败：${t.message}")
                    // A failed call is reported with code 100010. The message falls back to the
                    // throwable's toString when it has no message.
                    listener?.onFailure(100010, t.message ?: t.toString())
                }
            })
        }
    }
}
