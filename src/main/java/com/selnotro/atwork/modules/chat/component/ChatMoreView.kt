/*
 * The "+" panel of the chat input: what else can be sent (pictures, a photo, a file, a place, a
 * card, a short video, a call, a note...), eight to a page. Which entries show depends on the
 * chat; a bing reply offers only pictures, photo and file.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ChatDetailMorePagerBinding
import com.selnotro.atwork.databinding.ItemChatMoreBinding
import com.selnotro.atwork.databinding.ItemPagerChatMoreBinding
import com.selnotro.atwork.infrastructure.model.Session

class ChatMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    interface ChatMoreViewListener {
        fun photoClick()
        fun cameraClick()
        fun fileClick()
        fun locationClick()
        fun taskClick()
        fun cardClick()
        fun voteClick()
        fun voipConfClick()
        fun microVideoClick()
        fun bingClick()
        fun meetingClick()
        fun discussionNote()
        fun giveRedEnvelope()
        fun dropboxClick()
        fun docCenterClick()
    }

    enum class MoreItem(val labelRes: Int, val iconRes: Int) {
        PHOTO(R.string.chat_more_photo, R.mipmap.icon_chat_more_photo),
        CAMERA(R.string.chat_more_camera, R.mipmap.icon_chat_more_camera),
        FILE(R.string.chat_more_file, R.mipmap.icon_chat_more_file),
        LOCATION(R.string.chat_more_location, R.mipmap.icon_chat_more_location),
        CARD(R.string.chat_more_card, R.mipmap.icon_chat_more_card),
        MICRO_VIDEO(R.string.chat_more_micro_video, R.mipmap.icon_chat_more_micro_video),
        VOIP(R.string.chat_more_voip, R.mipmap.icon_chat_more_voip),
        MEETING(R.string.chat_more_meeting, R.mipmap.icon_chat_more_meeting),
        BING(R.string.chat_more_bing, R.mipmap.icon_chat_more_bing),
        TASK(R.string.chat_more_task, R.mipmap.icon_chat_more_task),
        DISCUSSION_NOTE(R.string.chat_more_discussion_note, R.mipmap.icon_chat_more_discussion_note),
        VOTE(R.string.chat_more_vote, R.mipmap.icon_chat_more_vote),
        RED_ENVELOPE(R.string.chat_more_red_envelope, R.mipmap.icon_chat_more_red_envelope),
        DROPBOX(R.string.chat_more_dropbox, R.mipmap.icon_chat_more_dropbox),
        DOC_CENTER(R.string.chat_more_doc_center, R.mipmap.icon_chat_more_doc_center)
    }

    private val binding = inflate(ChatDetailMorePagerBinding::inflate)

    private var chatMoreViewListener: ChatMoreViewListener? = null

    private var items: List<MoreItem> = MoreItem.values().toList()

    private val pagerAdapter = MorePagerAdapter()

    init {
        binding.vpMore.adapter = pagerAdapter
        binding.vpMore.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                refreshPoints(position)
            }
        })
        refreshPoints(0)
    }

    fun setChatMoreViewListener(listener: ChatMoreViewListener?) {
        chatMoreViewListener = listener
    }

    /**
     * A bing reply can carry pictures, a photo or a file only.
     */
    fun configBingMoreItem() {
        setItems(listOf(MoreItem.PHOTO, MoreItem.CAMERA, MoreItem.FILE))
    }

    /**
     * What this chat offers: a group adds notes, votes and red envelopes; a service account takes
     * pictures, photo and file only.
     */
    fun configChatMoreItem(session: Session) {
        val list = when {
            session.isAppType -> listOf(MoreItem.PHOTO, MoreItem.CAMERA, MoreItem.FILE)
            session.isDiscussionType -> MoreItem.values().toList()
            else -> MoreItem.values().filter { MoreItem.DISCUSSION_NOTE != it && MoreItem.VOTE != it }
        }
        setItems(list)
    }

    private fun setItems(list: List<MoreItem>) {
        items = list
        pagerAdapter.notifyDataSetChanged()
        binding.vpMore.currentItem = 0
        refreshPoints(0)
    }

    private fun refreshPoints(selected: Int) {
        binding.galleryPoint.removeAllViews()
        val count = pagerAdapter.count
        if (count <= 1) {
            return
        }
        val size = (6 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            binding.galleryPoint.addView(ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
                setImageResource(if (i == selected) R.mipmap.dot_drak_gray else R.mipmap.dot_light_gray)
            })
        }
    }

    private fun onItemClick(item: MoreItem) {
        val listener = chatMoreViewListener ?: return
        when (item) {
            MoreItem.PHOTO -> listener.photoClick()
            MoreItem.CAMERA -> listener.cameraClick()
            MoreItem.FILE -> listener.fileClick()
            MoreItem.LOCATION -> listener.locationClick()
            MoreItem.CARD -> listener.cardClick()
            MoreItem.MICRO_VIDEO -> listener.microVideoClick()
            MoreItem.VOIP -> listener.voipConfClick()
            MoreItem.MEETING -> listener.meetingClick()
            MoreItem.BING -> listener.bingClick()
            MoreItem.TASK -> listener.taskClick()
            MoreItem.DISCUSSION_NOTE -> listener.discussionNote()
            MoreItem.VOTE -> listener.voteClick()
            MoreItem.RED_ENVELOPE -> listener.giveRedEnvelope()
            MoreItem.DROPBOX -> listener.dropboxClick()
            MoreItem.DOC_CENTER -> listener.docCenterClick()
        }
    }

    private inner class MorePagerAdapter : PagerAdapter() {

        override fun getCount(): Int = (items.size + PAGE_SIZE - 1) / PAGE_SIZE

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = ItemPagerChatMoreBinding.inflate(LayoutInflater.from(context), container, false)
            val pageItems = items.subList(position * PAGE_SIZE, minOf(items.size, (position + 1) * PAGE_SIZE))
            page.rvItemPagerChatMore.layoutManager = GridLayoutManager(context, PAGE_SIZE / 2)
            page.rvItemPagerChatMore.adapter = MoreItemAdapter(pageItems)
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private inner class MoreItemAdapter(private val pageItems: List<MoreItem>) : RecyclerView.Adapter<MoreItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreItemHolder {
            return MoreItemHolder(ItemChatMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = pageItems.size

        override fun onBindViewHolder(holder: MoreItemHolder, position: Int) {
            val item = pageItems[position]
            holder.binding.ivCover.setImageResource(item.iconRes)
            holder.binding.tvDiscussionLabelInBasicInfoArea.setText(item.labelRes)
            holder.binding.llItemRoot.setOnClickListener { onItemClick(item) }
        }
    }

    private class MoreItemHolder(val binding: ItemChatMoreBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val PAGE_SIZE = 8
    }
}
