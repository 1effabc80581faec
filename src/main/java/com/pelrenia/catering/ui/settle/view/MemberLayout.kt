/*
 * Shows a member's card: name, number and type on one line, a masked phone, balances, points and
 * coupon count, all filled by setData.
 */
package com.pelrenia.catering.ui.settle.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.pelrenia.catering.databinding.MemberLayoutv2Binding
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.util.StringUtils

class MemberLayout : LinearLayout {
    private val binding:MemberLayoutv2Binding
    constructor(context: Context?, attrs: AttributeSet? = null) : super(context, attrs) {

        // Inflated with attachToRoot false, then added by addView, so the binding root is this
        // layout's child.
        binding = MemberLayoutv2Binding.inflate(LayoutInflater.from(context),this, false)
        addView(binding.root)
    }
    /**
     * Reads the member item's visibility, which nothing in this class changes.
     */
    fun memberIsLogin() = binding.mermberItem.visibility == View.VISIBLE

    fun setData(item: MemberDetailsBean.ListBean, isShow: Boolean) {
        // A blank name or number drops both its text and its " | " separator, e.g. name "A", blank
        // number, type "B" gives "A | B".
        var vipname = if(StringUtils.isNotBlank(item.vipname)) item.vipname+" | " else ""
        var vipno = if(StringUtils.isNotBlank(item.vipno)) item.vipno+" | " else ""
        val typename = item.typename

        binding.tvMermberName.text= "$vipname$vipno$typename"

        // When mobile is null, the phone view keeps its earlier text.
        if (item.mobile !=null){
            binding.tvMermberPhone.text = "电话:${desensitizedPhoneNumber(item.mobile)}"
        }
        binding.tvNowAmt.text = "${item.nowmoney}"
        binding.tvVipBjYe.text = "本金:￥${item.capitalmoney}"
        binding.tvVipZjYe.text = "赠金:￥${item.givemoney}"

        binding.tvVipJf.text = "${item.nowpoint}"

        binding.tvVipYhq.text = (item.favcount ?: "0")
    }

    private fun desensitizedPhoneNumber(phoneNum: String):String{
        return run {
            if (TextUtils.isEmpty(phoneNum) || phoneNum.length != 11) {
                "$phoneNum"
            } else {
                // Keeps the first three and last four characters, so 13812345678 becomes
                // 138****5678; other lengths show as given.
                phoneNum.replace("(\\w{3})\\w*(\\w{4})".toRegex(), "\$1****\$2");
            }
        }
    }
}
