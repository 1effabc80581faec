/*
 * Shows products in a non-looping, non-autoplaying banner pager that is as wide as the screen and
 * opens at index pos. Left and right arrows step through the pages, and a tap on the root layout
 * closes the popup. When the right arrow lands on the last page, an ImageProductEvent tagged
 * "type_1" is posted, and further products can be appended through addData. Every dismissal,
 * whether from the root tap or from the adapter's result callback, posts
 * ShowEasyWindowEvent(true).
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.pelrenia.catering.R
import com.pelrenia.catering.event.ImageProductEvent
import com.pelrenia.catering.event.ShowEasyWindowEvent
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.MaxImageProductAdapter
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.onClick
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.zhpan.bannerview.BannerViewPager
import org.greenrobot.eventbus.EventBus

class ShowMaxImagePopup(context: Context, var pos: Int, var productList: List<ProductBean>) : CenterPopupView(context) {

    /**
     * Assigned in onCreate, so calling addData or the arrow handlers before creation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewPager: BannerViewPager<ProductBean>
    private var tableInfo:TableInfoBean? = null
    fun setTabInfo(tableBean:TableInfoBean?){
        tableInfo = tableBean
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_show_max_image
    }

    override fun onCreate() {
        super.onCreate()
        mViewPager = findViewById(R.id.banner_view)
        // The adapter's success callback closes the popup, and its failure callback is ignored.
        val adapter = MaxImageProductAdapter(object : OnResultListener<Int> {
            override fun onResult(t: Int?) {
                dismiss()
            }

            override fun onFailure(i: Int, text: String) {}
        })
        // If building the pager throws, the message appears in a long toast instead of crashing,
        // and the arrow and root listeners below are still attached.
        try {
            mViewPager.run {
                setCanLoop(false)
                    .setAdapter(adapter)
                    .setIndicatorVisibility(View.GONE)
                    .setAutoPlay(false)
                    .setOnPageClickListener { _: View, _: Int -> }
                    .create(productList)
                removeDefaultPageTransformer()
                // With looping off, pos indexes productList directly, and false makes the jump
                // without animation.
                setCurrentItem(pos, false)
            }
        } catch (e: Exception) {
            Toaster.showLong("大图异常1：${e.message}")
        }

        findViewById<ImageView>(R.id.iv_left).onClick {
            // Only the right arrow checks for the last page, so stepping left never posts the
            // load-more event.
            mViewPager.setCurrentItem(mViewPager.currentItem - 1)
        }

        findViewById<ImageView>(R.id.iv_right).onClick {
            mViewPager.setCurrentItem(mViewPager.currentItem + 1)
            // itemClick gets currentItem as read after the step, so the check applies to the page
            // just moved to.
            itemClick(mViewPager.currentItem)
        }

        findViewById<LinearLayout>(R.id.ll_rootview).onClick { dismiss() }
    }

    // Reaching the last page asks for more products
    private fun itemClick(position:Int){
        // Compares against the pager's current data size, so it follows any pages that addData has
        // appended. For example, with 5 products, reaching index 4 posts the event.
        if (position == (mViewPager.data.size - 1)) {
            EventBus.getDefault().post(ImageProductEvent(null, "type_1"))
        }
    }
    fun addData(list:List<ProductBean>){
        mViewPager.addData(list)
    }

    override fun onDismiss() {
        // Runs on every close path, so the event is posted whether the root tap or the adapter
        // dismissed the popup.
        EventBus.getDefault().post(ShowEasyWindowEvent(true))
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getScreenWidth(context)
    }
}
