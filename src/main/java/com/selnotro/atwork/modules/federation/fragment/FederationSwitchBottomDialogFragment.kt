/*
 * Shows a bottom dialog that lists every displayable federation as a row. Each row is marked
 * against the current serial number and can close the dialog itself. The serial number goes in
 * through the constructor, is stored in the arguments and is read back lazily. Views exist only
 * between onCreateView and onDestroyView, and the rows are built after the binding is inflated.
 */
package com.selnotro.atwork.modules.federation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.selnotro.atwork.databinding.FragmentDialogFederationSwitchBottomBinding
import com.selnotro.atwork.infrastructure.utils.extension.getArgumentsOrPut
import com.selnotro.atwork.modules.federation.component.FederationSwitchBottomItemView
import com.selnotro.atwork.modules.federation.manager.FederationManager

/**
 * 切换联邦化的底部弹窗页面
 */
class FederationSwitchBottomDialogFragment(currentFederationSerialNo: String = "") : BasicUIDialogFragment() {

    /**
     * A missing argument or key yields an empty string, never null.
     */
    private val currentFederationSerialNo: String by lazy {
        arguments?.getString("currentFederationSerialNo", "") ?: ""
    }

    /**
     * This runs during construction, before any lazy read, so the lazy property always sees the
     * stored value.
     */
    init {
        getArgumentsOrPut { Bundle() }.putString("currentFederationSerialNo", currentFederationSerialNo)
    }

    private var _binding : FragmentDialogFederationSwitchBottomBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding : FragmentDialogFederationSwitchBottomBinding
        get() = _binding!!

    /**
     * Rows are kept in insertion order, keyed by serialNo; a later federation with the same
     * serialNo replaces the earlier entry here.
     */
    private val itemViewMap = LinkedHashMap<String, FederationSwitchBottomItemView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogFederationSwitchBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)
        registerListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views.
        _binding = null
    }

    private fun initUI(view: View) {
        val context = view.context
        // A null result leaves the list empty rather than failing.
        FederationManager.queryDisplayAllFederationsOrNull(context)?.forEach {
            val itemView = FederationSwitchBottomItemView(context).apply {
                refresh(it, currentFederationSerialNo)
                dismissHandler = {
                    this@FederationSwitchBottomDialogFragment.dismiss()
                }
            }
            itemViewMap[
                it.serialNo
            ] = itemView
            binding.llItemList.addView(itemView)
        }
    }

    private fun registerListener() {
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        // A tap on the root layout closes the dialog, just like the close button.
        binding.rlRoot.setOnClickListener {
            dismiss()
        }
    }
}
