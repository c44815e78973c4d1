/*
 * Shows one sticker of a chat message on its own screen, enlarged in the middle; a tap closes it.
 */
package com.velbevan.workplus.module.sticker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import com.selnotro.atwork.databinding.FragmentStickerViewBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.support.AtworkBaseActivity
import com.selnotro.atwork.utils.ImageChatHelper

class StickerViewActivity : AtworkBaseActivity() {

    companion object {
        const val DATA_STICKER_MESSAGE = "DATA_STICKER_MESSAGE"

        @JvmStatic
        fun getIntent(context: Context, message: StickerChatMessage): Intent =
            Intent(context, StickerViewActivity::class.java).putExtra(DATA_STICKER_MESSAGE, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getSerializableExtra(DATA_STICKER_MESSAGE) as? StickerChatMessage
        if (null == message) {
            finish()
            return
        }
        val binding = FragmentStickerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val side = resources.displayMetrics.widthPixels * 3 / 5
        binding.stickerView.layoutParams = RelativeLayout.LayoutParams(side, side).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        binding.root.setOnClickListener { finish() }
        ImageChatHelper.initStickerContent(message, binding.stickerView)
    }
}
