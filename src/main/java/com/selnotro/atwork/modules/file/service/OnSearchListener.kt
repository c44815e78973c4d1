/*
 * The answer to a search for the file transfer helper: the helper when it matches, else null.
 */
package com.selnotro.atwork.modules.file.service

import com.selnotro.atwork.infrastructure.model.ShowListItem

interface OnSearchListener {
    fun onResult(searchKey: String, fileTransfer: ShowListItem?)
}
