/*
 * Base for the transfer list screens: it binds a RecyclerView to a shared adapter and registers
 * itself as that adapter's click listener. After the view is created it asks the subclass to load
 * data through initData, whose lists go to showViewStatus and the adapter.
 */
package com.prirator.ui.transfer

import android.os.Bundle
import android.view.View
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.db.util.ListUtil
import com.prirator.R
import com.prirator.databinding.FragmentDocTransferListBinding
import com.prirator.model.DocTransfer
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.CommonTransferDocsAdapter
import com.prirator.ui.inter.ITransferItemClickListener

/**
 * @desc: 文档的传输列表基类
 *
 */
abstract class DocTransferBaseFragment : DocsCenterBaseFragment(R.layout.fragment_doc_transfer_list), ITransferItemClickListener {

    val binding by binding(FragmentDocTransferListBinding::bind)
    /**
     * The fragment is passed in as the listener, so row delete and pause clicks arrive at the
     * subclass's onDeleteClick and onPauseClick.
     */
    var adapter = CommonTransferDocsAdapter(listener = this)

    private fun initView() {
        binding.rvTransferList.adapter = adapter
    }


    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before initData starts observing, so the first emitted list
        // already has a RecyclerView to fill.
        initView()
        initData()
    }

    /**
     * 修改空页面的显示和隐藏
     */
    internal fun showViewStatus(docList: ArrayList<DocTransfer>?) {
        // Exactly one of the empty label and the list is visible at a time.
        binding.tvNoData.visibility = if (ListUtil.isEmpty(docList)) View.VISIBLE else View.GONE
        binding.rvTransferList.visibility = if (ListUtil.isEmpty(docList)) View.GONE else View.VISIBLE
    }
}
