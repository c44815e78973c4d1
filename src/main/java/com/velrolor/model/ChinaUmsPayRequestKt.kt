package com.velrolor.model

/**
 * 请求成功，状态码
 *
 */

const val PAY_REQUEST_SUC_CODE = 0
