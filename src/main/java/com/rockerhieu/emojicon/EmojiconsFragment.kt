package com.rockerhieu.emojicon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.rockerhieu.emojicon.databinding.EmojiconsBinding
import com.rockerhieu.emojicon.emoji.Emojicon

/**
 * The emoji picker: an emoji grid in the emoji panel. Its "SHOW_STICKER" argument asks for the
 * sticker tabs; the picker has none, so only emoji show.
 */
class EmojiconsFragment : Fragment() {

    private var listener: EmojiconGridFragment.OnEmojiconClickedListener? = null

    fun setOnEmojiconClickedListener(listener: EmojiconGridFragment.OnEmojiconClickedListener?) {
        this.listener = listener
        // Before attachment the grid is not there yet; onViewCreated hands it the listener.
        if (isAdded) (childFragmentManager.findFragmentById(R.id.emoji_layout) as? EmojiconGridFragment)?.onEmojiconClickedListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EmojiconsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val grid = EmojiconGridFragment().apply { onEmojiconClickedListener = listener }
        childFragmentManager.beginTransaction().replace(R.id.emoji_layout, grid).commitNow()
    }

    companion object {
        /** Puts the emoji in place of the selection of the input box, or at its cursor. */
        @JvmStatic
        fun input(editText: EditText?, emojicon: Emojicon?) {
            if (editText == null || emojicon == null) return
            val start = editText.selectionStart
            val end = editText.selectionEnd
            if (start < 0) {
                editText.append(emojicon.emoji)
            } else {
                editText.text.replace(minOf(start, end), maxOf(start, end), emojicon.emoji, 0, emojicon.emoji.length)
            }
        }
    }
}
