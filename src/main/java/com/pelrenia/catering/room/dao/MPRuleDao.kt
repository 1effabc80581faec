package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelrenia.catering.room.entity.MPRule

/**
 * Promotion rules. selectQty and selectAmt give the highest tier the order reaches, and null when
 * it reaches none.
 */
@Dao
interface MPRuleDao {
  /**
   * 查询所有促销规则
   */
  @Query("SELECT * FROM t_mp_pt_rule")
  fun queryAll(): List<MPRule>

  /**
   * 按数量查询满足的规则
   */
  @Query("SELECT * FROM t_mp_pt_rule WHERE spid = :spid AND billid = :billid AND qty <= :sumqty ORDER BY qty DESC LIMIT 1")
  fun selectQty(spid: Int, billid: String, sumqty: Double): MPRule?

  /**
   * 按金额查询满足的规则
   */
  @Query("SELECT * FROM t_mp_pt_rule WHERE spid = :spid AND billid = :billid AND amt <= :sumamt ORDER BY amt DESC LIMIT 1")
  fun selectAmt(spid: Int, billid: String, sumamt: Double): MPRule?

  /**
   * 查询促销活动的规则
   */
  @Query("SELECT * FROM t_mp_pt_rule WHERE spid = :spid AND billid = :billid LIMIT 1")
  fun select(spid: Int, billid: String): MPRule?

  /**
   * 批量添加活动规则
   */
  @Insert
  fun addBatch(list: List<MPRule>)

  /**
   * 全部删除活动规则
   */
  @Query("DELETE FROM t_mp_pt_rule")
  fun deleteAll()
}
