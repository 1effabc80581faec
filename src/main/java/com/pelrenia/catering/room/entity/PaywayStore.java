/*
 * Room entity for the payway_store table; each stored row holds only its integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 门店支付方式.
 */
@Entity(tableName = "payway_store")
public class PaywayStore {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
