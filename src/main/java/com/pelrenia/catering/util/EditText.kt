/*
 * Extension helpers for EditText: onChange registers a TextWatcher that passes the same field to
 * the block after every edit, and the two getters read its current text, trimmed or as typed.
 */
package com.pelrenia.catering.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun <T : EditText> T.onChange(block: (T) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            block(this@onChange)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun <T : EditText> T.getTextTrim(): String = text.toString().trim()
fun <T : EditText> T.getText(): String = text.toString()
