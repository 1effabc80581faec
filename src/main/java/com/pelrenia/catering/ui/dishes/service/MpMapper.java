package com.pelrenia.catering.ui.dishes.service;

import com.alibaba.fastjson.JSON;
import com.pelrenia.catering.room.DbManager;
import com.pelrenia.catering.room.entity.MPProductOrType;
import com.pelrenia.catering.room.entity.MPRule;
import com.pelrenia.catering.util.MapUtils;
import com.pelrenia.catering.util.SpUtils;
import com.pelrenia.catering.util.SqlActuatorUtils;
import com.pelrenia.catering.util.TimeUtils;

import java.util.List;
import java.util.Map;

/**
 * 促销活动的本地查询: the data side of MpService, over the promotion tables of the local database
 * (t_mp_pt_master and its time, store and no-date tables, rules, products and categories).
 */
public class MpMapper {

    /**
     * 当天生效的订餐促销活动表头 (billtype 4 to 8, the ones MpService works out): the store's own or
     * shared promotions (t_mp_store sid 0), not stopped, on today's weekday (effectday), inside
     * their dates unless they have none (dateflag 0), without a time window and not suspended
     * today (t_mp_pt_nodate). Param keys: spid, sid, weekflag, appflag.
     */
    public static List<Map<String, Object>> getSalesPromotionList(Map<String, Object> param) {
        int spid = MapUtils.getMapInt(param, "spid", SpUtils.INSTANCE.getGetSPID());
        int sid = MapUtils.getMapInt(param, "sid", SpUtils.INSTANCE.getGetSID());
        int weekflag = MapUtils.getMapInt(param, "weekflag", 1);
        int appflag = MapUtils.getMapInt(param, "appflag", 1);
        String today = TimeUtils.INSTANCE.getCurrentDay();
        String sql = "SELECT a.* FROM t_mp_pt_master a"
                + " INNER JOIN t_mp_store sto ON a.spid = sto.spid AND a.billid = sto.sbillid AND sto.billflag = 'MPPT'"
                + " LEFT JOIN t_mp_pt_time b ON a.spid = b.spid AND a.sid = b.sid AND a.billid = b.billid"
                + " WHERE a.spid = ? AND sto.sid IN (?, 0) AND a.status = 1 AND a.stopflag = 0 AND a.appflag = ?"
                + " AND a.billtype IN (4, 5, 6, 7, 8) AND b.id IS NULL AND SUBSTR(a.effectday, ?, 1) = '1'"
                + " AND (a.dateflag = 0 OR (a.startdate <= ? AND a.enddate || ' 23:59:59' >= ?))"
                + " AND NOT EXISTS (SELECT n.billid FROM t_mp_pt_nodate n WHERE n.spid = a.spid AND n.sid = a.sid"
                + " AND n.billid = a.billid AND n.startdate <= ? AND n.enddate >= ?)"
                + " GROUP BY a.billid";
        return getHTSelectList(sql, new Object[]{spid, sid, appflag, weekflag, today, today, today, today});
    }

    public static List<Map<String, Object>> getHTSelectList(String sql, Object[] args) {
        return SqlActuatorUtils.getInstance().queryListBysql(sql, args);
    }

    /**
     * 计算打折后金额 for one promotion (param keys billid, details = the order lines as JSON, and
     * optionally spid). The rule tier is the one the matching lines reach (gift lines left out):
     * billtype 5 by quantity, 6 and 8 by amount.
     * - 5, 8: the lines with the matching lines' discount applied (discount, rrprice, rramt,
     *   jcmbillid = billid); every line is returned.
     * - 6: the amount taken off the order (the tier's discount; 0 when no tier is reached).
     * - any other type: the promotion's header rows.
     */
    public static Object amountAfterDiscount(Map<String, ?> param) {
        int spid = MapUtils.getMapInt(param, "spid", SpUtils.INSTANCE.getGetSPID());
        String billid = MapUtils.getMapStr(param, "billid", "");
        Map<String, Object> master = SqlActuatorUtils.getInstance().queryBysql(
                "SELECT * FROM t_mp_pt_master WHERE spid = ? AND billid = ?", new Object[]{spid, billid});
        int billtype = MapUtils.getMapInt(master, "billtype", 0);
        if (billtype != 5 && billtype != 6 && billtype != 8) {
            return getHTSelectList("SELECT * FROM t_mp_pt_master WHERE spid = ? AND billid = ?", new Object[]{spid, billid});
        }
        int applytype = MapUtils.getMapInt(master, "applytype", 0);
        List<MPProductOrType> objects = DbManager.INSTANCE.getDb().getMPProAndTypeDao().selectList(spid, billid);
        List<Map<String, Object>> details = (List<Map<String, Object>>) JSON.parse(String.valueOf(param.get("details")));
        double sumqty = 0.0;
        double sumamt = 0.0;
        for (Map<String, Object> detail : details) {
            if (matches(detail, applytype, objects)) {
                sumqty += MapUtils.getMapDouble(detail, "qty", 0.0);
                sumamt += MapUtils.getMapDouble(detail, "rramt", 0.0);
            }
        }
        MPRule rule = billtype == 5
                ? DbManager.INSTANCE.getDb().getMPRuleDao().selectQty(spid, billid, sumqty)
                : DbManager.INSTANCE.getDb().getMPRuleDao().selectAmt(spid, billid, sumamt);
        if (billtype == 6) {
            return rule == null ? 0.0 : rule.getDiscount();
        }
        if (rule != null) {
            for (Map<String, Object> detail : details) {
                if (matches(detail, applytype, objects)) {
                    // e.g. sellprice 20, qty 2 at discount 80: rrprice 16, rramt 32
                    double rrprice = MapUtils.getMapDouble(detail, "sellprice", 0.0) * rule.getDiscount() / 100;
                    detail.put("discount", rule.getDiscount());
                    detail.put("rrprice", rrprice);
                    detail.put("rramt", rrprice * MapUtils.getMapDouble(detail, "qty", 0.0));
                    detail.put("jcmbillid", billid);
                }
            }
        }
        return details;
    }

    /**
     * A line counts for a promotion unless it is a gift line (bxxpxxflag 1): applytype 0 takes
     * every line, 1 the lines of the promotion's categories, 2 those of its products.
     */
    private static boolean matches(Map<String, Object> detail, int applytype, List<MPProductOrType> objects) {
        if (MapUtils.getMapInt(detail, "bxxpxxflag", 0) == 1) return false;
        if (applytype == 0) return true;
        for (MPProductOrType pt : objects) {
            if (applytype == 1 && MapUtils.getMapStr(detail, "typeid", "").equals(pt.getTypeid())) return true;
            if (applytype == 2 && MapUtils.getMapStr(detail, "productid", "").equals(pt.getProductid())) return true;
        }
        return false;
    }
}
