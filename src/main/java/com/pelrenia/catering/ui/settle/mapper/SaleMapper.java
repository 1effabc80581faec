/*
 * Writes one uploaded sale into the local sale tables, with each method handling one kind of rows
 * and all of them stamping the current store context (spid, sid) read from SpUtils. checkMaster is
 * the duplicate guard that is run before addMaster, and addMaster may in turn release coupons
 * through refundCoupon when the new master is a refund paid by coupon. The detail rows feed three
 * derived writes: gift-dish refund rows (refundDatail), a commission row (addUserCommFlow) and
 * per-promotion totals (addMpPtTotal). The JSONObjects passed in are modified in place, so callers
 * see the added spid and sid keys afterwards.
 */
package com.pelrenia.catering.ui.settle.mapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrenia.catering.util.CollectionUtils;
import com.pelrenia.catering.util.DateUtils;
import com.pelrenia.catering.util.MMKVUtil;
import com.pelrenia.catering.util.MapUtils;
import com.pelrenia.catering.util.SpUtils;
import com.pelrenia.catering.util.SqlActuatorUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleMapper {

    /**
     * Counts master rows with the same spid, sid and saleid and returns that count. Only those
     * three values are in the query, so billno does not affect the result. Returns 0 when the
     * query gives back an empty map.
     */
    static public int checkMaster(String saleid, String billno) {
        String spid = SpUtils.INSTANCE.getGetSPID() + "";
        String sid = SpUtils.INSTANCE.getGetSID() + "";
        Map<String, Object> map = new HashMap();
        map.put("sid", sid);
        map.put("spid", spid);
        map.put("saleid", saleid);
        map.put("billno", billno);
        String sql = "select count(1) as id from t_sale_master where spid=? and sid=? and saleid=?";
        Map<String, Object> lpackmap = SqlActuatorUtils.getInstance().queryBysql(sql, new Object[]{spid, sid, saleid});
        if (CollectionUtils.isNotEmpty(lpackmap)) {
            return new Integer(lpackmap.get("id").toString());
        }
        return 0;
    }

    /**
     * Inserts every master row after stamping it with the store context. Each item is turned into
     * a plain Map through a JSON round trip before insert. The item still carries the paywayname
     * that saleflowMapper set, so the coupon check below can read it.
     */
    static public void addMaster(JSONArray jsa) {
        String spid = SpUtils.INSTANCE.getGetSPID() + "";
        String sid = SpUtils.INSTANCE.getGetSID() + "";
        for (int i = 0; i < jsa.size(); i++) {
            JSONObject item = (JSONObject) jsa.get(i);
            item.put("sid", sid);
            item.put("spid", spid);

            Map<String, Object> map = (Map<String, Object>) JSONArray
                    .parse(item.toJSONString());


            SqlActuatorUtils.getInstance().insert("t_sale_master", map);
            // A coupon refund runs only when the payway names contain "优惠券" and billflag is 2. A
            // bill paid with cash alone, or a normal sale with billflag 1 (the default), leaves
            // the coupons untouched.
            if (MapUtils.getMapStr(item, "paywayname", "").indexOf("优惠券") >= 0) {
                if (MapUtils.getMapInt(item, "billflag", 1) == 2) {//退单的情况
                    SaleMapper.refundCoupon(item);
                }
            }

        }

    }

    /**
     * Finds the original bill by spid and returnbillno, then frees the coupon flow rows used on
     * it: useflag goes from 1 back to 0 and the usage fields are cleared. The spid and sid here
     * come from the values addMaster wrote into the item. If no original master is found, nothing
     * changes.
     */
    static public void refundCoupon(JSONObject js) {
        String vipid = MapUtils.getMapStr(js, "vipid", "");
        String saleid = MapUtils.getMapStr(js, "saleid", "");
        String returnbillno = MapUtils.getMapStr(js, "returnbillno", "");
        Integer spid = MapUtils.getMapInt(js, "spid", 0);
        Integer sid = MapUtils.getMapInt(js, "sid", 0);
        //查询原单
        String sql = "select  spid,sid,saleid,billno,vipid,mallbillid,billtype from t_sale_master where spid= ? and billno=?";

        Map<String, Object> maps = SqlActuatorUtils.getInstance().queryBysql(sql, new Object[]{spid, returnbillno});

        if (CollectionUtils.isNotEmpty(maps)) {


            //如果找到了之前的master,那么返还之前master的优惠券
            String billno = MapUtils.getMapStr(maps, "billno", "");
            // Bills of billtype 3 link coupons through mallbillid rather than billno. For example,
            // an original with billtype 3 and mallbillid M1 releases the coupons recorded under
            // M1.
            billno = MapUtils.getMapInt(maps, "billtype", 0) == 3 ? MapUtils.getMapStr(maps, "mallbillid", "") : billno;
            sql = "update t_favourable_flow  set usespid = null,usesid = null,usetime = null,useflag = 0,realamt = 0,billno = null,billamt = null  where spid=? and sid=? and billno=? and useflag = 1";
            SqlActuatorUtils.getInstance().queryBysql(sql, new Object[]{spid, sid, billno});
        }

    }

    /**
     * Bulk-inserts the detail rows exactly as received. Unlike the other add methods, it adds no
     * spid or sid here.
     */
    static public void addDetail(JSONArray jsa) {
        List<Map<String, Object>> lmap = JSONArray.parseObject(jsa.toJSONString(), List.class);
        SqlActuatorUtils.getInstance().patchInsert("t_sale_detail", lmap);
    }

    /**
     * 退单
     *
     * @param returnbillno
     * @param jsa
     * @throws Exception
     */
    static public void refundDatail(String returnbillno, JSONArray jsa) throws Exception {
        String spid = SpUtils.INSTANCE.getGetSPID() + "";
        String sid = SpUtils.INSTANCE.getGetSID() + "";
        List<Map<String, Object>> lmap = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < jsa.size(); i++) {
            Map<String, Object> m1 = new HashMap<String, Object>();
            // 是赠菜
            if ("2".equals(MapUtils.getMapStr(jsa.getJSONObject(i), "presentflag", ""))) {
                m1.put("spid", spid);// 团队
                m1.put("sid", sid);// 门店
                m1.put("billno", returnbillno);
                m1.put("productid", MapUtils.getMapStr(jsa.getJSONObject(i), "productid", ""));// 商品id
                m1.put("subqty", MapUtils.getMapDouble(jsa.getJSONObject(i), "subqty", 0.0));
                lmap.add(m1);
            }
        }
        if (CollectionUtils.isNotEmpty(lmap)) {
            SqlActuatorUtils.getInstance().patchInsert("t_sale_detail", lmap);
        }
    }

    /**
     * Adds the sale amounts and deduction amounts of all lines, then writes a single commission
     * row of opertype 3 only when the total deduction is positive. For example, deductions of 1.5
     * and 0 give one row with saleductamt 1.5, while all zeros write nothing.
     */
    static public void addUserCommFlow(String billno, String saleid, String salename, JSONArray jsa)
            throws Exception {
        String spid = SpUtils.INSTANCE.getGetSPID() + "";
        String sid = SpUtils.INSTANCE.getGetSID() + "";
        String operid = MMKVUtil.instance.decodeString("oper_id", "");
        String opername = MMKVUtil.instance.decodeString("oper_name", "");


        double duclamt = 0.0;
        double salemoney = 0.0;
        for (int i = 0; i < jsa.size(); i++) {
            salemoney += MapUtils.getMapDouble(jsa.getJSONObject(i), "salemoney", 0.0);
            duclamt += MapUtils.getMapDouble(jsa.getJSONObject(i), "saleductamt", 0.0);
        }
        Map<String, Object> m1 = new HashMap<String, Object>();
        if (duclamt > 0) {
            m1.put("spid", spid);// 团队
            m1.put("sid", sid);// 门店
            m1.put("salemoney", salemoney);
            m1.put("saleductamt", duclamt);
            m1.put("billno", billno);// 账单id
            m1.put("opertype", 3);// 类型
            m1.put("chargetype", 1);
            m1.put("saleid", saleid);
            m1.put("salename", salename);
            m1.put("operid", operid);
            m1.put("opername", opername);
            m1.put("createtime", DateUtils.getNowDateMMddHHmmss());
            SqlActuatorUtils.getInstance().insert("t_user_commission_flow", m1);
        }

    }

    /**
     * Builds one statistics row per promotion bill: cxmbillid is used first, and jcmbillid when
     * cxmbillid is empty. Lines that have neither are skipped. The payment and billamt values are
     * the master's figures and are repeated on each row.
     */
    static public void addMpPtTotal(String saleid, double payment, double retailamt, JSONArray jsa) throws Exception {
        String spid = SpUtils.INSTANCE.getGetSPID() + "";
        String sid = SpUtils.INSTANCE.getGetSID() + "";
        List<Map<String, Object>> lmap = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < jsa.size(); i++) {
            String cxmbillid = MapUtils.getMapStr(jsa.getJSONObject(i), "cxmbillid", "");
            String jcmbillid = MapUtils.getMapStr(jsa.getJSONObject(i), "jcmbillid", "");
            if ("".equals(cxmbillid) && "".equals(jcmbillid)) {
                continue;
            }
            BigDecimal qty = MapUtils.getMapDecimal(jsa.getJSONObject(i), "qty", BigDecimal.ZERO);
            BigDecimal sellprice = MapUtils.getMapDecimal(jsa.getJSONObject(i), "sellprice", BigDecimal.ZERO);
            BigDecimal rramt = MapUtils.getMapDecimal(jsa.getJSONObject(i), "rramt", BigDecimal.ZERO);
            // The discount is qty × sellprice − rramt, so qty 2 at price 15 with rramt 25 gives 5.
            BigDecimal discountamt = qty.multiply(sellprice);
            discountamt = discountamt.subtract(rramt);
            String operid = MapUtils.getMapStr(jsa.getJSONObject(i), "operid", MapUtils.getMapStr(jsa.getJSONObject(i), "salesid", ""));
            String opername = MapUtils.getMapStr(jsa.getJSONObject(i), "opername", MapUtils.getMapStr(jsa.getJSONObject(i), "salesname", ""));
            String wdate = MapUtils.getMapStr(jsa.getJSONObject(i), "createtime", DateUtils.getNowDateMMddHHmmss());// 开单时间
            Map<String, Object> m1 = new HashMap<String, Object>();
            m1.put("spid", spid);// 团队
            m1.put("sid", sid);// 门店
            m1.put("saleid", saleid);// 订单id
            m1.put("wdate", wdate);// 开单日期
            m1.put("mbillid", "".equals(cxmbillid) ? jcmbillid : cxmbillid);
            m1.put("payment", payment);
            m1.put("discountamt", discountamt);
            m1.put("billamt", retailamt);
            m1.put("number", 1);// 开单次数
            m1.put("operid", operid); //服务员id
            m1.put("opername", opername);//服务员名称
            m1.put("createtime", DateUtils.getNowDateMMddHHmmss());// 创建时间


            // When an earlier row has the same mbillid, the new row takes over its discount and
            // count, and the old row is removed. Two lines on promotion P with discounts 5 and 3
            // therefore end up as one row with discountamt 8 and number 2. The break stops the
            // loop right after the removal.
            if (lmap.size() != 0) {
                for (Map m2 : lmap) {
                    //同一个活动单的时候合并
                    if (m2.get("mbillid").equals(cxmbillid) || m2.get("mbillid").equals(jcmbillid)) {
                        BigDecimal discountamt2 = MapUtils.getMapDecimal(m2, "discountamt", BigDecimal.ZERO);
                        m1.put("discountamt", discountamt.add(discountamt2));
                        m1.put("number", MapUtils.getMapInt(m2, "number", 0) + 1);
                        lmap.remove(m2);
                        break;
                    }
                }
                lmap.add(m1);
            } else {
                // This branch is only reached for the first kept line. Both conditions here repeat
                // the choice already made when mbillid was first put.
                if (!"".equals(cxmbillid)) {
                    m1.put("mbillid", cxmbillid);
                    lmap.add(m1);
                } else if (!"".equals(jcmbillid)) {
                    m1.put("mbillid", jcmbillid);
                    lmap.add(m1);
                }
            }

        }
        if (lmap.size() > 0) {
            SqlActuatorUtils.getInstance().patchInsert("t_mp_pt_stat", lmap);
        }
    }

    /**
     * Bulk-inserts the cooking-note rows after stamping the store context. Entries with an empty
     * name are dropped, and a missing code is stored as an empty string.
     */
    static public void addCook(JSONArray jsa) {
        String spid = SpUtils.INSTANCE.getGetSPID() + "";
        String sid = SpUtils.INSTANCE.getGetSID() + "";
        List<Map<String, Object>> lmap = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < jsa.size(); i++) {
            JSONObject item = (JSONObject) jsa.get(i);
            item.put("sid", sid);
            item.put("spid", spid);
            String code = MapUtils.getMapStr(item, "code", "");
            String name = MapUtils.getMapStr(item, "name", "");
            if (name == null || "".equals(name)) {
                continue;
            }
            if (code == null || "".equals(code)) {
                item.put("code", "");
            }

            lmap.add(item);
        }
        if (CollectionUtils.isNotEmpty(lmap)) {
            SqlActuatorUtils.getInstance().patchInsert("t_sale_cook", lmap);
        }
    }

    /**
     * Stamps each payment row with the store context and bulk-inserts them all. An empty array
     * writes nothing.
     */
    static public void addPay(JSONArray jsa) {
        String spid = SpUtils.INSTANCE.getGetSPID() + "";
        String sid = SpUtils.INSTANCE.getGetSID() + "";
        List<Map<String, Object>> lmap = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < jsa.size(); i++) {
            JSONObject item = (JSONObject) jsa.get(i);
            item.put("sid", sid);
            item.put("spid", spid);
            lmap.add(item);
        }
        if (CollectionUtils.isNotEmpty(lmap)) {
            SqlActuatorUtils.getInstance().patchInsert("t_sale_payway", lmap);
        }
    }


}
