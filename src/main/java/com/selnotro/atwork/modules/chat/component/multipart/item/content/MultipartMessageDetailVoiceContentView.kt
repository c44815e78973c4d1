/*
 * Renders a voice message as one text label showing its duration, with a play or stop icon chosen
 * by the message's playing flag. The layout comes from the binding inflated during construction,
 * so findViews does nothing. refreshUI has to run again after the playing flag changes before the
 * icon updates. getTvMessageVoice hands that label to callers.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.content.Context

import androidx.core.content.ContextCompat

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailVoiceBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage

class MultipartMessageDetailVoiceContentView(context: Context): MultipartMessageDetailBasicContentView<VoiceChatMessage>(context) {

    val binding = inflate(ItemMultipartMessageDetailVoiceBinding::inflate)

    override fun findViews(context: Context) {
    }

    override fun refreshUI(message: VoiceChatMessage) {
        // The duration is followed by a double-quote mark, so a duration of 12 reads 12".
        binding.tvMessageVoice.text = "${message.duration}\""

        //show icon by playing state
        if (message.playing) {
            binding.tvMessageVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_bing_voice_stop), null, null, null)
        } else {
            binding.tvMessageVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_bing_voice_play), null, null, null)
        }

    }

    fun getTvMessageVoice() = binding.tvMessageVoice


}
