/*
 * The admin makes a new workbench for the current org: its names and remark (a name is needed).
 */
package com.selnotro.atwork.modules.workbench.fragment.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentWorkbenchAdminAddOrModifyBinding
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves through WorkbenchManager.createWorkbenchSync and closes on success. On failure it stays
 * open with what was typed.
 */
class WorkbenchAdminAddOrModifyFragment : BackHandledFragment() {

    private var _binding: FragmentWorkbenchAdminAddOrModifyBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWorkbenchAdminAddOrModifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only this field is checked; the English name, Traditional Chinese name and remark may
        // stay empty.
        binding.etWorkbenchName.setHint(R.string.alias_name)
        binding.etWorkbenchEnName.setHint(R.string.workbench_admin_en_name_hint)
        binding.etWorkbenchTwName.setHint(R.string.workbench_admin_tw_name_hint)
        binding.etWorkbenchRemark.setHint(R.string.workbench_admin_remark_hint)
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvSure.setOnClickListener { save() }
    }

    private fun save() {
        // Trimmed first, so a name of only spaces, such as "  ", becomes "" and is refused with a
        // toast.
        val name = binding.etWorkbenchName.text.trim()
        if (name.isEmpty()) {
            toast(R.string.workbench_admin_name_needed)
            return
        }
        // The org is read on the main thread before the coroutine starts.
        val orgCode = PersonalShareInfo.getInstance().getCurrentOrg(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // True only when the request went through and the reply's status is 0.
            val saved = withContext(ioDispatcher) {
                WorkbenchManager.createWorkbenchSync(orgCode, name, binding.etWorkbenchEnName.text.trim(),
                    binding.etWorkbenchTwName.text.trim(), binding.etWorkbenchRemark.text.trim())
            }
            if (saved) {
                // Reloads the current org's workbench, which broadcasts the change so the
                // workbench tab redraws, and then closes.
                WorkbenchManager.checkWorkbenchRemote(true)
                finish()
            } else {
                // The form stays open, so the user can try again without retyping.
                toast(R.string.error_happened)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
