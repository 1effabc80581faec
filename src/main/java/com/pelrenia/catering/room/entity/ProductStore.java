/*
 * Room row of the product_store table holding nothing but its integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 沽清信息.
 */
@Entity(tableName = "product_store")
public class ProductStore {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
