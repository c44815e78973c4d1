package com.velrolor.model

/**
 * 支付结果----已取消
 */
const val PAY_RESULT_CANCEL = "1000"

/**
 * 支付结果----成功
 */
const val PAY_RESULT_SUCCESS = "0000"

/**
 * 支付结果----超时
 */
const val PAY_RESULT_OVER_TIME = "9999"
