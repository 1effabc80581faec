package com.pelrenia.catering.enu

/**
 * Divider style of the list views: a line or a blank space between items.
 */
enum class ItemDecorationEnum {
    LINE, SPACE
}
