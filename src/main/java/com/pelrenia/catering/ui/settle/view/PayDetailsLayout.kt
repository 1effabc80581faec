/*
 * Runs the payment step of checkout for one order: it shows a horizontal row of payment-method
 * tiles, collects partial or full payments through amount popups, a member-card popup, a QR
 * scanner and payment-terminal dialogs, and records each payment as a SalePaywayBean. Every
 * payment moves money from placedOrderBean.dsMoney, the amount still due, to hasMoney, the amount
 * received. salePayWayList keeps every individual payment line for the final sale, while
 * cxPayWayList keeps a running total per payment id that is shown on the tiles. While money is
 * still due the host gets payFinish(false); once dsMoney reaches zero, getSaleFlowData builds a
 * SaleBean, saves it locally, optionally prints it, uploads it and settles any deposit. Callers
 * must set placedOrderBean, and memberBean for member or coupon payments, and call setPayData
 * before any payment, because most paths dereference these with !!.
 */
package com.pelrenia.catering.ui.settle.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.databinding.PayDetailsLayoutBinding
import com.pelrenia.catering.event.YJbackFailureEvent
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.bypay.RefundUtil_BY
import com.pelrenia.catering.http.leshua.RefundUtil_les
import com.pelrenia.catering.http.shouqianba.MiLeYunRefundUtil
import com.pelrenia.catering.http.shouqianba.RefundUtil
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.PayFlow
import com.pelrenia.catering.room.entity.PayWayInfo
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.bean.DetailCookBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.fragment.SettleFragment
import com.pelrenia.catering.ui.set.zxing.MipcaActivityCapture
import com.pelrenia.catering.ui.settle.adapter.setAdapter
import com.pelrenia.catering.ui.settle.api.PcSettleHttpUtil
import com.pelrenia.catering.ui.settle.api.SettleHttpUtil
import com.pelrenia.catering.ui.settle.bean.ApiException
import com.pelrenia.catering.ui.settle.bean.dataOrNull
import com.pelrenia.catering.ui.settle.bean.DepositBeanDate
import com.pelrenia.catering.ui.settle.bean.DepositListBean
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.settle.bean.PayTypeBean
import com.pelrenia.catering.ui.settle.bean.baseData
import com.pelrenia.catering.ui.settle.bean.PcPrintBean
import com.pelrenia.catering.ui.settle.bean.SaleflowBen
import com.pelrenia.catering.ui.settle.bean.VipCouponBean
import com.pelrenia.catering.ui.settle.dialog.BoYouPayDialog
import com.pelrenia.catering.ui.settle.dialog.LesPayDialog
import com.pelrenia.catering.ui.settle.dialog.MemberPayPopup
import com.pelrenia.catering.ui.settle.dialog.MiLeYunPayDialog
import com.pelrenia.catering.ui.settle.dialog.PayTypePopup
import com.pelrenia.catering.ui.settle.dialog.PricePopup
import com.pelrenia.catering.ui.settle.dialog.ReceiveMoneyPayDialog
import com.pelrenia.catering.ui.settle.dialog.ReducePopup
import com.pelrenia.catering.ui.settle.service.SaleflowService
import com.pelrenia.catering.ui.settle.settlementbean.SaleBean
import com.pelrenia.catering.ui.settle.settlementbean.SaleMasterBean
import com.pelrenia.catering.ui.settle.settlementbean.SalePaywayBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.CalcUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.DateUtils
import com.pelrenia.catering.util.DealSaleBeanUtil
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.StringUtils
import com.pelrenia.catering.util.TimeUtils
import com.pelrenia.catering.util.ToolsUtils
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.utils.LogUtils

import org.greenrobot.eventbus.EventBus

import com.pelrenia.catering.R

/**
 * The context must be a BaseActivity, because the cast on the next line throws ClassCastException
 * for any other Context.
 */
class PayDetailsLayout constructor(
    context: Context, attrs: AttributeSet?= null
) : LinearLayout(context, attrs) {
    /**
     * The host activity is used to start the scanner for a result, show and dismiss the loading
     * dialog, and host the coroutines that save and upload the sale.
     */
    private var activity: BaseActivity =context as BaseActivity
    /**
     * The binding is inflated with attachToParent set to false, so the init block below has to add
     * its root to this layout by hand.
     */
    private var binding: PayDetailsLayoutBinding = PayDetailsLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        // Tiles are laid out in a single horizontal row.
        binding.payTypeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Holds one entry for each payment act, so the same payid can appear more than once. This list
     * object is passed as-is into SaleBean and PcPrintBean, and it drives the payName written to
     * the local flow.
     */
    private val salePayWayList = ArrayList<SalePaywayBean>()
    private var tableid: String = ""

    /**
     * Deposit records applied to this bill. Only element 0 is ever read (by dealYj, YJPayRefund
     * and savePayData), so those paths need a non-empty list.
     */
    private var useYjList= ArrayList<DepositListBean> ()
    //会员信息
    internal var memberBean: MemberDetailsBean.ListBean? = null
    /**
     * opertype, operremark and operamt are filled only by the reduction popup and cleared by
     * resetData("06"). getSaleFlowData copies them onto the master bean when opertype is not
     * empty.
     */
    private var opertype = ""
    private var operremark = ""
    private var operamt = 0.0;
    // 是否打印
    private var isDy = false
    /**
     * Set through setYj or setUseYjList. It decides whether dealYj adds the deposit as a payment
     * line and which deposit status is saved after upload.
     */
    private var isYj = false
    /**
     * Set by dealYj when the deposit exceeds what was used. The name chooses between a terminal
     * refund and a plain status save in submitSaleFlow.
     */
    private var yjBackName = ""
    private var yjBackAmt = 0.0
    /**
     * The coupon currently applied. couponDel uses it to ignore a repeated coupon, and while it is
     * non-null saveFlowInDb calls verifyPay.
     */
    private var vipCoupon: VipCouponBean? = null

    /**
     * The tiles on screen: the first two server payment ways plus the synthetic "smzf" and "gdzf"
     * entries built in setPayData.
     */
    internal val newList=ArrayList<PayWayInfo>()
    /**
     * The full server list of payment ways, which showPayTypePop filters for the "more" popup.
     */
    private var payTypeBean: PayTypeBean?=null

    /**
     * Aggregated ledger with at most one entry per payid on the member and amount-popup paths. Its
     * payamt values are copied onto tiles whose code matches.
     */
    private val cxPayWayList = ArrayList<SalePaywayBean>()

    /**
     * The tile the user picked. A blank payid means nothing is selected, and selectPay refuses to
     * continue in that case.
     */
    internal var selectPayTypeBean = PayWayInfo()
    private var tablebean: TableInfoBean?= null
    internal var placedOrderBean: PlacedOrderBean?= null

    /**
     * Built by getSaleFlowData and read back in saveFlowInDb through getSaleBean().
     */
    private var saleBean: SaleBean? = null

    fun getSaleBean(): SaleBean? = saleBean

    fun setSaleBean(saleBean: SaleBean?) {
        this.saleBean = saleBean
    }

    fun getMemberBean(): MemberDetailsBean.ListBean? {
        return memberBean
    }

    fun setMemberBean(memberBean: MemberDetailsBean.ListBean?) {
        this.memberBean = memberBean
    }

    fun getPlacedOrderBean(): PlacedOrderBean? {
        return placedOrderBean
    }

    fun setPlacedOrderBean(placedOrderBean: PlacedOrderBean?) {
        this.placedOrderBean = placedOrderBean
    }

    fun getTablebean(): TableInfoBean? {
        return tablebean
    }

    fun setTablebean(tablebean: TableInfoBean?) {
        this.tablebean = tablebean
    }

    fun isYj() = isYj

    fun setYj(yj: Boolean) {
        isYj = yj
    }

    fun getNewList(): List<PayWayInfo> {
        return newList
    }

    fun getSelectPayTypeBean(): PayWayInfo {
        return selectPayTypeBean
    }

    fun setSelectPayTypeBean(selectPayTypeBean: PayWayInfo) {
        this.selectPayTypeBean = selectPayTypeBean
    }

    fun isDy() = isDy

    fun setDy(dy: Boolean) {
        this.isDy = dy
    }

    /**
     * Same effect as setDy; both write isDy.
     */
    fun setIsDy(dy: Boolean) {
        this.isDy = dy
    }

    /**
     * Stores the caller's list object itself and does not copy it, so later changes the caller
     * makes are seen here.
     */
    fun setUseYjList(useYjList: ArrayList<DepositListBean>, isyj: Boolean) {
        this.useYjList = useYjList
        this.isYj = isyj
    }

    fun getSaleList(): ArrayList<SalePaywayBean> {
        return salePayWayList
    }

    /**
     * Only the two payment lists are emptied. The hasMoney and dsMoney values on placedOrderBean
     * are left as they are, unlike resetData, which moves each amount back.
     */
    fun clearnSaleList() {
        if (cxPayWayList.size > 0) cxPayWayList.clear()
        if (salePayWayList.size > 0) salePayWayList.clear()
        updateCollectionRecord()
    }

    /**
     * Routes the selected tile to its payment flow.
     */
    fun selectPay() {
        if (StringUtils.isBlank(selectPayTypeBean.payid)) {
            Toaster.show("请选择支付方式")
            return
        }
        // Dispatch uses the tile's code: "01" and unknown codes (including "gdzf") open the amount
        // popup, "02" opens the member popup, "smzf" opens the scanner with payid "smzf", and
        // "08"/"09"/"10" go through clickWxAliPay with the tile's payid.
        when(selectPayTypeBean.code) {
            "01" -> showChangePricePop(selectPayTypeBean, placedOrderBean)
            "02" -> run {
                // Without a logged-in member the member branch returns silently, with no toast.
                if (getMemberBean() == null) {
                    return
                }
                val didBean = ArrayList<DetailListBean> ()
                didBean.addAll(placedOrderBean!!.newList)
                // Builds a master-bean snapshot for the popup with received = hasMoney and change
                // = hasMoney - payMoney. For example, hasMoney 20 and payMoney 100 give change
                // -80.
                val diddetailsBean = DealSaleBeanUtil.getSaleMasterBean(
                    placedOrderBean!!.saleid,
                    placedOrderBean!!.billno,
                    getMemberBean(),
                    placedOrderBean!!.payMoney,
                    0.00,
                    placedOrderBean!!.hasMoney,
                    placedOrderBean!!.hasMoney,
                    (CalcUtils.sub2(placedOrderBean!!.hasMoney,placedOrderBean!!.payMoney)).toDouble(),
                    0.00,
                    "",
                    0.00,
                    tablebean,
                    placedOrderBean
                )
                val diddetailsBeanData = ArrayList<SaleMasterBean>()
                diddetailsBeanData.add(diddetailsBean)
                // The snapshot and the order's newList go to MemberPayPopup as JSON strings rather
                // than objects.
                val gson1 = Gson()
                val saleMasterBeans =
                    gson1.toJson(diddetailsBeanData[0])
                val detailListBeandetailListBean = gson1.toJson(didBean)
                showMemberPayPop(
                    selectPayTypeBean,
                    placedOrderBean,
                    saleMasterBeans,
                    detailListBeandetailListBean
                )
            }
            "smzf" -> {
                val intent = Intent(activity, MipcaActivityCapture::class.java)
                intent.putExtra("payid", "smzf")
                // The scan result comes back to the activity's onActivityResult with request code
                // REQUEST_SCAN_CODE_PAYMENT_, not to this view.
                activity.startActivityForResult(intent, SettleFragment.REQUEST_SCAN_CODE_PAYMENT_)
            }
            "08", "09", "10" -> clickWxAliPay(selectPayTypeBean.payid.toString())
            else -> showChangePricePop(selectPayTypeBean, placedOrderBean)

        }
    }

    /**
     * Shows every server payment way except "01", "02", "08", "09" and "10", which are reached
     * through the tiles or the scanner instead.
     */
    fun showPayTypePop() {
        val payWay = ArrayList<PayWayInfo>()
        val datas: PayTypeBean? = payTypeBean
        if (datas != null && datas.list.size > 0) {
            for (model in datas.list) {
                if(model.payid != "01"&& model.payid !="02" && model.payid !="08"&& model.payid !="09" && model.payid !="10") {
                    payWay.add(model)
                }
            }
        }
        // Copies running totals onto the popup models, matching model code to ledger payid, so a
        // way already used shows its paid amount. For example, an aggregated "05" entry of 30 sets
        // amt 30 on the model with code "05".
        if (cxPayWayList.size > 0) {
            for (wayInfo in payWay) {
                for (salePaywayBean in cxPayWayList) {
                    if (wayInfo.code == salePaywayBean.payid) {
                        wayInfo.amt = salePaywayBean.payamt
                    }
                }
            }
        }
        XPopup.Builder(context)
            .isRequestFocus(false)
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .asCustom(
                placedOrderBean?.let {
                    PayTypePopup(
                        context,
                        payWay,
                    ) { paybean ->
                        if (paybean.payid == "06") {
                            // Payid "06" is the reduction/rounding method and gets ReducePopup.
                            // Every other choice goes to the amount popup.
                            showReducePopup(paybean, placedOrderBean)
                        } else {
                            showChangePricePop(paybean, placedOrderBean)
                        }
                    }
                }
            )
            .show()
    }

    /**
     * Default refresh hook that redraws all tiles; the host can replace it through
     * setCexiaoOnclick.
     */
    internal var cexiaoOnclick:()->Unit={
        adapter.notifyDataSetChanged()
    }

    fun getCexiaoOnclick(): () -> Unit {
        return cexiaoOnclick
    }

    fun setCexiaoOnclick(cexiaoOnclick: () -> Unit) {
        this.cexiaoOnclick = cexiaoOnclick
    }

    /**
     * Host callback: false after a partial payment while money is still due, true once the sale
     * flow has been found in the local database.
     */
    private var payFinish: (Boolean) -> Unit = { }

    fun getPayFinish(): (Boolean) -> Unit {
        return payFinish
    }

    fun setPayFinish(payFinish: (Boolean) -> Unit) {
        this.payFinish = payFinish
    }

    /**
     * Host-supplied hook that defaults to doing nothing.
     */
    internal var memberLogin: () -> Unit = { }

    fun getMemberLogin(): () -> Unit {
        return memberLogin
    }

    fun setMemberLogin(memberLogin: () -> Unit) {
        this.memberLogin = memberLogin
    }

    /**
     * Swaps both references at once. The payment lists and tiles are not touched.
     */
    fun updateAmtDate(aplacedOrderBean: PlacedOrderBean?, amemberBean: MemberDetailsBean.ListBean?) {
        this.placedOrderBean = aplacedOrderBean
        this.memberBean = amemberBean
    }

    /**
     * Stores the whole table bean; tablebean's createtime and tmp waiter are used later when
     * saving.
     */
    fun setTableid(tableid_t: TableInfoBean) {
        this.tablebean=tableid_t
    }

    /**
     * Property initializers and init blocks run in textual order, so binding already exists here.
     * The adapter binds each PayWayInfo to one pay_details_item_layout tile.
     */
    private val adapter = binding.payTypeRecyclerView.setAdapter<PayWayInfo>(
        R.layout.pay_details_item_layout,
        { holder, item ->
            val rlPayCash = holder.itemView.findViewById<RelativeLayout>(R.id.rl_pay_cash)
            val tvPayName = holder.itemView.findViewById<TextView>(R.id.tv_payName)
            val imgPay = holder.itemView.findViewById<ImageView>(R.id.imgPay)
            val checkBox = holder.itemView.findViewById<ImageView>(R.id.iv_pay_cash_selest)
            val tvPayCash = holder.itemView.findViewById<TextView>(R.id.tv_pay_cash)
            tvPayName.text=item.name
            // A tile shows an amount only when amt is non-zero. amt is filled from cxPayWayList by
            // updateCollectionRecord.
            if(item.amt!=0.0){
                tvPayCash.text = "￥${item.amt}"
            } else {
                tvPayCash.text = ""
            }
            // Icon is chosen by code: "01", "08" and "09" share the cash icon, "02" gets the
            // member icon, "10" its own icon, and everything else, including "smzf" and "gdzf",
            // the default.
            val rid = when (item.code) {
                "01" -> R.drawable.icon_pay_cash
                "08", "09" -> R.drawable.icon_pay_cash
                "02" -> R.drawable.icon_pay_member
                "10" -> R.drawable.pay_ysf
                else -> R.drawable.pay_xj
            }
            imgPay.setBackgroundResource(rid)
            // A selected tile gets the highlighted background and a visible check mark; others get
            // the grey background and a hidden check.
            if (item.isSelect) {
                rlPayCash.setBackgroundResource(R.drawable.com_shape_6_ff9900)
                checkBox.toVisible()
            } else {
                rlPayCash.setBackgroundResource(R.drawable.com_shape_6_bbc1cb)
                checkBox.toGone()
            }
            // A tap selects the item and pays with it (PayWayClickAction).
            rlPayCash.onClick(block = PayWayClickAction(this, item))
        }
    )

    /**
     * Host hook for refreshing a payment way; it does nothing by default.
     */
    private var refreshPayType:(PayWayInfo)->Unit={
    }

    fun getRefreshPayType(): (PayWayInfo) -> Unit {
        return refreshPayType
    }

    fun setRefreshPayType(refreshPayType: (PayWayInfo) -> Unit) {
        this.refreshPayType = refreshPayType
    }

    /**
     * Takes the first two server entries as fixed tiles. subList(0,2) throws
     * IndexOutOfBoundsException when the server list has fewer than two items.
     */
    fun setPayData(datas: PayTypeBean) {
        this.payTypeBean = datas
        newList.clear()
        newList.addAll(datas.list.subList(0,2))
        // Synthetic tiles that exist only on the client: "smzf" opens the scanner in selectPay,
        // and "gdzf" is meant as a gateway to further methods.
        val smModel = PayWayInfo()
        smModel.name = "扫码支付"
        smModel.code = "smzf"
        smModel.payid = "smzf"
        val moreModel = PayWayInfo()
        moreModel.name = "更多支付"
        moreModel.code = "gdzf"
        moreModel.payid = "gdzf"
        newList.add(smModel)
        newList.add(moreModel)
        adapter.submitList(newList)
    }

    /**
     * Records a member-card payment. For example, with dsMoney 100, hasMoney 0, memberpay 60,
     * benjAmt 50 and giveAmt 10, the result is hasMoney 60 and dsMoney 40, the member's nowmoney
     * drops by 60, capitalmoney by 50 and givemoney by 10, and payFinish(false) fires.
     */
    fun memberPay(memberpay: Double, benjAmt: Double, giveAmt: Double) {
        // A zero or negative amount records nothing and changes no balances.
        if (memberpay <= 0) {
            return
        }
        placedOrderBean!!.hasMoney = (CalcUtils.add(placedOrderBean!!.hasMoney, memberpay)).toDouble()
        placedOrderBean!!.dsMoney = (CalcUtils.sub2(placedOrderBean!!.dsMoney, memberpay)).toDouble()
        memberBean!!.nowmoney = (CalcUtils.sub2(memberBean!!.nowmoney, memberpay)).toDouble()
        memberBean!!.capitalmoney = (CalcUtils.sub2(memberBean!!.capitalmoney, benjAmt)).toDouble()
        memberBean!!.givemoney = (CalcUtils.sub2(memberBean!!.givemoney, giveAmt)).toDouble()
        val payWayBean = DealSaleBeanUtil.getPayWayBean(
            placedOrderBean!!.saleid, "02", "会员卡", memberpay.toDouble(), 1.00,
            memberpay.toDouble(), 0.00, memberBean, "", "", "", "", "", "", "", "",
            benjAmt,  giveAmt
        )
        // Every member payment gets its own line, while the aggregated ledger below merges them.
        salePayWayList.add(payWayBean)
        // indexMember is only logged.
        val indexMember: Int = salePayWayList.indexOfFirst { it.payid.equals("02") }
        XLog.e("会员卡::::" + indexMember)
        //查询是否含会员卡支付记录
        val isHasMember = cxPayWayList.indexOfFirst { it.payid.equals("02") }
        if (isHasMember != -1) {
            val indexHasMember = cxPayWayList.indexOfFirst { it.payid.equals("02") }
            cxPayWayList[indexHasMember].payamt = CalcUtils.add2(
                memberpay,
                cxPayWayList[indexHasMember].payamt
            ).toDouble()
            cxPayWayList[indexHasMember].rramt = cxPayWayList[indexHasMember].payamt
        } else {
            val payWayCxBean = DealSaleBeanUtil.getPayWayBean(
                placedOrderBean!!.saleid,
                "02",
                "会员卡",
                memberpay.toDouble(),
                1.00,
                memberpay.toDouble(),
                0.00,
                memberBean,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                benjAmt,
                giveAmt
            )
            cxPayWayList.add(payWayCxBean)
        }
        // Money still due means a partial payment; otherwise the sale is saved and uploaded.
        if (placedOrderBean!!.dsMoney > 0) {
            payFinish.invoke(false)
        } else {
            getSaleFlowData()
        }
        // Refreshes tile totals and the received label, then shows the details panel.
        if (salePayWayList.size > 0) {
            updateCollectionRecord()
            binding.payDetailsItem.toVisible()
        }
    }

    /**
     * Undoes every recorded line with this payid: each payamt goes back from hasMoney to dsMoney.
     * For example, coupon lines of 20 and 15 lower hasMoney by 35 and raise dsMoney by 35. Both
     * lists then drop that payid.
     */
    private fun resetData(payid: String) {
        for (wayBean in salePayWayList) {
            if (wayBean.payid == payid) {
                // Order totals are adjusted only when an order is set. The member branch below
                // still needs a non-null member.
                if(getPlacedOrderBean()!=null) getPlacedOrderBean()!!.hasMoney = (CalcUtils.sub2(getPlacedOrderBean()?.hasMoney, wayBean.payamt)).toDouble()
                if(getPlacedOrderBean()!=null) getPlacedOrderBean()!!.dsMoney = (CalcUtils.add2(getPlacedOrderBean()?.dsMoney, wayBean.payamt)).toDouble()
                // Member lines also return the paid, capital and gift amounts to the member's
                // balances.
                if (wayBean.payid == "02") {
                    getMemberBean()!!.nowmoney = (CalcUtils.add2(
                        getMemberBean()!!.nowmoney,
                        wayBean.payamt
                    )).toDouble()
                    getMemberBean()!!.capitalmoney = (CalcUtils.add2(
                        getMemberBean()!!.capitalmoney,
                        wayBean.capitalmoney
                    )).toDouble()
                    getMemberBean()!!.givemoney = (CalcUtils.add2(
                        getMemberBean()!!.givemoney,
                        wayBean.givemoney
                    )).toDouble()
                }
                // Undoing a reduction clears the reduction fields that would otherwise be copied
                // to the master bean.
                if (wayBean.payid == "06") {
                    opertype = ""
                    operremark = ""
                    operamt = 0.0
                }
            }
        }
        salePayWayList.removeAll { it.payid == payid }
        cxPayWayList.removeAll { it.payid == payid }
    }

    /**
     * Applies a member coupon as payment id "07". Applying the same coupon again is ignored; a
     * different coupon first removes the earlier coupon lines through resetData("07").
     */
    fun couponDel(coupon: VipCouponBean) {
        if (vipCoupon == null) {
            vipCoupon = coupon
        } else {
            // Two coupons count as the same when the combined fid, validstart and validend values
            // match and userAmt is equal.
            if ((vipCoupon!!.fid + vipCoupon!!.validstart + vipCoupon!!.validend) == (coupon.fid + coupon.validstart + coupon.validend)
                && vipCoupon!!.userAmt == coupon.userAmt
            ) {
                return
            } else {
                resetData("07")
                vipCoupon = coupon
            }
        }
        // Caps the usable amount at what is still due, writing the cap back into the passed
        // coupon. For example, userAmt 50 with dsMoney 30 becomes 30.
        if (coupon.userAmt >= placedOrderBean!!.dsMoney) {
            coupon.userAmt = placedOrderBean!!.dsMoney
        }
        //计算应收金额
        placedOrderBean!!.hasMoney = CalcUtils.add(placedOrderBean!!.hasMoney, coupon.userAmt).toDouble()
        // Coupon value counts as money received, moving from dsMoney to hasMoney like any other
        // payment.
        placedOrderBean!!.dsMoney = CalcUtils.sub2(placedOrderBean!!.dsMoney, coupon.userAmt).toDouble()
        memberBean!!.vipCoupon = coupon
        // Splits the coupon into qty lines: the first qty-1 lines each carry faceamt and the last
        // carries the rest. For example, qty 3, faceamt 20 and userAmt 50 give lines of 20, 20 and
        // 10.
        if (coupon.qty.toInt() > 0) {
            for (i in 0 until coupon.qty.toInt()) {
                if (i == coupon.qty.toInt() - 1) {
                    // otheramt is what the first qty-1 lines already cover, here (3-1)*20 = 40.
                    val otheramt = CalcUtils.multiplyV2(coupon.qty - 1, coupon.faceamt)
                    val payWayBean2 = DealSaleBeanUtil.getPayWayBean(
                        placedOrderBean?.saleid,
                        "07",
                        "优惠券",
                        (CalcUtils.sub2(coupon.userAmt, otheramt)).toDouble(),
                        1.00,
                        (CalcUtils.sub2(coupon.userAmt, otheramt)).toDouble(),
                        0.00,
                        memberBean,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0.00,
                        0.00
                    )
                    salePayWayList.add(payWayBean2)
                } else {
                    val payWayBean = DealSaleBeanUtil.getPayWayBean(
                        placedOrderBean?.saleid,
                        "07",
                        "优惠券",
                        coupon.faceamt,
                        1.00,
                        coupon.faceamt,
                        0.00,
                        memberBean,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0.00,
                        0.00
                    )
                    salePayWayList.add(payWayBean)
                }
            }
        }
        // The aggregated ledger gets one coupon entry for the whole userAmt instead of one per
        // line.
        val payWayCxBean = DealSaleBeanUtil.getPayWayBean(
            placedOrderBean?.saleid,
            "07",
            "优惠券",
            coupon.userAmt,
            1.00,
            coupon.userAmt,
            0.00,
            memberBean,
            "", "", "", "",
            "", "", "", "",
            0.00,
            0.00
        )
        cxPayWayList.add(payWayCxBean)
        // Same completion rule as the other payment paths: money still due reports a partial
        // payment, none left saves the sale.
        if (placedOrderBean!!.dsMoney > 0) {
            payFinish.invoke(false)
        } else {
            getSaleFlowData()
        }
        if (salePayWayList.size > 0) {
            updateCollectionRecord()
            binding.payDetailsItem.toVisible()
        }
    }

    /**
     * Copies each aggregated total onto the tile whose code equals its payid, redraws all tiles,
     * and shows hasMoney in the received label.
     */
    private fun updateCollectionRecord() {
        if(cxPayWayList.size > 0) {
            for (wayInfo in newList) {
                for (salePaywayBean in cxPayWayList) {
                    if (wayInfo.code == salePaywayBean.payid) {
                        wayInfo.amt = salePaywayBean.payamt
                    }
                }
            }
        }
        adapter.submitList(newList)
        adapter.notifyDataSetChanged()
        binding.tvHsAmt.text = "已收：￥${placedOrderBean?.hasMoney}"
    }


    /**
     * True when any recorded line has this payid. For example, "02" after memberPay gives true; it
     * works for any id, not only member payments.
     */
    fun isVipPay(payid: String): Boolean {
        for (bean in salePayWayList) {
            if (bean.payid == payid) {
                return true
            }
        }
        return false
    }

    /**
     * When nothing is due (dsMoney exactly 0.00), a zero-amount cash line is added and no scanner
     * opens. Otherwise the scanner starts with the given payid, as in the "smzf" branch of
     * selectPay.
     */
    private fun clickWxAliPay(payid: String) {
        if (placedOrderBean!!.dsMoney==0.00){
            val payWayBean = DealSaleBeanUtil.getPayWayBean(
                placedOrderBean?.saleid,
                "01",
                "现金",
                0.00,
                1.00,
                0.00,
                0.00,
                memberBean,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0.00,
                0.00
            )
            salePayWayList.add(payWayBean)
            return
        }
        val intent = Intent(activity, MipcaActivityCapture::class.java)
        intent.putExtra("payid", payid)
        activity.startActivityForResult(intent, SettleFragment.REQUEST_SCAN_CODE_PAYMENT_)
    }

    // 微信支付宝支付
    fun disposeWxAliScanPay(result: String, payid: String) {
        // Always charges the whole remaining dsMoney with the scanned code. A blank code shows a
        // toast and stops. The dialog is chosen by NetHelpUtils.getPayType(): "1", "2" and "4"
        // always get a dialog, "3" only when isMiLeYunServer() is true, and any other value does
        // nothing. The last argument to yeahKaPayResult (0, 1 or 2) tells wantToPay how to split
        // the trade string.
        val list = ArrayList<DetailListBean>()
        list.addAll(placedOrderBean!!.newList)
        if (StringUtils.isBlank(result)) {
            Toaster.show("未获取到付款码")
            return
        }
        // Each dialog's callback passes its flag as the payid and its trade text as either the
        // reference or the error message.
        when (NetHelpUtils.getPayType()) {
            "1" -> {
                val ysfPayDialog = ReceiveMoneyPayDialog(activity, placedOrderBean!!.dsMoney, placedOrderBean!!.billno, payid, false,result
                ) { trade, success, flag, billNum ->
                    yeahKaPayResult(flag, placedOrderBean!!.dsMoney, trade, success, billNum, 0)
                }
                ysfPayDialog.show()
            }
            "2" -> {
                val lesPayDialog = LesPayDialog(activity, placedOrderBean!!.dsMoney, placedOrderBean!!.billno, payid, false,result
                ) { trade, success, flag, billNum ->
                    yeahKaPayResult(flag, placedOrderBean!!.dsMoney, trade, success, billNum, 0)
                }
                lesPayDialog.show()
            }
            "3" -> {
                if (NetHelpUtils.isMiLeYunServer()){
                    val milePayDialog = MiLeYunPayDialog(activity, placedOrderBean!!.dsMoney, placedOrderBean!!.billno, DealSaleBeanUtil.getMiLeProductRetailJson(list), payid, false,result
                    ) { trade, success, flag, billNum ->
                        yeahKaPayResult(flag, placedOrderBean!!.dsMoney, trade, success, billNum, 1)
                    }
                    milePayDialog.show()
                }
            }
            "4" -> {
                val boyouPayDialog = BoYouPayDialog(activity, placedOrderBean!!.dsMoney, placedOrderBean!!.billno, payid, false,result
                ) { trade, success, flag, billNum ->
                    yeahKaPayResult(flag, placedOrderBean!!.dsMoney, trade, success, billNum, 2)
                }
                boyouPayDialog.show()
            }
            else -> {
            }
        }
    }

    /**
     * On success the payment is booked through wantToPay. On failure the trade text is shown when
     * it is not blank, otherwise a generic failure message.
     */
    private fun yeahKaPayResult(
        payid: String,
        amt: Double,
        trade: String,
        success: Boolean,
        billNum: String,
        type: Int
    ) {
        if (success) {
            wantToPay(payid, amt, trade, type)
        } else {
            if (StringUtils.isNotBlank(trade)) {
                Toaster.show(trade)
            } else {
                Toaster.show("支付失败")
            }
        }
    }

    /**
     * Splits the terminal result into trade_no and rrn. Type 1 splits on "&*&", so "T1&*&R2" gives
     * T1 and R2; type 2 splits on a comma; anything else keeps the whole string as trade_no with
     * an empty rrn. Types 1 and 2 need the separator, because element 1 is read unconditionally.
     */
    private fun wantToPay(payid: String, money: Double, result: String, type: Int) {
        LogUtils.e("trade->>>>$result")
        val rrn: String
        val trade_no: String
        when (type) {
            1 -> {
                val trade = result.split("&*&").toTypedArray()
                trade_no = trade[0]
                rrn = trade[1]
            }
            2 -> {
                val trade2 = result.split(",").toTypedArray()
                trade_no = trade2[0]
                rrn = trade2[1]
            }
            else -> {
                trade_no = result
                rrn = ""
            }
        }
        WriteErrorLogUtils.writeErrorLog(null,
            "",
            "本次交易的第三方交易号trade_no--->>>$trade_no--sn-->>>$rrn",
            "NewRetailSettlementActivity-wantToPay")

        // trade_no, billno and rrn go into the reference slots of the payment line.
        val payWayBean = DealSaleBeanUtil.getPayWayBean(
            placedOrderBean!!.saleid,
            payid,
            ToolsUtils.getPayName(payid),
            money, 1.00, money, 0.00, memberBean
            , "", trade_no, "", "", placedOrderBean!!.billno
            , rrn, rrn, "", 0.00, 0.00
        )
        salePayWayList.add(payWayBean)
        // The whole remaining amount was charged, so dsMoney drops to zero here. getSaleFlowData
        // then runs unconditionally, and this path adds no entry to cxPayWayList.
        placedOrderBean?.apply {
            hasMoney = (CalcUtils.add2(hasMoney, money)).toDouble()
            dsMoney = (CalcUtils.sub2(dsMoney, money)).toDouble()
        }
        getSaleFlowData()
    }

    /**
     * Opens an amount popup for the chosen way, prefilled with dsMoney. With no order, no popup is
     * shown.
     */
    private fun showChangePricePop(paytype: PayWayInfo, placedOrderBean: PlacedOrderBean?) {
        val popup0: PricePopup? = placedOrderBean?.let {
            PricePopup(this.context,  paytype.name+"支付",it.dsMoney)
            { price ->
                LogUtils.d("支付方式：payid>>>${paytype.payid}payname>>>${paytype.name}")
                val payWayBean: SalePaywayBean
                // An amount below what is due is a partial payment. For example, due 100 and
                // entered 30 give hasMoney +30, dsMoney 70, one line recorded and merged into the
                // ledger, then payFinish(false).
                if (it.dsMoney > price) {
                    it.hasMoney = (CalcUtils.add2(it.hasMoney, price)).toDouble()
                    it.dsMoney = (CalcUtils.sub2(it.dsMoney, price)).toDouble()
                    payWayBean = DealSaleBeanUtil.getPayWayBean(
                        it.saleid,
                        paytype.payid,
                        paytype.name,
                        price.toDouble(),
                        1.00,
                        price.toDouble(),
                        0.00,
                        getMemberBean(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0.00,
                        0.00
                    )
                    salePayWayList.add(payWayBean)
                    // Inside indexOfFirst, `it` is the ledger entry and shadows the order.
                    // indexPayId is only logged.
                    val indexPayId: Int = cxPayWayList.indexOfFirst { it.payid.equals(paytype.payid) }
                    XLog.e("${paytype.payid}::::$indexPayId")
                    //查询是否含支付记录
                    val isHasMember = cxPayWayList.indexOfFirst { it.payid.equals(paytype.payid) }
                    if (isHasMember != -1) {
                        val indexHasPay = cxPayWayList.indexOfFirst { it.payid.equals(paytype.payid) }
                        cxPayWayList[indexHasPay].payamt = CalcUtils.add2(
                            price.toDouble(), cxPayWayList[indexHasPay].payamt
                        ).toDouble()
                        cxPayWayList[indexHasPay].rramt = cxPayWayList[indexHasPay].payamt
                    } else {
                        val payWayCxBean = DealSaleBeanUtil.getPayWayBean(
                            it.saleid, paytype.payid, paytype.name, price.toDouble(), 1.00,
                            price.toDouble(), 0.00, getMemberBean(), "", "", "", "", "", "", "",
                            "", 0.00, 0.00
                        )
                        cxPayWayList.add(payWayCxBean)
                    }
                    payFinish.invoke(false)
                } else {
                    // Paying at least the amount due closes the bill. For example, due 100 and
                    // entered 120 give dsMoney -20. The line's seventh argument is change =
                    // hasMoney - payMoney, taken after the update, and only salePayWayList gets
                    // this line before the sale is saved.
                    it.hasMoney = (CalcUtils.add2(it.hasMoney, price)).toDouble()
                    XLog.e(
                        "全支付价格 "
                                + it.dsMoney + "   price= " + price + "  placedOrderBean.dsMoney = " + CalcUtils.sub2(
                            it.dsMoney,
                            price
                        )
                    )
                    it.dsMoney = (CalcUtils.sub2(it.dsMoney, price)).toDouble()
                    payWayBean = DealSaleBeanUtil.getPayWayBean(
                        it.saleid,
                        paytype.payid,
                        paytype.name,
                        price.toDouble(), 1.00, price.toDouble(),
                        (CalcUtils.sub2(it.hasMoney, it.payMoney)).toDouble(), getMemberBean(), "", "", "", "", "", ""
                        , "", "", 0.00, 0.00
                    )
                    salePayWayList.add(payWayBean)
                    getSaleFlowData()
                }
                // Runs after either branch, so the tiles and received label reflect the new
                // payment.
                if (salePayWayList.size > 0) {
                    updateCollectionRecord()
                    binding.payDetailsItem.toVisible()
                }
            }
        }
        if (popup0 != null) {
            XPopup.Builder(context)
                .isRequestFocus(false)
                .autoFocusEditText(false)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(
                    popup0
                )
                .show()
        }
    }

    /**
     * The member popup returns the paid amount, the capital and gift parts, and an optional
     * coupon.
     */
    private fun showMemberPayPop(
        paytype: PayWayInfo,
        placedOrderBean: PlacedOrderBean?,
        saleMasterBeansstr: String,
        detailListBeandetailListBeanStr: String
    ) {
        val popup0: MemberPayPopup? = placedOrderBean?.let {
            MemberPayPopup(context, it,saleMasterBeansstr,detailListBeandetailListBeanStr,getMemberBean()) {
                    payAmt, userbenjAmt,usergiveAmt,dsMoney,vipCoupon->
                XLog.e("支付方式：memberPay>>>${payAmt}userbenjAmt>>>$userbenjAmt" +
                        "usergiveAmt>>>$usergiveAmt" +"dsMoney>>>$dsMoney" +"vipCoupon>>>$vipCoupon")
                // memberPay runs before couponDel, so the coupon is applied to whatever is still
                // due after the member payment.
                memberPay(payAmt.toDouble(),userbenjAmt.toDouble(),usergiveAmt.toDouble())
                if (vipCoupon != null ) {
                    this.couponDel(vipCoupon)
                }
            }
        }

        XPopup.Builder(context)
            .isRequestFocus(false)
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .asCustom(
                popup0
            )
            .show()
    }

    /**
     * Handles reduction/rounding (payid "06"), which is booked like a payment but also sets the
     * reduction fields for the master bean.
     */
    private fun showReducePopup(paytype: PayWayInfo, placedOrderBean: PlacedOrderBean?) {
        val popup= placedOrderBean?.let {
            ReducePopup(this.context,"减免/抹零",it.dsMoney) { markCx, price ->
                opertype="5"
                // Notes accumulate with a leading comma, while operamt keeps only the last amount.
                // For example, notes "a" then "b" give ",a,b".
                operremark=operremark+","+markCx
                operamt=price.toDouble()
                LogUtils.d("支付方式：payid>>>${paytype.payid}payname>>>${paytype.name}mark--->$markCx")
                val payWayBean: SalePaywayBean
                // Same split as the amount popup: below the amount due is partial and is merged
                // into the ledger; otherwise the bill closes.
                if (placedOrderBean.dsMoney >price) {
                    placedOrderBean.hasMoney = (CalcUtils.add2(placedOrderBean.hasMoney, price)).toDouble()
                    placedOrderBean.dsMoney = (CalcUtils.sub2(placedOrderBean.dsMoney, price)).toDouble()
                    payWayBean = DealSaleBeanUtil.getPayWayBean(
                        placedOrderBean.saleid, paytype.payid, paytype.name, price.toDouble(), 1.00, price.toDouble(),
                        0.00,getMemberBean(), "", "", "", "", "", "", "",markCx, 0.00, 0.00
                    )
                    salePayWayList.add(payWayBean)
                    val indexPayId: Int = cxPayWayList.indexOfFirst { it.payid == paytype.payid }
                    XLog.e("${paytype.payid}::::$indexPayId")
                    //查询是否含支付记录
                    val isHasMember: Int = cxPayWayList.indexOfFirst {it.payid == paytype.payid }
                    if (isHasMember != -1) {
                        val indexHasPay: Int = cxPayWayList.indexOfFirst { it.payid == paytype.payid }
                        cxPayWayList[indexHasPay].payamt = (CalcUtils.add2(price, cxPayWayList[indexHasPay].payamt)).toDouble()
                        cxPayWayList[indexHasPay].rramt = cxPayWayList[indexHasPay].payamt
                    } else {
                        val payWayCxBean = DealSaleBeanUtil.getPayWayBean(
                            placedOrderBean.saleid, paytype.payid, paytype.name, price.toDouble(), 1.00,
                            price.toDouble(), 0.00, getMemberBean(), "", "", "", "", "", "", "",
                            markCx, 0.00, 0.00
                        )
                        cxPayWayList.add(payWayCxBean)
                    }
                    payFinish.invoke(false)
                } else {
                    placedOrderBean.hasMoney = (CalcUtils.add2(placedOrderBean.hasMoney, price)).toDouble()
                    XLog.e("全支付价格 "+ placedOrderBean.dsMoney + "   price= " + price + "  placedOrderBean.dsMoney = " + CalcUtils.sub2(placedOrderBean.dsMoney, price))
                    placedOrderBean.dsMoney = (CalcUtils.sub2(placedOrderBean.dsMoney, price)).toDouble()
                    // In the closing branch the seventh argument is the new dsMoney (zero or
                    // negative), not hasMoney - payMoney. The note markCx is stored in the line's
                    // sixteenth argument.
                    payWayBean = DealSaleBeanUtil.getPayWayBean(
                        placedOrderBean.saleid, paytype.payid, paytype.name, price.toDouble(), 1.00, price.toDouble(), placedOrderBean.dsMoney, getMemberBean(), "", "", "", "",
                        "", "", "",markCx, 0.00, 0.00
                    )
                    salePayWayList.add(payWayBean)
                    getSaleFlowData()
                }
                if (salePayWayList.size > 0) {
                    updateCollectionRecord()
                    binding.payDetailsItem.toVisible()
                }
            }
        }
        // Unlike the other popups, this one is not destroyed on dismiss and is not set to view
        // mode.
        XPopup.Builder(context)
            .isRequestFocus(false)
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup)
            .show()
    }

    /** 销售流水上传  */

    private fun getSaleFlowData() {
        // Shows a blocking "saving" dialog, which saveFlowInDb dismisses after the local insert.
        activity.showCustomDialog("保存收银流水中...")
        // Must run before the SaleBean is built: it appends the deposit line to salePayWayList and
        // sets yjBackName and yjBackAmt, which go into the SaleBean.
        dealYj(0)
        // One timestamp is used both as the flow's createTime and, formatted, as createTimeStr.
        val saleDate: Long = System.currentTimeMillis()
        var saleDateStr: String = TimeUtils.getTimeByFormat(saleDate, TimeUtils.yyyy_MM_dd_HH_mm_ss)
        // addAll copies references, so billno and createtime are written onto the order's own
        // detail beans.
        val didBean = ArrayList<DetailListBean>()
        didBean.addAll(placedOrderBean!!.detailList)
        if (didBean.size > 0) {
            for (detailListBean in didBean) {
                detailListBean.billno = placedOrderBean!!.billno
                // With no table, the loop skips only the createtime copy; billno has already been
                // set on the current item.
                val table = tablebean ?: continue
                detailListBean.createtime = table.createtime
            }
        }
        // Collects every cooking option of every dish into one flat list, tagged with the sale id
        // and the dish's onlyid.
        val cookBean = ArrayList<DetailCookBean>()
        for (detailListBean in didBean) {
            val cooklist = detailListBean.cooklist
            if (cooklist != null && cooklist.size > 0) {
                for (detailCookBean in cooklist) {
                    detailCookBean.saleid = getPlacedOrderBean()?.saleid
                    detailCookBean.onlyid = detailListBean.onlyid
                    cookBean.add(detailCookBean)
                }
            }
        }
        // Master record for the sale: received equals hasMoney, and change is hasMoney - payMoney.
        // For example, paid 120 on a 100 bill gives change 20.
        val dismasterBean = DealSaleBeanUtil.getSaleMasterBean(
            placedOrderBean!!.saleid,
            placedOrderBean!!.billno,
            memberBean,
            (CalcUtils.add2(placedOrderBean!!.payMoney, 0.00)).toDouble(),
            0.00,
            (CalcUtils.add2(placedOrderBean!!.hasMoney, 0.00)).toDouble(),
            (CalcUtils.add2(placedOrderBean!!.hasMoney, 0.00)).toDouble(),
            (CalcUtils.sub2(placedOrderBean!!.hasMoney, placedOrderBean!!.payMoney)).toDouble(),
            0.00,
            "",
            0.00,
            tablebean,
            placedOrderBean
        )
        val dismasterBeanData: MutableList<SaleMasterBean> = ArrayList<SaleMasterBean>()
        dismasterBeanData.add(dismasterBean)
        // Reduction details are attached only when a reduction was entered.
        if (opertype != "") {
            dismasterBeanData[0].opertype = opertype
            dismasterBeanData[0].operremark = operremark
            dismasterBeanData[0].operamt = operamt
        }
        // SaleBean takes the salePayWayList object itself, so the lines it holds are the ones
        // collected on this layout.
        saleBean = SaleBean(
            dismasterBeanData,
            salePayWayList,
            didBean,
            cookBean,
            placedOrderBean!!.billno,
            yjBackName,
            yjBackAmt
        )
        var saleBeanJson = Gson().toJson(saleBean)
        WriteErrorLogUtils.writeErrorLog(
            null,
            "",
            "getSaleFlowData())",
            "上传的主表数据源:" + saleBeanJson
        )
        val submitTableBean = dismasterBeanData
        val saleflowBean = didBean
        // The master list and detail list go on to the member and print calls; the JSON goes to
        // the local flow.
        saveFlowInDb(saleBeanJson, saleDateStr, saleDate, submitTableBean, saleflowBean)
    }

    fun getSaleBeanData(): SaleBean? {
        return saleBean
    }

    /**
     * In one coroutine it settles member lines and coupons with the server, inserts the PayFlow
     * row, optionally prints through the PC service, records the bill number, then uploads. The
     * returned Job is not used by getSaleFlowData.
     */
    private fun saveFlowInDb(jsFlow: String,
                             flowDateStr: String, flowDate: Long,
                             submitTableBean: MutableList<SaleMasterBean>,
                             saleflowBean: List<DetailListBean>): Job {
        return SettleHttpUtil.launch(activity) {
            // Each "02" line sends its own vipInfoPay call carrying that line's amount.
            for (k in salePayWayList) {
                if (k.payid != null && k.payid == "02") {
                    val sus = SettleHttpUtil.api.vipInfoPay(
                        placedOrderBean!!.billno, memberBean!!.vipid, memberBean!!.vipno,
                        k.payid, k.payname, placedOrderBean!!.saleid, "",
                        k.payamt.toString()
                    )
                    sus.dataOrNull()
                }
            }
            // Any applied coupon is verified with the master and detail JSON and type "4".
            if (vipCoupon != null) {
                val sussss2 = SettleHttpUtil.api.verifyPay(
                    memberBean!!.vipid, Gson().toJson(submitTableBean[0]),
                    Gson().toJson(saleflowBean), "4", Gson().toJson(vipCoupon)
                )
                sussss2.dataOrNull()
            }
            // The flow is serialized again from saleBean at this point rather than reusing the
            // JSON passed in.
            val flowFullStr: String = Gson().toJson(getSaleBean())
            val flowBean = saveFlowData(flowFullStr, flowDateStr, flowDate)
            // The database insert runs on the IO dispatcher; the rest of the block stays on the
            // launch context.
            withContext(Dispatchers.IO) {
                DbManager.db.payFlowDao.addPayFlow(flowBean)
            }
            // The loading dialog closes once the local row is written, before printing and upload.
            activity.dismissCustomDialog()
            // 查询pc打印机链接状态YCYApplication.pcAlive
            if (YCYApplication.pcAlive && isDy){
                // The printer choice defaults to Bluetooth printing when nothing is stored.
                val printType = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印")
                val masterBean = submitTableBean[0]
                // For store model type 1, the printed master carries table id "-1".
                if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_1) {
                    masterBean.tableid = "-1"
                    submitTableBean[0] = masterBean
                }
                val pcPrintBean = PcPrintBean(masterBean, salePayWayList, saleflowBean)
                LogUtils.e("测试快餐结账数据" + Gson().toJson(pcPrintBean))
                WriteErrorLogUtils.writeErrorLog(null,"离线模式结账 getPrintPaylnfo ","参数 = ${Gson().toJson(pcPrintBean)}","")
                WriteErrorLogUtils.writeErrorLog(null,"pc打印" + printType,"","")
                // printMode 1 asks the PC service to print itself; 0 for every other printer
                // setting.
                if (printType == "PC打印"){
                    pcPrintBean.printMode = 1
                }else{
                    pcPrintBean.printMode = 0
                }
                PcSettleHttpUtil.api.getPrintPaylnfo(Gson().toJson(pcPrintBean)).baseData()
            }
            LogUtils.d("保存收银流水到本地成功")

            // Records this bill number as the latest one used.
            SpUtils.billNoMax(placedOrderBean!!.billno)

            val saleBeanList: MutableList<SaleBean> = ArrayList<SaleBean>()
            // Rebuilds the sale from the saved row's JSON and stamps it with the row's id before
            // upload.
            val sb = Gson().fromJson(flowBean.data, SaleBean::class.java)
            sb.id = flowBean.getId().toString()
            saleBeanList.add(sb)
            LogUtils.e("SaleBeanList" + Gson().toJson(saleBeanList))
            WriteErrorLogUtils.writeErrorLog(null,
                "上传流水 " + "SaleBeanList" + "==" + Gson().toJson(saleBeanList),
                "",
                "")
            submitSaleFlow(saleBeanList)
        }
    }

    /**
     * Works out the print flags, hands the flow to SaleflowService, reports local success, then
     * uploads when online and settles the deposit. In store model 1: printalltype is "1" when
     * isDy. With cloud or PC printing, printtype is "3" for a printed order, "2,3" when isDy is
     * also set, or "2" for an unprinted order with isDy; other printers give "3" only with isDy.
     * Example: model 1, cloud printing, isPrint and isDy give printtype "2,3" and printalltype
     * "1".
     */
    private suspend fun submitSaleFlow(saleBeanList: MutableList<SaleBean>) {
        var printtype = "-1"
        var printalltype = "-1"
        var printType = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印")
        if (SpUtils.storemodel == 1) {
            if (isDy) {
                printalltype = "1"
            }
            if (printType == "云打印" || printType == "PC打印") {
                if (placedOrderBean != null) {
                    if (placedOrderBean!!.isPrint) {
                        printtype = "3"
                        if (isDy) {
                            printtype = "2,3"
                        }
                    } else {
                        if (isDy) {
                            printtype = "2"
                        }
                    }
                }
            } else {
                if (isDy) {
                    printtype = "3"
                }
            }
        } else {
            // Outside store model 1, cloud printing with isDy sets printalltype "1", and PC
            // printing with isDy sets printtype "2,3" only while the PC link is down.
            if (printType == "云打印" && isDy) {
                printalltype = "1"
            }
            if (printType == "PC打印" &&!YCYApplication.pcAlive &&isDy){
                printtype = "2,3"
            }
        }
        XLog.e("结账打印类型 1 printtype = $printtype   printalltype =  ${printalltype}")
        // The local sale-flow service gets the same JSON and flags as the network upload below.
        SaleflowService.getInstance().saleflow(Gson().toJson(saleBeanList), printtype, printalltype, 1)
        // Success is reported when a row with this sale id exists, even if the upload later fails.
        val date: PayFlow? = withContext(Dispatchers.IO) {
            DbManager.db.payFlowDao.getPayFlowBySaleId(placedOrderBean!!.saleid)
        }
        if (date != null) {
            Toaster.show("收银流水已保存在本地")
            payFinish.invoke(true)
            ShoppingCartUtil.clearCart()
        }
        // When offline the method stops here, leaving hasUploadFlag at "0".
        if (NetworkUtils2.getNetType() == NetworkUtils2.TYPE_NOT_CONNECTED) return
        try {
            // A null response ends the method without the final message.
            val saleflowBenTypes = SettleHttpUtil.api.saleflow(Gson().toJson(saleBeanList), printtype, printalltype, 1)
            val saleflowBenType: List<SaleflowBen>? = saleflowBenTypes.dataOrNull()
            if (saleflowBenType == null) return
            // Only the first result's retcode is checked.
            if (saleflowBenType[0].retcode != 0) {
                Toaster.show("支付失败")
            } else {
                XLog.e("流水上传 placedOrderBean.dsMoney = "+ placedOrderBean!!.dsMoney)
                // A successful upload marks the local row as uploaded.
                withContext(Dispatchers.IO) {
                    date?.let {
                        it.hasUploadFlag = "1"
                        DbManager.db.payFlowDao.updatePayFlow(it)
                    }
                }
                // Deposit outcome: applied with a remainder paid by one of the three scan-payment
                // names gets a terminal refund; applied with another kind of remainder saves
                // status "4" directly; applied with no remainder saves "2"; not applied saves "3".
                if (useYjList.size > 0){
                    if (isYj){
                        if (yjBackAmt > 0){
                            if (yjBackName == "微信" || yjBackName == "支付宝" || yjBackName == "云闪付"){
                                YJPayRefund(yjBackAmt)
                            }else{
                                savePayData("4","")
                            }
                        }else{
                            savePayData("2","")
                        }
                    }else{
                        savePayData("3","")
                    }
                }
            }
            // The server's message is shown whether or not retcode was 0.
            Toaster.show(saleflowBenType[0].retmsg)
        } catch (e: ApiException) {
            Toaster.show(e.message)
        }
    }

    /**
     * Builds the local PayFlow row, starting with saleFlag "1", canReturnFlag "0" and
     * hasUploadFlag "0".
     */
    fun saveFlowData(data: String, timeStr: String, time: Long): PayFlow {
        var flow = PayFlow()
        flow.createTime = time
        flow.createTimeStr = timeStr
        flow.data = data
        flow.cashMan = SpUtils.getEmployeeName
        flow.cashId = SpUtils.getUserId
        flow.saleId = placedOrderBean!!.saleid
        flow.billno = placedOrderBean!!.billno
        flow.saleFlag = "1"
        // amt is the bill total payMoney, not the amount received.
        flow.amt = placedOrderBean!!.payMoney
        flow.memberName = memberBean?.vipname ?: ""
        flow.memberCardNum = memberBean?.vipno ?: ""
        flow.memberId = memberBean?.vipid?: ""
        flow.phone = memberBean?.mobile ?: ""
        flow.canReturnFlag = "0"
        flow.hasUploadFlag = "0"
        flow.spid = SpUtils.getSPID
        flow.sid = SpUtils.getSID
        var payNameBean = ""
        for (i in 0 .. salePayWayList.size-1) {
            payNameBean = if (i != salePayWayList.size - 1) {
                payNameBean + salePayWayList[i].payname
            } else {
                payNameBean + salePayWayList[i].payname + ","
            }
        }
        flow.payName = payNameBean
        return flow
    }

    /**
     * Only when deposits exist and isYj is set: the first deposit is recorded as a payment of
     * useMoney. The remainder rramt - useMoney is stored for refund. For example, rramt 200 with
     * useMoney 150 leaves yjBackAmt 50 under that deposit's payname.
     */
    fun dealYj(type: Int) {
        if ((useYjList.size > 0) && isYj){
            val useYjData = useYjList[0]
            var remyj = (CalcUtils.sub2(useYjData.rramt,useYjData.useMoney)).toDouble()
            // The deposit's third-party order number fills several reference slots, and the
            // current dsMoney is passed as the seventh argument.
            salePayWayList.add(DealSaleBeanUtil.getPayWayBean(
                placedOrderBean!!.saleid, useYjData.payid,useYjData.payname,useYjData.useMoney, 1.00,
                useYjData.useMoney,placedOrderBean!!.dsMoney, memberBean, "", useYjData.third_order_no, "",
                useYjData.third_order_no, "",  useYjData.third_order_no, useYjData.third_order_no,
                "", 0.00, 0.00))
            // With no positive remainder, yjBackName and yjBackAmt keep their earlier values.
            if (remyj > 0){
                yjBackName = useYjData.payname
                yjBackAmt = remyj
            }
            when(useYjData.payid){
                "09","08" -> {
                    if (remyj > 0){

                    }
                }
                "10" -> {
                    remyj.toString()
                }
                "01" -> {
                    useYjData.payid == "01"
                }
            }
        }
    }

    /**
     * Refunds the deposit remainder through the terminal matching the configured pay type. Success
     * saves status "4" with the returned reference; failure posts YJbackFailureEvent on the
     * EventBus.
     */
    private fun YJPayRefund(backAmt: Double) {
        val useYjData = useYjList[0]
        val payType = NetHelpUtils.getPayType() // 1. 收钱吧，2. 乐刷 3.米乐云，4.博佑
        val three_order_no = useYjData.third_order_no
        val saleId = useYjData.saleid
        val rrn = useYjData.third_order_no
        var payid = useYjData.payid
        val opername= SpUtils.getString("oper_name","")
        // Pay types "1" to "4" each have a refund helper; any other value does nothing.
        when (payType) {
            "2" -> {
                // Amounts are sent in cents as a string: round(100 * backAmt), so 50.5 becomes
                // "5050".
                val  amount = Math.round(100 * backAmt).toString() + ""
                RefundUtil_les(three_order_no, saleId, amount, "", activity
                ) { tradeNo, meag, resultInfo ->
                    if (meag) {
                        LogUtils.e("退款成功")
                        savePayData("4", tradeNo)
                    } else {
                        val event = YJbackFailureEvent()
                        EventBus.getDefault().post(event)
                    }
                }
            }
            "4" -> {
                val amount = Math.round(100 * backAmt).toString() + ""
                RefundUtil_BY(three_order_no, saleId, amount, "", activity, three_order_no
                ) { tradeNo, meag, resultInfo ->
                    if (meag) {
                        LogUtils.e("退款成功")
                        // This branch saves resultInfo as the reference, where the other branches
                        // save the returned trade number.
                        savePayData("4", resultInfo)
                    } else {
                        val event = YJbackFailureEvent()
                        EventBus.getDefault().post(event)
                    }
                }
            }
            "1" -> {
                val amount = Math.round(100 * backAmt).toString() + ""
                // Refund numbers in branches "1" and "3" are "LS" followed by the current time in
                // milliseconds.
                val payid = "LS" + System.currentTimeMillis()
                RefundUtil(
                    three_order_no,
                    saleId,
                    amount,
                    payid, opername, activity
                ) { trade_no, meag ->
                    if (meag) {
                        LogUtils.e("退款成功")
                        savePayData("4", trade_no)
                    } else {
                        val event = YJbackFailureEvent()
                        EventBus.getDefault().post(event)
                    }
                }
            }
            "3" -> {
                val amount = Math.round(100 * backAmt).toString() + ""
                val refundNo = "LS" + System.currentTimeMillis()
                // This helper receives the deposit's third-party number together with its payid.
                MiLeYunRefundUtil(rrn, payid, amount, refundNo,opername,activity
                ) { trade_no, meag, resultInfo ->
                    activity.dismissCustomDialog()
                    if (meag) {
                        LogUtils.e("退款成功")
                        savePayData("4", trade_no)
                    } else {
                        val event = YJbackFailureEvent()
                        EventBus.getDefault().post(event)
                    }
                }
            }
        }
    }



    /**
     * Sends the first deposit's status to the server with the refund reference, fire-and-forget on
     * IO. The waiter comes from the table's tmp when present, otherwise the logged-in user.
     */
    private fun savePayData(status: String, trade_no: String) {
        var waiterid = SpUtils.getUserId
        var waitername = SpUtils.getEmployeeName
        var useYjData = useYjList[0]
        if (tablebean != null) {
            if (getTablebean()!!.tmp != null) {
                waiterid = getTablebean()!!.tmp.serverid
                waitername = getTablebean()!!.tmp.servername
            }
        }
        var money = 0.0
        // money is rramt for status "3", yjBackAmt for status "4", and 0.0 for any other status
        // such as "2".
        if (status == "3") {
            money = useYjData.rramt
        } else if (status == "4") {
            money = yjBackAmt
        }
        val sendData = DepositBeanDate(
            useYjData.onlyid, useYjData.tableid, useYjData.tablename, useYjData.saleid,
            status, useYjData.payamt.toString(), useYjData.rate.toString(), useYjData.rramt.toString(), useYjData.payname,
            useYjData.payid, money.toString(), useYjData.third_order_no, useYjData.trade_no, "", trade_no, waiterid,
            waitername, SpUtils.getMachNo, DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss"),
            SpUtils.getSPID.toString(), SpUtils.getSID.toString()
        )

        // Runs in the activity's scope on the IO dispatcher, and the server result is not
        // inspected.
        activity.launch(Dispatchers.IO) {
            SettleHttpUtil.api.saveDeposit(Gson().toJson(sendData)).dataOrNull()
        }
    }

    fun toPay(payid: String) {
    }
}
