/*
 * Shows the stores in a centered popup whose height is capped at 70% of the screen. onCreate wires
 * a close button and fills a RecyclerView from list, one row per StoreListBean. Tapping a row
 * makes it the only checked store, redraws the rows and hands that store to listener before
 * closing. Closing with the close button calls no callback.
 */
package com.pelrenia.catering.ui.login.dialog

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ItemSelectStoreBinding
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.ui.login.bean.StoreListBean
import com.pelrenia.catering.util.onClick
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class SelectStorePopup(
    context: Context,
    var list: List<StoreListBean>,
    l: SelectkPopupListener
) : CenterPopupView(context) {

    /**
     * Nullable var, so the click handler's safe call does nothing if it is cleared.
     */
    var listener: SelectkPopupListener? = l

    fun interface SelectkPopupListener {
        fun onCallBack(mark:StoreListBean)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).onClick {
            dismiss()
        }
        findViewById<RecyclerView>(R.id.recyclerView).linear().setup {
            addType<StoreListBean>(R.layout.item_select_store)
            onBind {
                getBinding<ItemSelectStoreBinding>().apply {
                    // Kotlin string concatenation turns a null username into the text "null", e.g.
                    // name "East" gives "East(null)".
                    tvName.text = getModel<StoreListBean>().name + "(" + getModel<StoreListBean>().username + ")"
                    // The row background is only updated while the adapter has an activity.
                    activity?.apply {
                        if (getModel<StoreListBean>().isCheck){
                            rootview.background =
                                ResourcesCompat.getDrawable(resources,R.drawable.select_store_shape_line_red_4_bg_rad,null)
                        }else{
                            rootview.background =
                                ResourcesCompat.getDrawable(resources,R.drawable.select_store_shape_line_red_4_bg_gray,null)
                        }
                    }
                    val options : RequestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.icon_store_def)
                    // The image address is NetHelpUtils.getImgAddress followed by imgurl, cropped
                    // to a circle, with the default store icon as placeholder.
                    Glide.with(context).asBitmap().load(NetHelpUtils.getImgAddress + getModel<StoreListBean>().imgurl)
                        .apply(options).centerCrop().into(ivHead)
                }
            }
            onClick(R.id.rootview){
                getModel<StoreListBean>().apply {
                    // Clearing every model first keeps at most one store checked at a time.
                    this@setup.models?.forEach {
                        (it as StoreListBean).isCheck = false
                    }
                    isCheck = true
                    this@setup.notifyDataSetChanged()
                    // The callback receives the tapped model itself, with isCheck already true,
                    // and the popup closes right after.
                    listener?.onCallBack(this)
                    dismiss()
                }
            }
        }.models = list
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getMaxHeight(): Int {
        // For example, a 1920 px tall screen gives 1920 × 0.7 = 1344 px.
        return (XPopupUtils.getScreenHeight(context) * 0.7f).toInt()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_store

    override fun onDismiss() {}

}
