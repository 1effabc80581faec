/*
 * Read-only Room access to sale_cook, the recorded cooking options of sales.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelrenia.catering.room.entity.SaleCook

/**
 * getAllList returns one arbitrary row, or null when the table is empty.
 */
@Dao
interface SaleCookDao {
  /**
   * 查询做法流水
   */
  @Query("SELECT * FROM sale_cook LIMIT 1")
  fun getAllList(): SaleCook?

  @Query("SELECT * FROM sale_cook WHERE id = :id")
  fun getBeanByID(id: Int): SaleCook?
}
