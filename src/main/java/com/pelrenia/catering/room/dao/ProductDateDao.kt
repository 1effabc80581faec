/*
 * Room access to product_date, the time periods set for products.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.ProductDate
import com.pelrenia.catering.util.SpUtils

/**
 * queryAll returns only the rows for the spid and sid read from SpUtils at call time, while
 * queryById ignores the store. There is no list insert, so rows go in through add, either one at a
 * time or as varargs.
 */
@Dao
interface ProductDateDao {
  /**
   * 查询所有产品时间段
   */
  @Query("SELECT * FROM product_date WHERE sid = :sid AND spid = :spid")
  fun queryAll(spid: Int = SpUtils.getSPID, sid: Int = SpUtils.getSID): List<ProductDate>

  /**
   * 通过id 查询产品时间段
   */
  @Query("SELECT * FROM product_date WHERE id = :id")
  fun queryById(id: Int): ProductDate?

  /**
   * 添加产品时间段
   */
  @Insert
  fun add(vararg productDate: ProductDate)

  /**
   * 更新产品时间段
   */
  @Update
  fun update(vararg productDate: ProductDate)

  /**
   * 更新产品时间段
   */
  @Update
  fun updateAll(list: List<ProductDate>)

  /**
   * 删除产品时间段
   */
  @Delete
  fun deleteSingle(vararg productDate: ProductDate)

  /**
   * 全部删除产品时间段
   */
  @Query("DELETE FROM product_date")
  fun deleteAll()
}
