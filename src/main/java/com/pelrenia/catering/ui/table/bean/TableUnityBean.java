package com.pelrenia.catering.ui.table.bean;

/**
 * A table offered for joining (并台); unitableid is set when it is already joined.
 */
public class TableUnityBean extends TableInfoBean {
}
