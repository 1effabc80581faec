/*
 * Shows member records as a single-select vertical list, using its own adapter. setData stores the
 * list and submits it to the adapter. Each bound row shows the bean's name, masked phone,
 * balances, points and coupon count, and picks its background from isSelect. Tapping a row clears
 * isSelect on every stored item, marks the tapped one, then calls onClickItem. Selection lives in
 * the beans themselves, which getSelectData reads back.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.ui.settle.adapter.SimpleAdapter
import com.pelrenia.catering.ui.settle.adapter.setAdapter
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.util.StringUtils
import com.pelrenia.catering.util.onClick

class MemberListView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context,attrs){

    init {
        // Turned off so the list does not take part in nested scrolling with a scrolling parent.
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Holds the list last passed to setData; the click handler and getSelectData both read it, so
     * it must be the same items the adapter shows.
     */
    internal var list: List<MemberDetailsBean.ListBean> = ArrayList<MemberDetailsBean.ListBean>()

    /**
     * Runs after a tap has updated the isSelect flags; the default refreshes every row so both the
     * old and the new highlight redraw. A replacement callback must redraw the rows itself.
     */
    var onClickItem : ((MemberDetailsBean.ListBean) ->Unit) = {
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the first bean with isSelect set, or null when the list is empty or nothing is
     * marked.
     */
    fun getSelectData() : MemberDetailsBean.ListBean?{
        if(list.size > 0 ){
            var data = list.filter { it.isSelect }
            if(data.isNotEmpty()){
                return data.get(0)
            }
        }
        return null
    }
    fun setData(list: List<MemberDetailsBean.ListBean>) {
        this.list = list
        adapter.submitList(list)
    }

    private val adapter : SimpleAdapter<MemberDetailsBean.ListBean> =
        setAdapter<MemberDetailsBean.ListBean>(R.layout.member_v3_layout) { holder, item ->
            var mermber_item = holder.itemView.findViewById<LinearLayout>(R.id.mermber_item)
            var tv_member_detail = holder.itemView.findViewById<TextView>(R.id.tv_member_detail)
            var membenName = holder.itemView.findViewById<TextView>(R.id.membenName)
            var tv_nowAmt = holder.itemView.findViewById<TextView>(R.id.tv_nowAmt)
            var tv_VipBjYe = holder.itemView.findViewById<TextView>(R.id.tv_VipBjYe)
            var tv_VipZjYe = holder.itemView.findViewById<TextView>(R.id.tv_VipZjYe)
            var tv_vipJf = holder.itemView.findViewById<TextView>(R.id.tv_vipJf)
            var tv_vipYhq = holder.itemView.findViewById<TextView>(R.id.tv_vipYhq)
            var iv_select = holder.itemView.findViewById<ImageView>(R.id.iv_select)
            if(item.isSelect){
                iv_select.visibility = VISIBLE
                mermber_item.background = ResourcesCompat.getDrawable(context.resources,R.drawable.vip_shape_select_bg,null)
            }else{
                iv_select.visibility = GONE
                mermber_item.background = ResourcesCompat.getDrawable(context.resources,R.drawable.vip_shape_bg,null)
            }
            if (StringUtils.isNotBlank(item.vipname))
                membenName.text = "姓名："+item.vipname
            else
                membenName.text = ""
             // Only an 11-character mobile is masked and shown; otherwise the line is just "|"
             // followed by the type name.
             if (!TextUtils.isEmpty(item.mobile) &&item.mobile.length == 11) {
                 var phone: String = item.mobile
                 tv_member_detail.text = "${desensitizedPhoneNumber(phone)}|${item.typename}"
            } else {
                tv_member_detail.text = "|${item.typename}"
            }

            tv_nowAmt.text = "${item.nowmoney}"
            tv_VipBjYe.text = "本金:￥${item.capitalmoney}"
            tv_VipZjYe.text = "赠金:￥${item.givemoney}"
            tv_vipJf.text = "${item.nowpoint}"
            // A null coupon count is shown as "0".
            tv_vipYhq.text = item.favcount ?: "0"

            holder.itemView.onClick{
                // Clears every flag first, so at most one item stays marked after the tap.
                this.list.map {
                    it.isSelect = false
                }
                item.isSelect = true
                onClickItem(item)
            }
        }

    /**
     * 手机号脱敏处理 ，只显示前三后四
     * @param phoneNum
     * @return
     */
    private fun desensitizedPhoneNumber(phoneNum: String): String {
        // The regex keeps the first three and last four word characters and replaces everything
        // between them with four asterisks, e.g. 12345678901 becomes 123****8901; an empty string
        // comes back unchanged.
        return if (StringUtils.isNotEmpty(phoneNum)) {
            phoneNum.replace("(\\w{3})\\w*(\\w{4})".toRegex(), "$1****$2")
        } else {
            phoneNum
        }
    }
}
