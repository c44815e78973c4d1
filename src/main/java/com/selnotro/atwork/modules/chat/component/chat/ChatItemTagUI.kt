/*
 * Shows a row of small text tags inside a chat item. Tag data arrives through a callback and may
 * arrive late. The carrier is stored on the container under R.id.key_loading, so a late result is
 * dropped once a recycled view has been given a different keyId. The synchronous overload reuses
 * or creates TextViews from the carrier's list. It fills them in order while the width budget
 * allows, then hides the rest.
 */
package com.selnotro.atwork.modules.chat.component.chat

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.infrastructure.utils.extension.getColorCompat

/**
 *  @param tagLinerLayoutHandlingInterceptor true 则不处理后续逻辑
 */
fun refreshTagViews(tagLinerLayout: View, carrier: RefreshTagViewCarrier, refreshTagsCallback: ((List<RefreshTag>?) -> Unit) -> Unit, tagLinerLayoutHandlingInterceptor: (()-> Boolean)? = null) {
    // Reading the previous carrier before overwriting it lets the keyId comparison below tell
    // whether this view now shows a different item.
    val previousCarrier = tagLinerLayout.getTag(R.id.key_loading) as? RefreshTagViewCarrier
    tagLinerLayout.setTag(R.id.key_loading, carrier)

    if (tagLinerLayoutHandlingInterceptor?.invoke() == true) {
        return
    }

    //keyId 不一样则先隐藏
    if (carrier.keyId != previousCarrier?.keyId) {
        // Hiding on a key change keeps the old item's tags off screen while the new ones load.
        tagLinerLayout.visibility = View.GONE

    }

    refreshTagsCallback {

        //view 已绑定其他 carrier 时不再刷新
        val keyId = carrier.keyId
        // The tag on the view may have been replaced while loading, so results for an outdated
        // keyId are ignored.
        if (keyId != (tagLinerLayout.getTag(R.id.key_loading) as? RefreshTagViewCarrier)?.keyId) {
            return@refreshTagsCallback
        }

        refreshTagViews(tagLinerLayout, carrier, it)
    }
}

fun refreshTagViews(tagLinerLayout: View, carrier: RefreshTagViewCarrier, refreshTags: List<RefreshTag>?) {
    tagLinerLayout.setTag(R.id.key_loading, carrier)

    if (refreshTags.isNullOrEmpty()) {
        tagLinerLayout.visibility = View.GONE
        return
    }

    // Carriers are made with a growable list (an ArrayList), which this adds the new tag views to.
    val tvTagList = carrier.tvTagList as MutableList<TextView>
    val tagViewRefreshHandlerFun = carrier.tagViewRefreshHandler
    val tagSize = refreshTags.size


    // Missing TextViews are created and kept in the carrier's list, so the list only grows and
    // later refreshes reuse them.
    if (tagSize > tvTagList.size) {
        for (i in (0 until tagSize - tvTagList.size)) {
            val tvTagItem = buildTvTagItemView(tagLinerLayout.context).apply {
                tvTagList.add(this)
                (tagLinerLayout as? ViewGroup)?.addView(this)
            }


        }
    }

    // A value of -1 means no width limit. Otherwise each tag's width is taken off the budget,
    // which is clamped at 0 and never grows.
    var widthRemain = carrier.widthRemain
    tvTagList.forEachIndexed { index, tvTagItem ->
        if (index > 0 && -1 != widthRemain) {
            val previousTvTagItem = tvTagList[index - 1]
            val tagName = refreshTags.getOrNull(index - 1)?.title ?: ""
            // The deduction is for the previous tag: its text width plus 15dp. For example, with
            // 200dp left and a 60dp title, 125dp remains, which is over 80dp, so the next tag
            // shows.
            widthRemain -= getTvTagItemViewWidth(previousTvTagItem, tagName)
            if (widthRemain < 0) {
                widthRemain = 0
            }
        }

        LogUtil.e("index -> $index   widthRemain -> $widthRemain")
        if (index + 1 <= tagSize && widthRemainLegal(widthRemain)) {
            tvTagItem.text = refreshTags[index].title
            // A handler result of true means the handler styled the view itself. Null or false
            // applies the default gray style.
            val isHandle = tagViewRefreshHandlerFun?.invoke(tvTagItem)
            if (isHandle != true) {
                refreshTagDefaultUI(tvTagItem)
            }
            tvTagItem.visibility =View.VISIBLE
        } else {
            tvTagItem.visibility = View.GONE
        }
    }

    // Any TextView in the carrier's list that has no parent yet is attached to the container here.
    tvTagList.filter { it.parent == null }
        .forEach {
            (tagLinerLayout as? ViewGroup)?.addView(it)
        }

    tagLinerLayout.visibility = View.VISIBLE
}

fun buildTvTagItemView(context: Context): TextView {
    return TextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        setAppTypeFace()

        refreshTagDefaultUI(this)
        gravity = Gravity.CENTER
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        setPadding(5f.dp2px,1f.dp2px,5f.dp2px,1f.dp2px)
        ViewUtil.setRightMarginDp(this, 5)
    }
}

private fun refreshTagDefaultUI(textView: TextView) {
    textView.setTextColor(textView.context.getColorCompat(R.color.skin_secondary_text))
    textView.setBackgroundResource(R.drawable.shape_tag_gray_bg_in_chat_item)
}

fun widthRemainLegal(widthRemain: Int) : Boolean {
    if (-1 == widthRemain) {
        return true
    }

    // A tag is shown only when more than 80dp of width remains.
    val tagMaxWidth = 80f.dp2px

    if (tagMaxWidth < widthRemain) {
        return true
    }

    return false
}

fun getTvTagItemViewWidth(textView: TextView, tagName: String) : Int {
    val nameWidth = ViewUtil.getTextLength(textView, tagName)
    // 15dp is the 5dp left and right padding plus the 5dp right margin set in buildTvTagItemView.
    val padding = 15f.dp2px
    return nameWidth + padding
}
