/*
 * The "me" tab: the login user's avatar, name and organisation on top (tap for my account), then
 * the personal functions, each opening its screen: work status, my QR card, favourites (when
 * enabled), wallet, member points, the emblem wall (unless the domain turns emblems off),
 * VPN (when the organisation has one), app protection, login devices, service-app notifications,
 * app icon, dark mode (its current choice on the right), about, feedback, and logging out.
 * refreshVpnLoadingStatus shows or hides the VPN row's loading state from wherever the VPN is
 * being opened.
 */
package com.selnotro.atwork.modules.aboutme.fragment

import com.selnotro.atwork.modules.emblem.activity.EmblemWallActivity
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ProgressBar
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.FragmentAboutMeBinding
import com.selnotro.atwork.databinding.HeaderAboutMeV0Binding
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.aboutatwork.activity.AboutAtWorkActivity
import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.aboutme.activity.MyAccountActivity
import com.selnotro.atwork.modules.aboutme.activity.PersonalQrcodeActivity
import com.selnotro.atwork.modules.aboutme.component.MeFunctionsItemView
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationSettingsActivity
import com.selnotro.atwork.modules.device.activity.LoginDeviceManagerActivity
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.modules.setting.activity.AppIconSettingActivity
import com.selnotro.atwork.modules.setting.activity.BatchInformationNumberSettingActivity
import com.selnotro.atwork.modules.setting.activity.DarkModeSettingActivity
import com.selnotro.atwork.modules.setting.manager.getDarkModeShowLabel
import com.selnotro.atwork.modules.vpn.activity.VpnListActivity
import com.selnotro.atwork.modules.vpn.service.WorkplusVpnManager
import com.selnotro.atwork.modules.wallet.activity.MyIntegralActivity
import com.selnotro.atwork.modules.wallet.activity.MyWalletActivity
import com.selnotro.atwork.modules.workStatus.ui.activity.WorkStatusActivity
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper
import com.velbevan.workplus.module.favorite.activity.FavoriteActivity
import com.selnotro.atwork.utils.ErrorHandleUtil
import java.lang.ref.WeakReference

class AboutMeFragment : NoticeTabAndBackHandledFragment() {

    val binding by binding(FragmentAboutMeBinding::bind)

    private var headerBinding: HeaderAboutMeV0Binding? = null

    internal val items = ArrayList<SystemItem>()

    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = items.size

        override fun getItem(position: Int): SystemItem = items[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView as? MeFunctionsItemView ?: MeFunctionsItemView(parent!!.context)
            val item = items[position]
            view.refreshItemView(item, position)
            if (TYPE_VPN == item.mType) {
                view.findViewById<ProgressBar>(R.id.me_progressbar)?.visibility = if (sVpnLoading) View.VISIBLE else View.GONE
            }
            return view
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sCurrent = WeakReference(this)
        binding.ivMeTabGuide.visibility = View.GONE
        binding.tvH3IpTip.visibility = View.GONE

        val header = HeaderAboutMeV0Binding.inflate(layoutInflater, binding.meFunctionItems, false)
        headerBinding = header
        header.ivOrgSwitcher.visibility = View.GONE
        header.ivOrgDark.visibility = View.GONE
        header.meHeaderLayout.setOnClickListener { startActivity(MyAccountActivity.getIntent(requireContext())) }
        binding.meFunctionItems.addHeaderView(header.root)

        binding.meFunctionItems.adapter = adapter
        binding.meFunctionItems.setOnItemClickListener { _, _, position, _ ->
            val index = position - binding.meFunctionItems.headerViewsCount
            if (index in items.indices) {
                onItemClick(items[index])
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshHeader()
        refreshItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerBinding = null
    }

    override fun refreshNetworkStatusUI() {
    }

    private fun refreshHeader() {
        val header = headerBinding ?: return
        val context = AtworkApplicationLike.baseContext
        header.meName.text = LoginUserInfo.getInstance().getLoginUserName(context)
        AvatarHelper.setUserAvatarByAvaId(LoginUserInfo.getInstance().getLoginUserAvatar(context), header.meHeaderAvatar, true, true)
        header.meOrgJob.visibility = View.GONE
        header.tvOrgName.visibility = View.GONE
    }

    internal fun refreshItems() {
        items.clear()
        addItem(TYPE_WORK_STATUS, R.string.work_status)
        addItem(TYPE_QRCODE, R.string.my_qrcode_card)
        if (AtworkConfig.FAVORITE_CONFIG.isEnable) {
            addItem(TYPE_FAVORITE, R.string.favorite)
        }
        addItem(TYPE_WALLET, R.string.wallet)
        addItem(TYPE_INTEGRAL, R.string.my_integral)
        if (!DomainSettingsManager.getInstance().isEmblemAllDisabled) {
            addItem(TYPE_EMBLEM_WALL, R.string.emblem_wall)
        }
        if (WorkplusVpnManager.havingVpn()) {
            addItem(TYPE_VPN, R.string.vpn)
        }
        addItem(TYPE_BIO_AUTH, R.string.biometric_authentication)
        addItem(TYPE_LOGIN_DEVICE, R.string.login_device_manager)
        addItem(TYPE_INFORMATION_NUMBER, R.string.information_number_notify_setting)
        addItem(TYPE_APP_ICON, R.string.app_icon_setting)
        addItem(TYPE_DARK_MODE, R.string.dark_mode).mTextRightest = getDarkModeShowLabel()
        addItem(TYPE_ABOUT, R.string.about)
        addItem(TYPE_FEEDBACK, R.string.feedback)
        addItem(TYPE_LOGOUT, R.string.logout)
        adapter.notifyDataSetChanged()
    }

    private fun addItem(type: String, titleRes: Int): SystemItem {
        val item = SystemItem().apply {
            mType = type
            mTitle = getString(titleRes)
        }
        items.add(item)
        return item
    }

    internal fun onItemClick(item: SystemItem) {
        val context = requireContext()
        when (item.mType) {
            TYPE_WORK_STATUS -> startActivity(WorkStatusActivity.getIntent(context))
            TYPE_QRCODE -> AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
                override fun onSuccess(user: User) {
                    if (isAdded) {
                        startActivity(PersonalQrcodeActivity.getIntent(requireContext(), user))
                    }
                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg)
                }
            })
            TYPE_FAVORITE -> startActivity(FavoriteActivity.getIntent(context))
            TYPE_WALLET -> startActivity(MyWalletActivity.getIntent(context))
            TYPE_INTEGRAL -> startActivity(MyIntegralActivity.getIntent(context))
            TYPE_EMBLEM_WALL -> EmblemWallActivity.startActivity(context, LoginUserInfo.getInstance().getLoginUserId(context))
            TYPE_VPN -> startActivity(VpnListActivity.getIntent(context))
            TYPE_BIO_AUTH -> BiometricAuthenticationSettingsActivity.startSetupBiometricAuthenticationSettingsActivity(context)
            TYPE_LOGIN_DEVICE -> startActivity(LoginDeviceManagerActivity.getIntent(context))
            TYPE_INFORMATION_NUMBER -> startActivity(BatchInformationNumberSettingActivity.getIntent(context))
            TYPE_APP_ICON -> startActivity(AppIconSettingActivity.getIntent(context))
            TYPE_DARK_MODE -> startActivity(DarkModeSettingActivity.getIntent(context))
            TYPE_ABOUT -> startActivity(AboutAtWorkActivity.getIntent(context))
            TYPE_FEEDBACK -> startActivity(FeedbackActivity.getIntent(context, null))
            TYPE_LOGOUT -> AtworkAlertDialog(context, AtworkAlertDialog.Type.SIMPLE)
                .setContent(R.string.logout_confirm)
                .setClickBrightColorListener { LoginHelper.logout(requireActivity()) }
                .show()
        }
    }

    companion object {
        internal const val TYPE_WORK_STATUS = "work_status"
        internal const val TYPE_QRCODE = "qrcode"
        internal const val TYPE_FAVORITE = "favorite"
        internal const val TYPE_WALLET = "wallet"
        internal const val TYPE_INTEGRAL = "integral"
        internal const val TYPE_EMBLEM_WALL = "emblem_wall"
        internal const val TYPE_VPN = "vpn"
        internal const val TYPE_BIO_AUTH = "bio_auth"
        internal const val TYPE_LOGIN_DEVICE = "login_device"
        internal const val TYPE_INFORMATION_NUMBER = "information_number"
        internal const val TYPE_APP_ICON = "app_icon"
        internal const val TYPE_DARK_MODE = "dark_mode"
        internal const val TYPE_ABOUT = "about"
        internal const val TYPE_FEEDBACK = "feedback"
        internal const val TYPE_LOGOUT = "logout"

        private var sVpnLoading = false

        private var sCurrent: WeakReference<AboutMeFragment>? = null

        /** Shows (or hides) that the VPN is being opened on the VPN row of a shown "me" tab. */
        @JvmStatic
        fun refreshVpnLoadingStatus(loading: Boolean) {
            sVpnLoading = loading
            sCurrent?.get()?.takeIf { it.isAdded }?.adapter?.notifyDataSetChanged()
        }
    }
}
