package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelrenia.catering.room.entity.ReserveMaster

/**
 * getAllList reads one row with no ORDER BY, so which row comes back is not fixed, and null when
 * the table is empty.
 */
@Dao
interface ReserveMasterDao {
  /**
   * 查询预订信息
   */
  @Query("SELECT * FROM reserve_master LIMIT 1")
  fun getAllList(): ReserveMaster?

  /**
   * Returns null when the id is absent.
   */
  @Query("SELECT * FROM reserve_master WHERE id = :id")
  fun getBeanByID(id: Int): ReserveMaster?

  /**
   * 添加预订信息
   */
  @Insert
  fun add(vararg reserveMaster: ReserveMaster)

  /**
   * 全部删除预订信息
   */
  @Query("DELETE FROM reserve_master")
  fun deleteAll()
}
