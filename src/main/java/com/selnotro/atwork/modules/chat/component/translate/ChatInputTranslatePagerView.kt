/*
 * The voice panel of the chat input: two pages, hold-to-talk voice and speech turned into text
 * (and translated), switched by tabs.
 */
package com.selnotro.atwork.modules.chat.component.translate

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ChatInputTranslatePagerBinding
import com.selnotro.atwork.modules.chat.component.ChatVoiceView
import com.selnotro.atwork.modules.chat.adapter.ChatInputTranslateAdapter
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener

/**
 * JvmOverloads creates the (context) and (context, attrs) constructors, so the view can be built
 * from code or inflated from XML.
 */
class ChatInputTranslatePagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /**
     * Told when the speech-to-text page wants its language picked.
     */
    interface OnVoiceTranslateListener {
        fun showSelectLanguage()
    }

    /**
     * Inflated into this RelativeLayout at construction.
     */
    private val binding = inflate(ChatInputTranslatePagerBinding::inflate)

    /**
     * Owns the pages and the listeners handed to them; page 0 is expected to be a ChatVoiceView.
     */
    private val adapter = ChatInputTranslateAdapter(context)

    init {
        binding.vpMore.adapter = adapter
        // The adapter is set first, so setupWithViewPager can create one tab per page and keep
        // tabs and pages in step.
        binding.tlChatTranslate.setupWithViewPager(binding.vpMore)
        // Replaces each tab's default content with the adapter's view; getTabAt returning null is
        // skipped by the safe call.
        for (i in 0 until adapter.count) {
            binding.tlChatTranslate.getTabAt(i)?.customView = adapter.getTabView(context, i)
        }
    }

    /**
     * Stored on the adapter for pages it builds later, and pushed straight to page 0 if that page
     * is already cached as a ChatVoiceView.
     */
    fun setSChatInputListener(listener: ChatDetailInputListener?) {
        adapter.sChatInputListener = listener
        (adapter.viewCacheMap[0] as? ChatVoiceView)?.setChatDetailInputListener(listener)
    }

    /**
     * Only stored on the adapter; pages already built are not updated here.
     */
    fun setListener(listener: OnVoiceTranslateListener?) {
        adapter.sListener = listener
    }

    /**
     * Does nothing if page 0 has not been built yet or is not a ChatVoiceView.
     */
    fun dismissRecordingDialog() {
        (adapter.viewCacheMap[0] as? ChatVoiceView)?.dismissRecordingDialog()
    }
}
