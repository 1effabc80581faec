package com.pelrenia.catering.ui.settle.settlementbean

import com.pelrenia.catering.ui.dishes.bean.DetailCookBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import java.io.Serializable

/**
 * A settled sale as stored in pay_flow and uploaded: one list per sale table, named after it.
 * id is the pay_flow row it was stored in.
 */
class SaleBean(
    var t_sale_master: MutableList<SaleMasterBean>,
    var t_sale_payway: MutableList<SalePaywayBean>,
    var t_sale_detail: MutableList<DetailListBean>,
    var t_sale_cook: MutableList<DetailCookBean>,
    var billno: String?,
    var yjBackName: String?,
    var yjBackAmt: Double
) : Serializable {
    var id: String? = null
}
