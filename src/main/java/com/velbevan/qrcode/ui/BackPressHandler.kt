/*
 * A screen part that wants the back key first: returns true when it used the press itself.
 */
package com.velbevan.qrcode.ui

interface BackPressHandler {
    fun onBackPressed(): Boolean
}
