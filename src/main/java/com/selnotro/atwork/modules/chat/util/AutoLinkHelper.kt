/*
 * Turns a message's text into what a chat bubble shows: web addresses, e-mail addresses and phone
 * numbers become links (a web page opens in the app's browser, an address in the mail app, a number
 * in the dialer), and @-mentions of members or of everyone are coloured. A long press on a bubble
 * sets the long-click flag so that the link under the finger is not opened as well.
 */
package com.selnotro.atwork.modules.chat.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.newmessage.model.AtUser
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.IAtContactMessage
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import java.util.regex.Pattern

class AutoLinkHelper private constructor() {

    companion object {
        private val sInstance = AutoLinkHelper()
        private val sAtInstance = AutoLinkHelper()

        /**
         * Digits with optional separators, at least seven digits long.
         */
        private val PHONE: Pattern = Pattern.compile("\\+?\\d[\\d\\- ]{5,}\\d")

        @JvmStatic
        fun getInstance(): AutoLinkHelper = sInstance

        /**
         * The helper that colours mentions.
         */
        @JvmStatic
        fun getAtInstance(): AutoLinkHelper = sAtInstance
    }

    @Volatile
    private var longClick = false

    fun setLongClick(longClick: Boolean) {
        this.longClick = longClick
    }

    fun isLongClick(): Boolean = longClick

    /**
     * The text with its links and mentions. With justHighlight the links are coloured but not
     * clickable (the whole view handles the tap).
     */
    fun getSpannableString(activity: Activity, tag: String?, message: ChatPostMessage?, textView: TextView, text: String?, linkColor: Int, justHighlight: Boolean): SpannableString {
        val spannable = SpannableString(text ?: "")
        if (message is IAtContactMessage) {
            filterSingleAt(message.atUserList(), spannable, linkColor)
            if (message.isAll) {
                filterCommonAtAll(spannable, linkColor)
            }
        }
        if (justHighlight) {
            colorMatches(spannable, linkColor)
        } else {
            filterWebUrlEmailPhone(activity, textView, spannable, tag, message)
        }
        return spannable
    }

    /**
     * Shows the text in the view with its links clickable.
     */
    fun setCommonLink(activity: Activity, textView: TextView, text: String?, justHighlight: Boolean) {
        textView.text = getSpannableString(activity, "", null, textView, text, activity.resources.getColor(R.color.peer_link), justHighlight)
    }

    /**
     * Makes every web address, e-mail address and phone number in the text a link and lets the view
     * pass taps to them.
     */
    fun filterWebUrlEmailPhone(activity: Activity, textView: TextView, spannable: Spannable, tag: String?, message: ChatPostMessage?) {
        val taken = ArrayList<IntRange>()
        addLinks(activity, spannable, Patterns.EMAIL_ADDRESS, LinkType.EMAIL, taken)
        addLinks(activity, spannable, Patterns.WEB_URL, LinkType.URL, taken)
        addLinks(activity, spannable, PHONE, LinkType.PHONE, taken)
        if (taken.isNotEmpty()) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Colours "@name" for each mentioned member.
     */
    fun filterSingleAt(atUsers: List<AtUser>?, spannable: Spannable, color: Int) {
        atUsers?.forEach { user ->
            val name = user.mName ?: return@forEach
            colorAll(spannable, "@$name", color)
        }
    }

    /**
     * Colours the mention of everyone, in English or the app's language.
     */
    fun filterCommonAtAll(spannable: Spannable, color: Int) {
        colorAll(spannable, "@all", color)
        colorAll(spannable, "@" + com.w6s.ctxApp.getString(R.string.at_all), color)
    }

    private fun colorAll(spannable: Spannable, word: String, color: Int) {
        var index = spannable.indexOf(word)
        while (index >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), index, index + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = spannable.indexOf(word, index + word.length)
        }
    }

    private fun colorMatches(spannable: Spannable, color: Int) {
        listOf(Patterns.WEB_URL, Patterns.EMAIL_ADDRESS, PHONE).forEach { pattern ->
            val matcher = pattern.matcher(spannable)
            while (matcher.find()) {
                spannable.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun addLinks(activity: Activity, spannable: Spannable, pattern: Pattern, type: LinkType, taken: MutableList<IntRange>) {
        val matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            val range = matcher.start() until matcher.end()
            if (taken.any { it.first <= range.last && range.first <= it.last }) {
                continue
            }
            taken.add(range)
            spannable.setSpan(LinkSpan(activity, matcher.group(), type), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private enum class LinkType { URL, EMAIL, PHONE }

    private inner class LinkSpan(private val activity: Activity, private val value: String, private val type: LinkType) : ClickableSpan() {

        override fun onClick(widget: View) {
            if (longClick) {
                longClick = false
                return
            }
            val intent = when (type) {
                LinkType.URL -> {
                    val url = if (value.contains("://")) value else "http://$value"
                    WebViewActivity.getIntent(activity, WebViewControlAction.newAction().setUrl(url))
                }
                LinkType.EMAIL -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$value"))
                LinkType.PHONE -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value"))
            }
            activity.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
