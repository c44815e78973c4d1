/*
 * A payment's outcome as the page gets it: the pay tool's code and its result text.
 */
package com.selnotro.atwork.cordova.plugin.model

class WxResponse(code: Int, result: String?) : CordovaBasicResponse(code, result)
