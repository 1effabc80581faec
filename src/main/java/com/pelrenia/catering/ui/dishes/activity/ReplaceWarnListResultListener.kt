/*
 * Writes a log entry through WriteErrorLogUtils whichever way the stock-out update ends, recording
 * the same JSON payload with a success or failure message.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.WriteErrorLogUtils

/**
 * 更新沽清结果监听
 */
class ReplaceWarnListResultListener(private val toJson: String) : OnResultListener<String> {
    override fun onResult(t: String?) {
        WriteErrorLogUtils.writeErrorLog(null,"replaceProductWarnList", toJson, "更新沽清成功")
    }

    override fun onFailure(i: Int, text: String) {
        WriteErrorLogUtils.writeErrorLog(null,"replaceProductWarnList", toJson,"更新沽清失败")
    }
}
