/*
 * Room row of the reserve_master table whose single column is the integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 预订信息.
 */
@Entity(tableName = "reserve_master")
public class ReserveMaster {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
