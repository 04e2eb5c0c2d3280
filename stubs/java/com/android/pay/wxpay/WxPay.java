// Stand-in for AndroidPay's WxPay (billing needs the WeChat app): pay() tells the user WeChat Pay is
// not available; nothing is paid (the app sets no listener for the WeChat result).
package com.android.pay.wxpay;

import android.content.Context;
import android.widget.Toast;

public class WxPay {
    private final Context context;

    private WxPay(Builder builder) {
        context = builder.context;
    }

    public void pay() {
        Toast.makeText(context, "未安装微信，无法支付", Toast.LENGTH_SHORT).show();
    }

    public static class Builder {
        private final Context context;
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
