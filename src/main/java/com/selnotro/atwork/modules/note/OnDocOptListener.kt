/*
 * Callback that DocNoteManager fires once the note forward screen opens.
 */
package com.selnotro.atwork.modules.note

interface OnDocOptListener {

    fun afterForward()
}
