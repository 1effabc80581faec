/*
 * Room row of the sale_detail table, storing just the integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 账单流水详情.
 */
@Entity(tableName = "sale_detail")
public class SaleDetail {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
