package server;

import com.google.gson.JsonObject;

import static server.BackendServer.GSON;
import static server.BackendServer.P;

// Personal (type 1) and system (type 2, userId 0) messages (api.md §7).
class MessageApi {
    static void register(BackendServer s) {
        s.on(P + "message/queryReadCount", MessageApi::queryReadCount);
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
