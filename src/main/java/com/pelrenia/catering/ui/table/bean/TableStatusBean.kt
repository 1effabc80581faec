package com.pelrenia.catering.ui.table.bean

/**
 * A status chip of the table grid: name, status code (-1 all), count of tables, chosen or not.
 */
class TableStatusBean(var name: String?, var code: Int, var select: Boolean) {
    var total = 0
}
