/*
 * Builds the picker in two stages. onViewCreated puts an EmojiconGridFragment into the panel at
 * once. It then fetches the sticker albums with the login token on a pool thread and posts the
 * result back to the panel's thread. There showStickerTabs adds a sticker grid and a tab bar to
 * the panel. The listener set on this fragment goes to the emoji grid and also receives sticker
 * taps. The static input helper writes a chosen emoji into an EditText.
 */
package com.rockerhieu.emojicon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.rockerhieu.emojicon.databinding.EmojiconsBinding
import com.rockerhieu.emojicon.databinding.EmotionTabBinding
import com.rockerhieu.emojicon.databinding.StickerItemBinding
import com.rockerhieu.emojicon.emoji.Emojicon
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.sticker.responseJson.StickerData
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.utils.ImageCacheHelper
import com.velbevan.threadGear.AsyncTaskThreadPool
import com.w6s.emoji.EmojiLayout

/**
 * The emoji picker: an emoji grid in the emoji panel. Unless its "SHOW_STICKER" argument is false,
 * the server's sticker albums follow the emoji as tabs; a tab shows its album's stickers in a grid,
 * and a sticker tapped goes to the listener with its album.
 */
class EmojiconsFragment : Fragment() {

    /**
     * Kept here so it can be handed to the grid once the grid exists.
     */
    private var listener: EmojiconGridFragment.OnEmojiconClickedListener? = null

    fun setOnEmojiconClickedListener(listener: EmojiconGridFragment.OnEmojiconClickedListener?) {
        this.listener = listener
        // before the picker is attached its grid is not made yet; onViewCreated hands the listener on
        if (isAdded) (childFragmentManager.findFragmentById(R.id.emoji_layout) as? EmojiconGridFragment)?.onEmojiconClickedListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EmojiconsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val grid = EmojiconGridFragment().apply { onEmojiconClickedListener = listener }
        // commitNow makes the grid's view exist at once, which showStickerTabs needs when it calls
        // requireView.
        childFragmentManager.beginTransaction().replace(R.id.emoji_layout, grid).commitNow()
        // A missing argument bundle or key counts as true, so stickers are shown unless the
        // argument is false.
        if (false == arguments?.getBoolean("SHOW_STICKER", true)) return
        val panel = EmojiconsBinding.bind(view).emojiLayout
        // Read on the main thread before the background task; it fills the last %s of every
        // sticker URL.
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(requireContext())
        AsyncTaskThreadPool.getInstance().execute {
            val httpResult = HttpURLConnectionComponent.getInstance().getHttp(String.format(UrlConstantManager.getInstance().stickerAlbumsUrl, token))
            // Any parse failure, such as a missing result array or a wrong field type, gives null
            // and so no tabs. Albums with no stickers are dropped so each tab has a first sticker
            // for its icon.
            val albums = if (!httpResult.isNetSuccess) null else runCatching {
                JsonParser.parseString(httpResult.result).asJsonObject.getAsJsonArray("result").map {
                    it.asJsonObject["id"].asString to Gson().fromJson(it.asJsonObject["stickers"], Array<StickerData>::class.java).toList()
                }.filter { it.second.isNotEmpty() }
            }.getOrNull()
            // The isAdded check drops a result that arrives after the fragment was detached, since
            // requireView and requireContext would throw then.
            if (!albums.isNullOrEmpty()) panel.post { if (isAdded) showStickerTabs(panel, grid.requireView(), albums, token) }
        }
    }

    /** The tab bar under the grid: the emoji first, then an album per tab, with its first sticker as the icon. */
    private fun showStickerTabs(panel: EmojiLayout, emojiGrid: View, albums: List<Pair<String, List<StickerData>>>, token: String?) {
        // The adapter and the click listener both capture and read this variable, and choose
        // reassigns it, so it always matches the selected tab.
        var album = albums[0]
        val stickerGrid = GridView(requireContext()).apply { numColumns = 4; visibility = View.GONE }
        stickerGrid.adapter = object : BaseAdapter() {
            override fun getCount() = album.second.size

            override fun getItem(position: Int) = album.second[position]

            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = convertView?.let { StickerItemBinding.bind(it) } ?: StickerItemBinding.inflate(layoutInflater, parent, false)
                showSticker(album.first, album.second[position], token, item.root.getChildAt(0) as ImageView)
                return item.root
            }
        }
        // Reads album at tap time, so the reported album id is that of the tab on show.
        stickerGrid.setOnItemClickListener { _, _, position, _ -> listener?.onStickerClicked(album.first, album.second[position]) }
        val tabBar = LinearLayout(requireContext())
        // Tab 0 is the emoji grid, and tab i > 0 shows albums[i - 1]. With two albums, index 2
        // shows the second album. Notifying the adapter after album is set makes the grid redraw
        // with the new stickers.
        val choose = { index: Int ->
            (0 until tabBar.childCount).forEach { tabBar.getChildAt(it).setBackgroundColor(if (it == index) EmojiLayout.tabPressColor else EmojiLayout.tabNormalColor) }
            emojiGrid.visibility = if (0 == index) View.VISIBLE else View.GONE
            stickerGrid.visibility = if (0 == index) View.GONE else View.VISIBLE
            if (0 < index) album = albums[index - 1]
            (stickerGrid.adapter as BaseAdapter).notifyDataSetChanged()
        }
        // Added before the album tabs so that child 0 of the bar is the emoji tab, matching
        // choose's index 0.
        EmotionTabBinding.inflate(layoutInflater, tabBar, true).root.addView(TextView(requireContext()).apply { text = Emojicon.people()[0].emoji })
        albums.forEach { (id, stickers) -> showSticker(id, stickers[0], token, EmotionTabBinding.inflate(layoutInflater, tabBar, true).ivIcon) }
        (0 until tabBar.childCount).forEach { index -> tabBar.getChildAt(index).setOnClickListener { choose(index) } }
        panel.addView(stickerGrid)
        panel.addView(tabBar)
        // Starts on the emoji tab and paints the initial tab colours.
        choose(0)
    }

    /**
     * Fills the image URL template with the album id, the sticker's mOriginName and the token, in
     * that order.
     */
    private fun showSticker(album: String, sticker: StickerData, token: String?, imageView: ImageView) =
        ImageCacheHelper.displayImage(String.format(UrlConstantManager.getInstance().stickerImageUrl, album, sticker.mOriginName, token), imageView, ImageCacheHelper.getImageOptions())

    companion object {
        /** Puts the emoji in place of the selection of the input box, or at its cursor. */
        @JvmStatic
        fun input(editText: EditText?, emojicon: Emojicon?) {
            if (editText == null || emojicon == null) return
            val start = editText.selectionStart
            val end = editText.selectionEnd
            // A negative start means the box has no cursor, so the emoji is appended at the end.
            if (start < 0) {
                editText.append(emojicon.emoji)
            } else {
                // The selection ends may be reversed after a backward drag, so min and max order
                // them; start 5 and end 2 replace chars 2 to 5.
                editText.text.replace(minOf(start, end), maxOf(start, end), emojicon.emoji, 0, emojicon.emoji.length)
            }
        }
    }
}
