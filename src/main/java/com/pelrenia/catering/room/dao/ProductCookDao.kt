/*
 * Room access to product_cook, the cooking options attached to products.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.ProductCook
import com.pelrenia.catering.util.SpUtils

/**
 * queryAll spans every store, while queryCookInfo narrows by spid, sid and productid. Its spid and
 * sid defaults read SpUtils on each call, so they follow whichever store is current at that
 * moment. queryCookInfo suspends and returns an empty list when nothing matches.
 */
@Dao
interface ProductCookDao {
  /**
   * 查询曾经应用所有产品做法
   */
  @Query("SELECT * FROM product_cook")
  fun queryAll(): List<ProductCook>

  /**
   * 查询指定产品的做法
   */
  @Query("SELECT * FROM product_cook WHERE spid = :spid AND sid = :sid AND productid = :productid")
  suspend fun queryCookInfo(spid: Int = SpUtils.getSPID, sid: Int = SpUtils.getSID, productid: String): MutableList<ProductCook>

  /**
   * 通过id 查询产品做法
   */
  @Query("SELECT * FROM product_cook WHERE id = :id")
  fun queryById(id: Int): ProductCook?

  /**
   * 添加产品做法
   */
  @Insert
  fun add(vararg productCook: ProductCook)

  /**
   * 批量添加产品做法
   */
  @Insert
  fun addBatch(list: List<ProductCook>)

  /**
   * 更新产品做法
   */
  @Update
  fun update(vararg productCook: ProductCook)

  /**
   * 更新产品做法
   */
  @Update
  fun updateAll(list: List<ProductCook>)

  /**
   * 删除产品做法
   */
  @Delete
  fun deleteSingle(vararg productCook: ProductCook)

  /**
   * 全部删除产品做法
   */
  @Query("DELETE FROM product_cook")
  fun deleteAll()
}
