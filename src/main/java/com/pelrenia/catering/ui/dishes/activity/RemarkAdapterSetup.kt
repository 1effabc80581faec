/*
 * Configures a grid of remark reasons that acts as a single-choice list and also appends to the
 * mark text field. Each row is drawn red with a visible check icon when its isCheck is set, and
 * black with the icon hidden otherwise. A tap on a reason's text clears isCheck on every model,
 * sets it on the tapped one, and adds that reason's value to the activity's mark input. It then
 * redraws the whole list.
 */
package com.pelrenia.catering.ui.dishes.activity

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.util.textTrim
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter

/**
 * 备注适配器配置
 */
class RemarkAdapterSetup(private val activity: OrderConfirmationActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<ReasonList.ListBean> { R.layout.dishes_item_remark_grid_pop }
        setup.onBind {
            val binding = getBinding<DishesItemRemarkGridPopBinding>()
            val item = getModel<ReasonList.ListBean>()
            binding.tvSize.text = item.value
            val tvSize = binding.tvSize
            // The branch picks the text colour and the icon visibility, and it yields the
            // background drawable that is assigned below.
            val tvBackground = if (item.isCheck) {
                binding.ivCheck.toVisible()
                tvSize.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.red_e13426, null))
                ResourcesCompat.getDrawable(activity.resources, R.drawable.com_shape_16_red_line_red, null)

            } else {
                binding.ivCheck.toGone()
                tvSize.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.text_black, null))
                ResourcesCompat.getDrawable(activity.resources, R.drawable.com_shape_16_bbc1cb, null)
            }
            tvSize.background = tvBackground
        }
        setup.onClick(R.id.tv_size) {
            val item = getModel<ReasonList.ListBean>()

            val models = setup.models
            // Every model is cast to ReasonList.ListBean, the only type this setup registers, so
            // only one reason stays checked.
            models?.forEach {
                val listBean = it as ReasonList.ListBean
                listBean.isCheck = false
            }
            item.isCheck = true
            val markInfo = activity.binding.includedMark.etMarkInfo.textTrim

            // Existing text is joined with a comma. For example, "less spicy" followed by a tap on
            // "no onion" gives "less spicy,no onion".
            val mark = if (markInfo.isNotEmpty()) {
                markInfo + "," + item.value
            } else {
                item.value
            }
            // setText moves the cursor to the start of the field, which is why the selection is
            // set afterwards.
            activity.binding.includedMark.etMarkInfo.setText(mark)

            // A full refresh is needed because the previously checked row must also lose its red
            // style.
            setup.notifyDataSetChanged()
            // 光标移到最后
            activity.binding.includedMark.etMarkInfo.setSelection(activity.binding.includedMark.etMarkInfo.text.length)
        }
    }
}
