/*
 * Shows the shared cart held by ShoppingCartUtil in a drawer popup, lets the user change line
 * quantities, and leads on to order confirmation. Each row is bound from a ProductBean. The plus,
 * minus and quantity controls write changes back through ShoppingCartUtil.addProduct, refresh the
 * totals with showAllPrice and post ChangeCartEvent. The popup registers on EventBus in onCreate
 * and unregisters in onDismiss, so while it is open onChangeList reloads the rows on any
 * ChangeCartEvent, including its own. In one store model, the confirm button first asks the server
 * for promotions in getSalesPromotionList and may show a gift picker before toDetail opens
 * OrderConfirmationActivity.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.databinding.ItemShoppingCartPopBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.PrometionEvent
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.activity.OrderConfirmationActivity
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.PrometionModel
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
 * @描述 ：底部弹出的购物车弹框
 */
class ShoppingCartPopup constructor(var baseActivity: BaseActivity, var table: TableInfoBean?, var m: MemberDetailsBean.ListBean? = null) : DrawerPopupView(baseActivity) {
    /**
     * rvList and the two price views are lateinit and are bound in onCreate; showAllPrice and
     * onChangeList read them, so calling either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvList: RecyclerView
    private lateinit var tvMAllPrice: TextView
    private lateinit var tvOAllPrice: TextView
    /**
     * Set from outside through setPlacedOrderBean. When it holds a non-empty detailList, the minus
     * button lets a fixed must-order dish fall below its required count; when it is null or empty,
     * that decrease is refused.
     */
    private var placedOrderBean: PlacedOrderBean? = null
    /**
     * Only the confirm callback clears ShoppingCartUtil, posts a ChangeCartEvent with no product
     * so listeners reload everything, and closes the popup. The cancel lambda is empty, so
     * cancelling leaves the cart as it was.
     */
    private fun clearCartHint() {
        XPopup.Builder(context).asConfirm("提示", "确定清空购物车吗？", "取消", "确定", {
            ShoppingCartUtil.clearCart()
            EventBus.getDefault().post(ChangeCartEvent())
            Toaster.show("已清空购物车")
            dismiss()
        }, {}, true).show()
    }

    /**
     * Calling it with no argument resets the field to null, which brings back the must-order floor
     * in the minus handler.
     */
    fun setPlacedOrderBean(placedOrderBean: PlacedOrderBean? = null) {
        this.placedOrderBean = placedOrderBean
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_shopping_cart_bottom
    }

    override fun onCreate() {
        super.onCreate()
        // Registration here pairs with the unregister call in onDismiss, and it is what lets
        // onChangeList receive cart events while the popup is shown.
        EventBus.getDefault().register(this)
        WriteErrorLogUtils.writeErrorLog(null, "弹出购物车", "当前购物车商品行数 = " + ShoppingCartUtil.getShoppingCartList().size, "")
        // With no connection, only a toast is shown. In STORE_MODEL_TYPE_1 the promotion query
        // runs first and may add or drop gift lines before navigating. Every other store model
        // goes straight to toDetail.
        findViewById<TextView>(R.id.tv_ok).onClick {
            if (NetworkUtils2.getNetType() == NetworkUtils2.TYPE_NOT_CONNECTED) {
                Toaster.show("当前网络不佳，请检查网络后再试")
            } else {
                if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_1) {
                    getSalesPromotionList()
                } else {
                    toDetail()
                }
            }
        }
        // The close area does not simply close the popup: it opens the clear-cart confirmation.
        findViewById<LinearLayout>(R.id.ll_close).onClick {
            clearCartHint()
        }
        findViewById<TextView>(R.id.tv_clear).onClick { }
        rvList = findViewById(R.id.rv)
        tvMAllPrice = findViewById(R.id.tv_m_price)
        tvOAllPrice = findViewById(R.id.tv_old_price)
        // The list and totals are read once here. Later changes reach the screen through
        // showAllPrice and onChangeList.
        val mList = ShoppingCartUtil.getShoppingCartList()
        val prices = ShoppingCartUtil.getTotalPrice()
        // Index 0 of getTotalPrice fills tvOAllPrice and index 1 fills tvMAllPrice; showAllPrice
        // keeps the same mapping.
        tvOAllPrice.text = YCYApplication.getApplication().getString(R.string.rmb_value, UIUtils.getDecimal(prices[0]))
        tvMAllPrice.text = YCYApplication.getApplication().getString(R.string.rmb_value, prices[1].toString())
        // One view type, ProductBean on item_shopping_cart_pop. onBind fills the name, remark,
        // quantity, price and at most one flag; the id-based handlers below read the row's model
        // with getModel.
        rvList.linear().setup {
            addType<ProductBean>(R.layout.item_shopping_cart_pop)
            onBind {
                val binding = getBinding<ItemShoppingCartPopBinding>()
                val model = getModel<ProductBean>()
                binding.tvName.text = model.name
                // An empty or null remark shows a fixed placeholder text instead of a blank field.
                if (TextUtils.isEmpty(model.sperRemark)) {
                    binding.tvSku.text = "备注：无"
                } else {
                    binding.tvSku.text = model.sperRemark
                }
                // The count is truncated to an Int for display, so 2.0 shows as "2". Later setText
                // calls override it: gift lines show zsNum, and weighed lines with a positive
                // weight show weighNum. The last write wins.
                binding.etNum.setText(model.selectNum.toInt().toString())
                binding.tvPrice.text = YCYApplication.getApplication().getString(R.string.rmb_value, UIUtils.getDecimal(model.allSellPrice))
                //赠、折、包的标识
                if (model.isGive) {
                    // The gift, discount and bag flags are checked in that order, so only the
                    // first true one is shown. A row with none of them hides the flag view, which
                    // also clears a flag left on a recycled view.
                    binding.etNum.setText(model.zsNum.toString())
                    binding.tvFlag.text = "赠"
                    binding.tvFlag.background = ResourcesCompat.getDrawable(binding.tvFlag.context.resources, R.drawable.com_shape_line_red_4_bg_rad, null)
                    binding.tvFlag.toVisible()
                } else if (model.isDis) {
                    binding.tvFlag.text = "折"
                    binding.tvFlag.background = ResourcesCompat.getDrawable(binding.tvFlag.context.resources, R.drawable.com_shape_line_green_4_bg_green, null)
                    binding.tvFlag.toVisible()
                } else if (model.isBag) {
                    binding.tvFlag.text = "包"
                    binding.tvFlag.background = ResourcesCompat.getDrawable(binding.tvFlag.context.resources, R.drawable.com_shape_line_blue_0055ff_4_bg, null)
                    binding.tvFlag.toVisible()
                } else {
                    binding.tvFlag.toGone()
                }
                //称重商品显示重量
                if (model.weighflag == 1 && model.weighNum > 0.0) {
                    // The weight replaces the count only when it is positive, so 0.35 shows as
                    // "0.35". A weighed line with weight 0 keeps the count set above.
                    binding.etNum.setText(model.weighNum.toString())
                }
            }
            //绑定item中，view的监听
            R.id.et_num.onClick {
                val bean: ProductBean = getModel()
                if (bean.isGive) {
                    Toaster.show("赠送商品不能修改数量")
                } else if (bean.weighflag == 1) {
                    showTimePricePop("修改数量", 1, bean)
                } else {
                    showTimePricePop("修改数量", 0, bean)
                }
            }
            // The plus button only acts on non-gift, non-weighed lines. It parses the count
            // currently shown in et_num and runs three stock checks before adding one.
            R.id.img_add.onClick {
                val bean: ProductBean = getModel()
                //当前为赠送商品的时候不能修改数量
                if (bean.isGive) {
                    Toaster.show("赠送商品不能修改数量")
                } else {
                    val mBinding = (getBinding<ItemShoppingCartPopBinding>())
                    if (bean.weighflag != 1) {
                        //非称重商品
                        var num = mBinding.etNum.text.toString().toDouble()
                        // For spec items under sell-clear (sellclearflag 1), any checked spec
                        // whose stockqty is below the current count blocks the increase. For
                        // example, num 3 with a checked spec of stockqty 2 shows a toast and
                        // returns.
                        if (bean.specflag == 1){
                            val specstr = bean.specBean?.specdata
                            if (specstr!=null){
                                for (item in specstr!!){
                                    //库存不足的时候，有库存的最小数量可选
                                    if(num > item.stockqty && item.isCheck &&bean.sellclearflag ==1){
                                        Toaster.show("最大数量$num")
                                        return@onClick
                                    }
                                }
                            }
                        }
                        //修改份数的时候，实时计算套餐内数量是否足够
                        if (bean.combflag == 1) {
                            // For set meals, each selected component (checked or with
                            // selectSetMealNum > 0) under sell-clear must cover num + 1 portions.
                            // Zero stock blocks, and so does num + 1 above stockqty: num 2 with a
                            // component stockqty of 2 gives 3 > 2, which blocks.
                            if (bean.setMealBean!=null){
                                bean.setMealBean?.prolist?.let {
                                        for (parm in it) {
                                            for (detailBean in parm.list) {
                                                if (detailBean.isCheck || detailBean.selectSetMealNum > 0) {
                                                    if (detailBean.sellclearflag == 1 && detailBean.stockqty <= 0.0) {
                                                        Toaster.show("当前" + detailBean.productname + "库存不足")
                                                        return@onClick
                                                    }else{
                                                        if (detailBean.sellclearflag == 1 && detailBean.stockqty > 0.0 && num + 1 > detailBean.stockqty){
                                                            Toaster.show("当前" + detailBean.productname + "库存不足")
                                                            return@onClick
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                }
                            }
                        }
                        // Item-level stock under sell-clear requires num to be below stockqty.
                        // With stockqty 5 and num 5 the increase is refused; otherwise the count
                        // goes up by exactly one.
                        if (bean.sellclearflag == 1 && num >= bean.stockqty) {
                            Toaster.show("可选最大数量" + bean.stockqty)
                        } else {
                            num = num + 1
                            mBinding.etNum.setText(num.toString())
                            // bean is the adapter's own model, so the selectNum set here is what
                            // addProduct stores and what onBind shows on the next rebind.
                            bean.selectNum = num
                            ShoppingCartUtil.addProduct(bean)
                            showAllPrice()
                            // The event carries the bean. This popup's onChangeList also receives
                            // it and rebinds all rows from ShoppingCartUtil.
                            EventBus.getDefault().post(ChangeCartEvent(bean))
                            // Carries the current type id and the changed bean so that subscribers
                            // can re-check promotions for this product.
                            val event = PrometionEvent(SpUtils.getTypeId())
                            event.bean = bean
                            XLog.e("赠送的长度 = " + bean.sendList?.size)
                            EventBus.getDefault().post(event)
                        }
                    }
                }
            }
            // The minus button first applies the fixed must-order floor, then either removes a
            // weighed line outright or lowers a counted line by one.
            R.id.img_minus.onClick {
                val bean: ProductBean = getModel()
                val mBinding = (getBinding<ItemShoppingCartPopBinding>())
                var num = mBinding.etNum.getText().toString().toDouble()
                //如果是必点菜
                var fixeCart = ShoppingCartUtil.getShoppingCartList()
                // A cart line blocks the decrease when it has the same productid, productType is 1
                // on both, and the shown count equals mustNum. For example, mustNum 2 with a shown
                // count of 2 is refused unless placedOrderBean has detail lines. return@onClick
                // leaves the whole click handler, not just this iteration.
                fixeCart.forEach {
                    if (num == it.mustNum && it.productid == bean.productid && it.productType == 1 && bean.productType == 1 && num == bean.mustNum) {
                        //如果该菜品是必点菜 并且是固定项
                        if (placedOrderBean != null) {
                            if (placedOrderBean!!.detailList != null && placedOrderBean!!.detailList.size != 0) {

                            } else {
                                Toaster.show("当前菜品是固定必点菜，数量不能少于$num")
                                return@onClick
                            }
                        } else {
                            Toaster.show("当前菜品是固定必点菜，数量不能少于$num")
                            return@onClick
                        }
                    }
                }
                // Weighed lines are not stepped down. All three quantities are zeroed, addProduct
                // is called with them, and the row is taken out of the adapter.
                if (bean.weighflag == 1) {
                    bean.selectNum = 0.0
                    bean.zsNum = 0.0
                    bean.weighNum = 0.0
                    ShoppingCartUtil.addProduct(bean)
                    //修改adapter数据
                    rvList.mutable.removeAt(modelPosition)
                    rvList.bindingAdapter.notifyItemRemoved(modelPosition)
                    // When the cart map becomes empty, the models are cleared and the popup
                    // closes, and onDismiss then posts its type 1 event.
                    if (ShoppingCartUtil.getShoppingCartMap().size == 0) {
                        rvList.bindingAdapter.models = null
                        dismiss()
                    }
                    showAllPrice()
                    EventBus.getDefault().post(ChangeCartEvent(bean))
                } else {
                    // Counted lines drop by one, for example 3 to 2. changeZS runs before the new
                    // count is stored, so the gifts tied to the last unit are zeroed first.
                    num--
                    mBinding.etNum.setText(num.toString())
                    //当商品减数量的时候，删除对应赠送的商品
                    changeZS(bean)
                    //点击减号，判断是否为赠送商品
                    if (bean.isGive) {
                        // Gift lines keep their count in zsNum with selectNum at 0, and regular
                        // lines do the reverse. This matches how onBind chooses which value to
                        // show.
                        bean.zsNum = num
                        bean.selectNum = 0.0
                    } else {
                        bean.selectNum = num
                        bean.zsNum = 0.0
                    }
                    ShoppingCartUtil.addProduct(bean)
                    //数量小于1的时候移除该行
                    if (num < 1 && modelPosition < modelCount) {
                        //修改adapter数据
                        rvList.mutable.removeAt(modelPosition)
                        // The row is removed only when the count falls below 1, for example from 1
                        // to 0. The modelPosition < modelCount check avoids removing a position
                        // past the end of the list.
                        rvList.bindingAdapter.notifyItemRemoved(modelPosition)
                        if (ShoppingCartUtil.getShoppingCartMap().size == 0) {
                            rvList.bindingAdapter.models = null
                            dismiss()
                        }
                    }
                    showAllPrice()
                    EventBus.getDefault().post(ChangeCartEvent(bean))
                }
            }
        }.models = mList

    }

    private fun showTimePricePop(title: String, type: Int, bean: ProductBean) {
        // The popup starts from selectNum for type 0 and from weighNum for any other type.
        var number: Double = when (type) {
            0 -> {
                bean.selectNum
            }
            else -> {
                bean.weighNum
            }
        }
        // On confirm, type 0 stores the entered count with a floor of 1, so 0.5 becomes 1.0. Other
        // types store the weight and fix selectNum at 1.0, so a weighed line counts as one
        // portion. The cart is then saved, the totals refreshed, and the event makes onChangeList
        // rebind the rows.
        val pop = NumberPopup(baseActivity, title, number) { time, integer ->
            when (type) {
                0 -> {
                    if (time < 1) {
                        bean.selectNum = 1.0
                    } else {
                        bean.selectNum = time
                    }
                }
                else -> {
                    bean.weighNum = time
                    bean.selectNum = 1.0
                }
            }
            ShoppingCartUtil.addProduct(bean)
            showAllPrice()
            EventBus.getDefault().post(ChangeCartEvent())
        }
        pop.setType(1)
        // No focus request, no drag and no move with the keyboard. isDestroyOnDismiss(false) keeps
        // the popup instance after it closes.
        XPopup.Builder(context).isRequestFocus(false).autoFocusEditText(false)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .asCustom(pop).show()
    }

    /**更新底部总价格**/
    private fun showAllPrice() {
        // An empty cart blanks both totals rather than showing zero amounts. Otherwise both
        // indices are formatted with getDecimal.
        val cartNum = ShoppingCartUtil.getCartNum()
        if (cartNum == 0) {
            tvOAllPrice.text = ""
            tvMAllPrice.text = ""
        } else {
            val prices = ShoppingCartUtil.getTotalPrice()
            tvOAllPrice.text = YCYApplication.getApplication().getString(R.string.rmb_value, UIUtils.getDecimal(prices[0]))
            tvMAllPrice.text = YCYApplication.getApplication().getString(R.string.rmb_value, UIUtils.getDecimal(prices[1]))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeList(event: ChangeCartEvent) {
        // Runs on the main thread and replaces all models with a fresh cart list, so any
        // ChangeCartEvent, including those this popup posts, rebinds every row.
        rvList.setModels(ShoppingCartUtil.getShoppingCartList())
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * The type 1 event is posted while the popup is still registered; only then does it
     * unregister, so no events reach it after closing.
     */
    override fun onDismiss() {
        val event = ChangeCartEvent()
        event.type = 1
        EventBus.getDefault().post(event)
        EventBus.getDefault().unregister(this)
    }


    /**
     * Passes the table and member given to the constructor, then dismisses, which runs onDismiss.
     */
    fun toDetail() {
        OrderConfirmationActivity.startActivity(context, table, m)
        dismiss()
    }

    /**
     * 点击减号的时候，需要减数量，当前这件商品已经创建的赠送商品
     */
    private fun changeZS(model: ProductBean) {
        //获取赠送集合，当前赠送集合不为空的时候， 当前减掉一个数量的时候，最后一个list中需要减掉一个
        if (model.sendList != null && model.sendList!!.size > 0) {
            // sendList holds groups of gift products. Only the last group is handled: each item in
            // it is zeroed and saved through addProduct, then the group is removed. With three
            // groups, one press of minus leaves two.
            XLog.e("点击减号 sendList 有值")
            val sendList = model.sendList
            val sendListBean = if (sendList == null) null else sendList.get((sendList.size - 1))
            if (sendList != null && sendListBean != null) {
                if (sendListBean.size > 0) {
                    for (item in sendListBean) {
                        XLog.e("点击减号 ${item.name}")
                        item.zsNum = 0.0
                        item.selectNum = 0.0
                        item.weighNum = 0.0
                        ShoppingCartUtil.addProduct(item)
                    }
                }
                //sendList 最后一个下标删除
                sendList.removeAt(sendList.size - 1)
                model.sendList = sendList
            }
        } else {
            XLog.e("点击减号 sendList null")
        }
    }

    /**
     * 到详情页面前查询促销活动，有可赠送的活动时弹出赠送选择框
     */
    fun getSalesPromotionList() {
        // Gathers the order lines and their gift lines, sends them for promotion matching, and
        // then either navigates, prunes stale gifts, or shows the gift picker.
        var sendList = ArrayList<DetailListBean>()
        val bean = PlacedOrderBean()
        // getFastFoodBean("") builds the order lines from the cart. An empty result means there is
        // nothing to order, so no request is made.
        val detailList = OrderModel().getFastFoodBean("")
        if (detailList.size == 0) {
            Toaster.show("请添加商品")
        } else {
            bean.detailList = detailList
            // newList is filled from ShoppingCartUtil.test, and index 0 of getDownListMemberPrice
            // is sent as the amount.
            bean.newList = ShoppingCartUtil.test(detailList)
            var allPrices = ShoppingCartUtil.getDownListMemberPrice(detailList, null)
            ShoppingCartUtil.getTotalPrice()
            // num sums qty over all lines, gift lines included. For example, lines of 2 and 1 send
            // "3.0" as the count string.
            var num = 0.0
            detailList.forEach {
                num += it.qty
                // Lines with bxxpxxflag 1 are gift lines already in the order. They are collected
                // in sendList together with their promotion id cxmbillid.
                if (it.bxxpxxflag == 1) {
                    XLog.e("促销id = " + it.cxmbillid + "  赠送商品名称 + " + it.productname + "赠送的数量 = " + it.qty)
                    sendList.add(it)
                }
            }
            XLog.e("商品详情String = " + Gson().toJson(detailList))
            // The loading state shown here is cleared in both onResult and onFailure.
            baseActivity.showLoding()
            PrometionModel.getSalesPromotionList("", allPrices[0], num.toString(), Gson().toJson(detailList), 2, object : OnResultListener<PrometionBean> {
                override fun onResult(data: PrometionBean?) {
                    baseActivity.hideLoding()
                    // A null response only clears the loading state: nothing navigates and the
                    // popup stays open.
                    data?.let {
                        if (data != null && data.data != null && data.data.size > 0) {
                            //判断只存在贈送数据的请清空 比如商品名称A 有碟加推荐 A赠送一个b  那么手动取消推荐，需要将B赠送删除
                            if (sendList.size>0){
                                // Each existing gift line is compared against the returned
                                // promotions. A billid match jumps out through return@breaking to
                                // the next gift line. Reaching the last index without a match
                                // removes that line from the cart by cartKey, so a gift from
                                // promotion 7 is removed when the ids returned are 3 and 5.
                                sendList.forEach { sendItem ->
                                    run breaking@{
                                        data.data.forEachIndexed { index, item ->
                                            if (sendItem.cxmbillid == item.billid){
                                                //当前已有活动，跳出循环
                                                return@breaking
                                            }
                                            if (index == data.data.size-1){
                                                //到这里证明，当前集合中都没有该活动了，需要删除该活动的赠送数据
                                                ShoppingCartUtil.removeProduct(sendItem.cartKey)
                                            }
                                        }
                                    }
                                }
                            }
                            // For each promotion, the allowance is giveqty, or sumgiveqty when
                            // billtype is 4. The gift qty already in sendList under the same id is
                            // summed into givenum. If any promotion still has room, the picker is
                            // shown: giveqty 2 against one gift of qty 1 gives 1 < 2.
                            var isShowSales = false
                            data.data.forEach { item ->
                                //获取每个活动的id
                                val billid = item.billid
                                //获取可赠送菜品数量
                                var sellQty = item.giveqty
                                if (item.billtype == 4) {
                                    sellQty = item.sumgiveqty
                                }
                                XLog.e("活动名称 = " + item.name + "  最大可选数量 = " + sellQty + " 类型 = " + item.billtype)
                                //计算已赠送的菜品数量 如果和id相等并且赠送标识为true
                                var provideNum = 0.0
                                if (sendList.size > 0) {
                                    sendList.forEach { itemSend ->
                                        if (billid == itemSend.cxmbillid) {
                                            provideNum += itemSend.qty
                                        }
                                    }
                                    item.givenum = provideNum
                                } else {
                                    item.givenum = 0.0
                                }
                                XLog.e("当前活动名称 = " + item.name + "，已赠数量 = " + provideNum + "，活动id  = " + item.billid + "，可赠总数量 sumgiveqty = " + sellQty)
                                if (provideNum < sellQty) {
                                    isShowSales = true
                                }
                            }
                            XLog.e("当前活动名称 = " + isShowSales)
                            //创建回调，弹框中点击确定之后重新赋值菜品详情list 实体
                            if (isShowSales) {
                                // The picker cannot be closed by touching outside it. It receives
                                // the promotions with their givenum filled in, plus the current
                                // gift lines.
                                XPopup.Builder(context).moveUpToKeyboard(false).isDestroyOnDismiss(false)
                                        .enableDrag(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(PrometionGivePopup(context, "促销活动", data.data, sendList, object : PrometionGivePopup.PrometionPopupListener {
                                            override fun onCallBack(mark: MutableList<ProductBean>) {
                                                // When nothing was picked, the cart is left alone,
                                                // but the event is still posted and toDetail still
                                                // runs.
                                                if (mark.size > 0) {

                                                    // With no earlier gifts, every pick is added as a
                                                    // new cart line. Otherwise existing lines are topped
                                                    // up first and then new products are added.
                                                    if (sendList.size>0){
                                                        // Gift lines already in detailList get the newly
                                                        // picked zsNum added to their qty, and so does their
                                                        // cart line. This only happens when promotion id and
                                                        // product id both match and the line is a gift line
                                                        // (bxxpxxflag 1).
                                                        detailList.forEach {
                                                            mark.forEach { newBean ->
                                                                //如果需要调整数量 必须是相通活动中的菜品
                                                                if (it.cxmbillid == newBean.cxmbillid && it.productid == newBean.productid && it.bxxpxxflag == 1) {
                                                                    it.qty = it.qty + newBean.zsNum
                                                                    ShoppingCartUtil.shoppingCart[it.cartKey]?.let { cart ->
                                                                        cart.zsNum += newBean.zsNum
                                                                        ShoppingCartUtil.addProduct(cart)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // A pick is added only if no existing gift line has
                                                        // its productid. The check runs at the last index,
                                                        // so each pick is added at most once: picks A and B
                                                        // with an existing gift A add only B.
                                                        mark.forEach { item ->
                                                            var isHaveProduct = false
                                                            sendList.forEachIndexed { index, detail ->
                                                                if (detail.productid == item.productid) {
                                                                    //购物车中存在相同的商品
                                                                    isHaveProduct = true
                                                                }
                                                                if (index == sendList.size - 1) {
                                                                    if (!isHaveProduct) {
                                                                        //加入购物车
                                                                        ShoppingCartUtil.addProduct(item)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }else{
                                                        mark.forEach { item ->
                                                                //加入购物车
                                                                ShoppingCartUtil.addProduct(item)
                                                        }
                                                    }
                                                }
                                                // Posted so that this popup and other listeners
                                                // reload before toDetail closes the popup.
                                                EventBus.getDefault().post(ChangeCartEvent())

                                                toDetail()
                                            }

                                            // Cancelling the picker leaves the cart as it is and
                                            // keeps this popup open.
                                            override fun oncancel() {}

                                        })).show()
                            } else {
                                // Every promotion's allowance is already used, so the picker is
                                // skipped.
                                toDetail()
                            }
                        } else {
                            //当前无赠送活动，需要删除已经存在的赠送数据
                            var itt = ShoppingCartUtil.shoppingCart.iterator()
                            // No promotions came back, so every gift line (bxxpxxflag 1) is
                            // removed through the map's iterator, which avoids
                            // ConcurrentModificationException. No ChangeCartEvent is posted here
                            // before navigating.
                            while (itt.hasNext()){
                                val entry = itt.next()
                                val key = entry.key
                                val value = entry.value
                                if (value.bxxpxxflag == 1){
                                    itt.remove()
                                }
                            }
                            toDetail()
                        }
                    }
                }

                // On failure the loading state is cleared and the message is shown, and the popup
                // stays open without navigating.
                override fun onFailure(code: Int, msg: String) {

                    baseActivity.hideLoding()
                    Toaster.show(msg)
                }
            })

        }
    }
}
