/*
 * Read-only Room access to sale_jkd_detail, the line records of payment handovers.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelrenia.catering.room.entity.SaleJkdDetail

/**
 * getAllList returns one arbitrary row, or null when the table is empty.
 */
@Dao
interface SaleJkdDetailDao {
  /**
   * 查询交款单流水记录
   */
  @Query("SELECT * FROM sale_jkd_detail LIMIT 1")
  fun getAllList(): SaleJkdDetail?

  @Query("SELECT * FROM sale_jkd_detail WHERE id = :id")
  fun getBeanByID(id: Int): SaleJkdDetail?
}
