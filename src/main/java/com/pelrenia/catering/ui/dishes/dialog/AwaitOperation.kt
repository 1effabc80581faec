/*
 * Shows a centred popup that lists cart products for one bulk action, chosen by which keyword the
 * title contains: 删除, 赠送, 挂起, 打包, or a title with 折. getData fills the RecyclerView from
 * ShoppingCartUtil, either the whole cart or the single item at pos. Row and checkbox taps set
 * each model's checked flag and refresh the count through setNum, and the header checkbox runs
 * changeSelect. Confirming runs the chosen mutation over the checked models, writes each one back
 * with ShoppingCartUtil.addProduct and posts EventBus events. The 打包 action instead goes through
 * BagPricePopup and finishes in applyBagPrice.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ItemOperationBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.OperationEvent
import com.pelrenia.catering.room.entity.ProductBean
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
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus

/**
 * 选择需要操作的商品出现的
 * */
class AwaitOperation(context: Context,var title:String, var pos:Int) : CenterPopupView(context) {
    /**
     * Label showing how many rows are selected; setNum and changeSelect rewrite it.
     */
    private lateinit var tvNum: TextView
    /**
     * Header select-all checkbox. setNum re-derives its state from the rows, and changeSelect may
     * undo a tap on it.
     */
    private lateinit var cb: CheckBox
    /**
     * Holds the header checkbox state captured at the start of changeSelect.
     */
    private var isAllchecked = false
    private lateinit var rv : RecyclerView
    override fun onCreate() {
        tvNum = findViewById(R.id.tv_people_num)
        cb = findViewById(R.id.cb_all_select)
        cb.onClick {
            changeSelect()
        }
        rv = findViewById(R.id.rv)
        findViewById<TextView>(R.id.tv_name).text = title
        findViewById<TextView>(R.id.tv_clear).onClick {
            dismiss()
        }
        findViewById<View>(R.id.iv_back).onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_ok).onClick {

            // The button does nothing but show a toast unless at least one row is checked.
            if (selectData().size != 0){
                if (title.contains("删除")){
                    // Each mutator below clears the checked flag on the models it handles.
                    del()
                    Toaster.show("操作成功")
                }else if (title.contains("赠送")){
                    toggleGive()
                } else if (title.contains("挂起")) {
                    hangSelected()
                    Toaster.show("操作成功")
                }
                // 打包 is checked separately from the chain above, so it closes through the price
                // popup rather than the events posted here.
                if (title.contains("打包")) {
                    showBagPricePop(null)
                } else {
                    EventBus.getDefault().post(OperationEvent(selectData(), pos, title))
                    EventBus.getDefault().post(ChangeCartEvent())
                    dismiss()
                }
            }else{
                Toaster.show("请勾选商品")
            }
        }

        rv.linear().setup {
            addType<ProductBean>(R.layout.item_operation)
            onBind {
                val tagBinding:ItemOperationBinding = getBinding()
                val model = getModel<ProductBean>()
                tagBinding.apply {
                    tvName.text = model.name
                    // Given items show their gift quantity zsNum; all others show selectNum.
                    etNum.setText(if (model.isGive) model.zsNum.toString() else model.selectNum.toString())
                    cb.isChecked = model.isCheck
                    // The quantity block is hidden for give, pack and delete; the give branch
                    // below shows it again but hides both buttons.
                    if (!title.contains("赠送")
                        && !title.contains("打包") && !title.contains("删除")) llAddMinus.toVisible() else llAddMinus.toGone()

                    if (model.specflag == 1){
                        tvRemainingQuantity.text = ShoppingCartUtil.getSpecName(model)
                    }


                    if (title.contains("赠送")){
                        // A product with presentflag 0 cannot be given, so its row is greyed out
                        // and disabled.
                        if (model.presentflag == 0){
                            cb.isClickable = false
                            cb.isFocusable = false
                            cb.isEnabled = false
                            llItemview.isClickable = false
                            llItemview.isFocusable = false
                            llItemview.isEnabled = false
                            llItemview.setBackgroundColor(ResourcesCompat.getColor(this@AwaitOperation.context.resources, R.color.line, null))
                        }else if (model.allSellPrice > SpUtils.proGiveAmt && SpUtils.proGiveAmt > 0){
                            cb.isClickable = false
                            cb.isFocusable = false
                            cb.isEnabled = false
                            llItemview.isClickable = false
                            llItemview.isFocusable = false
                            llItemview.isEnabled = false
                            llItemview.setBackgroundColor(ResourcesCompat.getColor(this@AwaitOperation.context.resources, R.color.line, null))
                        }else{
                            // Enabled state and background are set again on every bind because
                            // RecyclerView reuses row views that may have been disabled for
                            // another product.
                            cb.isClickable = true
                            cb.isFocusable = true
                            cb.isEnabled = true
                            llItemview.isClickable = true
                            llItemview.isFocusable = true
                            llItemview.isEnabled = true
                            llItemview.setBackgroundColor(ResourcesCompat.getColor(this@AwaitOperation.context.resources, R.color.white, null))
                        }

                        imgAdd.toGone()
                        imgMinus.toGone()
                        llAddMinus.toVisible()
                        // The leading "x" means img_minus and img_add could not parse this text,
                        // but both buttons are hidden in this mode anyway.
                        etNum.setText("x${if (model.isGive) model.zsNum.toString() else model.selectNum.toString()}")
                    } else if (title.contains("挂起")) {
                        imgMinus.toGone()
                        imgAdd.toGone()
                    } else{
                        cb.isClickable = true
                        cb.isFocusable = true
                        cb.isEnabled = true
                        llItemview.isClickable = true
                        llItemview.isFocusable = true
                        llItemview.isEnabled = true
                        llItemview.setBackgroundColor(ResourcesCompat.getColor(this@AwaitOperation.context.resources, R.color.white, null))
                    }
                }
            }
            onClick(R.id.ll_itemview) {
                val model = getModel<ProductBean>()
                val tagBinding:ItemOperationBinding = getBinding()
                // The same presentflag and dscflag guards are repeated in each click handler. Each
                // rejected tap forces the checkbox off and leaves model.checked unchanged.
                if (model.presentflag == 0 && title.contains("赠送")){
                    Toaster.show("该商品不可以赠送")
                    tagBinding.cb.isChecked = false
                    return@onClick
                }
                if (model.dscflag == 0 && title.contains("折")){
                    Toaster.show("该商品不可以打折")
                    tagBinding.cb.isChecked = false
                    return@onClick
                }
                // A tap on the row does not toggle the box itself, so the handler flips it by hand
                // before copying the result to the model.
                val checked = !tagBinding.cb.isChecked
                tagBinding.cb.isChecked = checked
                model.checked = checked
                setNum()
            }
            onClick(R.id.cb) {
                val model = getModel<ProductBean>()

                val tagBinding:ItemOperationBinding = getBinding()

                if (model.presentflag == 0 && title.contains("赠送")) {
                    Toaster.show("该商品不可以赠送")
                    tagBinding.cb.isChecked = false
                    return@onClick
                }

                if (model.dscflag == 0 && title.contains("折")) {
                    Toaster.show("该商品不可以打折")
                    tagBinding.cb.isChecked = false
                    return@onClick
                }

                // The CheckBox has already toggled itself on click, so its current state is copied
                // as is.
                model.checked = tagBinding.cb.isChecked
                setNum()
            }
            onClick(R.id.img_minus) {
                val model = getModel<ProductBean>()
                val tagBinding:ItemOperationBinding = getBinding()

                if (model.presentflag == 0 && title.contains("赠送")) {
                    Toaster.show("该商品不可以赠送")
                    tagBinding.cb.isChecked = false
                    return@onClick
                }

                if (model.dscflag == 0 && title.contains("折")) {
                    Toaster.show("该商品不可以打折")
                    tagBinding.cb.isChecked = false
                    return@onClick
                }

                // Non-numeric text stops the handler here.
                var num = tagBinding.etNum.text.toString().toDoubleOrNull() ?: return@onClick
                // The quantity never goes below 1; for example, 3 becomes 2, and 1 stays 1.
                if (num > 1){
                    num -=1
                    // Only one of zsNum and selectNum holds the quantity, depending on isGive; the
                    // other is reset to 0.
                    if (model.isGive){
                        model.zsNum = num
                        model.selectNum = 0.0
                    }else{
                        model.selectNum = num
                        model.zsNum = 0.0
                    }
                    tagBinding.etNum.setText(num.toString())

                }
            }
            onClick(R.id.img_add) {
                val model = getModel<ProductBean>()
                val tagBinding:ItemOperationBinding = getBinding()

                if (model.presentflag == 0 && title.contains("赠送")) {
                    Toaster.show("该商品不可以赠送")
                    tagBinding.cb.isChecked = false
                    return@onClick
                }

                if (model.dscflag == 0 && title.contains("折")) {
                    Toaster.show("该商品不可以打折")
                    tagBinding.cb.isChecked = false
                    return@onClick
                }

                // Adding has no upper bound and uses the same isGive split as decrementing.
                var num = tagBinding.etNum.text.toString().toDoubleOrNull() ?: return@onClick
                num += 1.0
                if (model.isGive){
                    model.zsNum = num
                    model.selectNum = 0.0
                }else{
                    model.selectNum = num
                    model.zsNum = 0.0
                }
                tagBinding.etNum.setText(num.toString())

            }
        }.models = getData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_await_operation
    }

    //根据 title 要执行的操作 从已点商品中获取商品
    private fun getData(): List<ProductBean> {
        // With pos -1 the whole cart is listed. Otherwise pos must be a valid index into the cart
        // list, and only that one product is shown.
        val productList = ShoppingCartUtil.getShoppingCartList()
        if (pos == -1){
            return productList
        }else{
            val arrayList = ArrayList<ProductBean>()
            arrayList.add(productList[pos])
            return arrayList
        }

    }

    //获取 选中的商品
    private fun selectData(): List<ProductBean> {
        // The result is a new list of the models whose checked flag is set. It is empty when the
        // adapter has no models.
        val models = rv.bindingAdapter.models
        if (models.isNullOrEmpty()) return ArrayList()
        val temp = ArrayList<ProductBean>()
        for (model in models){
            model as ProductBean
            if (model.checked){
                temp.add(model)
            }
        }

        return temp
    }

    //全选 或 全不选
    private fun changeSelect() {
        val models = rv.bindingAdapter.models
        if (models.isNullOrEmpty()) return
        // Reads the header box after the click has toggled it, so true means the user asked to
        // select every row.
        isAllchecked = cb.isChecked
        val temp = ArrayList<ProductBean>()
        models.forEach{
            it as ProductBean
            // Rows that fail the give or discount rules are always left unchecked, whatever the
            // header box says.
            if (it.presentflag == 0 && title.contains("赠送")){
                it.checked = false
            } else if (title.contains("赠送") && it.allSellPrice > SpUtils.proGiveAmt && SpUtils.proGiveAmt > 0) {
                it.checked = false
            } else if (it.dscflag == 0 && title.contains("折")) {
                it.checked = false
            }else{
                it.checked = isAllchecked
            }

            if (it.checked){
                temp.add(it)
            }
        }
        // After a select-all, the header box stays checked only if no row was filtered out. For
        // example, 4 rows with 1 blocked leaves 3 checked, shows the filter toast and unchecks the
        // header.
        if(isAllchecked){
            if (temp.size == 0){
                Toaster.show("商品不能操作")
                cb.isChecked = false
            }else if (temp.size != models.size){
                Toaster.show("已过滤不能操作的商品")
                cb.isChecked = false
            }else{
                cb.isChecked = true
            }
        }else{
            cb.isChecked = false
        }
        // Rebinds every row after the flags change.
        rv.bindingAdapter.notifyDataSetChanged()
        tvNum.text = "已选${temp.size}项"
    }

    //刷新已选数量
    fun setNum(){

        val models = rv.bindingAdapter.models
        if (models.isNullOrEmpty()) return
        var num = 0
        models.forEach{
            it as ProductBean
            if (it.checked){
                num += 1
            }
        }
        // The header box is checked only when every row is checked; for example, 3 of 4 leaves it
        // unchecked.
        cb.isChecked = num == models.size

        tvNum.text = "已选${num}项"
    }

    private fun showBagPricePop(bean: ProductBean?) {
        // Opens the bag price popup, and its callback runs applyBagPrice with the entered price.
        // This dialog dismisses straight away rather than waiting for that callback.
        XPopup.Builder(context).isRequestFocus(false).autoFocusEditText(false).enableDrag(false).moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(
                BagPricePopup(context,"整单打包"){
                    applyBagPrice(it)
                }
            )
            .show()
        dismiss()
    }

    private fun applyBagPrice(price: Double) {
        val models = rv.bindingAdapter.models
        if (models.isNullOrEmpty()) return
        // The price is split evenly across the selected rows, for example 6.0 over 3 rows gives
        // 2.0 each. It is computed before the loop because the loop clears checked, which would
        // change selectData().size.
        val divide = Arith.div(price, selectData().size.toDouble())
        models.forEach {
            it as ProductBean
            if (it.checked) {
                // A price of -1 or less removes the bag charge instead of applying it.
                if (price <= -1) {
                    it.bagPrice = 0.0
                    it.isBag = false
                } else {
                    it.bagPrice = divide
                    it.isBag = true
                }
                it.checked = false
                XLog.e("打包价 = ${it.bagPrice}")
                // Each updated product is written back to the cart with its new bag fields.
                ShoppingCartUtil.addProduct(it)
            }
        }
        EventBus.getDefault().post(OperationEvent(selectData(), pos, title))
        dismiss()

    }

    private fun hangSelected() {
        val models = rv.bindingAdapter.models
        if (models.isNullOrEmpty()) return
        models.forEach {
            it as ProductBean
            if (it.checked) {
                // A held item gets hangflag 1 and id 0 before being written back to the cart.
                it.hangflag = 1
                it.id = 0
                it.checked = false
                ShoppingCartUtil.addProduct(it)
            }
        }
        // Cart listeners get this event here, and the OK handler posts a second ChangeCartEvent
        // afterwards.
        EventBus.getDefault().post(ChangeCartEvent())
    }

    private fun toggleGive() {
        val models = rv.bindingAdapter.models
        if (models.isNullOrEmpty()) return
        models.forEach {
            it as ProductBean
            // Only giftable products switch. The quantity moves between selectNum and zsNum, so a
            // product with selectNum 2 ends with zsNum 2 and selectNum 0, and the reverse when
            // giving is undone.
            if (it.checked && it.presentflag == 1) {
                if (it.isGive) {
                    it.selectNum = it.zsNum
                    it.zsNum = 0.000
                    it.isGive = false
                } else {
                    // Giving an item clears isChangePrice.
                    it.isChangePrice = false
                    it.zsNum = it.selectNum
                    it.selectNum = 0.000
                    it.isGive = true
                }
                it.checked = false
                ShoppingCartUtil.addProduct(it)
            }
        }
    }

    private fun del() {
        val models = rv.bindingAdapter.models
        if (models.isNullOrEmpty()) return
        models.forEach {
            it as ProductBean
            if (it.checked) {
                // Deletion zeroes every quantity field and then stores the product through
                // addProduct.
                it.selectNum = 0.0
                it.checked = false
                it.zsNum = 0.0
                it.weighNum = 0.0
                ShoppingCartUtil.addProduct(it)
            }
        }
    }
}
