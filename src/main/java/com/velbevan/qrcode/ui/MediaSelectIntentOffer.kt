/*
 * Implemented by the scan screen's host to say which picker opens for the album button; null when
 * it offers none.
 */
package com.velbevan.qrcode.ui

import android.content.Intent

interface MediaSelectIntentOffer {
    fun mediaSelectIntent(): Intent?
}
