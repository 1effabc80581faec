/*
 * Room access to the product table, where every read filters by spid but none by sid. The
 * time-bounded queries keep a product only when four things hold: startusetime is before the
 * current day text and endusetime is after it, kitchenweek contains the current week number,
 * kitchenmonth contains the current month text, and hidden equals the text 'false'. Their defaults
 * come from TimeUtils and SpUtils at each call.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.TimeUtils

/**
 * Both date bounds are strict, so a product whose startusetime or endusetime equals the date text
 * is left out. kitchenweek and kitchenmonth are substring matches, so week 3 matches any
 * kitchenweek that holds the character 3. queryPageProduct has no ORDER BY, so with limit 20 and
 * offset 40 it returns the 41st to 60th rows in SQLite's scan order. queryrecommend uses LIKE,
 * which ignores ASCII case, so a recommended value holding f or F qualifies. updateAll sets
 * stopflag to '0' on every row of t_bi_product.
 */
@Dao
interface ProductDao {
  /**
   * 查询所有产品详情
   */
  @Query("SELECT * FROM product WHERE spid = :spid")
  suspend fun queryAllType(spid: Int = SpUtils.getSPID): MutableList<ProductBean>

  /**
   * 通过产品id 查询产品信息
   */
  @Query("SELECT * FROM product WHERE id = :id AND spid = :spid")
  fun queryById(id: Int, spid: Int = SpUtils.getSPID): ProductBean?

  /**
   * 通过产品productid 查询产品信息
   */
  @Query("SELECT * FROM product WHERE productid = :productid AND spid = :spid")
  fun queryByProductId(spid: Int = SpUtils.getSPID, productid: String): ProductBean?

  /**
   * 通过分类typeid查询所有产品
   */
  @Query("SELECT * FROM product WHERE typeid = :typeid AND spid = :spid and hidden = 'false'")
  fun queryByTypeId(spid: Int = SpUtils.getSPID, typeid: String): MutableList<ProductBean>?

  /**
   * 通过分类typeid查询所有产品 带分页的
   */
  @Query("SELECT * FROM product WHERE typeid = :typeId AND spid = :spid and startusetime <:date and endusetime > :date and kitchenweek LIKE'%' || :week || '%' and kitchenmonth LIKE '%' || :month || '%' and hidden = 'false' limit :limit offset :offset")
  fun queryPageProduct(spid: Int = SpUtils.getSPID, typeId: String, date: String = TimeUtils.getCurrentDay3(), week: Int = TimeUtils.getWeekByTimeStampV3(System.currentTimeMillis()),
                       month: String = TimeUtils.getCurrentMM(), limit: Int, offset: Int): MutableList<ProductBean>

  /**
   * 通过产品name查询所有产品
   */
  @Query("SELECT * FROM product WHERE productname like '%' || :name || '%' AND spid = :spid and startusetime <:date and endusetime > :date and kitchenweek LIKE'%' || :week || '%' and kitchenmonth LIKE '%' || :month || '%' and hidden = 'false' limit :limit offset :offset")
  fun queryByName(name: String, spid: Int = SpUtils.getSPID, date: String = TimeUtils.getCurrentDay3(), week: Int = TimeUtils.getWeekByTimeStampV3(System.currentTimeMillis()),
                  month: String = TimeUtils.getCurrentMM(), limit: Int = 200, offset: Int = 0): MutableList<ProductBean>

  /**
   * 查询推荐产品
   */
  @Query("SELECT * FROM product where recommended LIKE '%F%' AND spid = :spid and startusetime <:date and endusetime > :date and kitchenweek LIKE'%' || :week || '%' and kitchenmonth LIKE '%' || :month || '%' and hidden = 'false'")
  fun queryrecommend(spid: Int = SpUtils.getSPID, date: String = TimeUtils.getCurrentDay3(), week: Int = TimeUtils.getWeekByTimeStampV3(System.currentTimeMillis()),
                     month: String = TimeUtils.getCurrentMM()): MutableList<ProductBean>

  /**
   * 添加产品
   */
  @Insert
  fun addType(vararg productBean: ProductBean)

  /**
   * 批量添加产品
   */
  @Insert
  fun addBatchType(list: List<ProductBean>)

  /**
   * 更新产品
   */
  @Update
  fun updateType(vararg productBean: ProductBean)

  /**
   * 更新产品
   */
  @Query("UPDATE t_bi_product set stopflag='0'")
  fun updateAll()

  /**
   * 删除产品
   */
  @Delete
  fun deleteSingle(vararg productBean: ProductBean)

  /**
   * 全部删除产品
   */
  @Query("DELETE FROM product")
  fun deleteAll()
}
