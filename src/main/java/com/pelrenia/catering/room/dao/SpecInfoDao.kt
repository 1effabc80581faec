/*
 * Room access to specification_info, and no query filters by store.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.SpecInfo

/**
 * Inserts abort on a duplicate primary key, and updateType and deleteSingle match rows by primary
 * key.
 */
@Dao
interface SpecInfoDao {
  /**
   * 查询规格信息
   */
  @Query("SELECT * FROM specification_info")
  fun queryAll(): List<SpecInfo>

  /**
   * Returns null when no row has this id.
   */
  @Query("SELECT * FROM specification_info WHERE id = :id")
  fun queryById(id: Int): SpecInfo?

  /**
   * 添加规格信息
   */
  @Insert
  fun add(vararg specInfo: SpecInfo)

  /**
   * 批量添加规格信息
   */
  @Insert
  fun addBatch(list: List<SpecInfo>)

  /**
   * 更新规格
   */
  @Update
  fun updateType(vararg specInfo: SpecInfo)

  /**
   * 删除规格
   */
  @Delete
  fun deleteSingle(vararg specInfo: SpecInfo)

  /**
   * 全部删除
   */
  @Query("DELETE FROM specification_info")
  fun deleteAll()
}
