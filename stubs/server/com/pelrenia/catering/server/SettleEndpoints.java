/*
 * Stand-in for the cloud back end: settlement (ui/settle/api/SettleApi.kt but vip/*), the upload
 * of settled sales, and the shift handover (TableApi.tablesupdate, SetApi.addShifthandover).
 * Tables and sales: see TableEndpoints.
 *
 *   /YttSvr/app/pay/getPayInfoList   cond (part of name or code), stopflag (0 in use, 1 stopped,
 *       "" any) -> PayTypeBean {list: [PayWayInfo]}, the merchant's pay_way rows in order
 *   /YttSvr/app/deposit/getDepositList saleid -> DepositBean {list: the sale's deposits}
 *   /YttSvr/app/deposit/saveDeposit   data (DepositBeanDate JSON) -> null; a deposit still held
 *       (status 1) becomes used (2), unused (3) or partly refunded (4, backamt and back_*)
 *   /YttSvr/app/deposit/getDepositUpdate data: the same
 *   /YttSvr/app/sale/updateMasterTmpStatus tableid, saleid, tablestatus 0-4 -> null; the table's
 *       open sale takes the status (4 待清台), 0 frees the table
 *   /YttSvr/app/sale/saleflow        data ([SaleBean] JSON), printtype, printalltype, seq
 *       -> [SaleflowBen{retcode, retmsg}], one per sale. A sale of the caller's store is stored
 *       once by its saleid in "saleflows" (one resent answers retcode 0 and changes nothing); its
 *       payments less change must cover its amt. Storing it settles its sale record and releases
 *       the table still holding it as the merchant's param TableWaitClearStatus says (the app's
 *       own rule, default "0"): "0" free, else to clean (4).
 *   /YttSvr/app/update/tablesupdate  data ([{tablename, data: [row]}] JSON; tables t_sale_jkd and
 *       t_sale_jkd_detail) -> the count of rows stored. The rows, of the caller's store and each
 *       with its flowid, replace the stored rows of their flowids (the app resends them).
 *   /YttSvr/cashrecon/addShifthandover master (HandMasterBean JSON with logintime, logouttime),
 *       details (pay-way summary JSON list), printtype -> null; kept in "handovers" under the
 *       caller as cashier.
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.pelrenia.catering.server.StandInServer.first;
import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.str;
import static com.pelrenia.catering.server.StandInServer.where;
import static com.pelrenia.catering.server.TableEndpoints.Refused;
import static com.pelrenia.catering.server.TableEndpoints.json;
import static com.pelrenia.catering.server.TableEndpoints.number;
import static com.pelrenia.catering.server.TableEndpoints.on;
import static com.pelrenia.catering.server.TableEndpoints.table;
import static com.pelrenia.catering.server.TableEndpoints.tables;
import static com.pelrenia.catering.server.TableEndpoints.tmp;
import static com.pelrenia.catering.server.TableEndpoints.user;

final class SettleEndpoints {

    private SettleEndpoints() {
    }

    static void register(StandInServer server) {
        on(server, "/YttSvr/app/pay/getPayInfoList", call -> payWays(server, call));
        on(server, "/YttSvr/app/deposit/getDepositList", call -> deposits(server, call));
        on(server, "/YttSvr/app/deposit/saveDeposit", call -> saveDeposit(server, call));
        on(server, "/YttSvr/app/deposit/getDepositUpdate", call -> saveDeposit(server, call));
        on(server, "/YttSvr/app/sale/updateMasterTmpStatus", call -> tableStatus(server, call));
        on(server, "/YttSvr/app/sale/saleflow", call -> saleflow(server, call));
        on(server, "/YttSvr/app/update/tablesupdate", call -> upload(server, call));
        on(server, "/YttSvr/cashrecon/addShifthandover", call -> handover(server, call));
    }

    private static JsonObject payWays(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        String cond = call.form("cond");
        String stopflag = call.form("stopflag");
        List<JsonObject> rows = where(server.db("pay_way"), "spid", str(user, "spid"));
        rows.sort((a, b) -> a.get("isort").getAsInt() - b.get("isort").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject way : rows) {
            boolean inUse = "1".equals(str(way, "status"));
            if ("0".equals(stopflag) && !inUse || "1".equals(stopflag) && inUse) continue;
            if (!cond.isEmpty() && !str(way, "name").contains(cond) && !str(way, "code").contains(cond)) continue;
            list.add(way.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static JsonObject deposits(StandInServer server, StandInServer.Call call) {
        user(call);
        JsonArray list = new JsonArray();
        where(server.list("deposits"), "saleid", call.form("saleid")).forEach(deposit -> list.add(deposit.deepCopy()));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static JsonObject saveDeposit(StandInServer server, StandInServer.Call call) {
        user(call);
        JsonElement data = json(call, "data");
        if (!data.isJsonObject()) throw new Refused("押金数据格式错误");
        JsonObject state = data.getAsJsonObject();
        JsonObject deposit = first(server.list("deposits"), "onlyid", str(state, "onlyid"));
        if (deposit == null) throw new Refused("押金不存在: " + str(state, "onlyid"));
        int status = number(str(state, "status"), "押金状态");
        if (status < 2 || status > 4) throw new Refused("押金状态错误: " + status);
        if (deposit.get("status").getAsInt() != 1) throw new Refused("押金已处理: " + str(state, "onlyid"));
        deposit.addProperty("status", status);
        for (String field : new String[]{"backamt", "back_third_order_no", "back_trade_no", "waiterid", "waitername", "machno", "createtime"}) {
            deposit.addProperty(field, str(state, field));
        }
        return ok(null);
    }

    private static JsonObject tableStatus(StandInServer server, StandInServer.Call call) {
        JsonObject table = table(server, user(call), call.form("tableid"), "");
        JsonObject tmp = tmp(table);
        if (tmp == null || !str(tmp, "saleid").equals(call.form("saleid"))) {
            throw new Refused("台桌没有这张订单: " + call.form("saleid"));
        }
        int status = number(call.form("tablestatus"), "台桌状态");
        if (status < 0 || status > 4) throw new Refused("台桌状态错误: " + status);
        if (status == 0) TableEndpoints.free(server, table);
        else tmp.addProperty("tablestatus", status);
        return ok(null);
    }

    private static JsonObject saleflow(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        JsonElement data = json(call, "data");
        if (!data.isJsonArray()) throw new Refused("流水数据格式错误");
        JsonArray results = new JsonArray();
        for (JsonElement sale : data.getAsJsonArray()) {
            String refusal = store(server, user, sale, call);
            JsonObject result = new JsonObject();
            result.addProperty("retcode", refusal == null ? 0 : 1);
            result.addProperty("retmsg", refusal == null ? "上传成功" : refusal);
            results.add(result);
        }
        return ok(results);
    }

    /** Stores one SaleBean; the refusal, or null when it is stored (now or before). */
    private static String store(StandInServer server, JsonObject user, JsonElement element, StandInServer.Call call) {
        JsonElement masters = element.isJsonObject() ? element.getAsJsonObject().get("t_sale_master") : null;
        if (masters == null || !masters.isJsonArray() || masters.getAsJsonArray().isEmpty()) return "缺少销售主表";
        JsonObject sale = element.getAsJsonObject();
        JsonObject master = masters.getAsJsonArray().get(0).getAsJsonObject();
        String saleid = str(master, "saleid");
        if (saleid.isEmpty()) return "缺少 saleid";
        if (!str(master, "sid").equals(str(user, "sid"))) return "不是本门店的流水: " + saleid;
        if (first(server.list("saleflows"), "saleid", saleid) != null) return null;
        double paid = 0;
        JsonElement payways = sale.get("t_sale_payway");
        if (payways != null && payways.isJsonArray()) {
            for (JsonElement way : payways.getAsJsonArray()) paid += amount(way.getAsJsonObject(), "payamt");
        }
        double due = amount(master, "amt");
        if (paid - amount(master, "changeamt") + 0.005 < due) return "收款不足: 应收 " + due + "，实收 " + paid;

        JsonObject stored = new JsonObject();
        stored.addProperty("saleid", saleid);
        stored.add("sale", sale);
        server.list("saleflows").add(stored);
        JsonObject record = first(server.list("sales"), "saleid", saleid);
        if (record != null) record.addProperty("status", 2);
        String wait = "0";
        for (JsonObject param : where(server.get("params").getAsJsonArray(), "spid", str(user, "spid"))) {
            if ("TableWaitClearStatus".equals(str(param, "code"))) wait = str(param, "value");
        }
        for (JsonObject table : tables(server, user)) {
            JsonObject tmp = tmp(table);
            if (tmp == null || !saleid.equals(str(tmp, "saleid"))) continue;
            if ("0".equals(wait)) TableEndpoints.free(server, table);
            else tmp.addProperty("tablestatus", 4);
        }
        SaleEndpoints.print(server, saleid, call.form("printtype"), call.form("printalltype"));
        return null;
    }

    private static JsonObject upload(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        JsonElement data = json(call, "data");
        if (!data.isJsonArray()) throw new Refused("上传数据格式错误");
        List<String> names = new ArrayList<>();
        List<List<JsonObject>> tables = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray()) {
            JsonObject table = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String name = str(table, "tablename");
            if (!"t_sale_jkd".equals(name) && !"t_sale_jkd_detail".equals(name)) throw new Refused("不能上传的表: " + name);
            JsonElement rows = table.get("data");
            if (rows == null || !rows.isJsonArray()) throw new Refused(name + " 缺少 data");
            List<JsonObject> checked = new ArrayList<>();
            for (JsonElement row : rows.getAsJsonArray()) {
                JsonObject object = row.isJsonObject() ? row.getAsJsonObject() : new JsonObject();
                if (str(object, "flowid").isEmpty()) throw new Refused(name + " 的行缺少 flowid");
                if (!str(object, "sid").equals(str(user, "sid")) || !str(object, "spid").equals(str(user, "spid"))) {
                    throw new Refused(name + " 的行不是本门店的: " + str(object, "flowid"));
                }
                checked.add(object);
            }
            names.add(name);
            tables.add(checked);
        }
        int count = 0;
        for (int i = 0; i < names.size(); i++) {
            JsonArray stored = server.list(names.get(i));
            Set<String> flowids = new HashSet<>();
            tables.get(i).forEach(row -> flowids.add(str(row, "flowid")));
            for (int j = stored.size() - 1; j >= 0; j--) {
                JsonObject row = stored.get(j).getAsJsonObject();
                if (flowids.contains(str(row, "flowid")) && str(row, "sid").equals(str(user, "sid"))) stored.remove(j);
            }
            tables.get(i).forEach(stored::add);
            count += tables.get(i).size();
        }
        return ok(new JsonPrimitive(count));
    }

    private static JsonObject handover(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        JsonElement master = json(call, "master");
        JsonElement details = json(call, "details");
        if (!master.isJsonObject() || !details.isJsonArray()) throw new Refused("交班数据格式错误");
        if (str(master.getAsJsonObject(), "logouttime").isEmpty()) throw new Refused("缺少交班时间");
        JsonObject handover = new JsonObject();
        handover.add("cashid", user.get("userid"));
        handover.add("spid", user.get("spid"));
        handover.add("sid", user.get("sid"));
        handover.add("master", master);
        handover.add("details", details);
        handover.addProperty("printtype", call.form("printtype"));
        server.list("handovers").add(handover);
        SaleEndpoints.print(server, "", call.form("printtype"), "");
        return ok(null);
    }

    private static double amount(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }
}
