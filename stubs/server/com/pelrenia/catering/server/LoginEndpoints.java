/*
 * Stand-in for the cloud back end: login and what comes with it (ui/login/LoginApi.kt). Employees
 * are the rows of sys_user (adminid = the merchant's business number, code = employee code,
 * mobile, pwd), stores those of sys_store, role permissions those of sys_auth.
 *
 *   /YttSvr/app/mobileStoreList  mobile | account + code, pwd    -> {data:[StoreListBean]}
 *   /YttSvr/app/yttlogin         account + code | mobile (+ userid), pwd, vcode -> LoginBean data;
 *       its localhost is the address of the store's PC main device while one runs (StandInPc), else ""
 *   /YttSvr/app/version/getversion  vcode, clienttype, isdebug  -> [VersionBean] newer than vcode
 *   /YttSvr/app/role/getRoleInfo    roleid                      -> RoleBean
 *   GET /apk/NAME                   the package file a version's downaddress names (stubs/server/apk)
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.pelrenia.catering.server.StandInServer.first;
import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.refuse;
import static com.pelrenia.catering.server.StandInServer.str;
import static com.pelrenia.catering.server.StandInServer.where;

final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("/YttSvr/app/mobileStoreList", call -> storeList(server, call));
        server.on("/YttSvr/app/yttlogin", call -> login(server, call));
        server.on("/YttSvr/app/version/getversion", call -> version(server, call));
        server.on("/YttSvr/app/role/getRoleInfo", call -> roleInfo(server, call));
    }

    /** The employees the credentials name: by mobile, else by business number and employee code. */
    private static List<JsonObject> employees(StandInServer server, StandInServer.Call call) {
        String mobile = call.form("mobile");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : server.db("sys_user")) {
            JsonObject user = row.getAsJsonObject();
            boolean named = mobile.isEmpty()
                    ? !call.form("account").isEmpty() && call.form("account").equals(str(user, "adminid"))
                            && call.form("code").equals(str(user, "code"))
                    : mobile.equals(str(user, "mobile"));
            if (named && !call.form("pwd").isEmpty() && call.form("pwd").equals(str(user, "pwd"))) found.add(user);
        }
        return found;
    }

    /** One row per store where the credentials log in; the app lets the user pick when there are two or more. */
    private static JsonObject storeList(StandInServer server, StandInServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject user : employees(server, call)) {
            JsonObject store = first(server.db("sys_store"), "sid", str(user, "sid"));
            JsonObject row = new JsonObject();
            for (String field : new String[]{"sid", "spid", "name", "imgurl", "account", "linkman", "linkaddr",
                    "daprovince", "dacity", "dacounty"}) {
                row.add(field, store.get(field));
            }
            row.add("userid", user.get("userid"));
            row.add("username", user.get("name"));
            row.add("usercode", user.get("code"));
            row.add("usermobile", user.get("mobile"));
            list.add(row);
        }
        JsonObject answer = list.isEmpty() ? refuse("账号或密码错误") : ok(null);
        answer.add("data", list);
        return answer;
    }

    private static JsonObject login(StandInServer server, StandInServer.Call call) {
        List<JsonObject> found = employees(server, call);
        // Mobile login names the store picked from the store list through its userid.
        String userid = call.form("userid");
        if (!userid.isEmpty()) found.removeIf(user -> !userid.equals(str(user, "userid")));
        if (found.isEmpty()) return refuse("账号或密码错误");
        JsonObject user = found.get(0);
        String sid = str(user, "sid");

        JsonObject data = new JsonObject();
        data.addProperty("token", server.login(user));
        JsonObject mach = first(server.get("machs").getAsJsonArray(), "sid", sid);
        if (mach != null) {
            JsonObject code = new JsonObject();
            code.add("code", mach.get("code"));
            data.add("mach", code);
            data.add("billno", mach.get("billno"));
        }
        JsonObject shown = user.deepCopy();
        shown.remove("pwd");
        data.add("user", shown);
        JsonObject role = first(server.get("roles").getAsJsonArray(), "roleid", str(user, "roleid"));
        data.add("role", role);
        JsonObject rolemap = new JsonObject();
        for (JsonObject auth : where(server.db("sys_auth"), "roleid", str(user, "roleid"))) {
            rolemap.add(str(auth, "authid"), auth.get("authothername"));
        }
        data.add("rolemap", rolemap);
        data.add("store", first(server.db("sys_store"), "sid", sid));
        JsonArray params = new JsonArray();
        where(server.get("params").getAsJsonArray(), "spid", str(user, "spid")).forEach(params::add);
        data.add("params", params);
        data.addProperty("rabbitaddress", "127.0.0.1");
        data.addProperty("rabbitport", server.brokerPort());
        data.addProperty("localhost", StandInPc.address(server, sid));
        return ok(data);
    }

    /** The versions for the client type that are newer than the caller's, newest first. */
    private static JsonObject version(StandInServer server, StandInServer.Call call) {
        long vcode;
        try {
            vcode = Long.parseLong(call.form("vcode"));
        } catch (NumberFormatException e) {
            return refuse("版本号错误: " + call.form("vcode"));
        }
        List<JsonObject> newer = new ArrayList<>();
        for (JsonObject version : where(server.get("versions").getAsJsonArray(), "clienttype", call.form("clienttype"))) {
            if (version.get("vcode").getAsLong() > vcode) newer.add(version.deepCopy());
        }
        newer.sort(Comparator.comparingLong((JsonObject v) -> v.get("vcode").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject version : newer) {
            // The seed names the package relative to this server, which serves it (download()).
            String address = str(version, "downaddress");
            if (!address.startsWith("http")) version.addProperty("downaddress", server.url() + address);
            list.add(version);
        }
        return ok(list);
    }

    /** GET of a version's package: the file of that name under stubs/server/apk, else 404. */
    static void download(HttpExchange exchange) throws IOException {
        try (InputStream in = LoginEndpoints.class.getResourceAsStream(exchange.getRequestURI().getPath())) {
            byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(in == null ? 404 : 200, in == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    private static JsonObject roleInfo(StandInServer server, StandInServer.Call call) {
        JsonObject role = first(server.get("roles").getAsJsonArray(), "roleid", call.form("roleid"));
        if (role == null) return refuse("角色不存在: " + call.form("roleid"));
        JsonObject answer = role.deepCopy();
        JsonArray menus = new JsonArray();
        for (JsonObject auth : where(server.db("sys_auth"), "roleid", call.form("roleid"))) {
            JsonObject menu = new JsonObject();
            menu.add("name", auth.get("authothername"));
            menus.add(menu);
        }
        answer.add("menuList", menus);
        return ok(answer);
    }
}
