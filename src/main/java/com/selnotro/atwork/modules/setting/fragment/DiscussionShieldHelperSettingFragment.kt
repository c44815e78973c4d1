/*
 * The discussion helper setting: the muted groups shown in the messages tab as they are, or folded
 * into its discussion helper row, the chosen one ticked. A choice is kept in PersonalShareInfo and
 * the messages tab is rebuilt.
 */
package com.selnotro.atwork.modules.setting.fragment

import android.os.Bundle
import android.view.View
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionShieldHelperSettingBinding
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.velbevan.ktx.viewbinding.nonreflection.binding

class DiscussionShieldHelperSettingFragment : BackHandledFragment(R.layout.fragment_discussion_shield_helper_setting) {

    private val binding by binding(FragmentDiscussionShieldHelperSettingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vTitleBar.titleBarCommonTitle.setText(R.string.discussion_helper)
        binding.vTitleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.llCloseDiscussionShieldHelper.setOnClickListener { choose(false) }
        binding.llOpenDiscussionShieldHelper.setOnClickListener { choose(true) }
        refresh()
    }

    private fun choose(fold: Boolean) {
        PersonalShareInfo.getInstance().setSettingDiscussionHelper(requireContext(), fold)
        SessionRefreshHelper.notifyRefreshSession()
        refresh()
    }

    private fun refresh() {
        val fold = PersonalShareInfo.getInstance().getSettingDiscussionHelper(requireContext())
        binding.ivCloseDiscussionShieldHelper.visibility = if (fold) View.GONE else View.VISIBLE
        binding.ivOpenDiscussionShieldHelper.visibility = if (fold) View.VISIBLE else View.GONE
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
