/*
 * The grid of the media picker: one MediaSelectItemView per picture or video on the device.
 */
package com.selnotro.atwork.modules.image.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.modules.image.component.MediaSelectItemView

class MediaSelectAdapter(
    private val context: Context,
    private val items: List<MediaItem>,
    /**
     * The length shown on a video, by file path.
     */
    private val durations: Map<String, String>,
    private val onSelectClick: (MediaItem) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): MediaItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? MediaSelectItemView ?: MediaSelectItemView(context).also { it.onSelectClickListener = onSelectClick }
        val item = items[position]
        view.refresh(item, durations[item.filePath])
        return view
    }
}
