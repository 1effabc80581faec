/*
 * Stand-in for the cloud back end: the base-data download, TABLEDOWN_URL (room/TableApi.kt), that
 * fills the app's local Room tables for the offline and PC modes.
 *
 * Request:  POST /YttSvr/app/update/tabledown, form field "tablename" = one local table name.
 *           tablename "" asks for the list of table names served, in download order.
 *           The caller is the logged-in employee (header or field "token", else the last login).
 * Answer:   {"retcode":0,"retmsg":"","data":[row, ...]}: the table's rows for the caller's store,
 *           i.e. rows of its merchant (spid) that belong to its store (sid) or to every store
 *           (sid 0). Each row is a JSON object whose keys are the column names the app's SQL uses
 *           (room/dao/*.kt @Query strings, the *_Impl.java column lists, the raw SQL of
 *           ui/dishes/service/MpService.java), so Gson maps it onto the table's entity as is.
 *           For tablename "": data = ["sys_store", "sys_user", ...], the 31 tables that
 *           room.TableDownModel fills.
 * Refused:  retcode 1 + retmsg when nobody is logged in or the table name is not served.
 *
 * Tables (seed.json "db"), by reader:
 *   login offline (UserHelper): sys_store, sys_user (adminid = business number, code = companyno =
 *     employee code, mobileno, pwd as typed), sys_auth (roleid, authid, authothername)
 *   menu: product_type, t_bi_product, t_bi_product_date, t_bi_product_store, product_date,
 *     product_store, product_spec, product_cook, product_comb_set (set-meal items: combproductid =
 *     the set meal's productid, groupid/groupname/repeatflag/selectqty = its group, productid =
 *     the item), product_unit, specification_info
 *   lookups: reason_info (type 01 order remark, 02 return, 03 discount, 04 gift, 06 dish remark;
 *     value), table_type, pay_way (payid = code: 01 cash, 02 member card, 06 reduce, 08/09/10
 *     scan), payway_store, reserve_master
 *   members and handover: vip_flow, vip_money_detail, type_handover_prn
 *   must-order dishes: t_must_master, t_must_tablearea, t_must_product (billid, productid, specid,
 *     specname)
 *   promotions: t_mp_pt_master, t_mp_store, t_mp_pt_time, t_mp_pt_nodate, t_mp_pt_product_or_type,
 *     t_mp_pt_rule (billid, ruleid, qty, amt, discount, giveqty)
 * The sale, shift-handover (sale_jkd) and pay-flow tables are the app's own records: not served.
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.refuse;
import static com.pelrenia.catering.server.StandInServer.str;

final class TableDown {

    private TableDown() {
    }

    static void register(StandInServer server) {
        server.on("/YttSvr/app/update/tabledown", call -> tableDown(server, call));
    }

    private static JsonObject tableDown(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        String name = call.form("tablename");
        if (name.isEmpty()) {
            JsonArray names = new JsonArray();
            server.dbNames().forEach(names::add);
            return ok(names);
        }
        JsonArray rows = server.db(name);
        if (rows == null) return refuse("没有这个表: " + name);
        JsonArray mine = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            boolean merchant = !row.has("spid") || str(row, "spid").equals(str(user, "spid"));
            boolean store = !row.has("sid") || str(row, "sid").equals("0") || str(row, "sid").equals(str(user, "sid"));
            if (merchant && store) mine.add(row);
        }
        return ok(mine);
    }
}
