/*
 * Reading a group's notice (declaration); back closes the screen.
 */
package com.velbevan.workplus.module.discussion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionDeclarationCheckBinding
import com.selnotro.atwork.support.BackHandledFragment

class DiscussionDeclarationCheckFragment : BackHandledFragment() {

    private var _binding: FragmentDiscussionDeclarationCheckBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscussionDeclarationCheckBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.tbDiscussionDeclarationCheck.titleBarCommonTitle.setText(R.string.title_group_notice)
        binding.tbDiscussionDeclarationCheck.titleBarCommonBack.setOnClickListener { onBackPressed() }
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
