/*
 * Stand-in for the PC main device (主设备): the shop's PC on the LAN that the store's tablets use
 * in place of the cloud while it answers (the app's PC mode, YCYApplication.pcAlive). It serves one
 * store on its own port of 127.0.0.1 and works on the cloud stand-in's data (StandInServer): the
 * same tables, open sales and their lines, so a table opened here shows as opened in the cloud and
 * the other way round. Each route reads what the app's PC clients send (PCTableApi, DishesApiPC,
 * PcSettleApi, PCSetApi: mostly one JSON form field), does the work through the cloud stand-in's
 * endpoints for the same caller, and answers {"success":true,"message":"","data":...}, or success
 * false with a message when it refuses (also to a caller of another store). The print routes print
 * nothing: each request is recorded in the cloud stand-in's list "prints" (SaleEndpoints.print),
 * with what was sent as its content.
 *
 *   /pc/host/getHostSyncTime        -> AliveBean {spid, sid}: the store served
 *   /pc/table/getAreaList           the fields of the cloud's table/getAreaList -> [AreaBean]
 *   /pc/table/getTableInfoList      the fields of table/getTableInfoList -> {tableMasterTmpList:
 *       [TableInfoBean]}; a free table's tmp is its empty row (tablestatus 0), which opening fills in
 *   /pc/table/beginTable            data = TableInfoBean, its tmp with personnum, serverid,
 *       servername, vip*, remark -> OpenTableVTBean
 *   /pc/table/updateMasterTmp       data = {masterTmpDto: TableInfoBean} -> null; the tmp's people,
 *       waiter, remark and member go to its sale
 *   /pc/table/clearTable            data = TableInfoBean -> null
 *   /pc/table/cancelTable           data = TableInfoBean -> []
 *   /pc/table/waitClearTable        data = {masterTmpDto} -> null; the table waits for cleaning (4)
 *   /pc/table/uniTable              data = {tableid, unitableids, unitablecodes, cleartabeids,
 *       cleartabecodes} -> null
 *   /pc/table/getCanUniTables       data = {is_page, page, pagesize, tableid} -> {tableMasterTmpList}
 *   /pc/table/upSaleMasterTmp       tablemaster = {tableMaster: MasterBean with its tmp, detailList}
 *       -> PlacedOrderBean; a kitchen ticket (printtype 3) when tmp.printcpdflag is 1
 *   /pc/table/getTableInfo          tablemaster = the saleid, or {tmp: {saleid}} -> PlacedOrderBean
 *   /pc/product/getProductWarnList  warnfind = {productid, specid} ("" any) -> [GuQingBean.DataBean]:
 *       the store's products counted when sold out (sellclearflag 1) and their specs; leftqty is
 *       the stock, saleqty the count sold through this route's replace, warnqty the two together
 *   /pc/product/replaceProductWarnList productwarnlist = [DataBean] -> the count of rows; each
 *       row's leftqty becomes its product's (or spec's) stock and saleqty its count sold. Refused,
 *       with nothing changed, for an unknown product or a negative leftqty.
 *   /api/print/RePrint              tablemaster as upSaleMasterTmp: the pre-bill (printtype 8; the
 *       table becomes pre-billed, 3, as the cloud's does)
 *   /api/print/PrintPayInfo         data = PcPrintBean {master, payways, details} -> null; the
 *       receipt (printtype 2) of master.saleid
 *   /api/print/PrintHandOver        data = the handover summary -> null; printtype 10
 *
 * Tests and the launcher: start(cloud, sid, 0). Alone: StandInServer's main with PORT PCPORT SID.
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static com.pelrenia.catering.server.ProductEndpoints.mine;
import static com.pelrenia.catering.server.ProductEndpoints.num;
import static com.pelrenia.catering.server.StandInServer.GSON;
import static com.pelrenia.catering.server.StandInServer.first;
import static com.pelrenia.catering.server.StandInServer.str;
import static com.pelrenia.catering.server.TableEndpoints.Refused;
import static com.pelrenia.catering.server.TableEndpoints.json;
import static com.pelrenia.catering.server.TableEndpoints.tmp;
import static com.pelrenia.catering.server.TableEndpoints.user;

public final class StandInPc {

    /** One route: the reply's data for a call, or a Refused. */
    private interface Route {
        JsonElement answer(StandInServer.Call call);
    }

    private static final String ALIVE = "/pc/host/getHostSyncTime";
    private static final String CLOUD = "/YttSvr/app/";

    private final StandInServer cloud;
    private final JsonObject store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private StandInPc(StandInServer cloud, String sid, int port) throws IOException {
        this.cloud = cloud;
        store = first(cloud.db("sys_store"), "sid", sid);
        if (store == null) throw new IllegalArgumentException("没有这个门店: " + sid);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        routes.put(ALIVE, call -> alive());
        routes.put("/pc/table/getAreaList", call -> cloud(call, "table/getAreaList", Map.of()).getAsJsonObject().get("list"));
        routes.put("/pc/table/getTableInfoList", call -> tables(cloud(call, "table/getTableInfoList", Map.of())));
        routes.put("/pc/table/beginTable", call -> begin(call));
        routes.put("/pc/table/updateMasterTmp", call -> cloud(call, "sale/updateMasterTmp", sale(call, "ywtype", "2")));
        routes.put("/pc/table/clearTable", call -> cloud(call, "table/clearTable", table(call)));
        routes.put("/pc/table/cancelTable", call -> cloud(call, "table/cancelTable", table(call)));
        routes.put("/pc/table/waitClearTable", call -> cloud(call, "sale/updateMasterTmpStatus", sale(call, "tablestatus", "4")));
        routes.put("/pc/table/uniTable", call -> cloud(call, "table/uniTable", fields(object(call, "data"))));
        routes.put("/pc/table/getCanUniTables", call -> tables(cloud(call, "table/getCanUniTables", fields(object(call, "data")))));
        routes.put("/pc/table/upSaleMasterTmp", call -> order(call, null));
        routes.put("/pc/table/getTableInfo", call -> cloud(call, "sale/getTableInfo", Map.of("saleid", saleid(call))));
        routes.put("/pc/product/getProductWarnList", call -> warnList(call));
        routes.put("/pc/product/replaceProductWarnList", call -> replaceWarnList(call));
        routes.put("/api/print/RePrint", call -> order(call, "8"));
        routes.put("/api/print/PrintPayInfo", call -> print(str(member(object(call, "data"), "master"), "saleid"), "2", object(call, "data")));
        routes.put("/api/print/PrintHandOver", call -> print("", "10", object(call, "data")));
    }

    public static StandInPc start(StandInServer cloud, String sid, int port) throws IOException {
        StandInPc pc = new StandInPc(cloud, sid, port);
        pc.http.start();
        synchronized (cloud) {
            cloud.pc = pc;
        }
        return pc;
    }

    /** The address the app stores as its PC's (localhost); ends with '/', as Retrofit needs. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Stops answering, as a PC switched off: the cloud's login no longer names it. */
    public void stop() {
        synchronized (cloud) {
            if (cloud.pc == this) cloud.pc = null;
        }
        http.stop(0);
    }

    /** The address of the store's PC main device while one runs, else "" (the login's localhost). */
    static String address(StandInServer cloud, String sid) {
        StandInPc pc = cloud.pc;
        return pc != null && str(pc.store, "sid").equals(sid) ? pc.url() : "";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path);
        JsonObject answer = new JsonObject();
        int status = 200;
        synchronized (cloud) {
            try {
                if (route == null) {
                    status = 404;
                    throw new Refused("没有这个接口: " + path);
                }
                StandInServer.Call call = cloud.new Call(exchange);
                if (!ALIVE.equals(path) && !str(user(call), "sid").equals(str(store, "sid"))) {
                    throw new Refused("不是本店的设备: " + str(store, "name"));
                }
                JsonElement data = route.answer(call);
                answer.addProperty("success", true);
                answer.addProperty("message", "");
                answer.add("data", data);
            } catch (RuntimeException e) {
                if (!(e instanceof Refused)) {
                    e.printStackTrace();
                    status = 500;
                }
                answer.addProperty("success", false);
                answer.addProperty("message", e instanceof Refused ? e.getMessage() : String.valueOf(e));
            }
        }
        StandInServer.send(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    /** What the cloud's endpoint answers the same caller sending these fields: its data, or Refused with its message. */
    private JsonElement cloud(StandInServer.Call call, String endpoint, Map<String, String> fields) {
        JsonObject answer = cloud.answer(CLOUD + endpoint, cloud.new Call(call, fields));
        if (answer.get("retcode").getAsInt() != 0) throw new Refused(str(answer, "retmsg"));
        return answer.get("data");
    }

    private JsonElement alive() {
        JsonObject alive = new JsonObject();
        alive.addProperty("spid", str(store, "spid"));
        alive.addProperty("sid", str(store, "sid"));
        return alive;
    }

    /** The cloud's page of tables as the PC lists them, each free table with its empty row. */
    private static JsonElement tables(JsonElement page) {
        JsonArray list = page.getAsJsonObject().getAsJsonArray("list");
        for (JsonElement element : list) {
            JsonObject table = element.getAsJsonObject();
            if (tmp(table) != null) continue;
            JsonObject empty = new JsonObject();
            for (String field : new String[]{"spid", "sid", "tableid", "unitableid"}) empty.add(field, table.get(field));
            empty.add("tablecode", table.get("code"));
            empty.add("tablename", table.get("name"));
            empty.addProperty("billtype", 1);
            empty.addProperty("tablestatus", 0);
            table.add("tmp", empty);
        }
        JsonObject data = new JsonObject();
        data.add("tableMasterTmpList", list);
        return data;
    }

    private JsonElement begin(StandInServer.Call call) {
        JsonObject table = object(call, "data");
        Map<String, String> form = fields(member(table, "tmp"));
        form.put("tableid", str(table, "tableid"));
        form.put("tablecode", str(table, "code"));
        return cloud(call, "table/beginTable", form);
    }

    /** The table sent (data = TableInfoBean) as the cloud's table fields. */
    private static Map<String, String> table(StandInServer.Call call) {
        JsonObject table = object(call, "data");
        return Map.of("tableid", str(table, "tableid"), "tablecode", str(table, "code"));
    }

    /** The open sale sent (data = {masterTmpDto}) as the cloud's sale fields: its tmp, and this field. */
    private static Map<String, String> sale(StandInServer.Call call, String field, String value) {
        Map<String, String> form = fields(member(member(object(call, "data"), "masterTmpDto"), "tmp"));
        form.put(field, value);
        return form;
    }

    /** The order sent as tablemaster, placed as the cloud places it, with this print (else as its tmp asks). */
    private JsonElement order(StandInServer.Call call, String printtype) {
        JsonObject order = object(call, "tablemaster");
        JsonObject master = member(order, "tableMaster");
        JsonObject tmp = tmp(master);
        if (printtype == null) printtype = tmp != null && "1".equals(str(tmp, "printcpdflag")) ? "3" : "-1";
        return cloud(call, "sale/upSaleMasterTmp", Map.of("master", master.toString(),
                "detail", String.valueOf(order.get("detailList")), "printtype", printtype, "printalltype", "1"));
    }

    private static String saleid(StandInServer.Call call) {
        String sent = call.form("tablemaster");
        if (!sent.trim().startsWith("{")) return sent;
        JsonObject tmp = tmp(object(call, "tablemaster"));
        return tmp == null ? "" : str(tmp, "saleid");
    }

    /** The store's stock rows counted when sold out: each product with sellclearflag 1, then its specs. */
    private List<JsonObject> stocks() {
        List<JsonObject> stocks = new ArrayList<>();
        for (JsonObject product : mine(cloud.db("t_bi_product"), store)) {
            if (num(product, "sellclearflag") != 1) continue;
            stocks.add(product);
            for (JsonObject spec : mine(cloud.db("product_spec"), store)) {
                if (str(spec, "productid").equals(str(product, "productid"))) stocks.add(spec);
            }
        }
        return stocks;
    }

    private JsonElement warnList(StandInServer.Call call) {
        JsonObject find = object(call, "warnfind");
        JsonArray list = new JsonArray();
        for (JsonObject stock : stocks()) {
            if (!str(find, "productid").isEmpty() && !str(find, "productid").equals(str(stock, "productid"))) continue;
            if (!str(find, "specid").isEmpty() && !str(find, "specid").equals(str(stock, "specid"))) continue;
            JsonObject row = new JsonObject();
            row.add("id", stock.get("id"));
            for (String field : new String[]{"productid", "specid", "specname"}) row.addProperty(field, str(stock, field));
            row.add("spid", store.get("spid"));
            row.add("sid", store.get("sid"));
            row.addProperty("warnqty", num(stock, "stockqty") + num(stock, "saleqty"));
            row.addProperty("saleqty", num(stock, "saleqty"));
            row.addProperty("leftqty", num(stock, "stockqty"));
            row.addProperty("status", 1);
            list.add(row);
        }
        return list;
    }

    private JsonElement replaceWarnList(StandInServer.Call call) {
        JsonElement sent = json(call, "productwarnlist");
        if (!sent.isJsonArray()) throw new Refused("productwarnlist 不是沽清列表");
        // Checked first, so that a refusal changes nothing.
        Map<JsonObject, JsonObject> replaced = new IdentityHashMap<>();
        List<JsonObject> stocks = stocks();
        for (JsonElement element : sent.getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            JsonObject stock = null;
            for (JsonObject candidate : stocks) {
                if (str(candidate, "productid").equals(str(row, "productid")) && str(candidate, "specid").equals(str(row, "specid"))) stock = candidate;
            }
            if (stock == null) throw new Refused("沽清商品不存在: " + str(row, "productid") + " " + str(row, "specid"));
            if (num(row, "leftqty") < 0) throw new Refused("沽清数量不足: " + str(row, "productid"));
            replaced.put(stock, row);
        }
        replaced.forEach((stock, row) -> {
            stock.addProperty("stockqty", num(row, "leftqty"));
            stock.addProperty("saleqty", num(row, "saleqty"));
        });
        return new JsonPrimitive(String.valueOf(replaced.size()));
    }

    private JsonElement print(String saleid, String printtype, JsonObject content) {
        SaleEndpoints.print(cloud, saleid, printtype, "1").add("content", content);
        return JsonNull.INSTANCE;
    }

    /** The form field's JSON object, refused when it is none. */
    private static JsonObject object(StandInServer.Call call, String field) {
        JsonElement json = json(call, field);
        if (!json.isJsonObject()) throw new Refused(field + " 不是有效的数据");
        return json.getAsJsonObject();
    }

    /** The object's member of this name, refused when it has none. */
    private static JsonObject member(JsonObject object, String name) {
        JsonElement member = object.get(name);
        if (member == null || !member.isJsonObject()) throw new Refused("缺少 " + name);
        return member.getAsJsonObject();
    }

    /** The object's plain members as form fields. */
    private static Map<String, String> fields(JsonObject object) {
        Map<String, String> form = new HashMap<>();
        object.entrySet().forEach(field -> {
            if (field.getValue().isJsonPrimitive()) form.put(field.getKey(), field.getValue().getAsString());
        });
        return form;
    }
}
