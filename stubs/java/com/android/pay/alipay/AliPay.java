// Stand-in for AndroidPay's AliPay (billing needs the Alipay app): pay() answers unpaid
// (aliPayFail) unless a test has called setPaid(true). Results arrive on the main looper.
package com.android.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AliPay {
    private static volatile boolean paid;

    private final String orderInfo;
    private final AliPayListener listener;

    private AliPay(Builder builder) {
        orderInfo = builder.orderInfo;
        listener = builder.listener;
    }

    /** For tests only: makes every following pay() succeed (true) or fail (false, the default). */
    public static void setPaid(boolean paid) {
        AliPay.paid = paid;
    }

    public void pay() {
        final boolean success = paid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (success) {
                listener.aliPaySuccess("9000", "支付成功", orderInfo);
            } else {
                listener.aliPayFail("4000", "未安装支付宝，无法支付", orderInfo);
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private String orderInfo;
        private boolean loading;
        private AliPayListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder orderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        /** Kept for the call; the answer comes at once, so no loading dialog is shown. */
        public Builder loading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public Builder listener(AliPayListener listener) {
            this.listener = listener;
            return this;
        }

        public AliPay build() {
            return new AliPay(this);
        }
    }
}
