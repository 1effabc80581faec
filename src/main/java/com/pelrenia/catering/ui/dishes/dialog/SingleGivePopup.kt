/*
 * Shows a centred popup to give a single dish, or to cancel that gift, and hands the chosen reason
 * to a RemarkPopupListener. In give mode it loads reasons with type id "04", from the local Room
 * database when SpUtils.netMode is not 2 and from the server otherwise. It fills a two-column grid
 * in which tapping a reason checks it and copies its text into the edit field. In cancel mode the
 * grid is hidden and confirming passes an empty string. On confirm the popup is dismissed before
 * the callback runs.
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
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * 描述　单品赠送弹窗
 */
class SingleGivePopup(
    context: Context,
    private val isGive: Boolean = false,
    var name: String, var num: Double,
    l: RemarkPopupListener
) : CenterPopupView(context) {

    /**
     * Holds the server response data; only the network branch sets it.
     */
    private var reasonBean: ReasonList? = null
    /**
     * Text of the reason now selected in the grid. It is set to the first item when the grid is
     * built and replaced on each tap.
     */
    var remark = ""
    var listener: RemarkPopupListener? = l
    lateinit var etInfo: EditText
    private lateinit var tvName: TextView
    private lateinit var tvRemarkTitle: TextView


    override fun onCreate() {
        super.onCreate()
        //隐藏X关闭按钮
        (findViewById<View>(R.id.tv_clear)).toGone()

        findViewById<View>(R.id.iv_back).onClick { dismiss() }

        tvName = findViewById(R.id.tv_name)
        val title = if (isGive) "取消赠送 -" else "赠送 -"
        // For example, name "Tea" with num 0.0 gives "赠送 -Tea", while num 2.0 gives "赠送 -Teax2.0",
        // because the Double is appended with its decimal part.
        if (num == 0.0) {
            tvName.text = title + name
        } else {
            tvName.text = title + name + "x" + num
        }
        tvRemarkTitle = findViewById(R.id.tv_remark_title)
        tvRemarkTitle.text = if (isGive) "*取消原因：" else "*赠送原因："

        val rv:RecyclerView = findViewById(R.id.rv)
        if (!isGive) {
            //赠送原因
            if (SpUtils.netMode!=2){
                // The database query runs on the IO dispatcher, and the grid is built back on Main
                // because views must be touched there. An empty result only logs an error and
                // leaves the grid empty.
                lifecycleScope.launch(Dispatchers.IO){
                    val list: List<ReasonList.ListBean> = DbManager.db.getReasonInfoDao().queryByTypeId("04")
                    if (list.size>0){
                        withContext(Dispatchers.Main){
                            initRecycleview(rv, list)
                        }
                    }else{
                        XLog.e("赠送备注获取失败")
                    }
                }
            }else{
                val params: MutableMap<String, String> = LinkedHashMap()
                params["spid"] = SpUtils.getSPID.toString()
                params["stopflag"] = "0"
                params["page"] = "1"
                params["pagesize"] = "100"
                params["typeid"] = "04"
                DishesHttpUtil.getReasonList(params, object : retrofit2.Callback<RootResponse<ReasonList>> {
                    override fun onResponse(
                        call: Call<RootResponse<ReasonList>?>,
                        response: Response<RootResponse<ReasonList>?>
                    ) {
                        val rootResponse: RootResponse<ReasonList>? = response.body()
                        if (rootResponse != null) {
                            // A non-zero retcode, null data or an empty list leaves the grid empty
                            // with no message; only a null body shows the failure toast.
                            if (rootResponse.retcode == 0) {
                                if (rootResponse.data != null) {
                                    reasonBean = rootResponse.data
                                    if (reasonBean!!.list != null && reasonBean!!.list!!.size > 0) {
                                        initRecycleview(rv, reasonBean!!.list)
                                    }
                                }
                            }
                        } else {
                            Toaster.show("获取赠送原因失败")
                        }
                    }

                    override fun onFailure(call: Call<RootResponse<ReasonList>?>, t: Throwable) {
                        Toaster.show("获取赠送原因失败：" + t.message)
                    }
                })
            }
        } else {
            rv.toGone()
        }

        // initRecycleview writes the selected reason into this field, so it must be bound before
        // the grid is filled.
        etInfo = findViewById(R.id.et_info)

        findViewById<View>(R.id.tv_ok).onClick {
            // With no listener, tapping OK does nothing and the popup stays open.
            listener?.let {
                if (isGive) {
                    dismiss()
                    it.onCallBack("")
                }else{
                    // The reason sent is the trimmed field text. A grid tap pre-fills it, but the
                    // user may edit it. A blank entry shows a toast and keeps the popup open.
                    val mark = etInfo.text.toString().trim()
                    if (TextUtils.isEmpty(mark)) {
                        Toaster.show("请输入备注")
                    } else {
                        dismiss()
                        it.onCallBack(mark)
                    }
                }

            }
        }
    }

    /**
     * Preselects the first reason and copies it into the edit field, then binds the list to a
     * non-scrolling two-column grid. It sets isCheck on the caller's list objects. A null or empty
     * list returns without touching the view.
     */
    internal fun initRecycleview(rvCook: RecyclerView, list: List<ReasonList.ListBean>?) {
        if (list == null || list.size == 0) {
            return
        }
        list[0].isCheck = true
        remark = list[0].value
        etInfo.setText(remark)
        etInfo.setSelection(etInfo.text.length)
        rvCook.grid(2, scrollEnabled = false).setup {
            addType<ReasonList.ListBean>(R.layout.dishes_item_remark_grid_pop)
            onBind {
                val binding: DishesItemRemarkGridPopBinding =
                    getBinding<DishesItemRemarkGridPopBinding>()
                val model: ReasonList.ListBean = getModel()
                binding.tvSize.text = model.value
                // When no activity is available, the item keeps its layout's default colours and
                // check icon.
                activity?.let {
                    if (model.isCheck) {
                        binding.ivCheck.toVisible()
                        binding.tvSize.setTextColor(ResourcesCompat.getColor(it.resources, R.color.red_e13426, null))
                        binding.tvSize.background = ResourcesCompat.getDrawable(it.resources, R.drawable.com_shape_16_red_line_red, null)
                    } else {
                        binding.ivCheck.toGone()
                        binding.tvSize.setTextColor(ResourcesCompat.getColor(it.resources, R.color.text_black, null))
                        binding.tvSize.background = ResourcesCompat.getDrawable(it.resources, R.drawable.com_shape_16_bbc1cb, null)
                    }
                }
            }
            // Clears isCheck on every model, then checks the tapped one, so exactly one stays
            // selected. Its value overwrites anything typed in the edit field.
            // notifyDataSetChanged redraws all cells so the old selection loses its highlight.
            onClick(R.id.tv_size) {
                val model: ReasonList.ListBean = getModel()
                models?.let {
                    for (ListBean in it) {
                        (ListBean as ReasonList.ListBean).isCheck = false
                    }
                }
                model.isCheck = true
                remark = model.value
                etInfo.setText(remark)
                etInfo.setSelection(etInfo.text.length)
                notifyDataSetChanged()
            }
        }.models = list
    }

    /**
     * Opens a separate input popup that keeps the soft keyboard open and cannot be closed by an
     * outside touch; the confirmed text is written into the given TextView.
     */
    private fun showEidttext(e: TextView) {
        XPopup.Builder(context).autoOpenSoftInput(true).dismissOnTouchOutside(false)
            .asInputConfirm("赠送", "", null, "请输入赠送原因") { text -> e.text = text }
            .show()
    }



    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
    }

    /**
     * The popup is capped at 80% of the screen height; for example, a 2000 px screen gives 1600
     * px.
     */
    override fun getMaxHeight(): Int {
        return (.80f * XPopupUtils.getScreenHeight(context)).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_give
    }

    /**
     * Being a fun interface, it can be passed as a lambda. It receives the trimmed reason in give
     * mode, or "" in cancel mode.
     */
    fun interface RemarkPopupListener {
        fun onCallBack(mark: String)
    }


}
