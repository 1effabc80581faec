package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.MPMaster

/**
 * Promotion headers. MPMasterDao_Impl implements it by hand, so the SQL below is the SQL of the
 * Impl and Room does not generate it again.
 */
@Dao
interface MPMasterDao {
  /**
   * 添加促销活动
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun add(vararg mposMasters: MPMaster)

  /**
   * 批量添加促销活动
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun addBatch(mposMasters: List<MPMaster>)

  /**
   * 删除促销活动
   */
  @Delete
  fun deleteSingle(vararg mpMasters: MPMaster)

  /**
   * 更新促销活动
   */
  @Update
  fun update(vararg mposMasters: MPMaster)

  @Query("UPDATE t_mp_pt_master set status='1'")
  fun updateAll()

  @Query("DELETE FROM t_mp_pt_master ")
  fun deleteAll()

  @Query("SELECT * FROM t_mp_pt_master WHERE status = 1")
  fun queryAll(): List<MPMaster>

  /**
   * 当天生效的促销活动; weekflag is the day of the week, 1 to 7, read as a position of effectday.
   */
  @Query(" SELECT a.*, SUBSTR (a.effectday, :weekflag, 1 ) AS effectday     FROM t_mp_pt_master a LEFT JOIN t_mp_pt_time b ON a.spid= b.spid     AND a.sid= b.sid     AND a.billid= b.billid     AND a.appflag = 1     INNER JOIN t_mp_store sto ON a.spid= sto.spid     AND a.billid = sto.sbillid     AND sto.billflag= 'MPPT' WHERE a.spid=:spid     AND sto.sid IN ( :sid, 0 )     AND a.status= 1     AND a.stopflag= 0     AND a.billtype IN ( 1, 2, 3 )     AND b.id IS NULL     AND effectday = '1'     AND ((( a.startdate  <= :today AND (a.enddate || ' 23:59:59') >= :today)     AND a.dateflag= 1) OR a.dateflag= 0     AND NOT EXISTS ( SELECT a.billid FROM t_mp_pt_nodate n WHERE a.spid= n.spid     AND a.sid= n.sid AND a.billid= n.billid AND n.spid = :spid      AND a.startdate <= :today AND enddate >= :today)) ")
  fun queryMP123(spid: Int, sid: Int, weekflag: Int, today: String): List<MPMaster>

  @Query("SELECT * FROM t_mp_pt_master WHERE id = :id and status = 1")
  fun queryById(id: Int): MPMaster?

  @Query("select * from t_mp_pt_master a where spid=:spid and billid=:billid")
  fun getInfo(spid: String, billid: String): MPMaster?
}
