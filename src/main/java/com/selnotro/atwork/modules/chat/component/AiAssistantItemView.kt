/*
 * Fills one assistant row from a Beacon: the avatar is decoded from a file in the widget release
 * data folder, and the title, summary and an optional flag label are copied into the inflated
 * binding.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentAiAssistantItemBinding
import com.selnotro.atwork.modules.chat.model.Beacon
import com.selnotro.atwork.modules.widget.manager.WidgetManager

class AiAssistantItemView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    private val binding = inflate(ComponentAiAssistantItemBinding::inflate)

    fun setData(beacon: Beacon) {
        val dirPath = WidgetManager.getWidgetReleaseDataPath("aibeacon")
        val filePath = dirPath + "assistant/" + beacon.avatarName
        // decodeFile returns null when the file is missing or cannot be decoded, which clears the
        // avatar instead of throwing.
        binding.ivAvatar.setImageBitmap(BitmapFactory.decodeFile(filePath))

        binding.tvTitle.text = beacon.showTitle
        binding.tvSummary.text = beacon.showSummary

        binding.index.apply {
            // The flag label is hidden when its text is null or empty.
            visibility = if (TextUtils.isEmpty(beacon.tineFlagTitle)) View.GONE else View.VISIBLE
            text = beacon.tineFlagTitle
        }
    }
}
