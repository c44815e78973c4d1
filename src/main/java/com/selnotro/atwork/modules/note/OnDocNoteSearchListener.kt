/*
 * Receives document search hits; DocNoteManager delivers only note-type items, possibly empty.
 */
package com.selnotro.atwork.modules.note

import com.prirator.model.DocShower

interface OnDocNoteSearchListener {

    fun onSearchResult(results: List<DocShower>)
}
