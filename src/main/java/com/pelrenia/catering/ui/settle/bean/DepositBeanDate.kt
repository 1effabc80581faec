package com.pelrenia.catering.ui.settle.bean

/**
 * A deposit's new state sent to the server after a sale: status 2 used up, 3 not used,
 * 4 partly used with backamt refunded (back_* are the refund's order numbers).
 */
class DepositBeanDate(
    val onlyid: String?,
    val tableid: String?,
    val tablename: String?,
    val saleid: String?,
    val status: String?,
    val payamt: String?,
    val rate: String?,
    val rramt: String?,
    val payname: String?,
    val payid: String?,
    val backamt: String?,
    val third_order_no: String?,
    val trade_no: String?,
    val back_third_order_no: String?,
    val back_trade_no: String?,
    val waiterid: String?,
    val waitername: String?,
    val machno: String?,
    val createtime: String?,
    val spid: String?,
    val sid: String?
)
