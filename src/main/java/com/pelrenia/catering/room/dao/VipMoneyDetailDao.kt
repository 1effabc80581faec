/*
 * Room access to vip_money_detail, the member balance detail rows, which are loaded in batches and
 * cleared as a whole.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelrenia.catering.room.entity.VipMoneyDetail

/**
 * getAllList returns one arbitrary row, or null when the table is empty. addBatch aborts on a
 * duplicate primary key.
 */
@Dao
interface VipMoneyDetailDao {
  /**
   * 查询会员充值详情
   */
  @Query("SELECT * FROM vip_money_detail LIMIT 1")
  fun getAllList(): VipMoneyDetail?

  @Query("SELECT * FROM vip_money_detail WHERE id = :id")
  fun getBeanByID(id: Int): VipMoneyDetail?

  /**
   * 批量添加会员余额明细
   */
  @Insert
  fun addBatch(list: List<VipMoneyDetail>)

  /**
   * 全部删除会员余额明细
   */
  @Query("DELETE FROM vip_money_detail")
  fun deleteAll()
}
