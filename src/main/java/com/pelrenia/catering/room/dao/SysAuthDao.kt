package com.pelrenia.catering.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelrenia.catering.room.entity.SysAuth

/**
 * Permissions looked up by authothername or role. queryByName returns the first match if names
 * repeat and null if none match. No query filters by spid or sid.
 */
@Dao
interface SysAuthDao {
  /**
   * 查询权限
   */
  @Query("SELECT * FROM sys_auth")
  fun queryAll(): List<SysAuth>

  /**
   * 根据name 查询权限
   */
  @Query("SELECT * FROM sys_auth WHERE authothername = :name")
  fun queryByName(name: String): SysAuth?

  /**
   * 根据角色查询权限
   */
  @Query("SELECT * FROM sys_auth WHERE roleid = :roleid")
  fun queryByRole(roleid: String): List<SysAuth>

  /**
   * 添加商户权限
   */
  @Insert
  fun add(vararg sysAuth: SysAuth)

  /**
   * 批量添加权限
   */
  @Insert
  fun addBatch(list: List<SysAuth>)

  /**
   * 更新权限
   */
  @Update
  fun update(vararg sysAuth: SysAuth)

  /**
   * 更新权限
   */
  @Update
  fun updateAll(list: List<SysAuth>)

  /**
   * 删除权限
   */
  @Delete
  fun deleteSingle(vararg sysAuth: SysAuth)

  /**
   * 全部删除权限
   */
  @Query("DELETE FROM sys_auth")
  fun deleteAll()
}
