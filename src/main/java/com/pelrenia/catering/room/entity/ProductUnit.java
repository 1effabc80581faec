/*
 * Room row of the product_unit table; its only column is the integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 商品单位.
 */
@Entity(tableName = "product_unit")
public class ProductUnit {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
