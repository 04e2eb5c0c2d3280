// Stand-in for AndroidPay's AliPayListener (Alipay results; the Alipay app is not installed here).
package com.android.pay.alipay;

public interface AliPayListener {
    void aliPaySuccess(String resultStatus, String resultCode, String result);

    void aliPaying(String resultStatus, String resultCode, String result);

    void aliPayFail(String resultStatus, String resultCode, String result);
}
