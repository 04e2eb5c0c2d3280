// Stand-in for the 7moor customer-service SDK's KfStartHelper (its kefu server is not reachable
// here): tells the user that online customer service is not available.
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

public class KfStartHelper {
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        // All three arguments are ignored; no chat screen opens.
        Toast.makeText(activity, "在线客服暂不可用", Toast.LENGTH_LONG).show();
    }
}
