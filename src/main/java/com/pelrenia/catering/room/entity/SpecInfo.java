/*
 * Room row of the specification_info table whose single column is the integer primary key id.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 规格信息.
 */
@Entity(tableName = "specification_info")
public class SpecInfo {
    @PrimaryKey private int id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
