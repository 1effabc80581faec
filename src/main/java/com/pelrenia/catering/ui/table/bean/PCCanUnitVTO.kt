package com.pelrenia.catering.ui.table.bean

/**
 * Query sent to the PC main device for the tables that can be joined with tableid.
 */
class PCCanUnitVTO(var is_page: Int, var page: Int, var pagesize: Int, var cond: String, var tableid: String)
