/*
 * Mutable image block description whose fields start as empty strings, zero or false until callers
 * set them.
 */
package com.selnotro.atwork.modules.richtext.model

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject

class ImageVm : IBlockImageSpanObtainObject {
    var path: String = ""
    var width: Int = 0
    var height: Int = 0
    var originalMediaId: String = ""
    var mediaId: String = ""
    var thumbnailId: String = ""
    var isGif: Boolean = false
    /**
     * Long rather than Int, so values beyond Int's range still fit.
     */
    var size: Long = 0

    override fun getType(): String {
        return "image"
    }
}
