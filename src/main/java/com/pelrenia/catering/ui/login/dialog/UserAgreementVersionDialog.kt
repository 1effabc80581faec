/*
 * Shows a consent text in which two bracketed titles link to the user agreement and the privacy
 * policy, then reports the user's choice through OnSureListener. Each link opens ProtocolActivity
 * with a bundled asset page when NetworkUtils reports no usable network, and with a remote page
 * otherwise. The dialog cannot be cancelled, and each button calls the callback before dismissing.
 */
package com.pelrenia.catering.ui.login.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.pelrenia.catering.databinding.DialogUserAgreementBinding
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.base.BaseDialog
import com.pelrenia.catering.ui.login.actvity.ProtocolActivity
import com.pelrenia.catering.util.NetworkUtils
import com.pelrenia.catering.util.OnSureListener
import com.pelrenia.catering.util.onClick
import com.hi.dhl.binding.viewbind.DialogViewBinding

class UserAgreementVersionDialog(
    private val activity: BaseActivity,
    private val callBack: OnSureListener
) : BaseDialog(activity) {

    private val binding: DialogUserAgreementBinding by DialogViewBinding(DialogUserAgreementBinding::class.java)

    override fun initData(savedInstanceState: Bundle?) {
        // Back presses and outside touches do not close the dialog, which leaves the quit and
        // confirm buttons to close it.
        setCancelable(false)
        val content = SpannableString("我们将通过《用户协议》")
        // The span runs from index 5 to 10, exclusive, so it covers 《 and the four title
        // characters but not the closing 》.
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!NetworkUtils.isNetworkUseful()) {
                    ProtocolActivity.startActivity(
                        activity,
                        "用户服务协议",
                        "file:///android_asset/protocol.html"
                    )
                } else {
                    ProtocolActivity.startActivity(
                        activity,
                        "用户服务协议",
                        "http://cloud.service.example/jsp/protocol.html"
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link text is drawn in a fixed colour and underlined, replacing the default link
                // style.
                ds.color = Color.parseColor("#00AAB7")
                ds.isUnderlineText = true
            }
        }, 5, 10, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        val content1 = SpannableString(
            "和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，" +
                    "特别是我们所采集的个人信息类型与用途的对应关系。此外，您" +
                    "还能了解到您享有的权利及实现途径，以及我们为保护您的个人信息所采用的安全技术。" +
                    "您需充分阅读并理解本政策的内容，若您同意，请点击正文按钮开始接受我们的服务。"
        )
        // Here indices 1 to 6 cover 《 and the four characters of the privacy title, skipping the
        // leading 和.
        content1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!NetworkUtils.isNetworkUseful()) {
                    ProtocolActivity.startActivity(
                        activity,
                        "用户隐私政策",
                        "file:///android_asset/privacy.html"
                    )
                } else {
                    ProtocolActivity.startActivity(
                        activity,
                        "用户隐私政策",
                        "https://cloud.service.example/jsp/privacyPolicyPhone.html"
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#00AAB7")
                ds.isUnderlineText = true
            }
        }, 1, 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        val mBinding = binding
        // The two strings are appended in order so that they read as one sentence, and each keeps
        // its own link span.
        mBinding.tvContent.append(content)
        mBinding.tvContent.append(content1)
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans, so
        // neither link would open.
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // The callback runs while the dialog is still showing and is dismissed only afterwards.
        mBinding.tvQuit.onClick {
            callBack.onCancel()
            dismiss()
        }
        mBinding.tvSure.onClick {
            callBack.onSure()
            dismiss()
        }
    }


}
