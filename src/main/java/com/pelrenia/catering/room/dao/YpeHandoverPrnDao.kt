/*
 * Room access to the type_handover_prn table of shift handover data, which is loaded in batches
 * and cleared as a whole.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelrenia.catering.room.entity.YpeHandoverPrn

/**
 * getAllList returns one arbitrary row, or null when the table is empty. addBatch aborts on a
 * duplicate primary key.
 */
@Dao
interface YpeHandoverPrnDao {
  /**
   * 查询交班信息
   */
  @Query("SELECT * FROM type_handover_prn LIMIT 1")
  fun getAllList(): YpeHandoverPrn?

  @Query("SELECT * FROM type_handover_prn WHERE id = :id")
  fun getBeanByID(id: Int): YpeHandoverPrn?

  /**
   * 批量添加交班信息
   */
  @Insert
  fun addBatch(list: List<YpeHandoverPrn>)

  /**
   * 全部删除交班信息
   */
  @Query("DELETE FROM type_handover_prn")
  fun deleteAll()
}
