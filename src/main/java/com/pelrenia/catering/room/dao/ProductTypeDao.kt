/*
 * Room access to product_type, a two-level category tree kept within one spid.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.ProductType
import com.pelrenia.catering.util.SpUtils

/**
 * A category is first level when parenttypeid is the empty string and second level otherwise. A
 * row whose parenttypeid is NULL matches neither query, because comparisons with NULL are never
 * true. queryAllLevel2ByTypeid lists the children of typeid, but left at its empty default it
 * returns the first-level categories instead. deleteAll clears every spid, while the reads filter
 * by spid.
 */
@Dao
interface ProductTypeDao {
  /**
   * 查询所有分类
   */
  @Query("SELECT * FROM product_type WHERE spid = :spid")
  suspend fun queryAllType(spid: Int = SpUtils.getSPID): MutableList<ProductType>

  /**
   * 查询所有 1 级分类
   */
  @Query("SELECT * FROM product_type WHERE parenttypeid = '' AND spid = :spid")
  suspend fun queryAllLevel1(spid: Int = SpUtils.getSPID): MutableList<ProductType>

  /**
   * 查询所有 2 级分类
   */
  @Query("SELECT * FROM product_type WHERE parenttypeid <> '' AND spid = :spid")
  fun queryAllLevel2(spid: Int = SpUtils.getSPID): MutableList<ProductType>

  /**
   * 查询指定 1 级分类下的 2 级分类
   */
  @Query("SELECT * FROM product_type WHERE parenttypeid = :typeid AND spid = :spid ")
  suspend fun queryAllLevel2ByTypeid(spid: Int = SpUtils.getSPID, typeid: String = ""): MutableList<ProductType>

  /**
   * 通过id 查询分类
   */
  @Query("SELECT * FROM product_type WHERE id = :id AND spid = :spid")
  suspend fun queryById(spid: Int = SpUtils.getSPID, id: Int): ProductType?

  /**
   * 添加分类
   */
  @Insert
  fun addType(vararg productType: ProductType)

  /**
   * 批量添加分类
   */
  @Insert
  fun addBatchType(list: List<ProductType>)

  /**
   * 更新分类
   */
  @Update
  fun updateType(vararg productType: ProductType)

  /**
   * 删除分类
   */
  @Delete
  fun deleteSingle(vararg productType: ProductType)

  /**
   * 删除所有分类
   */
  @Query("DELETE FROM product_type")
  fun deleteAll()
}
