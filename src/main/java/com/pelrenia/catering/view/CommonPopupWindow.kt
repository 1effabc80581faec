/*
 * Builds a PopupWindow in one chained pass. The Builder's setters only record options. create
 * inflates the layout and lets the ViewInterface callback wire up the inflated views. It then
 * constructs the window with the recorded size and applies the animation, background,
 * outside-touch and focus settings.
 */
package com.pelrenia.catering.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/**
 * 通用 PopupWindow，由 Builder 创建：填充 setView 的布局，交给 ViewInterface.getChildView 设置内容，
 * 再按给定的宽高、动画和点外部是否关闭显示
 */
class CommonPopupWindow private constructor(contentView: View, width: Int, height: Int) :
    PopupWindow(contentView, width, height) {

    interface ViewInterface {
        fun getChildView(view: View?, layoutResId: Int)
    }

    class Builder(private val context: Context) {
        /**
         * Stays 0 until setView is called, and 0 names no layout, so setView must come before
         * create.
         */
        private var layoutResId = 0
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        /**
         * 0 keeps PopupWindow's own default animation; create overrides it only when another style
         * was set.
         */
        private var animationStyle = 0
        private var listener: ViewInterface? = null
        private var outsideTouchable = true

        fun setView(@LayoutRes layoutResId: Int) = apply { this.layoutResId = layoutResId }

        fun setWidthAndHeight(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setAnimationStyle(animationStyle: Int) = apply { this.animationStyle = animationStyle }

        fun setViewOnclickListener(listener: ViewInterface) = apply { this.listener = listener }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun create(): CommonPopupWindow {
            // Inflating without a parent means the layout root's own layout_ parameters are not
            // applied; the window's size comes from the Builder instead.
            val view = LayoutInflater.from(context).inflate(layoutResId, null)
            listener?.getChildView(view, layoutResId)
            return CommonPopupWindow(view, width, height).apply {
                if (this@Builder.animationStyle != 0) {
                    animationStyle = this@Builder.animationStyle
                }
                // 点外部关闭需要背景；可点外部关闭时也取得焦点，返回键同样关闭
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = outsideTouchable
                isFocusable = outsideTouchable
            }
        }
    }
}
