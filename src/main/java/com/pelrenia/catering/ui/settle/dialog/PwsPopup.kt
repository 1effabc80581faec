/*
 * Shows a centered popup that asks for a member's password and checks the trimmed input against
 * the password in the given member bean. On a match it calls the listener's onCallBack, hides the
 * keyboard and dismisses. Otherwise it shows a toast and stays open. The clear icon hides the
 * keyboard and dismisses without calling the listener. Views are looked up in onCreate, so
 * etDiscount is usable only after the layout from getImplLayoutId has been created.
 */
package com.pelrenia.catering.ui.settle.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pelrenia.catering.R
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.util.onClick
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 输入会员密码校验
 */
class PwsPopup(
    context: Context,
    title: String,
    private val memberBean: MemberDetailsBean.ListBean? = null,
    l: ChangePricePopupListener
) :
    CenterPopupView(context) {
    /**
     * Set from the constructor in init; when null, the confirm button does nothing.
     */
    var listener: ChangePricePopupListener? = null
    var title: String

    /**
     * 输入密码
     */
    private lateinit var etDiscount: EditText

    init {
        listener = l
        this.title = title
    }

    override fun onCreate() {
        super.onCreate()

        val tvName: TextView = findViewById(R.id.tv_name)
        tvName.text = title

        etDiscount = findViewById(R.id.et_discount)

        val ok = findViewById<Button>(R.id.bt_ture)

        val imgClear = findViewById<ImageView>(R.id.img_clear)

        ok.onClick {
            try {
                val pws: String = etDiscount.text.toString()
                if (listener != null) {
                    // If memberBean is null the right side is null, so every input is treated as
                    // wrong; the stored password itself is not trimmed.
                    if (pws.trim() == memberBean?.password) {
                        listener!!.onCallBack()
                        // Runs before dismiss, while the field is still attached and has a window
                        // token.
                        hideSoftInput(etDiscount)
                        dismiss()
                    } else {
                        Toaster.show("密码错误")
                    }
                }
            } catch (e: NumberFormatException) {
                Toaster.show("输入格式错误")
            }
        }

        imgClear.onClick {
            hideSoftInput(etDiscount)
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 85% of screen height, e.g. a 2000 px screen gives 1700 px.
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {}
    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface ChangePricePopupListener {
        fun onCallBack()
    }

    /**
     * Returns quietly on a null view; flag 0 asks for no extra hide options.
     */
    fun hideSoftInput(view: View?){

        if(view == null){
            return
        }

        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(view.windowToken,0)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_member_pws
    }
}
