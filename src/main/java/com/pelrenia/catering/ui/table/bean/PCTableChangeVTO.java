package com.pelrenia.catering.ui.table.bean;

/**
 * A table sent to the PC main device for a change.
 */
public class PCTableChangeVTO {
    private TableInfoBean masterTmpDto;

    public TableInfoBean getMasterTmpDto() { return masterTmpDto; }
    public void setMasterTmpDto(TableInfoBean masterTmpDto) { this.masterTmpDto = masterTmpDto; }
}
