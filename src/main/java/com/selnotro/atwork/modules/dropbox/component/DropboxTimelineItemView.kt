/*
 * The timeline row of the dropbox share list: the day its shares below were shared.
 */
package com.selnotro.atwork.modules.dropbox.component

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selnotro.atwork.databinding.ItemDroboxTimelineBinding

class DropboxTimelineItemView(context: Context) : FrameLayout(context) {

    private val binding = ItemDroboxTimelineBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTimeLine(timeLine: String?) {
        binding.timeLineTitle.text = timeLine
    }
}
