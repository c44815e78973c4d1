/*
 * Builds one search result row for a bing. setSearchData loads the owner's avatar, puts the bing's
 * text in the content view, writes the sender name and time into the date view, then colours the
 * search keyword. The highlight step reads back the text already in the content view, so it has to
 * run after that text is set. A null bing leaves the content empty, so nothing is highlighted.
 */
package com.selnotro.atwork.modules.bing.component

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemBingSearchBinding
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ContactShowNameHelper
import com.w6s.module.bing.model.Bing

class BingSearchItemView(context: Context): LinearLayout(context) {

    val binding = inflate(ItemBingSearchBinding::inflate)

    @SuppressLint("SetTextI18n")
    fun setSearchData(bing: Bing?, kw: String) {
        AvatarHelper.setUserAvatarById(binding.ivBingIcon, bing?.getOwnerId(), AtworkConfig.DOMAIN_ID, true, true)

        binding.tvBingContent.text = bing?.content?.content

        showSummary(bing)

        highlightKey(binding.tvBingContent, kw)
    }

    @SuppressLint("SetTextI18n")
    private fun showSummary(bing: Bing?) {
        ContactShowNameHelper.setReadableNames(
            SetReadableNameParams.newSetReadableNameParams()
                .setTextView(binding.tvBingDate).setUserId(bing?.getOwnerId())
                .setDomainId(AtworkConfig.DOMAIN_ID)
                .setDiscussionId(bing?.getDiscussionId())
        )

        // Appends two spaces and the formatted creation time to whatever name text the view holds
        // after setReadableNames; a missing bing or time passes -1L to the formatter.
        binding.tvBingDate.text = "${binding.tvBingDate.text}  " +
                TimeUtil.getStringForMillis(bing?.createTime ?: -1L, TimeUtil.getTimeFormat8(context))
    }

    private fun highlightKey(textView: TextView, kw: String) {
        val startColor = SkinThemeResource.getColor(context, R.color.skin_secondary)
        val tvContent = textView.text.toString()

        if (!StringUtils.isEmpty(tvContent)) {
            // Only the first, case-sensitive match is coloured; for content "meeting at noon" and
            // kw "at", start is 8 and end is 10.
            val start = tvContent.indexOf(kw)

            if (start != -1) {
                val end = start + kw.length
                val spannableString = SpannableString(tvContent)
                val foreColorSpanRed = ForegroundColorSpan(startColor)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at
                // either edge of the match.
                spannableString.setSpan(
                    foreColorSpanRed,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
            }
        }
    }


}
