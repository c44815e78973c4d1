/*
 * A two-button alert dialog for the user agreement and privacy policy: a title, a content text
 * that may end with two tappable links (the "other" and "third" texts), and left and right
 * buttons. Everything is set before show and applied when the view is made; a tap outside closes
 * it only when isColseOutSideView(true) was set.
 */
package com.selnotro.atwork.modules.protocol

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.velbevan.workplus.ui.component.databinding.W6sEditAlertDialogFragmentBinding

/**
 * The setters only store values in fields; onCreateView reads them once, so a setter called after
 * the view is made does not change the dialog on screen.
 */
class EditAlertDialogFragment : DialogFragment() {

    private var title: String? = null
    private var content: String? = null
    private var contentWithLinks = false
    private var contentOther: String? = null
    private var contentThird: String? = null
    private var leftText: String? = null
    private var rightText: String? = null
    /**
     * -1 marks "no underline styling"; onCreateView colours and resizes viewUnderLine only when a
     * colour resource was given through setViewUnderLine.
     */
    @ColorRes
    private var underLineColor = -1
    /**
     * Applied unchanged as layoutParams.height, so it is in pixels.
     */
    private var underLineHeight = 0
    private var closeOutSide = false

    /**
     * When the left or right callback is null, its button just dismisses the dialog; the two link
     * callbacks have no such fallback.
     */
    private var contentOtherOnclick: (() -> Unit)? = null
    private var contentThirdOnclick: (() -> Unit)? = null
    private var leftOnclick: (() -> Unit)? = null
    private var rightOnclick: (() -> Unit)? = null

    fun setTitle(context: Context, @StringRes resId: Int) {
        title = context.getString(resId)
    }

    /** withLinks: the content is followed by the "other" and "third" link texts. */
    fun setTvContent(context: Context, @StringRes resId: Int, withLinks: Boolean) {
        content = context.getString(resId)
        contentWithLinks = withLinks
    }

    fun setTvContentOther(text: String) {
        contentOther = text
    }

    fun setTvContentThird(text: String) {
        contentThird = text
    }

    fun setTvLeft(context: Context, @StringRes resId: Int) {
        leftText = context.getString(resId)
    }

    fun setTvRight(context: Context, @StringRes resId: Int) {
        rightText = context.getString(resId)
    }

    fun setViewUnderLine(@ColorRes colorRes: Int, height: Int) {
        underLineColor = colorRes
        underLineHeight = height
    }

    /**
     * One flag drives both the outside tap and isCancelable, so with the default false neither an
     * outside tap nor the back key closes the dialog.
     */
    fun isColseOutSideView(close: Boolean) {
        closeOutSide = close
    }

    fun setContentOtherOnclick(onclick: () -> Unit) {
        contentOtherOnclick = onclick
    }

    fun setContentThirdOnclick(onclick: () -> Unit) {
        contentThirdOnclick = onclick
    }

    fun setLeftOnclick(onclick: () -> Unit) {
        leftOnclick = onclick
    }

    fun setRightOnclick(onclick: () -> Unit) {
        rightOnclick = onclick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = W6sEditAlertDialogFragmentBinding.inflate(inflater, container, false)
        // dialog can be null here, in which case only isCancelable on the next line takes effect.
        dialog?.setCanceledOnTouchOutside(closeOutSide)
        isCancelable = closeOutSide

        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The shared layout also holds an input box, a delete button, progress and tip views; this
        // dialog hides all of them.
        binding.etContent.visibility = View.GONE
        binding.allDelBtn.visibility = View.GONE
        binding.pbLoading.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        binding.tvDesc.visibility = View.GONE
        binding.tvTip.visibility = View.GONE

        if (content.isNullOrEmpty()) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.text = buildContent()
            // LinkMovementMethod is what passes taps on a ClickableSpan to its onClick; it is set
            // even when no link was appended.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.tvLeft.text = leftText
        binding.tvRight.text = rightText
        // invoke returns Unit, which is never null, so dismiss runs only when no callback was set;
        // a set callback runs and the dialog stays open unless the callback dismisses it.
        binding.tvLeft.setOnClickListener { leftOnclick?.invoke() ?: dismiss() }
        binding.tvRight.setOnClickListener { rightOnclick?.invoke() ?: dismiss() }

        if (-1 != underLineColor) {
            binding.viewUnderLine.setBackgroundColor(ContextCompat.getColor(inflater.context, underLineColor))
            // When the underline view has no layout params yet, the colour is still applied but
            // the height is not.
            binding.viewUnderLine.layoutParams?.height = underLineHeight
        }
        return binding.root
    }

    /**
     * Link texts are appended straight after the content with no separator, e.g. content "Read "
     * with other "Terms" and third " and Policy" gives "Read Terms and Policy", with "Terms" and "
     * and Policy" each a separate tappable span.
     */
    private fun buildContent(): CharSequence {
        val builder = SpannableStringBuilder(content)
        // Without withLinks the "other" and "third" texts and their callbacks are ignored even if
        // they were set.
        if (!contentWithLinks) {
            return builder
        }
        appendLink(builder, contentOther, contentOtherOnclick)
        appendLink(builder, contentThird, contentThirdOnclick)
        return builder
    }

    private fun appendLink(builder: SpannableStringBuilder, text: String?, onclick: (() -> Unit)?) {
        // A null or empty link text adds nothing, so its callback can never be reached.
        if (text.isNullOrEmpty()) {
            return
        }
        val start = builder.length
        builder.append(text)
        // The span covers exactly the text just appended; SPAN_EXCLUSIVE_EXCLUSIVE keeps the
        // following link's text from being absorbed into this span when it is appended.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onclick?.invoke()
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
