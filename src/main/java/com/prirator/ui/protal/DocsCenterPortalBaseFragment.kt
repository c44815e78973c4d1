/*
 * Runs the shared logic behind the document-center list tabs: it builds one mutable DocCommonReq,
 * binds a CommonDocsAdapter to the subclass's RecyclerView, and sends item taps, floating-button
 * choices, sort, filter, select, delete, move, copy, save and send actions to repositories looked
 * up by string tag in RepositoryManager. Subclasses supply the tab id, the transfer tag, the
 * header controls and the repository. They must also set docCommonReq, usually through
 * makeDocCommonRequest, and repository before any listener fires, because both are lateinit.
 * onViewCreated reads the arguments first, then sets up the common views and the subclass views,
 * and only then installs the adapter and listeners. Documents picked for sending are kept in the
 * SendDocsManager singleton, keyed by folder, and the size label, the send button and
 * setSelectedSendData all read their state back from there.
 */
package com.prirator.ui.protal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.module.contact.component.BaseContactItemLoadMoreView
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.api.sdk.dropbox.requestJson.DropboxRequestJson
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.NetworkStatusUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.prirator.DocExecutors
import com.prirator.DocOpsCopyMode
import com.prirator.DocOpsMoveMode
import com.prirator.DocOpsNormalMode
import com.prirator.DocOpsSaveMode
import com.prirator.DocOpsSelectMode
import com.prirator.R
import com.prirator.REQUEST_CODE_DOC_DIR
import com.prirator.REQUEST_CODE_FILE_SELECT
import com.prirator.REQUEST_CODE_OPS_DOC
import com.prirator.REQUEST_CODE_SEARCH
import com.prirator.SendDocsManager
import com.prirator.api.DocsCenterUrlConstantManager
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.DocIntentParams
import com.prirator.api.request.DocItemParams
import com.prirator.api.resp.DocRoleResp
import com.prirator.api.resp.DocsResult
import com.prirator.data.DocDaoManager
import com.prirator.model.CheckRole
import com.prirator.model.Doc
import com.prirator.model.DocShower
import com.prirator.model.DocTransfer
import com.prirator.repository.BaseRepository
import com.prirator.repository.CommonRepository
import com.prirator.repository.DocFavoriteListRepository
import com.prirator.repository.DocListRepository
import com.prirator.repository.DocSearchRepository
import com.prirator.repository.DownloadingTransferRepository
import com.prirator.repository.MyDocsRepository
import com.prirator.repository.RecentUseListRepository
import com.prirator.repository.RepositoryManager
import com.prirator.repository.UploadingTransferRepository
import com.prirator.repository.VolumeCompatRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.CommonDocsAdapter
import com.prirator.ui.inter.IDocItemFunctionListener
import com.prirator.ui.inter.IDocsFunctionListener
import com.prirator.utli.canCopyItem
import com.prirator.utli.canCreateDir
import com.prirator.utli.canDownload
import com.prirator.utli.canEditItem
import com.prirator.utli.canForwardItem
import com.prirator.utli.canItemEntry
import com.prirator.utli.canMoveItem
import com.prirator.utli.canShareItem
import com.prirator.utli.canTrashItem
import com.prirator.utli.canUpload
import com.prirator.utli.canViewItem
import com.prirator.utli.checkInputName
import com.prirator.utli.isSupportFileAi
import com.prirator.utli.isSupportPreviewOnline
import com.prirator.utli.toastMessage
import com.prirator.utli.startActivity
import com.prirator.utli.startActivityForResult

import java.net.URLEncoder
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * moveMode selects the screen's role, as read by showMoveModeFunction and the click handlers: 0 is
 * plain browsing, 1 saves a chat file, 2 copies, 3 moves and 4 picks documents to send. fab may be
 * null, and every use of it is null-safe. isAiSupport is the final gate for the AI summary and AI
 * QA menu entries.
 */
abstract class DocsCenterPortalBaseFragment(val layoutResId: Int, protected var fab: FloatingActionButton?, open var moveMode: Int, val isAiSupport: Boolean) :
    DocsCenterBaseFragment(layoutResId), IDocsFunctionListener, IDocItemFunctionListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Both rvDocList and adapter stay null until initView and onViewCreated assign them, so every
     * use of them goes through a null-safe call.
     */
    internal var rvDocList: RecyclerView? = null
    internal var adapter: CommonDocsAdapter? = null

    /**
     * Filled from the INTENT_DOC_SAVE_MESSAGE argument. The save button converts this message into
     * a transfer, and showDocDir passes it on to subfolders so a nested screen can save it too.
     */
    internal var chatPostMessage: ChatPostMessage? = null
    /**
     * Holds the items a move or copy screen acts on. It comes from the INTENT_DOC_OPS_PARAMS
     * argument and is passed down unchanged when the user opens a subfolder.
     */
    internal var docOpsParams: DocIntentParams? = null

    internal var tvSelectedSize: TextView? = null
    internal var tvSend: TextView? = null
    internal var viewMoreFunction: View? = null
    internal var viewDeleteItem: View? = null
    internal var tvDeleteItem: TextView? = null
    internal var viewMoveItem: View? = null
    internal var viewCopyItem: View? = null
    internal var viewSaveItem: View? = null
    internal var tvDocCopyToFolder: TextView? = null
    internal var viewNewFolder: View? = null
    internal var viewSendLayout: View? = null
    internal var viewFunctionLayout: View? = null
    internal var viewSwitchLayout: View? = null

    internal var tvOpsNewFolder: TextView? = null

    internal var tvSort: TextView? = null
    internal var ivSearch: ImageView? = null
    internal var ivAssistantMemberNum: TextView? = null
    internal var tvNoDocs: TextView? = null

    /**
     * While this is true, item taps toggle selection instead of opening the document, and the
     * floating button stays hidden.
     */
    internal var isSelectMode = false
    /**
     * Row index highlighted in the filter popup. 0 means no filter is active, and 1 to 7 follow
     * the order of the branches in showFilterBottomPopup.
     */
    private var filterIndex = 0

    /**
     * Calls branch on the runtime type of this field. List operations act only on a
     * DocListRepository, and deletion also acts on a DocSearchRepository, so on any other type
     * these calls do nothing.
     */
    internal lateinit var repository: BaseRepository

    internal var page = 0

    /**
     * Must stay in step with the adapter rows, because the item click handler indexes this list by
     * adapter position.
     */
    internal var docList: List<Doc> = ArrayList()
    /**
     * Flipped by onSortModeChange. showSortPopup reads it to ignore a choice that matches the
     * current order.
     */
    internal var isSortByTime = true

    internal var singleSelect = false
    /**
     * Files returned by the file picker that are waiting to be uploaded. They are cleared only
     * when the user cancels the mobile-network warning.
     */
    internal var selectedFileData = arrayListOf<FileData>()
    /**
     * Defaults to 9. initData replaces it with INTENT_SELECT_MAX unless that value is -1. It caps
     * send-mode selection, appears in the send button label and is passed down to subfolders.
     */
    internal var maxSelectCount = 9

    internal var isGlobalSearch = true
    /**
     * When false, the argument removes both the favorite entry and the cancel-favorite entry from
     * the item menu.
     */
    internal var canAddFavorite = true

    /**
     * A single request object reused by many actions. Fields such as ops, itemId, fileType, dir,
     * params and requestSkip are overwritten in place, so each action must set what it needs right
     * before it calls a repository.
     */
    internal lateinit var docCommonReq: DocCommonReq


    /**
     * Holds the acl, role and roles of the current folder. It starts as an empty Result; for the
     * two combined tabs, getFabDatas replaces it with MyDocsRepository's current value.
     */
    internal var currentDocResult: DocsResult.Result = DocsResult.Result()

    abstract fun getTabId(): String

    /**
     * Singletons used to build transfer records and to construct a fallback favorite repository in
     * addDocToRecentUse.
     */
    internal val daoManager = DocDaoManager.getInstance()
    internal val executors = DocExecutors.getInstance()

    abstract fun initView(rootView: View)
    abstract fun getTransferTag(): String

    abstract fun getCbSelectMode(): W6sIconicImageView?

    abstract fun getCbFilterMode(): W6sIconicImageView?

    abstract fun getTvSort(): TextView?

    abstract fun getIvSearch(): ImageView?

    abstract fun getDocOpsLayout(): View?

    fun makeDocCommonRequest(volumeId: String, volumeType: String, ownerCode: String, parentId: String, collectionType: String, moveMode: Int) {
        // Any field not set here, such as itemId or fileType, keeps the builder's default until an
        // action writes it into the shared request.
        docCommonReq = DocCommonReq.Builder(lifecycleActivity)
            .volumeId(volumeId)
            .volumeType(volumeType)
            .ownerCode(ownerCode)
            .parentId(parentId)
            .moveMode(moveMode)
            .collectionType(collectionType)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the adapter is built, because the adapter's item params read singleSelect
        // and refreshTvSendText reads maxSelectCount.
        initData()
        // The common views are bound before the subclass initView runs, so a subclass can rely on
        // them or replace them, and showMoveModeFunction later finds viewMoreFunction already
        // bound.
        initCommonView(view)
        initView(view)
        // The shared search icon stays hidden on screens that offer no search; the search click
        // listener is attached to the view that getIvSearch returns.
        if (null == getIvSearch()) ivSearch?.visibility = View.GONE

        if (arguments != null) {
            if (arguments?.get("INTENT_DOC_SAVE_MESSAGE") != null) {
                // The as cast throws ClassCastException if the argument holds a value of another
                // type, so callers must put a ChatPostMessage under this key.
                chatPostMessage = arguments?.get("INTENT_DOC_SAVE_MESSAGE") as ChatPostMessage
            }
        }

        if (arguments != null) {
            if (arguments?.get("INTENT_DOC_OPS_PARAMS") != null) {
                docOpsParams = arguments?.get("INTENT_DOC_OPS_PARAMS") as DocIntentParams
            }
        }

        if (arguments != null) {
            if (arguments?.get("INTENT_DOC_CAN_ADD_FAVORITE") != null) {
                canAddFavorite = arguments?.get("INTENT_DOC_CAN_ADD_FAVORITE") as Boolean
            }
        }

        // Created with no data; rows arrive later, when the repository or the subclass feeds the
        // adapter.
        adapter = CommonDocsAdapter(arrayListOf(), this, DocItemParams.Builder().moveMode(moveMode).setSingleSelect(singleSelect).build())
        rvDocList?.adapter = adapter

        // The recent tab never pages. Every other tab gets a load-more footer that calls
        // onLoadMoreRequested.
        if (getTabId() != "TAB_ID_RECENT") {
            adapter?.setLoadMoreView(BaseContactItemLoadMoreView())
            adapter?.setOnLoadMoreListener(this, rvDocList)
        }

        // Uses whatever acl currentDocResult holds at this point, which is the empty default
        // unless the subclass filled it during initView.
        showMoveModeFunction(currentDocResult.acl)

        initListener()

        initFunctionListener()

        // The send button may already be enabled here, because the selection stored in
        // SendDocsManager can come from an earlier folder screen.
        refreshTvSendText()

    }

    override fun onResume() {
        super.onResume()
        // Updated on every resume, because a child folder screen can change the shared selection
        // while this screen is in the background.
        refreshTvSelectedSizeText()
    }

    /**
     * Shows the button only when the action menu would have at least one entry and select mode is
     * off.
     */
    internal fun showFabView() {
        try {
            if (!ListUtil.isEmpty(getFabDatas()) && !isSelectMode) {
                fab?.show()
            } else {
                fab?.hide()
            }
        } catch (e: Exception) {
            // Errors are swallowed here. getFabDatas touches resources and the lateinit
            // docCommonReq, and either access throws if the fragment is detached or the request is
            // not built yet.
            e.printStackTrace()
        }
    }

    private fun initData() {
        arguments?.let {
            // Gives 9 when the key is missing, so a missing key and an explicit 9 behave the same.
            val selectMax = it.getInt("INTENT_SELECT_MAX", 9)
            // -1 keeps the current limit
            if (selectMax != -1) {
                maxSelectCount = selectMax
            }
        }
        // Both null arguments and a missing key fall back to multi-select.
        singleSelect = arguments?.getBoolean("INTENT_SINGLE_SELECT", false) ?: false
    }

    private fun initCommonView(view: View) {
        // Every action view below is looked up inside viewMoreFunction. If a layout lacks it, they
        // all stay null and their null-safe calls do nothing.
        viewMoreFunction = view.findViewById(R.id.view_more_function)
        viewDeleteItem = viewMoreFunction?.findViewById(R.id.tv_delete)
        viewMoveItem = viewMoreFunction?.findViewById(R.id.tv_move)
        viewCopyItem = viewMoreFunction?.findViewById(R.id.tv_copy)
        viewSaveItem = viewMoreFunction?.findViewById(R.id.tv_save)
        viewNewFolder = viewMoreFunction?.findViewById(R.id.tv_new_folder)
        viewSendLayout = viewMoreFunction?.findViewById(R.id.select_doc_send_layout)

        tvSelectedSize = viewMoreFunction?.findViewById(R.id.doc_selected_size)
        tvSort = viewMoreFunction?.findViewById(R.id.doc_selected_size)
        ivAssistantMemberNum = viewMoreFunction?.findViewById(R.id.iv_assistant_member_num)

        // Shows the stored selection size straight away, before any tap.
        refreshTvSelectedSizeText()

        tvSend = viewMoreFunction?.findViewById(R.id.btn_send_docs)
        // tvDeleteItem is nested inside the delete row, so its value depends on viewDeleteItem
        // having been found first.
        tvDeleteItem = viewDeleteItem?.findViewById(R.id.tv_delete_label)
        tvNoDocs = view.findViewById(R.id.tv_no_docs)
        viewFunctionLayout = view.findViewById(R.id.view_doc_sort)
        viewSwitchLayout = view.findViewById(R.id.view_switch_layout)
        ivSearch = view.findViewById(R.id.iv_search)


        tvOpsNewFolder = viewNewFolder?.findViewById(R.id.tv_ops_new_folder)
        tvDocCopyToFolder = viewSaveItem?.findViewById(R.id.tv_doc_copy_to_folder)
    }

    /**
     * A moveMode of DocOpsNormalMode leaves the views untouched. Any other mode shows the action bar, hides
     * delete, sort and layout switching, and turns on only the button that matches the mode and
     * the acl. For example, with moveMode DocOpsCopyMode and an acl that allows copy but not folder creation,
     * only the copy button is visible.
     */
    internal fun showMoveModeFunction(role: Int) {
        if (moveMode != DocOpsNormalMode) {
            viewMoreFunction?.visibility = View.VISIBLE
            viewDeleteItem?.visibility = View.GONE
            viewFunctionLayout?.visibility = View.GONE
            viewSwitchLayout?.visibility = View.GONE

            viewNewFolder?.visibility = if (canCreateDir(role)) View.VISIBLE else View.GONE
            viewSaveItem?.visibility = if (canUpload(role) && moveMode == DocOpsSaveMode) View.VISIBLE else View.GONE
            viewCopyItem?.visibility = if (canCopyItem(role) && moveMode == DocOpsCopyMode) View.VISIBLE else View.GONE
            viewMoveItem?.visibility = if (canMoveItem(role) && moveMode == DocOpsMoveMode) View.VISIBLE else View.GONE

            // Send mode swaps the subclass's operations layout for the send layout.
            if (moveMode == DocOpsSelectMode) {
                viewSendLayout?.visibility = View.VISIBLE
                getDocOpsLayout()?.visibility = View.GONE
            }
        }
    }

    /**
     * Several tabs share the floating button, so whichever tab becomes visible rebinds the click
     * listener to itself and sets the button's visibility for its own state.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (!isSelectMode) {
                // the pager may show a page before it is attached, when its resources are not there yet
                if (isAdded) showFabView()
            } else {
                fab?.hide()
            }
            fab?.setOnClickListener { onFabClick() }
        }
    }

    /**
     * Starts from the full docs_fab_1 array and removes entries by comparing them with localized
     * strings, so the array items must match those strings exactly. For example, on the
     * share-space tab at the root with customer volumes enabled, new folder and upload are
     * removed, which leaves new share space plus any array entries not checked here.
     */
    internal fun getFabDatas(): ArrayList<String> {
        val fabDatas = arrayListOf<String>()
        fabDatas.addAll(resources.getStringArray(R.array.docs_fab_1))
        // The combined tabs have no folder of their own, so they overwrite currentDocResult with
        // MyDocsRepository's live result before the acl checks below.
        if (getTabId() == "TAB_ID_RECENT_AND_FAVORITE" || getTabId() == "TAB_ID_SHARE_SPACE_AND_RELATIVE") {
            (RepositoryManager.getInstance().getRepository("MyDocsRepositoryTag") as MyDocsRepository?)?.currentDocResult?.value?.let {
                currentDocResult = it
            }
        }
        if (!canCreateDir(currentDocResult.acl) || "TAB_ID_SHARE_SPACE_AND_RELATIVE" == getTabId()) {
            fabDatas.remove(getString(R.string.docs_new_folder))
        }
        // The share-space entry survives only when all three hold: customer volumes are enabled
        // for this owner, parentId is empty, which means the root, and the tab is the share-space
        // tab.
        if (!PersonalShareInfo.getInstance().getDocCustomerVolumeEnable(requireContext(), docCommonReq.ownerCode) ||
            !TextUtils.isEmpty(docCommonReq.parentId) || "TAB_ID_SHARE_SPACE_AND_RELATIVE" != getTabId()) {
            fabDatas.remove(getString(R.string.docs_new_share_space))
        }
        if (!canUpload(currentDocResult.acl) || "TAB_ID_SHARE_SPACE_AND_RELATIVE" == getTabId()) {
            fabDatas.remove(getString(R.string.docs_upload_file))
        }
        return fabDatas
    }

    override fun onFabClick() {
        val dialog = WorkplusBottomPopDialog()
        // An empty list means no action is allowed, so a no-permission toast is shown instead of
        // an empty sheet.
        if (getFabDatas().isEmpty()) {
            val str = getString(R.string.doc_ops_no_auth)
            toastMessage(str)
            return
        }
        dialog.refreshData(getFabDatas().toTypedArray())
        // The chosen row is matched against localized strings. Upload opens the file picker, and
        // its result arrives in onActivityResult under request code REQUEST_CODE_FILE_SELECT.
        dialog.setItemOnListener {
            if (it == getString(R.string.docs_new_folder)) {
                showNewFolderDialog()
            } else if (it == getString(R.string.docs_new_share_space)) {
                showNewShareSpaceDialog()
            } else if (it == getString(R.string.docs_upload_file)) {
                val intent = Intent()
                startActivityForResult(
                    this,
                    "com.selnotro.atwork.modules.file.activity.FileSelectActivity",
                    intent,
                    REQUEST_CODE_FILE_SELECT
                )
            }
            dialog.dismiss()
        }
        dialog.show(parentFragmentManager, DocsCenterPortalBaseFragment::class.simpleName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result from the file picker. data!! throws if a successful result carries no intent.
        // On mobile data the upload waits for the warning dialog; otherwise it starts at once.
        if (requestCode == REQUEST_CODE_FILE_SELECT && resultCode == Activity.RESULT_OK) {
            val list = data!!.getSerializableExtra("GET_FILE_LIST_FLAG") as ArrayList<FileData>
            selectedFileData = list
            if (NetworkStatusUtil.isMobileNetWorkConnectedOrConnecting(context)) {
                showWarningDialog()
            } else {
                uploadFilesToDocCenter(getTransferTag())
            }
        } else if (requestCode == REQUEST_CODE_OPS_DOC && resultCode == Activity.RESULT_OK) {
            // Reloads only when the child screen explicitly sets INTENT_RESULT_RELOAD_LOCAL_DATA.
            if (data?.getBooleanExtra("INTENT_RESULT_RELOAD_LOCAL_DATA", false) == true && repository is DocListRepository) {
                (repository as DocListRepository).reloadData(docCommonReq)
            }
        }

        // Results from the subfolder screen (REQUEST_CODE_DOC_DIR) and from search (REQUEST_CODE_SEARCH) always reload the
        // list, whatever the result code. If the child asked to be dismissed, this screen passes
        // the same intent up and finishes, so one send deep inside nested folders closes every
        // level.
        if (requestCode == REQUEST_CODE_DOC_DIR || requestCode == REQUEST_CODE_SEARCH) {
            if (repository is DocListRepository) {
                (repository as DocListRepository).reloadData(docCommonReq)
            }
            if (data != null && resultCode == Activity.RESULT_OK && data.getBooleanExtra("INTENT_DISMISS_ACTIVITY", false)) {
                lifecycleActivity?.setResult(Activity.RESULT_OK, data)
                lifecycleActivity?.finish()
            }
        }

    }

    override fun onSelectModeClick() {
        // The caller has already flipped isSelectMode, so the check below means select mode was
        // just left; leaving it discards the current selection.
        if (repository is DocListRepository) {
            (repository as DocListRepository).refreshCacheData()
        }
        if (!isSelectMode) {
            adapter?.selectedItems?.clear()
        }
    }

    override fun onFilterModeClick(fileType: String) {
        // An empty fileType, which the filter popup's fallback branch produces, clears the filter
        // for the reload.
        docCommonReq.fileType = fileType
        if (repository is DocListRepository) {
            (repository as DocListRepository).reloadData(docCommonReq)
        }
    }


    override fun onSortModeChange() {
        // Only the flag changes here; the list repository is then asked to refresh from its cached
        // data.
        isSortByTime = !isSortByTime
        if (repository is DocListRepository) {
            (repository as DocListRepository).refreshCacheData()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNewFolder(request: DocCommonReq) {
        // The combined tabs create the folder through MyDocsRepository and show a tip. Other tabs
        // use their own list repository, and the as? cast turns a repository of another type into
        // a no-op.
        if (getTabId() == "TAB_ID_RECENT_AND_FAVORITE" || getTabId() == "TAB_ID_SHARE_SPACE_AND_RELATIVE") {
            (RepositoryManager.getInstance().getRepository("MyDocsRepositoryTag") as? MyDocsRepository)?.newFileRemote(null, request)
            toastMessage(getString(R.string.doc_new_folder_tip))
        } else {
            (repository as? DocListRepository)?.newFileRemote(null, request)
        }
    }

    private fun onNewShareSpace(request: DocCommonReq) {
        (RepositoryManager.getInstance().getRepository("VolumeCompatRepositoryTag") as VolumeCompatRepository).onNewShareSpace(request)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDocItemMoreClick(docShower: DocShower, isFavorite: Boolean) {
        // Runs on the main dispatcher so the helper can suspend for network work and still update
        // the UI.
        lifecycleScope.launch(Dispatchers.Main) {
            showDocMoreItems(docShower)
        }
    }

    internal fun addRecentDoc(itemId: String) {
        // Writes ops and itemId into the shared request in place, so any later action must set its
        // own values again.
        docCommonReq.ops = "favorite"
        docCommonReq.itemId = itemId
        (RepositoryManager.getInstance().getRepository("RecentDocsRepositoryTag") as? RecentUseListRepository)?.addRecentDoc(docCommonReq, "recently_usage")
    }

    override fun onDocFavoriteClick(doc: DocShower) {
        // No-op here.
    }

    /**
     * Entries appear in the order they are added, which is the menu order: file-only entries
     * first, then move, copy, online editing, share, attributes and delete. For example, for a
     * file whose acl allows only viewing and downloading, with AI off, the menu holds preview
     * (when the name supports online preview), download, and favorite or cancel favorite when
     * canAddFavorite is true.
     */
    internal fun makePermissionPopUpList(isDir: Boolean, doc: Doc, currentAcl: Int, isFavorite: Boolean): ArrayList<String> {
        val popUpList = arrayListOf<String>()
        if (!isDir) {
            // Images get a preview entry even when their name does not pass
            // isSupportPreviewOnline.
            if (canViewItem(currentAcl) && (isSupportPreviewOnline(doc.docDisplayName()) || doc.fileType() == FileData.FileType.File_Image.getString())) {
                popUpList.add(getString(R.string.doc_more_item_preview))
            }

            if (canDownload(currentAcl)) {
                popUpList.add(getString(R.string.doc_more_item_download))
            }

            // 这个权限是指能看的情况下
            if (canViewItem(currentAcl) && isSupportFileAi(doc.docDisplayName()) && isAiSupport) {
                // Both AI entries are added together, so a user never sees one without the other.
                popUpList.add(getString(R.string.doc_more_item_file_ai_summary))
                popUpList.add(getString(R.string.doc_more_item_file_ai_qa))
            }

            if (canForwardItem(currentAcl) && !isDir) {
                popUpList.add(getString(R.string.doc_more_item_send_copy))
            }
            if (canAddFavorite) {
                // isFavorite chooses which of the two opposite entries is shown, so the menu never
                // offers both.
                if (isFavorite) {
                    popUpList.add(getString(R.string.doc_more_cancel_favorite))
                } else {
                    popUpList.add(getString(R.string.doc_more_item_favorite))
                }
            }
        }

        if (canMoveItem(currentAcl)) {
            popUpList.add(getString(R.string.docs_move))
        }

        if (canCopyItem(currentAcl)) {
            popUpList.add(getString(R.string.doc_copy))
        }

        // The online-edit and edit-history entries also require AtworkConfig.ONLY_OFFICE_ENABLE,
        // so with that flag off they never appear, whatever the acl.
        if (canEditItem(currentAcl) && isSupportPreviewOnline(doc.docDisplayName()) && AtworkConfig.ONLY_OFFICE_ENABLE) {
            popUpList.add(getString(R.string.doc_edit_online))
            popUpList.add(getString(R.string.doc_edit_history))
        }

        if (canShareItem(currentAcl) && !isDir) {
            popUpList.add(getString(R.string.doc_more_item_share))
        }

        if (canItemEntry(currentAcl)) {
            popUpList.add(getString(R.string.doc_more_item_attri))
        }
        if (canTrashItem(currentAcl)) {
            popUpList.add(getString(R.string.docs_delete))
        }
        return popUpList
    }


    internal fun showNoDocs(showNoDocs: Boolean) {
        // The empty view and the list are always shown in opposite states.
        tvNoDocs?.visibility = if (showNoDocs) View.VISIBLE else View.GONE
        // Any move mode first switches to the generic no-file text and icon.
        if (moveMode > DocOpsNormalMode) {
            tvNoDocs?.text = getString(R.string.doc_no_file)
            tvNoDocs?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.icon_common_nothing), null, null)
        }

        // For save, copy and move (modes DocOpsSaveMode to DocOpsMoveMode) without upload rights, this block runs after the
        // one above and overwrites it, so the no-upload-permission message wins.
        if (moveMode in DocOpsSaveMode..DocOpsMoveMode && !canUpload(currentDocResult.acl) && showNoDocs) {
            tvNoDocs?.text = getString(R.string.doc_no_auth_upload)
            tvNoDocs?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.icon_doc_no_upload_auth), null, null)
        }

        rvDocList?.visibility = if (showNoDocs) View.GONE else View.VISIBLE
    }

    internal fun showEditHistory(docShower: DocShower) {
        val doc = docShower.convertDoc()
        val intent = Intent()
        intent.putExtra("INTENT_DOC_PARAMS", doc)
        startActivity(context, "com.selnotro.atwork.modules.doc_center.DocEditHistoryActivity", intent)
    }

    /**
     * Builds a separate request for this item instead of changing the shared docCommonReq, so the
     * request for the current folder is left intact.
     */
    internal suspend fun getCurrentDocAcl(docShower: DocShower): DocRoleResp.Result {
        val req = DocCommonReq.Builder(lifecycleActivity)
            .volumeId(docShower.volumeId())
            .volumeType(docShower.volumeType())
            .ownerCode(docShower.ownerCode())
            .itemId(docShower.itemId)
            .build()
        return (RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository).getCurrentItemAcl(req)
    }

    /**
     * opsType becomes the operations screen's INTENT_MOVE_MODE, which decides which action bar
     * that screen shows.
     */
    internal fun doDocOps(docShower: DocShower, opsType: Int) {
        val docParams = docShower.convertDocParams()
        val intent = Intent()
        intent.putExtra("INTENT_DOC_OPS_PARAMS", docParams)
        intent.putExtra("INTENT_MOVE_MODE", opsType)
        startActivity(context, "com.selnotro.atwork.modules.doc_center.DocOpsActivity", intent)
    }

    internal fun previewDoc(docShower: DocShower, request: DocCommonReq) {
        // The request is passed through unchanged, so preview sees whatever filters and ops the
        // shared request currently holds.
        lifecycleScope.launch(Dispatchers.Main) {
            previewDoc(docShower, this@DocsCenterPortalBaseFragment, request)
        }
    }

    internal fun editDoc(doc: Doc) {
        lifecycleScope.launch(Dispatchers.Main) {
            val docRepository = RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository
            // A fresh request with ops set to edit, so starting an online edit does not change the
            // shared folder request.
            val req = DocCommonReq.Builder(lifecycleActivity)
                .volumeId(doc.volumeId())
                .volumeType(doc.volumeType())
                .ownerCode(doc.ownerCode())
                .itemId(doc.itemId)
                .ops("edit")
                .parentId(doc.parentId())
                .build()

            // The edit request runs on the IO dispatcher, and the code continues on the main
            // thread with its result.
            val result = withContext(Dispatchers.IO) {
                fetchEditResult(docRepository, req)
            }
            // The editing URL can be built only when the server returns both a record id and a
            // file id. If either is empty, a no-permission toast is shown instead.
            if (!TextUtils.isEmpty(result.fileId) && !TextUtils.isEmpty(result.id)) {
                val fileType = FileData.getFileExtension(doc.docDisplayName())
                req.fileType = fileType
                req.downloadUrl = DocsCenterUrlConstantManager.getInstance().getOnlyOfficeDownloadUrl(req, result.id, result.fileId)
                // URLEncoder uses form encoding, so a name like "Q3 plan.docx" becomes
                // "Q3+plan.docx" in the URL.
                req.fileName = URLEncoder.encode(doc.docDisplayName(), "UTF-8")
                val finalUrl =
                    DocsCenterUrlConstantManager.getInstance().getDocOnlineEditUrl(req, result.fileId)

                // Opens the editor in the app's web view with sharing turned off.
                val action = WebViewControlAction.newAction()
                    .setUrl(finalUrl)
                    .setNeedShare(false)
                    .setTitle(getString(R.string.docs_center))
                val intent = Intent()
                intent.putExtra("DATA_WEBVIEW_CONTROL_ACTION", action)
                startActivity(context, "com.selnotro.atwork.modules.app.activity.WebViewActivity", intent)
            } else {
                val str = getString(R.string.doc_ops_no_auth)
                toastMessage(str)
            }
        }
    }

    internal fun shareDoc(docShower: DocShower) {
        lifecycleScope.launch(Dispatchers.Main) {
            shareDoc(docShower, this@DocsCenterPortalBaseFragment)
        }
    }

    internal fun downloadDoc(docShower: DocShower) {
        // The record is tagged for the downloading repository, which runs the transfer itself.
        val docTransfer = daoManager.docTransferDao().convertDocToDocTransfer(docShower, "DownloadingRepositoryTag")
        val downloadingTransferRepository = RepositoryManager.getInstance().getRepository("DownloadingRepositoryTag") as DownloadingTransferRepository
        downloadingTransferRepository.startDownloadFile(lifecycleActivity, docTransfer)

        // Sets the stored notice flag and broadcasts ACTION_REFRESH_TRANSFER_DOT, so other screens
        // can show the transfer indicator.
        PersonalShareInfo.getInstance().setDocTransferNotice(context, true)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("ACTION_REFRESH_TRANSFER_DOT"))
    }

    internal fun showDocRoleViews(docShower: DocShower, resultAcl: Int) {
        val intent = Intent()
        // The item identity comes from the document, but role and roles come from the current
        // folder result, and the acl comes from the caller.
        val docsCheckRole = CheckRole()
        docsCheckRole.itemId = docShower.itemId
        docsCheckRole.volumeId = docShower.volumeId()
        docsCheckRole.volumeType = docShower.volumeType()
        docsCheckRole.ownerCode = docShower.ownerCode()
        docsCheckRole.parentId = docShower.parentId()
        docsCheckRole.checkRoleType = "CheckDocRole"
        docsCheckRole.role = currentDocResult.role
        docsCheckRole.roles = currentDocResult.roles
        docsCheckRole.acl = resultAcl
        intent.putExtra("INTENT_CHECK_ROLE_PARAMS", docsCheckRole)
        intent.putExtra("INTENT_SHOW_EXPAND", true)
        startActivity(context, "com.selnotro.atwork.modules.doc_center.DocRoleViewsActivity", intent)
    }

    internal fun addDocToRecentUse(request: DocCommonReq) {
        // Uses the registered favorite repository if there is one. Otherwise it builds a temporary
        // one for the employee volume and favorite collection at the root. The cast below throws
        // if the registered object has another type.
        val docRepository = RepositoryManager.getInstance().getRepository("FavoriteDocsRepositoryTag") ?: run {
            val req = DocCommonReq.Builder(lifecycleActivity)
                .volumeId(docCommonReq.volumeId)
                .volumeType("employee")
                .ownerCode(docCommonReq.ownerCode)
                .parentId("")
                .collectionType("favorite").build()
            DocFavoriteListRepository(req, executors, daoManager)
        }

        (docRepository as DocFavoriteListRepository).favoriteDocOps(request, "favorite")
    }

    internal fun showDocAttr(docShower: DocShower) {
        val doc = docShower.convertDoc()
        val intent = Intent()
        intent.putExtra("INTENT_DOC_PARAMS", doc)
        startActivity(context, "com.selnotro.atwork.modules.doc_center.DocAttrActivity", intent)
    }

    internal fun showDocDir(doc: Doc) {
        val intent = Intent()
        // The subfolder inherits volume and owner from the current request, and the tapped
        // document's id becomes its parentId.
        val docParams = DocIntentParams(docCommonReq.volumeId, "", docCommonReq.volumeType, docCommonReq.ownerCode, doc.getId(), doc.docDisplayName(), "")
        intent.putExtra("INTENT_PARAMS", docParams)
        // Mode, save message, ops params and selection limits are passed down, so a nested screen
        // behaves like this one; search in the subfolder is limited to that folder.
        intent.putExtra("INTENT_MOVE_MODE", moveMode)
        chatPostMessage?.let {
            intent.putExtra("INTENT_DOC_SAVE_MESSAGE", it)
        }
        docOpsParams?.let {
            intent.putExtra("INTENT_DOC_OPS_PARAMS", it)
        }
        intent.putExtra("INTENT_DOC_IS_DIR_PATH", true)
        intent.putExtra("INTENT_IS_GLOBAL_SEARCH", false)
        intent.putExtra("INTENT_SELECT_MAX", maxSelectCount)
        intent.putExtra("INTENT_SINGLE_SELECT", singleSelect)
        // Launched with request code REQUEST_CODE_DOC_DIR, so onActivityResult reloads this list and can pass a
        // dismissal up the chain.
        startActivityForResult(this, "com.selnotro.atwork.modules.doc_center.DocDirActivity", intent, REQUEST_CODE_DOC_DIR)
    }

    override fun onLoadMoreRequested() {
        // The first page is loaded with requestSkip 0, so the first load-more moves it to one page
        // ahead. For example, with a limit of 20, skip goes from 0 to 20. After that, this method
        // leaves requestSkip unchanged.
        if (docCommonReq.requestSkip == 0) {
            docCommonReq.requestSkip += docCommonReq.requestLimit
        }
        if (repository is DocListRepository) {
            (repository as DocListRepository).loadMoreDocList(adapter, docCommonReq)
        }
    }

    private fun onDocsDelete(deleteIds: ArrayList<String>?, isMultiDelete: Boolean) {
        // Sets the trash operation on the shared request, which both repository types receive.
        docCommonReq.ops = "trash"
        if (repository is DocListRepository) {
            (repository as DocListRepository).deleteDoc(docCommonReq, deleteIds)
        }
        // Deletion through the search repository is started in a coroutine on the main dispatcher,
        // while the list repository call runs directly.
        if (repository is DocSearchRepository) {
            lifecycleScope.launch(Dispatchers.Main) {
                (repository as DocSearchRepository).deleteDoc(docCommonReq, deleteIds)
            }
        }

        // A bulk delete also leaves select mode and hides the action bar, so the next tap opens
        // documents again.
        if (isMultiDelete) {
            isSelectMode = false
            viewMoreFunction?.visibility = View.GONE
            if (repository is DocListRepository) {
                (repository as DocListRepository).refreshCacheData()
            }
        }
    }

    internal fun showDeleteDocDialog(deleteIds: ArrayList<String>?, isMultiDelete: Boolean) {
        val dialog = AtworkAlertDialog(context)
        dialog.setType(AtworkAlertDialog.Type.SIMPLE)
        dialog.setContent(R.string.doc_delete_doc_tip)
        dialog.setBrightBtnTextColor(ContextCompat.getColor(dialog.context, R.color.skin_accent0))
        // Nothing is deleted unless the user confirms with the highlighted button.
        dialog.setClickBrightColorListener {
            onDocsDelete(deleteIds, isMultiDelete)
            dialog.dismiss()
        }
        dialog.show()

    }

    internal fun renameFileDialog() {
        val dialog = AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.INPUT)
        dialog.setTitleText(R.string.doc_more_item_rename)
        dialog.setInputHint(R.string.docs_please_input_folder_name)
        dialog.setCancelable(true)
        dialog.setOnEditInputListener {
            // Empty input is ignored and the dialog gives no feedback.
            if (TextUtils.isEmpty(it)) return@setOnEditInputListener
            rename(it)
        }
        // The highlighted button only hides the keyboard; the rename itself happens through the
        // input listener.
        dialog.setClickBrightColorListener {
            dialog.hideInput(lifecycleActivity)
        }
        dialog.showInput(lifecycleActivity)
        dialog.show()
    }

    private fun rename(newName: String) {
        // Clears ops and sends the shared request as it is, so the rename acts on whatever item
        // the request currently targets.
        docCommonReq.ops = ""
        if (repository is DocListRepository) {
            (repository as DocListRepository).renameFile(docCommonReq, newName)
        }
    }

    internal fun sendDoc(docShower: DocShower, sendType: String, mediaId: String) {

        // The third argument is left empty. If getDocOpsListener returns null, the message is
        // dropped.
        docOpsListener?.onSendDocMessage(docShower.convertDocToFileMessage(sendType, mediaId, ""))
    }

    private fun showNewFolderDialog() {
        val dialog = AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.INPUT)
        dialog.setTitleText(R.string.docs_new_folder)
        dialog.setInputHint(R.string.docs_please_input_folder_name)
        dialog.setCancelable(true)
        // Empty names are ignored here; newFolder still checks any other input through
        // checkInputName.
        dialog.setOnEditInputListener {
            if (TextUtils.isEmpty(it)) return@setOnEditInputListener
            newFolder(it)
        }
        dialog.setClickBrightColorListener {
            dialog.hideInput(lifecycleActivity)
        }
        dialog.showInput(lifecycleActivity)
        dialog.show()
    }

    private fun showNewShareSpaceDialog() {
        val dialog = AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.INPUT)
        dialog.setTitleText(R.string.docs_new_share_space)
        dialog.setInputHint(R.string.docs_please_input_share_space_name)
        dialog.setCancelable(true)
        dialog.setOnEditInputListener {
            // The same empty-input rule as the folder dialog, followed by checkInputName in
            // newShareSpace.
            if (TextUtils.isEmpty(it)) return@setOnEditInputListener
            newShareSpace(it)
        }
        dialog.setClickBrightColorListener {
            dialog.hideInput(lifecycleActivity)
        }
        dialog.showInput(lifecycleActivity)
        dialog.show()
    }

    private fun showWarningDialog() {
        val dialog = AtworkAlertDialog(context)
        dialog.setTitleText(R.string.doc_upload_continue)
        // The dialog cannot be dismissed by tapping outside, so the picked files are either
        // uploaded or cleared.
        dialog.setCancelable(false)
        dialog.setContent(R.string.doc_mobile_network_warning)
        dialog.setBrightBtnText(R.string.ok)
        dialog.setDeadBtnText(R.string.cancel)
        dialog.setClickBrightColorListener {
            uploadFilesToDocCenter(getTransferTag())
            dialog.dismiss()
        }
        dialog.setClickDeadColorListener {
            // Cancelling drops the picked files, so the next upload starts from a new file-picker
            // result.
            selectedFileData.clear()
            dialog.dismiss()
        }
        dialog.showBrightBtn()
        dialog.showDeadBtn()
        dialog.show()
    }

    private fun newFolder(folderName: String) {
        // An invalid name returns without a message from this method; any message comes from
        // checkInputName.
        val isValidName = checkInputName(context, folderName)
        if (!isValidName) return

        val docsRequestJson = DropboxRequestJson()
        docsRequestJson.mName = folderName
        // parentId is included only inside a folder, so a folder created at the root has no parent
        // field.
        if (!TextUtils.isEmpty(docCommonReq.parentId)) {
            docsRequestJson.mParentId = docCommonReq.parentId
        }

        val optUser = DropboxRequestJson.OptUser()
        optUser.nName = LoginUserInfo.getInstance().getLoginUserBasic(context).mName
        docsRequestJson.mUser = optUser
        // dir = 1 marks the new item as a folder, and the request body is the Gson-serialised JSON
        // for this request.
        docCommonReq.isDir = 1
        docCommonReq.ops = "create"
        docCommonReq.params = Gson().toJson(docsRequestJson)
        onNewFolder(docCommonReq)
    }

    private fun newShareSpace(shareSpaceName: String) {
        val isValidName = checkInputName(context, shareSpaceName)
        if (!isValidName) return

        val jsonObject = JSONObject()
        // The body carries only the name, for example {"name":"Team"}. Other fields of the shared
        // request stay as they are.
        jsonObject.put("name", shareSpaceName)
        docCommonReq.params = jsonObject.toString()
        onNewShareSpace(docCommonReq)
    }

    private fun uploadFilesToDocCenter(transferTag: String) {
        // Returns quietly if the fragment is detached, because the helpers below need a context.
        if (context == null) return
        // On the combined tabs a tip is shown, but the upload still continues.
        if (getTabId() == "TAB_ID_SHARE_SPACE_AND_RELATIVE" || getTabId() == "TAB_ID_RECENT_AND_FAVORITE") {
            val str = getString(R.string.doc_upload_file_tip)
            toastMessage(str)
        }
        // If no uploading repository is registered, the upload stops without any message.
        val repository = RepositoryManager.getInstance().getRepository("UploadingRepository")
                ?: return

        val transfers = arrayListOf<DocTransfer>()
        for (fileData in selectedFileData) {
            // Every file goes into the current folder (docCommonReq.parentId) under the subclass's
            // transfer tag.
            val docTransfer = daoManager.docTransferDao().convertFromFileData(docCommonReq, fileData, docCommonReq.parentId, transferTag)
            transfers.add(docTransfer)
        }
        (repository as UploadingTransferRepository).uploadFilesToDocCenter(
            lifecycleActivity,
            transfers
        )

    }

    private fun showSortPopup() {
        val dialog = WorkplusBottomPopDialog()
        val sortDatas = resources.getStringArray(R.array.docs_sort_types)
        dialog.refreshData(sortDatas)
        dialog.setItemOnListener {
            // The sheet closes first, so choosing the order that is already active just closes it.
            dialog.dismiss()
            if (it == getString(R.string.docs_sort_by_time)) {
                if (isSortByTime) return@setItemOnListener
                sortByTime(false)
            } else if (it == getString(R.string.docs_sort_by_name)) {
                if (!isSortByTime) return@setItemOnListener
                sortByTime(true)
            }
        }
        dialog.show(parentFragmentManager, "docs_function_sort")
    }

    private fun initFunctionListener() {
        // Puts a 10dp themed arrow icon on the right side of the assistant member label.
        ivAssistantMemberNum?.setCompoundDrawables(null,
            null, SkinThemeResource.getIconfontDrawableBySizeDp(requireContext(), "w6s_skin_c_accent1_icf_common_right_arrow", 10), null)

        getTvSort()?.setOnClickListener {
            showSortPopup()
        }

        // The icon colour shows the state. Turning select mode on hides the floating button, and
        // turning it off hides the action bar and brings the button back when it has entries.
        // onSelectModeClick runs after the flag changes.
        getCbSelectMode()?.setOnClickListener {
            if (!isSelectMode) {
                isSelectMode = true
                getCbSelectMode()?.setColorFilter(SkinThemeResource.getColor(requireContext(), R.color.doc_color_666b71))
                fab?.hide()
            } else {
                isSelectMode = false
                getCbSelectMode()?.setColorFilter(SkinThemeResource.getColor(requireContext(), R.color.skin_secondary))
                showFabView()
            }
            if (!isSelectMode) {
                viewMoreFunction?.visibility = View.GONE
            }
            onSelectModeClick()
        }

        getCbFilterMode()?.setOnClickListener {
            showFilterBottomPopup()
        }
        getIvSearch()?.setOnClickListener {
            val intent = Intent()
            // The search screen gets the current folder context and the isGlobalSearch flag;
            // request code REQUEST_CODE_SEARCH reloads the list on return.
            val docParams = DocIntentParams(docCommonReq.volumeId, docCommonReq.itemId, docCommonReq.volumeType, docCommonReq.ownerCode, docCommonReq.parentId, "", "")
            intent.putExtra("INTENT_DOC_PARAMS", docParams)
            intent.putExtra("INTENT_IS_GLOBAL_SEARCH", isGlobalSearch)
            startActivityForResult(this, "com.selnotro.atwork.modules.doc_center.DocSearchActivity", intent, REQUEST_CODE_SEARCH)
        }
    }


    internal fun setSelectedSendData() {
        // The key has the form volumeId&volumeType&ownerCode&parentId, for example
        // "v1&employee&u1&" for a root folder with an empty parentId. onSendModeClick writes
        // entries under the same form, which lets a folder find its earlier picks.
        val itemKey = docCommonReq.volumeId + "&" + docCommonReq.volumeType + "&" + docCommonReq.ownerCode + "&" + docCommonReq.parentId
        val selectedIds = SendDocsManager.getInstance().getDocList(itemKey)
        // An empty stored list leaves the adapter's current selection as it is, instead of
        // clearing it.
        if (!ListUtil.isEmpty(selectedIds)) {
            adapter?.selectedItems?.clear()
            adapter?.selectedItems?.addAll(selectedIds)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun onDocItemClick(doc: Doc) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Send mode takes priority over select mode, and select mode takes priority over
            // opening the document.
            if (moveMode == DocOpsSelectMode) {
                onSendModeClick(doc)
                return@launch
            }
            if (isSelectMode) {
                // Selection is tracked by doc id. The !! throws if the adapter or its selection
                // set is null.
                if (adapter?.selectedItems!!.contains(doc.getId())) {
                    adapter?.selectedItems?.remove(doc.getId())
                } else {
                    adapter?.selectedItems?.add(doc.getId())
                }
                viewMoreFunction?.let {
                    // The action bar is visible only while at least one item is selected.
                    it.visibility = if (adapter?.selectedItems!!.size > 0) View.VISIBLE else View.GONE
                }
                adapter?.notifyDataSetChanged()
                return@launch
            }

            // The type comparison ignores case.
            if (doc.docType().equals("directory", true)) {
                showDocDir(doc)
            } else {
                // The role is checked fresh for each tap on the IO dispatcher. Only a viewable
                // file is recorded as recently used and then previewed.
                val roleResult = withContext(Dispatchers.IO) { fetchDocAcl(this@DocsCenterPortalBaseFragment, doc) }
                if (!canViewItem(roleResult.acl)) {
                    val str = getString(R.string.doc_ops_no_auth)
                    toastMessage(str)
                    return@launch
                }
                addRecentDoc(doc.itemId)
                previewDoc(doc, docCommonReq)
            }
        }
    }

    private fun onSendModeClick(doc: Doc) {
        // In send mode a directory opens as a subfolder, while a file is toggled in or out of the
        // send selection.
        if (moveMode == DocOpsSelectMode && doc.docType().equals("directory", true)) {
            showDocDir(doc)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                // This local request shadows the field and carries ops forward, so the permission
                // and media lookups do not change the folder's shared request.
                val docCommonReq = DocCommonReq.Builder(lifecycleActivity)
                    .volumeType(doc.volumeType())
                    .volumeId(doc.volumeId())
                    .ownerCode(doc.ownerCode())
                    .itemId(doc.itemId)
                    .ops("forward")
                    .build()
                val itemKey = doc.volumeId() + "&" + doc.volumeType() + "&" + doc.ownerCode() + "&" + doc.parentId()
                val selectedManager = SendDocsManager.getInstance()
                if (adapter?.selectedItems!!.contains(doc.getId())) {
                    adapter?.selectedItems?.remove(doc.getId())
                    selectedManager.removeDoc(itemKey, doc)
                    refreshTvSelectedSizeText()
                    refreshTvSendText()
                } else {
                    // The limit applies to the total count from getSendMessages, not just to this
                    // folder's picks. With a maximum of 9 and 9 already picked, a tenth tap only
                    // shows the limit toast.
                    if (selectedManager.getSendMessages().size >= maxSelectCount) {
                        val str = getString(R.string.doc_max_select_file_num, maxSelectCount.toString())
                        toastMessage(str)
                        return@launch
                    }

                    // The three lookups run one after another on IO. The acl must allow
                    // forwarding, and an empty media id also counts as no permission; the file
                    // path is not checked.
                    val acl = withContext(Dispatchers.IO) { loadItemAcl(docCommonReq) }
                    if (!canForwardItem(acl.acl)) {
                        val str = getString(R.string.doc_ops_no_auth)
                        toastMessage(str)
                        return@launch
                    }
                    val fileId = withContext(Dispatchers.IO) { loadDocMediaId(docCommonReq) }
                    val filePath = withContext(Dispatchers.IO) { resolveDocFilePath(doc) }
                    if (TextUtils.isEmpty(fileId)) {
                        val str = getString(R.string.doc_ops_no_auth)
                        toastMessage(str)
                        return@launch
                    }

                    selectedManager.addDoc(itemKey, doc, fileId, filePath)
                    adapter?.selectedItems?.add(doc.getId())
                    refreshTvSelectedSizeText()
                    refreshTvSendText()

                    // With single select, the first successful pick closes the screen with the
                    // dismiss flag, and each parent folder screen then closes in turn through
                    // onActivityResult.
                    if (DocOpsSelectMode == moveMode && singleSelect) {
                        lifecycleActivity?.let {
                            val intent = Intent()
                            intent.putExtra("INTENT_DISMISS_ACTIVITY", true)
                            it.setResult(Activity.RESULT_OK, intent)
                        }

                        lifecycleActivity?.finish()

                    }


                }
                // Every path that toggles an item redraws the list; only the early error returns
                // skip this step.
                adapter?.notifyDataSetChanged()

            }
        }
    }

    private fun refreshTvSelectedSizeText() {
        val selectedSize = SendDocsManager.getInstance().getSelectDocsSize()
        // The stored byte total is shown as a human-readable size.
        tvSelectedSize?.text = getString(R.string.doc_already_select, FileUtil.formatFromSize(selectedSize))
    }

    private fun refreshTvSendText() {
        val size = SendDocsManager.getInstance().getSendMessages().size
        // With nothing selected, the button is disabled and shows a plain label.
        if (size <= 0) {
            tvSend?.isEnabled = false
            tvSend?.setTextColor(SkinThemeResource.getColor(BaseApplicationLike.baseContext, R.color.skin_secondary_text))
            tvSend?.text = getString(R.string.doc_send)
            return
        }
        tvSend?.isEnabled = true
        tvSend?.setTextColor(SkinThemeResource.getColor(BaseApplicationLike.baseContext, R.color.skin_secondary))
        // The label shows the count against the limit; for example, 3 picked out of 9 shows the
        // send text followed by "(3/9)".
        tvSend?.text = getString(R.string.doc_send) + "(${size}/${maxSelectCount})"
    }

    private fun initListener() {
        adapter?.setOnItemClickListener { _, _, position ->
            onDocItemClick(docList[position])
        }


        viewDeleteItem?.setOnClickListener {
            // Deletes every selected id as one bulk delete, which also leaves select mode
            // afterwards.
            showDeleteDocDialog(adapter?.selectedItems, true)
        }

        viewMoveItem?.setOnClickListener {
            // Move and copy both need ops params and an attached context. The current folder's
            // request is the destination.
            if (docOpsParams != null && context != null) {
                if (repository is DocListRepository) {
                    (repository as DocListRepository).moveFile(docCommonReq, docOpsParams!!)
                }
            }
        }

        viewCopyItem?.setOnClickListener {
            if (docOpsParams != null && context != null) {
                if (repository is DocListRepository) {
                    (repository as DocListRepository).copyFile(docCommonReq, docOpsParams!!)
                }
            }
        }
        viewSaveItem?.setOnClickListener {
            // The chat file is first stored as a transfer record and then created in the current
            // folder.
            if (chatPostMessage != null && context != null && repository is DocListRepository) {
                val docTransfer = daoManager.docTransferDao().convertFromMessage(docCommonReq, chatPostMessage!!)
                daoManager.docTransferDao().insertOrUpdateDocTransfer(docTransfer)
                (repository as DocListRepository).createNewFile(lifecycleActivity, docTransfer, true)
            }
        }

        viewNewFolder?.setOnClickListener {
            showNewFolderDialog()
        }

        tvSend?.setOnClickListener {
            // The picked documents are not put in the intent; they stay in SendDocsManager while
            // this screen closes with the dismiss flag.
            lifecycleActivity?.let {
                val intent = Intent()
                intent.putExtra("INTENT_DISMISS_ACTIVITY", true)
                it.setResult(Activity.RESULT_OK, intent)
            }
            lifecycleActivity?.finish()
        }
    }


    private fun showFilterBottomPopup() {
        val dialog = WorkplusBottomPopDialog()
        val filterDatas = resources.getStringArray(R.array.docs_filter_pop_array)
        dialog.refreshData(filterDatas)
        // The currently active filter row is drawn in the accent colour.
        dialog.setItemTextColor(filterIndex, ContextCompat.getColor(requireContext(), R.color.skin_secondary))
        dialog.setItemOnListener {
            // The icon is tinted as active first. The fallback branch below switches it back when
            // no type filter is chosen.
            getCbFilterMode()?.setColorFilter(SkinThemeResource.getColor(requireContext(), R.color.doc_color_666b71))
            var fileType = ""
            // Each label maps to a server file type and a row index. For example, choosing the
            // image label sets filterIndex to 2 and fileType to "image". Any other row, such as
            // the all row, resets the index to 0 with an empty type.
            when (it) {
                getString(R.string.docs_item_doc) -> {
                    filterIndex = 1
                    fileType = "text"
                }
                getString(R.string.docs_item_img) -> {
                    filterIndex = 2
                    fileType = "image"
                }
                getString(R.string.docs_item_video) -> {
                    filterIndex = 3
                    fileType = "video"
                }
                getString(R.string.docs_item_audio) -> {
                    filterIndex = 4
                    fileType = "audio"
                }
                getString(R.string.docs_item_app) -> {
                    filterIndex = 5
                    fileType = "application"
                }
                getString(R.string.docs_item_other) -> {
                    filterIndex = 6
                    fileType = "other"
                }
                getString(R.string.docs_item_arch) -> {
                    filterIndex = 7
                    fileType = "archive"
                }
                else -> {
                    filterIndex = 0
                    getCbFilterMode()?.setColorFilter(SkinThemeResource.getColor(requireContext(), R.color.skin_secondary))
                }
            }
            // The filter is applied for every choice, including the reset, and triggers a reload.
            onFilterModeClick(fileType)
            dialog.dismiss()
        }
        dialog.setOnCancelListener {
            getCbFilterMode()?.setColorFilter(SkinThemeResource.getColor(requireContext(), R.color.doc_color_666b71))
        }
        dialog.show(parentFragmentManager, DocsCenterPortalBaseFragment::class.simpleName)

    }

    private fun sortByTime(isSortByTime: Boolean) {
        this.isSortByTime = isSortByTime
        // The label names the opposite order, the one the user can switch to.
        getTvSort()?.text = if (isSortByTime) {
            getString(R.string.docs_sort_by_name)
        } else {
            getString(R.string.docs_sort_by_time)
        }
        // onSortModeChange inverts the flag again before refreshing, so the argument is the state
        // before the switch. Choosing name from time order calls sortByTime(true), which ends with
        // isSortByTime false.
        onSortModeChange()
    }
}
