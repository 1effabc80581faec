package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 原因信息. type may hold several type ids; value is the reason text.
 */
@Entity(tableName = "reason_info")
public class ReasonInfo {
    @PrimaryKey private int id;
    private String type;
    private String value;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
