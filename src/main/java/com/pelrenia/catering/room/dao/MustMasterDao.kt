package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.MustMaster
import com.pelrenia.catering.util.SpUtils

/**
 * Must-order rules. MustMasterDao_Impl implements it by hand, so the SQL below is the SQL of the
 * Impl and Room does not generate it again. The area queries take spid and sid from SpUtils unless
 * they are passed.
 */
@Dao
interface MustMasterDao {
  /**
   * 添加必点菜规则
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun add(vararg data: MustMaster)

  /**
   * 批量添加必点菜规则
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun addBatch(data: List<MustMaster>)

  /**
   * 删除必点菜规则
   */
  @Delete
  fun deleteSingle(vararg data: MustMaster)

  /**
   * 更新必点菜规则
   */
  @Update
  fun update(vararg data: MustMaster)

  @Query("UPDATE t_must_master set status='1'")
  fun updateAll()

  @Query("DELETE FROM t_must_master ")
  fun deleteAll()

  @Query("SELECT * FROM t_must_master WHERE status = 1")
  fun queryAll(): List<MustMaster>

  /**
   * 按区域查询必点菜 (store model 2)
   */
  @Query(" SELECT a.* FROM t_must_master a INNER JOIN t_must_tablearea b ON  a.billid = b.billid AND a.spid = b.spid AND a.sid = b.sid  WHERE stopflag = 0 AND b.sid= :sid AND a.spid=:spid  AND (((a.startdate < strftime('%Y-%m-%d %H:%M:%S', 'now') AND (a.enddate || ' 23:59:59') > strftime('%Y-%m-%d %H:%M:%S', 'now')) AND a.dateflag = 1) OR a.dateflag = 0)  AND a.appflag = 1 AND b.areaid = :areaid ")
  fun queryAreaZC(spid: Int = SpUtils.getSPID, sid: Int = SpUtils.getSID, areaid: String): List<MustMaster>

  /**
   * 查询必点菜 (the other store models)
   */
  @Query(" SELECT a.* FROM t_must_master a INNER JOIN t_must_tablearea b ON  a.billid = b.billid AND a.spid = b.spid AND a.sid = b.sid WHERE stopflag = 0 AND b.sid= :sid AND a.spid=:spid  AND (((a.startdate < strftime('%Y-%m-%d %H:%M:%S', 'now') AND (a.enddate || ' 23:59:59') > strftime('%Y-%m-%d %H:%M:%S', 'now')) AND a.dateflag = 1) OR a.dateflag = 0)  AND a.appflag1 = 1 ")
  fun queryAreaKC(spid: Int = SpUtils.getSPID, sid: Int = SpUtils.getSID): List<MustMaster>

  @Query("SELECT * FROM t_must_master WHERE id = :id and status = 1")
  fun queryById(id: Int): MustMaster?
}
