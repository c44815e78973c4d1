package com.selnotro.atwork.modules.route.action

/**
 * 发送对话框类型广播广播通知，客户端接收 的Action
 */
const val ALIPAY_CALLBACK_ACTION: String = "ALIPAY_CALLBACK_ACTION"

/**
 * 发送对话框类型广播通知时 code 的key
 */
const val ALIPAY_CALLBACK_CODE: String = "ALIPAY_CALLBACK_CODE"

/**
 * 发送对话框类型广播通知时 message 的key
 */
const val ALIPAY_CALLBACK_MESSAGE: String = "ALIPAY_CALLBACK_MESSAGE"
