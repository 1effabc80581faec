/*
 * Room reads on sale_jkd, the payment handover records.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelrenia.catering.room.entity.SaleJkd

/**
 * queryByhasUploadFlag returns up to 500 rows with statusid '0' per call. getMaxLogoutTime takes
 * the largest logouttime for one store, cashier and machine, comparing the stored values, and
 * returns null when no row matches.
 */
@Dao
interface SaleJkdDao {
  /**
   * 查询交款单
   */
  @Query("SELECT * FROM sale_jkd LIMIT 1")
  fun getAllList(): SaleJkd?

  /**
   * 查询交款单未上传数据
   */
  @Query("SELECT * FROM sale_jkd WHERE hasUploadFlag = :uploadFlag AND statusid = '0' AND sid = :sid AND spid = :spid LIMIT 500")
  fun queryByhasUploadFlag(spid: Int, sid: Int, uploadFlag: String): List<SaleJkd>

  /**
   * 查询交款单最大日期
   */
  @Query("SELECT max(logouttime) FROM sale_jkd WHERE logouttime is not null and spid=:spid and sid=:sid and cashierid=:cashid and machno=:machno")
  fun getMaxLogoutTime(spid: String, sid: String, cashid: String, machno: String): String?

  @Query("SELECT * FROM sale_jkd WHERE id = :id")
  fun getBeanByID(id: Int): SaleJkd?
}
