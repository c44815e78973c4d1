/*
 * Implements a popup offering three upload choices: album, take photo and link. It is sized to the
 * screen width minus a fixed side margin. The layout is inflated once in `init`, and each row's
 * click is forwarded to whatever `NoteResItemListener` is set at the time of the tap.
 */
package com.selnotro.atwork.modules.note.component

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils

class NoteResUploadPopupWindow(context: Context): PopupWindow() {

    interface NoteResItemListener {
        fun album()
        fun takePhoto()
        fun link()
    }

    /**
     * While this is null, taps on the rows do nothing.
     */
    var mListener: NoteResItemListener? = null

    /**
     * 30dp converted to pixels, applied once on each side.
     */
    val marginLeftOrRight = DensityUtil.dip2px(30F)

    init {
        // For example, a 1080px-wide screen at 3x density gives a 90px margin, so the width is
        // 1080 - 180 = 900px.
        width = ScreenUtils.getScreenWidth(AtworkApplicationLike.baseContext) - marginLeftOrRight * 2
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true

        // PopupWindow needs a non-null background for outside touches to dismiss it, and an empty
        // BitmapDrawable provides one without drawing anything.
        val colorDrawable = BitmapDrawable()
        setBackgroundDrawable(colorDrawable)

        val view: View = LayoutInflater.from(context).inflate(R.layout.popup_note_res_upload, null)

        contentView = view

        val rlAlbum = view.findViewById<RelativeLayout>(R.id.rl_album)
        // The listener is read at click time, so it may be set after construction.
        rlAlbum.setOnClickListener {
            mListener?.album()
        }

        val rlTakePhoto = view.findViewById<RelativeLayout>(R.id.rl_take_photo)
        rlTakePhoto.setOnClickListener {
            mListener?.takePhoto()
        }

        val rlLink = view.findViewById<RelativeLayout>(R.id.rl_link)
        rlLink.setOnClickListener {
            mListener?.link()
        }
    }

    fun setItemClickListener(listener: NoteResItemListener){
        mListener = listener
    }
}
