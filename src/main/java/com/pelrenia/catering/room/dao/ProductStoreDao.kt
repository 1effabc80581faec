/*
 * Room access to product_store, the sold-out records, which are read and written with no store
 * filter.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.ProductStore

/**
 * Inserts abort on a duplicate primary key, while updates and deletes touch only rows whose key
 * matches.
 */
@Dao
interface ProductStoreDao {
  /**
   * 查询沽清信息
   */
  @Query("SELECT * FROM product_store")
  fun queryAll(): List<ProductStore>

  /**
   * Returns null when no row has this id.
   */
  @Query("SELECT * FROM product_store WHERE id = :id")
  fun queryById(id: Int): ProductStore?

  /**
   * 添加沽清信息
   */
  @Insert
  fun add(vararg productStore: ProductStore)

  /**
   * 批量添加沽清信息
   */
  @Insert
  fun addBatch(list: List<ProductStore>)

  /**
   * 更新沽清
   */
  @Update
  fun update(vararg productStore: ProductStore)

  /**
   * 更新沽清
   */
  @Update
  fun updateAll(list: List<ProductStore>)

  /**
   * 删除沽清
   */
  @Delete
  fun deleteSingle(vararg productStore: ProductStore)

  /**
   * 全部删除
   */
  @Query("DELETE FROM product_store")
  fun deleteAll()
}
