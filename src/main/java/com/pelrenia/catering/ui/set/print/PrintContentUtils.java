package com.pelrenia.catering.ui.set.print;

import com.pelrenia.catering.ui.dishes.bean.DetailListBean;
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean;
import com.pelrenia.catering.ui.set.bean.HandOtherBean;
import com.pelrenia.catering.ui.set.bean.HandPageSumListBean;
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean;
import com.pelrenia.catering.ui.settle.settlementbean.SalePaywayBean;
import com.pelrenia.catering.ui.table.bean.TableInfoBean;
import com.pelrenia.catering.util.DateUtils;
import com.pelrenia.catering.util.SpUtils;
import com.pelrenia.catering.util.UIUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小票内容：交班统计的合计，和每种小票排成 ESC/POS 指令与 GBK 文字（中文小票机收的编码）。
 * 一行的宽按纸宽算：58mm 32 个字符，80mm 48 个，一个汉字占两个。
 */
public class PrintContentUtils {
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * 交班菜品统计的合计：各行 billnum、billprice 相加，以 Double 放在同名键下；没有行时为空。
     */
    public static Map<String, Double> getProductSumData(List<Map<String, Object>> prolist) {
        return sum(prolist);
    }

    /**
     * 交班分类统计的合计，同 getProductSumData。
     */
    public static Map<String, Double> getPTypeSumData(List<Map<String, Object>> protypelist) {
        return sum(protypelist);
    }

    private static Map<String, Double> sum(List<Map<String, Object>> rows) {
        Map<String, Double> map = new HashMap<>();
        if (rows == null || rows.isEmpty()) {
            return map;
        }
        double billnum = 0;
        double billprice = 0;
        for (Map<String, Object> row : rows) {
            billnum += number(row.get("billnum"));
            billprice += number(row.get("billprice"));
        }
        map.put("billnum", billnum);
        map.put("billprice", billprice);
        return map;
    }

    private static double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value == null ? 0 : Double.parseDouble(value.toString());
    }

    /**
     * 一份小票：店名、标题，交班单排班次统计，其余排台桌、单号、菜品和金额（结账单再加支付方式和会员）。
     */
    static byte[] ticket(PrintVOBean bean, String title, String size) {
        Ticket t = new Ticket("80mm".equals(size) ? 48 : 32);
        t.title(SpUtils.INSTANCE.getGetBusinessName(), title);
        if (bean.getHandPageSumListBean() != null) {
            handover(t, bean.getHandPageSumListBean());
        } else {
            bill(t, bean, title);
        }
        return t.end();
    }

    private static void bill(Ticket t, PrintVOBean bean, String title) {
        PlacedOrderBean order = bean.getPlacedOrderBean();
        TableInfoBean table = bean.getTableInfoBean();
        if (table != null) {
            t.row("桌台:" + table.getName(), "人数:" + table.getTmp().getPersonnum());
        }
        if (order != null && order.getBillno() != null) {
            t.text("单号:" + order.getBillno());
        }
        t.text("时间:" + DateUtils.getNowDateMMddHHmmss());
        t.text("收银员:" + SpUtils.INSTANCE.getName());
        t.line();
        t.row("品名", column("数量", 6) + column("金额", 10));
        if (order == null) {
            t.line();
            return;
        }
        List<DetailListBean> lines = order.getDetailList() != null ? order.getDetailList() : order.getNewList();
        if (lines != null) {
            for (DetailListBean line : lines) {
                t.row(line.getProductname(), column(UIUtils.getAmtDecimal(line.getQty()), 6) + column(UIUtils.getDecimal(line.getRramt()), 10));
            }
        }
        t.line();
        t.row("合计:", UIUtils.getDecimal(order.getAllPrice()));
        if (order.getServiceMoney() != 0) {
            t.row("服务费:", UIUtils.getDecimal(order.getServiceMoney()));
        }
        if (order.getDisMoney() != 0) {
            t.row("优惠:", UIUtils.getDecimal(order.getDisMoney()));
        }
        t.row("应付:", UIUtils.getDecimal(order.getPayMoney()));
        if (bean.getSaleBean() != null) {
            double change = 0;
            for (SalePaywayBean payway : bean.getSaleBean().getT_sale_payway()) {
                t.row(payway.getPayname() + ":", UIUtils.getDecimal(payway.getPayamt()));
                change += payway.getChangeamt();
            }
            if (change != 0) {
                t.row("找零:", UIUtils.getDecimal(change));
            }
        }
        MemberDetailsBean.ListBean member = bean.getMemberBean();
        if (member != null) {
            t.line();
            t.text("会员:" + member.getVipname() + "(" + member.getVipno() + ")");
            t.row("余额:", UIUtils.getDecimal(member.getNowmoney()));
        }
        if (order.getRemark() != null && !order.getRemark().isEmpty()) {
            t.text("备注:" + order.getRemark());
        }
    }

    /** 交班单：班次和合计，各支付方式；开关开着时再列菜品、分类统计 */
    private static void handover(Ticket t, HandPageSumListBean hand) {
        HandOtherBean sum = hand.getSumdata();
        t.text("收银员:" + SpUtils.INSTANCE.getName() + "(" + SpUtils.INSTANCE.getGetCode() + ")");
        t.text("开始时间:" + sum.getLogintime());
        t.text("结束时间:" + DateUtils.getNowDateMMddHHmmss());
        t.line();
        t.row("总单数:", UIUtils.getAmtDecimal(sum.getSalecnt()));
        t.row("营业额:", UIUtils.getDecimal(sum.getSaleamt()));
        t.row("应收金额:", UIUtils.getDecimal(sum.getPayableamt()));
        t.row("退单:" + UIUtils.getAmtDecimal(sum.getReturncnt()), UIUtils.getDecimal(sum.getReturnamt()));
        t.row("赠送:" + UIUtils.getAmtDecimal(sum.getPresentqty()), UIUtils.getDecimal(sum.getPresentamt()));
        rows(t, "支付方式", hand.getList(), "payname");
        if (hand.getIsprintpro() == 1) {
            rows(t, "菜品", sum.getProlist(), "productname");
        }
        if (hand.getIsprinttype() == 1) {
            rows(t, "分类", sum.getProtypelist(), "typename");
        }
    }

    private static void rows(Ticket t, String head, List<Map<String, Object>> rows, String nameKey) {
        t.line();
        t.row(head, column("数量", 6) + column("金额", 10));
        if (rows == null) {
            return;
        }
        for (Map<String, Object> row : rows) {
            Object name = row.get(nameKey);
            t.row(name == null ? "" : name.toString(), column(UIUtils.getAmtDecimal(number(row.get("billnum"))), 6)
                    + column(UIUtils.getDecimal(number(row.get("billprice"))), 10));
        }
    }

    /** 右对齐到 width 宽 */
    private static String column(String text, int width) {
        StringBuilder sb = new StringBuilder();
        for (int i = width(text); i < width; i++) {
            sb.append(' ');
        }
        return sb.append(text).toString();
    }

    private static int width(String text) {
        return text.getBytes(GBK).length;
    }

    /** 一份小票的字节：初始化打印机，逐行写入，末尾走纸切纸 */
    private static class Ticket {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private final int width;

        Ticket(int width) {
            this.width = width;
            bytes(0x1B, 0x40);
        }

        /** 居中；店名倍高倍宽 */
        void title(String store, String title) {
            bytes(0x1B, 0x61, 1, 0x1D, 0x21, 0x11);
            text(store);
            bytes(0x1D, 0x21, 0);
            text(title);
            bytes(0x1B, 0x61, 0);
        }

        void text(String text) {
            byte[] b = (text + "\n").getBytes(GBK);
            out.write(b, 0, b.length);
        }

        void line() {
            text(column("", width).replace(' ', '-'));
        }

        /** 左边靠左、右边靠右；放不下一行时右边换到下一行 */
        void row(String left, String right) {
            if (width(left) + width(right) < width) {
                text(left + column(right, width - width(left)));
            } else {
                text(left);
                text(column(right, width));
            }
        }

        private void bytes(int... values) {
            for (int v : values) {
                out.write(v);
            }
        }

        byte[] end() {
            text("\n\n");
            bytes(0x1D, 0x56, 0x42, 0);
            return out.toByteArray();
        }
    }
}
