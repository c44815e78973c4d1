/*
 * Carries a selected text and its bounding box, and can convert the box values from dp to pixels
 * in place.
 */
package org.apache.cordova.ext

import com.selnotro.atwork.infrastructure.utils.qmui.QMUIDisplayHelper
import com.w6s.ctxApp

class WebTextSelectionParams(
    var selectedText: String = "",
    var top: Double = 0.0,
    var left: Double = 0.0,
    var width: Double = 0.0,
    var height: Double = 0.0
) {

    /**
     * Each value is truncated to Int before conversion, so fractions are lost; every call converts
     * the current values again.
     */
    fun toSp() {
        top = QMUIDisplayHelper.dp2px(ctxApp, top.toInt()).toDouble()
        left = QMUIDisplayHelper.dp2px(ctxApp, left.toInt()).toDouble()
        width = QMUIDisplayHelper.dp2px(ctxApp, width.toInt()).toDouble()
        height = QMUIDisplayHelper.dp2px(ctxApp, height.toInt()).toDouble()
    }
}
