/*
 * Holds one shared, mutable list of selected media at file level and keeps each item's isSelected
 * flag in step with whether it is in that list. List order is the order of adding, and it is used
 * to number selections.
 */
@file:JvmName("MediaSelectHelper")

package com.selnotro.atwork.modules.image.util

import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.model.file.VideoItem

var medias = arrayListOf<MediaItem>()

/**
 * Videos and GIF images are not static; every other item counts as static.
 */
fun isStaticImage(mediaItem: MediaItem) =
        if (mediaItem is VideoItem)
            false
        else
            !(mediaItem is ImageItem && mediaItem.isGif)

fun addMedia(item: MediaItem) {
    item.isSelected = true
    medias.add(item)
}

fun removeMedia(item: MediaItem) {
    item.isSelected = false
    medias.remove(item)
}

fun removeMedia(index: Int) {
    val item = medias[index]
    removeMedia(item)
}

fun removeAll() {
    // removes one by one so every item gets unselected
    medias.size.let {
        // The size is read once before the loop, so with 3 items index 0 is removed three times as
        // the list shifts.
        for (i in 0 until it) {
            removeMedia(0)
        }
    }
}

fun clear() {
    // Unlike removeAll, this empties the list without resetting any isSelected flag.
    medias.clear()
}

fun isEmpty() = medias.isEmpty()
fun count() = medias.size

/**
 * For the first item the result is "1"; indexOf gives -1 for a null or unlisted item, so the
 * result is "0".
 */
fun getSelectorNumber(item: MediaItem?): String {
    return try {
        "${medias.indexOf(item) + 1}"
    } catch (t: Throwable) {
        ""
    }
}
