/*
 * Room row of the sale_cook table, with the integer primary key id as its one column.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 做法流水.
 */
@Entity(tableName = "sale_cook")
public class SaleCook {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
