package com.pelrenia.catering.event

/**
 * Progress of the base-data download: TAG is the text to show, NUM the number of tables done
 * (31 ends the download), code CODE_404 a failed table. isFinish is posted when the download
 * popup closes.
 */
class ChangeDataEvent {
    var TAG: String? = null
    var NUM = 0
    var code = 0
    var isFinish = false

    companion object {
        const val CODE_404 = 404
    }
}
