package com.pelrenia.catering.ui.set.print;

/**
 * What CommPrintUtils tells its caller about one ticket. Every print ends in sure() (printed, or
 * handed to the back end for cloud and PC printers) or cancel() (declined or failed), so a caller
 * that must go on either way can do it in both. addPrintSize() comes first, when the ticket is
 * sent to a local printer. A caller overrides only what it needs; nothing in printing calls
 * prinveVoid().
 */
public interface PrintCallBack {
    default void sure() {
    }

    default void cancel() {
    }

    default void addPrintSize() {
    }

    default void prinveVoid() {
    }
}
