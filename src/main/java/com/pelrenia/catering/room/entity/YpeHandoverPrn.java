/*
 * Room row of the type_handover_prn table, with the integer primary key id as its single column.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 交班信息.
 */
@Entity(tableName = "type_handover_prn")
public class YpeHandoverPrn {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
