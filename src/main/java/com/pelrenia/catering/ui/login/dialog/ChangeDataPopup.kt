/*
 * Shows a centered dialog that tracks a table-data download and then opens the next screen.
 * onCreate registers this popup on EventBus before starting TableDownModel, so ChangeDataEvent
 * posts produced by the download reach onChangeDataEvent. Each event updates the status text and
 * progress bar, and a given count closes the dialog. Closing, whether on completion or because
 * there is no network, runs onDismiss. onDismiss picks the next screen, posts a finishing
 * ChangeDataEvent and only then unregisters.
 */
package com.pelrenia.catering.ui.login.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DialogChangeDataBinding
import com.pelrenia.catering.event.ChangeDataEvent
import com.pelrenia.catering.room.TableDownModel
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.activity.DishesHomeAct
import com.pelrenia.catering.ui.dishes.activity.RecommendActivity
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.view.OnProgressBarListener
import com.elvishew.xlog.XLog
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeDataPopup(context: Context) : CenterPopupView(context),OnProgressBarListener {

    val binding by ViewGroupViewBinding(DialogChangeDataBinding::class.java, LayoutInflater.from(context))
    val sb = StringBuilder()

    var listener: SelectkPopupListener? = null

    interface SelectkPopupListener {
        fun onCallBack(mark:String)
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        downTable()
        // Taps retry only when the status text contains the literal error phrase, so taps during a
        // normal download do nothing.
        binding.tvChangeData.onClick {
            val s = binding.tvChangeData.text.toString()
            if (s.trim().contains("数据异常")){
                downTable()
            }
        }
        binding.numberbar1.setOnProgressBarListener(this)
    }

    override fun onProgressChange(current: Int, max: Int) {
        XLog.e("当前下标 = $current  总目标 = $max")
    }

    private fun downTable() {
        if (NetworkUtils2.isNetworkUseful()) {
            TableDownModel().downTable()
        } else {
            // With no network the download is skipped, but dismissing still runs onDismiss, so
            // navigation and the finish event happen anyway.
            dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeDataEvent(event: ChangeDataEvent) {
        binding.tvChangeData.text = event.TAG
        // The bar position comes straight from the event's NUM, so a later event with a smaller
        // NUM moves the bar back.
        binding.numberbar1.progress = event.NUM
        XLog.e("当前数量 = ${event.NUM}")
        // A CODE_404 event is also written to the error log, with its TAG as the message.
        if (event.code == ChangeDataEvent.CODE_404){
            binding.tvChangeData.text = event.TAG
            WriteErrorLogUtils.writeErrorLog(null,"表下载异常",
                "异常信息 = ${event.TAG}","")
        }
        // Closes only when NUM equals 31 exactly; a run of counts that skips 31 leaves the dialog
        // open.
        if (event.NUM == 31) {
            binding.tvChangeData.text = "数据下载完成"
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        //导航到不同页面
        if (SpUtils.isWaiterLogin()) {
            // Both branches cast context to BaseActivity, so the popup must be created with such
            // an activity or the cast throws.
            if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_1) {
                DishesHomeAct.startActivity((context as BaseActivity))
            } else {
                TableInfoActivity.startActivity((context as BaseActivity))
            }
        } else {
            context.startActivity(Intent(context,
                RecommendActivity().javaClass))
        }
        // Listeners see a ChangeDataEvent with isFinish set to true after the navigation call has
        // been made.
        val event = ChangeDataEvent()
        event.isFinish = true
        EventBus.getDefault().post(event)
        EventBus.getDefault().unregister(this)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_change_data

}
