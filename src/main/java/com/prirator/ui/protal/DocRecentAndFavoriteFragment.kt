/*
 * Shows a portal tab where recently used documents sit in a header above the list of favorite
 * documents, both inside one RecyclerView. The adapters are made when the fragment is constructed,
 * and initView attaches them to the views. onViewCreated then calls initData, which finds the
 * signed-in employee, builds the recent, favorite and expiring requests and their repositories,
 * and gives them to the ViewModel. It then observes the ViewModel lists, sorts them newest first
 * and passes them to the adapters. Item clicks check the document's ACL on the IO dispatcher
 * before previewing it, and switching organization rebuilds every request and reloads each
 * repository with it.
 */
package com.prirator.ui.protal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prirator.R
import com.prirator.Resource
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.DocItemParams
import com.prirator.databinding.FragmentRecentAndFavoriteBinding
import com.prirator.model.Doc
import com.prirator.model.DocCollection
import com.prirator.model.DocShower
import com.prirator.repository.DocExpiringRepository
import com.prirator.repository.DocFavoriteListRepository
import com.prirator.repository.RecentUseListRepository
import com.prirator.repository.RepositoryManager
import com.prirator.ui.common.CommonDocsAdapter
import com.prirator.ui.inter.IDocItemFunctionListener
import com.prirator.ui.inter.IEmployeeListListener
import com.prirator.ui.inter.IEmployeeQueryedListener
import com.prirator.ui.protal.component.RecentAndFavoriteHeader
import com.prirator.utli.canViewItem
import com.prirator.utli.isSupportPreviewOnline
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.RecentAndFavoriteVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fab and isAiSupport go straight to the base fragment with a fixed 0. The listener is used
 * only when the organization changes, to look up the employee for the new org; when it is null, an
 * org switch does nothing here.
 */
class DocRecentAndFavoriteFragment(
    fab: FloatingActionButton,
    isAiSupport: Boolean,
    val listener: IEmployeeListListener?
) : DocsCenterPortalBaseFragment(R.layout.fragment_recent_and_favorite, fab, 0, isAiSupport),
    IDocItemFunctionListener {

    val binding: FragmentRecentAndFavoriteBinding by binding(FragmentRecentAndFavoriteBinding::bind)

    /**
     * Holds the same sorted list last given to recentDocAdapter. The click handler reads from it
     * by adapter position, so it must keep the same order as the adapter data.
     */
    private var recentDocsList: List<DocCollection> = arrayListOf()
    private lateinit var recentUseRepository: RecentUseListRepository
    /**
     * Reassigned on every organization switch, so later deletes and reloads always use the current
     * org's request.
     */
    private lateinit var recentDocCommonReq: DocCommonReq
    private lateinit var recentAndFavoriteVM: RecentAndFavoriteVM

    /**
     * Holds the favorites in the same order as favoriteDocAdapter's data, because clicks read from
     * it by position.
     */
    private var favoriteDocsList: List<DocCollection> = arrayListOf()
    private lateinit var favoriteRepository: DocFavoriteListRepository
    private lateinit var favoriteDocCommonReq: DocCommonReq
    private lateinit var expiringRepository: DocExpiringRepository
    private lateinit var expireCommonReq: DocCommonReq

    private lateinit var recentDocAdapter: CommonDocsAdapter
    private lateinit var favoriteDocAdapter: CommonDocsAdapter
    private lateinit var rvFavorite: RecyclerView
    private lateinit var recentHeaderView: RecentAndFavoriteHeader
    private lateinit var nothingView: TextView


    /**
     * The base fragment's select, filter, sort and search controls are all null here, so this tab
     * has none of them.
     */
    override fun getCbSelectMode(): W6sIconicImageView? = null
    override fun getCbFilterMode(): W6sIconicImageView? = null
    override fun getTvSort(): TextView? = null
    override fun getIvSearch(): ImageView? = null
    /**
     * This fixed tag is returned to the base fragment whenever it asks for transferTag.
     */
    override fun getTransferTag(): String = "MyDocsRepositoryTag"

    /**
     * Both adapters are made in the constructor, so they already exist when initView and
     * registerListener use them. Only the favorite adapter's params have the favorite flag set.
     */
    init {
        recentDocAdapter = CommonDocsAdapter(
            listener = this,
            docItemParams = DocItemParams.Builder().build()
        )
        val params = DocItemParams.Builder().build()
        params.isFavorite = true
        favoriteDocAdapter = CommonDocsAdapter(
            listener = this,
            docItemParams = params
        )
    }

    /**
     * initData must run before registerListener, because the click handlers use the repositories
     * and lists that initData sets up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        registerListener()
    }

    /**
     * Does nothing if the fragment has no activity yet; the later !! relies on this early return.
     */
    override fun initView(view: View) {
        if (lifecycleActivity == null) return
        rvFavorite = view.findViewById(R.id.rv_favorite)
        nothingView = view.findViewById(R.id.tv_no_docs)

        // Sets a default item count of 5 on the recent adapter, which matches the size > 5 rule
        // for showing tvLoadMore.
        recentDocAdapter.defItemCount = 5

        val context = lifecycleActivity!!

        recentHeaderView = RecentAndFavoriteHeader(context)
        recentHeaderView.rvRecentUse.adapter = recentDocAdapter
        rvFavorite.adapter = favoriteDocAdapter
        // The recent section is added as a header of the favorite adapter, so both sections scroll
        // together as one list.
        favoriteDocAdapter.addHeaderView(recentHeaderView)
    }

    /**
     * Returns without building anything when there is no context or when no employee is found for
     * the login user and current org. An org switch passes its org and employee instead.
     */
    private fun initData(orgCode: String? = null, employee: Employee? = null) {
        if (context == null) return
        val currentOrg = orgCode ?: PersonalShareInfo.getInstance().getCurrentOrg(context)
        val loginUserId = LoginUserInfo.getInstance().getLoginUserId(context)
        val ePasInSync = employee ?: EmployeeManager.getInstance().queryEmpInSync(
            context!!,
            loginUserId!!,
            currentOrg!!
        )

        ePasInSync ?: return

        makeDocCommonRequest(ePasInSync.id, "employee", currentOrg, "", "", 0)
        // The recent and favorite requests differ only in collectionType. The expiring request
        // carries only the org code.
        recentDocCommonReq = makeThisRequest(
            ePasInSync.id,
            "employee",
            currentOrg,
            "",
            "recently_usage"
        )
        favoriteDocCommonReq = makeThisRequest(
            ePasInSync.id,
            "employee",
            currentOrg,
            "",
            "favorite"
        )
        expireCommonReq = makeThisRequest(
            "",
            "",
            currentOrg,
            "",
            ""
        )

        expiringRepository = DocExpiringRepository(expireCommonReq, executors, daoManager)
        recentUseRepository = RecentUseListRepository(recentDocCommonReq, executors, daoManager)
        favoriteRepository = DocFavoriteListRepository(favoriteDocCommonReq, executors, daoManager)
        // Both repositories are stored in RepositoryManager under fixed tags, so code elsewhere
        // can look up these same instances by tag.
        RepositoryManager.instance.setRepository(
            "FavoriteDocsRepositoryTag",
            favoriteRepository
        )
        RepositoryManager.instance.setRepository(
            "RecentDocsRepositoryTag",
            recentUseRepository
        )

        // The ViewModel is scoped to this fragment, and it receives all three repositories before
        // its LiveData is observed.
        recentAndFavoriteVM = ViewModelProvider(this)[RecentAndFavoriteVM::class.java]
        recentAndFavoriteVM.setExpiringDocRepository(expiringRepository)
        recentAndFavoriteVM.setRecentUseRepository(recentUseRepository)
        recentAndFavoriteVM.setFavoriteRepository(favoriteRepository)
        recentAndFavoriteVM.getRecentDocList().observe(viewLifecycleOwner) {
            // A null or empty recent list hides the recent section. nothingView is only ever set
            // to GONE in this file, and only when one of the two lists has items.
            if (it.data == null || ListUtil.isEmpty(it.data)) {
                recentHeaderView.viewRecentUse.visibility = View.GONE
            } else {
                nothingView.visibility = View.GONE
                recentHeaderView.viewRecentUse.visibility = View.VISIBLE
                // Newest first: items with collectionTime 100, 300 and 200 are shown in the order
                // 300, 200, 100.
                recentDocsList = it.data.sortedByDescending { its -> its.collectionTime }
                // tvLoadMore appears only when there are more than five items, so 6 items show it
                // and 5 do not.
                recentHeaderView.tvLoadMore.visibility =
                    if (recentDocsList.size > 5) View.VISIBLE else View.GONE
                recentDocAdapter.setNewData(recentDocsList)
            }
        }
        recentAndFavoriteVM.getFavoriteList().observe(viewLifecycleOwner) {
            // A null data value keeps what is already shown. An empty list hides the favorite
            // title and still clears the adapter through setNewData.
            if (it.data == null) return@observe
            recentHeaderView.tvFavorite.visibility =
                if (ListUtil.isEmpty(it.data)) View.GONE else {
                    nothingView.visibility = View.GONE
                    View.VISIBLE
                }
            favoriteDocsList = it.data.sortedByDescending { its -> its.collectionTime }
            favoriteDocAdapter.setNewData(favoriteDocsList)
        }
        // The docs expiring within two days light the red dot of the docs center's "more" menu.
        recentAndFavoriteVM.getExpiringDocList(getExpiringTime()).observe(viewLifecycleOwner) {
            sendRefreshMoreDot(this, it)
        }
    }

    /**
     * Sends a local broadcast carrying the size of the resource's data list, only when an activity
     * is attached and the data is not null. The data must be an ArrayList, or the cast throws.
     */
    private fun sendRefreshMoreDot(fragment: DocRecentAndFavoriteFragment, it: Resource<*>) {
        if (fragment.lifecycleActivity != null && it.data != null) {
            LocalBroadcastManager.getInstance(fragment.lifecycleActivity!!)
                .sendBroadcast(
                    Intent("ACTION_REFRESH_MORE_DOT").putExtra(
                        "INTENT_REFRESH_MORE_RED_DOT_COUNT",
                        (it.data as ArrayList<*>).size
                    )
                )
        }
    }

    /**
     * Both handlers find the clicked item by indexing the list that was last given to the matching
     * adapter.
     */
    private fun registerListener() {
        recentDocAdapter.setOnItemClickListener { _, _, position ->
            val docInfo = recentDocsList[position]
            onDocCollectionItemClicked(docInfo)
        }
        favoriteDocAdapter.setOnItemClickListener { _, _, position ->
            val docInfo = favoriteDocsList[position]
            onDocCollectionItemClicked(docInfo)
        }
    }

    /**
     * Builds a Doc from the collection entry and fetches its ACL on the IO dispatcher. If the user
     * may not view the item, it is removed from recent usage through a request built for the
     * entry's own volume, and a no-permission toast is shown. Otherwise the document is previewed.
     */
    private fun onDocCollectionItemClicked(docCollection: DocCollection) {
        lifecycleScope.launch(Dispatchers.Main) {
            val docShower = Doc()
            docShower.docId = docCollection.id
            docShower.volumeId = docCollection.volumeId
            docShower.volumeType = docCollection.volumeType
            docShower.ownerCode = docCollection.ownerCode
            docShower.fileType = docCollection.itemFileType
            docShower.docDisplayName = docCollection.itemName
            val acl = withContext(Dispatchers.IO) {
                getCurrentDocAcl(docShower as DocShower).acl
            }
            if (!canViewItem(acl)) {
                val recentDocCommonReq = makeThisRequest(
                    docCollection.volumeId,
                    docCollection.volumeType,
                    docCollection.ownerCode,
                    "",
                    "recently_usage"
                )
                // The delete uses the collection's itemId, while the Doc built above uses the
                // collection's id.
                recentUseRepository.deleteRecentDocPrivate(recentDocCommonReq, arrayListOf(docCollection.itemId))
                toastMessage(getString(R.string.doc_ops_no_auth))
                return@launch
            }
            val docOpsApiReq = makeThisRequest(
                docShower.volumeId,
                docShower.volumeType,
                docShower.ownerCode,
                docShower.parentId,
                ""
            )
            previewDoc(docShower, docOpsApiReq)
        }
    }

    /**
     * Rebuilds all three requests for the new org once the employee is found. Recent and favorite
     * each call reloadData and then recallApi with the new request. The expiring repository only
     * calls recallApi, with a time two days ahead.
     */
    override fun onOrganizationSwitched(orgCode: String) {
        val loginUserId = LoginUserInfo.getInstance().getLoginUserId(context)
        listener?.OnEmployeeQuery(loginUserId!!, orgCode, object : IEmployeeQueryedListener {
            override fun OnEmployeeQueryed(employee: Employee?) {
                if (employee == null) return
                if (!::recentUseRepository.isInitialized) {
                    if (view != null) initData(orgCode, employee)
                    return
                }
                makeDocCommonRequest(employee.id, "employee", orgCode, "", "", 0)
                recentDocCommonReq =
                    makeThisRequest(employee.id, "employee", orgCode, "", "recently_usage")
                recentUseRepository.reloadData(recentDocCommonReq)
                recentUseRepository.recallApi(recentDocCommonReq)

                favoriteDocCommonReq =
                    makeThisRequest(employee.id, "employee", orgCode, "", "favorite")
                favoriteRepository.reloadData(favoriteDocCommonReq)
                favoriteRepository.recallApi(favoriteDocCommonReq)

                expireCommonReq =
                    makeThisRequest("", "", orgCode, "", "")
                expiringRepository.recallApi(expireCommonReq, getExpiringTime())
            }

        })
    }

    /**
     * Builds the more menu after fetching the ACL on the IO dispatcher. The menu lists the actions
     * the ACL and favorite state allow.
     */
    override fun onDocItemMoreClick(docShower: DocShower, isFavorite: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            val itemPop = WorkplusBottomPopDialog()
            val result = withContext(Dispatchers.IO) {
                getCurrentDocAcl(docShower)
            }
            val items = makePermissionPopUpList(
                docShower.docType() == "directory",
                docShower.convertDoc(),
                result.acl,
                isFavorite
            )
            // Delete is always removed from this tab's menu, whatever the ACL allows.
            items.remove(getString(R.string.docs_delete))
            // Edit history is added only when rename is allowed and the file name is one that
            // isSupportPreviewOnline accepts.
            if (items.contains(getString(R.string.doc_more_item_rename)) && isSupportPreviewOnline(
                    docShower.docDisplayName()
                )
            ) {
                items.add(getString(R.string.doc_edit_history))
            }
            itemPop.refreshData(items.toTypedArray())
            // The popup is dismissed before the chosen action runs. Each action is matched by
            // comparing its label with the localized strings.
            itemPop.setItemOnListener {
                itemPop.dismiss()
                when (it) {
                    getString(R.string.doc_more_item_share) -> {
                        // 分享文件
                        shareDoc(docShower)
                    }

                    getString(R.string.doc_more_item_download) -> {
                        // 下载文件
                        downloadDoc(docShower)
                    }

                    getString(R.string.doc_more_item_assist_member) -> {
                        // Passes along the ACL fetched when the menu was opened, not a new one.
                        showDocRoleViews(docShower, result.acl)
                    }

                    // Builds a request with ops "favorite" for this item and hands it to
                    // addDocToRecentUse.
                    getString(R.string.doc_more_item_favorite) -> {
                        // 收藏
                        val docOpsApiReq = DocCommonReq.Builder(lifecycleActivity)
                            .volumeId(docShower.volumeId())
                            .volumeType(docShower.volumeType())
                            .ownerCode(docShower.ownerCode())
                            .ops("favorite")
                            .itemId(docShower.itemId)
                            .build()
                        addDocToRecentUse(docOpsApiReq)
                    }

                    // Goes through onDocFavoriteClick, so only DocCollection items are actually
                    // unfavorited.
                    getString(R.string.doc_more_cancel_favorite) -> {
                        // 取消收藏
                        onDocFavoriteClick(docShower)
                    }

                    // The preview request uses the converted doc's parentId, while item clicks use
                    // the parentId of a newly built Doc.
                    getString(R.string.doc_more_item_preview) -> {
                        val doc = docShower.convertDoc()
                        val docOpsApiReq = makeThisRequest(
                            doc.volumeId,
                            doc.volumeType,
                            doc.ownerCode,
                            doc.parentId,
                            ""
                        )
                        previewDoc(docShower, docOpsApiReq)
                    }

                    getString(R.string.doc_edit_history) -> {
                        // 编辑历史
                        showEditHistory(docShower)
                    }

                    getString(R.string.doc_edit_online) -> {
                        // 在线编辑
                        editDoc(docShower.convertDoc())
                    }

                    // Gets a media id through a "forward" request on the IO dispatcher. An empty
                    // id shows a failure toast and sends nothing.
                    getString(R.string.doc_more_item_send_copy) -> {
                        // 发送副本
                        lifecycleScope.launch(Dispatchers.Main) {
                            val docOpsApiReq = DocCommonReq.Builder(lifecycleActivity)
                                .volumeType(docShower.volumeType())
                                .volumeId(docShower.volumeId())
                                .ownerCode(docShower.ownerCode())
                                .itemId(docShower.itemId)
                                .ops("forward")
                                .build()
                            val docId = withContext(Dispatchers.IO) {
                                RepositoryManager.instance.commonRepository
                                    .getDocMediaId(docOpsApiReq)
                            }
                            if (TextUtils.isEmpty(docId)) {
                                toastMessage(getString(R.string.doc_ops_fail))
                                return@launch
                            }
                            sendDoc(docShower, "forward_copy", docId)
                        }
                    }

                    // Uses the same media-id lookup as send copy. If docOpsListener is null,
                    // nothing happens after the id is found.
                    getString(R.string.doc_more_item_file_ai_summary) -> {
                        // 文件ai总结
                        lifecycleScope.launch(Dispatchers.Main) {
                            val docOpsApiReq = DocCommonReq.Builder(lifecycleActivity)
                                .volumeType(docShower.volumeType())
                                .volumeId(docShower.volumeId())
                                .ownerCode(docShower.ownerCode())
                                .itemId(docShower.itemId)
                                .ops("forward")
                                .build()
                            val docId = withContext(Dispatchers.IO) {
                                RepositoryManager.instance.commonRepository
                                    .getDocMediaId(docOpsApiReq)
                            }
                            if (TextUtils.isEmpty(docId)) {
                                toastMessage(getString(R.string.doc_ops_fail))
                                return@launch
                            }
                            docOpsListener?.summaryDoc(docShower, docId)
                        }
                    }

                    // Opens the AI page's fileAiQa app on the file (fileAiQa looks up its media id).
                    getString(R.string.doc_more_item_file_ai_qa) -> {
                        // 文件ai问答
                        lifecycleScope.launch(Dispatchers.Main) { fileAiQa(docShower) }
                    }
                }
            }
            // Shown through parentFragmentManager, so the popup is tied to the fragment that hosts
            // this tab.
            itemPop.show(parentFragmentManager, "Show_more_item")
        }
    }

    /**
     * Other DocShower types are ignored. The delete uses the current favoriteDocCommonReq, so
     * after an org switch it targets the new org.
     */
    override fun onDocFavoriteClick(shower: DocShower) {
        if (shower is DocCollection)
            favoriteRepository.deleteFavoriteDocCollection(
                favoriteRepository,
                favoriteDocCommonReq,
                arrayListOf(shower)
            )
    }

    /**
     * The last argument becomes the request's collectionType, not its ops value. This is how
     * recent, favorite and plain requests are told apart.
     */
    private fun makeThisRequest(
        volumeId: String,
        volumeType: String,
        ownerCode: String,
        parentId: String,
        operator: String
    ): DocCommonReq = DocCommonReq.Builder(lifecycleActivity)
        .volumeId(
            volumeId
        )
        .volumeType(volumeType)
        .ownerCode(ownerCode)
        .parentId(parentId)
        .collectionType(operator).build()

    /**
     * 2*24*60*60*1000 is 172,800,000 ms, which is two days. It is computed as an Int, which fits
     * below 2^31, and then added to the Long current time.
     */
    private fun getExpiringTime(): Long =
        TimeUtil.getCurrentTimeInMillis() + 2 * 24 * 60 * 60 * 1000

    /**
     * The fixed id the base fragment receives from getTabId for this tab.
     */
    override fun getTabId(): String = "TAB_ID_RECENT_AND_FAVORITE"

    /**
     * Returning null means the base fragment gets no ops layout for this tab.
     */
    override fun getDocOpsLayout(): View? = null
}
