/*
 * Stand-in for the cloud back end: the menu and its lookups (ui/dishes/DishesApi.kt product/*,
 * must/yxMust, reason/getReasonList). Their data are the rows of seed.json "db" that tabledown also
 * serves, seen by the caller's merchant (spid) and store (sid, or sid 0 for every store); every call
 * needs a logged-in caller.
 *
 *   product/getTypeList      -> {children:[first-level product_type, each with its children]}, by isort
 *   product/getProductList   typeid (the type or its sub-types), multicontent (name, helpcode, code;
 *       barcode too when scansearchflag=1), proandcomb (1: set meals too), stopflag, recommendflag
 *       (1: recommended only), sellclearflag (1: sold-out products too), page, pagesize (0: the whole list)
 *       -> ProductListBean {list:[ProductBean], total, pageNum, pages}, by isort. Store prices
 *       (t_bi_product_store) replace the merchant's, and the day's billtype 1-3 promotions are
 *       applied as the local list does (ProductHelper.initdata). smdcflag and prosepcflag are sent
 *       as 1 by every caller and tell nothing apart.
 *   product/getProductCookSpec  productid, specflag (1: specdata), cookflag (1: cookdata)
 *       -> SpecProductBean; the store's own rows when it has any, else the merchant's
 *   product/getProductComb   productid (a set meal), sellclearflag (1: each item's sold-out state)
 *       -> SetMealBean {the set meal's fields, prolist:[{groupid, groupname, repeatflag, selectqty, list}]}
 *   product/updateQtywarnPro warnproducts = [{productid, specid, qty}]: takes qty off the sold-out
 *       stock (stockqty) of each product with sellclearflag 1, of its spec when specid names one;
 *       a negative qty gives stock back -> data [{productid, specid, stockqty}]. Refused, with
 *       nothing changed, for an unknown product or a qty above the stock left.
 *   must/yxMust              areaid, type (7: the fast-food rules, appflag1; else the area's,
 *       appflag) -> [MustBean {billid, name, mustrule, musttype, mustproductlist}]
 *   reason/getReasonList     spid, typeid, stopflag, page, pagesize -> ReasonList {list:[reason_info]}
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.refuse;
import static com.pelrenia.catering.server.StandInServer.str;

/**
 * Answers the menu calls by reading seed rows through mine(), which keeps a row when its spid is
 * absent or matches the caller's merchant, and its sid is absent, 0 or the caller's store;
 * product() builds on it, and PrintEndpoints reuses mine() for printers. Every handler refuses
 * when call.user() is null, before touching any data. Product lists are filtered and then given
 * store prices by storePrices, which works on deep copies so the seed rows keep the merchant's
 * prices. The lists are then sorted by isort, passed to PromotionEndpoints and cut into pages.
 * takeStock works out every remaining stock in an IdentityHashMap keyed by the actual product or
 * spec row before writing any of them, so the seed rows change only when all lines pass.
 */
final class ProductEndpoints {

    private ProductEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("/YttSvr/app/product/getTypeList", call -> typeList(server, call));
        server.on("/YttSvr/app/product/getProductList", call -> productList(server, call));
        server.on("/YttSvr/app/product/getProductCookSpec", call -> cookSpec(server, call));
        server.on("/YttSvr/app/product/getProductComb", call -> comb(server, call));
        server.on("/YttSvr/app/product/updateQtywarnPro", call -> takeStock(server, call));
        server.on("/YttSvr/app/must/yxMust", call -> must(server, call));
        server.on("/YttSvr/app/reason/getReasonList", call -> reasons(server, call));
    }

    /** The rows the employee's store sees: its merchant's, for its store or for every store (sid 0). */
    static List<JsonObject> mine(JsonArray rows, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            boolean merchant = !row.has("spid") || str(row, "spid").equals(str(user, "spid"));
            boolean store = !row.has("sid") || str(row, "sid").equals("0") || str(row, "sid").equals(str(user, "sid"));
            if (merchant && store) out.add(row);
        }
        return out;
    }

    static double num(JsonObject row, String field) {
        String value = str(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** The caller's product, by productid, or null. */
    static JsonObject product(StandInServer server, JsonObject user, String productid) {
        for (JsonObject row : mine(server.db("t_bi_product"), user)) {
            if (productid.equals(str(row, "productid"))) return row;
        }
        return null;
    }

    private static JsonObject typeList(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        List<JsonObject> types = mine(server.db("product_type"), user);
        types.sort(Comparator.comparingDouble(t -> num(t, "isort")));
        JsonArray firsts = new JsonArray();
        for (JsonObject type : types) {
            if (!str(type, "parenttypeid").isEmpty()) continue;
            JsonObject level1 = type.deepCopy();
            JsonArray children = new JsonArray();
            for (JsonObject child : types) {
                if (str(child, "parenttypeid").equals(str(type, "typeid"))) children.add(child);
            }
            level1.add("children", children);
            firsts.add(level1);
        }
        JsonObject data = new JsonObject();
        data.add("children", firsts);
        return ok(data);
    }

    private static JsonObject productList(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        String typeid = call.form("typeid");
        String text = call.form("multicontent").toLowerCase(Locale.ROOT);
        Map<String, String> parents = new LinkedHashMap<>();
        for (JsonObject type : mine(server.db("product_type"), user)) {
            parents.put(str(type, "typeid"), str(type, "parenttypeid"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : mine(server.db("t_bi_product"), user)) {
            String type = str(row, "typeid");
            if (!typeid.isEmpty() && !typeid.equals(type) && !typeid.equals(parents.get(type))) continue;
            if (!text.isEmpty() && !(str(row, "name").toLowerCase(Locale.ROOT).contains(text)
                    || str(row, "helpcode").toLowerCase(Locale.ROOT).contains(text)
                    || str(row, "code").toLowerCase(Locale.ROOT).contains(text)
                    || "1".equals(call.form("scansearchflag")) && str(row, "barcode").contains(text))) continue;
            if (!"1".equals(call.form("proandcomb")) && num(row, "combflag") == 1) continue;
            if (!call.form("stopflag").isEmpty() && !call.form("stopflag").equals(str(row, "stopflag"))) continue;
            if ("1".equals(call.form("recommendflag")) && num(row, "recommendflag") != 1) continue;
            boolean soldOut = num(row, "sellclearflag") == 1 && num(row, "stockqty") <= 0;
            if (soldOut && !"1".equals(call.form("sellclearflag"))) continue;
            found.add(storePrices(server, user, row.deepCopy()));
        }
        found.sort(Comparator.comparingDouble(p -> num(p, "isort")));
        PromotionEndpoints.applyProductPromotions(server, user, found);

        int size = found.size();
        int page = Math.max(1, parse(call.form("page"), 1));
        // A page size of 0 (or none) asks for the whole list.
        int pagesize = parse(call.form("pagesize"), 0);
        if (pagesize <= 0) pagesize = Math.max(1, size);
        JsonObject data = new JsonObject();
        data.add("list", array(found.subList(Math.min(size, (page - 1) * pagesize), Math.min(size, page * pagesize))));
        data.addProperty("total", size);
        data.addProperty("pageNum", page);
        data.addProperty("pages", (size + pagesize - 1) / pagesize);
        return ok(data);
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The store's own prices of the product (t_bi_product_store, status 1), when it has them. */
    private static JsonObject storePrices(StandInServer server, JsonObject user, JsonObject product) {
        for (JsonObject row : StandInServer.where(server.db("t_bi_product_store"), "productid", str(product, "productid"))) {
            if (str(row, "sid").equals(str(user, "sid")) && num(row, "status") == 1) {
                for (String field : new String[]{"sellprice", "inprice", "mprice1", "mprice2", "mprice3"}) {
                    if (row.has(field)) product.add(field, row.get(field));
                }
            }
        }
        return product;
    }

    /** The product's rows of a table: the store's own when it has any, else the merchant's (sid 0). */
    private static List<JsonObject> ofProduct(StandInServer server, JsonObject user, String table, String productid) {
        List<JsonObject> own = new ArrayList<>();
        List<JsonObject> merchant = new ArrayList<>();
        for (JsonObject row : mine(server.db(table), user)) {
            if (!productid.equals(str(row, "productid")) || num(row, "status") != 1) continue;
            (str(row, "sid").equals("0") ? merchant : own).add(row);
        }
        return own.isEmpty() ? merchant : own;
    }

    private static JsonObject cookSpec(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        String productid = call.form("productid");
        if (product(server, user, productid) == null) return refuse("商品不存在: " + productid);
        JsonObject data = new JsonObject();
        if ("1".equals(call.form("specflag"))) {
            data.add("specdata", array(ofProduct(server, user, "product_spec", productid)));
        }
        if ("1".equals(call.form("cookflag"))) {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject cook : ofProduct(server, user, "product_cook", productid)) {
                JsonObject group = groups.computeIfAbsent(str(cook, "groupid"), id -> {
                    JsonObject g = new JsonObject();
                    g.add("groupname", cook.get("groupname"));
                    g.add("cooklist", new JsonArray());
                    return g;
                });
                group.getAsJsonArray("cooklist").add(cook);
            }
            data.add("cookdata", array(new ArrayList<>(groups.values())));
        }
        return ok(data);
    }

    private static JsonObject comb(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        String productid = call.form("productid");
        JsonObject meal = product(server, user, productid);
        if (meal == null) return refuse("商品不存在: " + productid);
        if (num(meal, "combflag") != 1) return refuse("不是套餐: " + str(meal, "name"));
        JsonObject priced = storePrices(server, user, meal.deepCopy());
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "spid", "productid", "barcode", "name", "typeid", "typename", "imageurl",
                "sellprice", "mprice1", "mprice2", "mprice3", "combflag", "combtype", "combsource", "stopflag",
                "begindate", "enddate"}) {
            if (priced.has(field)) data.add(field, priced.get(field));
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject row : mine(server.db("product_comb_set"), user)) {
            if (!productid.equals(str(row, "combproductid"))) continue;
            JsonObject item = row.deepCopy();
            JsonObject itemProduct = product(server, user, str(row, "productid"));
            if (itemProduct != null) {
                item.add("cookflag", itemProduct.get("cookflag"));
                item.add("specflag", itemProduct.get("specflag"));
                if ("1".equals(call.form("sellclearflag"))) {
                    item.add("sellclearflag", itemProduct.get("sellclearflag"));
                    item.add("stockqty", itemProduct.get("stockqty"));
                }
            }
            groups.computeIfAbsent(str(row, "groupid"), id -> {
                JsonObject g = new JsonObject();
                for (String field : new String[]{"groupid", "groupname", "repeatflag", "selectqty"}) g.add(field, row.get(field));
                g.add("list", new JsonArray());
                return g;
            }).getAsJsonArray("list").add(item);
        }
        data.add("prolist", array(new ArrayList<>(groups.values())));
        return ok(data);
    }

    private static JsonObject takeStock(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        JsonArray warn;
        try {
            warn = JsonParser.parseString(call.form("warnproducts")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            return refuse("warnproducts 不是商品列表");
        }
        // Checked first, so that a refusal changes nothing.
        Map<JsonObject, Double> left = new IdentityHashMap<>();
        for (JsonElement element : warn) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = product(server, user, str(line, "productid"));
            if (product == null) return refuse("商品不存在: " + str(line, "productid"));
            if (num(product, "sellclearflag") != 1) continue;
            JsonObject stock = product;
            for (JsonObject spec : ofProduct(server, user, "product_spec", str(product, "productid"))) {
                if (!str(line, "specid").isEmpty() && str(line, "specid").equals(str(spec, "specid"))) stock = spec;
            }
            double now = left.getOrDefault(stock, num(stock, "stockqty")) - num(line, "qty");
            if (now < 0) return refuse(str(product, "name") + " 沽清数量不足, 剩余 " + left.getOrDefault(stock, num(stock, "stockqty")));
            left.put(stock, now);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<JsonObject, Double> entry : left.entrySet()) {
            JsonObject stock = entry.getKey();
            stock.addProperty("stockqty", round2(entry.getValue()));
            JsonObject row = new JsonObject();
            row.add("productid", stock.get("productid"));
            row.addProperty("specid", str(stock, "specid"));
            row.add("stockqty", stock.get("stockqty"));
            data.add(row);
        }
        return ok(data);
    }

    private static JsonObject must(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        String areaid = call.form("areaid");
        boolean fastFood = "7".equals(call.form("type"));
        if (!fastFood && mine(server.get("areas").getAsJsonArray(), user).stream().noneMatch(a -> areaid.equals(str(a, "areaid")))) {
            return refuse("区域不存在: " + areaid);
        }
        String today = LocalDate.now().toString();
        JsonArray data = new JsonArray();
        for (JsonObject rule : mine(server.db("t_must_master"), user)) {
            if (num(rule, "stopflag") != 0) continue;
            if (num(rule, "dateflag") == 1 && (today.compareTo(str(rule, "startdate")) < 0
                    || today.compareTo(str(rule, "enddate")) > 0)) continue;
            if (fastFood ? num(rule, "appflag1") != 1 : num(rule, "appflag") != 1) continue;
            if (!fastFood && mine(server.db("t_must_tablearea"), user).stream().noneMatch(
                    a -> str(a, "billid").equals(str(rule, "billid")) && areaid.equals(str(a, "areaid")))) continue;
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"billid", "name", "mustrule", "musttype"}) bean.add(field, rule.get(field));
            JsonArray products = new JsonArray();
            for (JsonObject must : StandInServer.where(server.db("t_must_product"), "billid", str(rule, "billid"))) {
                JsonObject product = product(server, user, str(must, "productid"));
                if (product == null) continue;
                JsonObject item = storePrices(server, user, product.deepCopy());
                item.add("specid", must.get("specid"));
                item.add("specname", must.get("specname"));
                products.add(item);
            }
            bean.add("mustproductlist", products);
            data.add(bean);
        }
        return ok(data);
    }

    private static JsonObject reasons(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        String spid = call.form("spid").isEmpty() ? str(user, "spid") : call.form("spid");
        if (!spid.equals(str(user, "spid"))) return refuse("商户不存在: " + spid);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reason : mine(server.db("reason_info"), user)) {
            if (!call.form("typeid").isEmpty() && !call.form("typeid").equals(str(reason, "type"))) continue;
            if (!call.form("stopflag").isEmpty() && !call.form("stopflag").equals(str(reason, "stopflag"))) continue;
            found.add(reason);
        }
        int size = found.size();
        int page = Math.max(1, parse(call.form("page"), 1));
        int pagesize = Math.max(1, parse(call.form("pagesize"), Math.max(1, size)));
        JsonObject data = new JsonObject();
        data.add("list", array(found.subList(Math.min(size, (page - 1) * pagesize), Math.min(size, page * pagesize))));
        return ok(data);
    }
}
