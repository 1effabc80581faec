/*
 * Stand-in for the payment providers (收钱吧 shouqianba, 乐刷 leshua, 米乐云 mileyun, 博佑 bypay),
 * outside services the app reaches at its PAY_URL setting (http/PayProvider.kt). Each provider
 * keeps its own trades in "paytrades" (provider, trade_no, rrn, channel, billno, amount and
 * refunded in cents). Amounts are cents.
 *
 *   /pay/<provider>/micropay auth_code, amount, billno -> {trade_no, rrn, channel}. The code's
 *       first digits pick the channel: 1x WeChat, 2x Alipay, 62 UnionPay; any other code, or an
 *       amount that is not a positive whole number of cents, is refused.
 *   /pay/<provider>/refund   trade_no (or rrn), amount, refund_no -> {trade_no: the refund's
 *       number, rrn: the paid trade's}. Refused for a trade the provider did not record, or when
 *       the amount and the trade's earlier refunds come to more than was paid.
 */
package com.pelrenia.catering.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.pelrenia.catering.server.StandInServer.ok;
import static com.pelrenia.catering.server.StandInServer.str;
import static com.pelrenia.catering.server.TableEndpoints.Refused;
import static com.pelrenia.catering.server.TableEndpoints.number;
import static com.pelrenia.catering.server.TableEndpoints.on;

final class PayEndpoints {

    private PayEndpoints() {
    }

    static void register(StandInServer server) {
        for (String provider : new String[]{"shouqianba", "leshua", "mileyun", "bypay"}) {
            on(server, "/pay/" + provider + "/micropay", call -> pay(server, provider, call));
            on(server, "/pay/" + provider + "/refund", call -> refund(server, provider, call));
        }
    }

    private static String channel(String code) {
        if (code.matches("1\\d{15,18}")) return "WeChat";
        if (code.matches("2\\d{15,18}")) return "Alipay";
        if (code.matches("62\\d{14,17}")) return "UnionPay";
        throw new Refused("付款码无效: " + code);
    }

    private static JsonObject pay(StandInServer server, String provider, StandInServer.Call call) {
        String channel = channel(call.form("auth_code"));
        int amount = number(call.form("amount"), "金额");
        if (amount <= 0) throw new Refused("金额错误: " + amount);
        int count = server.list("paytrades").size() + 1;
        JsonObject trade = new JsonObject();
        trade.addProperty("provider", provider);
        trade.addProperty("trade_no", String.format("%s%08d", provider.substring(0, 2).toUpperCase(), count));
        trade.addProperty("rrn", String.format("%012d", count));
        trade.addProperty("channel", channel);
        trade.addProperty("billno", call.form("billno"));
        trade.addProperty("amount", amount);
        trade.addProperty("refunded", 0);
        server.list("paytrades").add(trade);
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"trade_no", "rrn", "channel"}) answer.add(field, trade.get(field));
        return ok(answer);
    }

    private static JsonObject refund(StandInServer server, String provider, StandInServer.Call call) {
        String key = call.form("trade_no").isEmpty() ? call.form("rrn") : call.form("trade_no");
        JsonObject trade = null;
        for (JsonElement row : server.list("paytrades")) {
            JsonObject t = row.getAsJsonObject();
            if (provider.equals(str(t, "provider")) && !key.isEmpty()
                    && (key.equals(str(t, "trade_no")) || key.equals(str(t, "rrn")))) trade = t;
        }
        if (trade == null) throw new Refused("交易不存在: " + key);
        int amount = number(call.form("amount"), "退款金额");
        int refunded = trade.get("refunded").getAsInt();
        if (amount <= 0 || refunded + amount > trade.get("amount").getAsInt()) {
            throw new Refused("退款金额超过可退金额: " + amount);
        }
        trade.addProperty("refunded", refunded + amount);
        JsonObject answer = new JsonObject();
        answer.addProperty("trade_no", "RF" + call.form("refund_no") + "-" + str(trade, "trade_no"));
        answer.add("rrn", trade.get("rrn"));
        return ok(answer);
    }
}
