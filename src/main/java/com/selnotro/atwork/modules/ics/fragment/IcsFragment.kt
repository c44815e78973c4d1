/*
 * Shows a list of Ics channels loaded remotely through IcsVM. onViewCreated sets the title and
 * starts the load, then observes the icsList LiveData and wires the back button. Each emission is
 * filtered to the current org or the default domain, and then either the empty-state text or a
 * freshly built adapter is shown.
 */
package com.selnotro.atwork.modules.ics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentCsatBinding
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.ics.adapter.IcsAdapter
import com.selnotro.atwork.modules.ics.vm.IcsVM
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.getCtxApp

class IcsFragment : BackHandledFragment() {

    private val csatVM: IcsVM by viewModels()

    private var _binding: FragmentCsatBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is used before onCreateView assigns
     * _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private var csatAdapter: IcsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCsatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        observerVm()
        registerListener()
    }

    private fun initData() {
        binding.vCsatTitleBar.titleBarCommonTitle.text = getString(R.string.csat_title)

        csatVM.loadCsatListRemote()
    }

    private fun observerVm() {
        // Observing with viewLifecycleOwner stops callbacks once the fragment's view is destroyed.
        csatVM.icsList.observe(viewLifecycleOwner) { list ->
            val curOrgId = PersonalShareInfo.getInstance().getCurrentOrg(getCtxApp())
            val itemList = ArrayList(list.filter {
                //只显示当前组织下的和atwork默认的domain下的
                it.channelOwner.ownerId == curOrgId || it.channelOwner.ownerId == AtworkConfig.DOMAIN_ID
            })

            // With current org A, items owned by org A or by the default domain remain, and other
            // orgs' items are dropped; if nothing remains, the empty text replaces the list.
            if (ListUtil.isEmpty(itemList)) {
                binding.tvNotData.visibility = View.VISIBLE
                binding.rvCsat.visibility = View.GONE
            } else {
                binding.tvNotData.visibility = View.GONE
                binding.rvCsat.visibility = View.VISIBLE
                // A new adapter is built on every emission instead of updating the previous one.
                csatAdapter = IcsAdapter(requireActivity(), itemList)
                binding.rvCsat.adapter = csatAdapter
                csatAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun registerListener() {
        binding.vCsatTitleBar.titleBarCommonBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvCsat.adapter = null
        csatAdapter = null
        _binding = null
    }


}
