/*
 * The dark mode setting: a switch to follow the system and, while it is off, the choice of the
 * normal or the dark mode, the chosen one ticked. Each change is stored through DarkMode and the
 * skin is loaded again.
 */
package com.selnotro.atwork.modules.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.velbevan.workplus.skin.theme.core.dark.isDarkModeAuto
import com.velbevan.workplus.skin.theme.core.dark.isDarkModeDark
import com.velbevan.workplus.skin.theme.core.dark.setDarkMode
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentSettingDarkModeBinding
import com.selnotro.atwork.support.BackHandledFragment

class DarkModeSettingFragment : BackHandledFragment() {

    private lateinit var binding: FragmentSettingDarkModeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSettingDarkModeBinding.inflate(inflater, container, false).root

    override fun findViews(view: View) {
        binding = FragmentSettingDarkModeBinding.bind(view)
        binding.vDarkModeSettingTitle.titleBarCommonTitle.setText(R.string.dark_mode)
        binding.vDarkModeSettingTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.swFollowSystem.setOnClickNotPerformToggle { change(auto = !isDarkModeAuto) }
        binding.tvSelectionNormalMode.setOnClickListener { change(dark = false) }
        binding.tvSelectionDarkMode.setOnClickListener { change(dark = true) }
        refresh()
    }

    private fun change(auto: Boolean? = null, dark: Boolean? = null) {
        setDarkMode(auto, dark)
        SkinThemeManager.reload()
        refresh()
    }

    private fun refresh() {
        binding.swFollowSystem.isChecked = isDarkModeAuto
        binding.layerSelectionMode.visibility = if (isDarkModeAuto) View.GONE else View.VISIBLE
        binding.ivSelectionNormalModeTick.visibility = if (isDarkModeAuto || isDarkModeDark) View.GONE else View.VISIBLE
        binding.ivSelectionDarkModeTick.visibility = if (!isDarkModeAuto && isDarkModeDark) View.VISIBLE else View.GONE
    }
}
