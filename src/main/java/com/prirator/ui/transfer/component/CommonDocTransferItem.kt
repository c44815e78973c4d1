/*
 * Renders one document-transfer row. The constructor inflates the row layout into this
 * RelativeLayout and binds its child views; setTransferData then fills them from a DocTransfer.
 * Each call sets the type icon from the file name's extension, shows size or status text, progress
 * and an action icon by transfer state, then re-attaches click handlers that report delete and
 * pause/continue/retry taps to the optional listener. Because every view field is lateinit, the
 * init block's bindings must run before any data is set.
 */
package com.prirator.ui.transfer.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.prirator.R
import com.prirator.model.DocTransfer
import com.prirator.ui.inter.ITransferItemClickListener
import com.prirator.utli.getDocCreateDateViewTime
import utils.FileMediaTypeUtil

//文件传输item
class  CommonDocTransferItem  constructor(context: Context, private var listener: ITransferItemClickListener?) : RelativeLayout(context) {

    /**
     * Child views are bound once by initView from the inflated layout, and reading any of them
     * before that throws.
     */
    private lateinit var ivDocType: ImageView
    private lateinit var  tvDocName: TextView
    private lateinit var tvDocSize: TextView
    private lateinit var tvDocFinishTime: TextView
    private lateinit var pbTransferProgress: ProgressBar
    private lateinit var ivDelete: ImageView
    private lateinit var ivBreakpoint: ImageView

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the root attaches the inflated layout directly under this row, so
        // findViewById on the returned view reaches the children.
        val view = inflater.inflate(R.layout.view_docs_transfer_item, this)
        initView(view)
    }

    @SuppressLint("SetTextI18n")
    fun setTransferData(transfer: DocTransfer){
        // Takes the text after the last dot, so "report.v2.pdf" gives "pdf", while a name without
        // a dot yields an empty extension for the icon lookup.
        val extension = if (transfer.displayName.contains(".")) transfer.displayName.split(".").last() else ""
        ivDocType.setImageResource(FileMediaTypeUtil.getFileTypeByExtension(extension))
        tvDocName.text = transfer.displayName

        showInfoByStatus(transfer)

        // Listeners are set after the display so they capture this transfer, and calling
        // setTransferData again replaces the previous handlers.
        initListener(transfer)
    }

    private fun showInfoByStatus(transfer: DocTransfer) {
        // Resets every view to its default first, so a row rebound from another state shows no
        // leftover finish time, hidden icon or hidden bar.
        tvDocFinishTime.text = ""
        ivDelete.setImageResource(R.mipmap.icon_docs_transfer_don_del)
        ivBreakpoint.visibility = VISIBLE
        pbTransferProgress.visibility = VISIBLE
        ((transfer.progress.toFloat() / transfer.fileSize.toFloat()) * 100).toInt().let {
            // Percentage of bytes transferred: progress 512 of a 2048-byte file gives 0.25 × 100 =
            // 25.
            pbTransferProgress.progress = it
        }
        // 0 finished, 1-3 uploading/paused/failed, 4-6 downloading/paused/failed
        when(transfer.state){
            // Finished rows hide the progress bar and action icon and show the formatted size plus
            // the finish time instead of a status text.
            0 -> {
                ivBreakpoint.visibility = GONE
                tvDocSize.text = FileUtil.formatFromSize(transfer.fileSize)
                tvDocFinishTime.text = getDocCreateDateViewTime(transfer.finishTime, "yyyy-MM-dd HH:mm")
                ivDelete.setImageResource(R.mipmap.icon_docs_transfer_don_del)
                pbTransferProgress.visibility = GONE
            }
            // In-progress, paused and failed states keep the bar visible and differ only in status
            // text and action icon: pause while running, continue while paused, retry after
            // failure.
            1 -> {
                tvDocSize.text = context.getString(R.string.doc_transfer_uploading)
                ivBreakpoint.setImageResource(R.mipmap.icon_doc_transfering_pause)
            }
            2 -> {
                tvDocSize.text = context.getString(R.string.doc_transfer_pause)
                ivBreakpoint.setImageResource(R.mipmap.icon_docs_transfering_continue_upload)
            }
            3 -> {
                tvDocSize.text = context.getString(R.string.doc_transfer_upload_fail)
                ivBreakpoint.setImageResource(R.mipmap.icon_doc_transfer_retry)
            }
            4 -> {
                tvDocSize.text = context.getString(R.string.doc_transfer_downloading)
                ivBreakpoint.setImageResource(R.mipmap.icon_doc_transfering_pause)
            }
            5 -> {
                tvDocSize.text = context.getString(R.string.doc_transfer_pause)
                ivBreakpoint.setImageResource(R.mipmap.icon_docs_transfering_continue_download)
            }
            6 -> {
                tvDocSize.text = context.getString(R.string.doc_transfer_download_fail)
                ivBreakpoint.setImageResource(R.mipmap.icon_doc_transfer_retry)
            }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener(transfer: DocTransfer) {
        ivDelete.setOnClickListener {
            // Only the id is reported for deletion, while the action tap below hands over the
            // whole transfer so the listener can act on its state; with a null listener both taps
            // do nothing.
            listener?.onDeleteClick(transfer.transferId)
        }

        ivBreakpoint.setOnClickListener {
            listener?.onPauseClick(transfer)
        }

    }

    private fun initView(view: View) {
        ivDocType = view.findViewById(R.id.iv_docs_type)
        tvDocName = view.findViewById(R.id.tv_docs_name)
        tvDocSize = view.findViewById(R.id.tv_docs_size)
        tvDocFinishTime = view.findViewById(R.id.tv_transfer_finish_date)
        pbTransferProgress = view.findViewById(R.id.pb_doc_transfer)
        ivDelete = view.findViewById(R.id.iv_docs_transfer_delete)
        ivBreakpoint = view.findViewById(R.id.iv_docs_transfer_breakpoint)

    }
}
