package com.pelrenia.catering.ui.set.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 云打印机列表（activity_yun_print_set）；还没有页面使用它
 */
class YunPrintSetRecycleView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
