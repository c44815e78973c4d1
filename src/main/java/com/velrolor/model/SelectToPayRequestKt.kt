package com.velrolor.model

/* 微信 */
const val UMS_WX_PAY = "wxPay"
/* 支付宝 */
const val UMS_ALIPAY = "aliPay"
/* 银联 */
const val UMS_UNION_PAY = "unionPay"
