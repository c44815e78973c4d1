/*
 * Removal of one attachment tile from the feedback being written.
 */
package com.selnotro.atwork.modules.aboutatwork

import com.selnotro.atwork.infrastructure.model.file.MediaItem

interface OnFeedbackItemRemoveListener {

    fun onRemove(mediaItem: MediaItem)
}
