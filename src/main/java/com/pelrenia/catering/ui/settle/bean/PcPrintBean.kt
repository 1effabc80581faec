package com.pelrenia.catering.ui.settle.bean

import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.settle.settlementbean.SaleMasterBean
import com.pelrenia.catering.ui.settle.settlementbean.SalePaywayBean

/**
 * A receipt for the PC main device to print; printMode 1 when PC printing is the chosen printer.
 */
class PcPrintBean(
    val master: SaleMasterBean,
    val payways: List<SalePaywayBean>,
    val details: List<DetailListBean>
) {
    var printMode = 0
}
