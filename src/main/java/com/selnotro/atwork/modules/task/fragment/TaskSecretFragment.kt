/*
 * Shows a screen whose only behaviour is a back button in its title bar that calls finish(). The
 * layout is inflated through view binding, and the listener is set once the view exists.
 */
package com.selnotro.atwork.modules.task.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentTaskSecretBinding
import com.selnotro.atwork.support.BackHandledFragment

class TaskSecretFragment : BackHandledFragment() {

    private var _binding: FragmentTaskSecretBinding? = null
    /**
     * Throws unless onCreateView has already run.
     */
    private val binding get() = _binding!!

    var isStar = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTaskSecretBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        registerListener()
    }

    private fun initView() {

    }

    private fun registerListener() {
        binding.vTaskSecretTitle.titleBarCommonBack.setOnClickListener {
            // Tapping the title bar's back button closes the screen.
            finish()
        }
    }

}
