/*
 * Hides the copy popup that TbsReaderView shows over text. After each layout pass it searches the
 * view tree for a ViewGroup whose direct TextView child reads exactly 复制.
 */
@file:JvmName("X5ReaderViewKt")

package com.velbevan.workplus.file.office.x5.sdk

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.smtt.sdk.TbsReaderView

internal fun TbsReaderView.forbidCopyPopup() {
    //隐藏 tbsreaderview 的复制弹窗
    viewTreeObserver.addOnGlobalLayoutListener {
        // The listener stays registered and fires on every global layout, so a popup that is
        // created or shown again later is hidden again.
        this.findCopyPopUp()?.visibility = View.GONE
    }

}


internal fun View.findCopyPopUp(): View? {
    if (this.isCopyPopup()) {
        return this
    }
    if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            // The search is depth-first and pre-order, so the first match in child order wins;
            // null means the subtree has none.
            val findCopy = this.getChildAt(i).findCopyPopUp()
            if (findCopy != null) {
                return findCopy
            }
        }
    }
    return null
}

internal  fun View.isCopyPopup(): Boolean {
    if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            if (child is TextView) {
                if ("复制" == child.text) {
                    return true
                }
            }
        }
    }
    return false
}
