/*
 * Gson model that wraps a list of DCSScannerBasicInfo under the key scanner_info_result.
 */
package com.selnotro.atwork.cordova.plugin.zebra.model

import com.selnotro.atwork.infrastructure.model.zebra.DCSScannerBasicInfo
import com.google.gson.annotations.SerializedName

class ZebraGetScannerListResponse(@SerializedName("scanner_info_result")var scannerInfoList: List<DCSScannerBasicInfo>)
