/*
 * Shows a popup of actions for a text value taken from a web page: AI, copy, forward, translate,
 * favorite, task and note. The constructor builds the whole view once and uses the two flags to
 * pick which buttons appear. Every button passes the current value to the optional listener and
 * then closes the popup. Callers set value before showing it.
 */
package org.apache.cordova.ui

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.w6s.ctxApp
import org.apache.cordova.R

class W6sWebActionPopup(listener: OnWebActionListener?, isAiEnable: Boolean, isNoteEnable: Boolean) : PopupWindow() {

    /**
     * Pixel margin kept on each side of the popup. It is subtracted twice from the screen width
     * below.
     */
    val marginLeftOrRight = DensityUtil.dip2px(30F)

    /**
     * Every click handler reads this when the button is clicked, not when the popup is built.
     */
    var value = ""

    init {

        // For example, a 90 px margin on a 1080 px wide screen gives a popup 900 px wide.
        width = ScreenUtils.getScreenWidth(ctxApp) - marginLeftOrRight * 2
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // A non-null background, together with the outside-touchable flag, lets taps outside the
        // popup dismiss it on older platform versions.
        setBackgroundDrawable(BitmapDrawable())

        val view = LayoutInflater.from(ctxApp).inflate(R.layout.popup_web_action, null)
        contentView = view

        val vAction2 = view.findViewById<View>(R.id.vAction2)
        // The second action row appears when AI or note is enabled. When neither is enabled,
        // tvTaskTop is shown instead.
        vAction2.visibility = if (isAiEnable || isNoteEnable) View.VISIBLE else View.GONE

        view.findViewById<TextView>(R.id.tvAi).apply {
            visibility = if (isAiEnable) View.VISIBLE else View.GONE
            setOnClickListener {
                listener?.onAiAction(value)
                dismiss()
            }
        }


        view.findViewById<TextView>(R.id.tvCopy).apply {
            setOnClickListener {
                listener?.onCopyAction(value)
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvForward).apply {
            setOnClickListener {
                listener?.onForwardAction(value)
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvTranslate).apply {
            setOnClickListener {
                listener?.onTranslateAction(value)
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvFavorite).apply {
            setOnClickListener {
                listener?.onFavoriteAction(value)
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvTask).apply {
            setOnClickListener {
                listener?.onTaskAction(value)
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvNote).apply {
            // With isAiEnable=false and isNoteEnable=true, vAction2 and tvNoteTop show, while tvAi
            // and tvNote stay hidden.
            visibility = if (isAiEnable && isNoteEnable) View.VISIBLE else View.GONE
            setOnClickListener {
                listener?.onNoteAction(value)
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvNoteTop).apply {
            visibility = if (!isAiEnable && isNoteEnable) View.VISIBLE else View.GONE
            setOnClickListener {
                listener?.onNoteAction(value)
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvTaskTop).apply {
            // This is the exact complement of vAction2's visibility, so exactly one of the two is
            // shown.
            visibility = if (isAiEnable || isNoteEnable) View.GONE else View.VISIBLE
            setOnClickListener {
                listener?.onTaskAction(value)
                dismiss()
            }
        }
    }

    /**
     * When the listener is null, every button only dismisses the popup.
     */
    interface OnWebActionListener {
        fun onAiAction(value: String)
        fun onCopyAction(value: String)
        fun onForwardAction(value: String)
        fun onTranslateAction(value: String)
        fun onFavoriteAction(value: String)
        fun onTaskAction(value: String)
        fun onNoteAction(vaule: String)
    }


}
