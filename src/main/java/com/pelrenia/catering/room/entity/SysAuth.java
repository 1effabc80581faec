package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 权限.
 */
@Entity(tableName = "sys_auth")
public class SysAuth {
    @PrimaryKey private int id;
    private String authothername;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getAuthothername() { return authothername; }
    public void setAuthothername(String authothername) { this.authothername = authothername; }
}
