/*
 * Lists the store's cloud printers and keeps one of them as the selected printer. The selection is
 * stored in SpUtils as the JSON of its ListBean. showSelect parses it to fill the name label and
 * the list's selectCode, and both select and unbind rewrite it. Every server call goes through
 * yunPrintCallback, so a failure only shows a toast. getList runs at start and again after an add
 * or an unbind.
 */
package com.pelrenia.catering.ui.set.activity

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.pelrenia.catering.R
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.databinding.ActivityYunPrintSetBinding
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.set.SetHttpUtil
import com.pelrenia.catering.ui.set.bean.YunPrintListInfoBean
import com.pelrenia.catering.ui.set.dialog.CommonTipDialog
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 云打印机设置：列出本店绑定的云打印机。点选择就记为打印机（save_select_yun_print_info，打印设置页显示它的
 * 名称），每台可以测试打印、解绑；添加打印机在 YunAddPrintActivity 绑定。
 */
class YunPrintSetActivity : BaseActivity() {
    private val binding: ActivityYunPrintSetBinding by ActivityViewBinding(ActivityYunPrintSetBinding::class.java, this)
    val titles = arrayOf("云打印机设置")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.TitleLayout.tvTitleName.text = titles[0]
        binding.TitleLayout.backImageView.onClick { finish() }
        binding.btAddPrint.onClick { startActivityForResult(Intent(this, YunAddPrintActivity::class.java), 1) }
        // A row click arrives with the clicked view's id and that row's bean; only the three ids
        // below do anything.
        binding.recyclerView.initView { id, bean ->
            when (id) {
                R.id.tv_select -> select(bean)
                R.id.tv_test -> SetHttpUtil.testYunPrint(mapOf("code" to bean.code), yunPrintCallback { Toaster.show("测试打印已发送") })
                R.id.tv_del -> unbind(bean)
            }
        }
        showSelect()
        getList()
    }

    /**
     * YunAddPrintActivity 绑定成功后以 resultCode 1 返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 1) {
            getList()
        }
    }

    /**
     * 当前打印机一栏显示选中的打印机名称，列表里它显示“已选择”
     */
    private fun showSelect() {
        val select = SpUtils.getYunPrintInfo()
        // An empty string means nothing is selected; anything else is the JSON that select wrote.
        val bean = if (select.isEmpty()) null else Gson().fromJson(select, YunPrintListInfoBean.ListBean::class.java)
        binding.tvShowPrintName.text = bean?.name ?: ""
        binding.recyclerView.selectCode = bean?.code ?: ""
        // The list is redrawn so the mark follows the new selectCode.
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
    }

    private fun getList() {
        SetHttpUtil.getYunPrintList(mapOf(), yunPrintCallback { data ->
            val list = data?.list.orEmpty()
            binding.recyclerView.models = list
            if (list.isEmpty()) binding.includedNotData.root.toVisible() else binding.includedNotData.root.toGone()
        })
    }

    /**
     * 记下这台打印机，并以 resultCode 1 告诉打印设置页
     */
    private fun select(bean: YunPrintListInfoBean.ListBean) {
        SpUtils.putYunPrintInfo(Gson().toJson(bean))
        showSelect()
        // The result is only recorded here. The screen stays open, and the caller receives the
        // result when the user goes back.
        setResult(1, Intent())
    }

    /**
     * 确认后解绑；解绑的是选中的打印机时，不再记着它
     */
    private fun unbind(bean: YunPrintListInfoBean.ListBean) {
        CommonTipDialog(this, "消息提示", "确认解绑打印机 ${bean.name} 吗?", object : SureCancelCallBack<String> {
            override fun sure(result: String?) {
                SetHttpUtil.delYunPrint(mapOf("code" to bean.code), yunPrintCallback {
                    Toaster.show("解绑成功")
                    // The code is compared with the selected one, so unbinding a different printer
                    // keeps the current choice.
                    if (bean.code == binding.recyclerView.selectCode) {
                        SpUtils.putYunPrintInfo("")
                        showSelect()
                    }
                    getList()
                })
            }

            override fun cancel() {
            }
        }).show()
    }

    companion object {
        /**
         * 以 requestCode [type] 打开，选中打印机后以 resultCode 1 返回
         */
        @JvmStatic
        fun startActivity(activity: BaseActivity, type: Int) {
            // type is used as the request code, and the caller sees it again in onActivityResult.
            activity.startActivityForResult(Intent(activity, YunPrintSetActivity::class.java), type)
        }
    }
}

/**
 * 云打印接口的回调：retcode 为 0 时把 data 交给 ok，否则提示后台的 retmsg
 */
internal fun <T> yunPrintCallback(ok: (T?) -> Unit) = object : Callback<RootDataBean<T>> {
    override fun onResponse(call: Call<RootDataBean<T>>, response: Response<RootDataBean<T>>) {
        val body = response.body()
        // body() is null on a non-2xx response, which leads to 请求失败. A nonzero retcode shows
        // retmsg, and retcode 0 passes data, which may be null, to ok.
        if (body != null && body.retcode == 0) ok(body.data) else Toaster.show(body?.retmsg ?: "请求失败")
    }

    override fun onFailure(call: Call<RootDataBean<T>>, t: Throwable) {
        // Transport errors such as a lost connection arrive here instead of in onResponse.
        Toaster.show("网络错误：" + t.message)
    }
}
