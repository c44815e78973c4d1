/*
 * Writing a group's notice (declaration): the text, with how many characters are left; the title
 * bar's "done" posts it to the group (its id is the intent's DISCUSSION_ID) and closes the screen;
 * back closes the screen.
 */
package com.velbevan.workplus.module.discussion.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.View.VISIBLE
import androidx.lifecycle.lifecycleScope
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionSyncNetService
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.databinding.FragmentDiscussionDeclarationBinding
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiscussionDeclarationFragment : BackHandledFragment() {

    companion object {
        private const val MAX_LENGTH = 500
    }

    private var _binding: FragmentDiscussionDeclarationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscussionDeclarationBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.tbDiscussionDeclaration.titleBarCommonTitle.setText(R.string.title_group_notice)
        binding.tbDiscussionDeclaration.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.tbDiscussionDeclaration.titleBarCommonRightText.apply {
            setText(R.string.done)
            visibility = VISIBLE
            setOnClickListener { post(binding.edDiscussionDeclarationContent.text?.toString() ?: "") }
        }
        binding.tvDiscussionDeclarationTextNum.text = MAX_LENGTH.toString()
        binding.edDiscussionDeclarationContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tvDiscussionDeclarationTextNum.text = (MAX_LENGTH - (s?.length ?: 0)).coerceAtLeast(0).toString()
            }
        })
    }

    private fun post(notice: String) {
        val discussionId = requireActivity().intent.getStringExtra("DISCUSSION_ID") ?: return
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { DiscussionSyncNetService.getInstance().modifyDiscussionNotice(context, discussionId, notice) }
            if (result.isRequestSuccess) finish() else ErrorHandleUtil.handleError(NetworkHttpResultErrorHandler.toException(result))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
