/*
 * Read-only Room access to sale_payway, the payment records of bills.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelrenia.catering.room.entity.SalePayway

/**
 * getAllList returns one arbitrary row, or null when the table is empty.
 */
@Dao
interface SalePaywayDao {
  /**
   * 查询支付流水
   */
  @Query("SELECT * FROM sale_payway LIMIT 1")
  fun getAllList(): SalePayway?

  @Query("SELECT * FROM sale_payway WHERE id = :id")
  fun getBeanByID(id: Int): SalePayway?
}
