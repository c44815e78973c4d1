/*
 * Immutable holder for the single ticket string of a face-bio success.
 */
package com.selnotro.atwork.infrastructure.plugin.face.model

data class FaceBioSuccessResult(val ticket: String)
