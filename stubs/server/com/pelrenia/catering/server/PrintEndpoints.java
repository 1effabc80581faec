/*
 * Stand-in for the cloud back end: the cloud printers (print/* of ui/set/SetApi.kt). The printers
 * bound to a store are seed.json "printers" (name, code = the printer's serial number, checkcode =
 * its key, size = paper width, port, as on the add-printer screen); nothing is printed: each test or
 * task print is recorded in "printjobs" (id, code, type test|task, content, time). Every call needs
 * a logged-in caller and works on its store's printers.
 *
 *   print/getList     -> {list:[printer, without checkcode]}
 *   print/bindPrint   name, code, checkcode, size, port -> the new printer's id. Refused when a
 *       field is missing or the printer is bound already.
 *   print/unBindPrint code -> the code. Refused for a printer not bound to the store.
 *   print/printTest   code -> the print's id
 *   print/printTask   code, content -> the print's id. Refused without content.
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static com.pelrenia.catering.server.ProductEndpoints.mine;
import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.refuse;
import static com.pelrenia.catering.server.StandInServer.str;

final class PrintEndpoints {

    private PrintEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("/YttSvr/app/print/getList", call -> list(server, call));
        server.on("/YttSvr/app/print/bindPrint", call -> bind(server, call));
        server.on("/YttSvr/app/print/unBindPrint", call -> unbind(server, call));
        server.on("/YttSvr/app/print/printTest", call -> print(server, call, "test", "打印测试"));
        server.on("/YttSvr/app/print/printTask", call -> print(server, call, "task", call.form("content")));
    }

    private static JsonArray printers(StandInServer server) {
        return server.get("printers").getAsJsonArray();
    }

    /** The store's printer with this code, or null. */
    private static JsonObject printer(StandInServer server, JsonObject user, String code) {
        for (JsonObject printer : mine(printers(server), user)) {
            if (!code.isEmpty() && code.equals(str(printer, "code"))) return printer;
        }
        return null;
    }

    private static JsonObject list(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        JsonArray list = new JsonArray();
        for (JsonObject printer : mine(printers(server), user)) {
            JsonObject shown = printer.deepCopy();
            shown.remove("checkcode");
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static JsonObject bind(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        JsonObject printer = new JsonObject();
        int id = 0;
        for (JsonElement row : printers(server)) id = Math.max(id, row.getAsJsonObject().get("id").getAsInt());
        printer.addProperty("id", id + 1);
        printer.add("spid", user.get("spid"));
        printer.add("sid", user.get("sid"));
        for (String field : new String[]{"name", "code", "checkcode", "size", "port"}) {
            if (call.form(field).isEmpty()) return refuse("请填写打印机 " + field);
            printer.addProperty(field, call.form(field));
        }
        for (JsonElement row : printers(server)) {
            if (call.form("code").equals(str(row.getAsJsonObject(), "code"))) return refuse("打印机已被绑定: " + call.form("code"));
        }
        printers(server).add(printer);
        return ok(new JsonPrimitive(String.valueOf(id + 1)));
    }

    private static JsonObject unbind(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        JsonObject printer = printer(server, user, call.form("code"));
        if (printer == null) return refuse("本店没有这台打印机: " + call.form("code"));
        printers(server).remove(printer);
        return ok(new JsonPrimitive(call.form("code")));
    }

    private static JsonObject print(StandInServer server, StandInServer.Call call, String type, String content) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        if (printer(server, user, call.form("code")) == null) return refuse("本店没有这台打印机: " + call.form("code"));
        if (content.isEmpty()) return refuse("打印内容为空");
        JsonArray jobs = server.get("printjobs").getAsJsonArray();
        JsonObject job = new JsonObject();
        job.addProperty("id", String.valueOf(jobs.size() + 1));
        job.addProperty("code", call.form("code"));
        job.addProperty("type", type);
        job.addProperty("content", content);
        job.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        jobs.add(job);
        return ok(job.get("id"));
    }
}
