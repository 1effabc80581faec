/*
 * Room access to product_spec, the specifications attached to products, which it reads at three
 * scopes.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.ProductSpec
import com.pelrenia.catering.util.SpUtils

/**
 * queryAll spans every store, and querySpecInfo narrows by spid, sid and productid.
 * querySpecInfoSpid drops sid, so it returns a product's specs across all stores under one spid.
 * The spid and sid defaults come from SpUtils at each call, and both suspend functions return an
 * empty list when nothing matches.
 */
@Dao
interface ProductSpecDao {
  /**
   * 查询曾经应用所有产品规格
   */
  @Query("SELECT * FROM product_spec")
  fun queryAll(): List<ProductSpec>

  /**
   * 按spid、sid查询指定产品的规格
   */
  @Query("SELECT * FROM product_spec WHERE  spid = :spid AND sid = :sid AND productid = :productid")
  suspend fun querySpecInfo(spid: Int = SpUtils.getSPID, sid: Int = SpUtils.getSID, productid: String): MutableList<ProductSpec>

  /**
   * 按spid查询指定产品的规格
   */
  @Query("SELECT * FROM product_spec WHERE spid = :spid AND productid = :productid")
  suspend fun querySpecInfoSpid(spid: Int = SpUtils.getSPID, productid: String): MutableList<ProductSpec>

  /**
   * 通过id 查询产品规格
   */
  @Query("SELECT * FROM product_spec WHERE id = :id")
  fun queryById(id: Int): ProductSpec?

  /**
   * 添加产品规格
   */
  @Insert
  fun add(vararg productSpec: ProductSpec)

  /**
   * 批量添加产品规格
   */
  @Insert
  fun addBatch(list: List<ProductSpec>)

  /**
   * 更新产品规格
   */
  @Update
  fun update(vararg productSpec: ProductSpec)

  /**
   * 删除产品规格
   */
  @Delete
  fun deleteSingle(vararg productSpec: ProductSpec)

  /**
   * 删除所有产品规格
   */
  @Query("DELETE FROM product_spec")
  fun deleteAll()
}
