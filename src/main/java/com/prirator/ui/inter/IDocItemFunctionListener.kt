/*
 * Callbacks for a document's "more" menu and its favorite toggle.
 */
package com.prirator.ui.inter

import com.prirator.model.DocShower

interface IDocItemFunctionListener {

    /**
     * The current favorite state is passed along with the document.
     */
    fun onDocItemMoreClick(doc: DocShower, isFavorite: Boolean)
    fun onDocFavoriteClick(doc: DocShower)
}
