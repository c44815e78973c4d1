/*
 * A grid of pictures and videos (the media picker, a chat's media search): one MediaSelectItemView
 * each. Items in selected start ticked; in select mode the cells show their selection.
 */
package com.selnotro.atwork.modules.image.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.modules.image.component.MediaSelectItemView

class MediaSelectAdapter(private val context: Context, private val items: List<MediaItem>, selected: List<MediaItem>) : BaseAdapter() {

    private var selectMode = true

    init {
        items.forEach { item -> if (selected.contains(item)) item.isSelected = true }
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): MediaItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? MediaSelectItemView ?: MediaSelectItemView(context)
        view.selectMode = selectMode
        view.setData(items[position])
        return view
    }
}
