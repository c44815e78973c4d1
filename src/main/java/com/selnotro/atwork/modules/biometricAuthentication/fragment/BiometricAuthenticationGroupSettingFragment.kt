/*
 * Biometric settings screen: shows a list of setting groups and opens the matching settings
 * activity when an entry is tapped. bioAuthList backs the adapter and is also used to resolve
 * tapped positions, so both see the same entries. onViewCreated fills the title, builds the list
 * and adapter, then attaches listeners.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.databinding.FragmentBiometricAuthenticationGroupSettingsBinding
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationSettingsActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.FaceBioSettingActivity
import com.selnotro.atwork.modules.biometricAuthentication.adapter.BiometricAuthenticationGroupSettingListAdapter
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationGroupSetting
import com.selnotro.atwork.support.BackHandledFragment

class BiometricAuthenticationGroupSettingFragment : BackHandledFragment(R.layout.fragment_biometric_authentication_group_settings) {

    private lateinit var adapter: BiometricAuthenticationGroupSettingListAdapter
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    /**
     * Shared by the adapter and the click handler; a tapped position indexes directly into it.
     */
    private val bioAuthList = mutableListOf<BiometricAuthenticationGroupSetting>()
    val binding: FragmentBiometricAuthenticationGroupSettingsBinding by binding(FragmentBiometricAuthenticationGroupSettingsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // Must run before registerListener, because the adapter is lateinit and is read there.
        initData()
        registerListener()
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
    }

    private fun initUI() {
        // Relies on tvTitle having been set by findViews.
        tvTitle.text = getStrings(R.string.biometric_authentication)
    }

    override fun onBackPressed(): Boolean {
        // Always finishes and returns false.
        finish()
        return false
    }

    private fun initData() {
        // Face settings come first when the BeeWorks face-bio setting is on.
        if (BeeWorks.getInstance().isBeeWorksFaceBioSettingEnable) {
            bioAuthList.add(BiometricAuthenticationGroupSetting.FACE_BIO)
        }
        bioAuthList.add(BiometricAuthenticationGroupSetting.FINGER_PRINT_AND_GESTURE_CODE)
        adapter = BiometricAuthenticationGroupSettingListAdapter(bioAuthList)
        binding.rvSettingList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSettingList.adapter = adapter
    }

    private fun registerListener() {
        ivBack.setOnClickListener { onBackPressed() }
        // The position is looked up in bioAuthList, and the when dispatches on the setting found
        // there.
        adapter.setOnItemClickListener { _, _, position ->
            when (bioAuthList[position]) {
                BiometricAuthenticationGroupSetting.FACE_BIO -> {
                    FaceBioSettingActivity.startFaceBioSettingActivity(mActivity)
                }
                BiometricAuthenticationGroupSetting.FINGER_PRINT_AND_GESTURE_CODE -> {
                    BiometricAuthenticationSettingsActivity.startSetupBiometricAuthenticationSettingsActivity(mActivity)
                }
                else -> {
                }
            }
        }
    }

}
