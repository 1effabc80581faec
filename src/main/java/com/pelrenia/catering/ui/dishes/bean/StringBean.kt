package com.pelrenia.catering.ui.dishes.bean

/**
 * A text choice in a grid, with its checked state.
 */
class StringBean(var title: String, var isCheck: Boolean)
