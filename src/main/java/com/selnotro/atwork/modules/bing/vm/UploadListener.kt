/*
 * Follows one attachment upload started by InnerImp: progress while the bytes go out, then one of
 * success (the upload's response), checksum success (a file with the same digest was already on
 * the media center, its id given), error (the server refused the upload) or failure (the upload
 * could not be done at all).
 */
package com.selnotro.atwork.modules.bing.vm

import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

interface UploadListener {

    fun onProgress(httpProgress: HttpProgress)

    fun onSuccess(http: HttpResult)

    fun onCheckSumSuccess(mediaId: String)

    fun onError(http: HttpResult?)

    fun onFailure(http: HttpResult?)
}
