/*
 * Told by the barcode scanner plugin of the scanners it can reach.
 */
package com.selnotro.atwork.infrastructure.plugin.zebra

import com.selnotro.atwork.infrastructure.model.zebra.DCSScannerBasicInfo

interface OnZebraGetScannerListListener {

    fun onScannerList(scanners: List<DCSScannerBasicInfo>)
}
