/*
 * Room row of the vip_flow table, storing only the integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 会员流水.
 */
@Entity(tableName = "vip_flow")
public class VipFlow {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
