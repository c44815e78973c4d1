/*
 * Request and result codes exchanged with PreviewPhotoActivity.
 */
package com.velbevan.workplus.module.plugin.activity

const val PREVIEW_PHOTO_REQUEST_CODE = 2

const val PREVIEW_PHOTO_RESULT_RETAKE_CODE = -2

const val PREVIEW_PHOTO_RESULT_USE_CODE = 3
