/*
 * The AI message summary search screen's frame: its search bar, whose back arrow and cancel close
 * the screen. Results are not searched here yet.
 */
package com.selnotro.atwork.modules.newsSummary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentSearchNewsSummaryBinding
import com.selnotro.atwork.support.BackHandledFragment

class NewsSummarySearchFragment : BackHandledFragment() {

    private var _binding: FragmentSearchNewsSummaryBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchNewsSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vTitleBar.ivBack.setOnClickListener { finish() }
        binding.vTitleBar.tvCancel.setOnClickListener { finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
