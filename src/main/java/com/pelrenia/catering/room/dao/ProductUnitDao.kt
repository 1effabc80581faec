/*
 * Room access to product_unit, the units that products are sold in.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.ProductUnit

/**
 * No query filters by spid or sid, so queryAll returns the units of every store held locally.
 * queryById returns null for an unknown id, and inserts abort on a duplicate primary key.
 */
@Dao
interface ProductUnitDao {
  /**
   * 查询所有产品单位
   */
  @Query("SELECT * FROM product_unit")
  fun queryAll(): List<ProductUnit>

  /**
   * 通过id 查询产品单位
   */
  @Query("SELECT * FROM product_unit WHERE id = :id")
  fun queryById(id: Int): ProductUnit?

  /**
   * 添加产品单位
   */
  @Insert
  fun add(vararg productUnit: ProductUnit)

  /**
   * 更新产品单位
   */
  @Update
  fun update(vararg productUnit: ProductUnit)

  /**
   * 更新产品单位
   */
  @Update
  fun updateAll(list: List<ProductUnit>)

  /**
   * 删除产品单位
   */
  @Delete
  fun deleteSingle(vararg productUnit: ProductUnit)

  /**
   * 删除所有产品单位
   */
  @Query("DELETE FROM product_unit")
  fun deleteAll()
}
