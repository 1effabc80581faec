/*
 * Room row of the sale_master table, storing just the integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 账单流水.
 */
@Entity(tableName = "sale_master")
public class SaleMaster {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
