package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.P;
import static server.BackendServer.fail;
import static server.BackendServer.ok;

// Help centre, work orders (appeals), system config and version check (api.md §9, §2).
class HelpApi {
    /** questionClass (1 passenger / 2 owner), questionType (2 = fares), typeName, question, answer; helpCenterId = position + 1. */
    static final String[][] HELP = {
            {"1", "1", "订单问题", "如何发布行程？", "在首页选择“乘客”，填写出发地、目的地和出发时间后点击发布。"},
            {"1", "1", "订单问题", "如何取消订单？", "在订单页点击“取消订单”，每天最多可取消3次。"},
            {"1", "2", "费用问题", "顺风车费用是怎么计算的？", "起步价10元（含3公里），超出部分每公里1.6元；每多一位乘客加收一半；拼车按八折计价。"},
            {"1", "2", "费用问题", "感谢费是什么？", "感谢费由乘客自愿添加（1-300元），全部归车主所有，可提高接单速度。"},
            {"1", "2", "费用问题", "优惠券怎么抵扣？", "支付时选择可用的优惠券，抵扣顺风车费，感谢费不参与抵扣。"},
            {"1", "2", "费用问题", "取消订单会退款吗？", "车主接单后取消订单，已支付的金额将原路退回；每天最多可取消3次。"},
            {"2", "3", "认证问题", "如何成为车主？", "在侧边栏进入车主认证，上传身份证、驾驶证和行驶证，审核通过即可接单。"},
            {"2", "4", "收入问题", "收入何时可以提现？", "行程完成后车费计入钱包余额，可随时申请提现。"},
    };

    static void register(BackendServer s) {
        s.on(P + "helpCenter/queryAll", HelpApi::helpQueryAll);
        s.on(P + "helpCenter/queryByType", HelpApi::helpQueryByType);
        s.on(P + "workOrder/queryList", HelpApi::workOrderList);
        s.on(P + "workOrder/queryById", HelpApi::workOrderById);
        s.on(P + "system/config/queryType", HelpApi::configQueryType);
        s.on(P + "version/query", HelpApi::versionQuery);
    }

    /** The class's questions grouped by typeName, in order. */
    static Object helpQueryAll(Req r) {
        String cls = r.str("questionClass");
        if (!cls.matches("[12]")) throw fail("问题分类错误");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (int i = 0; i < HELP.length; i++) {
            if (!HELP[i][0].equals(cls)) continue;
            JsonObject q = new JsonObject();
            q.addProperty("helpCenterId", i + 1);
            q.addProperty("question", HELP[i][3]);
            q.addProperty("answer", HELP[i][4]);
            groups.computeIfAbsent(HELP[i][2], k -> new JsonArray()).add(q);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("typeName", e.getKey());
            g.add("list", e.getValue());
            out.add(g);
        }
        return out;
    }

    /** The questions of one class and type (PriceDesAty's fare questions). */
    static Object helpQueryByType(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] h : HELP) {
            if (!h[0].equals(r.str("questionClass")) || !h[1].equals(r.str("questionType"))) continue;
            JsonObject q = new JsonObject();
            q.addProperty("question", h[3]);
            q.addProperty("answer", h[4]);
            out.add(q);
        }
        return out;
    }

    /** The user's work orders with the handle status (W pending / Y done), newest first. */
    static Object workOrderList(Req r) {
        String status = r.str("handleStatus");
        if (!status.matches("[WY]")) throw fail("处理状态错误");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.where(r.st.workOrders, "userId", r.user().userId))
            if (status.equals(Store.s(o, "handleStatus"))) out.add(o);
        out.sort((a, b) -> Store.s(b, "createTime").compareTo(Store.s(a, "createTime")));
        return out;
    }

    static Object workOrderById(Req r) {
        for (JsonObject o : Store.where(r.st.workOrders, "userId", r.user().userId))
            if (Store.s(o, "workOrderId").equals(r.str("id"))) return o;
        throw fail("工单不存在");
    }

    static Object configQueryType(Req r) {
        String data = r.st.systemConfigs.get(r.str("type"));
        if (data == null) throw fail("暂无内容");
        return data;
    }

    /** Code "0" with the newest version when it is newer than the app's `no`, else "1"; data either way. */
    static Object versionQuery(Req r) {
        JsonObject v = r.st.version;
        if (newer(Store.s(v, "no"), r.str("no"))) return ok("发现新版本", v);
        return new BackendServer.Reply("1", "已是最新版本", v);
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d{1,9}") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d{1,9}") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
