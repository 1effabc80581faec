package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelrenia.catering.room.entity.MPProductOrType

/**
 * The products and categories of the promotions.
 */
@Dao
interface MPProAndTypeDao {
  /**
   * 查询所有促销活动对象
   */
  @Query("SELECT * FROM t_mp_pt_product_or_type")
  fun queryAll2(): List<MPProductOrType>

  /**
   * 查询促销活动的对象; saletype 1 gives the objects that count towards the rule
   */
  @Query("SELECT * FROM t_mp_pt_product_or_type WHERE spid = :spid AND billid = :billid AND saletype = :saletype")
  fun selectList(spid: Int, billid: String, saletype: Int): List<MPProductOrType>

  /**
   * 查询促销活动的所有对象
   */
  @Query("SELECT * FROM t_mp_pt_product_or_type WHERE spid = :spid AND billid = :billid")
  fun selectList(spid: Int, billid: String): List<MPProductOrType>

  /**
   * 批量添加活动商品/类别
   */
  @Insert
  fun addBatch(list: List<MPProductOrType>)

  /**
   * 全部删除活动商品/类别
   */
  @Query("DELETE FROM t_mp_pt_product_or_type")
  fun deleteAll()
}
