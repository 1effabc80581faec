/*
 * Persists and reads the app's login session, store settings, role discount limits and assorted
 * device and server options as key-value pairs through MMKVUtil, with one object holding every key
 * name. Login handling is meant to call saveLoginData, savePstoreData or saveStoreData,
 * saveParamsData and saveRoleInfo to fill the store, and clearLoginData to blank the session keys
 * on logout. The rest of the app then reads values back through the getter properties and
 * functions, each of which goes straight to storage on every access, so nothing is cached here.
 * saveRoleInfo also changes the shared PermissionUtil.permission map, not just storage.
 */
package com.pelrenia.catering.util

import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.ui.dishes.model.ProductModel
import com.pelrenia.catering.ui.login.bean.LoginBean
import com.pelrenia.catering.ui.login.bean.RoleBean
import com.elvishew.xlog.XLog

/**
 * Stateless holder: every getter and setter goes straight to MMKVUtil.get(), so a value written by
 * one method is visible to every later read.
 */
object SpUtils {

    // 保存版本号
    private const val APP_CODE = "ycy_app_code"
    private const val APP_V_NAME = "ycy_app_v_name"

    // 门店图片
    private const val BUSINESS_IMGURL = "ycy_business_imgurl"
    private const val BUSINESS_NAME = "ycy_businessName"
    private const val BUSINESS_NUMBER = "ycy_businessnumber"
    private const val BUSINESS_SID = "ycy_businessSid"

    // 联盟SID
    private const val BUSINESS_SID_LX = "ycy_businessSid_lx"
    private const val CLIENT = "ycy_client"
    private const val CODE = "ycy_code"
    private const val CURRENT_DAY = "ycy_currentDay"
    private const val DeviceNo = "ycy_deviceNo"
    private const val EMALL = "ycy_emall"

    // 快速备注
    private const val FAST_REMAKE = "ycy_fast_remake"
    private const val HEAD_URL = "ycy_head_url"
    private const val ID = "ycy_ID"
    private const val IS_AUTO_LOGIN = "ycy_is_auto_login"
    private const val IS_SAVE_PWD = "ycy_is_save_pwd"

    // 判断是否为服务员登录
    private const val IS_WAITER = "ycy_is_waiter"
    private const val LOGIN_COUNT = "ycy_login_count"

    // 当前登录的角色、类型、商品优惠额度，角色权限数据
    private const val LOGIN_ROLE = "ycy_role"
    private const val LOGIN_TYPE = "ycy_type"
    private const val MACHNO = "ycy_machNo"
    private const val MOBILE = "ycy_mobile"
    const val MONTH_DISCOUNT_AMT = "ycy_monthdiscountamt"
    private const val NAME = "ycy_name"

    // 整体优惠
    const val ORDER_DISCOUNT = "ycy_orderdiscount"
    private const val ORDER_ONCE_DISCOUNT = "ycy_orderoncediscount"
    private const val PARENT_STORE_ID = "ycy_parent_store_id"

    // 联盟SPID
    private const val PARENT_STORE_ID_LX = "ycy_parent_store_id_lx"
    private const val PHONE = "ycy_phone"

    // 单一商品优惠
    const val PRODIS_COUNT = "ycy_prodiscount"

    // 单次最大优惠次数
    private const val PROONCE_DISCOUNT = "ycy_prooncediscount"

    // 赠送商品总金额
    const val PRO_GIVE_AMT = "ycy_progiveamt"

    // 企业联系人、联系电话
    private const val PSTORE_LINKMAN = "ycy_pstore_linkman"
    private const val PSTORE_LINKMOBILE = "ycy_pstore_linkmobile"
    private const val PWD = "ycy_pwd"
    private const val RABBIT_ADDRESS = "ycy_rabbitaddress"
    private const val RABBIT_PORT = "ycy_rabbitport"
    private const val RoleID = "ycy_roleID"
    private const val RoleName = "ycy_rolename"
    private const val SERIAL_NUM = "ycy_serialNum"
    private const val STOREID = "ycy_storeid"

    // 联盟SID
    private const val STOREID_LX = "ycy_storeid_lx"
    private const val STORECODE = "ycy_store_code"

    // 商铺模式
    private const val STORE_MODEL = "ycy_store_model"

    // 门店模式3.0
    private const val STORE_MODEL_3 = "ycy_store_model_3"
    const val STORE_MODEL_TYPE_1 = 1
    const val STORE_MODEL_TYPE_2 = 2
    private const val TOKEN = "ycy_token"

    // 桌台清台状态
    private const val Table_WaitClear_Status = "TableWaitClearStatus"
    private const val USERCODE = "ycy_usercode"
    private const val USERID = "ycy_userId"
    private const val USER_KEY = "ycy_"
    private const val WX_OPENID = "ycy_wxopenid"
    /**
     * Each getter in this block runs a fresh storage read each time it is accessed and returns its
     * given default when the key was never written.
     */
    val getCurrentDay: String
        get() = MMKVUtil.get().decodeString(CURRENT_DAY, "")
    val getSerialNum: Int
        get() = MMKVUtil.get().decodeInt(SERIAL_NUM, 0)
    val getSID: Int
        get() = MMKVUtil.get().decodeInt(STOREID, 0)
    val getSPID: Int
        get() = MMKVUtil.get().decodeInt(PARENT_STORE_ID, 0)
    /**
     * Falls back to "0" when unset, whereas the getUserId() function below reads the same key but
     * falls back to an empty string.
     */
    val getUserId: String
        get() = MMKVUtil.get().decodeString(USERID, "0")
    val getStoreCode: String
        get() = MMKVUtil.get().decodeString(STORECODE, "0")

    val getTableWaitClearStatus: String
        get() = MMKVUtil.get().decodeString(Table_WaitClear_Status, "0")
    val getSIDLX: Int
        get() = MMKVUtil.get().decodeInt(STOREID_LX, 0)
    val getSPIDLX: Int
        get() = MMKVUtil.get().decodeInt(PARENT_STORE_ID_LX, 0)
    val getRoleName: String
        get() = MMKVUtil.get().decodeString(RoleName, "")
    val getDeviceNo: String
        get() = MMKVUtil.get().decodeString(DeviceNo, "")
    val getMachNo: String
        get() = MMKVUtil.get().decodeString(MACHNO, "")
    val getBusinessNumber: String
        get() = MMKVUtil.get().decodeString(BUSINESS_NUMBER, "")
    val getBusinessName: String
        get() = MMKVUtil.get().decodeString(BUSINESS_NAME, "")
    val getBusinessImg: String
        get() = MMKVUtil.get().decodeString(BUSINESS_IMGURL, "")
    val getBusinessSid: String
        get() = MMKVUtil.get().decodeString(BUSINESS_SID, "")

    val getId: String
        get() = MMKVUtil.get().decodeString(ID, "")

    val getImgURL: String
        get() = MMKVUtil.get().decodeString(HEAD_URL, "")
    val getCode: String
        get() = MMKVUtil.get().decodeString(CODE, "")
    val getRoleID: String
        get() = MMKVUtil.get().decodeString(RoleID, "")
    val getPhone: String
        get() = MMKVUtil.get().decodeString(PHONE, "")
    val getPWD: String
        get() = MMKVUtil.get().decodeString(PWD, "")
    val getToken: String
        get() = MMKVUtil.get().decodeString(TOKEN, "")
    val isSavePwd: Boolean
        get() = MMKVUtil.get().decodeBoolean(IS_SAVE_PWD, false)
    /**
     * The key comes from ProductModel.temp_typeid rather than from this object, so whatever writes
     * that key controls this value.
     */
    fun getTypeId(): String = MMKVUtil.get().decodeString(ProductModel.temp_typeid, "")

    /**
     * Defaults to 0 when no role has been stored.
     */
    val getLoginRole: Int
        get() = MMKVUtil.get().decodeInt(
            LOGIN_ROLE, 0
        )

    /**
     * Unlike most getters here, the fallback is 1 rather than 0.
     */
    val getLoginType: Int
        get() = MMKVUtil.get().decodeInt(LOGIN_TYPE, 1)

    val getEmployeeName: String
        get() = MMKVUtil.get().decodeString(NAME, "")

    /**
     * 保存本机的ipAdd
     */
    fun putLocalHost(localhost: String) {
        MMKVUtil.get().encode("localhost", localhost)
    }

    /**
     * Reads the value written by putLocalHost under the literal key "localhost".
     */
    fun getLocalHost(): String {
        return MMKVUtil.get().decodeString("localhost", "")
    }

    // 是否同意协议
    val isAgreeProtocol: Boolean
        get() = MMKVUtil.get().decodeBoolean("agree_entry", false)


    fun putSpid(spid: Int) {
        MMKVUtil.get().encode(PARENT_STORE_ID, spid)
    }

    /**
     * 保存SID，同时保存门店id
     * @param sid
     */
    fun putSid(sid: Int) {
        // Writes the id twice, as an int for getSID and as a string for getBusinessSid, so both
        // getters return the same store.
        MMKVUtil.get().encode(STOREID, sid)
        MMKVUtil.get().encode(BUSINESS_SID, sid.toString())
    }

    /**
     * 保存联盟SPID
     */
    fun putSpidLX(spid: Int) {
        MMKVUtil.get().encode(PARENT_STORE_ID_LX, spid)
    }

    /**
     * 保存联盟Sid，同时保存联盟门店id
     */
    fun putSidLX(sid: Int) {
        // Writes the same int under two keys, mirroring putSid for the alliance store.
        MMKVUtil.get().encode(STOREID_LX, sid)
        MMKVUtil.get().encode(BUSINESS_SID_LX, sid)
    }


    /**
     * 保存apk build 版本号
     */
    fun putAppCode(s: Int) {
        MMKVUtil.get().encode(APP_CODE, s)
    }

    /**
     * 获取apk build 版本号
     */
    val appCode: Int
        get() = MMKVUtil.get().decodeInt(APP_CODE, 0)

    /**
     * 保存apk versionName 版本号
     */
    fun putAppVerName(s: String) {
        // getLoginVersion builds its string from this name with dots removed plus appCode: name
        // 2.1.3 with code 45 gives "21345".
        MMKVUtil.get().encode(APP_V_NAME, s)
    }

    /**
     * 获取apk versionName 版本号
     */
    val appVerName: String
        get() = MMKVUtil.get().decodeString(APP_V_NAME)

    /**
     * 获取apk登录的版本号
     */
    fun getLoginVersion(): String = "${appVerName.replace(".", "")}$appCode"

    /**
     * 保存快速备注
     */
    fun putFastRemark(s: String) {
        MMKVUtil.get().encode(FAST_REMAKE, s)
    }

    /**
     * 获取快速备注
     */
    val fastRemark: String
        get() = MMKVUtil.get().decodeString(FAST_REMAKE, "")


    /**
     * Compares the stored role id with a fixed code, so it is false before login or after
     * clearLoginData blanks RoleID.
     */
    val isStoreManager: Boolean
        get() = getRoleID == "1001"
    /**
     * Login state depends on the token alone: a blank or whitespace-only token counts as logged
     * out.
     */
    val isLogin: Boolean
        get() = getToken.isNotBlank()

    fun putImageURL(imageurl: String?) {
        MMKVUtil.get().encode(HEAD_URL, imageurl)
    }

    // Kotlin callers read netMode as a property as well as getNetMode()
    val netMode: Int
        /**
         * The getter is renamed on the JVM because its default name would clash with the
         * getNetMode() function's signature, and it simply delegates to it.
         */
        @JvmName("netModeValue") get() = getNetMode()

    // 无网络返回0并记录，有网络时主机在线返回1，否则返回2
    fun getNetMode(): Int {
        // Only the offline result is written to "net_mode"; results 1 and 2 are returned without
        // being stored.
        if (!NetworkUtils2.isNetworkUseful()) {
            MMKVUtil.get().encode("net_mode", 0)
            return 0
        }
        // With network present, 1 means YCYApplication.pcAlive is true and 2 means it is false.
        return if (YCYApplication.pcAlive) {
            1
        } else {
            2
        }
    }

    // 保存设备唯一标识id
    fun putDeviceId(id: String?) {
        MMKVUtil.get().encode("DEVICEIDSTR", id)
    }

    // 保存是否是服务员登录
    fun putWaiterLogin(isWaiter: Boolean) {
        MMKVUtil.get().encode(IS_WAITER, isWaiter)
    }

    fun isWaiterLogin(): Boolean {
        return MMKVUtil.get().decodeBoolean(IS_WAITER, false)
    }

    val isWaiterLogin: Boolean
        /**
         * Renamed on the JVM to avoid clashing with the isWaiterLogin() function that it delegates
         * to.
         */
        @JvmName("isWaiterLoginValue") get() = isWaiterLogin()


    // ===== ↓↓↓ 扩展存取键值对方法
    fun put(key: String, value: Any?) {
        // Generic setter: the value's type decides how MMKVUtil encodes it, and the caller must
        // read it back with the matching typed getter.
        MMKVUtil.get().encode(key, value)
    }

    /**
     * The caller picks the fallback returned for a missing key, which is an empty string if
     * omitted.
     */
    fun getString(key: String, value: String = ""): String {
        return MMKVUtil.get().decodeString(key, value)
    }

    fun getName(): String {
        return MMKVUtil.get().decodeString(NAME, "")
    }

    /**
     * Same key as the getUserId property, but the fallback here is an empty string.
     */
    fun getUserId(): String {
        return MMKVUtil.get().decodeString(USERID, "")
    }



    // ====== ↓↓↓ 保存登录返回数据
    fun putPhone(mobile: String?) {
        MMKVUtil.get().encode(PHONE, mobile)
    }

    fun putPWD(pwd: String?) {
        MMKVUtil.get().encode(PWD, pwd)
    }

    fun putToken(pwd: String?) {
        MMKVUtil.get().encode(TOKEN, pwd)
    }

    fun putIsSavePwd(b: Boolean) {
        MMKVUtil.get().encode(IS_SAVE_PWD, b)
    }

    fun putAutoLogin(b: Boolean) {
        MMKVUtil.get().encode(IS_AUTO_LOGIN, b)
    }

    val isAutoLogin: Boolean
        get() = MMKVUtil.get().decodeBoolean(IS_AUTO_LOGIN, false)

    fun putLoginType(b: Int) {
        MMKVUtil.get().encode(LOGIN_TYPE, b)
    }

    fun putMachNo(machNo: String) {
        MMKVUtil.get().encode(MACHNO, machNo)
    }

    fun putCurrentDay(currentDay: String) {
        MMKVUtil.get().encode(CURRENT_DAY, currentDay)
    }

    /**
     * 保存门店模式
     */
    fun putStoremodel(storemodel: Int) {
        MMKVUtil.get().encode(STORE_MODEL, storemodel)
    }

    /**
     * Falls back to 3 when no store mode has been saved.
     */
    val storemodel: Int
        get() = MMKVUtil.get().decodeInt(STORE_MODEL, 3)

    fun putStoremodel3(storemodel: Int) {
        MMKVUtil.get().encode(STORE_MODEL_3, storemodel)
    }

    val currentStoremodel: Int
        /**
         * Falls back to STORE_MODEL_TYPE_2 when unset, and the JVM name avoids a clash with
         * getCurrentStoremodel() below.
         */
        @JvmName("currentStoremodelValue") get() = MMKVUtil.get().decodeInt(STORE_MODEL_3, STORE_MODEL_TYPE_2)

    fun getCurrentStoremodel(): Int = currentStoremodel

    /**
     * Writes the same key as putStoremodel3, so either call changes currentStoremodel.
     */
    fun putStoremodel4(storemodel: Int) {
        MMKVUtil.get().encode(STORE_MODEL_3, storemodel)
    }

    fun putYunPrintInfo(printInfo: String) {
        MMKVUtil.get().encode("save_select_yun_print_info", printInfo)
    }

    fun getYunPrintInfo(): String {
        // Logs the stored print info at error level on every read.
        val s = MMKVUtil.instance.decodeString("save_select_yun_print_info", "")
        XLog.e("云打印机信息 = $s")
        return s
    }


    /**
     * 保存流水号
     */
    fun putSerialNum(serialNum: Int) {
        MMKVUtil.get().encode(SERIAL_NUM, serialNum)
    }


    fun putAgreeProtocol(agree: Boolean) {
        MMKVUtil.get().encode("agree_entry", agree)
    }
    fun putCode(code: String?) {
        MMKVUtil.get().encode(CODE, code)
    }

    //sp:输入的门店账号code
    fun putBusiness(num: String?) {
        MMKVUtil.get().encode(BUSINESS_NUMBER, num)
    }

    fun putBusinessSID(id: String?) {
        MMKVUtil.get().encode(BUSINESS_SID, id)
    }

    // 保存登录信息
    fun saveLoginData(data: LoginBean.DataBean.UserBean?) {
        // A null user leaves all stored values unchanged.
        data?.let {
            MMKVUtil.get().encode(CODE, data.code)
            MMKVUtil.get().encode(RoleID, data.roleid)
            MMKVUtil.get().encode(PARENT_STORE_ID, data.spid)
            // sid is written both as a nullable string here and as an int under STOREID, matching
            // what putSid does.
            MMKVUtil.get().encode(BUSINESS_SID, data.sid?.toString())
            MMKVUtil.get().encode(USERID, data.userid)

            MMKVUtil.get().encode(LOGIN_COUNT, data.logincount)
            MMKVUtil.get().encode(STOREID, data.sid)
            MMKVUtil.get().encode(HEAD_URL, data.imgurl)
            MMKVUtil.get().encode(CLIENT, data.client)
            MMKVUtil.get().encode(ID, data.id)

            MMKVUtil.get().encode(WX_OPENID, data.wxopenid)
            MMKVUtil.get().encode(MOBILE, data.mobile)

            MMKVUtil.get().encode("oper_id", data.operid)
            MMKVUtil.get().encode("oper_name", data.opername)
            MMKVUtil.get().encode(NAME, data.name)
            MMKVUtil.get().encode(EMALL, data.emall)

            MMKVUtil.get().encode(RoleName, data.rolename)
            MMKVUtil.get().encode(RoleID, data.roleid)
        }
    }

    // 清除登录信息
    fun clearLoginData() {
        // Only the keys listed here are blanked, so the auto-login and save-password flags, store
        // modes, store codes, role discounts and the permission map survive logout.
        MMKVUtil.get().encode(CODE, "")
        MMKVUtil.get().encode(RoleID, "")
        MMKVUtil.get().encode(PARENT_STORE_ID, "")
        MMKVUtil.get().encode(USERID, "")
        MMKVUtil.get().encode(LOGIN_COUNT, "")

        MMKVUtil.get().encode(STOREID, "")
        MMKVUtil.get().encode(HEAD_URL, "")
        MMKVUtil.get().encode(CLIENT, "")
        MMKVUtil.get().encode(ID, "")
        MMKVUtil.get().encode(WX_OPENID, "")
        MMKVUtil.get().encode(MOBILE, "")
        MMKVUtil.get().encode("oper_id", "")
        MMKVUtil.get().encode("oper_name", "")
        MMKVUtil.get().encode(NAME, "")
        MMKVUtil.get().encode(EMALL, "")
        MMKVUtil.get().encode(BUSINESS_NAME, "")
        MMKVUtil.get().encode(BUSINESS_SID, "")
        MMKVUtil.get().encode(PHONE, "")
        MMKVUtil.get().encode(PWD, "")
        MMKVUtil.get().encode(DeviceNo, "")
        MMKVUtil.get().encode(TOKEN, "")
    }

    // 保存登录 - 企业信息
    fun savePstoreData(bean: LoginBean.DataBean.PstoreBean) {
        // Stores the enterprise profile under the same business keys that saveStoreData also
        // writes, so whichever runs last decides the shown name and image.
        MMKVUtil.get().encode(BUSINESS_NAME, bean.name)
        MMKVUtil.get().encode(BUSINESS_IMGURL, bean.imgurl)
        MMKVUtil.get().encode(PSTORE_LINKMAN, bean.linkman)
        MMKVUtil.get().encode(PSTORE_LINKMOBILE, bean.linkmobile)

        putStoremodel(bean.miniverflag)

        // 精简版
        putStoremodel(bean.miniverflag)
        // Only miniverflag 1 or 2 updates STORE_MODEL_3, so for 3, for example, currentStoremodel
        // keeps its earlier value or defaults to 2.
        if (bean.miniverflag == STORE_MODEL_TYPE_1) {
            putStoremodel3(STORE_MODEL_TYPE_1)
        } else if (bean.miniverflag == STORE_MODEL_TYPE_2) {
            putStoremodel3(STORE_MODEL_TYPE_2)
        }
        // Reads back through currentStoremodel, so the log shows the mode after the branch above.
        XLog.e("当前门店模式 = ${currentStoremodel}")
    }

    // 保存登录 - 门店信息
    fun saveStoreData(bean: LoginBean.DataBean.StoreBean) {
        // 乐刷
        MMKVUtil.get().encode("paytype", bean.paytype.toString())
        // Payment and terminal fields are stored under literal keys rather than constants in this
        // object, so readers elsewhere must use the same spellings.
        MMKVUtil.get().encode("vendorcode", bean.vendorcode)
        MMKVUtil.get().encode("TERMINALKEY", bean.terminalkey)
        MMKVUtil.get().encode("TERMINALSN", bean.terminalsn)

        // 米乐云
        MMKVUtil.get().encode("mi_le_yun_account", bean.invitecode)
        MMKVUtil.get().encode("LESHUAACCOUNT", bean.acctype)



        MMKVUtil.get().encode(STORECODE, bean.code)
        // The account is stored under BUSINESS_NUMBER and read back by getBusinessNumber.
        putBusiness(bean.account)
        MMKVUtil.get().encode(BUSINESS_NAME, bean.name)
        MMKVUtil.get().encode(BUSINESS_IMGURL, bean.imgurl)
        MMKVUtil.get().encode(PSTORE_LINKMAN, bean.linkman)
        MMKVUtil.get().encode(PSTORE_LINKMOBILE, bean.linkmobile)

        putStoremodel(bean.miniverflag)

        // 精简版
        putStoremodel(bean.miniverflag)
        // Same rule as savePstoreData: miniverflag values other than 1 and 2 leave STORE_MODEL_3
        // untouched.
        if (bean.miniverflag == STORE_MODEL_TYPE_1) {
            putStoremodel3(STORE_MODEL_TYPE_1)
        } else if (bean.miniverflag == STORE_MODEL_TYPE_2) {
            putStoremodel3(STORE_MODEL_TYPE_2)
        }
    }

    // 保存登录 - 保存参数信息
    fun saveParamsData(params: List<LoginBean.DataBean.ParamsBean>) {
        // Each parameter's code becomes the storage key itself, so a repeated code keeps the last
        // value, and an empty list writes nothing.
        if (params.isNotEmpty()) {
            for (bean in params) {
                MMKVUtil.get().encode(bean.code, bean.value)
            }
        }
    }

    fun saveUserData(it: LoginBean.DataBean.UserBean) {
        // Delegates to saveLoginData, so a user saved here follows the same key layout.
        saveLoginData(it)
    }

    // 设置rabbit信息
    fun setRabbitAddress(it: String?) {
        MMKVUtil.get().encode(RABBIT_ADDRESS, it)
    }

    fun getRabbitAddress(): String {
        // When no address has been set, a fixed host name written into this method is returned.
        return MMKVUtil.get().decodeString(RABBIT_ADDRESS, "mq01.server.example")
    }

    // 设置rabbit信息
    fun setRabbitPort(it: Int?) {
        MMKVUtil.get().encode(RABBIT_PORT, it)
    }

    fun getRabbitPort(): Int {
        // Falls back to 5672, the standard AMQP port, when no port has been saved.
        return MMKVUtil.get().decodeInt(RABBIT_PORT, 5672)
    }

    // 上传日志的FTP地址和端口（没设置时用代码里写的）
    fun getFtpAddress(address: String): String {
        // The caller passes its own built-in address, which is returned until "ftp_address" has
        // been stored.
        return MMKVUtil.get().decodeString("ftp_address", address)
    }

    /**
     * Works like getFtpAddress: the caller's port string is returned until "ftp_port" has been
     * stored.
     */
    fun getFtpPort(port: String): String {
        return MMKVUtil.get().decodeString("ftp_port", port)
    }

    /**
     * Overloaded pair: the no-argument form reads "BILLNOMAX", falling back to an empty string,
     * and the one-argument form below overwrites it.
     */
    fun billNoMax(): String {
        return MMKVUtil.get().decodeString("BILLNOMAX", "")
    }

    fun billNoMax(billno: String) {
        MMKVUtil.get().encode("BILLNOMAX", billno)
    }


    // 保存角色优惠额度，并开启角色菜单中已知的权限
    fun saveRoleInfo(it: RoleBean?) {
        // A null role changes neither storage nor permissions.
        it?.let { role ->
            MMKVUtil.get().encode(MONTH_DISCOUNT_AMT, role.monthdiscountamt)
            MMKVUtil.get().encode(PRODIS_COUNT, role.prodiscount)
            MMKVUtil.get().encode(ORDER_DISCOUNT, role.orderdiscount)
            MMKVUtil.get().encode(PRO_GIVE_AMT, role.progiveamt)
            role.menuList?.let { list ->
                list.forEach {
                    val code = it.name
                    // Only menu names that are already keys in the permission map take effect;
                    // unknown names are ignored, and keys not named in the menu keep their earlier
                    // value.
                    val containsKey = PermissionUtil.permission.containsKey(code)
                    if (containsKey) {
                        // containsKey is true here, so each matched permission is set to true.
                        PermissionUtil.permission[code] = containsKey
                    }
                }
            }
            // Logs every permission entry, including ones this role did not change.
            for (key in PermissionUtil.permission.keys) {
                XLog.e("Key = $key, Value = ${PermissionUtil.permission[key]}")
            }
        }
    }


    fun getMonthDiscountAmt(): Double {
        // Reads the value saveRoleInfo stored under MONTH_DISCOUNT_AMT, using MMKVUtil's
        // decodeDouble with no explicit fallback.
        return MMKVUtil.get().decodeDouble(MONTH_DISCOUNT_AMT)
    }

    fun getProdisCount(): Int {
        // Reads the single-product discount stored by saveRoleInfo, with no explicit fallback
        // given to decodeInt.
        return MMKVUtil.get().decodeInt(PRODIS_COUNT)
    }

    fun getOrderDiscount(): Int {
        // Reads the whole-order discount stored by saveRoleInfo, again with no explicit fallback
        // given.
        return MMKVUtil.get().decodeInt(ORDER_DISCOUNT)
    }

    fun getProGiveAmt(): Double {
        return MMKVUtil.get().decodeDouble(PRO_GIVE_AMT)
    }

    val proGiveAmt: Double
        /**
         * Renamed on the JVM to avoid clashing with getProGiveAmt(), which it delegates to.
         */
        @JvmName("proGiveAmtValue") get() = getProGiveAmt()
}
