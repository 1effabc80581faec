/*
 * Holds one dining area parsed from JSON, with its per-status table counts in areatablestatuslist.
 */
package com.pelrenia.catering.ui.table.bean

import com.pelrenia.catering.bean.BaseBean
import com.google.gson.annotations.SerializedName

class AreaBean : BaseBean<AreaBean>() {

    @SerializedName("PAGE_ROW_NUMBER")
    var pAGE_ROW_NUMBER: Int = 0
    var id: Int = 0
    var areaid: String? = null
    var sid: Int = 0
    var spid: Int = 0
    var isort: Int = 0
    var name: String? = null
    var stopflag: Int = 0
    var createid: String? = null
    var createname: String? = null
    var createtime: String? = null
    var updatetime: String? = null
    var tabletotal: Int = 0
    var operid: String? = null
    var opername: String? = null
    var areatablestatuslist: List<AreaStatusBean> = ArrayList()

    /**
     * AreaRecycleView reads and writes this flag to track the chosen area, and changeData copies
     * it onto a reloaded list by matching areaid.
     */
    var isSelect: Boolean = false

    var status = 0

    @Override
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
