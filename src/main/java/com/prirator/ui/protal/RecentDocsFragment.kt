/*
 * Shows the signed-in employee's recently used documents as a sortable, filterable list, with item
 * actions and a multi-select delete. On view creation it builds the shared request, registers a
 * recent-use repository, and observes the view model's list; every repository refresh re-sorts the
 * data into recentDocsList and hands it to the adapter. Clicks, sort, filter and select-mode
 * toggles work by changing fragment or request state and then refreshing or reloading the
 * repository, so the observer redraws. The list field must be kept in the same order as the
 * adapter's rows, because positions from clicks index straight into it.
 */
package com.prirator.ui.protal

import android.content.ComponentName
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
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.databinding.FragmentRecentUseBinding
import com.prirator.model.CheckRole
import com.prirator.model.Doc
import com.prirator.model.DocCollection
import com.prirator.model.DocShower
import com.prirator.model.DocTransfer
import com.prirator.repository.CommonRepository
import com.prirator.repository.DocFavoriteListRepository
import com.prirator.repository.DownloadingTransferRepository
import com.prirator.repository.MyDocsRepository
import com.prirator.repository.RecentUseListRepository
import com.prirator.repository.RepositoryManager
import com.prirator.utli.canViewItem
import com.prirator.utli.isSupportPreviewOnline
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.RecentDocVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentDocsFragment(override var moveMode: Int, isAiSupport: Boolean) : DocsCenterPortalBaseFragment(R.layout.fragment_recent_use, fab = null, moveMode = moveMode, isAiSupport = isAiSupport) {

    override fun getTabId() = "TAB_ID_RECENT"
    /**
     * Points at the "MyDocsRepositoryTag" repository, not the "RecentDocsRepositoryTag" one this
     * fragment registers in initData.
     */
    override fun getTransferTag() = "MyDocsRepositoryTag"

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView

    private lateinit var recentUseVM: RecentDocVM
    private lateinit var recentUserRepository: RecentUseListRepository

    val binding by binding(FragmentRecentUseBinding::bind)
    /**
     * Holds the rows exactly as last given to the adapter, after sorting, so a click position maps
     * to the same DocCollection.
     */
    private var recentDocsList: List<DocCollection> = mutableListOf()

    override fun initView(view: View) {
        rvDocList = view.findViewById<RecyclerView>(R.id.rv_my_doc)
    }

    /**
     * Switching organization does nothing on this tab.
     */
    override fun onOrganizationSwitched(orgCode: String) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the select-mode toggle in the sort bar for this tab.
        binding.viewDocSort.cbSelectMode.visibility= View.GONE
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle.text = getText(R.string.recent_use)

        // initData must run before initListener, which reads the lateinit repository set there.
        initData()
        initListener()
    }

    private fun initData() {
        if (context == null) {
            return
        }
        val orgId = PersonalShareInfo.getInstance().getCurrentOrg(context)
        val userId = LoginUserInfo.getInstance().getLoginUserId(context)
        val employee = EmployeeManager.getInstance().queryEmpInSync(context!!, userId, orgId)
        // With no employee record for this user and org, nothing is requested or observed.
        employee ?: return


        // Called before docCommonReq is handed to the repository below, with the employee id as
        // owner and "recently_usage" as the request kind.
        makeDocCommonRequest(employee.id, "employee", orgId, "", "recently_usage", moveMode)

        recentUseVM = ViewModelProvider(this).get(RecentDocVM::class.java)
        recentUserRepository = RecentUseListRepository(docCommonReq, executors, daoManager)
        // Registered under a tag so other screens can look this repository up through
        // RepositoryManager.
        RepositoryManager.getInstance().setRepository("RecentDocsRepositoryTag", recentUserRepository)
        recentUseVM.setRepository(recentUserRepository)
        recentUseVM.getRecentDocList().observe(viewLifecycleOwner) {

            // The floating button comes back on every emission outside select mode, including an
            // empty result.
            if(!isSelectMode){
                fab?.show()
            }

            // A null or empty list shows the empty state and leaves the adapter's current rows
            // untouched.
            if (it.data == null || ListUtil.isEmpty(it.data)) {
                showNoDocs(true)
                return@observe
            }
            showNoDocs(false)

            // Sorting happens here rather than in the repository, so changing sort order only
            // needs a cache refresh. Time order puts the newest collectionTime first; otherwise
            // descending pinyin reversed gives ascending pinyin, e.g. "b","a","c" becomes
            // "a","b","c".
            recentDocsList = when (isSortByTime) {
                true -> it.data!!.sortedByDescending { recentDoc -> recentDoc.collectionTime }
                else -> it.data!!.sortedByDescending { recentDoc -> recentDoc.itemPinyin }.reversed()
            }
            adapter?.selectMode = isSelectMode
            if(!isSelectMode){
                fab?.show()
            }
            // The sorted list is passed as is, so adapter positions match recentDocsList indexes.
            adapter?.setNewData(recentDocsList as List<DocShower>?)
        }
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }
        adapter?.setOnItemClickListener { _, _, position ->
            lifecycleScope.launch(Dispatchers.Main) {
                // Position indexes the same sorted list the adapter shows.
                val currentDocRecent = recentDocsList[position]
                when {
                    isSelectMode -> {
                        // In select mode a tap toggles the item's id in the adapter's selection
                        // set.
                        adapter?.selectedItems!!.run {
                            when {
                                contains(currentDocRecent.id) -> remove(currentDocRecent.id)
                                else -> add(currentDocRecent.id)
                            }
                        }
                        // Any non-zero selection count shows the bulk-action bar: 3 selected gives
                        // VISIBLE, 0 gives GONE.
                        viewMoreFunction?.visibility = when (adapter?.selectedItems!!.size) {
                            in 1..Int.MAX_VALUE -> View.VISIBLE
                            else -> View.GONE
                        }
                        adapter?.notifyDataSetChanged()
                    }
                    else -> {


                        // Copies the fields the preview screen and ACL lookup need from the recent
                        // entry into a Doc.
                        val doc = Doc().apply {
                            docId = currentDocRecent.id
                            volumeId = currentDocRecent.volumeId
                            volumeType = currentDocRecent.volumeType
                            ownerCode = currentDocRecent.ownerCode
                            fileType = currentDocRecent.itemFileType
                            docDisplayName = currentDocRecent.itemName
                        }
                        // The ACL lookup runs on the IO dispatcher; the check and any UI work
                        // continue on Main.
                        val docAcl =  withContext(Dispatchers.IO) { getCurrentDocAcl(doc).acl }
                        if (!canViewItem(docAcl)) {
                            toastMessage(getString(R.string.doc_ops_no_auth))
                            return@launch
                        }

                        val commonRepository = RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository
                        val currentVolumeInfo = commonRepository.getCurrentVolumeInfo(docCommonReq)
                        // Images always count as previewable; other types are judged by their
                        // display name.
                        val isSupportPreviewOnline = doc.fileType == "image" || isSupportPreviewOnline(doc.docDisplayName())
                        if (!isSupportPreviewOnline) {
                            AtworkToast.showResToast(R.string.doc_not_support_preview_online_no_right)
                            return@launch
                        }
                        val intent = Intent().apply {
                            // The preview screen is named by class string in the host app's
                            // package, so this module needs no compile-time reference to it.
                            setComponent(ComponentName(AppUtil.getPackageName(context), "com.selnotro.atwork.modules.doc_center.DocPreviewActivity"))
                            putExtra("INTENT_DOC_PARAMS", doc)
                            putExtra("INTENT_VOLUME_INFO", currentVolumeInfo)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
        viewDeleteItem?.setOnClickListener {
            // Request ops is set before the delete call, and it stays on docCommonReq afterwards.
            docCommonReq.ops = "un_favorite"
            adapter?.selectedItems?.let {
                recentUserRepository.deleteRecentDocPrivate(docCommonReq, it)
            }
            // Flips select mode and hides the bulk bar; the refresh then re-emits cached data so
            // the observer redraws with the new mode.
            isSelectMode = isSelectMode.not()
            viewMoreFunction?.visibility = View.GONE
            recentUserRepository.refreshCacheData()
        }
    }

    override fun onSelectModeClick() {
        // Refreshing re-runs the observer, which copies isSelectMode to the adapter. Leaving
        // select mode also empties the selection.
        recentUserRepository.refreshCacheData()
        if(!isSelectMode){
            adapter?.selectedItems?.clear()
        }
    }

    override fun onFilterModeClick(fileType: String) {
        docCommonReq.fileType = fileType
        // Filtering changes what is fetched, so it reloads with the new file type instead of just
        // refreshing the cache.
        recentUserRepository.reloadData(docCommonReq)
    }

    override fun onSortModeChange() {
        // Only the flag changes here; the observer applies the new order when the cached data is
        // re-emitted.
        isSortByTime = !isSortByTime
        recentUserRepository.refreshCacheData()
    }

    override fun onNewFolder(request: DocCommonReq) {
        // If no "MyDocsRepositoryTag" repository is registered, no folder is created and no toast
        // is shown.
        val repository = RepositoryManager.getInstance().getRepository("MyDocsRepositoryTag") as MyDocsRepository? ?: return
        repository.newFileRemote(null, request)
        val text = getString(R.string.doc_new_folder_tip)
        toastMessage(text)
    }

    override fun onDocItemMoreClick(docShower: DocShower, isFavorite: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            //设置owner_code
            docShower.ownerCode(docCommonReq.ownerCode)
            val morePopUp = WorkplusBottomPopDialog()
            // The ACL comes from the IO dispatcher and decides which menu entries are built; the
            // same ACL is reused for the role screen below.
            val docAclShower = withContext(Dispatchers.IO) { getCurrentDocAcl(docShower) }
            val docMorePopUpList: MutableList<String> = makePermissionPopUpList(docShower.docType() == "directory", docShower.convertDoc(), docAclShower.acl, false)
            // The delete entry is removed from the more-menu here, whatever the ACL allows.
            docMorePopUpList.remove(getString(R.string.docs_delete))
            morePopUp.refreshData(docMorePopUpList.toTypedArray<String>())
            morePopUp.setItemOnListener {
                // The dialog is dismissed first, then the chosen label is matched against the
                // localized strings.
                morePopUp.dismiss()
                when (it) {
                    getString(R.string.doc_more_item_share) -> {
                        this@RecentDocsFragment.shareDoc(docShower)
                    }
                    getString(R.string.doc_more_item_download) -> {
                        // Converts the shown item into a transfer record tagged for the
                        // downloading repository before starting the download.
                        val downloadFileItemTransfer: DocTransfer = daoManager.docTransferDao().convertDocToDocTransfer(docShower, "DownloadingRepositoryTag")
                        val downloadingTransferRepository: DownloadingTransferRepository? = RepositoryManager.getInstance().getRepository("DownloadingRepositoryTag") as DownloadingTransferRepository?
                        downloadingTransferRepository!!.startDownloadFile(lifecycleActivity, downloadFileItemTransfer)
                        // Sets the transfer-notice flag and broadcasts locally so the transfer
                        // indicator can show a dot.
                        PersonalShareInfo.getInstance().setDocTransferNotice(context, true)

                        val intent = Intent("ACTION_REFRESH_TRANSFER_DOT")
                        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                    }
                    getString(R.string.doc_more_item_assist_member) -> {
                        val intent = Intent().apply {
                            setComponent(ComponentName(AppUtil.getPackageName(context), "com.selnotro.atwork.modules.doc_center.DocRoleViewsActivity"))
                            // Carries item, volume, parent and ACL so the role screen can show who
                            // has access to this item.
                            val checkRole = CheckRole().apply {
                                itemId = docShower.itemId
                                volumeId = docShower.volumeId()
                                volumeType = docShower.volumeType()
                                ownerCode = docShower.ownerCode()
                                parentId = docShower.parentId()
                                checkRoleType = "CheckDocRole"
                                acl = docAclShower.acl
                            }
                            putExtra("INTENT_CHECK_ROLE_PARAMS", checkRole)
                            putExtra("INTENT_SHOW_EXPAND", true)
                        }
                        startActivity(intent)
                    }
                    getString(R.string.doc_more_item_favorite) -> {
                        val favoriteReq = DocCommonReq.Builder(lifecycleActivity)
                            .volumeId(docShower.volumeId())
                            .volumeType(docShower.volumeType())
                            .ownerCode(docShower.ownerCode())
                            .ops("favorite")
                            .itemId(docShower.itemId)
                            .build()
                        // Favoriting only happens when the registered repository is a
                        // DocFavoriteListRepository; any other result, including none, is ignored.
                        when (val favoriteRepository = RepositoryManager.getInstance().getRepository("FavoriteDocsRepositoryTag")) {
                            is DocFavoriteListRepository -> favoriteRepository.favoriteDocOps(favoriteReq, "favorite")
                        }
                    }
                    getString(R.string.doc_more_item_preview) -> {
                        previewDoc(docShower, docCommonReq)
                    }
                    getString(R.string.doc_more_item_file_ai_summary) -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            // A local request with ops "forward" shadows the fragment's
                            // docCommonReq, so the shared request is not changed.
                            val docCommonReq = DocCommonReq.Builder(lifecycleActivity)
                                .volumeType(docShower.volumeType())
                                .volumeId(docShower.volumeId())
                                .ownerCode(docShower.ownerCode())
                                .itemId(docShower.itemId)
                                .ops("forward")
                                .build()
                            val docMediaId = withContext(Dispatchers.IO) { RepositoryManager.getInstance().commonRepository.getDocMediaId(docCommonReq) }
                            // An empty media id means the item cannot be handed to the summary
                            // listener, so a failure toast is shown instead.
                            if (TextUtils.isEmpty(docMediaId)) {
                                toastMessage(getString(R.string.doc_ops_fail))
                                return@launch
                            }
                            this@RecentDocsFragment.docOpsListener?.summaryDoc(docShower, docMediaId)
                        }
                    }
                    getString(R.string.doc_more_item_file_ai_qa) -> {
                        lifecycleScope.launch(Dispatchers.Main) { fileAiQa(docShower) }
                    }
                }
            }
            // Shown only after the items and listener are set, still inside the coroutine that
            // fetched the ACL.
            morePopUp.show(parentFragmentManager, "Show_more_item")
        }
    }

    override fun getTvSort(): TextView {
        return binding.viewDocSort.tvSort
    }

    override fun getCbFilterMode(): W6sIconicImageView {
        return binding.viewDocSort.cbFilterMode
    }

    override fun getCbSelectMode(): W6sIconicImageView {
        return binding.viewDocSort.cbSelectMode
    }

    override fun getDocOpsLayout(): View {
        return binding.viewMoreFunction.docOpsLayout
    }

    /**
     * Returns null, so this tab has no search icon.
     */
    override fun getIvSearch(): ImageView? {
        return null
    }
}
