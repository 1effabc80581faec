/*
 * Room data access for the pay_way table of payment methods, and no query filters by store.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.PayWayInfo

/**
 * queryByPayid returns null when no row has that payid, and one of the matches when several do.
 * Updates and deletes match rows by primary key, and inserts abort on a duplicate key.
 */
@Dao
interface PayWayDao {
  /**
   * 查询支付方式
   */
  @Query("SELECT * FROM pay_way")
  fun queryAllPayWay(): List<PayWayInfo>

  /**
   * 根据payid 查询支付方式
   */
  @Query("SELECT * FROM pay_way WHERE payid = :payId")
  fun queryByPayid(payId: String): PayWayInfo?

  /**
   * 添加支付方式
   */
  @Insert
  fun addPayWay(vararg payWayInfo: PayWayInfo)

  /**
   * 批量添加支付方式
   */
  @Insert
  fun addBatchPayWay(list: List<PayWayInfo>)

  /**
   * 更新支付方式
   */
  @Update
  fun updatePayWay(vararg payWayInfo: PayWayInfo)

  /**
   * 更新支付方式
   */
  @Update
  fun updateAll(list: List<PayWayInfo>)

  /**
   * 删除支付方式
   */
  @Delete
  fun deleteSingle(vararg payWayInfo: PayWayInfo)

  /**
   * 全部删除支付方式
   */
  @Query("DELETE FROM pay_way")
  fun deleteAll()
}
