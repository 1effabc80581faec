/*
 * One entry of AreaBean.areatablestatuslist, pairing a tablestatus code with a tablestatustotal
 * count for area areaid.
 */
package com.pelrenia.catering.ui.table.bean

import com.pelrenia.catering.bean.BaseBean

class AreaStatusBean : BaseBean<AreaBean>() {

    var areaid: String? = null
    var sid: Int = 0
    var spid: Int = 0
    var tablestatus: Int = 0
    var tablestatustotal: Int = 0

    @Override
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
