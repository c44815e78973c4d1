/*
 * The AI message summary screen's frame: its title bar, whose back arrow closes the screen and
 * whose search area opens the summary search. The summary rows are not drawn here yet.
 */
package com.selnotro.atwork.modules.newsSummary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentNewsSummaryBinding
import com.selnotro.atwork.modules.newsSummary.activity.NewsSummarySearchActivity
import com.selnotro.atwork.support.BackHandledFragment

class NewsSummaryFragment : BackHandledFragment() {

    private var _binding: FragmentNewsSummaryBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarNewsSummaryBack.setOnClickListener { finish() }
        binding.rlSearch.setOnClickListener { startActivity(NewsSummarySearchActivity.getIntent(requireContext(), null)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
