/*
 * Private key strings, visible only inside this file.
 */
package com.pelrenia.catering.ui.dishes.fragment

private const val TABLEINFO = "TableInfoBean"

private const val POSITION = "Position"

private const val TYPE_BEAN = "bean"
