// Stand-in for AndroidPay's WxPay (billing needs the WeChat app): pay() answers unpaid (tells the user WeChat
// Pay is not available) unless a test has called setPaid(true); the result goes out, as WeChat's pay-result
// screen sends it, as the app-local broadcast ACTION_PAY_FINISH with PAY_RESULT 0 (paid) or -1, on the main looper.
package com.android.pay.wxpay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class WxPay {
    private static volatile boolean paid;

    private final Context context;

    private WxPay(Builder builder) {
        context = builder.context;
    }

    /** For tests only: makes every following pay() succeed (true) or fail (false, the default). */
    public static void setPaid(boolean paid) {
        WxPay.paid = paid;
    }

    public void pay() {
        final boolean success = paid;
        if (!success) {
            Toast.makeText(context, "未安装微信，无法支付", Toast.LENGTH_SHORT).show();
        }
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(new Intent("ACTION_PAY_FINISH")
                .setPackage(context.getPackageName()).putExtra("PAY_RESULT", success ? 0 : -1)));
    }

    public static class Builder {
        private final Context context;
        /**
         * pay() reads none of these payment fields, so missing or wrong values still get an answer
         * set only by the paid flag, whereas WeChat Pay needs them to make the payment request.
         */
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String packageValue;
        private String sign;
        private String extData;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder partnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder prepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder nonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder timeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder packageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public Builder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder extData(String extData) {
            this.extData = extData;
            return this;
        }

        public WxPay build() {
            return new WxPay(this);
        }
    }
}
