/*
 * Stand-in for the cloud back end: a table's open sale and its ordered lines (DishesApi sale/*,
 * TableApi.updateMasterTmp). The sale was opened by beginTable (TableEndpoints, which also
 * describes the state); its lines are kept on its record in "sales" as the app sends them
 * (DetailListBean JSON), and every order re-sends the whole list.
 *
 *   /YttSvr/app/sale/upSaleMasterTmp  master (MasterBean JSON: saleid, tableid, billno, remark,
 *       amt, retailamt, serviceamt), detail (DetailListBean[] JSON), printtype, printalltype
 *       -> PlacedOrderBean. Replaces the sale's lines; the table becomes ordered (2), or
 *       pre-billed (3) for printtype 8 (预打); the master's billno replaces "temp".
 *   /YttSvr/app/sale/getTableInfo     saleid -> PlacedOrderBean {saleid, billno, remark, detailList}
 *   /YttSvr/app/sale/updateMasterTmp  saleid, tableid, tablecode, remark, personnum, serverid,
 *       servername; with ywtype 2 also vipid, vipno, vipname, vipmobile -> null. A tableid other
 *       than the sale's moves the sale to that table (转台), which must be free.
 *   /YttSvr/app/sale/updateDetailSign saleid, onlyid, hangflag, callflag, urgeflag, printtype,
 *       printalltype -> the onlyid; sets the flags on the line and its set-meal items (combid)
 *   /YttSvr/app/sale/updateAllDetailSign saleid, hangflag, callflag, urgeflag -> null; every line
 *
 * The stand-in prints nothing: a printtype other than -1 (3 kitchen, 4 return/gift, 5 urge,
 * 7 start, 8 pre-bill; saleflow 2 receipt; handover 10) is recorded in the list "prints".
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static com.pelrenia.catering.server.StandInServer.first;
import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.str;
import static com.pelrenia.catering.server.TableEndpoints.Refused;
import static com.pelrenia.catering.server.TableEndpoints.json;
import static com.pelrenia.catering.server.TableEndpoints.number;
import static com.pelrenia.catering.server.TableEndpoints.on;
import static com.pelrenia.catering.server.TableEndpoints.openSale;
import static com.pelrenia.catering.server.TableEndpoints.placed;
import static com.pelrenia.catering.server.TableEndpoints.table;
import static com.pelrenia.catering.server.TableEndpoints.tmp;
import static com.pelrenia.catering.server.TableEndpoints.user;

final class SaleEndpoints {

    private SaleEndpoints() {
    }

    static void register(StandInServer server) {
        on(server, "/YttSvr/app/sale/upSaleMasterTmp", call -> order(server, call));
        on(server, "/YttSvr/app/sale/getTableInfo", call -> ok(placed(TableEndpoints.sale(server, call.form("saleid")))));
        on(server, "/YttSvr/app/sale/updateMasterTmp", call -> change(server, call));
        on(server, "/YttSvr/app/sale/updateDetailSign", call -> sign(server, call, true));
        on(server, "/YttSvr/app/sale/updateAllDetailSign", call -> sign(server, call, false));
    }

    private static JsonObject order(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        JsonElement masterJson = json(call, "master");
        JsonElement detailJson = json(call, "detail");
        if (!masterJson.isJsonObject() || !detailJson.isJsonArray()) throw new Refused("下单数据格式错误");
        JsonObject master = masterJson.getAsJsonObject();
        JsonObject sale = openSale(server, str(master, "saleid"));
        if (!str(master, "tableid").equals(str(sale, "tableid"))) throw new Refused("台桌与订单不符: " + str(master, "tableid"));
        JsonObject tmp = tmp(table(server, user, str(sale, "tableid"), ""));
        JsonArray lines = detailJson.getAsJsonArray();
        for (JsonElement element : lines) {
            if (!element.isJsonObject()) throw new Refused("菜品明细格式错误");
            JsonObject line = element.getAsJsonObject();
            if (str(line, "onlyid").isEmpty()) throw new Refused("菜品明细缺少 onlyid: " + str(line, "productname"));
            if (str(line, "saleid").isEmpty()) line.addProperty("saleid", str(sale, "saleid"));
            if (!str(line, "saleid").equals(str(sale, "saleid"))) throw new Refused("菜品不属于此订单: " + str(line, "productname"));
        }
        sale.add("detailList", lines);
        sale.addProperty("remark", str(master, "remark"));
        if (!str(master, "billno").isEmpty()) {
            sale.add("billno", master.get("billno"));
            tmp.add("billno", master.get("billno"));
        }
        tmp.addProperty("remark", str(master, "remark"));
        for (String field : new String[]{"amt", "retailamt", "serviceamt"}) {
            if (master.has(field)) tmp.add(field, master.get(field));
        }
        int status = tmp.get("tablestatus").getAsInt();
        if ("8".equals(call.form("printtype"))) status = 3;
        else if (status == 1 && !lines.isEmpty()) status = 2;
        tmp.addProperty("tablestatus", status);
        print(server, str(sale, "saleid"), call.form("printtype"), call.form("printalltype"));
        return ok(placed(sale));
    }

    private static JsonObject change(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        JsonObject sale = openSale(server, call.form("saleid"));
        JsonObject from = table(server, user, str(sale, "tableid"), "");
        String tableid = call.form("tableid").isEmpty() ? str(from, "tableid") : call.form("tableid");
        JsonObject to = table(server, user, tableid, call.form("tablecode"));
        String personnum = call.form("personnum");
        if (!personnum.isEmpty() && number(personnum, "人数") < 1) throw new Refused("人数错误: " + personnum);
        if (!call.form("serverid").isEmpty()) TableEndpoints.employee(server, user, call.form("serverid"));
        boolean member = "2".equals(call.form("ywtype"));
        if (member && !call.form("vipid").isEmpty()
                && first(server.get("members").getAsJsonArray(), "vipid", call.form("vipid")) == null) {
            throw new Refused("会员不存在: " + call.form("vipid"));
        }
        JsonObject tmp = tmp(from);
        if (to != from) {
            if (tmp(to) != null) throw new Refused("目标台桌不是空闲状态: " + str(to, "name"));
            if (!"0".equals(str(to, "stopflag"))) throw new Refused("台桌已停用: " + str(to, "name"));
            TableEndpoints.free(server, from);
            tmp.add("tableid", to.get("tableid"));
            tmp.add("tablecode", to.get("code"));
            tmp.add("tablename", to.get("name"));
            tmp.addProperty("unitableid", str(to, "unitableid"));
            to.add("tmp", tmp);
            sale.add("tableid", to.get("tableid"));
            for (JsonElement deposit : server.list("deposits")) {
                JsonObject row = deposit.getAsJsonObject();
                if (str(row, "saleid").equals(str(sale, "saleid"))) {
                    row.add("tableid", to.get("tableid"));
                    row.add("tablename", to.get("name"));
                }
            }
        }
        tmp.addProperty("remark", call.form("remark"));
        if (!personnum.isEmpty()) tmp.addProperty("personnum", Integer.parseInt(personnum.trim()));
        tmp.addProperty("serverid", call.form("serverid"));
        tmp.addProperty("servername", call.form("servername"));
        if (member) {
            for (String field : new String[]{"vipid", "vipno", "vipname", "vipmobile"}) tmp.addProperty(field, call.form(field));
        }
        return ok(null);
    }

    private static JsonObject sign(StandInServer server, StandInServer.Call call, boolean one) {
        user(call);
        JsonObject sale = openSale(server, call.form("saleid"));
        String onlyid = call.form("onlyid");
        int[] flags = new int[3];
        String[] names = {"hangflag", "callflag", "urgeflag"};
        for (int i = 0; i < names.length; i++) {
            flags[i] = number(call.form(names[i]), names[i]);
            if (flags[i] != 0 && flags[i] != 1) throw new Refused(names[i] + "错误: " + flags[i]);
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : sale.getAsJsonArray("detailList")) {
            JsonObject line = element.getAsJsonObject();
            if (!one || onlyid.equals(str(line, "onlyid")) || onlyid.equals(str(line, "combid"))) lines.add(line);
        }
        if (lines.isEmpty()) throw new Refused(one ? "菜品不存在: " + onlyid : "订单没有菜品");
        for (JsonObject line : lines) {
            for (int i = 0; i < names.length; i++) line.addProperty(names[i], flags[i]);
        }
        if (one) print(server, str(sale, "saleid"), call.form("printtype"), call.form("printalltype"));
        return ok(one ? new JsonPrimitive(onlyid) : null);
    }

    /** Records a print request (the stand-in has no printer); gives the record, null for no print. */
    static JsonObject print(StandInServer server, String saleid, String printtype, String printalltype) {
        if (printtype.isEmpty() || "-1".equals(printtype)) return null;
        JsonObject task = new JsonObject();
        task.addProperty("saleid", saleid);
        task.addProperty("printtype", printtype);
        task.addProperty("printalltype", printalltype);
        task.addProperty("time", TableEndpoints.now("yyyy-MM-dd HH:mm:ss"));
        server.list("prints").add(task);
        return task;
    }
}
