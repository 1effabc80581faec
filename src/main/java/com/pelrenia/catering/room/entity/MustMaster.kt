package com.pelrenia.catering.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 必点菜规则. MustMasterDao_Impl builds it through this constructor, so the parameter order is the
 * order of its SQL: the Int columns first, then the text ones.
 */
@Entity(tableName = "t_must_master")
data class MustMaster(
    @PrimaryKey val id: Int,
    val spid: Int,
    val sid: Int,
    val stopflag: Int,
    val posflag1: Int,
    val posflag: Int,
    val scanflag2: Int,
    val scanflag1: Int,
    val scanflag: Int,
    val takeoutflag: Int,
    val outcheckflag: Int,
    val mustrule: Int,
    val musttype: Int,
    val appflag: Int,
    val appflag1: Int,
    val padflag: Int,
    val padflag1: Int,
    val dateflag: Int,
    val checkflag: Int,
    val status: Int,
    val startdate: String?,
    val billid: String?,
    val createid: String?,
    val createname: String?,
    val tableareas: String?,
    val createtime: String?,
    val enddate: String?,
    val updateid: String?,
    val name: String?,
    val productnames: String?,
    val updatetime: String?,
    val updatename: String?,
    val billno: String?,
    val areaid: String?,
)
