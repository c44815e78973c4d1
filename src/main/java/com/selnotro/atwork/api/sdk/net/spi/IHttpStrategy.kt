/*
 * Declares the transport operations the network layer relies on; each request returns an
 * HttpResult, while connectId links a running download or upload to disconnect and the
 * isDownloading and isUploading checks.
 */
package com.selnotro.atwork.api.sdk.net.spi

import com.selnotro.atwork.api.sdk.net.BreakMediaListener
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

import java.util.HashMap

interface IHttpStrategy {
    /**
     * method selects GET or DELETE; readTimeOut and headerMap may be null.
     */
    fun doGetOrDeleteHttp(urlString: String, method: String, readTimeOut: Int?, headerMap: HashMap<String, String>?): HttpResult
    fun doPostOrPutHttp(urlString: String, params: String?, method: String, contentType: String, readTimeOut: Int?, headerMap: HashMap<String, String>?): HttpResult
    fun postForMultiFormData(urlString: String, paramsMap: HashMap<String, String>?): HttpResult
    fun doDownloadFile(paramsMaker: DownloadFileParamsMaker): HttpResult
    fun disconnect(connectId: String, listener: BreakMediaListener?)
    fun disconnectionAll()
    fun doUploadFile(uploadFileParamsMaker: UploadFileParamsMaker): HttpResult
    fun isDownloading(connectId: String): Boolean
    fun isUploading(connectId: String): Boolean
}
