/*
 * Shows a centered popup where the user enters a discount percentage for a whole order or for one
 * dish, then passes it back through DiscountPopupListener together with a reason text. onCreate
 * builds a five-column grid of preset percentages and a numeric keypad, and both write into the
 * discount field through setValue. It also loads reason entries from the local database or over
 * HTTP, depending on the stored network mode. initRecycleview shows those reasons in a two-column
 * grid and keeps remark and the reason TextView in step. The confirm button validates the entered
 * value before it calls the listener and dismisses.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.pelrenia.catering.R
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.databinding.DialogDiscountBinding
import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.dishes.bean.ReasonList.ListBean
import com.pelrenia.catering.ui.dishes.bean.StringBean
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.ToolsUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiscountPopup(
    context: Context,
    val title: String,
    private val pos: Int,
    l: DiscountPopupListener
) :
    CenterPopupView(context) {

    /**
     * Nullable and mutable. If it is null when confirm is pressed, the entered value is still
     * parsed and checked, but nothing is reported and the popup stays open.
     */
    var listener: DiscountPopupListener? = l
    lateinit var etDiscount: EditText
    /**
     * The reason text handed to the listener. It starts empty, is set from the first loaded reason
     * and from reason taps, and is replaced at confirm time by any non-blank reason text.
     */
    var remark = ""
    private lateinit var etInfo: TextView
    private lateinit var rvTopDis: RecyclerView
    /**
     * Holds the last successful HTTP reason response; only the HTTP path writes it.
     */
    private var reasonBean: ReasonList? = null
    val binding: DialogDiscountBinding by ViewGroupViewBinding(
        DialogDiscountBinding::class.java,
        LayoutInflater.from(getContext())
    )

    override fun onCreate() {
        super.onCreate()
        // A negative pos selects the whole-order title; otherwise the dish title is used. pos
        // itself is passed back unchanged in the callback.
        findViewById<TextView>(R.id.tv_name).text =  if(pos < 0) "整单折扣" else title + "-菜品打折"
        etDiscount = findViewById<EditText>(R.id.et_discount)

        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ToolsUtils.hideSoftInputMethod(etDiscount)
        etDiscount.clearFocus()
        findViewById<View>(R.id.iv_back).onClick { dismiss() }
        val dayList = ArrayList<StringBean>()
        dayList.add(StringBean("不打折", false))
        dayList.add(StringBean("60%", false))
        dayList.add(StringBean("70%", false))
        dayList.add(StringBean("80%", false))
        dayList.add(StringBean("90%", false))
        rvTopDis = findViewById<RecyclerView>(R.id.rv_top_dis)
        // Preset grid. Each item's checked state lives in its StringBean, so the click handler
        // must clear all flags and redraw for only one item to look selected.
        rvTopDis.grid(5)
            .setup {
                addType<StringBean>(R.layout.dishes_item_remark_grid_pop)
                onBind {
                    val itemBinding = getBinding<DishesItemRemarkGridPopBinding>()
                    var model = getModel<StringBean>()

                    itemBinding.tvSize.text = model.title
                    // The if-expression yields the background drawable, and its branches also set
                    // the text color and the check icon visibility for the same state.
                    itemBinding.tvSize.background = if (model.isCheck) {
                        itemBinding.tvSize.setTextColor(
                            ResourcesCompat.getColor(
                                it.context.resources,
                                R.color.red_e13426,
                                null
                            )
                        )
                        itemBinding.ivCheck.toVisible()
                        ResourcesCompat.getDrawable(
                            it.context.resources,
                            R.drawable.com_shape_16_red_line_red,
                            null
                        )
                    } else {
                        itemBinding.ivCheck.toGone()
                        itemBinding.tvSize.setTextColor(
                            ResourcesCompat.getColor(
                                it.context.resources,
                                R.color.text_black,
                                null
                            )
                        )
                        ResourcesCompat.getDrawable(
                            it.context.resources,
                            R.drawable.com_shape_16_bbc1cb,
                            null
                        )
                    }
                }

                R.id.tv_size.onClick {
                    var model = getModel<StringBean>()
                    models?.forEach {
                        it as StringBean
                        it.isCheck = false
                    }
                    model.isCheck = true
                    // The no-discount preset maps to 100; every other title drops its last
                    // character, so "60%" becomes "60".
                    if(model.title == "不打折"){
                        // The field is cleared first because setValue appends to existing text;
                        // without this, "80" after "60" would give "6080".
                        etDiscount.setText("")
                        setValue("100")
                    }else{
                        etDiscount.setText("")
                        setValue(model.title.take(model.title.length - 1))
                    }
                    notifyDataSetChanged()
                }
            }
            .setModels(dayList)
        findViewById<View>(R.id.iv_back).onClick { dismiss() }
        findViewById<Button>(R.id.bt_1).onClick { setValue("1") }
        findViewById<Button>(R.id.bt_2).onClick { setValue("2") }
        findViewById<Button>(R.id.bt_3).onClick { setValue("3") }
        findViewById<Button>(R.id.bt_4).onClick { setValue("4") }
        findViewById<Button>(R.id.bt_5).onClick { setValue("5") }
        findViewById<Button>(R.id.bt_6).onClick { setValue("6") }
        findViewById<Button>(R.id.bt_7).onClick { setValue("7") }
        findViewById<Button>(R.id.bt_8).onClick { setValue("8") }
        findViewById<Button>(R.id.bt_9).onClick { setValue("9") }
        findViewById<Button>(R.id.bt_0).onClick { setValue("0") }
        findViewById<Button>(R.id.bt_two_zore).onClick { setValue("00") }
        // The two keys are crossed over: bt_dishes sends the clear code and bt_table sends the
        // backspace code (see setValue).
        findViewById<Button>(R.id.bt_dishes).onClick { setValue("-2") }
        findViewById<View>(R.id.bt_table).onClick { setValue("-1") }
        //RecycleView
        val rv = findViewById<RecyclerView>(R.id.rv)
        // Any network mode other than 2 reads the reasons from the Room table on the IO
        // dispatcher. Mode 2 asks the server for them instead.
        if (SpUtils.getNetMode() != 2) {
            lifecycleScope.launch(Dispatchers.IO) {
                val beans = DbManager.getDb().reasonInfoDao.queryByTypeId("03")
                // With no rows, the reason grid stays empty and remark keeps its current value;
                // only a log line is written.
                if (beans.size > 0) {
                    // initRecycleview touches views and the etInfo field, so it is switched to the
                    // main thread and relies on etInfo being assigned below.
                    withContext(Dispatchers.Main) {
                        initRecycleview(rv, beans)
                    }
                } else {
                    XLog.e("赠送备注获取失败")
                }
            }
        } else {
            // Request parameters use the same type id as the database query and ask for the first
            // page of up to 100 entries.
            val maps = LinkedHashMap<String, String>()
            maps["spid"] = SpUtils.getSPID.toString()
            maps["stopflag"] = "0"
            maps["page"] = "1"
            maps["pagesize"] = "100"
            maps["typeid"] = "03"
            DishesHttpUtil.getReasonList(maps, object : Callback<RootResponse<ReasonList?>?> {
                override fun onResponse(
                    call: Call<RootResponse<ReasonList?>?>,
                    response: Response<RootResponse<ReasonList?>?>
                ) {
                    val body = response.body()
                    // A missing body, for example on an HTTP error status, only shows a toast, and
                    // the reason grid stays empty.
                    if (body == null) {
                        Toaster.show("获取打折数据失败")
                        return
                    }
                    // Only retcode 0 fills the grid; any other code leaves it empty and shows no
                    // message.
                    when (body.retcode) {
                        0 -> {
                            if (body.data != null) {
                                reasonBean = body.data
                                if (reasonBean != null) {
                                    val list: List<ListBean>? = reasonBean!!.list
                                    if (list != null) {
                                        // An empty list is skipped here, and initRecycleview also
                                        // returns early on empty input.
                                        if (list.size > 0) {
                                            initRecycleview(rv, list)
                                        }
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }

                override fun onFailure(call: Call<RootResponse<ReasonList?>?>, t: Throwable) {
                    Toaster.show("获取打折数据失败：" + t.message)
                }
            })
        }

        etInfo = findViewById(R.id.et_info)
        // Tapping the reason text opens a free-text input whose result overwrites this TextView;
        // remark is updated from it only at confirm.
        etInfo.onClick { showEidttext(etInfo) }

        findViewById<Button>(R.id.bt_ok).onClick {
            try {
                val num = etDiscount.text.toString().trim()
                var dDiscout = num.toDouble()
                val discout = SpUtils.getOrderDiscount()
                // A positive configured minimum blocks lower values: with a minimum of 70, an
                // entry of 60 is rejected. A minimum of 0 or less disables this check.
                if (dDiscout < discout && discout > 0) {
                    Toaster.show("折扣不能低于" + discout + "%")
                    return@onClick
                }
                val mark = etInfo.text.toString().trim()
                // Text from the reason field replaces remark before it is passed to the
                // listener.
                if (!TextUtils.isEmpty(mark)) {
                    remark = mark
                }
                if (listener != null) {
                    // The accepted range is above 0 and below 101, so 100.5 passes and 0 does not.
                    // Out-of-range values keep the popup open with a toast.
                    if (dDiscout > 0 && dDiscout < 101) {
                        listener!!.onCallBack(remark, pos, dDiscout)
                        dismiss()
                    } else {
                        Toaster.show("输入的折扣只能是1~100")
                    }
                }
            } catch (e: NumberFormatException) {
                Toaster.show("输入的折扣格式错误")
            }
        }
    }

    /**
     * Precondition: etInfo must already be assigned, because the first entry is preselected and
     * its value written to both remark and etInfo. A null or empty list changes nothing.
     */
    fun initRecycleview(rvCook: RecyclerView, list: List<ListBean?>?) {
        if (list == null || list.size == 0) {
            return
        }
        list[0]!!.isCheck = true
        remark = list[0]!!.value
        etInfo.text = remark
        // The grid has two columns and scrolling is disabled. Selection is stored in each
        // ListBean's isCheck flag.
        rvCook.grid(2, scrollEnabled = false)
            .setup {
                addType<ListBean>(R.layout.dishes_item_remark_grid_pop)
                onBind {
                    val itemBinding = getBinding<DishesItemRemarkGridPopBinding>()
                    var model = getModel<ListBean>()

                    itemBinding.tvSize.text = model.value
                    // Styling is applied only when activity is non-null; otherwise only the item
                    // text is set.
                    if (activity != null) {
                        itemBinding.tvSize.background = if (model.isCheck) {
                            itemBinding.ivCheck.toVisible()
                            itemBinding.tvSize.setTextColor(
                                ResourcesCompat.getColor(
                                    activity.resources,
                                    R.color.red_e13426,
                                    null
                                )
                            )
                            ResourcesCompat.getDrawable(
                                activity.resources,
                                R.drawable.com_shape_16_red_line_red,
                                null
                            )
                        } else {
                            itemBinding.ivCheck.toGone()
                            itemBinding.tvSize.setTextColor(
                                ResourcesCompat.getColor(
                                    activity.resources,
                                    R.color.text_black,
                                    null
                                )
                            )
                            ResourcesCompat.getDrawable(
                                activity.resources,
                                R.drawable.com_shape_16_bbc1cb,
                                null
                            )
                        }
                    }
                }

                // A tap unchecks every model, checks the tapped one, copies its value into remark
                // and etInfo, and then redraws the whole grid so the old highlight disappears.
                R.id.tv_size.onClick {
                    var model = getModel<ListBean>()
                    models?.forEach {
                        it as ListBean
                        it.isCheck = false
                    }
                    model.isCheck = true
                    remark = model.value
                    etInfo.text = remark
                    notifyDataSetChanged()
                }
            }
            .setModels(list)
    }

    private fun showEidttext(e: TextView) {

        // The input popup cannot be dismissed by an outside tap. Its confirm writes the typed text
        // straight into the given TextView.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .dismissOnTouchOutside(false)
            .asInputConfirm("打折原因", "", null, "请输入原因") { text ->
                e.text = text
            }
            .show()
    }

    /**
     * Receives the reason text, the pos given to the constructor and the discount as a percentage
     * in the range above 0 and below 101.
     */
    fun interface DiscountPopupListener {
        fun onCallBack(mark: String, pos: Int, discount: Double)
    }

    /**
     * The codes "-1" and "-2" mean backspace and clear; any other value is appended as digits.
     * There is no length limit here, so range checks happen only at confirm.
     */
    fun setValue(value: String) {
        // Trimming drops leading and trailing spaces and control characters before the text is
        // edited.
        var inputDiscount = etDiscount.text.toString().trim { it <= ' ' }
        if (value == "-1") { //退格
            if (!TextUtils.isEmpty(inputDiscount)) {
                // Removes the last character, so "85" becomes "8". An empty field is left as it
                // is.
                inputDiscount = inputDiscount.substring(0, inputDiscount.length - 1)
                etDiscount.setText(inputDiscount)
                inputDiscount = etDiscount.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(inputDiscount)) {
                    // Moves the cursor to the end so the next keypad press visually follows the
                    // last digit. It is skipped when the field becomes empty.
                    etDiscount.setSelection(inputDiscount.length)
                }
            }
        } else if (value == "-2") { //C清除
            etDiscount.setText("")
        } else {//数字
            if (!TextUtils.isEmpty(inputDiscount)) {
                // "00" appends two zeros, so "1" becomes "100"; entering "5" into an empty field
                // gives "5".
                etDiscount.setText(inputDiscount + value)
            } else {
                etDiscount.setText(value)
            }
            inputDiscount = etDiscount.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(inputDiscount)) {
                etDiscount.setSelection(inputDiscount.length)
            }
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_discount
    }

    override fun onDismiss() {

    }

}
