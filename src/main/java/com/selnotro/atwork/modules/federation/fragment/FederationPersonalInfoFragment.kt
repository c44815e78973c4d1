/*
 * Shows a federation user's profile, with name, avatar, one tab per company over a pager of
 * company details, and actions to save the user to contacts, remove them, or open a chat. On view
 * creation the user is read from the fragment arguments and the UI is built from it. A remote copy
 * is then fetched on the IO dispatcher, and a non-null result replaces federationUser and runs
 * refreshUI again. Save and remove requests run as one-item flows that show a progress dialog,
 * refresh the star controls on success and send errors to their own handlers.
 */
package com.selnotro.atwork.modules.federation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.component.viewPager.AdjustHeightViewPager
import com.selnotro.atwork.databinding.FragmentContactPersonalInfoFederationBinding
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.utils.extension.launchSafely
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.federation.isStarred
import com.selnotro.atwork.modules.federation.isYou
import com.selnotro.atwork.modules.federation.adapter.FederationCompanyInfoPagerAdapter
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ImageCacheHelper
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class FederationPersonalInfoFragment : BackHandledFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentContactPersonalInfoFederationBinding? = null

    /**
     * Must be set by initData before initUI runs, because initViewPager and refreshUI both read
     * it; loadRemoteUser may later replace it with a fresh copy.
     */
    lateinit var federationUser: FederationUser

    private lateinit var pagerAdapter: FederationCompanyInfoPagerAdapter

    /**
     * Page index last selected in the pager; refreshTab uses it to style the same tab again after
     * the custom tab views are replaced.
     */
    private var lastSelectedIndex = 0

    private var lastScrollPosition = -1

    private lateinit var loadingProcessDialog: ProgressDialogHelper

    private var mVFakeStatusBar: View? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentContactPersonalInfoFederationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initData supplies federationUser for the adapter built in initUI, the
        // remote refresh must land on views that already exist, and listeners are attached last.
        initData()
        initUI()
        loadRemoteUser()
        registerListener()
    }

    private fun loadRemoteUser() {
        lifecycleScope.launchSafely {
            // The fetch runs off the main thread; a null result leaves the argument user and the
            // current UI unchanged.
            val remoteUser = withContext(Dispatchers.IO) {
                remoteFederationUser()
            }
            remoteUser?.apply {
                this@FederationPersonalInfoFragment.federationUser = this
                refreshUI()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references; any later binding access throws until onCreateView runs
        // again.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun findViews(view: View) {
        mVFakeStatusBar = view.findViewById(R.id.v_fake_statusbar)
    }

    override fun onBackPressed(): Boolean {
        finish()
        return super.onBackPressed()
    }

    private fun initData() {
        // The key is the FederationUser class's toString, so the caller must store it under the
        // same key; if it is absent, federationUser stays uninitialised and reading it throws.
        arguments?.getParcelable<FederationUser>(FederationUser::class.java.toString())?.apply {
            federationUser = this
        }
    }

    private fun initUI() {
        loadingProcessDialog = ProgressDialogHelper(lifecycleActivity)

        initViewPager()

        refreshUI()
    }

    private fun initViewPager() {
        pagerAdapter = FederationCompanyInfoPagerAdapter(this@FederationPersonalInfoFragment, federationUser)
        binding.personalViewPager.adapter = pagerAdapter

        // The selected tab uses the skin secondary colour and the others the secondary text
        // colour; scrollable mode lets a long company list overflow sideways.
        binding.personalTabLayout.setTabTextColors(getTabMainContentColor(), getTabSecondaryContentColor())
        binding.personalTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.personalTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.personalViewPager.currentItem = tab.position
                // Each page is found by the tag TAG plus its index, so the second tab looks up TAG
                // + 1, and that view is passed to reMeasureCurrentPage.
                binding.personalViewPager.reMeasureCurrentPage(binding.personalViewPager.findViewWithTag(AdjustHeightViewPager.TAG + tab.position))

                // Tabs get custom views only from refreshTab, so styling is skipped for tabs that
                // don't have one yet.
                if (null != tab.customView) {
                    tabSelected(tab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (null != tab.customView) {
                    // Undoes the selected styling by resetting the typeface and using the
                    // secondary text colour.
                    val tv = tab.customView!!.findViewById<TextView>(R.id.tv_custom)
                    tv.setAppTypeFace()
                    tv.setTextColor(getTabSecondaryContentColor())
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (null != tab.customView) {
                    tabSelected(tab)
                }
            }
        })

        // setupWithViewPager builds the tabs from the adapter and rebuilds them when the adapter
        // changes, which is why refreshTab sets the custom views again after notifyDataSetChanged.
        binding.personalTabLayout.setupWithViewPager(binding.personalViewPager)
        binding.personalViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Stores the index for refreshTab and re-measures the pager for the new page, as
                // tab selection does.
                lastSelectedIndex = position
                binding.personalViewPager.reMeasureCurrentPage(binding.personalViewPager.findViewWithTag(AdjustHeightViewPager.TAG + position))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun refreshTab() {
        // Gives every tab the adapter's view for its index and styles only the tab at
        // lastSelectedIndex as selected; with three companies and lastSelectedIndex 2, only the
        // third tab turns bold in the main colour.
        for (i in 0 until binding.personalTabLayout.tabCount) {
            val tab = binding.personalTabLayout.getTabAt(i)

            tab?.customView = pagerAdapter.getTabView(lifecycleActivity, i)

            if (lastSelectedIndex == i) {
                tab?.let { tabSelected(it) }
            }
        }
    }

    private fun refreshCompaniesUI() {
        pagerAdapter.refreshData(federationUser)

        val list =  federationUser.companies

        // A null or empty company list hides the whole company section, including the tabs,
        // divider and pager.
        if (list.isNullOrEmpty()) {
            binding.personInfoLayout.visibility = View.GONE
            binding.personalTabLayout.visibility = View.GONE
            binding.vLine.visibility = View.GONE
            binding.personalViewPager.visibility = View.GONE
        } else {
            binding.personInfoLayout.visibility = View.VISIBLE
            binding.personalTabLayout.visibility = View.VISIBLE
            binding.vLine.visibility = View.VISIBLE
            binding.personalViewPager.visibility = View.VISIBLE

            // keep the tab strip at its scroll position while the custom tab views are rebuilt
            lastScrollPosition = binding.personalTabLayout.scrollX

            // Tabs are first regenerated from the adapter and then given their custom views;
            // scrollTo then restores the offset saved just above.
            pagerAdapter.notifyDataSetChanged()
            refreshTab()

            binding.personalTabLayout.scrollTo(lastScrollPosition, 0)

            // The 100 ms delay lets the pager lay out its new pages before the current one is
            // looked up by tag and re-measured.
            binding.personalViewPager.postDelayed({
                val pager = _binding?.personalViewPager ?: return@postDelayed
                pager.reMeasureCurrentPage(pager.findViewWithTag(AdjustHeightViewPager.TAG + pager.currentItem))
            }, 100)
        }
    }

    private fun getTabMainContentColor(): Int {
        return SkinThemeResource.getColor(ctxApp, R.color.skin_secondary)
    }

    private fun getTabSecondaryContentColor(): Int {
        return SkinThemeResource.getColor(ctxApp, R.color.skin_secondary_text)
    }

    /**
     * Callers check that customView is non-null before calling this.
     */
    private fun tabSelected(tab: TabLayout.Tab) {
        val tv = tab.customView!!.findViewById<TextView>(R.id.tv_custom)
        tv.setTextColor(getTabMainContentColor())
        tv.paint.isFakeBoldText = true
    }

    private fun refreshUI() {
        binding.tvName.text = federationUser.showName

        refreshAvatar()

        // On the user's own profile the handle area is hidden and the star state is never checked.
        lifecycleScope.launchSafely {
            val isYou = federationUser.isYou()
            binding.llHandleArea.visibility = if (isYou) View.GONE else View.VISIBLE
            if (!isYou) {
                refreshUIAboutStar()
            }
        }

        refreshCompaniesUI()
    }

    /**
     * Runs on Main because it changes views, including when called from the flows' onEach. A
     * starred user has both save controls hidden, and the more button is shown only when
     * getPopItemList is non-empty.
     */
    private suspend fun refreshUIAboutStar() {
        withContext(Dispatchers.Main) {
            binding.tvSaveToContacts.visibility = if (federationUser.isStarred(binding.tvSaveToContacts.context)) View.GONE else View.VISIBLE
            binding.linearSaveToContact.visibility = if (federationUser.isStarred(binding.tvSaveToContacts.context)) View.GONE else View.VISIBLE
            binding.vTitleBar.titleBarCommonRightImg.visibility = if (getPopItemList().isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun refreshAvatar() {
        // A legal user gets the avatar media in rounded form with the default user image as
        // placeholder; otherwise the not-initialised image is shown.
        if (federationUser.isLegal()) {
            ImageCacheHelper.displayImageByMediaId(federationUser.avatarMedia, binding.ivAvatar as ImageView, ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(R.mipmap.w6s_skin_img_icon_user_default, -1))
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.w6s_skin_img_icon_user_not_initialized)
        }
    }

    private fun registerListener() {
        binding.vTitleBar.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvSaveToContacts.setOnClickListener {
            starFederationUser(it.context)
        }
        binding.linearMessage.setOnClickListener {
            doSendMessage(it.context)
        }
        binding.vTitleBar.titleBarCommonRightImg.setOnClickListener {
            lifecycleScope.launchSafely {
                popPersonalFuncDialog()
            }
        }
    }

    private fun starFederationUser(context: Context) {
        // flowOn(IO) moves only the request onto IO, while onStart, onEach and onCompletion run in
        // lifecycleScope's context. onCompletion dismisses the dialog on both success and failure,
        // and the catch at the end handles errors from the request and from the onEach step.
        suspend {
            starFederationUserRequest(context, this@FederationPersonalInfoFragment)
        }.asFlow()
            .flowOn(Dispatchers.IO)
            .onStart {
                loadingProcessDialog.show()
            }.onEach {
                refreshUIAboutStar()
                toast(R.string.save_to_contacts_successfully)
            }.onCompletion {
                loadingProcessDialog.dismiss()
            }.catch {
                onStarFederationUserError()
            }.launchIn(lifecycleScope)

    }

    /**
     * Same flow as starFederationUser, but it sends the remove request and shows the removal
     * toast.
     */
    private fun deStarFederationUser(context: Context) {
        suspend {
            deStarFederationUserRequest(context, this@FederationPersonalInfoFragment)
        }.asFlow()
            .flowOn(Dispatchers.IO)
            .onStart {
                loadingProcessDialog.show()
            }.onEach {
                refreshUIAboutStar()
                toast(R.string.remove_successfully)
            }.onCompletion {
                loadingProcessDialog.dismiss()
            }.catch {
                onDeStarFederationUserError()
            }.launchIn(lifecycleScope)

    }

    suspend fun popPersonalFuncDialog() {
        // Returns without a dialog when no activity is attached.
        val context = lifecycleActivity ?: return
        val items = getPopItemList().toTypedArray()

        val dialog = WorkplusBottomPopDialog()
        dialog.refreshData(items)
        dialog.setItemOnListener {
            // Items are matched by their text, so only the localised remove string triggers the
            // removal; any tap dismisses the dialog.
            if (it == getStringRemoveFromContacts()) {
                deStarFederationUser(context)
            }
            dialog.dismiss()
        }

        // The coroutine can resume after the fragment is detached, so childFragmentManager is used
        // only while the fragment is added.
        if (isAdded) {
            dialog.show(childFragmentManager, "show_more")
        }
    }

    /**
     * Returns an empty list for the user's own profile or a user not yet starred, and a single
     * remove entry for a starred user; an empty list hides the more button.
     */
    private suspend fun getPopItemList(): List<String> {
        if (federationUser.isYou()) return emptyList()
        val context = lifecycleActivity ?: return emptyList()

        val list = mutableListOf<String>()

        if (federationUser.isStarred(context)) {
            list.add(getStringRemoveFromContacts())
        }

        return list
    }

    private fun getStringRemoveFromContacts(): String {
        return getStrings(R.string.remove_from_contacts)
    }

    private fun doSendMessage(context: Context) {
        // Registers the federation-user session before opening the chat screen keyed by
        // federationUserId.
        val request = EntrySessionRequest.newRequest(SessionType.FederationUser, federationUser as ShowListItem)
        ChatSessionDataWrap.getInstance().entrySession(request)
        startActivity(ChatDetailActivity.getIntent(context, federationUser.federationUserId))
    }

    /**
     * Returns the view found in findViews, or null before findViews has run.
     */
    override fun getFakeStatusBar(): View? = mVFakeStatusBar

}
