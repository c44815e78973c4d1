/*
 * Holds a start and an end integer position, mutable and compared by value.
 */
package com.selnotro.atwork.modules.textrecognition.model

data class TextBlockPos (var startPos: Int, var endPos: Int)
