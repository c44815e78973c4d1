/*
 * The "me" tab: the login user's avatar, name and current organisation on top (tap for my account;
 * a user of several organisations switches the current one there), then
 * the personal functions, each opening its screen: work status, my QR card, favourites (when
 * enabled), the docs center, wallet, member points, the emblem wall (unless the domain turns
 * emblems off), app icon, the settings pages (W6sSettingActivity: account and security, dark mode,
 * text size, notifications, about, feedback), and logging out.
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
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.manager.OrganizationSettingsHelper
import com.selnotro.atwork.modules.aboutme.activity.MyAccountActivity
import com.selnotro.atwork.modules.aboutme.activity.PersonalQrcodeActivity
import com.selnotro.atwork.modules.aboutme.component.MeFunctionsItemView
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.doc_center.DocsCenterActivity
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.modules.main.helper.OrgSwitcherHelper
import com.selnotro.atwork.modules.organization.helper.popOrgSelect
import com.selnotro.atwork.modules.setting.activity.AppIconSettingActivity
import com.selnotro.atwork.modules.setting.activity.W6sSettingActivity
import com.selnotro.atwork.modules.wallet.activity.MyIntegralActivity
import com.selnotro.atwork.modules.wallet.activity.MyWalletActivity
import com.selnotro.atwork.modules.workStatus.ui.activity.WorkStatusActivity
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper
import com.velbevan.workplus.module.favorite.activity.FavoriteActivity
import com.selnotro.atwork.utils.ErrorHandleUtil
import java.lang.ref.WeakReference

class AboutMeFragment : NoticeTabAndBackHandledFragment() {

    /**
     * Binds the fragment_about_me view that onCreateView inflates; the header and the list are
     * reached through it.
     */
    val binding by binding(FragmentAboutMeBinding::bind)

    /**
     * Kept so refreshHeader can fill the header on each resume; set to null in onDestroyView,
     * which makes refreshHeader return at once after that.
     */
    private var headerBinding: HeaderAboutMeV0Binding? = null

    /**
     * The rows in display order; refreshItems rebuilds it, and the adapter and the item click
     * listener both index into it.
     */
    internal val items = ArrayList<SystemItem>()

    /**
     * Adapter positions cover only items; the list's header view is counted by the ListView, not
     * here.
     */
    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = items.size

        override fun getItem(position: Int): SystemItem = items[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled view is reused only when it is a MeFunctionsItemView; parent is taken to
            // be non-null when a new row must be built.
            val view = convertView as? MeFunctionsItemView ?: MeFunctionsItemView(parent!!.context)
            val item = items[position]
            view.refreshItemView(item, position)
            // refreshItemView has just hidden the progress bar, so on a VPN row it is shown again
            // while sVpnLoading is true, and stays hidden otherwise.
            if (TYPE_VPN == item.mType) {
                view.findViewById<ProgressBar>(R.id.me_progressbar)?.visibility = if (sVpnLoading) View.VISIBLE else View.GONE
            }
            return view
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding delegate binds to the view returned here.
        return inflater.inflate(R.layout.fragment_about_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the static refreshVpnLoadingStatus reach the fragment whose view exists now; the
        // weak reference does not keep the fragment alive.
        sCurrent = WeakReference(this)
        binding.ivMeTabGuide.visibility = View.GONE
        binding.tvH3IpTip.visibility = View.GONE

        // Inflated with the list as parent so the list's layout params apply, but not attached;
        // addHeaderView attaches it below.
        val header = HeaderAboutMeV0Binding.inflate(layoutInflater, binding.meFunctionItems, false)
        headerBinding = header
        // The switcher and the dark org icon start hidden; refreshHeader's checkShowOrgSwitcher
        // then decides whether the switcher shows.
        header.ivOrgSwitcher.visibility = View.GONE
        header.ivOrgDark.visibility = View.GONE
        header.ivOrgSwitcher.setOnClickListener {
            // On tap the local current organization is looked up and the selection pop is shown;
            // picking one saves its code as current, refreshes the organization settings, then
            // redraws the header and rows so organization-dependent items are recomputed.
            OrganizationManager.getInstance().getLocalCurrentOrg(requireContext()) { current ->
                popOrgSelect(requireActivity(), current) {
                    OrganizationSettingsHelper.getInstance().setCurrentOrgCodeAndRefreshSetting(requireContext(), it.mOrgCode, true)
                    refreshHeader()
                    refreshItems()
                }
            }
        }
        header.meHeaderLayout.setOnClickListener { startActivity(MyAccountActivity.getIntent(requireContext())) }
        // The header is added before the adapter is set, the order ListView has long required for
        // header views.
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
        // Header and rows are rebuilt on every resume, so changes made on other screens (name,
        // avatar, current organization, settings) show on return.
        refreshHeader()
        refreshItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the header binding along with the view; refreshHeader checks it before touching
        // the header.
        headerBinding = null
    }

    override fun refreshNetworkStatusUI() {
    }

    private fun refreshHeader() {
        // Returns without doing anything when the view is gone.
        val header = headerBinding ?: return
        // Reads go through the application's base context rather than the fragment's.
        val context = AtworkApplicationLike.baseContext
        header.meName.text = LoginUserInfo.getInstance().getLoginUserName(context)
        AvatarHelper.setUserAvatarByAvaId(LoginUserInfo.getInstance().getLoginUserAvatar(context), header.meHeaderAvatar, true, true)
        // The job line and organization name start hidden; the name shows only when
        // getLocalCurrentOrg calls back with an organization.
        header.meOrgJob.visibility = View.GONE
        header.tvOrgName.visibility = View.GONE
        OrganizationManager.getInstance().getLocalCurrentOrg(context) {
            header.tvOrgName.text = it.getNameI18n(context)
            header.tvOrgName.visibility = View.VISIBLE
        }
        OrgSwitcherHelper.checkShowOrgSwitcher(header.ivOrgSwitcher)
    }

    /**
     * The list is cleared and rebuilt on every call, so the favourite and emblem settings are
     * checked each time; the add order is the display order. With favourites off and emblems all
     * disabled there are 8 rows instead of 10.
     */
    internal fun refreshItems() {
        items.clear()
        addItem(TYPE_WORK_STATUS, R.string.work_status)
        addItem(TYPE_QRCODE, R.string.my_qrcode_card)
        if (AtworkConfig.FAVORITE_CONFIG.isEnable) {
            addItem(TYPE_FAVORITE, R.string.favorite)
        }
        addItem(TYPE_DOCS, R.string.docs_center)
        addItem(TYPE_WALLET, R.string.wallet)
        addItem(TYPE_INTEGRAL, R.string.my_integral)
        if (!DomainSettingsManager.getInstance().isEmblemAllDisabled) {
            addItem(TYPE_EMBLEM_WALL, R.string.emblem_wall)
        }
        addItem(TYPE_APP_ICON, R.string.app_icon_setting)
        addItem(TYPE_SETTING, R.string.setting)
        addItem(TYPE_LOGOUT, R.string.logout)
        // The list view is told once, after the whole list is rebuilt.
        adapter.notifyDataSetChanged()
    }

    /**
     * Only type and title are set; the rest keep SystemItem's defaults: no icon font (icon
     * hidden), default colour, arrow shown, no right-hand text.
     */
    private fun addItem(type: String, titleRes: Int): SystemItem {
        val item = SystemItem().apply {
            mType = type
            mTitle = getString(titleRes)
        }
        items.add(item)
        return item
    }

    /**
     * Dispatches on mType; a type matching no branch does nothing.
     */
    internal fun onItemClick(item: SystemItem) {
        val context = requireContext()
        when (item.mType) {
            TYPE_WORK_STATUS -> startActivity(WorkStatusActivity.getIntent(context))
            // The QR card needs the full User, fetched asynchronously; isAdded guards the start
            // because the answer can arrive after the fragment has left its activity, and a
            // network failure goes to ErrorHandleUtil.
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
            TYPE_DOCS -> DocsCenterActivity.startActivity(context)
            TYPE_WALLET -> startActivity(MyWalletActivity.getIntent(context))
            TYPE_INTEGRAL -> startActivity(MyIntegralActivity.getIntent(context))
            // Opens the emblem wall of the login user's id.
            TYPE_EMBLEM_WALL -> EmblemWallActivity.startActivity(context, LoginUserInfo.getInstance().getLoginUserId(context))
            TYPE_APP_ICON -> startActivity(AppIconSettingActivity.getIntent(context))
            TYPE_SETTING -> startActivity(W6sSettingActivity.getIntent(context))
            // Logging out happens only after confirmation, from the dialog's bright button.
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
        internal const val TYPE_DOCS = "my-doc"
        internal const val TYPE_WALLET = "wallet"
        internal const val TYPE_INTEGRAL = "integral"
        internal const val TYPE_EMBLEM_WALL = "emblem_wall"
        internal const val TYPE_VPN = "vpn"
        internal const val TYPE_APP_ICON = "app_icon"
        internal const val TYPE_SETTING = "setting"
        internal const val TYPE_LOGOUT = "logout"

        /**
         * Shared by every instance and kept across view recreation; getView reads it whenever a
         * VPN row is drawn.
         */
        private var sVpnLoading = false

        /**
         * Set in onViewCreated to the fragment whose list should redraw when the loading state
         * changes.
         */
        private var sCurrent: WeakReference<AboutMeFragment>? = null

        /** Shows (or hides) that the VPN is being opened on the VPN row of a shown "me" tab. */
        @JvmStatic
        fun refreshVpnLoadingStatus(loading: Boolean) {
            sVpnLoading = loading
            // Only a fragment that is still added redraws now; otherwise the flag is just stored
            // and applied the next time a VPN row is drawn.
            sCurrent?.get()?.takeIf { it.isAdded }?.adapter?.notifyDataSetChanged()
        }
    }
}
