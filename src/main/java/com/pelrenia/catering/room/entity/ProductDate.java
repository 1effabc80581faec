/*
 * Room row of the product_date table with three NOT NULL integer columns; the primary key id must
 * be supplied by the data itself.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 商品时间段.
 */
@Entity(tableName = "product_date")
public class ProductDate {
    @PrimaryKey private int id;
    private int spid;
    private int sid;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
}
