/*
 * Told by the barcode scanner plugin of the scanners it can reach.
 */
package com.selnotro.atwork.infrastructure.plugin.zebra

interface OnZebraGetScannerListListener
