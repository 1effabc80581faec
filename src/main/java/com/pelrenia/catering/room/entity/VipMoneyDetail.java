/*
 * Room row of the vip_money_detail table whose one column is the integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 会员充值详情.
 */
@Entity(tableName = "vip_money_detail")
public class VipMoneyDetail {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
