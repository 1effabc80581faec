/*
 * Shows a reduction popup: the keypad or one of four round-off choices fills the amount to take
 * off dsMoney, a reason is picked from a grid or typed in an input dialog, and tv_ok checks the
 * amount lies in (0, dsMoney] before handing reason and amount to listener. Reasons load once when
 * the popup is created, from Room or from the server depending on net mode. The round-off choices
 * and the keypad write the same field, so whichever is used last wins.
 */
package com.pelrenia.catering.ui.settle.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.settle.adapter.setAdapter
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.CalcUtils
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.ToolsUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 减免/抹零弹窗. The amount taken off is typed on the keypad or set by a round-off choice: 抹分,
 * 抹角 and 抹元 take off what lies below 1 角, 1 元 and 10 元 of the amount still due, 免单 takes
 * off all of it. The reason (type "05") is picked from the list or typed.
 */
class ReducePopup(
    context: Context,
    var title: String,
    var dsMoney: Double,
    l: ReducePopupListener
) : CenterPopupView(context) {

    var listener: ReducePopupListener? = l

    private lateinit var etDiscount: EditText
    private lateinit var etInfo: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reduce_bottom
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_name).text = title
        findViewById<TextView>(R.id.tv_dsamt).text = "待收：￥$dsMoney"
        etDiscount = findViewById(R.id.et_discount)
        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Hiding the soft input and dropping focus keeps the system keyboard off the keypad; the
        // cast just above requires an Activity context.
        ToolsUtils.hideSoftInputMethod(etDiscount)
        etDiscount.clearFocus()
        findViewById<View>(R.id.ll_close).onClick { dismiss() }
        findViewById<View>(R.id.img_clear).onClick { setValue("-2") }

        // Names, icons and labels are matched by index, so i picks both the icon to highlight and
        // the round-off rule.
        val names = arrayOf("抹分", "抹角", "抹元", "免单")
        val imgs = arrayOf(R.id.img_reduce1, R.id.img_reduce2, R.id.img_reduce3, R.id.img_reduce4).map { findViewById<ImageView>(it) }
        val tvs = arrayOf(R.id.tv_reduce1, R.id.tv_reduce2, R.id.tv_reduce3, R.id.tv_reduce4).map { findViewById<TextView>(it) }
        for (i in names.indices) {
            tvs[i].text = names[i]
            // Each pass makes its own lambda over i, shared by the icon and label. With dsMoney
            // 123.47: 抹分 keeps 123.4 and fills 0.07, 抹角 keeps 123 and fills 0.47, 抹元 keeps 120 and
            // fills 3.47, 免单 fills 123.47. If dsMoney is already whole, 抹角 fills 0 and tv_ok then
            // refuses it.
            val choose: (View) -> Unit = {
                imgs.forEachIndexed { j, img ->
                    img.setImageResource(if (j == i) R.drawable.com_shape_line_red_4_bg_rad else R.drawable.com_shape_line_gray_4_bg_white)
                }
                // What is kept: the amount due cut to 1, 0 or -1 decimal places; 免单 keeps 0.
                val kept = if (i < 3) Arith.sub(dsMoney, 0.0, 1 - i, RoundingMode.DOWN) else 0.0
                etDiscount.setText(CalcUtils.sub2(dsMoney, kept).toString())
            }
            imgs[i].onClick(block = choose)
            tvs[i].onClick(block = choose)
        }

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
        findViewById<Button>(R.id.bt_dian).onClick { setValue(".") }
        //清空
        findViewById<Button>(R.id.bt_dishes).onClick { setValue("-2") }
        //退格
        findViewById<View>(R.id.bt_table).onClick { setValue("-1") }

        // etInfo is a TextView, so a typed reason goes through the XPopup input dialog, whose
        // confirm writes it back here.
        etInfo = findViewById(R.id.et_info)
        etInfo.onClick {
            XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asInputConfirm("减免原因", "", null, "请输入原因") { etInfo.text = it }
                .show()
        }
        // Must come after etInfo is bound, because the grid's bind code reads etInfo.text to tick
        // the current reason.
        loadReasons(findViewById(R.id.rv))

        findViewById<TextView>(R.id.tv_ok).onClick {
            try {
                val price = etDiscount.text.toString().trim().toDouble()
                // Equal to dsMoney is allowed, which is what 免单 fills. The reason may be empty; it
                // is passed trimmed.
                if (price <= 0) {
                    Toaster.show("必须大于0")
                } else if (price > dsMoney) {
                    Toaster.show("减免金额不能大于待收金额")
                } else {
                    listener?.onCallBack(etInfo.text.toString().trim(), price)
                    dismiss()
                }
            } catch (e: NumberFormatException) {
                Toaster.show("输入的金额格式错误")
            }
        }
    }

    /**
     * Reasons come from the local database outside net mode 2 and from the server in it. A tap
     * puts the reason into etInfo; the reason shown there is ticked.
     */
    private fun loadReasons(rv: RecyclerView) {
        // Reasons show in two columns.
        rv.layoutManager = GridLayoutManager(context, 2)
        val adapter = rv.setAdapter<ReasonList.ListBean>(R.layout.dishes_item_remark_grid_pop) { holder, item ->
            val tvSize = holder.itemView.findViewById<TextView>(R.id.tv_size)
            val ivCheck = holder.itemView.findViewById<View>(R.id.iv_check)
            tvSize.text = item.value
            // Ticks by exact text match, so a typed reason equal to a listed one ticks that item
            // too.
            if (item.value == etInfo.text.toString()) ivCheck.toVisible() else ivCheck.toGone()
            tvSize.onClick {
                etInfo.text = item.value
                // Rebinds every item so the tick moves from the old reason to the new one.
                rv.adapter?.notifyDataSetChanged()
            }
        }
        // Net mode 2 asks the server; any other mode reads the local reason table for type id
        // "05".
        if (SpUtils.getNetMode() != 2) {
            // The Room query runs on Dispatchers.IO and the list is submitted on Main;
            // lifecycleScope ties the job to the popup's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                val list = DbManager.getDb().reasonInfoDao.queryByTypeId("05")
                withContext(Dispatchers.Main) { adapter.submitList(list) }
            }
        } else {
            // Asks only for page 1 of at most 100 reasons, so any beyond that are not shown.
            val params: MutableMap<String, String> = java.util.LinkedHashMap()
            params["spid"] = SpUtils.getSPID.toString()
            params["stopflag"] = "0"
            params["page"] = "1"
            params["pagesize"] = "100"
            params["typeid"] = "05"
            DishesHttpUtil.getReasonList(params, object : Callback<RootResponse<ReasonList>> {
                override fun onResponse(call: Call<RootResponse<ReasonList>>, response: Response<RootResponse<ReasonList>>) {
                    val body = response.body()
                    // A null body or non-zero retcode leaves the grid empty with no message; only
                    // transport failures show a toast.
                    if (body != null && body.retcode == 0) adapter.submitList(body.data?.list)
                }

                override fun onFailure(call: Call<RootResponse<ReasonList>>, t: Throwable) {
                    Toaster.show("获取减免原因失败：" + t.message)
                }
            })
        }
    }

    /**
     * "-1" deletes the last character, "-2" clears, anything else is appended.
     */
    private fun setValue(value: String) {
        // "-1" on empty text does nothing, so backspace never goes below an empty field.
        val etVal = etDiscount.text.toString().trim { it <= ' ' }
        when (value) {
            "-1" -> if (!TextUtils.isEmpty(etVal)) etDiscount.setText(etVal.substring(0, etVal.length - 1))
            "-2" -> etDiscount.setText("")
            else -> etDiscount.setText(etVal + value)
        }
        etDiscount.setSelection(etDiscount.text.length)
    }

    override fun onDismiss() {}

    /**
     * Called once, on an accepted tv_ok, with the trimmed reason as mark and the amount taken off
     * as price.
     */
    fun interface ReducePopupListener {
        fun onCallBack(mark: String, price: Double)
    }
}
