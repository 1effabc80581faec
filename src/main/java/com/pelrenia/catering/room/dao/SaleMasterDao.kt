/*
 * Read-only Room access to sale_master, the bill header records.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelrenia.catering.room.entity.SaleMaster

/**
 * getAllList returns one arbitrary row, or null when the table is empty.
 */
@Dao
interface SaleMasterDao {
  /**
   * 查询账单流水
   */
  @Query("SELECT * FROM sale_master LIMIT 1")
  fun getAllList(): SaleMaster?

  @Query("SELECT * FROM sale_master WHERE id = :id")
  fun getBeanByID(id: Int): SaleMaster?
}
