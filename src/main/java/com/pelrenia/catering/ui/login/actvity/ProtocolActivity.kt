/*
 * Shows a web page whose title and URL arrive as intent extras, normally set by the companion
 * startActivity helper. onCreate reads the extras first, then configures the WebView and loads the
 * URL. The custom WebViewClient keeps link navigation inside the same view, and the back control
 * finishes the activity.
 */
package com.pelrenia.catering.ui.login.actvity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelrenia.catering.databinding.ActivityProtocolBinding
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.util.onClick
import com.hi.dhl.binding.viewbind.ActivityViewBinding

class ProtocolActivity : BaseActivity() {
    private  val binding: ActivityProtocolBinding by ActivityViewBinding(ActivityProtocolBinding::class.java, this)

    private var webUrl = ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // This must run before initView, which loads webUrl. In the reverse order, the WebView
        // would load the empty initial value.
        initData()

        initView()
    }

    private fun initData() {
        intent?.let {
            title = it.getStringExtra(TITLE)
            webUrl = "" + it.getStringExtra(WEB_URL)

            binding.includeTitle.backImageView.onClick {
                finish()
            }
        }
    }

    private fun initView() {
        binding.includeTitle.backImageView.setOnClickListener {
            finish()
        }

        val webview = binding.webview
        webview.visibility = View.VISIBLE
        webview.webViewClient = MyWebViewClient()
        val settings: WebSettings = webview.settings
        // The wide viewport with overview mode fits the page width to the screen. The view starts
        // at a 50 percent initial scale, and the zoom settings let the user zoom in.
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.builtInZoomControls = true
        webview.setInitialScale(50)
        webview.loadUrl(webUrl)
    }

    private inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        // Keeps every navigation inside this WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    companion object {
        const val TITLE = "title"
        const val WEB_URL = "webUrl"

        /**
         * The extras use the same TITLE and WEB_URL keys that initData reads back.
         */
        fun startActivity(activity: BaseActivity, title: String, webUrl: String) {
            val intent = Intent(activity, ProtocolActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(WEB_URL, webUrl)
            activity.startActivity(intent)
        }
    }
}
