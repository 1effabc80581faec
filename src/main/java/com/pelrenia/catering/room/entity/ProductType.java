/*
 * Maps one row of the product_type table through Room. The three @Ignore fields exist only in
 * memory, so a loaded row has check false, typeProductNum 0 and children null until the screen
 * sets them.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类. parenttypeid is '' for a level 1 category. check, typeProductNum and children are
 * filled in by the ordering screen and are not stored.
 */
@Entity(tableName = "product_type")
public class ProductType implements Serializable {
    @PrimaryKey private int id;
    private int spid;
    private String typeid;
    private String parenttypeid;
    private String name;
    @Ignore public boolean check;
    @Ignore private int typeProductNum;
    /**
     * Starts null, not empty, so callers must check for null before iterating; the list is
     * serialized along with its parent because the field is not transient.
     */
    @Ignore private List<ProductType> children;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public String getTypeid() { return typeid; }
    public void setTypeid(String typeid) { this.typeid = typeid; }
    public String getParenttypeid() { return parenttypeid; }
    public void setParenttypeid(String parenttypeid) { this.parenttypeid = parenttypeid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public int getTypeProductNum() { return typeProductNum; }
    public void setTypeProductNum(int typeProductNum) { this.typeProductNum = typeProductNum; }
    public List<ProductType> getChildren() { return children; }
    public void setChildren(List<ProductType> children) { this.children = children; }
}
