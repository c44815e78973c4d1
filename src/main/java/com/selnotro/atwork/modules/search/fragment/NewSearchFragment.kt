/*
 * Searches what the control action names as the key is typed (or said: the voice button fills the
 * box), one result page a kind with its tab: contacts and groups of this workspace, apps, bots
 * and the chats whose messages hold the key, all as kept on the device, the colleagues of the
 * user's organisations the server finds (as the robot's global search finds them), and a partner
 * workspace's contacts, searched on its federation's server. "No result" shows when no page has
 * any. A tapped result opens the contact's profile, the group's, bot's or message's chat, or the
 * app. Cancel or back closes the screen.
 */
package com.selnotro.atwork.modules.search.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.FragmentSearchNewBinding
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ContactHelper
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.modules.federation.activity.FederationPersonalInfoActivity
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.modules.search.activity.NewSearchActivity
import com.selnotro.atwork.modules.search.adapter.SearchAppResultAdapter
import com.selnotro.atwork.modules.search.adapter.SearchListAdapter
import com.selnotro.atwork.modules.search.component.searchVoice.OnSearchVoiceViewHandleListener
import com.selnotro.atwork.modules.search.model.NewSearchControlAction
import com.selnotro.atwork.modules.search.model.SearchBotItem
import com.selnotro.atwork.modules.search.model.SearchContent
import com.selnotro.atwork.modules.search.model.SearchMessageItem
import com.selnotro.atwork.modules.search.model.TalkingRecognizeResult
import com.selnotro.atwork.modules.search.util.SearchHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.velbevan.db.service.repository.AppRepository
import com.velbevan.db.service.repository.DiscussionRepository
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.db.service.repository.SessionRepository
import com.velbevan.db.service.repository.UserRepository
import com.w6s.getIoDispatcher
import com.w6s.w6s_voice_to_text.V2TManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Each page is built ahead of time in onViewCreated, one per entry of contents. search() runs
 * every kind's find off the main thread and hands the map to show(), which fills the page
 * adapters. Taps go through open(). The shared state is binding (null once the view is gone),
 * searchJob (the search in flight) and key (the last key searched), which show() and open() both
 * read.
 */
class NewSearchFragment : BackHandledFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs after a suspension
     * reaches the views through binding?. and does nothing once the view is gone.
     */
    private var binding: FragmentSearchNewBinding? = null
    /**
     * The search in flight; each new key cancels it so that a slower, older search cannot
     * overwrite the pages with stale results.
     */
    private var searchJob: Job? = null
    /**
     * The last trimmed key. show() passes it to the adapters and open() passes it to the common
     * click handler, so it must be set before results are shown.
     */
    private var key = ""

    /**
     * With no arguments the default action has an empty searchContentList, which makes contents
     * take every kind in TAB_TITLES.
     */
    private val controlAction: NewSearchControlAction by lazy {
        arguments?.getParcelable(NewSearchActivity.DATA_NEW_SEARCH_CONTROL_ACTION) ?: NewSearchControlAction()
    }

    /** the kinds this screen searches, in the order of their tabs */
    private val contents: List<SearchContent> by lazy {
        // Order comes from TAB_TITLES, not from the action's array: asking for [SEARCH_BOT,
        // SEARCH_USER_W6S] gives the contacts tab first, then bots. A kind missing from
        // TAB_TITLES, such as SEARCH_NOTE, never gets a page even when asked for.
        TAB_TITLES.keys.filter { controlAction.searchContentList.isEmpty() || it in controlAction.searchContentList }
    }

    /**
     * Adapters of the list pages, keyed by kind; the app page's adapter is kept apart in
     * appAdapter.
     */
    private val listAdapters = HashMap<SearchContent, SearchListAdapter>()
    /**
     * Assigned only when SEARCH_APP is among contents, which is why show() checks isInitialized
     * before touching it.
     */
    private lateinit var appAdapter: SearchAppResultAdapter
    /**
     * Page views at the same positions as contents; the pager adapter indexes both lists with one
     * position.
     */
    private val pages = ArrayList<View>()

    /** The voice button's recogniser: Aliyun's and Microsoft's are set up before use, as on the robot screen; the button releases it as it goes. */
    override fun onAttach(context: Context) {
        // The recogniser is set up here only when voice is enabled and the config asks for setup
        // before use; otherwise the button's own init is relied on.
        super.onAttach(context)
        if (AtworkConfig.VOICE_CONFIG.isEnabled && AtworkConfig.VOICE_CONFIG.isSetUpBeforeUse) {
            V2TManager.getInstance().init(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSearchNewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shadows the nullable field so the rest of setup uses a non-null binding.
        val binding = binding ?: return
        // Hides the parts of the shared layout this screen does not use, including the no-result
        // tip, which search() shows only after a search comes back empty.
        listOf(binding.aiSearch, binding.rvAiSearchApp, binding.rlSearchWelcome, binding.rvWelcomeList, binding.ivLineChatSearch,
            binding.tabPaddingView, binding.tvSearchTip).forEach { it.visibility = View.GONE }
        contents.forEach { pages.add(pageOf(it)) }
        // A pager over the prebuilt pages: instantiateItem attaches the stored view and
        // destroyItem detaches it, while the view stays in pages for later reuse.
        binding.vpSearchResult.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            // The two contact kinds map to the same title string, so both tabs read the same.
            override fun getPageTitle(position: Int): CharSequence = getString(TAB_TITLES.getValue(contents[position]))
        }
        // Scrollable mode keeps up to six tabs readable; setupWithViewPager then builds the tabs
        // from getPageTitle.
        binding.tabLayoutSearch.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabLayoutSearch.setupWithViewPager(binding.vpSearchResult)

        val box = binding.vTitleBar.etSearchContent
        // Every text change searches the trimmed text, so clearing the box and voice input both
        // reach search() through this listener when they call setText.
        box.doAfterTextChanged { search(it?.toString().orEmpty().trim()) }
        // Cancel and back both leave through onBackPressed.
        binding.vTitleBar.tvCancel.setOnClickListener { onBackPressed() }
        binding.vTitleBar.ivBack.setOnClickListener { onBackPressed() }
        binding.vTitleBar.ivIconClear.setOnClickListener { box.setText("") }

        // The voice button is hidden, but still created, when voice is disabled.
        binding.vSearchVoiceFloatView.visibility = if (AtworkConfig.VOICE_CONFIG.isEnabled) View.VISIBLE else View.GONE
        binding.vSearchVoiceFloatView.setOnSearchVoiceViewHandleListener(object : OnSearchVoiceViewHandleListener {
            override fun onStart() {}

            // A replacing result overwrites the box; otherwise it is appended. For example, box
            // "abc" and message "de" with replaced false gives "abcde". The update is posted to
            // the UI thread and the cursor moves to the end.
            override fun onTalking(result: TalkingRecognizeResult) {
                val text = if (result.replaced) result.message else box.text.toString() + result.message
                mActivity.runOnUiThread {
                    box.setText(text)
                    box.setSelection(text.length)
                }
            }
        })
    }

    /** A result page: apps in the app result list (SearchAppResultAdapter), the other kinds in a plain list. */
    private fun pageOf(content: SearchContent): View {
        // Apps get a RecyclerView with the app result adapter; every other kind gets a ListView.
        if (SearchContent.SEARCH_APP == content) {
            // Starts with an empty key and list; show() fills it through refreshResult.
            appAdapter = SearchAppResultAdapter(this, "", emptyList())
            appAdapter.setOnItemClickListener { _, _, position -> appAdapter.getItem(position)?.let { open(it) } }
            return RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = appAdapter
            }
        }
        // Selection check marks are off, because this screen opens results instead of picking
        // them.
        val adapter = SearchListAdapter(this, controlAction.searchAction).apply { setNeedSelectStatus(false) }
        listAdapters[content] = adapter
        return ListView(requireContext()).apply {
            this.adapter = adapter
            // A tapped row opens through open(), which chooses the target by the item's type.
            setOnItemClickListener { _, _, position, _ -> open(adapter.getItem(position)) }
        }
    }

    /**
     * Runs one search for every kind on the screen and shows the results once all have finished.
     */
    private fun search(key: String) {
        // Cancelled first, so an empty key also stops a search that is still running.
        searchJob?.cancel()
        this.key = key
        // An empty key clears every page without launching a search, and the tip stays hidden.
        if (key.isEmpty()) {
            show(emptyMap())
            return
        }
        // Launched in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            // The kinds are searched one after another on the IO dispatcher; the map keeps the
            // order of contents.
            val found = withContext(getIoDispatcher()) { contents.associateWith { find(it, key) } }
            show(found)
            // The tip shows only when every kind found nothing; one hit anywhere keeps it hidden.
            binding?.tvSearchTip?.apply {
                setText(R.string.search_no_result)
                visibility = if (found.values.all { it.isEmpty() }) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Hides the tip first. Kinds missing from the map get empty lists, so an empty map clears
     * every page.
     */
    private fun show(found: Map<SearchContent, List<ShowListItem>>) {
        binding?.tvSearchTip?.visibility = View.GONE
        listAdapters.forEach { (content, adapter) ->
            adapter.setKey(key)
            adapter.setUserSearchItem(found[content].orEmpty(), controlAction.searchAction)
        }
        if (::appAdapter.isInitialized) {
            // Only AppBundles reach the app adapter; other item types in that list are dropped.
            appAdapter.refreshResult(key, found[SearchContent.SEARCH_APP].orEmpty().filterIsInstance<AppBundles>())
        }
    }

    /**
     * One kind's results for the key. The else branch returns nothing for kinds that have no
     * source here.
     */
    private suspend fun find(content: SearchContent, key: String): List<ShowListItem> = when (content) {
        // Local users, capped at SEARCH_LIMIT, are joined with the server's employees and passed
        // through ContactHelper.filterDuplicated.
        SearchContent.SEARCH_USER_W6S -> ContactHelper.filterDuplicated(UserRepository.getInstance().searchUsers(key, SEARCH_LIMIT) + employeesRemote(key))
        // Searched only when the action names a federation. Only the first value the flow emits is
        // taken, and any exception yields an empty list.
        SearchContent.SEARCH_USER_FEDERATION -> controlAction.federationSerialNo?.let { serialNo ->
            runCatching { FederationUserManager.searchFederationUser(mActivity, serialNo, key).first() }.getOrNull()
        }.orEmpty()
        SearchContent.SEARCH_DISCUSSION_W6S -> DiscussionRepository.getInstance().searchDiscussions(key)
        // Non-robot apps become their main bundle; apps without a main bundle are left out.
        SearchContent.SEARCH_APP -> appsMatching(key).filter { !it.mIsRobot }.mapNotNull { it.mainBundle }
        // Robot apps are wrapped as bot rows, so the same matching list feeds the app and bot
        // pages.
        SearchContent.SEARCH_BOT -> appsMatching(key).filter { it.mIsRobot }.map { SearchBotItem(it) }
        // Every stored session's messages are searched; a session stays if at least one of its
        // messages matches, giving one row per session.
        SearchContent.SEARCH_MESSAGES_W6S -> SessionRepository.getInstance().queryAllSessions()
            .filter { MessageRepository.getInstance().searchMessages(mActivity, it.identifier, key).isNotEmpty() }
            .map { SearchMessageItem(it) }
        else -> emptyList()
    }

    /** The colleagues the server finds for [key]; none when it cannot be asked. */
    private suspend fun employeesRemote(key: String): List<Employee> = suspendCancellableCoroutine { found ->
        val range = OrganizationViewRangeAction().apply { viewAcl = AtworkConfig.SEARCH_CONFIG.isEmployeeViewAcl }
        // The coroutine waits until one callback resumes it: a success resumes with the list, and
        // a network failure resumes with an empty list, so the search goes on without server
        // colleagues.
        EmployeeManager.getInstance().searchEmployeesRemote(mActivity, key, key, range, false, object : EmployeeManager.RemoteSearchEmployeeListListener {
            override fun onSuccess(searchKeyCallBack: String, employeeList: List<Employee>) = found.resume(employeeList)

            override fun networkFail(errorCode: Int, errorMsg: String) = found.resume(emptyList())
        })
    }

    /**
     * Apps the user can access in the current org whose localised title contains the key, ignoring
     * case. For example, "mail" matches "Webmail". An app with no title never matches.
     */
    private fun appsMatching(key: String): List<App> =
        AppRepository.getInstance().queryAccessApps(PersonalShareInfo.getInstance().getCurrentOrg(mActivity))
            .filter { it.getTitleI18n(mActivity)?.contains(key, ignoreCase = true) == true }

    /**
     * Users and federation users open their profiles straight away. Employees are first fetched as
     * users. Groups and bots enter their session before their chat opens, messages open the
     * matched session's chat, and any other item goes through the common click handler.
     */
    private fun open(item: ShowListItem) {
        val activity = requireActivity()
        when (item) {
            is User -> startActivity(PersonalInfoActivity.getIntent(activity, item))
            is Employee -> UserManager.getInstance().queryUserByUserId(activity, item.userId, item.domainId, object : UserAsyncNetService.OnQueryUserListener {
                // The profile opens only after the user lookup succeeds; a failure goes to the
                // shared error handler.
                override fun onSuccess(user: User) = startActivity(PersonalInfoActivity.getIntent(activity, user))

                override fun networkFail(errorCode: Int, errorMsg: String) = ErrorHandleUtil.handleError(errorCode, errorMsg)
            })
            is FederationUser -> startActivity(FederationPersonalInfoActivity.getIntent(activity, item))
            is Discussion -> openChat(EntrySessionRequest.newRequest(SessionType.Discussion, item), item.mDiscussionId)
            is SearchBotItem -> openChat(EntrySessionRequest.newRequest(SessionType.Service, item.app).setOrgId(item.app.mOrgId), item.app.mAppId)
            is SearchMessageItem -> startActivity(ChatDetailActivity.getIntent(activity, item.id))
            else -> SearchHelper.handleSearchResultCommonClick(activity, key, item, controlAction.searchAction, null)
        }
    }

    /**
     * The session is entered before the chat screen starts, so the chat screen is given an
     * identifier whose session already exists.
     */
    private fun openChat(request: EntrySessionRequest, identifier: String) {
        ChatSessionDataWrap.getInstance().entrySession(request)
        startActivity(ChatDetailActivity.getIntent(requireActivity(), identifier))
    }

    /**
     * Clears binding so that a late callback cannot reach views that are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * Caps the local user matches only; the server's employee results are not limited by it.
         */
        private const val SEARCH_LIMIT = 50

        /**
         * A linked map keeps insertion order, which is the tab order. Its keys are also the only
         * kinds this screen can show.
         */
        private val TAB_TITLES = linkedMapOf(
            SearchContent.SEARCH_USER_W6S to R.string.search_tab_contacts,
            SearchContent.SEARCH_USER_FEDERATION to R.string.search_tab_contacts,
            SearchContent.SEARCH_DISCUSSION_W6S to R.string.search_tab_groups,
            SearchContent.SEARCH_APP to R.string.search_tab_apps,
            SearchContent.SEARCH_BOT to R.string.search_tab_bots,
            SearchContent.SEARCH_MESSAGES_W6S to R.string.search_tab_messages
        )
    }
}
