/*
 * Settings screen where the user picks between no biometric protection (NONE) and START_CLIENT
 * protection, and, when protected, switches biometric checks on or off for each content area.
 * findViews caches the views first. onViewCreated then runs initUI, initData, registerListener and
 * doRefresh in that order, because the adapter must exist before listeners attach to it and before
 * the first refresh notifies it. The inflated header holds the two mode choices and sits at the
 * top of the adapter. dataList is shared with the adapter and with the switch listener, and every
 * mode change writes the setting to PersonalShareInfo and then calls doRefresh. When the domain
 * forces biometric authentication, the mode choices show disabled icons and ignore clicks.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBiometricAuthenticationProtectSettingBinding
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.manager.OrganizationSettingsManager
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.model.domain.CommonUsingSetting
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.biometricAuthentication.getBiometricAuthenticationProtectSetting
import com.selnotro.atwork.modules.biometricAuthentication.selectBiometricAuthenticationProtectContent
import com.selnotro.atwork.modules.biometricAuthentication.unselectBiometricAuthenticationProtectContent
import com.selnotro.atwork.modules.biometricAuthentication.adapter.BiometricAuthenticationProtectSettingAdapter
import com.selnotro.atwork.modules.biometricAuthentication.adapter.OnClickItemSwitchBtnListener
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationProtectSettingType
import com.selnotro.atwork.modules.common.component.CommonItemView
import com.selnotro.atwork.modules.wallet.util.WalletHelper
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager
import com.selnotro.atwork.support.BackHandledFragment

class BiometricAuthenticationProtectSettingFragment : BackHandledFragment(R.layout.fragment_biometric_authentication_protect_setting){
    /**
     * Bound lazily from the fragment's root layout; only rvSettingList is read from it.
     */
    val binding: FragmentBiometricAuthenticationProtectSettingBinding by binding(FragmentBiometricAuthenticationProtectSettingBinding::bind)

    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvRightest: TextView

    private lateinit var headerView: View
    private lateinit var tvNeedProtectTip: TextView
    private lateinit var ivNoNeedProtect: ImageView
    private lateinit var ivNoNeedProtectSelect: ImageView
    private lateinit var ivNeedProtect: ImageView
    private lateinit var ivNeedProtectSelect: ImageView
    private lateinit var llNoNeedProtect: View
    private lateinit var llNeedProtect: View

    private lateinit var adapter: BiometricAuthenticationProtectSettingAdapter
    /**
     * Handed to the adapter by reference and changed in place, so the adapter shows its current
     * contents after notifyDataSetChanged; the switch listener indexes it by the clicked position.
     */
    private val dataList = arrayListOf<BiometricAuthenticationProtectItemType>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        initData()
        registerListener()
        doRefresh()
    }

    /**
     * Redraws the header, then rebuilds dataList, then notifies the adapter; the notify is needed
     * because the list is changed in place rather than replaced.
     */
    private fun doRefresh() {
        refreshProtectSettingUI()

        refreshProtectItemList()
        adapter.notifyDataSetChanged()
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvRightest = view.findViewById(R.id.title_bar_common_right_text)


        val inflater = LayoutInflater.from(mActivity)
        // Inflated with a null parent because it is attached through the adapter's addHeaderView
        // instead of being placed here.
        headerView = inflater.inflate(R.layout.component_header_biometric_authtication_protect_setting, null)
        tvNeedProtectTip = headerView.findViewById(R.id.tvNeedProtectTip)
        ivNoNeedProtect = headerView.findViewById(R.id.ivNoNeedProtect)
        ivNoNeedProtectSelect = headerView.findViewById(R.id.ivNoNeedProtectSelect)
        ivNeedProtect = headerView.findViewById(R.id.ivNeedProtect)
        ivNeedProtectSelect = headerView.findViewById(R.id.ivNeedProtectSelect)
        llNoNeedProtect = headerView.findViewById(R.id.llNoNeedProtect)
        llNeedProtect = headerView.findViewById(R.id.llNeedProtect)
    }

    private fun initUI() {
        tvTitle.text = getStrings(R.string.biometric_authentication)
    }

    private fun initData() {
        // The same dataList instance is passed in, so later clear and add calls change what the
        // list shows.
        adapter = BiometricAuthenticationProtectSettingAdapter(dataList).apply {
            addHeaderView(headerView)
        }

        binding.rvSettingList.adapter = adapter
    }

    private fun refreshProtectItemList() {
        // In NONE mode the item list is emptied, so only the header remains visible.
        if (BiometricAuthenticationProtectSettingType.NONE == getBiometricAuthenticationProtectSetting()) {

            dataList.clear()

            return
        }

        // rebuild the list so repeated refreshes don't duplicate items
        dataList.clear()

        dataList.add(BiometricAuthenticationProtectItemType.IM)
        dataList.add(BiometricAuthenticationProtectItemType.CONTACT)

        if (WorkbenchManager.isCurrentOrgWorkbenchLegal()) {
            dataList.add(BiometricAuthenticationProtectItemType.WORKBENCH)
        }

        dataList.add(BiometricAuthenticationProtectItemType.APP)
        dataList.add(BiometricAuthenticationProtectItemType.ME)

        if (WalletHelper.isEnable()) {
            dataList.add(BiometricAuthenticationProtectItemType.WALLET)
        }

        if (OrganizationSettingsManager.getInstance().handleMyCircleFeature(PersonalShareInfo.getInstance().getCurrentOrg(AtworkApplicationLike.baseContext))) {
            dataList.add(BiometricAuthenticationProtectItemType.CIRCLE)
        }

        dataList.add(BiometricAuthenticationProtectItemType.FAVORITE)

        if (AtworkConfig.OPEN_DROPBOX) {
            dataList.add(BiometricAuthenticationProtectItemType.DROPBOX)
        }
    }

    private fun refreshProtectSettingUI() {

        // The two branches mirror each other. NONE hides the tip, shows the no-protect image as
        // selected and unchecks the protect choice. Any other setting shows the tip, unchecks the
        // no-protect choice and marks the protect choice selected.
        if (BiometricAuthenticationProtectSettingType.NONE == getBiometricAuthenticationProtectSetting()) {
            tvNeedProtectTip.visibility = View.GONE

            ivNoNeedProtect.setImageResource(R.mipmap.no_need_protect_select)
            handleNoNeedProtectSelect()


            ivNeedProtect.setImageResource(R.mipmap.need_protect_unselect)
            ivNeedProtectSelect.setImageResource(R.mipmap.w6s_skin_img_icon_unselected)


            return

        }

        tvNeedProtectTip.visibility = View.VISIBLE

        ivNoNeedProtect.setImageResource(R.mipmap.no_need_protect_unselect)
        ivNoNeedProtectSelect.setImageResource(R.mipmap.w6s_skin_img_icon_unselected)

        ivNeedProtect.setImageResource(R.mipmap.need_protect_select)
        handleNeedProtectSelect()
    }

    /**
     * The selected mark uses the disabled variant when the setting is forced, signalling that the
     * choice cannot be changed.
     */
    private fun handleNeedProtectSelect() {

        val isForce = forcedBioAuthSetting()
        if (isForce) {
            ivNeedProtectSelect.setImageResource(R.mipmap.w6s_skin_img_icon_selected_disable)
            return
        }

        ivNeedProtectSelect.setImageResource(R.mipmap.w6s_skin_img_icon_selected)
    }

    private fun handleNoNeedProtectSelect() {

        val isForce = forcedBioAuthSetting()
        if (isForce) {
            ivNoNeedProtectSelect.setImageResource(R.mipmap.w6s_skin_img_icon_selected_disable)
            return
        }

        ivNoNeedProtectSelect.setImageResource(R.mipmap.w6s_skin_img_icon_selected)
    }


    private fun registerListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        adapter.onClickItemSwitchBtnListener = (object : OnClickItemSwitchBtnListener {
            override fun onClick(commonItemView: CommonItemView, pos: Int) {
                val type = dataList[pos]

                // A checked switch leads to unselecting the type and an unchecked one to selecting
                // it; afterwards the whole list is redrawn.
                if (commonItemView.switchBtn.isChecked) {
                    unselectBiometricAuthenticationProtectContent(type)
                } else {
                    selectBiometricAuthenticationProtectContent(type)
                }

                adapter.notifyDataSetChanged()
            }

        })

        llNoNeedProtect.setOnClickListener {

            // Under a forced domain setting the mode is fixed, so the click is dropped without
            // writing anything.
            val isForce = forcedBioAuthSetting()
            if (isForce) {
                return@setOnClickListener
            }


            // The setting is stored as its int value, and doRefresh then redraws the header and
            // empties the list for NONE.
            PersonalShareInfo.getInstance().setBiometricAuthenticationProtectSetting(AtworkApplicationLike.baseContext, BiometricAuthenticationProtectSettingType.NONE.intValue())

            doRefresh()
        }

        llNeedProtect.setOnClickListener {

            val isForce = forcedBioAuthSetting()
            if (isForce) {
                return@setOnClickListener
            }

            // Choosing protection stores START_CLIENT, and doRefresh then rebuilds the item list.
            PersonalShareInfo.getInstance().setBiometricAuthenticationProtectSetting(AtworkApplicationLike.baseContext, BiometricAuthenticationProtectSettingType.START_CLIENT.intValue())

            doRefresh()
        }
    }

    /**
     * True only when the domain's biometric setting equals CommonUsingSetting.FORCE; it is read
     * again on every call, so each refresh and click sees the current domain value.
     */
    private fun forcedBioAuthSetting(): Boolean {
        return CommonUsingSetting.FORCE == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()
    }

    /**
     * Closes the fragment itself and returns false.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

}
