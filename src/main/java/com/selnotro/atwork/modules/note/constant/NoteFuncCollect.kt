/*
 * Supplies the labels, action keys and icons for the note editor's function panels. The "more"
 * panel is described by three parallel sequences matched by index: localized titles from
 * getMoreTitles, action keys in funcMoreValue and icons in resIdValues. The layout and multi-level
 * heading sub-panels come as ready-made NoteFuncEntity lists sized to an item height the caller
 * passes in. Titles are resolved from the application's base context at each call, so they follow
 * the current locale resources.
 */
package com.selnotro.atwork.modules.note.constant

import androidx.annotation.StringRes
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.note.bean.NoteFuncEntity

class NoteFuncCollect {

    /**
     * Resolves through the application-wide context rather than an Activity, so it can be called
     * from anywhere.
     */
    fun title(@StringRes resId: Int): String {
        return AtworkApplicationLike.baseContext.getString(resId)
    }

    /**
     * Order must match funcMoreValue and resIdValues entry for entry; for example, index 6 is the
     * multilevel heading title, key MULTI_TITLE and the more_level_title icon.
     */
    fun getMoreTitles() = arrayOf(
        title(R.string.doc_note_picture),
        title(R.string.doc_note_link),
        title(R.string.doc_note_take_photo),
        title(R.string.doc_note_first_heading),
        title(R.string.doc_note_second_heading),
        title(R.string.doc_note_third_heading),
        title(R.string.doc_note_multilevel_heading),
        title(R.string.doc_note_layout),
        title(R.string.doc_note_divider),
        title(R.string.doc_note_bold),
        title(R.string.doc_note_italics),
        title(R.string.doc_note_delete)
    )

    /**
     * Each entry pairs a localized title with an alignment key and its icon, and all three share
     * the same itemHeight.
     */
    fun getLayoutData(itemHeight: Int) = arrayListOf(
        NoteFuncEntity(
            title(R.string.doc_note_align_left),
            "alignmentLeft",
            R.mipmap.icon_note_func_alignment_left,
            itemHeight
        ),
        NoteFuncEntity(
            title(R.string.doc_note_align_center),
            "alignmentCenter",
            R.mipmap.icon_note_func_alignment_center,
            itemHeight
        ),
        NoteFuncEntity(
            title(R.string.doc_note_align_right),
            "alignmentRight",
            R.mipmap.icon_note_func_alignment_right,
            itemHeight
        )
    )

    /**
     * Covers heading levels four to six as keys h4 to h6, because levels one to three are already
     * direct entries in funcMoreValue.
     */
    fun getMultiTitleData(itemHeight: Int) = arrayListOf(
        NoteFuncEntity(
            title(R.string.doc_note_fourth_heading),
            "h4",
            R.mipmap.icon_note_func_fourth_title,
            itemHeight
        ),
        NoteFuncEntity(
            title(R.string.doc_note_fifth_heading),
            "h5",
            R.mipmap.icon_note_func_fifth_title,
            itemHeight
        ),
        NoteFuncEntity(
            title(R.string.doc_note_sixth_heading),
            "h6",
            R.mipmap.icon_note_func_sixth_title,
            itemHeight
        )
    )

    companion object {

        const val image = "image"

        const val link = "link"

        const val takePhoto = "takePhoto"

        const val MULTI_TITLE = "multi_title"

        const val LAYOUT = "layout"

        // Holds twelve action keys, one per title in getMoreTitles; MULTI_TITLE and LAYOUT sit at
        // the positions of the multilevel heading and layout titles.
        val funcMoreValue = arrayOf(
            image,
            link,
            takePhoto,
            "h1",
            "h2",
            "h3",
            MULTI_TITLE,
            LAYOUT,
            "divide",
            "bold",
            "italic",
            "deleteLine"
        )

        // Icons follow the same twelve-slot order, so adding or removing a function means editing
        // all three sequences at the same index.
        val resIdValues = arrayOf(
            R.mipmap.icon_note_func_album,
            R.mipmap.icon_note_func_link,
            R.mipmap.icon_note_func_capture,
            R.mipmap.icon_note_func_first_title,
            R.mipmap.icon_note_func_secondary_title,
            R.mipmap.icon_note_func_third_title,
            R.mipmap.icon_note_func_more_level_title,
            R.mipmap.icon_note_func_layout,
            R.mipmap.icon_note_func_divide,
            R.mipmap.icon_note_func_bold,
            R.mipmap.icon_note_func_italic,
            R.mipmap.icon_strikethrough_normal
        )

        @JvmStatic
        fun getInstance(): NoteFuncCollect {
            return NoteFuncCollect()
        }
    }
}
