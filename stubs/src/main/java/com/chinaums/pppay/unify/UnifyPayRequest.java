/*
 * Stand-in for the ChinaUMS unified pay SDK's request (not served): the pay channel ("01" WeChat,
 * "02" Alipay, "03" UnionPay cloud quick pay, "04" Alipay mini program) and the order data the
 * merchant's server signed for it.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
