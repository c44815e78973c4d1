/*
 * One tab per organisation of the login user; each tab is a BatchInformationNumberSettingChildFragment
 * for that organisation's service apps (its code under ORG_COE).
 */
package com.selnotro.atwork.modules.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBatchInformationNumberSettingBinding
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.setting.adapter.BatchInformationNumberSettingPagerAdapter
import com.selnotro.atwork.support.BackHandledFragment

/**
 * Shows one tab per organisation held locally, each tab a
 * BatchInformationNumberSettingChildFragment given that organisation's code. The organisations
 * arrive through a callback from OrganizationManager, and only then are the pager and tabs built.
 * The adapter receives the fragments and titles as two lists built in the same order, so tab i
 * shows organisation i. The tab strip is hidden when there is at most one organisation, leaving
 * the single page on its own.
 */
class BatchInformationNumberSettingFragment : BackHandledFragment() {

    val binding by binding(FragmentBatchInformationNumberSettingBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_batch_information_number_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vInformationTitle.titleBarCommonTitle.setText(R.string.information_number_notify_setting)
        binding.vInformationTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }

        // The callback may run after the fragment has left its activity; the isAdded check stops
        // it there, before requireContext or the binding are touched.
        OrganizationManager.getInstance().getLocalOrganizations(requireContext()) { objects ->
            if (!isAdded) {
                return@getLocalOrganizations
            }
            @Suppress("UNCHECKED_CAST")
            val organizations = (objects?.firstOrNull() as? List<Organization>).orEmpty()
            showOrganizations(organizations)
        }
    }

    private fun showOrganizations(organizations: List<Organization>) {
        val fragments: List<Fragment> = organizations.map { organization ->
            BatchInformationNumberSettingChildFragment().apply {
                arguments = Bundle().apply { putString("ORG_COE", organization.mOrgCode) }
            }
        }
        // An organisation with no name for the locale gets an empty title, so the list stays the
        // same length as the fragments.
        val titles = organizations.map { it.getNameI18n(requireContext()) ?: "" }
        val pagerAdapter = BatchInformationNumberSettingPagerAdapter(childFragmentManager, fragments, titles)
        binding.vpInformation.adapter = pagerAdapter
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views below
        // have to be set after it or they would be replaced.
        binding.orgTabLayout.setupWithViewPager(binding.vpInformation)
        for (i in titles.indices) {
            binding.orgTabLayout.getTabAt(i)?.customView = pagerAdapter.getTabView(requireContext(), i)
        }
        // With 0 or 1 organisations this is GONE; with 2 or more it is VISIBLE.
        binding.orgTabLayout.visibility = if (1 < organizations.size) View.VISIBLE else View.GONE
    }

    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
