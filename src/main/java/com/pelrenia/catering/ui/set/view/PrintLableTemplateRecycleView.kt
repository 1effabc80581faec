/*
 * Reuses the whole single-choice list behaviour of PrintTemplateRecycleView and changes only the
 * row layout.
 */
package com.pelrenia.catering.ui.set.view

import android.content.Context
import android.util.AttributeSet
import com.pelrenia.catering.R

/**
 * 标签模板列表：和小票模板列表一样单选，条目用 item_print_lable_setting
 */
class PrintLableTemplateRecycleView(context: Context, attrs: AttributeSet? = null) : PrintTemplateRecycleView(context, attrs) {

    override val itemLayout = R.layout.item_print_lable_setting
}
