/*
 * Shows the deleted Bing items and lets the user restore one with a long press or empty them all
 * after a confirmation dialog. onViewCreated sets the title bar first. It then builds the adapter
 * and observes the view model's deletedBings, and only after that attaches the listeners.
 * registerListener must run after initData, because the long-press listener goes onto
 * bingListAdapter, which is still null before initData. Loading, emptying and restoring all go
 * through recycleVM. The fragment only redraws from what deletedBings emits.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.CommonPopSelectData
import com.velbevan.workplus.ui.component.dialogFragment.W6sSelectDialogFragment
import com.velbevan.workplus.ui.component.skin.SkinW6sSelectDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBingRecycleBinding
import com.selnotro.atwork.modules.bing.adapter.BingMainListAdapter
import com.selnotro.atwork.modules.bing.vm.BingRecycleVM
import com.w6s.module.bing.model.Bing

class BingRecycleFragment : BingBaseFragment() {

    private var _binding: FragmentBingRecycleBinding? = null

    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding: FragmentBingRecycleBinding
        get() = _binding!!

    private var bingListAdapter: BingMainListAdapter? = null

    private val recycleVM: BingRecycleVM by viewModels()

    /**
     * Replaced by each deletedBings emission; long-press positions index into it, so it must stay
     * equal to the adapter's data.
     */
    private var deletedBingList: ArrayList<Bing> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBingRecycleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        registerListener()
    }

    private fun initView() {
        binding.vRecycleTitleBar.titleBarCommonTitle.text =
            getString(R.string.bing_recycle_item)
        binding.vRecycleTitleBar.titleBarCommonRightImg.visibility = View.VISIBLE
        binding.vRecycleTitleBar.titleBarCommonRightImg.setImageResource(
            R.mipmap.icon_bing_recycle
        )
    }

    private fun registerListener() {
        binding.vRecycleTitleBar.titleBarCommonBack.setOnClickListener {
            mActivity.finish()
        }

        binding.vRecycleTitleBar.titleBarCommonRightImg.setOnClickListener {
            // With no deleted items, the confirmation dialog is not shown.
            if (deletedBingList.isEmpty()) {
                return@setOnClickListener
            }
            showEmptyToast()
        }

        // The position is looked up in deletedBingList, which the observer keeps matched to the
        // adapter; returning true consumes the long press.
        bingListAdapter?.setOnItemLongClickListener { adapter, view, position ->
            val deleteBing = deletedBingList[position]
            showUnRecyclePopup(deleteBing)
            true
        }
    }

    private fun initData() {
        // The list and the no-data layout swap visibility on each emission; for example, zero
        // items shows layoutNoData and hides rvRecycleList.
        recycleVM.deletedBings.observe(viewLifecycleOwner) {
            deletedBingList = it
            binding.layoutNoData.root.visibility =
                if (deletedBingList.isEmpty()) View.VISIBLE else View.GONE
            binding.rvRecycleList.visibility = if (deletedBingList.isEmpty()) View.GONE else View.VISIBLE
            bingListAdapter?.setNewData(deletedBingList)
        }
        // Starts with the current list, which is empty on first creation; the observer later swaps
        // in loaded data through setNewData.
        bingListAdapter = BingMainListAdapter(this, deletedBingList, null)
        binding.rvRecycleList.adapter = bingListAdapter
        // The screen fills only once this load makes deletedBings emit.
        recycleVM.loadDeletedBings(requireContext())
    }

    private fun showEmptyToast() {
        val atworkAlertDialog = AtworkAlertDialog(
            requireContext(),
            AtworkAlertDialog.Type.CLASSIC
        ).apply {
            setTitleText(R.string.bing_empty_recycle_title)
            setContent(R.string.bing_empty_recycle_tip)
            setBrightBtnText(R.string.bing_empty)
            setDeadBtnText(R.string.cancel)
            // The dialog closes right away; the list refreshes only when deletedBings emits again.
            setClickBrightColorListener {
                recycleVM.emptyBing(requireContext())
                this.dismiss()
            }

            setClickDeadColorListener {
                this.dismiss()
            }
        }
        atworkAlertDialog.show()
    }

    private fun showUnRecyclePopup(bing: Bing) {
        SkinW6sSelectDialogFragment().setData(
            CommonPopSelectData(
                arrayListOf(
                    getString(R.string.bing_recycle)
                ),
                null
            )
        ).setTextContentCenter(true).setDialogWidthDp(170)
            .setOnClickItemListener(object : W6sSelectDialogFragment.OnClickItemListener {
                override fun onClick(position: Int, item: String) {
                    // The popup has a single option, so any item click restores this bing by its
                    // bingId.
                    recycleVM.unRecycleBing(requireContext(), bing.bingId)
                }
            }).show(childFragmentManager, "SESSION_POP")
    }
}
