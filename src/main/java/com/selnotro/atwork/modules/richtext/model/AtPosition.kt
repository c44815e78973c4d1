/*
 * Mutable pair of start and end offsets; as a data class it compares and copies by value.
 */
package com.selnotro.atwork.modules.richtext.model

data class AtPosition(var startPos: Int, var endPos: Int)
