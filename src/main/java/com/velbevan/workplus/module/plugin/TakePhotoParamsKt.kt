/*
 * String values for TakePhotoParams.callbackType; base64 is matched case-insensitively.
 */
package com.velbevan.workplus.module.plugin

const val CALLBACK_TYPE_PATH = "path"
const val CALLBACK_TYPE_BASE = "base64"
