/*
 * Room access to payway_store, the payment method data of a store, which is stored and cleared as
 * a whole.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelrenia.catering.room.entity.PaywayStore

/**
 * getAllList has no ORDER BY, so any single row may come back, or null when the table is empty.
 */
@Dao
interface PaywayStoreDao {
  /**
   * 查询门店支付方式信息
   */
  @Query("SELECT * FROM payway_store LIMIT 1")
  fun getAllList(): PaywayStore?

  @Query("SELECT * FROM payway_store WHERE id = :id")
  fun getBeanByID(id: Int): PaywayStore?

  /**
   * 批量添加门店支付方式
   */
  @Insert
  fun addBatch(list: List<PaywayStore>)

  /**
   * 全部删除门店支付方式
   */
  @Query("DELETE FROM payway_store")
  fun deleteAll()
}
