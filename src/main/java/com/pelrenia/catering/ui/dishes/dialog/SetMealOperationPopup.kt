/*
 * Shows a bottom sheet of operation labels in a six-column grid. Tapping a label passes that
 * label's string to the listener and closes the sheet. The labels come from the list that init
 * fills with the two companion constants. That same list is bound as the grid's models, so a
 * tapped modelPosition indexes straight back into it. The constructor's listener is cleared on
 * dismiss, so no callback follows once the sheet has closed.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ItemPerationBinding
import com.pelrenia.catering.util.onClick
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class SetMealOperationPopup(
    context: Context,
    private val pos: Int,
    l: SetMealOperationListener
) :
    BottomPopupView(context) {

    /**
     * The grid shows the entries present when onCreate assigns this list as its models, and the
     * click handler looks labels up in it.
     */
    val list: MutableList<String> = mutableListOf()
    private var isShowYD = false
    var listener: SetMealOperationListener? = null

    init {
        listener = l
        list.add(NAME_ZF)
        list.add(NAME_XG)
    }

    fun isShowYD(isShow: Boolean = false) {
        isShowYD = isShow
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_peration
    }

    override fun onCreate() {
        super.onCreate()

        val recyclerView = findViewById<RecyclerView>(com.pelrenia.catering.R.id.rv)
        findViewById<View>(com.pelrenia.catering.R.id.ll_close).onClick {
            dismiss()
        }

        // grid(6) gives six columns, so the two default labels fit on one row.
        recyclerView.grid(6).setup {
            addType<String>(R.layout.item_peration)
            onBind {
                _getBinding<ItemPerationBinding>().tvText.text = _getModel<String>()
            }
            onClick(R.id.tv_text) {
                _getBinding<ItemPerationBinding>().tvText.text = _getModel<String>()
                // modelPosition indexes the models, so with the default list position 0 sends
                // NAME_ZF and position 1 sends NAME_XG. The ?. call does nothing once onDismiss
                // has cleared the listener.
                listener?.onCallBack(list[modelPosition])
                dismiss()
            }
        }.models = list
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        if (listener != null) listener = null
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 40% of screen height, for example 800 px on a 2000 px screen.
        return (XPopupUtils.getScreenHeight(context) * .4f).toInt()
    }

    interface SetMealOperationListener {
        fun onCallBack(type: String)
    }

    companion object {
        const val NAME_ZF = "做法"
        const val NAME_XG = "修改"
    }
}
