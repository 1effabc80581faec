/*
 * Builds the list of sales promotions that apply to the current order, and wraps a discount-amount
 * lookup. getSalesPromotionList fetches today's ordering promotions through MpMapper. For each one
 * it sums the order detail lines the promotion covers and looks up the matching rule in the Room
 * database via DbManager. Only promotions with a rule are kept, and billtype 4 and 7 also get
 * their gift products and gift quantities. The service is a stateless singleton, and it writes its
 * results into the caller's param map and into each promotion map.
 */
package com.pelrenia.catering.ui.dishes.service;

import com.alibaba.fastjson.JSON;
import com.pelrenia.catering.room.DbManager;
import com.pelrenia.catering.room.entity.MPProductOrType;
import com.pelrenia.catering.room.entity.MPRule;
import com.pelrenia.catering.util.MapUtils;
import com.pelrenia.catering.util.SpUtils;
import com.pelrenia.catering.util.WriteErrorLogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MpService {
    private MpService() {
    }

    /**
     * Holder class: the JVM creates INSTANCE only on the first getInstance call, and class
     * initialization makes that creation happen once even across threads.
     */
    private static final class SingletonInstance {
        private static final MpService INSTANCE = new MpService();
    }

    public static MpService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 获取促销活动列表
     */
    public List<Map<String, Object>> getSalesPromotionList(Map<String, Object> param) throws Exception {

        // Ids given in param win; the values saved in SpUtils are used only when those keys are
        // absent.
        int spid = MapUtils.getMapInt(param, "spid", SpUtils.INSTANCE.getGetSPID());
        int sid = MapUtils.getMapInt(param, "sid", SpUtils.INSTANCE.getGetSID());

        //确定表头查询所需的参数 weekflag,appflag
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Turns Calendar's Sunday-first numbering into a Monday-first 1 to 7: Sunday 1 becomes 7,
        // Monday 2 becomes 1, Saturday 7 becomes 6.
        int weekflag = (week == 1 ? 7 : week - 1);

        param.put("weekflag", weekflag);
        // param must carry "details" as JSON array text of order lines; if the key is missing,
        // toString throws before any query runs.
        List<Map<String, Object>> detailList = (List<Map<String, Object>>) JSON.parse(param.get("details").toString());

        //促销活动列表查询 限定订餐促销
        param.put("appflag", 1);
        // weekflag and appflag are put into the caller's own map before this query, so the query
        // sees them and the caller's map still holds them afterwards.
        List<Map<String, Object>> promotionList = MpMapper.getSalesPromotionList(param);

        List<Map<String, Object>> newList = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> promotion : promotionList) {
            String billid = MapUtils.getMapStr(promotion, "billid", "");
            int billtype = MapUtils.getMapInt(promotion, "billtype", 0);
            int applytype = MapUtils.getMapInt(promotion, "applytype", 0);
            //判断 满足--规则
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("spid", spid);
            map.put("billid", billid);
            List<MPProductOrType> listPT = new ArrayList<MPProductOrType>();
            //买赠或同价降规则 活动对象列表只要有一个满足即获取对应所有对象,满足同价可减规则 仅获取对应的对象
            if (billtype == 7 || billtype == 4) {
                listPT = DbManager.INSTANCE.getDb().getMPProAndTypeDao().selectList(spid, billid, 1);
            } else
                listPT = DbManager.INSTANCE.getDb().getMPProAndTypeDao().selectList(spid, billid);

            double sumqty = 0.0;
            double sumamt = 0.0;
            for (Map<String, Object> detail : detailList) {
                int bxxpxxflag = MapUtils.getMapInt(detail, "bxxpxxflag", 0);
                // Lines flagged bxxpxxflag 1 never count toward any promotion's quantity or
                // amount.
                if (bxxpxxflag == 1) {
                    continue;
                }

                // applytype 0 counts every remaining line; 1 counts a line when its typeid equals
                // a listed type, and 2 when its productid equals a listed product. For example,
                // lines of qty 2 and 3 in a listed type give sumqty 5.
                if (applytype == 0) {
                    sumqty += MapUtils.getMapDouble(detail, "qty", 0.0);
                    sumamt += MapUtils.getMapDouble(detail, "rramt", 0.0);
                } else {
                    String keyStr = "";
                    String valueStr = "";
                    for (MPProductOrType pt : listPT) {
                        if (applytype == 1) { //类别
                            keyStr = MapUtils.getMapStr(detail, "typeid", "");
                            valueStr = pt.getTypeid();
                        } else if (applytype == 2) { //商品
                            keyStr = MapUtils.getMapStr(detail, "productid", "");
                            valueStr = pt.getProductid();
                        }
                        // The break stops at the first match, so a line is added once even if
                        // several entries match it.
                        if (keyStr.equals(valueStr)) {
                            sumqty += MapUtils.getMapDouble(detail, "qty", 0.0);
                            sumamt += MapUtils.getMapDouble(detail, "rramt", 0.0);
                            break;
                        }
                    }
                }
            }
            //计算数量或金额满足规则 取最接近且小于用户点单最大值
            MPRule mpRule = null;
            // Types 4 and 5 look up the rule with sumqty, types 6, 7 and 8 with sumamt, and any
            // other type fetches the bill's rule without a threshold.
            if (billtype == 4 || billtype == 5)
                mpRule = DbManager.INSTANCE.getDb().getMPRuleDao().selectQty(spid, billid, sumqty);
            else if (billtype == 6 || billtype == 7 || billtype == 8)
                mpRule = DbManager.INSTANCE.getDb().getMPRuleDao().selectAmt(spid, billid, sumamt);
            else {
                mpRule = DbManager.INSTANCE.getDb().getMPRuleDao().select(spid, billid);
            }


            // With no rule the order does not qualify, so the promotion is left out of the result.
            if (mpRule == null)
                continue;
            //添加规则表头
            if (billtype == 4 || billtype == 7) {//买赠或同价可减规则
                List<Map<String, Object>> prolist = new ArrayList<Map<String, Object>>();
                String sql = "SELECT p.id,p.spid,p.productid,p.barcode,p.code,p.name,p.typeid,p.helpcode,p.unit " +
                        "        ,IFNULL(pr.sellprice,p.sellprice) AS sellprice " +
                        "        ,IFNULL(pr.inprice,p.inprice) AS inprice " +
                        "        ,IFNULL(pr.mprice1,p.mprice1) AS mprice1 " +
                        "        ,IFNULL(pr.mprice2,p.mprice2) AS mprice2 " +
                        "        ,IFNULL(pr.mprice3,p.mprice3) AS mprice3 " +
                        "        ,p.isort,p.dscflag,p.printflag,p.labelflag,p.pointflag,p.minsaleflag,p.presentflag,p.curflag,p.stockflag,p.eatinstoreflag " +
                        "        ,p.bagflag,p.recommendflag,p.imageurl,p.pcshowflag,p.scanshowflag,p.padshowflag,p.mobileshowflag,p.saledateflag,p.status " +
                        "        ,p.createtime,p.updatetime,p.operid,p.opername,p.rawflag,p.stopflag,p.cookflag,p.specflag " +
                        "        ,pd.datetype,pd.begindate,pd.enddate,pd.cycletype,pd.saleweek,pd.salemonth,pd.saletime,pd.timetype " +
                        "        ,p.combflag,p.combtype,p.combsource FROM t_mp_pt_product_or_type a, t_bi_product p " +
                        " left join t_bi_product_store pr " +
                        " on p.spid = pr.spid and p.productid = pr.productid AND pr.status=1 " +
                        " left join t_bi_product_date pd " +
                        " on p.spid = pd.spid and p.productid = pd.productid and pd.status = 1 " +
                        " WHERE a.spid=p.spid " +
                        " AND a.productid=p.productid " +
                        " AND a.spid=? AND a.billid=? AND a.saletype=? and p.status=1 and IFNULL(p.combsource,0) = 0 ";
                // For billtype 7 the query is also limited to the matched rule's ruleid, so only
                // that tier's products come back; billtype 4 gets every product of the bill.
                if (billtype == 7) {
                    sql = "SELECT p.id,p.spid,p.productid,p.barcode,p.code,p.name,p.typeid,p.helpcode,p.unit " +
                            "        ,IFNULL(pr.sellprice,p.sellprice) AS sellprice " +
                            "        ,IFNULL(pr.inprice,p.inprice) AS inprice " +
                            "        ,IFNULL(pr.mprice1,p.mprice1) AS mprice1 " +
                            "        ,IFNULL(pr.mprice2,p.mprice2) AS mprice2 " +
                            "        ,IFNULL(pr.mprice3,p.mprice3) AS mprice3 " +
                            "        ,p.isort,p.dscflag,p.printflag,p.labelflag,p.pointflag,p.minsaleflag,p.presentflag,p.curflag,p.stockflag,p.eatinstoreflag " +
                            "        ,p.bagflag,p.recommendflag,p.imageurl,p.pcshowflag,p.scanshowflag,p.padshowflag,p.mobileshowflag,p.saledateflag,p.status " +
                            "        ,p.createtime,p.updatetime,p.operid,p.opername,p.rawflag,p.stopflag,p.cookflag,p.specflag " +
                            "        ,pd.datetype,pd.begindate,pd.enddate,pd.cycletype,pd.saleweek,pd.salemonth,pd.saletime,pd.timetype " +
                            "        ,p.combflag,p.combtype,p.combsource FROM t_mp_pt_product_or_type a, t_bi_product p " +
                            " left join t_bi_product_store pr " +
                            " on p.spid = pr.spid and p.productid = pr.productid AND pr.status=1 " +
                            " left join t_bi_product_date pd " +
                            " on p.spid = pd.spid and p.productid = pd.productid and pd.status = 1 " +
                            " WHERE a.spid=p.spid " +
                            " AND a.productid=p.productid " +
                            " AND a.spid=? AND a.billid=? AND a.saletype=? and p.status=1 and IFNULL(p.combsource,0) = 0  and ruleid= " + mpRule.getRuleid();
                }
                // Binds spid, billid and saletype 2 to the three placeholders in that order.
                prolist = MpMapper.getHTSelectList(sql, new Object[]{spid, billid, 2});

                // The product list and the rule's gift quantity are written into the promotion map
                // itself, under key "prolsit" and "giveqty".
                promotion.put("prolsit", prolist);
                promotion.put("giveqty", mpRule.getGiveqty());
                if (billtype == 4) {
                    // The gift count scales with how many whole times the rule quantity fits: rule
                    // qty 3, giveqty 1 and sumqty 7 give beishu 2 and sumgiveqty 2, because the
                    // int cast drops the remainder.
                    int beishu = (int) (sumqty / mpRule.getQty());
                    promotion.put("sumgiveqty", mpRule.getGiveqty() * beishu);
                }
            }

            // Promotions of every other billtype are added as the mapper returned them, once their
            // rule is found.
            newList.add(promotion);
        }

        return newList;
    }

    /**
     * 计算打折后金额
     */
    public Object amountAfterDiscount(Map<String, ?> param) {
        // Failures are logged and swallowed, so callers get null instead of an exception.
        Object result = null;
        try {
            result = MpMapper.amountAfterDiscount(param);
        } catch (Exception e) {
            WriteErrorLogUtils.writeErrorLog(e, "", "", "amountAfterDiscount-exception");
        }
        return result;
    }


}
