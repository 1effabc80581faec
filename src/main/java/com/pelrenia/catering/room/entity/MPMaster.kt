package com.pelrenia.catering.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 促销活动主表. MPMasterDao_Impl builds it through this constructor, so the parameter order is the
 * column order of its SQL.
 */
@Entity(tableName = "t_mp_pt_master")
data class MPMaster(
    @PrimaryKey val id: Int,
    val spid: Int,
    val sid: Int,
    val status: Int,
    val dateflag: Int,
    val billid: String?,
    val billno: String?,
    val name: String?,
    val createtime: String?,
    val updatetime: String?,
    val operid: String?,
    val opername: String?,
    val startdate: String?,
    val enddate: String?,
    val billtype: Int,
    val effectday: String?,
    val posflag: Int,
    val scanflag: Int,
    val takeoutflag: Int,
    val applytype: Int,
    val stopflag: Int,
    val appflag: Int,
    val number: Int,
    val billnum: Int,
    val payment: Double,
    val discountamt: Double,
    val createid: String?,
    val createname: String?,
    val updateid: String?,
    val startdateLong: Long,
    val enddateLong: Long,
    val updatename: String?,
)
