/*
 * Taps on a transfer row: delete the record, or pause / continue / retry the transfer.
 */
package com.prirator.ui.inter

import com.prirator.model.DocTransfer

interface ITransferItemClickListener {

    fun onDeleteClick(id: String)

    fun onPauseClick(docTransfer: DocTransfer)
}
