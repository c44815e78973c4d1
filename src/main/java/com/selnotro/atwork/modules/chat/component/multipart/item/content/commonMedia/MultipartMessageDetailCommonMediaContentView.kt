/*
 * Base class for message rows that share one layout of icon, title and content text. The binding
 * is inflated when the object is built, so findViews is empty and subclasses only implement
 * refreshUI to fill those views.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia

import android.content.Context

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailCommonMediaBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailBasicContentView

abstract class MultipartMessageDetailCommonMediaContentView<T: ChatPostMessage>(context: Context): MultipartMessageDetailBasicContentView<T>(context) {

    val binding = inflate(ItemMultipartMessageDetailCommonMediaBinding::inflate)

    override fun findViews(context: Context) {
    }

}
