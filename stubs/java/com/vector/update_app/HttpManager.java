// Stand-in for update_app's HttpManager (com.qianwen:update-app, not served on Maven Central): the
// app supplies the HTTP call; the stand-in downloads nothing, so only the check request is here.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncPost(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
