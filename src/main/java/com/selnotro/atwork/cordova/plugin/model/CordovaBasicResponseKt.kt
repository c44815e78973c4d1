/*
 * Shared status codes and message strings for plugin responses. Zero means success, and every
 * failure code is negative.
 */
@file:JvmName("CordovaBasicResponseKt")

package com.selnotro.atwork.cordova.plugin.model

const val CODE_SUCCESS_MESSAGE = "success"
const val CODE_WRONG_MESSAGE = "wrong"
const val CODE_NOT_LOGIN_MESSAGE = "not login"

const val CODE_SUCCESS = 0
const val CODE_WRONG = -1
const val CODE_CANCEL = -2
const val CODE_NOT_AUTH = -3
const val CODE_NO_ORG = -4
const val CODE_NOT_LOGIN = -5
const val CODE_NOT_FACE_LOGIN = -6
const val CODE_FACE_LOGIN_ERROR_JSON = -7
const val CODE_FACE_LOGIN_NOT_TOKEN = -8
const val CODE_WRONG_FACE = -9
const val CODE_INVALID_ARGUMENTS = -10
const val CODE_NO_SYSTEM_PERMISSION = -20


/**
 * Plugin-lookup failures sit far below the -1 to -20 range, so they never collide with the
 * ordinary codes.
 */
const val CODE_PLUGIN_NOT_EXIST = -999
const val CODE_PLUGIN_METHOD_NOT_EXIST = -1000
