/*
 * Room access to sys_user, used for local login either by mobile number or by account and company
 * code.
 */
package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.SysUser
import com.pelrenia.catering.ui.login.bean.LoginBean

/**
 * queryByName compares its argument against adminid. mobileLogin needs mobileno and pwd to equal
 * the arguments exactly, and accountLogin needs adminid, companyno and pwd to match. Both map the
 * row onto LoginBean.DataBean.UserBean by column name and return null when nothing matches, so pwd
 * must be passed in the same form it is stored in.
 */
@Dao
interface SysUserDao {
  /**
   * 查询用户
   */
  @Query("SELECT * FROM sys_user")
  fun queryAll(): List<SysUser>

  /**
   * 根据name 查询用户
   */
  @Query("SELECT * FROM sys_user WHERE adminid = :name")
  fun queryByName(name: String): SysUser?

  /**
   * 根据手机号 密码 查询用户
   */
  @Query("SELECT * FROM sys_user WHERE mobileno = :mobile AND pwd = :pwd LIMIT 1")
  fun mobileLogin(mobile: String, pwd: String): LoginBean.DataBean.UserBean?

  /**
   * 根据登录账号 密码 查询用户
   */
  @Query("SELECT * FROM sys_user WHERE adminid = :account AND companyno = :code AND pwd = :pwd LIMIT 1")
  fun accountLogin(account: String, code: String, pwd: String): LoginBean.DataBean.UserBean?

  /**
   * 添加商户用户
   */
  @Insert
  fun add(vararg sysUser: SysUser)

  /**
   * 批量添加用户
   */
  @Insert
  fun addBatch(list: List<SysUser>)

  /**
   * 更新用户
   */
  @Update
  fun update(vararg sysUser: SysUser)

  /**
   * 更新用户
   */
  @Update
  fun updateAll(list: List<SysUser>)

  /**
   * 删除用户
   */
  @Delete
  fun deleteSingle(vararg sysUser: SysUser)

  /**
   * 全部删除用户
   */
  @Query("DELETE FROM sys_user")
  fun deleteAll()
}
