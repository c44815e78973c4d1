/*
 * Shows the screen where the logged-in user writes an introduction and sends a friend request to
 * another user. onViewCreated runs initData, initView and registerListener in that order: the
 * target User comes from the fragment arguments and the current user from the login session. The
 * intro box is prefilled with a greeting plus the current user's name. The title bar's right text
 * acts as the send button and hands both users, the message and a confirmation tip to
 * ApplyAddFriendVM.
 */
package com.selnotro.atwork.modules.friend.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentApplyAddFriendBinding
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.friend.vm.ApplyAddFriendVM
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.getCtxApp

/**
 * Argument key under which the target User is passed in.
 */
const val INTENT_KEY_FRIEND_USER = "INTENT_KEY_FRIEND_USER"

class ApplyAddFriendFragment: BackHandledFragment() {

    private val applyAddFriendVM: ApplyAddFriendVM by viewModels()
    private var _binding: FragmentApplyAddFriendBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)


    private lateinit var friendUser: User
    private lateinit var meUser: User

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentApplyAddFriendBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        registerListener()
    }

    /**
     * 初始化数据
     **/
    private fun initData(){

        if(arguments?.isEmpty() == true) {
            finish()
        }

        // friendUser is set only when this key is present, and the send click reads it, so the
        // argument is required for sending.
        if(arguments?.containsKey(INTENT_KEY_FRIEND_USER) == true) {
            friendUser = requireArguments().get(INTENT_KEY_FRIEND_USER) as User
        }

        // Throws IllegalStateException if there is no logged-in user.
        meUser = checkNotNull(AtworkApplicationLike.getLoginUserSync())
    }

    private fun initView() {
        binding.vTitleBar.titleBarCommonTitle.text = getString(R.string.apply_add_friend_title)

        // Runs before registerListener, so this prefill does not reach the TextWatcher.
        binding.etIntroInput.setText(getString(R.string.apply_add_friend_hello) + " " + meUser.showName)

        binding.vTitleBar.titleBarCommonRightText.visibility = View.VISIBLE
        binding.vTitleBar.titleBarCommonRightText.text = getString(R.string.ok)
    }

    private fun registerListener() {
        binding.vTitleBar.titleBarCommonBack.setOnClickListener {
            finish()
        }

        binding.etIntroInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()

                binding.ivClear.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                // Dims the send text to the secondary color while the intro is empty and uses the
                // primary color otherwise.
                binding.vTitleBar.titleBarCommonRightText.setTextColor(ContextCompat.getColor(getCtxApp(), if (text.isEmpty()) R.color.skin_secondary_text else R.color.skin_primary_text))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.vTitleBar.titleBarCommonRightText.setOnClickListener {

            val activity: Activity = requireActivity()
            val message = binding.etIntroInput.text.toString()
            // The confirmation tip is formatted with the target user's display name.
            val tips = getString(R.string.apply_add_friend_requested, friendUser.showName)

            applyAddFriendVM.sendAddFriendReq(activity, friendUser, meUser, message, tips)

        }

        binding.ivClear.setOnClickListener {
            // Emptying the text fires the watcher, which hides this clear icon and dims the send
            // text.
            binding.etIntroInput.setText("")
        }

    }

}
