/*
 * Shows the signed-in user's favorited documents as one tab of the docs portal. Setup finds the
 * current employee and builds the shared request with the "favorite" op. It then binds a
 * DocFavoriteListRepository to a FavoriteVM, registers the repository with RepositoryManager and
 * redraws the list each time the view model's live list emits. A tap either toggles the row's
 * collectionId in the adapter selection or checks the item's ACL on a background thread before
 * opening a preview. Sort, select, filter and organization callbacks all use the lateinit
 * repository, so initData must have created it first.
 */
package com.prirator.ui.protal

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.model.CheckRole
import com.prirator.model.Doc
import com.prirator.model.DocCollection
import com.prirator.model.DocShower
import com.prirator.repository.CommonRepository
import com.prirator.repository.DocFavoriteListRepository
import com.prirator.repository.DownloadingTransferRepository
import com.prirator.repository.MyDocsRepository
import com.prirator.repository.RepositoryManager
import com.prirator.ui.inter.IEmployeeListListener
import com.prirator.ui.inter.IEmployeeQueryedListener
import com.prirator.utli.canViewItem
import com.prirator.utli.isSupportPreviewOnline
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.FavoriteVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base class gets the list layout, the floating button and the AI flag, while listener
 * resolves employees when the organization changes.
 */
class FavoriteDocsFragment(fab: FloatingActionButton, isAiSupport: Boolean, val listener: IEmployeeListListener?) :
        DocsCenterPortalBaseFragment(R.layout.fragment_docs_list, fab, 0, isAiSupport) {

    override fun getTabId(): String = "TAB_ID_FAVORITE"
    /**
     * Null views mean this tab has no filter, select, sort, search or ops controls of its own.
     */
    override fun getCbFilterMode(): W6sIconicImageView? = null
    override fun getCbSelectMode(): W6sIconicImageView? = null
    override fun getTvSort(): TextView? = null
    override fun getIvSearch(): ImageView? = null
    /**
     * Transfers reuse the tag under which the MyDocs repository is registered.
     */
    override fun getTransferTag(): String = "MyDocsRepositoryTag"
    override fun getDocOpsLayout(): View? = null

    private lateinit var favoriteVM: FavoriteVM
    /**
     * Holds the rows exactly as handed to the adapter, so click positions index straight into it.
     */
    var favoriteDocsList: List<DocCollection> = mutableListOf()

    private lateinit var favoriteRepository: DocFavoriteListRepository

    override fun initView(view: View) {
        rvDocList = view.findViewById(R.id.rv_my_doc)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvDeleteItem?.setText(getString(R.string.doc_more_cancel_favorite))
        initData()
        initListener()
    }

    private fun initData() {
        val context = this.context ?: return
        val orgId = PersonalShareInfo.getInstance().getCurrentOrg(context)
        val userId = LoginUserInfo.getInstance().getLoginUserId(context)
        // The employee is looked up synchronously, and if none is found no request or repository
        // is set up.
        val employee = EmployeeManager.getInstance().queryEmpInSync(context, userId!!, orgId!!)
        employee ?: return

        val ownerCode = employee.id
        // Scopes the request to this employee in the current org with the "favorite" op.
        makeDocCommonRequest(ownerCode, "employee", orgId, "", "favorite", 0)

        favoriteVM = ViewModelProvider(this).get(FavoriteVM::class.java)
        favoriteRepository = DocFavoriteListRepository(docCommonReq, executors, daoManager)
        // Registering under this tag lets other code fetch the same repository instance by name.
        RepositoryManager.instance.setRepository("FavoriteDocsRepositoryTag", favoriteRepository)
        favoriteVM.setRepository(favoriteRepository)
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        favoriteVM.getFavoriteList().observe(this.viewLifecycleOwner) {
            if (!isSelectMode) {
                fab?.show()
            }

            // An empty or null result shows the empty view and leaves before sorting or rebinding.
            if (it.data == null || ListUtil.isEmpty(it.data)) {
                showNoDocs(true)
                return@observe
            }
            showNoDocs(false)
            // Time order puts the newest first, so times 300, 100, 200 become 300, 200, 100. The
            // pinyin branch sorts descending and then reverses, so "b", "a", "c" becomes c, b, a
            // and then a, b, c.
            favoriteDocsList = if (isSortByTime) {
                it.data.sortedByDescending { docResult -> docResult.collectionTime }
            } else {
                // ascending by pinyin
                it.data.sortedByDescending { docResult -> docResult.itemPinyin }.reversed()
            }

            // Select mode is set before the new data so rows bind with the correct selection
            // state.
            adapter?.selectMode = isSelectMode
            adapter?.setNewData(favoriteDocsList)

        }

    }

    private fun initListener() {
        adapter?.setOnItemClickListener { _, _, position ->
            lifecycleScope.launch(Dispatchers.Main) {
                val favoriteDoc = favoriteDocsList[position]
                if (isSelectMode) {
                    // Selection is keyed by collectionId, and a second tap on the same row removes
                    // it again.
                    if (adapter?.selectedItems!!.contains(favoriteDoc.collectionId)) {
                        adapter?.selectedItems!!.remove(favoriteDoc.collectionId)
                    } else {
                        adapter?.selectedItems!!.add(favoriteDoc.collectionId)
                    }
                    viewMoreFunction?.let {
                        // The more-function panel is shown only while at least one row is
                        // selected.
                        it.visibility = if (adapter?.selectedItems!!.size <= 0) View.GONE else View.VISIBLE
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    // Copies the collection's fields into a Doc so the ACL check and the preview
                    // screen get the same shape as in other lists.
                    val collection = favoriteDocsList[position]
                    val doc = Doc()
                    doc.docId = collection.id
                    doc.volumeId = collection.volumeId
                    doc.volumeType = collection.volumeType
                    doc.ownerCode = collection.ownerCode
                    doc.fileType = collection.itemFileType
                    doc.docDisplayName = collection.itemName
                    val acl = withContext(Dispatchers.IO) {
                        getCurrentDocAcl(doc).acl
                    }
                    // Without view permission the user gets a toast, and the doc is neither
                    // recorded as recent nor opened.
                    if (!canViewItem(acl)) {
                        val string = getString(R.string.doc_ops_no_auth)
                        toastMessage(string)
                        return@launch
                    }
                    addRecentDoc(doc.itemId)
                    // The cast expects a CommonRepository to be registered under this tag.
                    val repository = RepositoryManager.instance.getRepository("CommonRepositoryTag") as CommonRepository
                    val volumeInfo = repository.getCurrentVolumeInfo(docCommonReq)

                    when {
                        // Images, and names that pass isSupportPreviewOnline, open the preview
                        // screen by class name with the doc and volume info, while any other file
                        // only shows a toast.
                        doc.fileType == "image" || isSupportPreviewOnline(doc.docDisplayName()) -> {
                            val intent = Intent()
                            intent.component = ComponentName(AppUtil.getPackageName(context), "com.selnotro.atwork.modules.doc_center.DocPreviewActivity")
                            intent.putExtra("INTENT_DOC_PARAMS", doc)
                            intent.putExtra("INTENT_VOLUME_INFO", volumeInfo)
                            startActivity(intent)
                        }
                        else -> {
                            AtworkToast.showResToast(R.string.doc_not_support_preview_online_no_right)
                        }
                    }
                }
            }

            viewDeleteItem?.setOnClickListener {
                // Switches the shared request's op to "un_favorite" and leaves select mode before
                // the repository refreshes its cache.
                docCommonReq.ops = "un_favorite"
                isSelectMode = !isSelectMode
                viewMoreFunction?.visibility = View.GONE
                favoriteRepository.refreshCacheData()
            }

        }
    }

    /**
     * Refreshing makes the observer rebind rows with the current select mode, and when select mode
     * is off the old selection is cleared.
     */
    override fun onSelectModeClick() {
        if (!::favoriteRepository.isInitialized) return
        favoriteRepository.refreshCacheData()
        if (!isSelectMode) {
            adapter?.selectedItems!!.clear()
        }
    }

    /**
     * Keeps the new file type on the shared request so later reloads stay filtered.
     */
    override fun onFilterModeClick(fileType: String) {
        if (!::favoriteRepository.isInitialized) return
        docCommonReq.fileType = fileType
        favoriteRepository.reloadData(docCommonReq)
    }

    /**
     * Flips the sort key and re-emits the cached list, so the observer re-sorts it.
     */
    override fun onSortModeChange() {
        if (!::favoriteRepository.isInitialized) return
        isSortByTime = !isSortByTime
        favoriteRepository.refreshCacheData()
    }

    override fun onNewFolder(request: DocCommonReq) {
        // Returns without a toast if no MyDocs repository is registered.
        val repository = RepositoryManager.instance.getRepository("MyDocsRepositoryTag")
        repository ?: return
        val myDocsRepository = repository as MyDocsRepository
        myDocsRepository.newFileRemote(null, request)
        val string = getString(R.string.doc_new_folder_tip)
        toastMessage(string)
    }

    /**
     * The employee lookup is asynchronous through listener, and a null employee shows the empty
     * view.
     */
    override fun onOrganizationSwitched(orgCode: String) {
        if (!::favoriteRepository.isInitialized) return
        val userId = LoginUserInfo.getInstance().getLoginUserId(context)
        listener?.OnEmployeeQuery(userId!!, orgCode, object : IEmployeeQueryedListener {
            override fun OnEmployeeQueryed(employee: Employee?) {
                employee ?: return showNoDocs(true)
                showNoDocs(false)
                val ownerCode = employee.id
                // Rebuilds the request for the new org before both reloading and calling the API
                // again.
                makeDocCommonRequest(ownerCode, "employee", orgCode, "", "favorite", 0)
                favoriteRepository.reloadData(docCommonReq)
                favoriteRepository.recallApi(docCommonReq)
            }
        })
    }

    override fun onDocFavoriteClick(shower: DocShower) {
        val docCollection = shower is DocCollection
    }

    /**
     * Builds the menu from the item's ACL fetched on IO and acts on the chosen label.
     */
    override fun onDocItemMoreClick(docShower: DocShower, isFavorite: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            val dialog = WorkplusBottomPopDialog()
            val isDir = docShower.docType() == "directory"
            val doc = docShower.convertDoc()
            val acl = withContext(Dispatchers.IO) {
                getCurrentDocAcl(docShower).acl
            }
            val list = makePermissionPopUpList(isDir, doc, acl, false)
            // Delete is taken off the menu in this tab, so the entries left are share, download,
            // cancel favorite, members, preview and edit, as permitted.
            list.remove(getString(R.string.docs_delete))
            dialog.refreshData(list.toTypedArray())
            dialog.setItemOnListener { it ->
                dialog.dismiss()
                // Entries are matched by their localized label strings, so these must match what
                // makePermissionPopUpList puts in the list.
                if (it == getString(R.string.doc_more_item_share)) {
                    shareDoc(docShower)
                } else if (it == getString(R.string.doc_more_item_download)) {
                    // Converts the item into a transfer record under the downloading tag and
                    // starts it in the downloading repository.
                    val docTransfer = daoManager.docTransferDao().convertDocToDocTransfer(docShower, "DownloadingRepositoryTag")
                    val repository = RepositoryManager.instance.getRepository("DownloadingRepositoryTag")
                    val downloadingRepository = repository as DownloadingTransferRepository
                    downloadingRepository.startDownloadFile(lifecycleActivity as Activity, docTransfer)
                    // Sets the transfer notice flag and broadcasts ACTION_REFRESH_TRANSFER_DOT so
                    // receivers can refresh the transfer dot.
                    PersonalShareInfo.getInstance().setDocTransferNotice(context, true)
                    LocalBroadcastManager.getInstance(context!!).sendBroadcast(Intent("ACTION_REFRESH_TRANSFER_DOT"))
                } else if (it == getString(R.string.doc_more_cancel_favorite)) {
                    onDocFavoriteClick(docShower)
                } else if (it == getString(R.string.doc_more_item_assist_member)) {
                    val intent = Intent()
                    intent.component = ComponentName(AppUtil.getPackageName(context), "com.selnotro.atwork.modules.doc_center.DocRoleViewsActivity")
                    val checkRole = CheckRole()
                    checkRole.itemId = docShower.itemId
                    checkRole.volumeId = docShower.volumeId()
                    checkRole.volumeType = docShower.volumeType()
                    checkRole.ownerCode = docShower.ownerCode()
                    checkRole.parentId = docShower.parentId()
                    // The role view is opened as a doc role check, with its role and ACL taken
                    // from currentDocResult.
                    checkRole.checkRoleType = "CheckDocRole"
                    checkRole.role = currentDocResult.role
                    checkRole.acl = currentDocResult.acl
                    intent.putExtra("INTENT_CHECK_ROLE_PARAMS", checkRole)
                    intent.putExtra("INTENT_SHOW_EXPAND", true)
                    startActivity(intent)
                } else if (it == getString(R.string.doc_more_item_preview)) {
                    previewDoc(docShower, docCommonReq)
                } else if (it == getString(R.string.doc_edit_online)) {
                    editDoc(docShower.convertDoc())
                }
            }
            // The tag names this dialog within the parent fragment manager.
            dialog.show(parentFragmentManager, "Show_more_item")
        }
    }

}
