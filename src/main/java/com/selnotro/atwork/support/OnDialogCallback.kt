/*
 * Receives the user's accept or refuse choice from the consent dialog.
 */
package com.selnotro.atwork.support

interface OnDialogCallback {
    fun onAgree()
    fun onDenial()
}
