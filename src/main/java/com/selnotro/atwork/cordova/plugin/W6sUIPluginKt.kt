@file:JvmName("W6sUIPluginKt")

package com.selnotro.atwork.cordova.plugin

/**
 *  modal 框
 */
const val ACTION_SHOW_MODAL = "showModal"

/**
 *  toast弹窗
 */
const val ACTION_SHOW_TOAST = "showToast"

/**
 *  loading弹窗
 */
const val ACTION_SHOW_LOADING = "showLoading"


/**
 * 输入框弹窗
 */
const val ACTION_SHOW_INPUT = "showInputView"

/**
 *  列表弹窗
 */
const val ACTION_SHOW_ACTION_SHEET = "showActionSheet"


/**
 *  取消loading
 */
const val ACTION_HIDE_LOADING = "hideLoading"
