/*
 * Room access to reason_info, the stored reasons, with one read shaped as ReasonList.ListBean.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.ReasonInfo
import com.pelrenia.catering.ui.dishes.bean.ReasonList

/**
 * queryByTypeId maps each row onto ReasonList.ListBean by column name. It matches typeid anywhere
 * inside type, so one row can answer several type codes. Inserts abort on a duplicate primary key.
 */
@Dao
interface ReasonInfoDao {
  /**
   * 查询原因信息
   */
  @Query("SELECT * FROM reason_info")
  fun queryAll(): List<ReasonInfo>

  /**
   * 按类型查询原因信息
   */
  @Query("SELECT * FROM reason_info WHERE type like '%' || :typeid || '%'")
  fun queryByTypeId(typeid: String): MutableList<ReasonList.ListBean>

  /**
   * Returns null when no row has this id.
   */
  @Query("SELECT * FROM reason_info WHERE id = :id")
  fun queryById(id: Int): ReasonInfo?

  /**
   * 添加原因信息
   */
  @Insert
  fun add(vararg reasonInfo: ReasonInfo)

  /**
   * 批量添加原因信息
   */
  @Insert
  fun addBatch(list: List<ReasonInfo>)

  /**
   * 更新原因
   */
  @Update
  fun update(vararg reasonInfo: ReasonInfo)

  /**
   * 更新原因
   */
  @Update
  fun updateAll(list: List<ReasonInfo>)

  /**
   * 删除原因
   */
  @Delete
  fun deleteSingle(vararg reasonInfo: ReasonInfo)

  /**
   * 全部删除
   */
  @Query("DELETE FROM reason_info")
  fun deleteAll()
}
