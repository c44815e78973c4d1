/*
 * Shows incoming friend applications with an empty-state message and a title-bar button for adding
 * friends. The view binding is inflated first; the adapter and the observer on the view model's
 * friendsApplyList are then wired up. Each emission toggles between the list and the empty view
 * and replaces the adapter's contents wholesale. Agreeing to an entry in the adapter calls
 * onAgree, which hands the application to the view model for remote approval.
 */
package com.selnotro.atwork.modules.friend.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsApplying
import com.selnotro.atwork.databinding.FragmentFriendsApprovalBinding
import com.selnotro.atwork.infrastructure.model.friend.FriendsApplyAddresser
import com.selnotro.atwork.modules.friend.activity.AddNewFriendsActivity
import com.selnotro.atwork.modules.friend.adapter.FriendsApprovalAdapter
import com.selnotro.atwork.modules.friend.inter.OnApprovalFriendListener
import com.selnotro.atwork.modules.friend.vm.FriendsApprovalVM
import com.selnotro.atwork.support.BackHandledFragment

class FriendsApprovalFragment : BackHandledFragment(), OnApprovalFriendListener {
    private var _binding: FragmentFriendsApprovalBinding? = null
    /**
     * Throws when _binding is null, so it is only usable from onCreateView until onDestroy clears
     * it.
     */
    private val binding get() = _binding!!

    private val friendsApprovalVM by viewModels<FriendsApprovalVM>()
    private val approvalList = arrayListOf<QueryFriendApplicationsApplying>()
    private lateinit var approvalAdapter: FriendsApprovalAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendsApprovalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
    }

    private fun initData() {
        binding.vTitleBar.titleBarCommonTitle.text = getString(R.string.friend_apply)
        binding.vTitleBar.titleBarCommonRightText.apply {
            visibility = View.VISIBLE
            text = getString(R.string.add_friend)
        }

        binding.vNoData.root.text = getString(R.string.no_friend_apply)
        binding.vNoData.root.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            resources.getDrawable(R.mipmap.icon_common_nothing, null),
            null,
            null
        )

        // Passing this registers the fragment as the adapter's OnApprovalFriendListener, which is
        // how onAgree gets called.
        approvalAdapter = FriendsApprovalAdapter(mActivity, approvalList, this)
        binding.rvFriendsApplyList.adapter = approvalAdapter

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        friendsApprovalVM.friendsApplyList.observe(viewLifecycleOwner, {
            // An empty emission hides the list and shows the no-data view; any entry does the
            // reverse.
            binding.rvFriendsApplyList.isVisible = it.isNotEmpty()
            binding.vNoData.root.isVisible = it.isNotEmpty().not()

            // Clearing before adding makes each emission the complete list instead of appending to
            // earlier results.
            approvalAdapter.approvalList.clear()
            approvalAdapter.approvalList.addAll(it)
            approvalAdapter.notifyDataSetChanged()
        })
    }

    private fun registerListener() {
        binding.vTitleBar.titleBarCommonBack.setOnClickListener {
            mActivity.finish()
        }
        binding.vTitleBar.titleBarCommonRightText.setOnClickListener {
            AddNewFriendsActivity.startActivity(mActivity)
        }
    }

    override fun onDestroy() {
        // After this, any access through binding throws.
        _binding = null
        super.onDestroy()
    }

    override fun onAgree(addresser: FriendsApplyAddresser) {
        friendsApprovalVM.approvalFriendApplyRemote(mActivity, addresser)
    }
}
