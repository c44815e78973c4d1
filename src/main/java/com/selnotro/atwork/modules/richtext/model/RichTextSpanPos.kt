/*
 * Mutable span range with a start, an end and a type string, compared by value.
 */
package com.selnotro.atwork.modules.richtext.model

data class RichTextSpanPos(var startPos: Int, var endPos: Int, var type: String)
