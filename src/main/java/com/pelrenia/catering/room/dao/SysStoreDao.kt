/*
 * Room access to sys_store, which also feeds login data by mapping store rows onto LoginBean
 * types.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.SysStore
import com.pelrenia.catering.ui.login.bean.LoginBean
import com.pelrenia.catering.util.SpUtils

/**
 * selectSpidStore and selectSidStore map a sys_store row onto PstoreBean or StoreBean by column
 * name. The first narrows by spid only and the second by spid and sid, with defaults read from
 * SpUtils at call time. Their return types are not nullable. queryByName matches storename exactly
 * and returns null when no row matches.
 */
@Dao
interface SysStoreDao {
  /**
   * 查询门店
   */
  @Query("SELECT * FROM sys_store")
  fun queryAll(): List<SysStore>

  /**
   * 根据name 查询门店
   */
  @Query("SELECT * FROM sys_store WHERE storename = :name")
  fun queryByName(name: String): SysStore?

  /**
   * 添加门店
   */
  @Insert
  fun add(vararg sysStore: SysStore)

  /**
   * 批量添加门店
   */
  @Insert
  fun addBatch(list: List<SysStore>)

  /**
   * 更新门店
   */
  @Update
  fun update(vararg sysStore: SysStore)

  /**
   * 更新门店
   */
  @Update
  fun updateAll(list: List<SysStore>)

  /**
   * 删除门店
   */
  @Delete
  fun deleteSingle(vararg sysStore: SysStore)

  /**
   * 全部删除门店
   */
  @Query("DELETE FROM sys_store")
  fun deleteAll()

  /**
   * 查询连锁信息
   */
  @Query("SELECT * FROM sys_store WHERE spid = :spid LIMIT 1")
  fun selectSpidStore(spid: Int = SpUtils.getSPID): LoginBean.DataBean.PstoreBean

  /**
   * 查询门店信息
   */
  @Query("SELECT * FROM sys_store WHERE sid = :sid AND spid = :spid LIMIT 1")
  fun selectSidStore(spid: Int = SpUtils.getSPID, sid: Int = SpUtils.getSID): LoginBean.DataBean.StoreBean
}
