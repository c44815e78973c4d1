/*
 * Titled content held as an outer list of inner lists of fragments.
 */
package com.selnotro.atwork.modules.richtext.model

data class WebForwardRichTextObj(
    val content: ArrayList<List<WebForwardRichContent>> = arrayListOf(),
    val title: String = ""
) {}
