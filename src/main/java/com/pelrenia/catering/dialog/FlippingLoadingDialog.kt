package com.pelrenia.catering.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pelrenia.catering.ui.base.BaseDialog

/**
 * Modal "loading…" dialog with a message, e.g. "保存收银流水中..." while a sale is saved.
 */
class FlippingLoadingDialog(context: Context, private var text: String?) : BaseDialog(context) {

    private var tvText: TextView? = null

    override fun initData(savedInstanceState: Bundle?) {
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.setPadding(pad, pad, pad, pad)
        box.setBackgroundColor(Color.WHITE)
        box.addView(ProgressBar(context))
        tvText = TextView(context).also { box.addView(it) }
        setContentView(box)
        setText(text ?: "")
    }

    fun setText(text: String) {
        this.text = text
        tvText?.text = text
    }

    /** The dialog stays until the work ends: neither back nor a touch outside closes it. */
    fun setCancel() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
