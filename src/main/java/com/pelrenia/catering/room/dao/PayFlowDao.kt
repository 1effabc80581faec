/*
 * Room data access for the pay_flow table, which holds payment rows tied to a sale. Some reads
 * span every store, while others narrow by spid and sid. The insert and update methods write whole
 * PayFlow entities, and updates match rows by primary key.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.PayFlow
import com.pelrenia.catering.room.entity.PayWayInfo

/**
 * In queryBysaleId, ifnull turns a null cashid into an empty string, so an empty cashId matches
 * rows whose cashid is null or empty. queryByhasUploadFlag returns at most 500 rows with statusid
 * '0' per call. The dated queryAllPayFlow matches the date text anywhere in uptime.
 * getAllDataPayFlowDesc sorts by datetime(uptime), and an uptime SQLite cannot parse gives NULL,
 * which sorts last. Inserts use Room's default abort strategy, so a duplicate primary key throws.
 */
@Dao
interface PayFlowDao {
  /**
   * 查询支付流水
   */
  @Query("SELECT * FROM pay_flow")
  fun queryAllPayFlow(): List<PayFlow>

  /**
   * 根据saleid 查询支付流水
   */
  @Query("SELECT * FROM pay_flow WHERE saleid = :saleId AND ifnull(cashid,'') = :cashId AND sid = :sid AND spid = :spid")
  fun queryBysaleId(spid: Int, sid: Int, saleId: String, cashId: String): PayFlow

  /**
   * 根据saleid 查询支付流水, whoever the cashier
   */
  @Query("SELECT * FROM pay_flow WHERE saleid = :saleId")
  fun getPayFlowBySaleId(saleId: String): PayFlow?

  /**
   * 查询支付流水
   */
  @Query("SELECT * FROM pay_flow WHERE hasUploadFlag = :uploadFlag AND statusid = '0' AND sid = :sid AND spid = :spid LIMIT 500")
  fun queryByhasUploadFlag(spid: Int, sid: Int, uploadFlag: String): List<PayFlow?>

  /**
   * 查询指定日期支付流水
   */
  @Query("SELECT * FROM pay_flow WHERE sid=:sid AND spid=:spid AND uptime like '%' || :date  || '%' ")
  fun queryAllPayFlow(spid: Int, sid: Int, date: String): List<PayFlow>?

  /**
   * 添加支付流水
   */
  @Insert
  fun addPayFlow(vararg payFlow: PayFlow)

  /**
   * 批量添加支付流水
   */
  @Insert
  fun addBatchPayWay(list: List<PayFlow>)

  /**
   * 更新支付流水
   */
  @Update
  fun updatePayFlow(vararg payFlow: PayFlow)

  /**
   * 更新支付流水
   */
  @Update
  fun updateAll(list: List<PayFlow>)

  /**
   * 删除支付流水
   */
  @Delete
  fun deleteSingle(vararg payWayInfo: PayWayInfo)

  /**
   * 全部删除支付流水
   */
  @Query("DELETE FROM pay_flow")
  fun deleteAll()

  /**
   * 查询支付流水表中最后一条数据
   */
  @Query("SELECT * FROM pay_flow ORDER BY rowid DESC LIMIT 1")
  fun getLastPayFlowData():PayFlow

  /**
   * 查询所有支付流水数据
   */
  @Query("SELECT * FROM pay_flow ORDER BY datetime(uptime) DESC")
  fun getAllDataPayFlowDesc():List<PayFlow>
}
