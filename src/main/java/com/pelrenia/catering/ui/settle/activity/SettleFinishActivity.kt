/*
 * Shows a read-only receipt once a settlement is done. The companion's startActivity packs a
 * table, member, placed order, sale record and flag into the Intent. onCreate then runs initView,
 * which wires the close buttons, reads those extras back into the fields and sizes two panels. It
 * then runs setdata, which fills the views from the sale and table data. initView must run first,
 * because setdata reads the fields it fills. Both close actions post a FinishSettlemEvent on the
 * default EventBus before finishing, so subscribers elsewhere in the settlement flow can react.
 */
package com.pelrenia.catering.ui.settle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrenia.catering.databinding.ActivitySettlemFinishBinding
import com.pelrenia.catering.event.FinishSettlemEvent
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.settle.settlementbean.SaleBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.StringUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import org.greenrobot.eventbus.EventBus

class SettleFinishActivity : BaseActivity() {
    val binding by ActivityViewBinding(ActivitySettlemFinishBinding::class.java, this)

    var tablebean: TableInfoBean? = null
    var memberBean: MemberDetailsBean.ListBean? = null
    var placedOrderBean: PlacedOrderBean? = null
    var saleBean: SaleBean? = null
    var isSettlem: Boolean = false

    var isDy: Boolean = false
    var downPrice: DoubleArray = DoubleArray(9)
    var payid: String = "01"
    var payname: String = "现金"

    companion object {
        const val TableInfo_Bean = "TableInfo_Bean"
        const val Member_DetailsBean = "Member_DetailsBean"
        const val PlacedOrder_Bean = "PlacedOrder_Bean"

        const val SaleBean_Bean = "SaleBean_Bean"

        const val IS_Settlem = "IS_Settlem"

        const val REQUEST_SCAN_CODE_PAYMENT_ = 0x2

        fun startActivity(
            context: Context,
            tablebean: TableInfoBean?,
            memberBean: MemberDetailsBean.ListBean?,
            placedOrderBean: PlacedOrderBean?,
            saleBean: SaleBean?,
            isSettlem: Boolean?

        ) {
            val intent = Intent(context, SettleFinishActivity().javaClass)
            // Each value is stored under its companion key, and initView reads it back with the
            // same key. Null arguments are stored as null extras.
            intent.putExtra(TableInfo_Bean, tablebean)
            intent.putExtra(Member_DetailsBean, memberBean)
            intent.putExtra(PlacedOrder_Bean, placedOrderBean)
            intent.putExtra(SaleBean_Bean, saleBean)
            intent.putExtra(IS_Settlem, isSettlem)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setdata()
    }


    fun initView() {
        // The back icon and the bottom button behave the same: they notify subscribers and then
        // close this screen.
        binding.ivBack.onClick {
            EventBus.getDefault().post(FinishSettlemEvent())
            finish()
        }
        binding.tvTopay.onClick {
            EventBus.getDefault().post(FinishSettlemEvent())
            finish()
        }

        val intent = intent
        // The beans come back as Serializable casts to nullable types, so absent extras leave the
        // fields null. A missing or null isSettlem extra reads as true.
        if (intent != null) {
            tablebean = intent.getSerializableExtra(TableInfo_Bean) as TableInfoBean?
            memberBean =
                intent.getSerializableExtra(Member_DetailsBean) as MemberDetailsBean.ListBean?

            placedOrderBean = intent.getSerializableExtra(PlacedOrder_Bean) as PlacedOrderBean?

            saleBean = intent.getSerializableExtra(SaleBean_Bean) as SaleBean?

            isSettlem = intent.getBooleanExtra(IS_Settlem, true)
        }

        val dm = window
            .windowManager
            .defaultDisplay
        // Both the scroll area and the bottom bar are set to half the display width in pixels. For
        // example, a 1920 px wide display gives each 960 px.
        var lp = binding.NestedScrollView.layoutParams
        lp.width = (dm.width * 0.5).toInt()
        binding.NestedScrollView.layoutParams = lp

        lp = binding.llTopay.layoutParams
        lp.width = (dm.width * 0.5).toInt()
        binding.llTopay.layoutParams = lp


    }


    fun setdata() {
        with(binding) {
            // In store model type 2, the take-food number and its icon are hidden. Other models
            // keep them as laid out.
            if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_2) {
                tvTakeFoodNo.toGone()
                imgTake.toGone()
            }

            saleBean?.let {
                // The item count is the number of sale detail lines. The receivable, received and
                // change amounts all come from the first sale master row.
                order.text = "共" + it.t_sale_detail.size + "份,应收：￥" + it.t_sale_master.get(0)
                    .amt
                tvRealAmt.text = "实收：￥" + it.t_sale_master.get(0).payment
                tvZlAmt.text = "￥" + it.t_sale_master.get(0).changeamt
                tvBillon.text = it.billno

                var payname = ""
                // Joins every payment method name with "/" in list order. For example, two payways
                // named A and B give "A/B", and no payways leave the text empty.
                if (it.t_sale_payway.size > 0) {
                    var j = 0
                    val size = it.t_sale_payway.size
                    while (j < size) {
                        val i = j + 1
                        if (j == 0) {
                            payname = it.t_sale_payway.get(j).payname
                        } else {
                            payname = payname + "/" + it.t_sale_payway.get(j).payname
                        }
                        j = i
                    }
                }
                tvPayType.text = payname
                tvPaytime.text = it.t_sale_master.get(0).billdate

                //退回方式及金额
                if (StringUtils.isNotBlank(it.yjBackName)) {
                    // The refund row and its divider are shown only when a refund method name is
                    // not blank. Otherwise they keep their layout visibility.
                    view1.toVisible()
                    LLYjBack.toVisible()
                    tvYjBackName.text = "退回方式:" + it.yjBackName
                    tvYjBackAmt.text = it.yjBackAmt.toString()
                }
            }
            tablebean?.let {
                tvTableName.text = it.name
                it.tmp?.let {
                    // When the person count text is blank, "0 人" is shown and the cashier name is
                    // not taken from the table. Otherwise the server name fills both the cashier
                    // and waiter fields.
                    if (StringUtils.isBlank(it.personnum.toString())) {
                        tvTablebeanPeople.text = "0 人"
                    } else {
                        tvTablebeanPeople.text = it.personnum.toString() + " 人"
                        tvCashname.text = it.servername
                    }
                    tvOpentime.text = it.createtime
                    tvWaiter.text = it.servername
                }
            }
            if (tablebean == null) {
                // Without table data, the cashier name falls back to the stored employee name.
                tvCashname.text = SpUtils.getEmployeeName
            }
        }
    }


    /**
     * Only defers to the base class; this screen handles no result itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
