/*
 * Shows a centered popup where a remark is entered for one dish or, when pos is -1, for the whole
 * order. The popup can fill in the remark from a grid of preset reasons. When it is created, it
 * loads those reasons from the local Room database or, in network mode 2, from the HTTP reason
 * list. It then builds a three-column single-selection grid whose choice is copied into the text
 * field. On confirm, the trimmed text and pos go to the listener, and the popup is dismissed.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The position passed as pos is returned unchanged through the listener, so the caller can tell
 * which row the remark belongs to; -1 selects whole-order wording and the "01" reason type.
 */
class RemarkPopup(
    context: Context,
    val title: String,
    var mark: String? = "",
    private val pos: Int,
    l: RemarkPopupListener
) : CenterPopupView(context) {
    /**
     * Initialized in onCreate before any list callback can run, because both the Main-dispatched
     * coroutine result and the Retrofit callback are delivered after onCreate returns.
     */
    lateinit var etInfo: EditText

    fun interface RemarkPopupListener {
        fun onCallBack(mark: String, pos: Int)
    }

    private fun showEidttext(e: TextView) {
        XPopup.Builder(context).autoOpenSoftInput(true).dismissOnTouchOutside(false)
            .asInputConfirm("备注", "", null, "请输入备注") { text ->
                e.text = text
            }.show()
    }

    /**
     * Holds the value of the currently selected grid item. It is not read on confirm, which uses
     * the edit text instead.
     */
    var remark = ""

    var listener: RemarkPopupListener? = l

    private var reasonBean: ReasonList? = null
    private lateinit var tvName: TextView

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.tv_clear).toGone()
        findViewById<View>(R.id.iv_back).onClick { dismiss() }
        tvName = findViewById(R.id.tv_name)
        // A pos of -1 shows the whole-order heading; any other pos shows the dish title followed
        // by the remark suffix.
        tvName.text = if (pos == -1) "整单备注" else "${title}-备注"
        val rvCook = findViewById<RecyclerView>(R.id.rv)
        // 按网络模式从本地库或接口获取备注
        if (SpUtils.getNetMode() != 2) {
            lifecycleScope.launch(Dispatchers.IO) {
                val cooks = DbManager.db.reasonInfoDao.queryByTypeId(if (pos == -1) "01" else "06")
                // An empty result only logs an error, so the grid stays empty and the field keeps
                // the mark it was opened with.
                if (cooks.size > 0) {
                    withContext(Dispatchers.Main) {
                        initRecycleview(rvCook, cooks)
                    }
                } else {
                    XLog.e("菜品备注获取失败")
                }
            }
        } else {
            // A LinkedHashMap keeps insertion order, so params.toString() in the error log lists
            // the fields in the order they were added.
            val params: MutableMap<String, String> = java.util.LinkedHashMap()
            params["spid"] = SpUtils.getSPID.toString()
            params["stopflag"] = "0"
            params["page"] = "1"
            params["pagesize"] = "100"
            params["typeid"] = if (pos == -1) "01" else "06"
            DishesHttpUtil.getReasonList(params, object : Callback<RootResponse<ReasonList>> {
                override fun onResponse(
                    call: Call<RootResponse<ReasonList>>,
                    response: Response<RootResponse<ReasonList>>
                ) {
                    val rootResponse = response.body()
                    // A null body, for example from a non-2xx reply, shows a toast. A nonzero
                    // retcode or missing data is ignored without any message.
                    if (rootResponse == null) {
                        Toaster.show("获取备注数据失败")
                        return
                    }
                    val retcode = rootResponse.retcode
                    if (retcode == 0 && rootResponse.data != null) {
                        reasonBean = rootResponse.data
                        val list = reasonBean?.list
                        if (list != null) {
                            initRecycleview(rvCook, list)
                        }
                    }
                }

                override fun onFailure(call: Call<RootResponse<ReasonList>>, t: Throwable) {
                    Toaster.show("获取备注数据失败：" + t.message)
                    WriteErrorLogUtils.writeErrorLog(
                        t,
                        "/YttSvr/app/reason/getReasonList",
                        params.toString(),
                        "获取整单备注接口失败"
                    )

                }
            })
        }
        // This prefill holds only until a non-empty reason list arrives, because initRecycleview
        // overwrites the field with the first reason.
        etInfo = findViewById<View>(R.id.et_info) as EditText
        etInfo.setText(mark)
        etInfo.setSelection(etInfo.text.length)
        findViewById<TextView>(R.id.tv_ok).onClick {
            val text = etInfo.text.toString()
            // Input made only of whitespace is rejected. Otherwise the listener gets the trimmed
            // text, so " no ice " is delivered as "no ice".
            val text2 = text.trim()
            if (TextUtils.isEmpty(text2)) {
                Toaster.show("请选择备注")
                return@onClick
            }
            listener?.let {
                it.onCallBack(text2,pos);
                dismiss()
            }
        }
    }

    internal fun initRecycleview(rvCook: RecyclerView, list: List<ReasonList.ListBean>?) {
        // A null or empty list returns before the grid is set up, leaving the field and the
        // selection unchanged.
        if (list.isNullOrEmpty()) {
            return
        }
        // Preselecting the first item makes exactly one item checked from the start, and copies
        // its value into the field with the cursor at the end.
        list!![0].isCheck = true
        remark = list[0].value
        etInfo.setText(remark)
        etInfo.setSelection(etInfo.text.length)
        rvCook.grid(3).setup {
            addType<ReasonList.ListBean> { R.layout.dishes_item_remark_grid_pop }
            onBind {
                val binding = getBinding<DishesItemRemarkGridPopBinding>()
                val bean = getModel<ReasonList.ListBean>()
                binding.tvSize.text = bean.value
                // Checked items get red text, a visible check icon and a red outline; unchecked
                // items get black text and a grey outline.
                if (bean.isCheck) {
                    binding.tvSize.setTextColor(
                        ResourcesCompat.getColor(
                            rvCook.context.resources, R.color.red_e13426, null
                        )
                    )
                    binding.ivCheck.toVisible()
                    binding.tvSize.setBackground(
                        ResourcesCompat.getDrawable(
                            (rvCook.context as Context).resources,
                            R.drawable.com_shape_16_red_line_red,
                            null
                        )
                    )
                } else {
                    // 不选中，黑色字
                    binding.ivCheck.toGone()
                    binding.tvSize.setTextColor(
                        ResourcesCompat.getColor(
                            rvCook.context.resources, R.color.text_black, null
                        )
                    )
                    binding.tvSize.setBackground(
                        ResourcesCompat.getDrawable(
                            (rvCook.context as Context).resources,
                            R.drawable.com_shape_16_bbc1cb,
                            null
                        )
                    )
                }
            }
            onClick(R.id.tv_size) {
                val model = getModel<ReasonList.ListBean>()
                // 将所有数据的状态设置为未选中
                models?.forEach {
                    (it as ReasonList.ListBean).isCheck = false
                }
                model.isCheck = true
                remark = model.value
                etInfo.setText(remark)
                // Rebinding every row is needed because the previously checked row, not just the
                // tapped one, must redraw as unchecked.
                notifyDataSetChanged()
                etInfo.setSelection(etInfo.text.length)
            }
        }.models = list
    }

    override fun onDismiss() {}

    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remark_bottom
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 80% of the screen height; for example, a 2000-pixel screen gives 1600,
        // truncated to an Int.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }
}
