package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.GSON;
import static server.BackendServer.P;
import static server.BackendServer.fail;

// Personal (type 1) and system (type 2, userId 0) messages (api.md §7).
class MessageApi {
    static void register(BackendServer s) {
        s.on(P + "message/queryReadCount", MessageApi::queryReadCount);
        s.on(P + "message/pageQuery", MessageApi::pageQuery);
        s.on(P + "message/queryById", MessageApi::queryById);
        s.on(P + "message/userInfo", MessageApi::queryById);
    }

    /** One page of the user's own (type 1) or the system (type 2) messages, newest first. */
    static Object pageQuery(Req r) {
        int uid = r.user().userId;
        String type = r.str("type");
        if (!type.matches("[12]")) throw fail("消息类型错误");
        if (!r.str("limit").matches("[1-9]\\d{0,2}") || !r.str("page").matches("[1-9]\\d{0,4}")) throw fail("分页参数错误");
        int limit = Integer.parseInt(r.str("limit")), from = (Integer.parseInt(r.str("page")) - 1) * limit;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.st.messages)
            if (type.equals(Store.s(m, "type")) && (type.equals("2") || m.get("userId").getAsInt() == uid)) out.add(m);
        out.sort((a, b) -> Store.s(b, "createTime").compareTo(Store.s(a, "createTime")));
        return out.subList(Math.min(from, out.size()), Math.min(from + limit, out.size()));
    }

    /** The message, marked read; a personal message only for its owner. */
    static Object queryById(Req r) {
        int uid = r.user().userId;
        for (JsonObject m : r.st.messages) {
            if (!Store.s(m, "messageId").equals(r.str("messageId"))) continue;
            if ("1".equals(Store.s(m, "type")) && m.get("userId").getAsInt() != uid) break;
            m.addProperty("isread", "Y");
            return m;
        }
        throw fail("消息不存在");
    }

    /** data is JSON text (the app re-parses Body.data as MessageUnReadBody). */
    static Object queryReadCount(Req r) {
        int uid = r.user().userId, mine = 0, sys = 0;
        for (JsonObject m : r.st.messages) {
            if ("Y".equals(Store.s(m, "isread"))) continue;
            if ("1".equals(Store.s(m, "type")) && m.get("userId").getAsInt() == uid) mine++;
            if ("2".equals(Store.s(m, "type"))) sys++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("myMsgCount", String.valueOf(mine));
        d.addProperty("sysMsgCount", String.valueOf(sys));
        return GSON.toJson(d);
    }
}
