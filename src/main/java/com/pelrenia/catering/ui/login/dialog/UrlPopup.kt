/*
 * Lets the user choose or type the server base address. A radio group and the input are kept in
 * step through the local type and the url field, and the save handler checks the trimmed input,
 * hands it to NetHelpUtils and stores the type.
 */
package com.pelrenia.catering.ui.login.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.pelrenia.catering.R
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.isWebUrl
import com.pelrenia.catering.util.onClick
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class UrlPopup(context: Context, listener: SelectkPopupListener) : CenterPopupView(context) {

    var listener: SelectkPopupListener? = listener

    var url: String = NetHelpUtils.getCurrentUrl()

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // 0 = 正式环境, 1 = 测试环境, 2 = 手动输入
        var type = MMKVUtil.get().decodeInt("url_type", 1)

        //点击取消
        findViewById<View>(R.id.tv_cancel).onClick {
            dismiss()
        }

        val etUrl = findViewById<EditText>(R.id.et_url)
        etUrl.setFocusableInTouchMode(true)
        etUrl.requestFocus()
        etUrl.setText(url)
        etUrl.setSelection(url.length)

        // Saves the input text rather than the radio's address, so an address edited by hand is
        // kept even while a preset stays checked. On invalid text nothing is stored and the popup
        // stays open.
        findViewById<View>(R.id.tv_save).onClick {
            val urlStr = etUrl.text.toString()
            val trim = urlStr.trim()
            if (!trim.isWebUrl()) {
                Toaster.show("域名不合法")
                return@onClick
            }
            url = trim
            NetHelpUtils.setNewUrl(url)
            SpUtils.put("url_type", type)
            listener?.onCallBack("")
            dismiss()
        }


        val rg = findViewById<RadioGroup>(R.id.rg)
        // If type is not 2 and the address matches neither preset, no button is checked.
        if (type == 2) {
            rg.check(R.id.rb_input)
        } else if (url == "http://dev.service.example") {
            rg.check(R.id.rb_dev)
        } else if (url == "https://cloud.service.example") {
            rg.check(R.id.rb_line)
        }
        rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_dev -> {
                    type = 1
                    url = "http://dev.service.example"
                }

                R.id.rb_line -> {
                    type = 0
                    url = "https://cloud.service.example"
                }

                else -> {
                    type = 2
                    url = "http://"
                }
            }
            etUrl.setText("$url")
            etUrl.setSelection("$url".length)
        }

    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
    }

    /**
     * 最大高度为屏幕高度的70%
     */
    override fun getMaxHeight(): Int {
        // On a 2000-pixel screen this caps the popup at 1400 pixels.
        return (XPopupUtils.getScreenHeight(context) * .7f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_url
    }


    /**
     * Called once after a valid save, with an empty mark.
     */
    fun interface SelectkPopupListener {
        fun onCallBack(mark: String)
    }

}
