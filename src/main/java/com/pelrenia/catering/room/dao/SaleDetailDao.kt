/*
 * Read-only Room access to sale_detail, the line records of bills.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelrenia.catering.room.entity.SaleDetail

/**
 * getAllList returns one arbitrary row, or null when the table is empty.
 */
@Dao
interface SaleDetailDao {
  /**
   * 查询账单流水详情
   */
  @Query("SELECT * FROM sale_detail LIMIT 1")
  fun getAllList(): SaleDetail?

  @Query("SELECT * FROM sale_detail WHERE id = :id")
  fun getBeanByID(id: Int): SaleDetail?
}
