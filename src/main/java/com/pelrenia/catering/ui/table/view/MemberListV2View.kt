/*
 * Lists member accounts vertically, one card per MemberDetailsBean.ListBean, with a single
 * selection. Tapping a card clears isSelect on every bean in list, sets it on the tapped bean and
 * calls onClickItem. init sets onClickItem to a full adapter refresh, so the highlight and check
 * icon move. Rows should be loaded through setData so that list, which the tap handler and
 * getSelectData read, holds the same beans the adapter shows. A caller that reassigns onClickItem
 * replaces that refresh.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.ui.settle.adapter.SimpleAdapter
import com.pelrenia.catering.ui.settle.adapter.setAdapter
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.StringUtils

class MemberListV2View(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val adapter: SimpleAdapter<MemberDetailsBean.ListBean>
    internal var list :MutableList<MemberDetailsBean.ListBean> =ArrayList()
    var onClickItem: (MemberDetailsBean.ListBean) -> Unit = {}

    init {
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = setAdapter(R.layout.member_v2_layout,
        { holder, item ->
            val mermberItem = holder.itemView.findViewById<RelativeLayout>(R.id.mermber_item)
            val tvMemberDetail = holder.itemView.findViewById<TextView>(R.id.tv_member_detail)
            val tnVipYe = holder.itemView.findViewById<TextView>(R.id.tv_VipYe)
            val tnVipJf = holder.itemView.findViewById<TextView>(R.id.tv_vipJf)
            val tnVipYhq = holder.itemView.findViewById<TextView>(R.id.tv_vipYhq)
            val ivSelect = holder.itemView.findViewById<ImageView>(R.id.iv_select)

            // A selected card shows the check icon and the selected background; every other card
            // hides the icon and gets the plain background.
            if (item.isSelect) {
                ivSelect.visibility = View.VISIBLE
                mermberItem.background = ResourcesCompat.getDrawable(context.resources,R.drawable.vip_shape_select_bg,null)
            } else {
                ivSelect.visibility = View.GONE
                mermberItem.background =  ResourcesCompat.getDrawable(context.resources,R.drawable.vip_shape_bg,null)
            }

            //手机号脱敏显示
            if (!TextUtils.isEmpty(item.mobile) && item.mobile.length == 11) {
                tvMemberDetail.text = desensitizedPhoneNumber(item.mobile)+"|"+item.typename
            } else
                tvMemberDetail.text = "|" + item.typename
                tnVipYe.text = "\uffe5" + item.nowmoney
                tnVipJf.text = "\uffe5" + item.nowpoint
                // A null favcount shows as 0.
                tnVipYhq.text = item.favcount ?: "0"
                // Clearing every flag before setting the tapped one keeps at most one bean
                // selected through taps.
                mermberItem.onClick {
                    list.forEach {bean->
                        bean.isSelect=false
                    }
                    item.isSelect = true
                    onClickItem.invoke(item)
                }
            })

            // Default handler: redraws all rows so the new selection appears.
            onClickItem = {
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * Returns the first selected bean in list order, or null when list is empty or nothing is
         * selected.
         */
        fun getSelectData():MemberDetailsBean.ListBean?{
            if (list.size >0) {
                list.forEach { item->
                    if (item.isSelect){
                        return item
                    }
                }
            }
            return null
        }

        fun setData(list:MutableList<MemberDetailsBean.ListBean>){
            // The same list object is stored, so taps change the isSelect flags of the caller's
            // beans.
            this.list =list
            adapter.submitList(list)
        }
        private fun desensitizedPhoneNumber(phoneNum: String):String{
            var result = phoneNum
            if (StringUtils.isNotEmpty(result))
                // Keeps the first three and last four word characters and puts four asterisks
                // between them. For example, 12345678901 becomes 123****8901.
                result = phoneNum.replace("(\\w{3})\\w*(\\w{4})".toRegex(),"$1****$2")

            return result
        }
    }
