/*
 * Stand-in for the built-in printer (接口打印: the tablet's own printer, e.g. 商米), whose SDK no
 * registry here serves. What the app sends it is appended to files/inner_printer.bin in the app's
 * storage, as the paper would show it.
 */
package com.pelrenia.catering.innerprinter;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class InnerPrinter {

    private InnerPrinter() {
    }

    /** The printer's input; closing it ends the job. */
    public static OutputStream open(Context context) throws IOException {
        return new FileOutputStream(new File(context.getFilesDir(), "inner_printer.bin"), true);
    }
}
