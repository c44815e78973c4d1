/*
 * Shows a two-button warning dialog. Callers store the texts, the flag and the listeners through
 * the setters before the view is built. onCreateView then inflates the layout, copies those stored
 * values into the views once, and wires both buttons. Each button runs its listener, if one is
 * set, and then dismisses the dialog. A setter called after the view exists does not change what
 * is shown.
 */
package com.velbevan.workplus.ui.component.dialogFragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.velbevan.workplus.ui.component.R

class WarningAlertDialog : BasicUIDialogFragment() {


    /**
     * These stay null until onCreateView runs findViews, so calls made earlier on them do nothing.
     */
    private var tvDeadColor: TextView? = null
    private var tvBrightColor: TextView? = null
    private var tvContent: TextView? = null
    private var tvSubContent: TextView? = null

    private var llRoot: LinearLayout? = null

    private var deadBtnClickListener: OnDeadBtnClickListener? = null
    private var brightBtnClickListener: OnBrightBtnClickListener? = null

    private var contentStr: String? = null
    private var subContentStr: String? = null
    private var deadContent: String? = null
    private var brightContent: String? = null
    private var hintDeadColor: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_warning, null)
        findViews(rootView)
        registerListener()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun findViews(rootView: View) {
        tvDeadColor = rootView.findViewById(R.id.tv_dead_color)
        tvBrightColor = rootView.findViewById(R.id.tv_bright_color)
        tvContent = rootView.findViewById(R.id.tv_content)
        tvSubContent = rootView.findViewById(R.id.tv_sub_content)

        // A null or empty string leaves the layout's own text in place.
        if (!TextUtils.isEmpty(contentStr)) {
            tvContent?.text = contentStr
        }

        if (!TextUtils.isEmpty(deadContent)) {
            tvDeadColor?.text = deadContent
        }

        if (!TextUtils.isEmpty(brightContent)) {
            tvBrightColor?.text = brightContent
        }

        // The sub-content view is made visible only when text was set; otherwise it keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(subContentStr)) {
            tvSubContent?.visibility = View.VISIBLE
            tvSubContent?.text = subContentStr
        }

        // The flag only hides the view, and nothing in the class clears it once hintDeadColor has
        // set it.
        if (hintDeadColor) {
            tvDeadColor?.visibility = View.GONE
        }
    }

    override fun dismiss() {
        super.dismiss()

    }

    private fun registerListener() {
        tvDeadColor?.setOnClickListener { v ->
            deadBtnClickListener?.onClick()
            // The listener runs first, then the dialog dismisses itself, so a listener does not
            // need to dismiss it.
            dismiss()
        }

        tvBrightColor?.setOnClickListener { v ->
            brightBtnClickListener?.onClick()
            dismiss()
        }

    }

    fun setContent(contentStr: String) {
        this.contentStr = contentStr
    }

    fun setSubContent(subContentStr: String) {
        this.subContentStr = subContentStr
    }

    fun setDeadContent(deadContent: String) {
        this.deadContent = deadContent
    }

    fun setBrightContent(brightContent: String) {
        this.brightContent = brightContent
    }

    /**
     * This takes effect only if called before the view is created, and the class offers no way to
     * show the button again.
     */
    fun hintDeadColor() {
        this.hintDeadColor = true
    }

    fun setClickDeadColorListener(listener: OnDeadBtnClickListener) {
        this.deadBtnClickListener = listener
    }

    fun setClickBrightColorListener(listener: OnBrightBtnClickListener) {
        this.brightBtnClickListener = listener
    }

    /**
     * The callback gets no arguments, and the dialog closes itself right after it returns.
     */
    interface OnDeadBtnClickListener {
        fun onClick()
    }

    interface OnBrightBtnClickListener {
        fun onClick()
    }


}
