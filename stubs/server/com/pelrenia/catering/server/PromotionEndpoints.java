/*
 * Stand-in for the cloud back end: the promotions (ui/dishes/DishesApi.kt promotion/*), worked out
 * from the promotion tables of seed.json "db" (t_mp_pt_master, t_mp_store, t_mp_pt_product_or_type,
 * t_mp_pt_rule) as the local MpService does. A promotion is on for the caller's store when it is
 * linked to the store or to every store (t_mp_store, billflag MPPT, sid 0), has status 1 and
 * stopflag 0, today falls in startdate..enddate (dateflag 1) and effectday marks today (Monday first).
 *
 * billtype 1-3 are product promotions, applied to the product list (applyProductPromotions). The
 * order promotions count the order's lines (details: DetailListBean json; lines with bxxpxxflag 1 are
 * gifts and do not count) that match the promotion's objects (saletype 1; applytype 0 every line,
 * 1 by typeid, 2 by productid), and reach the highest rule tier: 4/5 by quantity (rule qty),
 * 6/7/8 by amount (rule amt, the lines' rramt). What a tier grants:
 *   4, 7  gifts: prolsit = the gift products (saletype 2), giveqty; for 4 sumgiveqty = giveqty per
 *         whole multiple of the rule qty
 *   5, 8  the matching lines repriced at the rule's discount (per cent)
 *   6     the rule's discount taken off the bill, as money (满减)
 *
 *   promotion/getSalesPromotionList  saleid, amt, qty, details, promoflag (2 ordering: the gift
 *       promotions 4 and 7; 3 settling: the discounts 5, 6 and 8) -> PrometionBean data:[DataBean]
 *   promotion/getAmountAfterDiscount billid, saleid, amt, qty, details -> billtype 5/8: the lines
 *       (DetailListBean[]) with the promotion applied; 6: the amount off; others: [DataBean].
 *       Refused for a promotion that is off or whose lowest tier the order does not reach.
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.pelrenia.catering.server.ProductEndpoints.mine;
import static com.pelrenia.catering.server.ProductEndpoints.num;
import static com.pelrenia.catering.server.ProductEndpoints.round2;
import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.refuse;
import static com.pelrenia.catering.server.StandInServer.str;

final class PromotionEndpoints {

    private PromotionEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("/YttSvr/app/promotion/getSalesPromotionList", call -> promotionList(server, call));
        server.on("/YttSvr/app/promotion/getAmountAfterDiscount", call -> afterDiscount(server, call));
    }

    /** The promotions of these billtypes that are on today for the caller's store. */
    private static List<JsonObject> onToday(StandInServer server, JsonObject user, int... billtypes) {
        LocalDate today = LocalDate.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject master : mine(server.db("t_mp_pt_master"), user)) {
            String billid = str(master, "billid");
            boolean type = false;
            for (int billtype : billtypes) type |= num(master, "billtype") == billtype;
            boolean linked = mine(server.db("t_mp_store"), user).stream().anyMatch(
                    s -> billid.equals(str(s, "sbillid")) && "MPPT".equals(str(s, "billflag")));
            boolean dated = num(master, "dateflag") != 1 || today.toString().compareTo(str(master, "startdate")) >= 0
                    && today.toString().compareTo(str(master, "enddate")) <= 0;
            String days = str(master, "effectday");
            int weekday = today.getDayOfWeek().getValue();
            boolean day = days.length() >= weekday && days.charAt(weekday - 1) == '1';
            if (type && linked && dated && day && num(master, "status") == 1 && num(master, "stopflag") == 0) out.add(master);
        }
        return out;
    }

    private static List<JsonObject> objects(StandInServer server, JsonObject user, String billid, String saletype) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : mine(server.db("t_mp_pt_product_or_type"), user)) {
            if (billid.equals(str(row, "billid")) && (saletype == null || saletype.equals(str(row, "saletype")))) out.add(row);
        }
        return out;
    }

    /** Whether the order line counts for the promotion (applytype 0 every line, 1 by type, 2 by product). */
    private static boolean counts(JsonObject master, List<JsonObject> objects, JsonObject line) {
        if (num(line, "bxxpxxflag") == 1) return false;
        int applytype = (int) num(master, "applytype");
        return applytype == 0 || objects.stream().anyMatch(o -> applytype == 1
                ? str(line, "typeid").equals(str(o, "typeid")) : str(line, "productid").equals(str(o, "productid")));
    }

    /** The highest rule tier the lines reach, or null. */
    private static JsonObject tier(StandInServer server, JsonObject user, JsonObject master, List<JsonObject> lines) {
        int billtype = (int) num(master, "billtype");
        List<JsonObject> objects = objects(server, user, str(master, "billid"), "1");
        double qty = 0;
        double amt = 0;
        for (JsonObject line : lines) {
            if (!counts(master, objects, line)) continue;
            qty += num(line, "qty");
            amt += num(line, "rramt");
        }
        String by = billtype == 4 || billtype == 5 ? "qty" : "amt";
        double reached = by.equals("qty") ? qty : amt;
        JsonObject best = null;
        for (JsonObject rule : mine(server.db("t_mp_pt_rule"), user)) {
            if (!str(rule, "billid").equals(str(master, "billid")) || num(rule, by) > reached) continue;
            if (best == null || num(rule, by) > num(best, by)) best = rule;
        }
        if (best != null) best = best.deepCopy();
        if (best != null) best.addProperty("reached", reached);
        return best;
    }

    /** The promotion as PrometionBean.DataBean, with its gifts for billtypes 4 and 7. */
    private static JsonObject dataBean(StandInServer server, JsonObject user, JsonObject master, JsonObject tier) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"billid", "billtype", "name"}) bean.add(field, master.get(field));
        int billtype = (int) num(master, "billtype");
        if (billtype == 4 || billtype == 7) {
            JsonArray gifts = new JsonArray();
            for (JsonObject gift : objects(server, user, str(master, "billid"), "2")) {
                if (billtype == 7 && !str(gift, "ruleid").equals(str(tier, "ruleid"))) continue;
                JsonObject product = ProductEndpoints.product(server, user, str(gift, "productid"));
                if (product != null && num(product, "status") == 1) gifts.add(product);
            }
            bean.add("prolsit", gifts);
            bean.addProperty("giveqty", num(tier, "giveqty"));
            if (billtype == 4 && num(tier, "qty") > 0) {
                bean.addProperty("sumgiveqty", num(tier, "giveqty") * Math.floor(num(tier, "reached") / num(tier, "qty")));
            }
        }
        return bean;
    }

    private static List<JsonObject> lines(StandInServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement line : JsonParser.parseString(call.form("details")).getAsJsonArray()) out.add(line.getAsJsonObject());
        return out;
    }

    private static JsonObject promotionList(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        List<JsonObject> lines;
        try {
            lines = lines(call);
        } catch (JsonParseException | IllegalStateException e) {
            return refuse("details 不是订单明细");
        }
        int[] billtypes = "2".equals(call.form("promoflag")) ? new int[]{4, 7}
                : "3".equals(call.form("promoflag")) ? new int[]{5, 6, 8} : new int[]{4, 5, 6, 7, 8};
        JsonArray data = new JsonArray();
        for (JsonObject master : onToday(server, user, billtypes)) {
            JsonObject tier = tier(server, user, master, lines);
            if (tier != null) data.add(dataBean(server, user, master, tier));
        }
        return ok(data);
    }

    private static JsonObject afterDiscount(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        List<JsonObject> lines;
        try {
            lines = lines(call);
        } catch (JsonParseException | IllegalStateException e) {
            return refuse("details 不是订单明细");
        }
        JsonObject master = null;
        for (JsonObject on : onToday(server, user, 4, 5, 6, 7, 8)) {
            if (str(on, "billid").equals(call.form("billid"))) master = on;
        }
        if (master == null) return refuse("促销活动不存在或未生效: " + call.form("billid"));
        JsonObject tier = tier(server, user, master, lines);
        if (tier == null) return refuse("未达到活动条件: " + str(master, "name"));
        int billtype = (int) num(master, "billtype");
        if (billtype == 6) return ok(new JsonPrimitive(Math.min(num(tier, "discount"), num(tier, "reached"))));
        if (billtype != 5 && billtype != 8) {
            JsonArray data = new JsonArray();
            data.add(dataBean(server, user, master, tier));
            return ok(data);
        }
        List<JsonObject> objects = objects(server, user, str(master, "billid"), "1");
        JsonArray data = new JsonArray();
        for (JsonObject line : lines) {
            if (counts(master, objects, line)) {
                double discount = Math.min(num(line, "discount") > 0 ? num(line, "discount") : 100, num(tier, "discount"));
                double price = round2(num(line, "sellprice") * discount / 100);
                line.addProperty("discount", discount);
                line.addProperty("rrprice", price);
                line.addProperty("rramt", round2(price * num(line, "qty")));
                line.addProperty("cxmbillid", str(master, "billid"));
            }
            data.add(line);
        }
        return ok(data);
    }

    /**
     * The day's billtype 1-3 promotions on the listed products, as ProductHelper.initdata sets them
     * on the local list: of the promotions that match a product (1: its type or a parent type by
     * typeid prefix, 2 and 3: the product), the cheapest below its sellprice sets discount, billtype,
     * specpriceflag, jcmbillid and rrprice (1 and 2: the price at the discount, rrprice 0; 3: the
     * promotion's own price as rrprice, discount 0). The object's discount, when set, counts if below
     * its rule's.
     */
    static void applyProductPromotions(StandInServer server, JsonObject user, List<JsonObject> products) {
        List<JsonObject> rules = mine(server.db("t_mp_pt_rule"), user);
        for (JsonObject master : onToday(server, user, 1, 2, 3)) {
            int billtype = (int) num(master, "billtype");
            for (JsonObject object : objects(server, user, str(master, "billid"), null)) {
                double discount = num(object, "discount");
                for (JsonObject rule : rules) {
                    if (str(rule, "ruleid").equals(str(object, "ruleid")) && str(rule, "billid").equals(str(object, "billid"))) {
                        discount = discount <= 0 ? num(rule, "discount") : Math.min(discount, num(rule, "discount"));
                    }
                }
                for (JsonObject product : products) {
                    boolean match = billtype == 1 ? str(product, "typeid").startsWith(str(object, "typeid"))
                            : str(product, "productid").equals(str(object, "productid"));
                    double price = billtype == 3 ? num(object, "price") : round2(num(product, "sellprice") * discount / 100);
                    double now = product.has("promoprice") ? num(product, "promoprice") : num(product, "sellprice");
                    if (!match || price >= now) continue;
                    product.addProperty("promoprice", price);
                    product.addProperty("discount", billtype == 3 ? 0 : discount);
                    product.addProperty("billtype", billtype);
                    product.addProperty("specpriceflag", billtype);
                    product.add("jcmbillid", master.get("billid"));
                    product.addProperty("rrprice", billtype == 3 ? price : 0);
                }
            }
        }
        products.forEach(p -> p.remove("promoprice"));
    }
}
