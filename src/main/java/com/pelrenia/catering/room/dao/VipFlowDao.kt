/*
 * Room access to vip_flow, the member transaction records, which are added and cleared in bulk.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelrenia.catering.room.entity.VipFlow

/**
 * getAllList returns one arbitrary row, or null when the table is empty.
 */
@Dao
interface VipFlowDao {
  /**
   * 查询会员流水
   */
  @Query("SELECT * FROM vip_flow LIMIT 1")
  fun getAllList(): VipFlow?

  @Query("SELECT * FROM vip_flow WHERE id = :id")
  fun getBeanByID(id: Int): VipFlow?

  /**
   * 添加会员流水
   */
  @Insert
  fun add(vararg vipFlow: VipFlow)

  /**
   * 全部删除会员流水
   */
  @Query("DELETE FROM vip_flow")
  fun deleteAll()
}
