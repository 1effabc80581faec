/*
 * Room row of sys_auth that links a role id to a menu name. Both are nullable TEXT columns, and
 * nothing here stops one role from appearing on many rows.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 权限: one menu (authothername) of a role, as the download delivers it.
 */
@Entity(tableName = "sys_auth")
public class SysAuth {
    @PrimaryKey private int id;
    private String roleid;
    private String authothername;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getRoleid() { return roleid; }
    public void setRoleid(String roleid) { this.roleid = roleid; }
    public String getAuthothername() { return authothername; }
    public void setAuthothername(String authothername) { this.authothername = authothername; }
}
