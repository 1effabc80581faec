package com.pelrenia.catering.ui.table.bean;

/**
 * Reply to opening a table: the new open sale.
 */
public class OpenTableVTBean extends TableDetailBean {
}
