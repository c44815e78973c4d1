/*
 * Intent key and request code used to launch TakePhotoActivity.
 */
package com.velbevan.workplus.module.plugin.activity

const val INTENT_TAKE_PHOTO_PARAMS = "INTENT_TAKE_PHOTO_PARAMS"

/** 拍照 Activity 请求码 */
const val TAKE_PHOTO_REQUEST_CODE = 1
