/*
 * Room access to table_type, the kinds of dining tables.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.TableType
import com.pelrenia.catering.util.SpUtils

/**
 * queryAll spans every store. querySpidAndSid needs tabletypeid plus the spid and sid read from
 * SpUtils at call time, and it returns null if that store lacks the type. Inserts abort on a
 * duplicate primary key.
 */
@Dao
interface TableTypeDao {

  /**
   * 查询所有桌子类型
   */
  @Query("SELECT * FROM table_type")
  fun queryAll(): List<TableType>

  /**
   * 通过类型id查询特定桌子类型
   */
  @Query("SELECT * FROM table_type WHERE tabletypeid = :tabletypeid AND spid = :spid AND sid = :sid")
  fun querySpidAndSid(tabletypeid: String, spid: Int = SpUtils.getSPID, sid: Int = SpUtils.getSID): TableType?

  /**
   * 添加桌子类型
   */
  @Insert
  fun add(vararg tableType: TableType)

  /**
   * 批量添加桌子类型
   */
  @Insert
  fun addBatch(list: List<TableType>)

  /**
   * 更新桌子类型
   */
  @Update
  fun update(vararg tableType: TableType)

  /**
   * 更新桌子类型
   */
  @Update
  fun updateAll(list: List<TableType>)

  /**
   * 删除桌子类型
   */
  @Delete
  fun deleteSingle(vararg tableType: TableType)

  /**
   * 删除所有桌子类型
   */
  @Query("DELETE FROM table_type")
  fun deleteAll()
}
