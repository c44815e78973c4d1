/*
 * Shows a placeholder row in the chat history list with a fixed "no data" text instead of message
 * content. The base class calls refreshView to bind the row; this override runs the base binding
 * first and then only sets the text, without using the message or app.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.LayoutCommonNothingBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.w6s.ctxApp

class NoDataView : BasicHistoryItemView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    val binding: LayoutCommonNothingBinding = inflate(LayoutCommonNothingBinding::inflate)


    // This placeholder item has no time label
    override fun getTimeView(): Nothing? {
        return null
    }

    override fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        super.refreshView(fragment, message, app)

        // The text comes from the application context, so it is the same whatever fragment or
        // message is passed in.
        binding.tvNoData.text = ctxApp.getString(R.string.no_data_temp)
    }

    override fun findViews(context: Context) {

    }

    companion object {
        /**
         * View type id for this row; it must differ from the other history item types, such as the
         * rich text row's 7.
         */
        const val VIEW_TYPE_NO_DATA = 8
    }



}
