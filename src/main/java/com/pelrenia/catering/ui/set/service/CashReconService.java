/*
 * Works on the local sale tables for one shop, machine and cashier. getMaxLogoutTime gives the
 * start of the next shift. reportOnShiftByMachno sums that shift's bills, payments, dishes and
 * gifts into a MyPageInfo and makes a new flow number. addShifthandover writes the handover rows
 * in one transaction, under the flowno it finds in its master JSON. The class holds no state of
 * its own: shop, store, machine and user are read from SpUtils on every call, and every shift
 * query binds the six SHIFT arguments in one fixed order.
 */
package com.pelrenia.catering.ui.set.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelrenia.catering.room.DbManager;
import com.pelrenia.catering.ui.set.bean.HandOtherBean;
import com.pelrenia.catering.ui.set.bean.MyPageInfo;
import com.pelrenia.catering.util.DateUtils;
import com.pelrenia.catering.util.SpUtils;
import com.pelrenia.catering.util.SqlActuatorUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 交班（本机）：从本地销售表（t_sale_master、t_sale_detail、t_sale_payway，结账时 SaleflowService 写入）
 * 统计当前收银员在本机一个班次内的销售，保存交班记录，给出上次交班时间。
 * 班次为 [logintime, logouttime)，时间按 yyyy-MM-dd HH:mm:ss 文本比较。
 */
public class CashReconService {

    /**
     * Created eagerly when the class loads. Every caller shares this one stateless instance.
     */
    private static final CashReconService instance = new CashReconService();

    /** 本店、本机、该收银员、班次内的账单；参数见 shiftArgs */
    private static final String SHIFT = " m.spid=? AND m.sid=? AND m.cashid=? AND m.machno=? AND m.billdate>=? AND m.billdate<?";

    public static CashReconService getInstance() {
        return instance;
    }

    /**
     * 上次交班时间。本机该收银员还没交过班时取他最早一笔销售的时间，没有销售时取当前时间
     */
    public String getMaxLogoutTime() {
        // Shop and store ids are turned into text here, so all four arguments passed to the DAO
        // and to the fallback query are strings.
        String spid = SpUtils.INSTANCE.getGetSPID() + "";
        String sid = SpUtils.INSTANCE.getGetSID() + "";
        String cashid = SpUtils.INSTANCE.getUserId();
        String machno = SpUtils.INSTANCE.getGetMachNo();
        // Null when this cashier has no handover on this machine yet, which sends the code to the
        // fallback below.
        String time = DbManager.INSTANCE.getDb().getSaleJkdDao().getMaxLogoutTime(spid, sid, cashid, machno);
        if (time == null) {
            Object first = SqlActuatorUtils.getInstance().queryBysql("SELECT min(billdate) AS billdate FROM t_sale_master " +
                    "WHERE spid=? AND sid=? AND cashid=? AND machno=?", new Object[]{spid, sid, cashid, machno}).get("billdate");
            // min() over no rows gives NULL, so with no sales at all the shift starts now.
            time = first == null ? DateUtils.getNowDateMMddHHmmss() : first.toString();
        }
        return time;
    }

    /**
     * 班次汇总（map：cashid、logintime、logouttime）。list 按支付方式（payname、billnum 笔数、billprice 金额）；
     * sumdata：salecnt/saleamt 销售单数、原价金额，payableamt 应收合计，returncnt/returnamt 退单（有 returnbillno 的单），
     * presentqty/presentamt 赠菜数量、原价金额，prolist/protypelist 按菜品、分类（productname/typename、billnum、billprice），
     * flowno 本次交班的流水号
     */
    public MyPageInfo reportOnShiftByMachno(Map<String, Object> map) {
        // The order must match the placeholders in SHIFT: spid, sid, cashid, machno, logintime,
        // logouttime. Cashier and times come from the caller's map, so a report can cover a
        // cashier other than the one logged in.
        Object[] args = {SpUtils.INSTANCE.getGetSPID() + "", SpUtils.INSTANCE.getGetSID() + "", map.get("cashid"),
                SpUtils.INSTANCE.getGetMachNo(), map.get("logintime"), map.get("logouttime")};
        SqlActuatorUtils sql = SqlActuatorUtils.getInstance();
        // ifnull turns a missing returnbillno into '', so a bill counts as returned only when it
        // has a non-empty returnbillno.
        String returned = "ifnull(m.returnbillno,'')<>''";
        // total() sums the 0 or 1 of each test to count bills, and skips the NULL a CASE without
        // ELSE gives. Example: three bills with amt 10, 20 and 30, where only the last has
        // returnbillno "R1". That gives salecnt 2.0, returncnt 1.0, returnamt 30.0 and payableamt
        // 60.0, because payableamt includes returned bills.
        Map<String, Object> master = sql.queryBysql("SELECT total(NOT " + returned + ") AS salecnt, " +
                "total(CASE WHEN NOT " + returned + " THEN m.retailamt END) AS saleamt, total(m.amt) AS payableamt, " +
                "total(" + returned + ") AS returncnt, total(CASE WHEN " + returned + " THEN m.amt END) AS returnamt " +
                "FROM t_sale_master m WHERE" + SHIFT, args);
        // Shared tail for the detail queries. The join lets SHIFT filter detail rows by their
        // master bill. Anything appended after it must add no placeholders, or args would no
        // longer line up.
        String detail = " FROM t_sale_detail d JOIN t_sale_master m ON m.saleid=d.saleid WHERE" + SHIFT;
        // Quantity is net of subqty, priced at sellprice. Example: qty 2, subqty 1, sellprice 15
        // gives presentqty 1 and presentamt 15.
        Map<String, Object> present = sql.queryBysql("SELECT total(d.qty-d.subqty) AS presentqty, " +
                "total((d.qty-d.subqty)*d.sellprice) AS presentamt" + detail + " AND d.presentflag>0", args);

        // Round-trips the map through JSON to fill the bean, so each SQL alias above must match a
        // HandOtherBean property name.
        HandOtherBean sumdata = JSON.parseObject(JSON.toJSONString(master), HandOtherBean.class);
        // total() yields 0.0 rather than NULL when no rows match, so the Number cast holds even
        // for a shift with no gifted dishes.
        sumdata.setPresentqty(((Number) present.get("presentqty")).doubleValue());
        sumdata.setPresentamt(((Number) present.get("presentamt")).doubleValue());
        // Grouping by id as well as name keeps two dishes that share a name apart. billprice sums
        // rramt, not sellprice.
        sumdata.setProlist(sql.queryListBysql("SELECT d.productname AS productname, total(d.qty-d.subqty) AS billnum, " +
                "total(d.rramt) AS billprice" + detail + " GROUP BY d.productid, d.productname", args));
        sumdata.setProtypelist(sql.queryListBysql("SELECT d.typename AS typename, total(d.qty-d.subqty) AS billnum, " +
                "total(d.rramt) AS billprice" + detail + " GROUP BY d.typeid, d.typename", args));
        // A new 32-character hex id on every call, so two reports for the same shift get different
        // flow numbers.
        sumdata.setFlowno(UUID.randomUUID().toString().replace("-", ""));

        MyPageInfo info = new MyPageInfo();
        // count(*) counts payment rows, so a bill paid two ways adds one to each of its two
        // payment names.
        info.setList(sql.queryListBysql("SELECT p.payname AS payname, count(*) AS billnum, total(p.payamt) AS billprice " +
                "FROM t_sale_payway p JOIN t_sale_master m ON m.saleid=p.saleid WHERE" + SHIFT + " GROUP BY p.payid, p.payname", args));
        info.setSumdata(sumdata);
        return info;
    }

    /**
     * 保存交班记录（map：master 交班主表 JSON，details 支付方式汇总 JSON）：sale_jkd 一行（查上次交班时间、待上传），
     * t_sale_jkd 一行（上传后标记），t_sale_jkd_detail 每种支付方式一行，以 master 的 flowno 为 flowid。返回 flowid
     */
    public Object addShifthandover(Map<String, String> map) {
        // flowid is whatever flowno the caller put into the master JSON, normally the one from
        // reportOnShiftByMachno.
        JSONObject master = JSON.parseObject(map.get("master"));
        String flowid = master.getString("flowno");
        // spid, sid and flowid are shared by all three inserts.
        Map<String, Object> row = new HashMap<>();
        row.put("spid", SpUtils.INSTANCE.getGetSPID());
        row.put("sid", SpUtils.INSTANCE.getGetSID());
        row.put("flowid", flowid);
        // The raw cast is needed because parseArray returns List<Map> without type arguments.
        List<Map<String, Object>> details = (List) JSON.parseArray(map.get("details"), Map.class);
        for (Map<String, Object> detail : details) {
            // Overwrites any spid, sid or flowid the detail JSON carried.
            detail.putAll(row);
        }
        // All three inserts commit together, so a failure in any one leaves no partial handover
        // behind.
        DbManager.INSTANCE.getDb().runInTransaction(() -> {
            // Copied before upflag is added below, so the sale_jkd row gets no upflag. The details
            // were filled earlier and lack it too.
            Map<String, Object> jkd = new HashMap<>(row);
            jkd.put("cashierid", SpUtils.INSTANCE.getUserId());
            jkd.put("machno", SpUtils.INSTANCE.getGetMachNo());
            jkd.put("logouttime", master.getString("logouttime"));
            jkd.put("statusid", "0");
            jkd.put("hasUploadFlag", "");
            SqlActuatorUtils.getInstance().insert("sale_jkd", jkd);
            row.put("upflag", 0);
            SqlActuatorUtils.getInstance().insert("t_sale_jkd", row);
            SqlActuatorUtils.getInstance().patchInsert("t_sale_jkd_detail", details);
        });
        // Null when the master JSON has no flowno.
        return flowid;
    }
}
