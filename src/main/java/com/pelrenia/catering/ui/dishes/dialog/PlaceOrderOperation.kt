/*
 * A centered popup lists the rows of a placed order and applies one operation to the checked rows:
 * give, return, start or urge, chosen by what the title text contains. getData puts the order's
 * original rows into backList and copies of them into the adapter, with each copy's qty cut to its
 * unreturned amount. Each row is enabled or greyed out by the rules of the current mode, and rows
 * are checked by tapping them or by select-all, with setNum keeping the count current. On confirm,
 * the matching *Selected method edits the checked copies and writes them into backList at the same
 * index, or for returns appends new negative rows to backList and m. It then posts
 * PlacedOperationEvent and ChangeCartEvent and dismisses.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ItemOperationBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.PlacedOperationEvent
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus

/**
 * title is both the heading and the mode switch, matched by substring. The confirm handler tests
 * 赠送 before 退菜, so a title containing both runs giveSelected. pos is only passed on in the posted
 * event.
 */
class PlaceOrderOperation(
    context: Activity,
    var title: String,
    var pos: Int,
    var bean: PlacedOrderBean
): CenterPopupView(context) {

    /**
     * These lateinit views are assigned in onCreate, so no method that reads them may run before
     * it.
     */
    private lateinit var tvNum: TextView
    private lateinit var cb: CheckBox
    private lateinit var rv: RecyclerView

    /**
     * The adapter's rows are copies from getData, and index i here matches index i in backList and
     * in bean.newList.
     */
    private var list: MutableList<DetailListBean> = arrayListOf()
    /**
     * This starts as the original rows of bean.newList in the same order. The mode methods
     * overwrite it by index, and returns also append to it.
     */
    internal var backList: MutableList<DetailListBean> = arrayListOf()
    /**
     * Only returnSelected fills m, with the new negative return rows, and only the return branch
     * sends it in the event.
     */
    val m: MutableList<DetailListBean> = arrayListOf()

    private var isAllchecked = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_await_operation
    }

    override fun onCreate() {
        XLog.e("操作页面 ")
        tvNum = findViewById(R.id.tv_people_num)
        cb = findViewById(R.id.cb_all_select)
        rv = findViewById(R.id.rv)
        findViewById<TextView>(R.id.tv_name).text = title

        findViewById<TextView>(R.id.tv_clear).onClick {
            dismiss()
        }
        findViewById<View>(R.id.iv_back).onClick {
            dismiss()
        }
        // Confirm applies the mode to the checked rows, posts the result and closes. With nothing
        // checked it only shows a toast and keeps the dialog open.
        findViewById<TextView>(R.id.tv_ok).onClick {
            val selectData = selectData()
            if (selectData.size != 0) {
                if (title.contains("赠送")) {
                    giveSelected()
                } else if (title.contains("退菜")) {
                    returnSelected()
                } else if (title.contains("起菜")) {
                    startSelected()
                } else if (title.contains("催菜")) {
                    urgeSelected()
                }

                // Return mode uses the event constructor that also carries m. Every other mode
                // sends backList alone.
                if (title.contains("退菜")){
                    XLog.e("沽清的商品长度 list = " + backList.size)
                    XLog.e("沽清的商品长度 returnList = " + m.size)
                    val event = PlacedOperationEvent(backList,m,pos,title)
                    EventBus.getDefault().post(event)
                }else{
                    XLog.e("沽清的商品长度 list = else ")
                    XLog.e("沽清的商品长度 returnList = else")
                    val event = PlacedOperationEvent(backList,pos,title)
                    EventBus.getDefault().post(event)
                }
                // The cart change event is posted after every non-empty confirm, whatever the
                // mode.
                EventBus.getDefault().post(ChangeCartEvent())
                dismiss()
            } else {
                Toaster.show("请勾选商品")
            }

        }

        cb.onClick(400) {
            changeSelect()
        }
        // getData runs once here and its result becomes the adapter models, so backList is filled
        // before any confirm can index into it.
        rv.linear().setup {
            addType<DetailListBean>(R.layout.item_operation)
            onBind {
                val model = getModel<DetailListBean>()
                val binding = getBinding<ItemOperationBinding>()
                binding.tvName.text = model.productname
                // For copies, qty is already the unreturned amount, so this shows how many can
                // still be returned.
                binding.etNum.setText(model.qty.toString())
                binding.cb.isChecked = model.isCheck
                if (title.contains("退菜")) {
                    binding.llAddMinus.toVisible()
                } else {
                    binding.llAddMinus.toGone()
                }
                if (!TextUtils.isEmpty(model.spec)) {
                    binding.tvRemainingQuantity.text = model.spec
                }
                // A recycled row starts enabled; the branches below disable rows that can't be
                // picked.
                binding.cb.isClickable = true
                binding.cb.isFocusable = true
                binding.cb.isEnabled = true
                binding.llItemview.isClickable = true
                binding.llItemview.isFocusable = true
                binding.llItemview.isEnabled = true
                binding.llItemview.setBackgroundColor(ResourcesCompat.getColor(this@PlaceOrderOperation.context.resources, R.color.white, null))
                binding.imgAdd.toVisible()
                binding.imgMinus.toVisible()
                // Only the return, give and start modes disable rows. In urge mode every row stays
                // enabled.
                if (title.contains("退菜")){
                    // Exact Double comparison. A row with qty 3 and subqty 3 is not reduced by
                    // getData, so 3 - 3 == 0.00 and it is greyed out and named as fully returned.
                    // A row with qty 5 and subqty 2 became qty 3 in getData, giving 3 - 2 = 1, so
                    // it stays enabled.
                    if (model.presentflag == 2 || model.qty <= 0 || model.qty - model.subqty == 0.00) {
                        //已退菜或已全部退完的商品不能再退
                        if (model.qty - model.subqty == 0.00){
                            val name: String = model.productname + "(已退完)"
                            binding.tvName.text = name
                        }
                        binding.cb.isClickable = false
                        binding.cb.isFocusable = false
                        binding.cb.isEnabled = false
                        binding.llItemview.isClickable = false
                        binding.llItemview.isFocusable = false
                        binding.llItemview.isEnabled = false
                        binding.llItemview.setBackgroundColor(ResourcesCompat.getColor(this@PlaceOrderOperation.context.resources, R.color.line, null))
                        binding.imgAdd.toGone()
                        binding.imgMinus.toGone()
                        binding.llAddMinus.toVisible()
                    }
                }else if (title.contains("赠送")) {
                    //不能赠送的商品置灰禁用
                        val amt = Arith.mul(model.sellprice,model.qty)
                        // Any one of these makes the row unpickable: gifting not allowed, already
                        // gifted or returned, one of the listed bxxpxxflag values, over the amount
                        // limit, or nothing left.
                        if (model.propresentflag != 1 || model.presentflag == 1 || model.bxxpxxflag == 1|| model.bxxpxxflag == 2 || model.bxxpxxflag == 6 || (amt > SpUtils.getProGiveAmt() && SpUtils.getProGiveAmt() > 0.00) || (model.presentflag == 2) || (model.qty - model.subqty == 0.00)) {
                            binding.cb.isClickable = false
                            binding.cb.isFocusable = false
                            binding.cb.isEnabled = false
                            binding.llItemview.isClickable = false
                            binding.llItemview.isFocusable = false
                            binding.llItemview.isEnabled = false
                            binding.llItemview.setBackgroundColor(ResourcesCompat.getColor(this@PlaceOrderOperation.context.resources, R.color.line, null))
                        }
                    // Give mode shows the quantity but hides the plus and minus buttons, so a gift
                    // always covers the row's whole qty.
                    binding.imgAdd.toGone()
                    binding.imgMinus.toGone()
                    binding.llAddMinus.toVisible()
                }else if (title.contains("起菜")) {
                    // Start mode only allows rows whose hangflag is 1.
                    if (model.hangflag != 1) {
                        binding.cb.isClickable = false
                        binding.cb.isFocusable = false
                        binding.cb.isEnabled = false
                        binding.llItemview.isClickable = false
                        binding.llItemview.isFocusable = false
                        binding.llItemview.isEnabled = false
                        binding.llItemview.setBackgroundColor(ResourcesCompat.getColor(this@PlaceOrderOperation.context.resources, R.color.line, null))
                    }
                }
            }

            // A tap on the row flips the checkbox and the model together, then setNum updates the
            // count and the select-all box.
            onClick(R.id.ll_itemview) {
                val binding = getBinding<ItemOperationBinding>()
                val cb = binding.cb
                val b = !cb.isChecked
                binding.cb.isChecked = b
                (getModel<DetailListBean>()).isCheck = b
                setNum()
            }
            // The checkbox has already toggled itself by the time this runs, so its state is
            // copied into the model.
            onClick(R.id.cb) {
                val binding = getBinding<ItemOperationBinding>()
                (getModel<DetailListBean>()).isCheck = binding.cb.isChecked
                setNum()
            }
            // Minus stops at 1: a value of 2.0 becomes 1.0, and a value of 1.0 stays as it is. The
            // new value is written to both the text and the copy's qty, which returnSelected reads
            // later.
            onClick(R.id.img_minus) {
                val bean = getModel<DetailListBean>()
                if (bean.presentflag == 2) {
                    //已退菜的商品不能再改数量
                    return@onClick
                }
                //减
                val binding = getBinding<ItemOperationBinding>()
                val num = binding.etNum.text.toString().toDouble()
                if (num > 1) {
                    binding.etNum.setText((num - 1).toString())
                    bean.qty = num - 1
                }
            }
            onClick(R.id.img_add) {
                val bean = getModel<DetailListBean>()
                if (bean.presentflag == 2) {
                    //已退菜的商品不能再改数量
                    return@onClick
                }
                //加
                val binding = getBinding<ItemOperationBinding>()
                val num = binding.etNum.text.toString().toDouble()
                //退菜数量不能超过剩余数量
                if (num == (backList[modelPosition].qty - backList[modelPosition].subqty)) {
                    Toaster.show("该商品最大退菜数量不能超过$num")
                    return@onClick
                }
                binding.etNum.setText((num + 1).toString())
                bean.qty = num + 1
            }
        }.models = getData()
    }

    /**
     * Each checked held row (hangflag 1) is marked as called and unchecked. It then replaces the
     * original at the same index in backList, and unchecked rows leave the original there.
     */
    private fun startSelected() {
        val mutable = rv.bindingAdapter.models ?: return
        val list = mutable as MutableList<DetailListBean>
        for ((i, bean) in list.withIndex()) {//此刻条件下采用带下标的循环
            if (bean.isCheck) {
                if (bean.hangflag == 1) {
                    bean.callflag = 1
                    bean.hangflag = 0
                    bean.hascallflag = 99
                    bean.isCheck = false
                    backList[i] = bean
                }
            }

        }
    }

    /**
     * Every checked row gets the urge flags, with no condition, and replaces its original in
     * backList.
     */
    private fun urgeSelected() {
        val mutable = rv.bindingAdapter.models ?: return
        val list = mutable as MutableList<DetailListBean>
        for ((i, bean) in list.withIndex()) {
            if (bean.isCheck) {
                bean.urgeflag = 1
                bean.hasurgeflag = 99
                bean.isCheck = false
                backList[i] = bean
            }
        }
    }

    /**
     * Each checked row is toggled. A row not yet gifted and allowed to be gifted becomes a gift,
     * and any other checked row has its gift cleared and changePrice turned off. Every row,
     * checked or not, is then written to backList[i], so backList ends up as the adapter's copies.
     */
    private fun giveSelected() {
        val mutable = rv.bindingAdapter.models ?: return
        val list = mutable as MutableList<DetailListBean>
        for ((i, bean) in list.withIndex()) {
            if (bean.isCheck) {
                if (bean.presentflag != 1 && bean.propresentflag == 1) {
                    bean.presentflag = 1
                    bean.presentprice = 0.00
                    bean.isCheck = false
                } else {
                    bean.changePrice = false
                    bean.presentflag = 0
                    bean.presentprice = 0.00
                    bean.isCheck = false
                }
            }
            backList[i] = bean
        }
    }

    /**
     * Each checked row that is not already a return becomes a new negative row, and the returned
     * amount is added to the original's subqty. For example, rrprice 8 and qty 2 give rramt and
     * operamt 16, qty -2 and subqty -2, with id 0 and a new onlyid. A row that was a gift keeps
     * the negative quantities but its price and amounts are set to 0.
     */
    private fun returnSelected() {
        val mutable = rv.bindingAdapter.models ?: return
        val list = mutable as MutableList<DetailListBean>
        for ((i, bean) in list.withIndex()) {
            if (bean.isCheck) {
                //已退菜的商品不能再退
                if (bean.presentflag == 2) {
                    continue
                }
                //累加原商品的已退数量
                this.bean.newList!![i].subqty = this.bean.newList!![i].subqty + bean.qty
                bean.rramt = bean.rrprice * bean.qty
                bean.operamt = bean.rramt
                bean.opertype = 2 //退菜
                bean.subqty = -bean.qty
                bean.qty = -bean.qty
                bean.id = 0
                bean.onlyid = OrderModel.getonlyId()
                if (bean.presentflag == 1) {
                    bean.rrprice = 0.00
                    bean.rramt = 0.00
                    bean.operamt = 0.00
                }
                bean.presentflag = 2
                m.add(bean)
                // Appending leaves the originals at their indexes and adds the return rows after
                // them.
                backList.add(bean)
            }
        }
    }
    /**
     * Both lists are appended to, not cleared, so this must run only once per dialog.
     */
    private fun getData(): MutableList<DetailListBean> {

        if (bean.newList != null) {

            for (i in 0 until bean.newList!!.size) {
                val bean1 = bean.newList!![i]
                backList.add(bean1)

                val bean2 =  ShoppingCartUtil.copyDetailListBean(bean1)
                val qty = bean2.qty
                val  bsqty= bean2.subqty
                //未退数量
                if (!(bean2.presentflag == 2) && qty - bsqty > 0) {
                    bean2.qty = qty - bsqty
                }
                list.add(bean2)
            }
        }
        return list
    }

    /**
     * Confirm only uses the size of this result, to decide whether to run the mode.
     */
    private fun selectData(): MutableList<DetailListBean> {
        val dishes: MutableList<DetailListBean> = mutableListOf()
        val mutable = rv.bindingAdapter.models ?: return dishes
        for (bean in mutable) {
            val orderUserCarBean = bean as DetailListBean
            if (orderUserCarBean.isCheck) {
                dishes.add(orderUserCarBean)
            }
        }
        return dishes
    }

    /**
     * 全选反选
     */
    private fun changeSelect() {
        val mutable = rv.bindingAdapter.models
        if (mutable.isNullOrEmpty()) return
        // The click has already toggled the box, so b is the state the user asked for.
        val b = cb.isChecked
        val list: MutableList<DetailListBean> = arrayListOf()
        for (bean in mutable) {
            val orderUserCarBean = bean as DetailListBean
            // Checking selects only the rows the current mode allows. Unchecking clears every row,
            // and urge mode selects all rows.
            if (b) {
                if (title.contains("退菜")){
                    orderUserCarBean.isCheck = orderUserCarBean.presentflag != 2 && (orderUserCarBean.qty - orderUserCarBean.subqty) > 0
                }else if (title.contains("赠送")){
                    orderUserCarBean.isCheck = orderUserCarBean.presentflag != 1 && orderUserCarBean.propresentflag ==1
                            && !(Arith.mul(orderUserCarBean.sellprice, orderUserCarBean.qty) > SpUtils.getProGiveAmt() && SpUtils.getProGiveAmt() > 0.00)
                }else if (title.contains("起菜")){
                    orderUserCarBean.isCheck = orderUserCarBean.hangflag ==1
                } else{
                    orderUserCarBean.isCheck = true
                }
            } else {
                orderUserCarBean.isCheck = false
            }
            if (orderUserCarBean.isCheck) {
                list.add(orderUserCarBean)
            }
        }

        // Select-all stays on only when every row could be selected. Otherwise it is turned off
        // with a toast, even if some rows were selected.
        if (b){
            if (list.size == 0){
                Toaster.show("商品不能操作")
                cb.isChecked = false
            }else if (list.size != mutable.size){
                Toaster.show("已过滤不能操作的商品")
                cb.isChecked = false
            }else{
                cb.isChecked = true
            }
        }else{
            cb.isChecked = false
        }

        // Rebinding every row makes the checkboxes match the new isCheck values.
        rv.bindingAdapter.notifyDataSetChanged()
        tvNum.text = "已选${list.size}项"
    }

    /**
     * 设置已选数量
     */
    internal fun setNum() {
        // Counts the checked rows and turns select-all on only when every row is checked. For
        // example, 3 of 4 checked turns it off and shows 已选3项.
        val mutable = rv.bindingAdapter.models
        if (mutable.isNullOrEmpty()) return
        var i = 0
        for (bean1 in mutable) {
            val orderUserCarBean = bean1 as DetailListBean
            if (orderUserCarBean.isCheck) {
                i++
            }
        }
        if (i == mutable.size) {
            cb.isChecked = true
        } else {
            cb.isChecked = false

        }
        tvNum.text = "已选${i}项"
    }
}
