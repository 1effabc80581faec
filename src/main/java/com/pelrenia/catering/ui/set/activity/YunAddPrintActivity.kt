/*
 * Collects a cloud printer's details and binds it through SetHttpUtil.addYunPrint. Paper width and
 * port come from pickers and default to the first entry of each list; the scanner screen can fill
 * in the code field. On success the screen returns resultCode 1 and closes. On failure
 * yunPrintCallback shows the message and the form stays open.
 */
package com.pelrenia.catering.ui.set.activity

import android.content.Intent
import android.os.Bundle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster
import com.pelrenia.catering.databinding.ActivityYunAddPrintBinding
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.set.SetHttpUtil
import com.pelrenia.catering.ui.set.zxing.MipcaActivityCapture
import com.pelrenia.catering.util.onClick

/**
 * 添加云打印机：名称、编号（可扫码）、识别码、纸宽和端口，绑定到本店后以 resultCode 1 返回列表
 */
class YunAddPrintActivity : BaseActivity() {
    private val binding: ActivityYunAddPrintBinding by ActivityViewBinding(ActivityYunAddPrintBinding::class.java, this)
    val titles = arrayOf("添加云打印机")
    private val sizes = listOf("58", "80")
    private val ports = listOf("前台", "厨房")
    private var size = sizes[0]
    private var port = ports[0]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.TitleLayout.tvTitleName.text = titles[0]
        binding.TitleLayout.backImageView.onClick { finish() }
        // onActivityResult checks for this request code 1 when the scan result comes back.
        binding.ivScan.onClick { startActivityForResult(Intent(this, MipcaActivityCapture::class.java), 1) }
        binding.tvPrintSize.onClick { choose(sizes) { size = it } }
        binding.tvPrintPort.onClick { choose(ports) { port = it } }
        binding.btAddPrint.onClick { bind() }
        showChoice()
    }

    private fun showChoice() {
        binding.tvPrintSize.text = "纸宽：${size}mm"
        binding.tvPrintPort.text = "端口：$port"
    }

    /**
     * 扫码页以 resultCode 3 带回 SCAN_RESULT，填作打印机编号
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 3) {
            binding.etPrintCode.setText(data?.getStringExtra("SCAN_RESULT"))
        }
    }

    /**
     * options1 indexes the same list the picker shows, so the picked string is stored and then
     * both labels are redrawn.
     */
    private fun choose(list: List<String>, picked: (String) -> Unit) {
        val build = OptionsPickerBuilder(this) { options1, _, _, _ ->
            picked(list[options1])
            showChoice()
        }.build<String>()
        build.setPicker(list)
        build.show()
    }

    private fun bind() {
        // The text fields are trimmed. size is sent as "58" or "80", without the mm shown on
        // screen.
        val map = mapOf(
            "name" to binding.etPrintName.text.toString().trim(),
            "code" to binding.etPrintCode.text.toString().trim(),
            "checkcode" to binding.etPrintChcekCode.text.toString().trim(),
            "size" to size,
            "port" to port
        )
        SetHttpUtil.addYunPrint(map, yunPrintCallback {
            Toaster.show("添加成功")
            // YunPrintSetActivity opens this screen with request code 1 and reloads its list when
            // it gets resultCode 1.
            setResult(1, Intent())
            finish()
        })
    }
}
