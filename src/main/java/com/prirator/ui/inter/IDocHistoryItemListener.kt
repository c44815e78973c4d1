/*
 * Callbacks for click, long click and "more" taps on document history rows.
 */
package com.prirator.ui.inter

import com.w6s.model.doc.DocEditHistory

interface IDocHistoryItemListener {

    fun onDocItemClick(history: DocEditHistory, pos: Int)

    fun onDocItemLongClick(history: DocEditHistory, pos: Int)

    fun onDocItemMoreClick(history: DocEditHistory, pos: Int)
}
