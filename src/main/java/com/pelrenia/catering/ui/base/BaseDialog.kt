/*
 * Base dialog that keeps its window from onCreate and passes the saved state to the subclass's
 * initData. After each show it puts the window into immersive full-screen mode, with a listener
 * that hides the bars again whenever they return.
 */
package com.pelrenia.catering.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window

abstract class BaseDialog :Dialog{
    constructor(context: Context, themeResId: Int=0) : super(context, themeResId) {
    }

    private  var window:Window?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window = getWindow()
        initData(savedInstanceState)
    }

    abstract fun initData(savedInstanceState: Bundle?)

    override fun show() {
        // super.show() comes first because the first show runs onCreate, which sets window; until
        // then window is null and nothing is hidden.
        super.show()
        if (window!=null){
            hideNavigationBar(window!!)
        }

    }

    fun hideNavigationBar(window: Window) {

        hideSystemUI()

    }

      private fun hideSystemUI() {
        if (window!=null){
            val decorView: View = window!!.decorView

            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN

            // Re-hide the system bars whenever they become visible again
            decorView.setOnSystemUiVisibilityChangeListener {
                if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                    hideSystemUI()
                }
            }
        }

    }


}
