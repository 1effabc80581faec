package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelrenia.catering.room.entity.ProductCombSet

/**
 * Set meal groups and their products. queryAllGroup returns one row for each group of the combo,
 * which carries the group's fields.
 */
@Dao
interface CombSetDao {
  /**
   * 查询套餐的分组
   */
  @Query("SELECT * FROM product_comb_set WHERE combproductid = :productid GROUP BY groupid")
  fun queryAllGroup(productid: String): List<ProductCombSet>

  /**
   * 查询分组下的商品
   */
  @Query("SELECT * FROM product_comb_set WHERE groupid = :groupid")
  fun queryAllInfo(groupid: String): List<ProductCombSet>

  /**
   * 批量添加套餐明细
   */
  @Insert
  fun addBatch(list: List<ProductCombSet>)

  /**
   * 全部删除套餐明细
   */
  @Query("DELETE FROM product_comb_set")
  fun deleteAll()
}
