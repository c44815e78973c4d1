/*
 * Told what a panel shown to the user returned, or that the user closed it.
 */
package com.w6s.inter

interface OnPenalResultCallback {

    fun onResult(resultStr: String)

    fun onCancel()
}
