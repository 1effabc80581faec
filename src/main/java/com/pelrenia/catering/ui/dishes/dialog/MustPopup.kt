/*
 * A bottom popup where the user picks quantities of mandatory items, grouped into categories, and
 * adds them to the cart. On create, each item bean takes its selectNum and isCheck from a matching
 * cart entry. A vertical list then shows the groups, and each group holds a two-column grid of
 * items. The grid's add, minus and label handlers change those same beans in place. The
 * add-to-cart button runs addCart, which reads the beans and checks each group against its
 * required count; only when every group passes are the items written to ShoppingCartUtil,
 * announced on EventBus, reported to the listener and the popup dismissed.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemSpecificationGridPopBinding
import com.pelrenia.catering.databinding.DishesItemSpecificationTitlePopBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.greenrobot.eventbus.EventBus

/**
 * The beans in data are shared state: the grid handlers write to them and addCart reads them.
 * personnum multiplies the required count for per-person groups.
 */
class MustPopup(context: Context, var data: List<MustBean>, var personnum: Int, l: MealSpecificationPopupListener) :
	BottomPopupView(context) {
	var listener: MealSpecificationPopupListener? = l
	private val tag = "多规格弹窗 ----> "
	private var tableInfo: TableInfoBean? = null
	var isChange = false

	fun setTabInfo(tableInfo: TableInfoBean?) {
		this.tableInfo = tableInfo
	}

	override fun onCreate() {
		super.onCreate()
		findViewById<TextView>(R.id.tv_add_cart).onClick {
			addCart()
		}
		findViewById<LinearLayout>(R.id.ll_close).onClick {
			dismiss()
		}
		val carProduct = ShoppingCartUtil.getShoppingCartList()
		if (carProduct.isNotEmpty()) {
			data.forEach { bean01 ->
				bean01.mustproductlist.forEach { bean ->
					XLog.e("当前区域名称 = " + bean.name)
					carProduct.forEach { product ->
						XLog.e("当前购物车商品名称 = " + product.name)
						// A cart entry matches only if it has the same product id, carries this
						// group's billid as tempBillid, has productType 2 (the tag addCart sets)
						// and has a positive count. So the same product in two groups is restored
						// for each group separately.
						if (product.productid == bean.productid
							&& bean01.billid == product.tempBillid
							&& product.productType == 2
							&& product.selectNum > 0
						) {
							bean.selectNum = product.selectNum
							bean.isCheck = true
						}
					}
				}
			}
		}
		val rvCook = findViewById<RecyclerView>(R.id.rv_cook)
		rvCook.linear().setup {
			addType<MustBean>(R.layout.dishes_item_specification_title_pop)
			onBind {
				val binding = getBinding<DishesItemSpecificationTitlePopBinding>()
				val bean = (this.model as MustBean)
				var string= bean.name
				// A musttype of 0 gets the per-person suffix; any other value gets the per-order
				// suffix.
				string= if (bean.musttype==0){
					"$string(每人必点一份)"
				}else{
					"$string(每笔订单必点一份)"
				}
				binding.tvItemTitle.text = string
				val rvSize = binding.rvSize
				rvSize.grid(2).setup {
					addType<MustBean.MustproductlistBean>(R.layout.dishes_item_specification_grid_pop)
					onBind {
						val binding = getBinding<DishesItemSpecificationGridPopBinding>()
						val bean = (this.model as MustBean.MustproductlistBean)
						binding.tvSize.text = bean.name + "${bean.sellprice}"
						//设置点餐属性
						binding.llAdd.toVisible()
						binding.llMinus.toVisible()

						// Both flags must hold for the highlighted style, so an item that is
						// checked but has a count of zero is drawn as unselected.
						if (bean.isCheck && bean.selectNum > 0) {
							binding.tvSize.background = ResourcesCompat.getDrawable(this@MustPopup.context.resources,R.drawable.com_shape_line_e13426_4_fcebeb,null)
							binding.tvSize.setTextColor(ResourcesCompat.getColor(this@MustPopup.context.resources, R.color.color_333333,null))
							binding.tvNum.toVisible()
							binding.tvNum.text = bean.selectNum.toInt().toString()
						} else {
							binding.tvSize.background = ResourcesCompat.getDrawable(this@MustPopup.context.resources,R.drawable.com_shape_line_gray_4_bg_white,null)
							binding.tvSize.setTextColor(ResourcesCompat.getColor(this@MustPopup.context.resources, R.color.color_333333,null))
							binding.tvNum.text = "0"
							binding.tvNum.toGone()
						}
					}
					onClick(R.id.ll_add) {
						val cartProductBean = (this.model as MustBean.MustproductlistBean)
						val binding = getBinding<DishesItemSpecificationGridPopBinding>()
						try {
							val dishesNum = binding.tvNum.text.toString()
							if (TextUtils.isEmpty(dishesNum)) {
								binding.tvNum.text = "0"
							}
							cartProductBean.apply {
								selectNum = dishesNum.toDouble() + 1.0
								isCheck = true
								binding.tvNum.text = selectNum.toInt().toString()
							}
						} catch (e: NumberFormatException) {
							binding.tvNum.text = "0"
						}
						// Rebinding redraws the background, colour and count from the bean.
						notifyItemChanged(modelPosition)
					}
					onClick(R.id.ll_minus) {
						val cartProductBean = (this.model as MustBean.MustproductlistBean)
						val binding = getBinding<DishesItemSpecificationGridPopBinding>()
						try {
							val dishesNum = binding.tvNum.text.toString()
							if (TextUtils.isEmpty(dishesNum)) {
								binding.tvNum.text = "0"
							}
							// Shown "1" gives 0.0 here, which takes the else branch and unchecks
							// the item, so addCart ignores it.
							val dishesNumInt = (dishesNum.toDouble() - 1.0)
							if (dishesNumInt>0){
								cartProductBean.selectNum = dishesNumInt
								binding.tvNum.text = cartProductBean.selectNum.toInt().toString()
							}else{
								cartProductBean.apply {
									selectNum = 0.0
									isCheck = false
									binding.tvNum.text = "0"
								}
							}
						} catch (e: NumberFormatException) {
							binding.tvNum.text = "0"
						}
						notifyItemChanged(modelPosition)
					}
					// Tapping the label adds one to the bean's own selectNum without reading the
					// TextView.
					onClick(R.id.tv_size) {
						val binding = getBinding<DishesItemSpecificationGridPopBinding>()
						val cartProductBean = (this.model as MustBean.MustproductlistBean)
						try {
							cartProductBean.apply {
								selectNum = selectNum + 1
								isCheck = true
								binding.tvNum.text = selectNum.toInt().toString()
							}
						} catch (e: NumberFormatException) {
							binding.tvNum.text = "0"
						}
						notifyItemChanged(modelPosition)
					}
				}
				// Each group binds its own item list into its nested grid.
				binding.rvSize.models = bean.mustproductlist
			}
		}.models = data
	}

	/**
	 * For each group, mustQty is the required amount: personnum for per-person groups (musttype
	 * 0), otherwise 1. With mustrule 0 this is added once per item, otherwise once at the last
	 * item. Example: personnum 3, musttype 0, four items gives mustQty 12 with mustrule 0 and 3
	 * otherwise. A group with no items leaves isCheck false and fails.
	 */
	private fun addCart() {
		var qty = 0.0
		var mustQty = 0.0
		var isCheck = false
		var bm: MustBean? = null
		val temp = ArrayList<ProductBean>()
		data.forEach { bean ->
			val mustproductlist = bean.mustproductlist
			val musttype = bean.musttype
			val mustrule = bean.mustrule
			qty = 0.0
			mustQty = 0.0
			isCheck = false
			bm = bean
			mustproductlist.forEachIndexed { index, productlistBean ->
				if (musttype == 0) {
					if (mustrule == 0) {
						mustQty += personnum
					} else {
						if (index == mustproductlist.size - 1) {
							mustQty += personnum
						}
					}
				} else {
					if (mustrule == 0) {
						mustQty += 1
					} else {
						if (index == mustproductlist.size - 1) {
							mustQty += 1
						}
					}
				}
				// Only checked items count; their selectNum is summed into qty.
				if (productlistBean.isCheck) {
					XLog.e("选中的 区域 名称 " + bean.name + "  商品名称 = " + productlistBean.name)
					qty += productlistBean.selectNum
					// The productType 2 tag and the group's billid let onCreate restore these
					// picks the next time the popup opens.
					val productBean = ShoppingCartUtil.mustToProduct(productlistBean).apply {
						productType = 2
						tempBillid = bean.billid
					}
					temp.add(productBean)
					isCheck = true
				}
			}
			XLog.e("选中的数量 qty = $qty 必选的数量 mustQty = $mustQty 是否未选 = $isCheck")
			// The first group that falls short shows a toast and returns before anything is added,
			// so the cart stays unchanged.
			if (!isCheck || qty < mustQty) {
				Toaster.show(bm!!.name + "，数量不足")
				return
			}
		}
		// With empty data nothing is added and the popup stays open.
		if (temp.size > 0) {
			temp.forEach {
				XLog.e("选中的数量 name = " + it.name + "--" + it.productType + "--" + it.selectNum)
				ShoppingCartUtil.addProduct(it)
				// One ChangeCartEvent is posted for each added product.
				EventBus.getDefault().post(ChangeCartEvent().apply {
					bean = it
				})
			}
			// The listener always receives 0.0.
			listener?.onCallBack(0.0)
			dismiss()
		}
	}

	override fun onShow() {
		super.onShow()
	}

	override fun onDismiss() {
		isChange = false
	}

	override fun getMaxHeight(): Int {
		// Caps the popup at 80% of the screen height.
		return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
	}

	//返回自定义弹窗的布局
	override fun getImplLayoutId(): Int {
		return R.layout.dialog_must
	}


	interface MealSpecificationPopupListener {
		fun onCallBack(price: Double)
	}

}
