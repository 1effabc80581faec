package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelrenia.catering.room.entity.MustProduct

/**
 * The products of the must-order rules.
 */
@Dao
interface MustProductDao {
  /**
   * 查询必点菜规则下的商品
   */
  @Query("SELECT * FROM t_must_product WHERE billid = :billid")
  fun queryByBillid(billid: String?): List<MustProduct>

  /**
   * 批量添加必点商品
   */
  @Insert
  fun addBatch(list: List<MustProduct>)

  /**
   * 全部删除必点商品
   */
  @Query("DELETE FROM t_must_product")
  fun deleteAll()
}
