/*
 * The classic chat input bar: a text box with send, a switch to hold-to-talk voice, emoji and "+"
 * buttons, and for a service account a switch to its menu. Typing "@" asks the screen for a member
 * to mention, unless the mention is being put back in by the screen itself.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.rockerhieu.emojicon.EmojiconEditText
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ChatDetailInputBinding
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener

class ChatDetailInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /**
     * Asked to switch the bar to a service account's menu.
     */
    interface ToServiceModeListener {
        fun toServiceMenu()
    }

    private val binding = inflate(ChatDetailInputBinding::inflate)

    private var chatDetailInputListener: ChatDetailInputListener? = null

    private var fragment: Fragment? = null

    var toServiceModeListener: ToServiceModeListener? = null

    private var chatInputType = ChatInputType.Text

    /**
     * Several members are being mentioned in a row.
     */
    @JvmField
    var isMore = false

    /**
     * Back from picking a member: the "@" typed before must not ask again.
     */
    @JvmField
    var isBackForAT = false

    /**
     * The screen is putting a mention in itself.
     */
    @JvmField
    var isAppendAtMembersDirectly = false

    init {
        registerListener()
        textMode(false)
    }

    fun setChatDetailInputListener(listener: ChatDetailInputListener?) {
        chatDetailInputListener = listener
    }

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    fun getChatInputType(): ChatInputType = chatInputType

    fun getEmojiIconEditText(): EmojiconEditText = binding.chatDetailInputText

    private fun registerListener() {
        binding.chatDetailInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (1 == count && null != s && '@' == s[start] && !isBackForAT && !isAppendAtMembersDirectly) {
                    chatDetailInputListener?.inputAt()
                }
                isBackForAT = false
            }

            override fun afterTextChanged(s: Editable?) {
                val empty = s.isNullOrEmpty()
                binding.chatDetailInputSend.visibility = if (empty && true != chatDetailInputListener?.shouldForcedShowSend()) View.GONE else View.VISIBLE
                binding.chatDetailInputMore.visibility = if (empty) View.VISIBLE else View.GONE
                if (empty) {
                    chatDetailInputListener?.onEditTextEmpty()
                } else {
                    chatDetailInputListener?.onTyping()
                }
            }
        })

        binding.chatDetailInputSend.setOnClickListener {
            val text = binding.chatDetailInputText.text?.toString() ?: ""
            if (text.isBlank()) {
                chatDetailInputListener?.handleForcedSend()
                return@setOnClickListener
            }
            chatDetailInputListener?.sendText(text)
        }

        binding.chatDetailInputText.setOnClickListener { chatDetailInputListener?.inputShow() }

        binding.ivVoiceKeyboardSwitchMode.setOnClickListener {
            if (ChatInputType.Text == chatInputType) {
                voiceMode()
            } else {
                textMode(true)
            }
        }

        binding.chatDetailInputEmoticons.setOnClickListener { chatDetailInputListener?.emoticonsShow() }

        binding.chatDetailInputMore.setOnClickListener { chatDetailInputListener?.moreFunctionShow() }

        binding.ivRichTextExpand.setOnClickListener { chatDetailInputListener?.showRichText() }

        binding.chatDetailInputKeyboardService.setOnClickListener { toServiceModeListener?.toServiceMenu() }
    }

    private fun voiceMode() {
        chatInputType = ChatInputType.Voice
        binding.chatDetailInputText.visibility = View.GONE
        binding.chatDetailInputVoice.visibility = View.VISIBLE
        binding.ivVoiceKeyboardSwitchMode.setImageResource(R.mipmap.icon_chat_keyboard)
        chatDetailInputListener?.voiceMode()
        chatDetailInputListener?.voiceShow()
    }

    /**
     * Back to typing; with showInput the keyboard comes up.
     */
    fun textMode(showInput: Boolean) {
        chatInputType = ChatInputType.Text
        binding.chatDetailInputText.visibility = View.VISIBLE
        binding.chatDetailInputVoice.visibility = View.GONE
        binding.ivVoiceKeyboardSwitchMode.setImageResource(R.mipmap.icon_chat_voice)
        if (showInput) {
            binding.chatDetailInputText.requestFocus()
            chatDetailInputListener?.inputShow()
        }
    }

    /**
     * Puts text in at the cursor.
     */
    fun appendText(text: CharSequence) {
        val editText = binding.chatDetailInputText
        val start = editText.selectionStart.coerceAtLeast(0)
        editText.text?.insert(start, text)
    }

    fun clearEditText() {
        binding.chatDetailInputText.setText("")
    }

    /**
     * Forgets the mention state after a message went out.
     */
    fun clearData() {
        isMore = false
        isBackForAT = false
        isAppendAtMembersDirectly = false
    }

    fun showMoreImage() {
        binding.chatDetailInputMore.rotation = 0f
    }

    fun showCloseImage() {
        binding.chatDetailInputMore.rotation = 45f
    }

    fun showIvSwitchEmojiIcon() {
        binding.chatDetailInputEmoticons.visibility = View.VISIBLE
    }

    /**
     * Puts the bar back to plain: the more button unrotated and the emoji switch shown.
     */
    fun hideAll() {
        showMoreImage()
        showIvSwitchEmojiIcon()
    }
}
