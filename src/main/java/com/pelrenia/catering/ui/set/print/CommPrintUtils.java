package com.pelrenia.catering.ui.set.print;

import android.content.Context;

import com.hjq.toast.Toaster;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.set.dialog.CommonTipDialog;
import com.pelrenia.catering.util.MMKVUtil;

import java.io.ByteArrayOutputStream;

/**
 * 打印小票：结账单、预结单、客单、交班单。云打印、PC打印由后台按各调用里带的打印标志去打，这里只回调 sure()。
 * 本机打印按这种小票的设置排版、发给 ConnectPrintUtils：SAVE_PRINT_INQUIRY_*（0 询问打印，1 自动打印）、
 * SAVE_PRINT_NUM_*（份数）、SAVE_PRINT_SIZE_*（纸宽）。客单用 KD 的设置，其余用结账单 JZ 的。
 */
public class CommPrintUtils {
    /** 询问打印时弹框所在的页面 */
    private final Context context;

    private CommPrintUtils(Context context) {
        this.context = context;
    }

    public static CommPrintUtils getInstance(Context context) {
        return new CommPrintUtils(context);
    }

    public void printSellBill(PrintVOBean bean, PrintCallBack callBack) {
        print(bean, "JZ", "结账单", callBack);
    }

    public void printPreSellBill(PrintVOBean bean, PrintCallBack callBack) {
        print(bean, "JZ", "预结单", callBack);
    }

    public void printKeDan(PrintVOBean bean, PrintCallBack callBack) {
        print(bean, "KD", "客单", callBack);
    }

    public void printHandChange(PrintVOBean bean, PrintCallBack callBack) {
        print(bean, "JZ", "交班单", callBack);
    }

    private void print(PrintVOBean bean, String kind, String title, PrintCallBack callBack) {
        PrintCallBack back = callBack != null ? callBack : new PrintCallBack() {
        };
        String printType = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印");
        if ("云打印".equals(printType) || "PC打印".equals(printType)) {
            back.sure();
            return;
        }
        if (MMKVUtil.instance.decodeInt("SAVE_PRINT_INQUIRY_" + kind, 0) == 1) {
            send(bean, kind, title, back);
            return;
        }
        new CommonTipDialog(context, "打印提示", "是否打印" + title + "？", new SureCancelCallBack<String>() {
            @Override
            public void sure(String o) {
                send(bean, kind, title, back);
            }

            @Override
            public void cancel() {
                back.cancel();
            }
        }).show();
    }

    /** 设置的份数连在一起一次发出；打印机连不上或写失败时提示并回调 cancel() */
    private void send(PrintVOBean bean, String kind, String title, PrintCallBack back) {
        byte[] one = PrintContentUtils.ticket(bean, title, MMKVUtil.instance.decodeString("SAVE_PRINT_SIZE_" + kind, "58mm"));
        ByteArrayOutputStream copies = new ByteArrayOutputStream();
        for (int i = MMKVUtil.instance.decodeInt("SAVE_PRINT_NUM_" + kind, 1); i > 0; i--) {
            copies.write(one, 0, one.length);
        }
        back.addPrintSize();
        ConnectPrintUtils.getInstance().print(copies.toByteArray(), printed -> {
            if (printed) {
                back.sure();
            } else {
                Toaster.show(title + "打印失败，请检查打印机");
                back.cancel();
            }
        });
    }
}
