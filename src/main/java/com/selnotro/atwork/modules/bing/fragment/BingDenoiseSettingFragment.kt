/*
 * Settings screen with one switch for the bing denoise preference. When the view is created, it
 * sets the title, loads the stored value from BingShareInfo into the switch and then wires the
 * listeners. Tapping the switch flips it and writes the new state back at once. The back button
 * finishes the host activity.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBingDenoiseSettingBinding
import com.selnotro.atwork.infrastructure.shared.BingShareInfo

class BingDenoiseSettingFragment: BingBaseFragment() {

    /**
     * Non-null view of _binding, usable only after onCreateView has assigned it.
     */
    private val binding: FragmentBingDenoiseSettingBinding get() = _binding!!

    private var _binding: FragmentBingDenoiseSettingBinding? = null

    var isDenoise: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBingDenoiseSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        registerListener()
    }

    private fun initView() {
        binding.vBingSettingTitle.titleBarCommonTitle.text = getString(R.string.setting)
    }

    private fun initData() {
        isDenoise = BingShareInfo.getInstance().getDenoise(requireContext())
        binding.denoiseSwitcher.isChecked = isDenoise
    }

    private fun registerListener() {
        binding.vBingSettingTitle.titleBarCommonBack.setOnClickListener{
            mActivity.finish()
        }

        // This click does not flip the switch by itself, so the handler toggles it first and then
        // stores the resulting checked state.
        binding.denoiseSwitcher.setOnClickNotPerformToggle {
            binding.denoiseSwitcher.toggle()
            BingShareInfo.getInstance().setDenoise(requireContext(), binding.denoiseSwitcher.isChecked)
        }
    }
}
