/*
 * Stand-in for the cloud back end: members, their cards and coupons (vip/* of ui/dishes/DishesApi.kt,
 * ui/table/api/TableApi.kt and ui/settle/api/SettleApi.kt) and the employee's discount quota
 * (user/checkUserDec). Members are seed.json "members" (vipid, vipno, mobile, nowmoney = capitalmoney
 * + givemoney, capitalrate/giverate in per cent, password, cardstatus), their coupons "coupons" (fid, vipid,
 * validstart, validend, faceamt, favbaseamt, count = how many are left); the quotas are the roles'
 * monthdiscountamt. Every call needs a logged-in caller, whose merchant (spid) the members belong to.
 *
 *   vip/getList          cardstatus, cond (part of vipno, mobile or vipname; "" for all), sids
 *       -> MemberDetailsBean {list:[member + favcount (coupons left)]}
 *   vip/searchVipFavList vipid, master, projectlist, type -> VipCouponListBean {list:[the member's
 *       coupons with count left]} (the app keeps those valid today and within the bill)
 *   vip/vipInfoPay       billno, vipid, vipno, payid (02, the member card), payname, saleid, remark,
 *       payamt: debits the card, principal and gift money split by capitalrate/giverate (the other
 *       part pays what one runs short of) -> the member. Refused for an unknown member or a
 *       balance below payamt.
 *   vip/verifyPay        vipid, master (SaleMasterBean json, amt), details, type, coupon
 *       (VipCouponBean json: fid, qty used, 1 when 0): uses the coupon up -> the coupon. Refused
 *       for a coupon not the member's, expired, used up, or above the bill (favbaseamt > amt).
 *   user/checkUserDec    serverid (userid), amt (the discount and gift money of the order) ->
 *       retcode 0 within the employee's role monthdiscountamt, else retcode -1 (the app's "over
 *       quota") with a retmsg.
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Locale;

import static com.pelrenia.catering.server.ProductEndpoints.num;
import static com.pelrenia.catering.server.ProductEndpoints.round2;
import static com.pelrenia.catering.server.StandInServer.first;
import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.refuse;
import static com.pelrenia.catering.server.StandInServer.str;

final class VipEndpoints {

    private VipEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("/YttSvr/app/vip/getList", call -> list(server, call));
        server.on("/YttSvr/app/vip/searchVipFavList", call -> coupons(server, call));
        server.on("/YttSvr/app/vip/vipInfoPay", call -> pay(server, call));
        server.on("/YttSvr/app/vip/verifyPay", call -> useCoupon(server, call));
        server.on("/YttSvr/app/user/checkUserDec", call -> quota(server, call));
    }

    /** The caller's merchant's member, or null. */
    private static JsonObject member(StandInServer server, JsonObject user, String vipid) {
        JsonObject member = first(server.get("members").getAsJsonArray(), "vipid", vipid);
        return member != null && str(member, "spid").equals(str(user, "spid")) ? member : null;
    }

    private static JsonArray couponsLeft(StandInServer server, String vipid) {
        JsonArray left = new JsonArray();
        for (JsonObject coupon : StandInServer.where(server.get("coupons").getAsJsonArray(), "vipid", vipid)) {
            if (num(coupon, "count") > 0) left.add(coupon);
        }
        return left;
    }

    private static JsonObject list(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        String cond = call.form("cond").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement element : server.get("members").getAsJsonArray()) {
            JsonObject member = element.getAsJsonObject();
            if (!str(member, "spid").equals(str(user, "spid"))) continue;
            if (!call.form("cardstatus").isEmpty() && !call.form("cardstatus").equals(str(member, "cardstatus"))) continue;
            if (!(str(member, "vipno").contains(cond) || str(member, "mobile").contains(cond)
                    || str(member, "vipname").toLowerCase(Locale.ROOT).contains(cond))) continue;
            JsonObject shown = member.deepCopy();
            shown.addProperty("favcount", String.valueOf(couponsLeft(server, str(member, "vipid")).size()));
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static JsonObject coupons(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        if (member(server, user, call.form("vipid")) == null) return refuse("会员不存在: " + call.form("vipid"));
        JsonObject data = new JsonObject();
        data.add("list", couponsLeft(server, call.form("vipid")));
        return ok(data);
    }

    private static JsonObject pay(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        JsonObject member = member(server, user, call.form("vipid"));
        if (member == null || !str(member, "vipno").equals(call.form("vipno"))) {
            return refuse("会员不存在: " + call.form("vipno"));
        }
        if (!"02".equals(call.form("payid"))) return refuse("不是会员卡支付: " + call.form("payname"));
        double amt;
        try {
            amt = round2(Double.parseDouble(call.form("payamt")));
        } catch (NumberFormatException e) {
            return refuse("支付金额错误: " + call.form("payamt"));
        }
        if (amt <= 0) return refuse("支付金额错误: " + call.form("payamt"));
        if (amt > num(member, "nowmoney")) return refuse("会员卡余额不足, 余额 " + str(member, "nowmoney"));
        double capital = Math.min(num(member, "capitalmoney"), round2(amt * num(member, "capitalrate") / 100));
        double give = round2(amt - capital);
        if (give > num(member, "givemoney")) {
            capital = round2(capital + give - num(member, "givemoney"));
            give = num(member, "givemoney");
        }
        member.addProperty("capitalmoney", round2(num(member, "capitalmoney") - capital));
        member.addProperty("givemoney", round2(num(member, "givemoney") - give));
        member.addProperty("nowmoney", round2(num(member, "nowmoney") - amt));
        JsonObject shown = member.deepCopy();
        shown.remove("password");
        return ok(shown);
    }

    private static JsonObject useCoupon(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        if (member(server, user, call.form("vipid")) == null) return refuse("会员不存在: " + call.form("vipid"));
        JsonObject sent;
        double billAmt;
        try {
            sent = JsonParser.parseString(call.form("coupon")).getAsJsonObject();
            billAmt = num(JsonParser.parseString(call.form("master")).getAsJsonObject(), "amt");
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            return refuse("coupon 或 master 错误");
        }
        JsonObject coupon = null;
        for (JsonObject row : StandInServer.where(server.get("coupons").getAsJsonArray(), "fid", str(sent, "fid"))) {
            if (str(row, "vipid").equals(call.form("vipid"))) coupon = row;
        }
        if (coupon == null) return refuse("不是该会员的券: " + str(sent, "fid"));
        if (LocalDate.now().toString().compareTo(str(coupon, "validend")) > 0) return refuse("券已过期: " + str(coupon, "name"));
        double use = num(sent, "qty") > 0 ? num(sent, "qty") : 1;
        if (use > num(coupon, "count")) return refuse("券已使用: " + str(coupon, "name"));
        if (num(coupon, "favbaseamt") > billAmt) return refuse("未达到用券金额 " + str(coupon, "favbaseamt"));
        coupon.addProperty("count", num(coupon, "count") - use);
        return ok(coupon.deepCopy());
    }

    private static JsonObject quota(StandInServer server, StandInServer.Call call) {
        JsonObject user = call.user();
        if (user == null) return refuse("请先登录");
        JsonObject employee = first(server.db("sys_user"), "userid", call.form("serverid"));
        JsonObject role = employee == null ? null : first(server.get("roles").getAsJsonArray(), "roleid", str(employee, "roleid"));
        String refused;
        if (role == null) {
            refused = "员工不存在: " + call.form("serverid");
        } else {
            try {
                if (Double.parseDouble(call.form("amt")) <= num(role, "monthdiscountamt")) return ok(new JsonObject());
                refused = "超出本月折扣额度 " + str(role, "monthdiscountamt");
            } catch (NumberFormatException e) {
                refused = "金额错误: " + call.form("amt");
            }
        }
        JsonObject answer = refuse(refused);
        answer.addProperty("retcode", -1);
        return answer;
    }
}
