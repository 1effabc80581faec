/*
 * Stand-in for the cloud back end: the table grid, opening, clearing, cancelling and joining
 * tables, the table lock, reservations and waiters (ui/table/api/TableApi.kt; DishesApi's
 * postTableLock/getLockStatus). The caller's store is that of the logged-in employee; its tables
 * are the seed "tables" of that sid, and each keeps its state on its row:
 *   tmp        the open sale (TableDetailBean: saleid, billno "temp" until the first order names
 *              one, tablestatus 1 opened / 2 ordered / 3 pre-billed / 4 to clean, personnum,
 *              waiter, member, amounts, lockflag), null when the table is free (status 0);
 *   unitableid the table heading its join (并台), "" when not joined.
 * Each open sale also has a row in the list "sales" {saleid, billno, tableid, remark, status
 * 1 open / 2 settled / 0 cleared unpaid or cancelled, detailList}: see SaleEndpoints.
 *
 *   /YttSvr/app/table/getAreaList      areaid, stopflag (0|1, else both), areastatus (1: areas in
 *       use), page, pagesize (startindx unused) -> PageListBean<AreaBean> with tabletotal and the
 *       count per table status (areatablestatuslist)
 *   /YttSvr/app/table/getTableInfoList is_page (1: paged), page, pagesize, tableid, areaid,
 *       tablestatus, areastatus, stopflag, tabletypeid (each "" = any; infototalflag unused, tmp
 *       always given) -> PageListBean<TableInfoBean> with the table type's service fee and
 *       minimum charge, tablestatus, reservationflag, tmp, createtime (the open sale's)
 *   /YttSvr/app/table/beginTable       tableid, tablecode, billtype, personnum, serverid,
 *       servername, vip*, remark     -> OpenTableVTBean (the new tmp); the table must be free.
 *       A pending reservation of the table is taken up (status 2) and its deposit becomes a
 *       deposit of the new sale (see SettleEndpoints).
 *   /YttSvr/app/table/clearTable       tableid, tablecode -> null; frees the table
 *   /YttSvr/app/table/cancelTable      tableid -> []; frees a table opened (status 1) but not ordered
 *   /YttSvr/app/table/uniTable         tableid (the join's head), unitableids + unitablecodes
 *       (joined), cleartabeids + cleartabecodes (split off), comma separated -> null
 *   /YttSvr/app/table/getCanUniTables  is_page, page, pagesize, tableid -> PageListBean of the
 *       tables that may join it or be split off (not to clean, not in another join)
 *   /YttSvr/app/table/postTableLock    tableid, lockflag 0|1 -> PlacedOrderBean (+ lockflag)
 *   /YttSvr/app/table/getLockStatus    tableid -> the same, unchanged
 *   /YttSvr/app/reserve/reserveList    -> PageListBean<ReserveBean>: the store's pending reservations
 *   /YttSvr/app/user/getUserList       is_page, page, pagesize, type asc|desc, field (sort
 *       field: userid, code or name), stopflag, cond (part of code, name or mobile) -> PageListBean<WaiterBean>
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.pelrenia.catering.server.StandInServer.first;
import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.refuse;
import static com.pelrenia.catering.server.StandInServer.str;
import static com.pelrenia.catering.server.StandInServer.where;

final class TableEndpoints {

    private TableEndpoints() {
    }

    /** A refusal: answered retcode 1 with its message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    static void register(StandInServer server) {
        on(server, "/YttSvr/app/table/getAreaList", call -> areas(server, call));
        on(server, "/YttSvr/app/table/getTableInfoList", call -> tables(server, call));
        on(server, "/YttSvr/app/table/beginTable", call -> begin(server, call));
        on(server, "/YttSvr/app/table/clearTable", call -> clear(server, call));
        on(server, "/YttSvr/app/table/cancelTable", call -> cancel(server, call));
        on(server, "/YttSvr/app/table/uniTable", call -> unite(server, call));
        on(server, "/YttSvr/app/table/getCanUniTables", call -> canUnite(server, call));
        on(server, "/YttSvr/app/table/postTableLock", call -> lock(server, call, true));
        on(server, "/YttSvr/app/table/getLockStatus", call -> lock(server, call, false));
        on(server, "/YttSvr/app/reserve/reserveList", call -> reservations(server, call));
        on(server, "/YttSvr/app/user/getUserList", call -> waiters(server, call));
    }

    /** Serves the endpoint, answering a Refused with its message. */
    static void on(StandInServer server, String path, StandInServer.Endpoint endpoint) {
        server.on(path, call -> {
            try {
                return endpoint.answer(call);
            } catch (Refused refused) {
                return refuse(refused.getMessage());
            }
        });
    }

    private static JsonObject areas(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        String areaid = call.form("areaid");
        String stopflag = call.form("stopflag");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject area : where(server.get("areas").getAsJsonArray(), "sid", str(user, "sid"))) {
            if (!areaid.isEmpty() && !areaid.equals(str(area, "areaid"))) continue;
            if (("0".equals(stopflag) || "1".equals(stopflag)) && !stopflag.equals(str(area, "stopflag"))) continue;
            if ("1".equals(call.form("areastatus")) && !"0".equals(str(area, "stopflag"))) continue;
            Map<Integer, Integer> counts = new TreeMap<>();
            int total = 0;
            for (JsonObject table : tables(server, user)) {
                if (!str(table, "areaid").equals(str(area, "areaid")) || !"0".equals(str(table, "stopflag"))) continue;
                total++;
                counts.merge(status(table), 1, Integer::sum);
            }
            JsonObject row = area.deepCopy();
            row.addProperty("tabletotal", total);
            JsonArray statuses = new JsonArray();
            counts.forEach((status, count) -> {
                JsonObject item = new JsonObject();
                item.add("areaid", area.get("areaid"));
                item.add("spid", area.get("spid"));
                item.add("sid", area.get("sid"));
                item.addProperty("tablestatus", status);
                item.addProperty("tablestatustotal", count);
                statuses.add(item);
            });
            row.add("areatablestatuslist", statuses);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt(area -> area.get("isort").getAsInt()));
        JsonObject page = page(rows, call, true);
        int number = (page.get("pageNum").getAsInt() - 1) * number(call.form("pagesize"), "每页条数");
        for (JsonElement area : page.getAsJsonArray("list")) area.getAsJsonObject().addProperty("PAGE_ROW_NUMBER", ++number);
        return ok(page);
    }

    private static JsonObject tables(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject table : tables(server, user)) {
            if (!matches(call, "tableid", table, "tableid") || !matches(call, "areaid", table, "areaid")
                    || !matches(call, "stopflag", table, "stopflag") || !matches(call, "tabletypeid", table, "tabletypeid")) continue;
            String status = call.form("tablestatus");
            if (!status.isEmpty() && !status.equals(String.valueOf(status(table)))) continue;
            JsonObject area = first(server.get("areas").getAsJsonArray(), "areaid", str(table, "areaid"));
            if ("1".equals(call.form("areastatus")) && (area == null || !"0".equals(str(area, "stopflag")))) continue;
            rows.add(answer(server, table));
        }
        return ok(page(rows, call, "1".equals(call.form("is_page"))));
    }

    private static JsonObject begin(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        JsonObject table = table(server, user, call.form("tableid"), call.form("tablecode"));
        if (!"0".equals(str(table, "stopflag"))) throw new Refused("台桌已停用: " + str(table, "name"));
        if (tmp(table) != null) throw new Refused("台桌不是空闲状态: " + str(table, "name"));
        int personnum = number(call.form("personnum"), "人数");
        if (personnum < 1) throw new Refused("人数错误: " + personnum);
        String serverid = call.form("serverid");
        if (!serverid.isEmpty()) employee(server, user, serverid);
        String vipid = call.form("vipid");
        if (!vipid.isEmpty() && first(server.get("members").getAsJsonArray(), "vipid", vipid) == null) {
            throw new Refused("会员不存在: " + vipid);
        }
        JsonArray sales = server.list("sales");
        String saleid = now("yyyyMMddHHmmssSSS") + String.format("%04d", sales.size() + 1);
        JsonObject tmp = new JsonObject();
        tmp.addProperty("id", sales.size() + 1);
        tmp.add("spid", user.get("spid"));
        tmp.add("sid", user.get("sid"));
        tmp.addProperty("saleid", saleid);
        tmp.addProperty("billno", "temp");
        tmp.addProperty("billdate", now("yyyy-MM-dd"));
        tmp.addProperty("billtype", call.form("billtype").isEmpty() ? 1 : number(call.form("billtype"), "单据类型"));
        tmp.add("tableid", table.get("tableid"));
        tmp.add("tablecode", table.get("code"));
        tmp.add("tablename", table.get("name"));
        tmp.addProperty("tablestatus", 1);
        tmp.addProperty("personnum", personnum);
        for (String field : new String[]{"remark", "serverid", "servername", "vipid", "vipno", "vipname", "vipmobile"}) {
            tmp.addProperty(field, call.form(field));
        }
        tmp.addProperty("amt", 0.0);
        tmp.addProperty("retailamt", 0.0);
        tmp.addProperty("serviceamt", 0.0);
        tmp.addProperty("unitableid", str(table, "unitableid"));
        tmp.addProperty("lockflag", 0);
        tmp.addProperty("dataiflag", 0);
        tmp.addProperty("createtime", now("yyyy-MM-dd HH:mm:ss"));
        table.add("tmp", tmp);

        JsonObject sale = new JsonObject();
        sale.addProperty("saleid", saleid);
        sale.addProperty("billno", "temp");
        sale.add("tableid", table.get("tableid"));
        sale.addProperty("remark", call.form("remark"));
        sale.addProperty("status", 1);
        sale.add("detailList", new JsonArray());
        sales.add(sale);

        for (JsonObject reserve : pendingReservations(server, user)) {
            if (!str(reserve, "tableid").equals(str(table, "tableid"))) continue;
            reserve.addProperty("status", 2);
            double amount = reserve.get("deposit").getAsDouble();
            if (amount <= 0) continue;
            // The reservation names the deposit's pay way and trade; none: taken in cash.
            JsonObject deposit = new JsonObject();
            deposit.add("onlyid", reserve.get("reserveid"));
            deposit.addProperty("saleid", saleid);
            deposit.add("tableid", table.get("tableid"));
            deposit.add("tablename", table.get("name"));
            deposit.addProperty("status", 1);
            deposit.addProperty("payid", reserve.has("payid") ? str(reserve, "payid") : "01");
            deposit.addProperty("payname", reserve.has("payname") ? str(reserve, "payname") : "现金");
            deposit.addProperty("payamt", amount);
            deposit.addProperty("rate", 1.0);
            deposit.addProperty("rramt", amount);
            deposit.addProperty("third_order_no", str(reserve, "third_order_no"));
            deposit.addProperty("trade_no", "");
            server.list("deposits").add(deposit);
        }
        return ok(tmp.deepCopy());
    }

    private static JsonObject clear(StandInServer server, StandInServer.Call call) {
        JsonObject table = table(server, user(call), call.form("tableid"), call.form("tablecode"));
        JsonObject tmp = tmp(table);
        if (tmp != null) {
            JsonObject sale = first(server.list("sales"), "saleid", str(tmp, "saleid"));
            // Settlement may clear the table before its sale is uploaded; saleflow then settles it.
            if (sale != null && sale.get("status").getAsInt() == 1) sale.addProperty("status", 0);
            free(server, table);
        }
        return ok(null);
    }

    private static JsonObject cancel(StandInServer server, StandInServer.Call call) {
        JsonObject table = table(server, user(call), call.form("tableid"), "");
        JsonObject tmp = tmp(table);
        if (tmp == null) throw new Refused("台桌未开台: " + str(table, "name"));
        if (tmp.get("tablestatus").getAsInt() != 1) throw new Refused("台桌已下单，不能消台: " + str(table, "name"));
        sale(server, str(tmp, "saleid")).addProperty("status", 0);
        free(server, table);
        return ok(new JsonArray());
    }

    private static JsonObject unite(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        JsonObject head = table(server, user, call.form("tableid"), "");
        String group = str(head, "tableid");
        List<JsonObject> joined = named(server, user, call.form("unitableids"), call.form("unitablecodes"));
        List<JsonObject> split = named(server, user, call.form("cleartabeids"), call.form("cleartabecodes"));
        if (joined.isEmpty() && split.isEmpty()) throw new Refused("没有选中桌台");
        for (JsonObject table : joined) {
            if (table == head) throw new Refused("不能与自身并台: " + str(table, "name"));
            String other = str(table, "unitableid");
            if (!other.isEmpty() && !other.equals(group)) throw new Refused("台桌已并入其它台: " + str(table, "name"));
        }
        for (JsonObject table : split) {
            if (!group.equals(str(table, "unitableid"))) throw new Refused("台桌不在此并台中: " + str(table, "name"));
        }
        for (JsonObject table : joined) join(table, group);
        if (!joined.isEmpty()) join(head, group);
        for (JsonObject table : split) leave(server, table);
        return ok(null);
    }

    private static JsonObject canUnite(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        JsonObject table = table(server, user, call.form("tableid"), "");
        String group = str(table, "unitableid").isEmpty() ? str(table, "tableid") : str(table, "unitableid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject other : tables(server, user)) {
            String joined = str(other, "unitableid");
            if (other == table || !"0".equals(str(other, "stopflag")) || status(other) == 4) continue;
            if (joined.isEmpty() || joined.equals(group)) rows.add(answer(server, other));
        }
        return ok(page(rows, call, "1".equals(call.form("is_page"))));
    }

    private static JsonObject lock(StandInServer server, StandInServer.Call call, boolean write) {
        JsonObject table = table(server, user(call), call.form("tableid"), "");
        JsonObject tmp = tmp(table);
        if (tmp == null) throw new Refused("台桌未开台: " + str(table, "name"));
        if (write) {
            String flag = call.form("lockflag");
            if (!"0".equals(flag) && !"1".equals(flag)) throw new Refused("锁台标志错误: " + flag);
            tmp.addProperty("lockflag", Integer.parseInt(flag));
        }
        JsonObject answer = placed(sale(server, str(tmp, "saleid")));
        answer.add("lockflag", tmp.get("lockflag"));
        return ok(answer);
    }

    private static JsonObject reservations(StandInServer server, StandInServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reserve : pendingReservations(server, user(call))) rows.add(reserve.deepCopy());
        return ok(page(rows, call, false));
    }

    private static JsonObject waiters(StandInServer server, StandInServer.Call call) {
        JsonObject user = user(call);
        String cond = call.form("cond");
        String field = call.form("field").isEmpty() ? "code" : call.form("field");
        String stopflag = call.form("stopflag");
        if (!List.of("userid", "code", "name").contains(field)) throw new Refused("排序字段错误: " + field);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject employee : where(server.db("sys_user"), "sid", str(user, "sid"))) {
            if (!stopflag.isEmpty() && !stopflag.equals(employee.has("stopflag") ? str(employee, "stopflag") : "0")) continue;
            if (!cond.isEmpty() && !str(employee, "code").contains(cond) && !str(employee, "name").contains(cond)
                    && !str(employee, "mobile").contains(cond)) continue;
            JsonObject row = new JsonObject();
            for (String name : new String[]{"userid", "code", "name"}) row.add(name, employee.get(name));
            rows.add(row);
        }
        Comparator<JsonObject> order = Comparator.comparing(row -> str(row, field));
        rows.sort("desc".equals(call.form("type")) ? order.reversed() : order);
        return ok(page(rows, call, "1".equals(call.form("is_page"))));
    }

    // ---- shared with SaleEndpoints and SettleEndpoints ----

    /** The caller: the employee of the token, else the last login. */
    static JsonObject user(StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) throw new Refused("请先登录");
        return user;
    }

    /** The tables of the caller's store, in grid order. */
    static List<JsonObject> tables(StandInServer server, JsonObject user) {
        List<JsonObject> tables = where(server.get("tables").getAsJsonArray(), "sid", str(user, "sid"));
        tables.sort(Comparator.comparingInt(table -> table.get("isort").getAsInt()));
        return tables;
    }

    /** The caller's table of this id; when a code is given it must be the table's. */
    static JsonObject table(StandInServer server, JsonObject user, String tableid, String code) {
        for (JsonObject table : tables(server, user)) {
            if (!str(table, "tableid").equals(tableid)) continue;
            if (!code.isEmpty() && !code.equals(str(table, "code"))) throw new Refused("台号不符: " + code);
            return table;
        }
        throw new Refused("台桌不存在: " + tableid);
    }

    /** The table's open sale, null when it is free. */
    static JsonObject tmp(JsonObject table) {
        JsonElement tmp = table.get("tmp");
        return tmp == null || tmp.isJsonNull() ? null : tmp.getAsJsonObject();
    }

    static int status(JsonObject table) {
        JsonObject tmp = tmp(table);
        return tmp == null ? 0 : tmp.get("tablestatus").getAsInt();
    }

    /** Frees the table: no open sale, out of its join. */
    static void free(StandInServer server, JsonObject table) {
        leave(server, table);
        table.add("tmp", JsonNull.INSTANCE);
    }

    /** The sale record of this id (any status). */
    static JsonObject sale(StandInServer server, String saleid) {
        JsonObject sale = first(server.list("sales"), "saleid", saleid);
        if (sale == null) throw new Refused("订单不存在: " + saleid);
        return sale;
    }

    /** The sale record of this id, which must still be open on a table. */
    static JsonObject openSale(StandInServer server, String saleid) {
        JsonObject sale = sale(server, saleid);
        if (sale.get("status").getAsInt() != 1) throw new Refused("订单已结束: " + saleid);
        return sale;
    }

    /** The sale as PlacedOrderBean: saleid, billno, remark, detailList. */
    static JsonObject placed(JsonObject sale) {
        JsonObject placed = new JsonObject();
        for (String field : new String[]{"saleid", "billno", "remark", "detailList"}) placed.add(field, sale.get(field).deepCopy());
        return placed;
    }

    /** The caller's employee of this userid. */
    static JsonObject employee(StandInServer server, JsonObject user, String userid) {
        JsonObject employee = first(server.db("sys_user"), "userid", userid);
        if (employee == null || !str(employee, "sid").equals(str(user, "sid"))) throw new Refused("服务员不存在: " + userid);
        return employee;
    }

    /** The rows of one page, as PageListBean: page and pagesize from the form when paged, else all. */
    static JsonObject page(List<JsonObject> rows, StandInServer.Call call, boolean paged) {
        int pageNum = paged ? number(call.form("page"), "页码") : 1;
        int pageSize = paged ? number(call.form("pagesize"), "每页条数") : Math.max(rows.size(), 1);
        if (pageNum < 1 || pageSize < 1) throw new Refused("分页参数错误");
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) list.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", rows.size());
        page.addProperty("pageNum", pageNum);
        page.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
        return page;
    }

    static int number(String text, String what) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Refused(what + "错误: " + text);
        }
    }

    /** The form field's JSON, refused when it is not JSON. */
    static JsonElement json(StandInServer.Call call, String field) {
        try {
            JsonElement json = JsonParser.parseString(call.form(field));
            if (!json.isJsonNull()) return json;
        } catch (RuntimeException ignored) {
            // refused below
        }
        throw new Refused(field + " 不是有效的数据");
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- helpers ----

    private static boolean matches(StandInServer.Call call, String field, JsonObject row, String column) {
        return call.form(field).isEmpty() || call.form(field).equals(str(row, column));
    }

    /** The table as TableInfoBean: its row, the table type's charges, its state. */
    private static JsonObject answer(StandInServer server, JsonObject table) {
        JsonObject row = table.deepCopy();
        JsonObject type = first(server.db("table_type"), "tabletypeid", str(table, "tabletypeid"));
        for (String field : new String[]{"servicetype", "serviceamt", "excesstime", "lowtype", "lowamt", "minsalesamtflag"}) {
            if (type != null) row.add(field, type.get(field));
        }
        row.addProperty("tablestatus", String.valueOf(status(table)));
        row.addProperty("unitableid", str(table, "unitableid"));
        boolean reserved = false;
        for (JsonObject reserve : where(server.db("reserve_master"), "tableid", str(table, "tableid"))) {
            reserved |= "1".equals(str(reserve, "status"));
        }
        row.addProperty("reservationflag", reserved ? 1 : 0);
        if (!row.has("tmp")) row.add("tmp", JsonNull.INSTANCE);
        // An open table's createtime is its open time (开台时间), that of its sale.
        if (tmp(table) != null) row.add("createtime", tmp(table).get("createtime"));
        return row;
    }

    private static List<JsonObject> pendingReservations(StandInServer server, JsonObject user) {
        List<JsonObject> pending = new ArrayList<>();
        for (JsonObject reserve : where(server.db("reserve_master"), "sid", str(user, "sid"))) {
            if ("1".equals(str(reserve, "status"))) pending.add(reserve);
        }
        return pending;
    }

    /** The tables named by comma-separated ids with their codes in the same order. */
    private static List<JsonObject> named(StandInServer server, JsonObject user, String ids, String codes) {
        List<JsonObject> tables = new ArrayList<>();
        if (ids.isEmpty()) return tables;
        String[] id = ids.split(",");
        String[] code = codes.split(",");
        if (code.length != id.length) throw new Refused("台桌与台号数目不符: " + ids + " / " + codes);
        for (int i = 0; i < id.length; i++) tables.add(table(server, user, id[i].trim(), code[i].trim()));
        return tables;
    }

    private static void join(JsonObject table, String group) {
        table.addProperty("unitableid", group);
        JsonObject tmp = tmp(table);
        if (tmp != null) tmp.addProperty("unitableid", group);
    }

    /** Takes the table out of its join; a join left with its head alone, or without its head, ends. */
    private static void leave(StandInServer server, JsonObject table) {
        String group = str(table, "unitableid");
        if (group.isEmpty()) return;
        join(table, "");
        List<JsonObject> rest = where(server.get("tables").getAsJsonArray(), "unitableid", group);
        boolean headLeft = group.equals(str(table, "tableid"));
        if (headLeft || rest.size() == 1) rest.forEach(other -> join(other, ""));
    }
}
