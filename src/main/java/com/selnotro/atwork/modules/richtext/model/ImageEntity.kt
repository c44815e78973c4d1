package com.selnotro.atwork.modules.richtext.model

/**
 * One image of a rich text message, as the full-screen viewer needs it: the id shown (compressed
 * or thumbnail media id), the original image's media id, its byte size, whether it is a GIF and its
 * pixel size.
 */
class ImageEntity {
    var mediaId: String = ""
    var fullMediaId: String = ""
    var size: Long = 0
    var isGif: Boolean = false
    var width: Int = 0
    var height: Int = 0
}
