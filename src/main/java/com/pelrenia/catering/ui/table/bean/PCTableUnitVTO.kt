package com.pelrenia.catering.ui.table.bean

/**
 * Join or split of tables sent to the PC main device.
 */
class PCTableUnitVTO
