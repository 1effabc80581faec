/*
 * Takes a JSON array of uploaded sale records and writes each one into the local database through
 * SaleMapper. saleflow parses the array, removes each record's id and hands the rest to
 * saleflowMapper, collecting a result per record. saleflowMapper sends each table key to the
 * matching SaleMapper calls. Values read in the master case (saleid, billno, returnbillno,
 * opertype, payment, retailamt) are held in locals that the detail case uses later.
 */
package com.pelrenia.catering.ui.settle.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrenia.catering.ui.settle.bean.ResultVo;
import com.pelrenia.catering.ui.settle.mapper.SaleMapper;
import com.pelrenia.catering.util.JsonUtils;
import com.pelrenia.catering.util.LogUtils;
import com.pelrenia.catering.util.MapUtils;
import com.pelrenia.catering.util.SpUtils;
import com.pelrenia.catering.util.SqlActuatorUtils;
import com.pelrenia.catering.util.StringUtils;
import com.pelrenia.catering.util.WriteErrorLogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SaleflowService {

    /**
     * Marked volatile so that the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile SaleflowService instance;

    public static SaleflowService getInstance() {
        if (instance == null) {
            synchronized (SaleflowService.class) {
                if (instance == null) {
                    instance = new SaleflowService();
                }
            }
        }
        return instance;
    }

    //   businessData的格式：
/*    {
        "t_sale_cook": [
        {

        },
        {

        }
        ], "t_sale_master": [
        {

        },
        {

        }
        ], "t_sale_detail": [
        {

        },
        {

        }
        ]
    }*/
    public ResultVo saleflow(String data, String printtype, String printalltype, int seq) {
        // A record that cannot be read as an object gets a failure entry and processing moves on
        // to the next record. A failure while writing a record returns at once with that error,
        // and the results collected for earlier records are dropped.
        List<ResultVo> listresult = new ArrayList<ResultVo>();
        try {
            JSONArray jsa = JSONArray.parseArray(data);
            for (int i = 0; i < jsa.size(); i++) {
                String id = "";
                JSONObject businessData = new JSONObject();
                try {
                    businessData = jsa.getJSONObject(i);
                    // The id is taken off before mapping so that it is not passed into the table
                    // switch. It is then sent back in the success result so the caller can match
                    // each result to its record.
                    id = JsonUtils.getJsonStr(businessData, "id");
                    businessData.remove("id");

                } catch (Exception e) {
                    listresult.add(ResultVo.failReturn( "数据转成json失败"));
                    WriteErrorLogUtils.writeErrorLog(e, "", "", "数据转成json失败");
                    continue;
                }
                try {


                    saleflowMapper(businessData, printtype);
                    ResultVo result = ResultVo.sucessReturn( "上传成功", id);
                    listresult.add(result);


                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                    WriteErrorLogUtils.writeErrorLog(e, "", "", "业务数据上传失败");
                    return ResultVo.failReturn( "业务数据上传失败：" + e.getMessage());
                }
            }
            return ResultVo.sucessReturn( "上传完毕", listresult);
        } catch (Exception e) {
            e.printStackTrace();
            WriteErrorLogUtils.writeErrorLog(e, "", "", "转换成数组出错");
            return ResultVo.failReturn( "转换成数组出错");
        }
    }

    /**
     * 业务数据处理
     *
     * @param businessData
     * @throws Exception
     */
    public void saleflowMapper(JSONObject businessData, String printtype) throws Exception {
        String spid = SpUtils.INSTANCE.getGetSPID() + "";
        String sid = SpUtils.INSTANCE.getGetSID() + "";
        String operType = "";
        String returnbillno = "";
        String salename = "";
        String billno = "";
        String serverid = "";
        String saleid = "";
        double payment = 0.0;
        double retailamt = 0.0;
        // Keys are handled in the order keySet gives them. The detail case relies on locals set in
        // the master case, so if detail comes first, those locals are still empty strings and
        // zeros.
        for (String key : businessData.keySet()) {
            //把table的表名变成小写
            String table = key.toLowerCase();
            switch (table) {
                case "t_sale_master":

                    JSONArray jsa = businessData.getJSONArray(key);
                    // Header fields are read from the first master row only, so an empty master
                    // array throws here, and saleflow reports it as a failed upload.
                    saleid = MapUtils.getMapStr(jsa.getJSONObject(0), "saleid", "");
                    billno = MapUtils.getMapStr(jsa.getJSONObject(0), "billno", "");
                    returnbillno = MapUtils.getMapStr(jsa.getJSONObject(0), "returnbillno", "");
                    String billflag = MapUtils.getMapStr(jsa.getJSONObject(0), "billflag", "");
                    String vipid = MapUtils.getMapStr(jsa.getJSONObject(0), "vipid", "");
                    String vipno = MapUtils.getMapStr(jsa.getJSONObject(0), "vipno", "");
                    String remark = MapUtils.getMapStr(jsa.getJSONObject(0), "memo", "");
                    BigDecimal memopayed = MapUtils.getMapDecimal(jsa.getJSONObject(0), "amt", BigDecimal.ZERO);
                    serverid = MapUtils.getMapStr(jsa.getJSONObject(0), "serverid", "");
                    salename = MapUtils.getMapStr(jsa.getJSONObject(0), "servername", "");
                    operType = MapUtils.getMapStr(jsa.getJSONObject(0), "opertype", "");
                    // A saleid that is already stored aborts this record with "已上传". Any keys
                    // handled earlier in this loop have already run.
                    if (SaleMapper.checkMaster(saleid, billno) > 0) {
                        throw new Exception("已上传");
                    }

                    retailamt = MapUtils.getMapDouble(jsa.getJSONObject(0), "retailamt", 0.0);

                    payment = MapUtils.getMapDouble(jsa.getJSONObject(0), "payment", 0.0);

                    // 把支付方式名称拼接后写入主表
                    if (businessData.containsKey("t_sale_payway")) {
                        JSONArray payways = businessData.getJSONArray("t_sale_payway");
                        String paywayname = "";
                        for (int i = 0; i < payways.size(); i++) {
                            JSONObject payway = (JSONObject) payways.get(i);
                            "onecardpay".equals(MapUtils.getMapStr(payway, "payid", ""));
                            paywayname = paywayname + MapUtils.getMapStr(payway, "payname", "") + ",";
                        }
                        if (StringUtils.isNotEmpty(paywayname)) {
                            paywayname = paywayname.substring(0, paywayname.length() - 1);
                            if (paywayname.length() > 30) {
                                paywayname = paywayname.substring(0, 30);
                            }
                        }
                        for (int i = 0; i < jsa.size(); i++) {
                            ((JSONObject) jsa.get(i)).put("paywayname", paywayname);
                        }
                    }

                    // For a refund, the original bill's billflag is first changed to the new
                    // master's billflag. This happens before the new master is inserted and before
                    // any coupon refund runs.
                    if (StringUtils.isNotEmpty(returnbillno)) {
                        // 把之前的单子改为退单
                        SqlActuatorUtils.getInstance().queryBysql("update t_sale_master set billflag=? where spid=? and sid=? and " +
                                "billno=?", new Object[]{billflag, spid, sid, returnbillno});
                    }

                    //添加主表
                    SaleMapper.addMaster(jsa);
                    break;
                case "t_sale_detail":
                    jsa = businessData.getJSONArray(key);
                    SaleMapper.addDetail(jsa);
                    // Gift-dish refund rows are only added when the master's opertype was "3".
                    if ("3".equals(operType)) {
                        // 退单时处理赠菜
                        SaleMapper.refundDatail(returnbillno, jsa);
                    }
                    // 提成的记录
                    SaleMapper.addUserCommFlow(billno, saleid, salename, jsa);

                    SaleMapper.addMpPtTotal(saleid, payment, retailamt, jsa);
                    break;
                case "t_sale_cook":
                    SaleMapper.addCook(businessData.getJSONArray(key));
                    break;
                case "t_sale_payway":
                    SaleMapper.addPay(businessData.getJSONArray(key));
                    break;
            }

        }

    }

}
