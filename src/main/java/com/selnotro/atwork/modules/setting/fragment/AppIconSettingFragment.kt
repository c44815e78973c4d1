/*
 * Lets the user pick a launcher icon from a four-column grid and passes the choice to
 * AppIconUpdateManager. initView builds the list of local launcher icons, adds the manager's
 * showAppUpdateIcon when present, and binds the list to the adapter. registerListener must run
 * after initView because it uses that adapter. A click maps the grid position back into the same
 * list, skips the icon already in use, works out an end time and opens the manager's change
 * dialog.
 */
package com.selnotro.atwork.modules.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentAppIconSettingBinding
import com.selnotro.atwork.infrastructure.model.AppUpdateIcon
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.manager.AppIconUpdateManager
import com.selnotro.atwork.modules.setting.adapter.AppIconDisplayAdapter
import com.selnotro.atwork.support.BackHandledFragment

class AppIconSettingFragment : BackHandledFragment() {
    private var _binding: FragmentAppIconSettingBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var appIconDisplayAdapter: AppIconDisplayAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppIconSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
    }

    private fun initView() {
        binding.titleBarAppIconSetting.titleBarCommonTitle.text = getString(R.string.app_icons)
        AppIconUpdateManager.getShowAppUpdateIcon()?.let {
            // The contains check keeps the update icon from appearing twice in the list that the
            // grid shows.
            if (!AppIconUpdateManager.appLocalLauncherIcons.contains(it.resourceIcon)) {
                AppIconUpdateManager.appLocalLauncherIcons.add(it.resourceIcon)
            }
        }
        appIconDisplayAdapter = AppIconDisplayAdapter(requireContext(), AppIconUpdateManager.appLocalLauncherIcons)
        binding.rvAppIcons.run {
            layoutManager = GridLayoutManager(context, 4)
            adapter = appIconDisplayAdapter
        }
    }

    private fun registerListener() {
        binding.titleBarAppIconSetting.titleBarCommonBack.setOnClickListener {
            finish()
        }
        appIconDisplayAdapter.setOnItemClickListener { _, _, position ->
            // default launcher icon is already in use
            if (AppIconUpdateManager.currentAppIconRes == -1 && position == 0) {
                return@setOnItemClickListener
            }
            // Positions index the same list the adapter was built from, so a position names the
            // resource shown in that cell.
            val selectIconRes = AppIconUpdateManager.appLocalLauncherIcons[position]
            if (selectIconRes == AppIconUpdateManager.currentAppIconRes) {
                return@setOnItemClickListener
            }
            var iconEndTime = 9999999999999L // by default the icon never expires
            val selectResName = requireContext().resources.getResourceEntryName(AppIconUpdateManager.appLocalLauncherIcons[position])
            // Icons whose resource entry name starts with remote take their end time from the
            // stored current app icon, if there is one; all others keep the default.
            if (selectResName.startsWith("remote")) {
                PersonalShareInfo.getInstance().getCurrentAppIcon(requireContext())?.let {
                    iconEndTime = it.endTime
                }
            }
            // The dialog gets the resource name, the current time as the start, the end time
            // chosen above and a message containing the app name.
            AppIconUpdateManager.showIconChangeDialog(requireContext(), true, AppUpdateIcon(iconCode = requireContext().resources.getResourceEntryName(AppIconUpdateManager.appLocalLauncherIcons[position]), starttime = TimeUtil.getCurrentTimeInMillis(), startHint = getString(R.string.app_icon_changed, AppUtil.getAppName(requireContext())), endTime = iconEndTime).apply {
                resourceIcon = selectIconRes
            }, false)
        }
    }
}
