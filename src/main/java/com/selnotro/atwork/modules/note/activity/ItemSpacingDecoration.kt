/*
 * Even spacing around the items of the note editor's secondary function grid.
 */
package com.selnotro.atwork.modules.note.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.infrastructure.utils.DensityUtil

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing = DensityUtil.dip2px(5f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
