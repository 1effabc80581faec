/*
 * Shows a bottom sheet that lists promotion schemes for an order, applies the one the user taps,
 * and recomputes the order's amounts. On creation it works out price totals from the order's
 * detail list and asks PrometionModel for the schemes that apply, which then fill the list.
 * Tapping a scheme sends the current detail list and prices to the server. On success it updates
 * the shared PlacedOrderBean in place, recomputes prices, posts a PrometionDiscountEvent and
 * reloads the list with applied schemes still flagged. The same order bean is handed back through
 * the listener when the user confirms or settles.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding
import com.pelrenia.catering.event.PrometionDiscountEvent
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.bean.BilliType6Bean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.ui.dishes.bean.PrometionProductBean
import com.pelrenia.catering.ui.dishes.model.PrometionModel
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dialog.TipDialog
import com.pelrenia.catering.util.GetServiceAmountUtils
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.pelrenia.catering.util.NetworkUtils2
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.greenrobot.eventbus.EventBus

/**
 * Bottom popup bound to one order; placedOrderBean is changed in place by each applied promotion,
 * so callers see the updated order through the same reference.
 */
class PrometionDiscountPopup(
    var baseActivity: BaseActivity,
    val title : String,
    val saleid : String = "",
    var list: List<PrometionBean.DataBean>,
    var placedOrderBean: PlacedOrderBean?,
    var tableInfo: TableInfoBean?,
    var memberBean: MemberDetailsBean.ListBean?,
    l: PrometionPopupListener
) : BottomPopupView(baseActivity) {

    private lateinit var tvName: TextView
    private lateinit var rvList: RecyclerView
    /**
     * Applied schemes are kept here so that each reloaded list can flag them again by billid,
     * since the server returns fresh objects.
     */
    var isEditList = mutableListOf<PrometionBean.DataBean>() //记录点过确定的活动
    var listener: PrometionPopupListener? = l

    /**
     * Flattened order lines from ShoppingCartUtil.test, which showAllPriceInfo reads through
     * placedOrderBean.newList.
     */
    private var newList: MutableList<DetailListBean>? = null
    var allPrice: Double = 0.0 //总额
    var serviceMoney: Double = 0.0 //服务费
    var minSalemoney: Double = 0.0 //最低消费
    var disMoney: Double = 0.0 //优惠金额
    var payMoney: Double = 0.0 //最终支付金额
    var dishesPrice: Double = 0.0 //菜品价格
    /**
     * Filled by getDownListMemberPrice: slot 0 becomes allPrice, slot 1 dishesPrice, slot 3
     * disMoney, and slots 1 and 2 go with every server request; it holds zeros until
     * showAllPriceInfo runs.
     */
    var downPrice: DoubleArray = DoubleArray(8)

    /**
     * The scheme tapped most recently, which is passed to getAmountAfterDiscount.
     */
    var bean: PrometionBean.DataBean ? = null
    override fun onCreate() {
        super.onCreate()
        // Closing runs oncancel before dismissing, and does nothing when no listener is set.
        findViewById<LinearLayout>(R.id.ll_close).onClick {
            listener?.let {
                it.oncancel()
                dismiss()
            }
        }
        // Prices are computed first so that the promotion request below carries real downPrice
        // values rather than the initial zeros.
        showData(placedOrderBean)
        getSalesPromotionList(placedOrderBean)

        tvName = findViewById(R.id.tv_name)
        tvName.text = title
        rvList = findViewById(R.id.rv)
        val rvCook = rvList
        val tvSettle = findViewById<TextView>(R.id.tv_settle)
        val tv_ok = findViewById<TextView>(R.id.tv_ok)
        // Settle returns the order as it stands, whether or not any scheme was applied.
        tvSettle.onClick {
            listener?.let {
                it.onCallBack(placedOrderBean)
                dismiss()
            }
        }
        // Confirm returns at once if any listed scheme is applied (isEdita == 1); otherwise a
        // TipDialog asks first, and its confirm action returns the same order.
        tv_ok.onClick {
            listener?.let { l ->
                var isFlag = false
                rvCook.models?.forEach {
                    if ((it as PrometionBean.DataBean).isEdita == 1){
                        isFlag = true
                    }
                }
                if (isFlag){
                    l.onCallBack(placedOrderBean)
                    dismiss()
                } else{
                    TipDialog(this@PrometionDiscountPopup.context,"\u672a\u9009\u4e2d\u4fc3\u9500\u65b9\u6848\uff0c\u662f\u5426\u8df3\u8fc7\uff1f","\u63d0\u793a","\u53d6\u6d88","\u786e\u8ba4", {
                        l.onCallBack(placedOrderBean)
                        dismiss()
                    }).show()
                }
            }

        }
        initRecycleview(rvCook)
    }

    /**
     * Binds each scheme to a row and handles taps; the models start as the list passed to the
     * constructor.
     */
    private fun initRecycleview(rvCook: RecyclerView){
        rvCook.linear(RecyclerView.VERTICAL, false, false).setup {
            addType<PrometionBean.DataBean>(R.layout.dishes_item_remark_grid_pop)
            onBind {
                val binding = this.getBinding<DishesItemRemarkGridPopBinding>()
                val item = getModel<PrometionBean.DataBean>()
                binding.tvSize.text = item.name
                // A checked row gets the red text, red outline and visible check icon; an
                // unchecked row gets black text and a grey outline.
                binding.tvSize.background = if (item.isCheck){
                    binding.ivCheck.toVisible()
                    binding.tvSize.setTextColor(ResourcesCompat.getColor(it.context.resources, R.color.red_e13426, null))
                    ResourcesCompat.getDrawable(it.context.resources, R.drawable.com_shape_16_red_line_red, null)
                }
                else {
                    binding.ivCheck.toGone()
                    binding.tvSize.setTextColor(ResourcesCompat.getColor(it.context.resources, R.color.text_black, null))
                    ResourcesCompat.getDrawable(it.context.resources, R.drawable.com_shape_16_bbc1cb, null)
                }

                // Applied styling is set after the checked/unchecked styling and replaces its
                // background, so applied rows always show the check icon.
                if (item.isEdita == 1){
                    binding.ivCheck.toVisible()
                    binding.tvSize.background = ResourcesCompat.getDrawable(context.resources, R.drawable.com_shape_line_e13426_4_fcebeb, null)
                }
            }

            onClick(R.id.tv_size){
                // 断网提示
                if (NetworkUtils2.getNetType() == NetworkUtils2.TYPE_NOT_CONNECTED){
                    Toaster.show("\u5f53\u524d\u65e0\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u518d\u8bd5")
                    return@onClick
                }

                val item = getModel<PrometionBean.DataBean>()
                // An applied scheme cannot be undone here; the row only shows a toast.
                if (item.isEdita == 1){ // 已选中了
                    Toaster.show("\u5df2\u9009\u4e2d\uff0c\u8981\u53d6\u6d88\u9009\u4e2d\u8bf7\u5173\u95ed\u540e\u91cd\u9009")
                    return@onClick
                }


                XLog.e("\u6d3b\u52a8\u7c7b\u578b"+item.billtype+" \u6d3b\u52a8\u540d\u79f0 = "+item.name)
                // Clears the pending check on every row that is not applied, so at most one
                // unapplied scheme is checked while applied rows keep their state.
                rvCook.models?.forEach {
                    val model = it as PrometionBean.DataBean
                    if (model.isEdita != 1){
                        model.isCheck = false
                    }
                }
                item.isCheck = true
                bean = item
                notifyDataSetChanged()

                // Sends the request for the scheme just marked; isEdita is set only when the
                // server call succeeds.
                getAmountAfterDiscount(bean!!)
            }
        }.models = list
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_test_prometion
    }

    /**
     * Caps the sheet at 90% of screen height, e.g. 1800 px on a 2000 px screen.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .90f).toInt()
    }

    /**
     * Branches on billtype: types 5 and 8 share an endpoint that returns a new detail list, type 6
     * returns a reduction amount, and any other type sends no request.
     */
    fun getAmountAfterDiscount(b: PrometionBean.DataBean){
        when(b.billtype){
            5,8 -> {
                baseActivity.showLoding()
                PrometionModel.getAmountAfterDiscountBilidType5(
                    b.billid,
                    saleid,
                    downPrice[1],
                    downPrice[2].toString(),
                    Gson().toJson(placedOrderBean!!.detailList),
                    object : OnResultListener<PrometionProductBean> {
                        override fun onResult(t: PrometionProductBean?) {
                            // On success the loading indicator stays up until the list reload in
                            // getSalesPromotionList hides it; here it is hidden only when no data
                            // came back.
                            if (t?.data == null) baseActivity.hideLoding()
                            t?.let {
                                it.data?.let {
                                    // The returned lines replace both detailList and newList, so
                                    // the next price pass and the next request both use the
                                    // discounted order.
                                    val placedList = ShoppingCartUtil.test(it)
                                    placedOrderBean!!.newList = placedList
                                    placedOrderBean!!.detailList = it

                                    showAllPriceInfo()

                                    // Listeners elsewhere receive the updated order in the event.
                                    val event = PrometionDiscountEvent(0)
                                    event.placedOrderBean = placedOrderBean
                                    EventBus.getDefault().post(event)
                                    b.isEdita = 1
                                    isEditList.add(b)
                                    // Reloads because the set of schemes that apply can change
                                    // once a discount is in place.
                                    getSalesPromotionList(placedOrderBean)
                                }
                            }
                        }

                        override fun onFailure(code: Int, text: String) {
                            baseActivity.hideLoding()
                        }
                    })
            }
            6 ->{
                PrometionModel.getAmountAfterDiscountBilidType6(
                    b.billid,
                    saleid,
                    downPrice[1],
                    downPrice[2].toString(),
                    Gson().toJson(placedOrderBean!!.detailList),
                    object :
                        OnResultListener<BilliType6Bean> {
                        override fun onResult(t: BilliType6Bean?) {
                            baseActivity.hideLoding()
                            t?.let {
                                val placedOrderBean1 = placedOrderBean!!
                                // Stored on the order so that showAllPriceInfo subtracts it from
                                // payMoney.
                                placedOrderBean1.maxOutMoney = it.data
                                XLog.e("\u6ee1\u51cf\u91d1\u989d = " + it.data)
                                showAllPriceInfo()

                                val event = PrometionDiscountEvent(0)
                                EventBus.getDefault().post(event)
                                b.isEdita = 1
                                isEditList.add(b)
                                getSalesPromotionList(placedOrderBean)
                            }
                        }

                        override fun onFailure(code: Int, text: String) {
                            baseActivity.hideLoding()
                        }
                    })
            }
        }
    }

    /**
     * Asks for applicable schemes using the current prices and detail list; the listed result
     * replaces the popup's list.
     */
    private fun getSalesPromotionList(placedOrderBean: PlacedOrderBean?){
        PrometionModel.getSalesPromotionList(
            saleid,
            downPrice[1],
            downPrice[2].toString(),
            Gson().toJson(placedOrderBean!!.detailList),
            3, object :
                OnResultListener<PrometionBean> {
                override fun onResult(t: PrometionBean?) {
                    baseActivity.hideLoding()
                    t?.let {
                        val data = it.data
                        // A null or empty result keeps the list currently shown.
                        if (data == null || data.size <= 0){
                            return@let
                        }

                        // Each applied scheme flags every returned scheme that has the same
                        // billid, then the adapter is given the new list.
                        if (isEditList.size > 0){
                            isEditList.forEach { ie ->
                                data.forEach { ib ->
                                    if (ie.billid == ib.billid){
                                        ib.isEdita = 1
                                    }
                                }

                                list = data
                                rvList.bindingAdapter.setModels(list)
                                rvList.bindingAdapter.notifyDataSetChanged()

                            }
                        } else{
                            list = data
                            rvList.bindingAdapter.setModels(list)
                            rvList.bindingAdapter.notifyDataSetChanged()
                        }

                    }
                }

                override fun onFailure(code: Int, text: String) {
                    baseActivity.hideLoding()
                }
            })
    }

    /**
     * Returns null when there is no order or no detail list; otherwise it returns the lines
     * flattened by ShoppingCartUtil.test.
     */
    private fun getPlacedListBean(): MutableList<DetailListBean>? {
        if (placedOrderBean == null){
            return null
        }
        val detailList = placedOrderBean!!.detailList
        if (detailList == null){
            return null
        }

        val placedList = ShoppingCartUtil.test(detailList)
        return placedList
    }

    private fun showData(placedOrderBean: PlacedOrderBean?) {
        if (placedOrderBean == null) return
        // Only an order with at least one detail line gets its prices computed at creation.
        if (placedOrderBean.detailList != null && placedOrderBean.detailList.size > 0) {
            newList = getPlacedListBean()
            newList?.let {
                placedOrderBean.newList = it
                showAllPriceInfo()
            }
        }
    }

    /**
     * Recomputes totals from newList and copies them onto the order. With a table and no minimum
     * spend, e.g. service 10, dishes 100 and maxOutMoney 15, payMoney is 10 + 100 - 15 = 95. With
     * a minimum spend, calcLowMoney plus service minus maxOutMoney is used instead. Without
     * tableInfo, serviceMoney, minSalemoney and payMoney keep their earlier values.
     */
    private fun showAllPriceInfo() {
        placedOrderBean?.let {
            if (it.newList == null) return
            if (it.newList.size == 0) return
            downPrice = ShoppingCartUtil.getDownListMemberPrice(it.newList, memberBean)
            XLog.e("1\u5237\u65b0\u6298\u6263\u4f18\u60e0"+downPrice[4])
            allPrice = downPrice[0]
            dishesPrice = downPrice[1]
            disMoney = downPrice[3]
            tableInfo?.let {
                //服务费
                serviceMoney = GetServiceAmountUtils.calcTableServiceMoney(it, downPrice[1])
                //最低消费
                minSalemoney =
                    GetServiceAmountUtils.getMinSalemoney(it, placedOrderBean!!.newList, serviceMoney, memberBean)
                if (minSalemoney == 0.0) {
                    payMoney = serviceMoney + downPrice[1]
                    payMoney -= placedOrderBean!!.maxOutMoney
                } else {
                    payMoney = GetServiceAmountUtils.calcLowMoney(it) + serviceMoney//最低消费算的比服务费高，以最低消费计算
                    payMoney -= placedOrderBean!!.maxOutMoney
                }
            }
            // Writes the results back to the order so that the listener and event receivers read
            // the same figures.
            it.allPrice = allPrice
            it.serviceMoney = serviceMoney
            it.minSalemoney = minSalemoney
            it.disMoney = disMoney
            it.payMoney = payMoney
            it.dishesPrice = dishesPrice
            XLog.e("\u4f18\u60e0\u4fe1\u606f = " + it.payMoney)
        }
    }


    /**
     * onCallBack receives the order with whatever promotions were applied, and oncancel is called
     * when the close button is tapped.
     */
    interface PrometionPopupListener {
        fun onCallBack(placedOrderBean: PlacedOrderBean?)
        fun oncancel()
    }

}
