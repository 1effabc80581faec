/*
 * Room row of the sale_jkd_detail table whose one column is the integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 交款单流水记录.
 */
@Entity(tableName = "sale_jkd_detail")
public class SaleJkdDetail {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
