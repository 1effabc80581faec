/*
 * Resolves the base address for network calls: getUrl maps a numeric host code to one of the fixed
 * addresses, and any code it does not list falls back to the address kept through SpUtils under
 * SET_URL, which setNewUrl overwrites. The same store also supplies the pay type and the account
 * check, while getWaitUrl turns the backup line into a list.
 */
package com.pelrenia.catering.http

import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.StringUtils

/**
 * Class Introduction 网络配置
 */
object NetHelpUtils {

    /**
     * Host codes that getUrl matches on; the values are not in declaration order, so match them by
     * name rather than position.
     */
    const val LI_YU_ZHI = 1
    const val ZHU_YUAN_JIE = 2
    const val HU_JUN = 5
    const val YANG_XIAO = 3
    const val TAN_ZHI_AN = 4
	const val DEV = 6



    /**
     * 要求公网网址
     */
    private const val FORMAL = "https://api.catering.example/"

    private const val LINE2 = " http://192.168.8.62:9096/"
    private const val LINE3 = "http://192.168.8.45:9096/"
    private const val LINE4 = "http://192.168.8.46:9096/"
    private const val LINE5 = "http://192.168.8.52:9096/"
    /** 备用平台线上*/
    const val spareLine = "http://backup.catering.example/CyAppSvr/"
    /** 测试*/
    private const val TEST = "http://staging.catering.example/"
    const val lINE = "http://192.168.8.43:9096/"
    const val imgAddress = "http://images.catering.example/"

    const val DEV_URL = "http://develop.catering.example"

	/** 正式服务器 */
	const val FORMAL_CODE: Int = 100


    fun getCurrentUrl(): String {
        val url = SpUtils.getString("SET_URL", FORMAL)
        return url
    }

    /**主备切换*/
    fun getCurrentUrl2(): String {
        return SpUtils.getLocalHost()
    }

    fun getPayType(): String {
        return SpUtils.getString("paytype", "0")
    }

    fun setNewUrl(url: String) {
        // An empty string is ignored, so this path never stores a blank address; a whitespace-only
        // value is still written.
        if (url.isEmpty()) return
        SpUtils.put("SET_URL", url)
    }

    fun getWaitUrl(): List<String>? {
        return if (StringUtils.isNotBlank(spareLine)) {
            // Splits on commas, so the current single address comes back as a one-element list.
            listOf(*spareLine.split(",").toTypedArray())
        } else {
            null
        }
    }

    fun isMiLeYunServer(): Boolean {
        return "10105" == SpUtils.getString("mi_le_yun_account", "")
    }

	/**切换服务器url*/
	fun getUrl(hostType: Int = 0): String {
		// Example: 100 gives FORMAL, 6 gives DEV_URL, and the default 0 reaches else and returns
		// the stored address.
		val url: String = when (hostType) {
			FORMAL_CODE -> FORMAL
			LI_YU_ZHI -> lINE
			ZHU_YUAN_JIE -> LINE2
			YANG_XIAO -> LINE3
			TAN_ZHI_AN -> LINE4
			HU_JUN -> LINE5
			DEV -> DEV_URL // 开发服
			// 本地
			else -> getCurrentUrl()
		}
		return url
	}


    /** 获取图片地址 */
    val getImgAddress: String?
        get() = imgAddress


}
