/*
 * Runs the checkout screen of an order inside its host activity: it shows the amounts due, the
 * payment area, the deposit block and the member panel, and finishes the bill. The host passes the
 * order, table and member in through newInstance and setData. setData fills in the sale id, loads
 * payment types and deposits in the background, and then calls showAllPriceInfo, which prices the
 * order, writes the totals back into placedOrderBean and refreshes payDetailsLayout. Member
 * changes travel as MemberLoginEvent over EventBus, which re-prices the order. When the payment
 * layout reports that nothing is left to pay, the table is released, the finish event is posted,
 * and the flow moves on to printing or the finish screen.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.databinding.FragmentSettleBinding
import com.pelrenia.catering.enu.TickerTypeEnum
import com.pelrenia.catering.event.FinishSettlemEvent
import com.pelrenia.catering.event.MemberLoginEvent
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.base.BaseFragment
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.activity.OrderDetailActivity
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.ui.dishes.dialog.DisInfoPopup
import com.pelrenia.catering.ui.dishes.dialog.PrometionDiscountPopup
import com.pelrenia.catering.ui.dishes.dialog.TotalCostPopup
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.PrometionModel
import com.pelrenia.catering.ui.set.print.CommPrintUtils
import com.pelrenia.catering.ui.set.print.PrintVOBean
import com.pelrenia.catering.ui.settle.activity.SearchMemberActivity
import com.pelrenia.catering.ui.settle.activity.SettleFinishActivity
import com.pelrenia.catering.ui.settle.api.PcSettleHttpUtil
import com.pelrenia.catering.ui.settle.api.SettleHttpUtil
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.settle.bean.PayTypeBean
import com.pelrenia.catering.ui.settle.bean.dataOrNull
import com.pelrenia.catering.ui.settle.bean.pcdataOrNull
import com.pelrenia.catering.ui.settle.settlementbean.SalePaywayBean
import com.pelrenia.catering.ui.table.bean.PCTableChangeVTO
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dialog.TableOpenBottomV2Dialog
import com.pelrenia.catering.ui.table.dialog.TipDialog
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.BillUtils
import com.pelrenia.catering.util.CalcUtils
import com.pelrenia.catering.util.GetServiceAmountUtils
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.StringUtils
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.util.ArrayList
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment must be attached to an OrderDetailActivity for the promotion popup to work. That
 * popup reads orderActivity through `!!`.
 */
class SettleFragment : BaseFragment(R.layout.fragment_settle) {
    private val binding: FragmentSettleBinding by FragmentViewBinding(FragmentSettleBinding::class.java, this)

    /**
     * These three objects are shared with payDetailsLayout, the popups and the finish screen. They
     * are mutated in place, for example saleid, billno, the amounts and the table's vip fields,
     * rather than copied.
     */
    private var placedOrderBean: PlacedOrderBean? = null
    private var tableInfo: TableInfoBean? = null
    private var memberBean: MemberDetailsBean.ListBean? = null

    /**
     * Holds the price breakdown returned by ShoppingCartUtil.getDownListMemberPrice. It starts as
     * nine zeros, so index reads made before the first calculation (up to index 8 in the popups)
     * return 0. Index 0 feeds allPrice, index 1 feeds the service fee and payMoney, index 2 is
     * sent as a promotion parameter, and index 3 is part of disMoney.
     */
    var downPrice = DoubleArray(9)

    // 应收价格
    private var allPrice = 0.0
    /**
     * Copy of downPrice[1]. It is the base for the service fee and for payMoney.
     */
    private var dishesPrice = 0.0
    // 优惠
    private var disMoney = 0.0
    // 服务费
    private var serviceMoney = 0.0
    // 最低消费
    private var minSalemoney = 0.0

    // 应付
    private var payMoney = 0.0

    // 打印小票
    var isDy = false

    /**
     * Stays null when the host is any other activity. The promotion popup then throws on its `!!`
     * reads, and the loading indicator in upMember is skipped.
     */
    private var orderActivity: OrderDetailActivity? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host reference is captured here, before initView, so that click handlers and
        // callbacks can reach the host's saleid, loading indicator and table refresh.
        if (context is OrderDetailActivity) {
            orderActivity = context
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The print-receipt toggle is persisted in MMKV under SETTLE_DY. It is restored here and
        // rewritten by the llDy toggle below, so the choice survives reopening the screen.
        isDy = MMKVUtil.instance.decodeBoolean("SETTLE_DY",false)
        binding.payDetailsLayout.setIsDy(isDy)
        upadatedyui()
        // Registration is paired with the unregister call in onDestroy. Until then, every
        // MemberLoginEvent, including ones this fragment posts itself, reaches onMemberLoginEvent.
        EventBus.getDefault().register(this)
        binding.apply {
            tvDisInfo.onClick {
                //切换成折扣优惠明细弹框
                showDisInfo()
            }
            tvTotaCost.onClick {
                showTotalCost()
            }
            rlPayCash.onClick {
                // Exactly one flag is true per tile. changePayBG highlights that tile and resets
                // the other three.
                changePayBG(true, false, false, false)
            }

            rlPayMember.onClick {
                changePayBG(false, true, false, false)
            }

            rlPayScan.onClick {
                changePayBG(false, false, true, false)
            }

            rlPayMore.onClick {
                changePayBG(false, false, false, true)
            }

            llGoPay.onClick {
                // The checkout button goes through three checks in order: a waiter is logged in,
                // no item blocks settlement, and a network connection exists. Only after all three
                // does it look for promotions.
                if (!SpUtils.isWaiterLogin()) {
                    Toaster.show("请联系服务员")
                    return@onClick
                }
                // 有挂起的菜或有暂结的商品时不能结账
                placedOrderBean?.newList?.forEach {
                    // The return@onClick labels the click lambda, and forEach is inline. So the
                    // first item that is hung (hangflag 1) or has a fornowid ends the whole click
                    // handler, not just that loop step.
                    if (it?.hangflag == 1) {
                        Toaster.show("订单有挂起的商品，不能结账，请先起菜")
                        return@onClick
                    } else if (!TextUtils.isEmpty(it?.fornowid)) {
                        Toaster.show("本单有暂结商品，请去前台结账")
                        return@onClick
                    }
                }
                if (NetworkUtils2.getNetType() == NetworkUtils2.TYPE_NOT_CONNECTED) {
                    Toaster.show(getString(R.string.not_network_hint))
                    return@onClick
                }
                //若有支付方式，清空支付方式
                if (getSaleList().size > 0) {
                    // Choosing a promotion changes the amount due, so payment lines already
                    // entered are cleared only after the user confirms. Cancelling leaves both the
                    // payments and the promotions untouched.
                    TipDialog(
                        getBaseActivity(),
                        "已存在支付方式，选择促销活动将会清除原有的支付方式，是否确认？",
                        "提示",
                        "取消", "确认"
                    ) {
                        clearnSaleList()
                        getSalesPromotionList(placedOrderBean)
                    }.show()
                } else {
                    getSalesPromotionList(placedOrderBean)
                }
            }
            includedMTop.tvLoginMember.onClick {
                if (!SpUtils.isWaiterLogin()) {
                    Toaster.show("请联系服务员")
                    return@onClick
                }
                if (memberBean == null) {    //登录会员
                    // The host context is cast to BaseActivity. The member search screen reports
                    // its result back through MemberLoginEvent, which onMemberLoginEvent handles.
                    SearchMemberActivity.startActivity(context as BaseActivity, tableInfo)
                } else {
                    //退出会员
                    TipDialog(
                        getBaseActivity(), "是否退出会员？",
                        "提示", "取消", "确认"
                    ) {
                        // Posting on the main thread with a MAIN subscriber delivers the event at
                        // once. So onMemberLoginEvent has already cleared the member panel and
                        // re-priced the order before the table's vip fields are blanked and
                        // synced.
                        memberBean = null
                        EventBus.getDefault().post(MemberLoginEvent(memberBean))
                        if (memberBean == null) {
                            tableInfo?.tmp?.vipname = ""
                            tableInfo?.tmp?.vipmobile = ""
                            tableInfo?.tmp?.vipid = ""
                            tableInfo?.tmp?.vipno = ""
                            //同步清空后的会员信息到桌台
                            upMember(tableInfo, memberBean)
                        }
                        Toaster.show("退出成功")
                    }.show()
                }
            }

            // The deposit layout calls back here whenever its selection changes. The chosen
            // deposits and the flag are pushed into the payment layout before the outstanding
            // amount is redrawn.
            YjLayout.uadateYjAmt = {
                payDetailsLayout.setUseYjList(YjLayout.getYjPayList(), YjLayout.getIsYj())
                uadateAmt()
            }
            // The deposit card is shown only while the deposit layout reports that deposit payment
            // is active.
            YjLayout.isYjPay = {
                if (it) {
                    binding.cvYj.toVisible()
                } else {
                    binding.cvYj.toGone()
                }
            }

            // The payment layout calls this after each payment step; `it` tells whether the
            // payment step finished. The amount is redrawn every time. The table-release and
            // finish path runs only when the step finished and dsMoney has reached zero or below.
            payDetailsLayout.setPayFinish {
                uadateAmt()
                if (it) {
                    // placedOrderBean is read with `!!` here, so this callback assumes the order
                    // was set through setData or the arguments before any payment finishes.
                    XLog.e("回调 payFinish placedOrderBean.dsMoney = ${placedOrderBean!!.dsMoney}")
                    if (placedOrderBean?.dsMoney!! <= 0.0) {
                        // The table is released (cleared or marked for cleaning) only when a table
                        // is attached. The finish event is posted in both cases.
                        if (tableInfo != null) {
                            cancelOrder()
                        }
                        EventBus.getDefault()
                            .post(FinishSettlemEvent())
                        // When printing is on, the sale bean and the member are attached to the
                        // print model, and moving on is left to SettleFragmentPrintCallback. When
                        // printing is off, the finish screen opens directly.
                        if (isDy) {
                            val printMpdel =
                                PrintVOBean(TickerTypeEnum.TICKER_JS, placedOrderBean, tableInfo)
                            printMpdel.saleBean = payDetailsLayout.getSaleBean()
                            printMpdel.memberBean = memberBean
                            CommPrintUtils.getInstance(context)
                                .printSellBill(
                                    printMpdel,
                                    SettleFragmentPrintCallback(this@SettleFragment)
                                );
                        }else{
                            SettlemFinish()
                        }

                        // The quick remark stored in SpUtils is reset once a bill is fully paid,
                        // so it does not carry over to the next order.
                        SpUtils.putFastRemark("")
                    } else {
                        XLog.e("打印小票失败  =${placedOrderBean?.dsMoney}")
                    }

                }
            }
            // Flips the print flag, persists it, tells the payment layout, and swaps the icon, in
            // that order. All three always agree afterwards.
            llDy.onClick {
                isDy = !isDy
                MMKVUtil.instance.encode("SETTLE_DY",isDy)
                payDetailsLayout.setIsDy(isDy)
                upadatedyui()
            }
        }
    }

    /**
     * Shows dy_k when printing is on and dy_g when it is off. When the fragment has no activity,
     * the drawable passed is null.
     */
    fun upadatedyui() {
        binding.imgDy.setImageDrawable(
            if (isDy) activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.dy_k
                )
            } else {
                activity?.let { ContextCompat.getDrawable(it, R.drawable.dy_g) }
            }
        )
    }

    /**
     * Passes the table, the member, the order and the payment layout's sale bean to the finish
     * screen with true as the last argument, then closes the host activity. The back stack
     * therefore does not return to this checkout.
     */
    fun SettlemFinish() {
        SettleFinishActivity.startActivity(
            getBaseActivity(),
            tableInfo, memberBean, placedOrderBean, binding.payDetailsLayout.getSaleBean(), true)
        activity?.finish()
    }

    override fun initData() {
        // The keys match the ones newInstance writes. Each value is applied only when present, so
        // a missing argument leaves the field as it was, for example as already set by setData.
        arguments?.apply {
            getSerializable("memberBean")?.apply {
                memberBean = this as MemberDetailsBean.ListBean
                setMemberInfo(memberBean)
            }
            getSerializable("PlacedOrderBean")?.apply {
                placedOrderBean = this as PlacedOrderBean
            }
            getSerializable("TableInfoBean")?.apply {
                tableInfo = this as TableInfoBean
            }
        }

        // The payment layout can ask for a member login, for example for member-card payment. It
        // opens the same search screen as the member button.
        binding.payDetailsLayout.setMemberLogin {
            SearchMemberActivity.startActivity(context as BaseActivity, tableInfo)
        }
    }


    /**
     * Runs through SettleHttpUtil.launch. The next bill number is derived from the sale flow,
     * which is read on the IO dispatcher, before any payment type is loaded.
     */
    private fun getPayTypeData() = SettleHttpUtil.launch(this) {
        //取小票号
        val tickNO = withContext(Dispatchers.IO) { BillUtils.saleFlowBean() }
        placedOrderBean?.billno = BillUtils.getNextBillNo(tickNO)

        // Payment types come from the server API without a PC, and from loadPayWays() on the PC
        // side otherwise. Both are wrapped into the same PayTypeBean shape.
        if (!YCYApplication.pcAlive) {
            // When the response yields no data, setPayData is not called, and the payment layout
            // keeps whatever it had before.
            val call = SettleHttpUtil.api.getPayInfoList("", "0")
            val response = call.dataOrNull()
            response?.let {
                //初始化支付方式
                binding.payDetailsLayout.setPayData(it)
            }
        } else {
            //初始化支付方式
            val pcResponse = withContext(Dispatchers.IO) { loadPayWays() }

            pcResponse?.forEach {
            }

            // The PC list is wrapped even when loadPayWays returns null, so setPayData can receive
            // a PayTypeBean whose list is null.
            var pc = PayTypeBean()
            pc.list = pcResponse;
            binding.payDetailsLayout.setPayData(pc)
        }

        //餐饮模式且非PC模式才需要押金
        if (SpUtils.currentStoremodel == SpUtils.STORE_MODEL_TYPE_2 && !YCYApplication.pcAlive) {
            //押金
            val listDeposit = SettleHttpUtil.api.getDepositList(placedOrderBean?.saleid)
            // Deposits are loaded for the current saleid, which setData assigns before calling
            // this method.
            listDeposit.dataOrNull()?.let {
                binding.YjLayout.setYjDate(it, placedOrderBean)
            }
        }
    }

    /**
     * Entry point from the host once the order, table and member are known. Order matters here:
     * the saleid is settled first, then the member is resolved, and only then are payment types
     * loaded and prices computed. Anything that runs later reads placedOrderBean.saleid.
     */
    fun setData(
        pPlacedOrderBean: PlacedOrderBean?,
        tableInfo: TableInfoBean?,
        member: MemberDetailsBean.ListBean?
            ) {
        placedOrderBean = pPlacedOrderBean
        this.tableInfo = tableInfo
        memberBean = member

        member?.let {
            setMemberInfo(it)
        }
        tableInfo?.apply {
            tmp?.apply {
                // The table's saleid is copied onto the order before the mode-specific handling,
                // so an open table's sale id wins over the order's own.
                placedOrderBean?.saleid = saleid
            }
            if (YCYApplication.pcAlive) {
                if (SpUtils.currentStoremodel == SpUtils.STORE_MODEL_TYPE_2) {
                    tmp?.apply {
                        placedOrderBean?.saleid = saleid
                        XLog.e("结账 saleid台桌 = ${saleid}")
                    }
                    // The elvis fallback applies only to null. An empty saleid is kept in this
                    // branch, while the non-PC branch below replaces both null and empty.
                    placedOrderBean?.saleid =
                        placedOrderBean?.saleid ?: BillUtils.getSaleId()
                }
                XLog.e("结账 saleid = ${placedOrderBean?.saleid}")
            } else {
                if (placedOrderBean?.saleid == null || placedOrderBean?.saleid == "") {
                    // A new sale id is generated and stamped on each detail line, so the lines and
                    // the order header carry the same id.
                    placedOrderBean?.saleid = BillUtils.getSaleId()
                    placedOrderBean?.detailList?.forEach { bean ->
                        if (placedOrderBean!!.detailList.size > 0) {
                            bean.saleid = placedOrderBean?.saleid
                            XLog.e("商品名称 = ${bean.productname}" + "  saleid = ${placedOrderBean?.saleid}")
                        }
                    }
                }
            }
            // Runs for every non-null table, in both PC and non-PC mode.
            binding.payDetailsLayout.setTableid(this)
            XLog.e("台桌信息 = ${tableInfo}")
        }

        // With no member passed in, a member already bound to the table is looked up by its vipno.
        // A match arrives later as MemberLoginEvent, which re-runs the pricing.
        if (memberBean == null && tableInfo != null) {
            tableInfo?.apply {
                tmp?.apply {
                    XLog.e("vip 编号= ${vipno}")
                    if (!TextUtils.isEmpty(vipno)) {
                        getMemberData(vipno)
                    }
                }
            }
        }

        getPayTypeData()

        //展示金额
        showAllPriceInfo("setData 初始化")


    }


    /**
     * The lock is held only for the synchronous part of this method. The coroutine launched below
     * runs afterwards on the main thread, outside the lock.
     */
    @Synchronized
    fun showAllPriceInfo(tag: String) {
        // The guard checks detailList, but the prices are computed from newList. A null order or
        // an empty detail list leaves every amount and label unchanged.
        if (placedOrderBean == null) {
            return
        }
        if (placedOrderBean!!.detailList == null) {
            return
        }
        if (placedOrderBean!!.detailList.size == 0) {
            return
        }

        //会员真实价格，最低消费以及优惠活动计算价格
        var newlist = placedOrderBean!!.newList
        downPrice = ShoppingCartUtil.getDownListMemberPrice(
            newlist,
            memberBean
        )
        allPrice = downPrice[0]
        dishesPrice = downPrice[1]
        binding.tvDishesMoney.text =
            getString(R.string.rmb_value, UIUtils.getDecimal(allPrice))
        // disMoney = downPrice[3] + maxOutMoney; for example, 6.0 + 5.0 gives 11.0.
        disMoney = Arith.add(downPrice[3], placedOrderBean!!.maxOutMoney)// 活动优惠信息优惠总额
        binding.tvDisPrice.text =
            getString(R.string.rmb_value, UIUtils.getDecimal(disMoney))

        XLog.e("allPrice  1 = ${allPrice}")

        lifecycleScope.launch(Dispatchers.Main) {
            // Without a table, nothing in this block runs. The service fee, minimum charge,
            // payMoney and dsMoney then keep their previous values, and only the first two labels
            // are refreshed.
            tableInfo?.let {
                // netMode 为 2 时不查询商品的最低消费标志
                if (SpUtils.netMode != 2) {
                    // Each async is awaited right away, so the product lookups run one after
                    // another, not in parallel. The minsaleflag values they fill in are set before
                    // getMinSalemoney reads newList.
                    newlist.forEach { searchMinSail ->
                        var product = async {
                            loadProductMin(searchMinSail)
                        }.await()
                        product?.apply {
                            searchMinSail.minsaleflag = minsaleflag
                        }
                    }
                }

                serviceMoney = GetServiceAmountUtils.calcTableServiceMoney(
                    it,
                    downPrice[1]
                )
                binding.tvServerPrice.text =
                    getString(R.string.rmb_value, UIUtils.getDecimal(serviceMoney))

                minSalemoney = GetServiceAmountUtils.getMinSalemoney(
                    it,
                    placedOrderBean!!.newList,
                    serviceMoney,
                    memberBean
                )
                binding.tvDixiaoPrice.text =
                    getString(R.string.rmb_value, UIUtils.getDecimal(minSalemoney))

                // Worked example: downPrice[0]=100, downPrice[1]=80, service fee 8, minimum-charge
                // top-up 0, maxOutMoney 5. Then allPrice = 100+8+0 = 108 and payMoney = 80+8+0-5 =
                // 83.
                allPrice = downPrice.get(0)
                allPrice += serviceMoney + minSalemoney


                payMoney = downPrice.get(1) + serviceMoney + minSalemoney
                //减去抵扣金额
                payMoney -= placedOrderBean!!.maxOutMoney
                binding.tvGatheringPrice.text =
                    getString(R.string.rmb_value, UIUtils.getDecimal(payMoney))
                binding.tvAllPrice.text =
                    getString(R.string.rmb_value, UIUtils.getDecimal(allPrice))

                // The totals are written back onto the shared order. The promotion popup, the
                // print model and the finish screen read them from there.
                placedOrderBean!!.allPrice = allPrice
                placedOrderBean!!.serviceMoney = serviceMoney
                placedOrderBean!!.minSalemoney = minSalemoney
                placedOrderBean!!.disMoney =  disMoney
                placedOrderBean!!.payMoney = payMoney

                // 刷新结账金额以及支付方式
                    placedOrderBean?.let {
                        // dsMoney, the amount still outstanding, is reset to the full payMoney on
                        // every recalculation. The payment layout then gets the refreshed order
                        // and member.
                        it.dsMoney =
                            CalcUtils.add2(
                                it.payMoney,
                                0.0
                            )
                        uadateAmt()
                        binding.payDetailsLayout.updateAmtDate(placedOrderBean, memberBean)
                    }

            }

        }

    }

    // 查看优惠明细
    private fun showDisInfo() {
        // maxOutMoney is added into index 8 of a copy, so a deduction alone can make the popup
        // appear and each open shows it once.
        val price = downPrice.copyOf()
        placedOrderBean?.apply {
            price[8] += maxOutMoney
        }
        // The popup opens only when at least one of indices 4, 5, 7 or 8 is positive after the
        // deduction is added. With all of them zero or below, tapping does nothing.
        if (price[4] <= 0 && price[7] <= 0 && price[5] <= 0 && price[8] <= 0) {
            return
        }else {
            XLog.e("DisInfoPopup 刷新折扣优惠" + price[8])
            val pop = DisInfoPopup(getBaseActivity())
            pop.setPrice(price)
            XPopup.Builder(getBaseActivity())
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)
                .hasShadowBg(false) // 去掉半透明背景
                .atView(binding.tvDisInfo)
                .isViewMode(true)
                .asCustom(pop).show()
        }
    }

    // 总消费
    private fun showTotalCost() {
        XLog.e("DisInfoPopup 刷新折扣优惠" + downPrice[8])
        val pop =
            TotalCostPopup(getBaseActivity(), tableInfo, placedOrderBean, memberBean)
        // This popup receives the live downPrice array itself, not a copy like the one showDisInfo
        // builds.
        pop.setPrice(downPrice)
        XPopup.Builder(getBaseActivity())
            .isDestroyOnDismiss(true)
            .popupPosition(PopupPosition.Right)
            .hasShadowBg(false) // 去掉半透明背景
            .atView(binding.tvTotaCost)
            .isViewMode(true)
            .asCustom(pop).show()
    }

    // 设置会员信息
    private fun setMemberInfo(memberBean: MemberDetailsBean.ListBean?) {
        binding.includedMTop.apply {
            if (memberBean == null) {
                tvMemberNO.text = "****"
                tvMemberGrade.text = "****"
                tvMemberMoble.text = "****"
                tvVipYe.text = ""
                tvLoginMember.text = "登录会员"
                tableInfo?.apply {
                    tmp?.apply {
                        vipno = ""
                        vipmobile = ""
                        vipname = ""
                        vipid = ""
                    }
                }

            }else{
                //临时服务费 vip 折扣
                tableInfo?.apply {
                    tmp?.apply {
                        vipno = memberBean.vipno
                        vipmobile = memberBean.mobile
                        vipname = memberBean.vipname
                        vipid = memberBean.vipid
                    }
                }

                tvMemberNO.text = memberBean.vipno
                tvMemberGrade.text = memberBean.typename
                tvVipYe.text = "余额:${memberBean.nowmoney}"
                // The phone number is masked only when present. A member without a mobile keeps
                // whatever the label showed before.
                if (memberBean.mobile != null) {
                    tvMemberMoble.text = desensitizedPhoneNumber(memberBean.mobile)
                }
                tvLoginMember.text = "退出会员"
            }
        }

    }

    /**
     * Both calls go straight to payDetailsLayout, which owns the list of payment lines.
     */
    fun getSaleList(): ArrayList<SalePaywayBean> {
        return binding.payDetailsLayout.getSaleList()
    }

    fun clearnSaleList() {
        binding.payDetailsLayout.clearnSaleList()
    }


    /**
     * Opens the table dialog with mode "2". A confirmed non-null result replaces tableInfo, while
     * cancel and a null result leave it as it is.
     */
    private fun showChangeTablePop() {
        TableOpenBottomV2Dialog(
            getBaseActivity(),
            tableInfo,
            "2",
            object : SureCancelCallBack<TableInfoBean> {
                override fun sure(result: TableInfoBean?) {
                    if (result != null) {
                        tableInfo = result
                    }
                }

                override fun cancel() {
                }
            }).show()

    }

    /**
     * 对手机号中间4位隐藏
     * @param phoneNum
     * @return 隐藏后的手机号
     */
    private fun desensitizedPhoneNumber(phoneNum: String): String {
        // The greedy middle group keeps the first three and last four word characters. For
        // example, 12345678901 becomes 123****8901. A value with fewer than seven word characters
        // does not match and comes back unchanged.
        var resultPhoneNum = phoneNum
        if (StringUtils.isNotEmpty(phoneNum)) {
            resultPhoneNum =
                resultPhoneNum.replace("(\\w{3})\\w*(\\w{4})".toRegex(), "$1****$2")
        }
        return resultPhoneNum
    }


    private fun changePayBG(
        cash: Boolean = false,
        mamber: Boolean = false,
        scan: Boolean = false,
        more: Boolean = false
    ) {
        // With no waiter logged in, the tiles keep their current look and only the toast appears.
        if (SpUtils.isWaiterLogin()) {
            if (cash) {
                binding.rlPayCash.setBackgroundResource(R.drawable.com_shape_6_ff9900)
                binding.ivPayCashSelest.toVisible()
            } else {
                binding.rlPayCash.setBackgroundResource(R.drawable.com_shape_6_bbc1cb)
                binding.ivPayCashSelest.toGone()
            }
            if (mamber) {
                binding.rlPayMember.setBackgroundResource(R.drawable.com_shape_6_ff9900)
                binding.ivPayMamberSelest.toVisible()
            } else {
                binding.rlPayMember.setBackgroundResource(R.drawable.com_shape_6_bbc1cb)
                binding.ivPayMamberSelest.toGone()
            }
            if (scan) {
                binding.rlPayScan.setBackgroundResource(R.drawable.com_shape_6_ff9900)
                binding.ivPaySanSelect.toVisible()
            } else {
                binding.rlPayScan.setBackgroundResource(R.drawable.com_shape_6_bbc1cb)
                binding.ivPaySanSelect.toGone()
            }
            if (more) {
                binding.rlPayMore.setBackgroundResource(R.drawable.com_shape_6_ff9900)
                binding.ivPayMoreSelect.toVisible()
            } else {
                binding.rlPayMore.setBackgroundResource(R.drawable.com_shape_6_bbc1cb)
                binding.ivPayMoreSelect.toGone()
            }
        } else {
            Toaster.show("请联系服务员")
        }
    }


    /**
     * 获取促销活动
     */
    private fun getSalesPromotionList(placedOrderBean: PlacedOrderBean?) {
        // The store id falls back to an empty string when the host is not an OrderDetailActivity.
        // The detail list is sent as JSON, alongside downPrice[1] and downPrice[2] as a string,
        // with the literal 3. The `!!` requires a non-null order.
        var storeid = orderActivity?.saleid ?: ""
        var intprices = downPrice[1]
        var detailList = downPrice[2]
        var gson = Gson();
        var json = gson.toJson(placedOrderBean!!.detailList);
        PrometionModel.getSalesPromotionList(
            storeid, intprices, detailList.toString(), json, 3,
            object : OnResultListener<PrometionBean> {
                override fun onResult(t: PrometionBean?) {
                    // This request only checks whether any promotion exists. The popup is given an
                    // empty list and the order, and a failed request shows nothing.
                    if (t != null && t.data != null && t.data.size > 0) {
                        showPrometionPop()
                    } else {
                        Toaster.show("无优惠活动")
                    }
                }

                override fun onFailure(code: Int, msg: String) {
                }
            })


    }

    fun showPrometionPop() {
        var pop = PrometionDiscountPopup(
            getBaseActivity(),
            "选择促销活动",
            orderActivity!!.saleid, ArrayList<PrometionBean.DataBean>(),
            placedOrderBean, tableInfo, memberBean,
            object : PrometionDiscountPopup.PrometionPopupListener {
                // The popup hands back the order with the promotion applied, and that order
                // replaces the fragment's copy. Prices are recomputed only when it is non-null and
                // has a positive payMoney.
                override fun onCallBack(placedOrderBean: PlacedOrderBean?) {
                    this@SettleFragment.placedOrderBean = placedOrderBean

                    if (this@SettleFragment.placedOrderBean == null || this@SettleFragment.placedOrderBean!!.payMoney <= 0) {
                        Toaster.show("结账信息为空")
                    } else {
                        showAllPriceInfo("促销活动")
                        this@SettleFragment.settle()
                    }

                }

                override fun oncancel() {
                    // Cancelling asks the host to reload the table information.
                    orderActivity!!.getTableInfo()
                   }

            })
        // The popup is kept after dismissal and ignores outside touches and dragging, so it closes
        // only through its own callbacks.
        XPopup.Builder(getBaseActivity())
            .moveUpToKeyboard(false) //弹窗不随软键盘上移
            .isDestroyOnDismiss(false)
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .asCustom(pop)
            .show()
    }

    fun settle() {

    }


    // 汇总优惠金额（优惠 + 优惠券）并刷新 dsMoney 显示
    fun uadateAmt() {
        // yhAllMoney = disMoney + coupon; for example, 11.0 + 3.0 gives 14.0. The outstanding
        // label shows dsMoney as the raw Double text, without the currency format the other labels
        // use.
        placedOrderBean?.let {
            var yhAll = CalcUtils.add2(
                it.disMoney,
                it.coupon
            )
            it.yhAllMoney = yhAll
            binding.tvDsamt.text = "${it.dsMoney}"
        }
    }

    /**
     * 获取会员列表
     */
    private fun getMemberData(name: String = "") {
        // The search condition is the given text, here a vipno. The card status and sids values
        // are fixed.
        val paramMap = mutableMapOf<String, String>()
        paramMap["cardstatus"] = "1"
        paramMap["cond"] = name
        paramMap["sids"] = "0"
        DishesHttpUtil.getVipList(
            paramMap,
            object : Callback<RootResponse<MemberDetailsBean>> {
                override fun onResponse(
                    call: Call<RootResponse<MemberDetailsBean>>,
                    response: Response<RootResponse<MemberDetailsBean>>
                ) {
                    val result = response.body() ?: return

                    val data = result.data ?: return
                    val mList = data.list ?: return
                    // Only the first match is used. It is not applied here directly but broadcast
                    // as MemberLoginEvent, so panel update and re-pricing go through
                    // onMemberLoginEvent. An empty list changes nothing.
                    if (mList.size > 0) {
                        memberBean = mList[0]

                        EventBus.getDefault()
                            .post(MemberLoginEvent(memberBean))

                    }
                }

                override fun onFailure(
                    call: Call<RootResponse<MemberDetailsBean>>,
                    t: Throwable
                ) {
                    // A failure is only written to the error log together with the request
                    // parameters. The member stays unset.
                    WriteErrorLogUtils.writeErrorLog(
                        t,
                        "/YttSvr/app/vip/getList",
                        paramMap.toString(),
                        "获取会员列表失败"
                    )

                }
            })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberLoginEvent(event: MemberLoginEvent) {
        // A null bean, as posted on logout, clears the panel and the table's vip fields before the
        // order is re-priced without member prices.
        memberBean = event.bean
        setMemberInfo(memberBean)
        showAllPriceInfo("onMemberLoginEvent2")

    }


    /**
     * 更新会员信息(调用接口将当前桌台的会员信息存到后台)
     */
    private fun upMember(tableInfo: TableInfoBean? = null, member: MemberDetailsBean.ListBean?) {
        // The member is synced to the server only in store model 2 with a table. The vip fields
        // are set from the member, or to empty strings when the member is null, and then sent with
        // the table's other tmp fields.
        if (SpUtils.currentStoremodel == SpUtils.STORE_MODEL_TYPE_2 && tableInfo != null) {
            tableInfo?.apply {
                tmp?.apply {
                    vipid = member?.vipid ?: ""
                    vipname = member?.vipname ?: ""
                    vipno = member?.vipno ?: ""
                    vipmobile = member?.mobile ?: ""

                    // 显示加载效果
                    orderActivity?.showLoding()
                    //请求
                    OrderModel.updateMasterTmp(
                            tableInfo,
                            tableInfo.tableid,
                            tmp!!.saleid,
                            tmp!!.remark,
                            tmp!!.personnum.toString(),
                            tmp!!.tablecode,
                            tmp!!.unitableid,
                            tmp!!.serverid,
                            tmp!!.servername,
                            tmp!!.vipid,
                            tmp!!.vipno,
                            tmp!!.vipname,
                            tmp!!.vipmobile,
                            object : OnResultListener<RootResponse<Any>> {
                                // The loading indicator shown before the request is hidden on both
                                // success and failure, so it cannot stay on screen after the call
                                // returns.
                                override fun onResult(t: RootResponse<Any>?) {
                                    // 取消加载效果
                                    orderActivity?.hideLoding()
                                }

                                override fun onFailure(code: Int, msg: String) {
                                    // 取消加载效果
                                    orderActivity?.hideLoding()
                                }
                            })
                }
            }

        }
    }

    /**
     * 设置要设置后的数据
     * @param code 输入框获取到的支付码
     * @param type 支付类型
     */
    fun setScan(code: String?, type: String?) {
        // Only the type smzf is handled. The channel comes from getPayType, and each channel
        // passes its own fixed code to disposeWxAliScanPay.
        if (code == null || type == null) return
        //获取支付渠道代码
        if (type == "smzf") {
            when (getPayType(code)) {
                "wx" -> {//微信
                    binding.payDetailsLayout.disposeWxAliScanPay(code, "09")
                }
                "ali" -> {//支付宝
                    binding.payDetailsLayout.disposeWxAliScanPay(code, "08")
                }
                "upop" -> {//银联
                    binding.payDetailsLayout.disposeWxAliScanPay(code, "10")
                }
                null -> {
                }
            }
        }
    }




    /**
     * 获取支付渠道代码
     * 微信支付：10、11、12、13、14、15
     * 支付宝支付：25、26、27、28、29、30
     * 其他：银联
     */
    fun getPayChannel(authCode: String): String {
        // The code needs at least two characters, or substring throws. The first two characters
        // pick the channel; for example, 13… gives wx, 28… gives ali, and 62… gives upop.
        val wxPrefix = arrayOf("10", "11", "12", "13", "14", "15")
        val aliPrefix = arrayOf("25", "26", "27", "28", "29", "30")
        val payChannel: String
        if (Arrays.asList(*wxPrefix).contains(authCode.substring(0, 2))) {
            payChannel = "wx"
        } else if (Arrays.asList(*aliPrefix).contains(authCode.substring(0, 2))) {
            payChannel = "ali"
        } else {
            payChannel = "upop"
        }
        XLog.e("payChannel==$payChannel")
        return payChannel
    }

    /**
     * 获取支付渠道代码
     * 微信以1开头  ， 支付宝以2开头   银联62开头
     */
    fun getPayType(code: String): String {
        val payChannel: String
        // The checks run in order: a leading 1 gives wx, a leading 2 gives ali, a leading 62 gives
        // upop, and anything else falls back to wx. For example, 6222… gives upop and 3… gives wx.
        // An empty code also returns wx.
        if (code.startsWith("1")) {
            payChannel = "wx"
        } else if (code.startsWith("2")) {
            payChannel = "ali"
        } else if (code.startsWith("62")) {
            payChannel = "upop"
        } else {
            payChannel = "wx"
        }
        XLog.e("payChannel==$payChannel")
        return payChannel
    }


    /**
     * Releases the table after full payment. In the "0" wait-clear mode the table is cleared
     * outright, through the PC or the server. Otherwise it is switched to status 4, using the PC
     * change object or the server call with the order's saleid.
     */
    fun cancelOrder() = SettleHttpUtil.launch(this) {
        MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印")

        if (SpUtils.getTableWaitClearStatus == "0") {
            if (YCYApplication.pcAlive) {
                //发送pos
                val response = PcSettleHttpUtil.api.PcClearTable(Gson().toJson(tableInfo)).pcdataOrNull()
            }else {
                //不用平板，桌台是待清理
                val call = SettleHttpUtil.api.clearTable(
                    tableInfo?.tableid,
                    tableInfo?.code
                )
                val response = call.dataOrNull()
            }
        } else {
            if (YCYApplication.pcAlive) {
                //用平板，桌台是实践
                val data = PCTableChangeVTO()
                // The PC endpoint takes the table wrapped in a PCTableChangeVTO and serialized to
                // JSON, not the bare table.
                data.masterTmpDto = tableInfo
                //台桌信息
                //发送pos
                val response = PcSettleHttpUtil.api.dPcClearTable(Gson().toJson(data)).pcdataOrNull()
            }else {
                // 桌台状态：3：开台 4:待清理
                val call =
                    SettleHttpUtil.api.updateMasterTmpStatus(
                        tableInfo?.tableid,
                        placedOrderBean?.saleid,
                        "4"
                    )
                val response = call.dataOrNull()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val REQUEST_SCAN_CODE_PAYMENT_ = 2
        @JvmStatic
        fun newInstance(
            placedOrderBean: PlacedOrderBean?,
            tableInfo: TableInfoBean?,
            member: MemberDetailsBean.ListBean?
        ): SettleFragment {
            // The three objects are stored as Serializable under the keys initData reads back.
            // Null values are stored as null and then skipped there.
            val fragment = SettleFragment()
            val bundle = Bundle()
            bundle.putSerializable("PlacedOrderBean", placedOrderBean)
            bundle.putSerializable("TableInfoBean", tableInfo)
            bundle.putSerializable("memberBean", member)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Glide options for 140dp square images, converted with the system display metrics; for
         * example, at density 2.0 that is 280 by 280 pixels. The result bypasses both the memory
         * and the disk cache, and img_def is used while loading and on error.
         */
        fun options(): RequestOptions {
            return RequestOptions().placeholder(R.drawable.img_def)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (140f),
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (140f),
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                .error(R.drawable.img_def)
        }

    }
}
