/*
 * Shows each emoji as a text cell in a seven-column grid and reports a tapped cell to whichever
 * listener is set. The adapter reads emojicons live but is never notified of changes, so replace
 * the list before the grid is shown. The listener is looked up at tap time, so it may be set or
 * replaced after the view exists.
 */
package com.rockerhieu.emojicon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.Fragment
import com.rockerhieu.emojicon.databinding.EmojiconGridBinding
import com.rockerhieu.emojicon.databinding.EmojiconItemBinding
import com.rockerhieu.emojicon.emoji.Emojicon
import com.selnotro.atwork.api.sdk.sticker.responseJson.StickerData

/**
 * A grid of emoji; a tap hands the emoji to the listener of the picker that holds the grid.
 */
class EmojiconGridFragment : Fragment() {

    interface OnEmojiconClickedListener {
        fun onEmojiconClicked(emojicon: Emojicon)

        /**
         * This grid never calls it; the sticker grid of EmojiconsFragment reports sticker taps
         * through it.
         */
        fun onStickerClicked(categoryId: String, stickerData: StickerData)
    }

    var emojicons: List<Emojicon> = Emojicon.people()

    var onEmojiconClickedListener: OnEmojiconClickedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EmojiconGridBinding.inflate(inflater, container, false)
        binding.EmojiGridView.numColumns = 7
        binding.EmojiGridView.adapter = object : BaseAdapter() {
            override fun getCount() = emojicons.size

            override fun getItem(position: Int) = emojicons[position]

            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled cell is bound again rather than inflated anew.
                val item = convertView?.let { EmojiconItemBinding.bind(it) } ?: EmojiconItemBinding.inflate(inflater, parent, false)
                item.emojiconIcon.text = emojicons[position].emoji
                return item.root
            }
        }
        binding.EmojiGridView.setOnItemClickListener { _, _, position, _ ->
            onEmojiconClickedListener?.onEmojiconClicked(emojicons[position])
        }
        return binding.root
    }
}
