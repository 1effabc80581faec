/*
 * Binds one product per page of a full-screen banner: it fills name, prices, unit, remaining stock
 * and the cover image, then picks whether the page offers plus/minus buttons or a single select
 * button. The plus and minus handlers check the quantity permission and, for plus, stock limits.
 * They then pass the new count to changeAddMinus, which writes it into the ProductBean, updates
 * the cart through ShoppingCartUtil and posts a ChangeCartEvent. The select button and the back
 * button hand control outward, through an EventBus ImageProductEvent and through the optional
 * listener.
 */
package com.pelrenia.catering.ui.dishes

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelrenia.catering.R
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.ImageProductEvent
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.room.bean.ProlistBean
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductSpec
import com.pelrenia.catering.ui.dishes.fragment.SelectProductFragment
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.PriceUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toInvisible
import com.pelrenia.catering.util.toVisible
import com.hjq.toast.Toaster
import com.luck.picture.lib.photoview.PhotoView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * The listener receives only the page position, and only when the back image is tapped; with a
 * null listener the tap does nothing.
 */
class MaxImageProductAdapter(var listener: OnResultListener<Int>? = null) : BaseBannerAdapter<ProductBean>() {
    /**
     * Click handlers are set again on every bind, so each one captures this page's bean and
     * position rather than those of a page the view held before.
     */
    override fun bindData(holder: BaseViewHolder<ProductBean>, bean: ProductBean, position: Int, pageSize: Int) {
        val ivCover: PhotoView = holder.findViewById<PhotoView>(R.id.iv_cover)
        val tvName: TextView = holder.findViewById<TextView>(R.id.tv_name)
        val tvRemainingQuantity: TextView = holder.findViewById<TextView>(R.id.tv_remaining_quantity)
        val tvMPrice: TextView = holder.findViewById<TextView>(R.id.tv_m_price)
        val tvOldPrice: TextView = holder.findViewById<TextView>(R.id.tv_old_price)
        val tvUnit: TextView = holder.findViewById<TextView>(R.id.tv_unit)
        val tvSellOut: TextView = holder.findViewById<TextView>(R.id.tv_sell_out)
        val tvSize: TextView = holder.findViewById<TextView>(R.id.tv_size)
        val llMinusAdd: LinearLayout = holder.findViewById<LinearLayout>(R.id.ll_minus_add)
        val llView: LinearLayout = holder.findViewById<LinearLayout>(R.id.ll_view)
        val imgMinus: ImageView = holder.findViewById<ImageView>(R.id.img_minus)
        val etNum: EditText = holder.findViewById<EditText>(R.id.et_num)
        val imgAdd: ImageView = holder.findViewById<ImageView>(R.id.img_add)
        val ivBack: ImageView = holder.findViewById<ImageView>(R.id.iv_back)
        //数量更改 减号
        imgMinus.onClick {
            if (PermissionUtil.checkPermission("数量") == false) {
                Toaster.show(PermissionUtil.permissionMsg["数量"])
                return@onClick
            }
            // The field text is preferred over bean.selectNum and parsed as a double; text that is
            // not a number falls back to selectNum. The result is floored at zero, so "3" gives 2
            // and "0" stays 0.
            val num = ((etNum.text.toString().toDoubleOrNull() ?: bean.selectNum) - 1).coerceAtLeast(0.0)
            changeAddMinus(num, bean, etNum, llView)
            WriteErrorLogUtils.writeErrorLog(
                null,
                "点菜页-大图模式",
                "点击减号",
                "当前数量 = $num"
            )
        }
        //数量更改 加号
        imgAdd.onClick {
            if (PermissionUtil.checkPermission("数量") == false) {
                Toaster.show(PermissionUtil.permissionMsg["数量"])
                return@onClick
            }
            // This uses the same source as minus: the typed number, or else selectNum.
            var num = etNum.text.toString().toDoubleOrNull() ?: bean.selectNum
            //有规格且当前已经选择
            if (bean.specflag == 1) {
                val list: List<ProductSpec>? = bean.specBean?.getSpecdata()
                if (list != null) {
                    // Only checked specs are tested, and only when the product itself has
                    // sellclearflag 1. With num 4 and a checked spec holding stockqty 4, 5 > 4
                    // blocks the tap, and the toast shows the current 4.
                    if (list.any { num + 1 > it.stockqty  &&  it.isCheck && bean.sellclearflag ==1}) {
                        Toaster.show("最大数量${num}")
                        return@onClick
                    }
                }
            }

            //根据套餐商品库存，控制数量
            if (bean.combflag == 1) {
                if (bean.setMealBean != null) {
                    val setMealBean: SetMealBean? = bean.setMealBean
                    if (setMealBean != null) {
                        var prolist: List<ProlistBean>? = setMealBean.prolist
                        if (prolist != null) {
                            for (mealProlist in prolist) {
                                for (listBean in mealProlist.list) {
                                    // A component counts when it is checked or has a selected
                                    // set-meal quantity. A sell-clear component with no stock
                                    // blocks the tap. Otherwise the meal count plus one is
                                    // compared with the component's own stock, without multiplying
                                    // by selectSetMealNum.
                                    if (listBean.isCheck || listBean.selectSetMealNum>0) {
                                        if (listBean.sellclearflag == 1 && listBean.stockqty <= 0) {
                                            Toaster.show("当前" + listBean.productname + "库存不足")
                                            return@onClick
                                        }else if (listBean.sellclearflag == 1 && listBean.stockqty > 0 && num + 1 > listBean.stockqty){
                                            Toaster.show("当前" + listBean.productname + "库存不足")
                                            return@onClick
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //有需要沽清的商品
            if (bean.sellclearflag == 1 &&  num + 1 > bean.stockqty ){
                Toaster.show("可选最大数量" + bean.stockqty)
                return@onClick
            }
            num += 1
            changeAddMinus(num, bean, etNum, llView)
            WriteErrorLogUtils.writeErrorLog(
                null,
                "点菜页-大图模式",
                "点击加号",
                "当前数量 = $num"
            )

        }


        // Prices pass through PriceUtil.double2 before display. The member price carries a fixed
        // label prefix.
        tvName.text = bean.name //名称
        tvOldPrice.text = PriceUtil.double2(bean.sellprice).toString() //原价
        tvMPrice.text = "会员:" + PriceUtil.double2(bean.mprice1) //会员价
        // The quantity field is reset from the bean on each bind, so text typed on a recycled page
        // does not carry over.
        etNum.setText(bean.selectNum.toString())
        val unit = bean.unit
        if (unit != null) {
            tvUnit.text = "/$unit" //单位
        } else {
            tvUnit.text = ""
        }

        //判断该商品是否需要沽清
        if (bean.sellclearflag == 1){
            //显示剩余数量
            tvRemainingQuantity.toVisible()
            tvRemainingQuantity.text = "剩" + bean.stockqty + "/" + bean.unit
            //1，售罄
            if (bean.stockqty == 0.0) {
                tvSellOut.toVisible()
                tvSize.toGone()
                llMinusAdd.toGone()
            } else {
                tvSellOut.toGone()
                //不是【规格】商品和【加工】商品和【套餐】商品 ,才显示加减
                if (bean.specflag == 1 || bean.cookflag == 1 || bean.combflag == 1 || bean.curflag == 1 || bean.weighflag == 1) {
                    llMinusAdd.toGone()
                    tvSize.toVisible()
                    if (bean.weighflag == 1) {
                        tvSize.text = "选重量"
                    }else if (bean.curflag == 1){
                        tvSize.text = "选择"
                    }
                    else if (bean.combflag == 1) {
                        tvSize.text = "选套餐"
                    } else if (bean.specflag == 1 || bean.cookflag == 1) {
                        tvSize.text = "选规格"
                    }
                } else {
                    llMinusAdd.toVisible()
                    tvSize.toGone()
                    // llView is shown only while something is selected, matching what
                    // changeAddMinus does after a tap.
                    if (bean.selectNum > 0.0){
                        llView.toVisible()
                    }else {
                        llView.toGone()
                    }
                }
            }
        } else {//不需要沽清
            // The view is made invisible rather than gone, so it keeps its space in the layout.
            tvRemainingQuantity.toInvisible()
            tvRemainingQuantity.text = ""
            tvSellOut.toGone()
            //不是【规格】商品和【加工】商品和【套餐】商品 ,才显示加减
            if (bean.specflag == 1 || bean.cookflag == 1 || bean.combflag == 1 || bean.curflag == 1  || bean.weighflag == 1){
                llMinusAdd.toGone()
                tvSize.toVisible()
                if (bean.weighflag == 1) {
                    tvSize.text = "选重量"
                }else if (bean.curflag == 1){
                    tvSize.text = "选择"
                }
                else if (bean.combflag == 1) {
                    tvSize.text = "选套餐"
                } else if (bean.specflag == 1 || bean.cookflag == 1) {
                    tvSize.text = "选规格"
                }
            } else {
                llMinusAdd.toVisible()
                tvSize.toGone()
                if (bean.selectNum > 0.0){
                    llView.toVisible()
                }else {
                    llView.toGone()
                }
            }
        }

        //图片
        var padimageurl: String? = bean.padimageurl
        // The pad image is preferred. imageurl is used only when padimageurl is null, and the
        // chosen path is appended to the base image address.
        if (padimageurl == null){
            padimageurl = bean.imageurl
        }
        Glide.with(ivCover.context)
            .load(NetHelpUtils.getImgAddress + padimageurl)
            .apply(SelectProductFragment.options())
            .centerCrop()
            .into(ivCover)

        tvSize.onClick {
            // Products that need a choice (weight, spec, set meal and so on) are handed off
            // through an event carrying the bean and "type_0"; this adapter does not change their
            // count.
            EventBus.getDefault().post(ImageProductEvent(bean, "type_0"))
        }
        ivBack.onClick {
            listener?.onResult(position)
        }


    }

    /**
     * Every page uses the same layout, whatever the viewType.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_maximage_product
    }
    /**
     * This is the one place where plus and minus write a new count; the price, cart and event
     * steps depend on that count.
     */
    private fun changeAddMinus(num: Double, model: ProductBean, etNum: EditText, llView: LinearLayout) {
        if (num > 0) {
            llView.toVisible()
        } else {
            llView.toGone()
        }
        // The field shows the count truncated to an integer, while selectNum keeps the full
        // double.
        etNum.setText(num.toInt().toString())
        // selectNum must be set before getProductPrice and addProduct, because both receive the
        // same model and run after it.
        model.selectNum= num
        ShoppingCartUtil.getProductPrice(model)
        ShoppingCartUtil.addProduct(model)
        val changeCartEvent: ChangeCartEvent = ChangeCartEvent(model)
        // The mark names the source screen on the posted ChangeCartEvent.
        changeCartEvent.mark = "SelectProductFragment"
        EventBus.getDefault().post(changeCartEvent)
    }
}
