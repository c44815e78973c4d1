/*
 * Shows the edit history of one document and lets the user preview an older version or make it the
 * latest one. onViewCreated binds the views, then initData reads the Doc argument. initData builds
 * the request, repository and view model, starts the history API call and observes the resulting
 * list into the adapter. A tap on an item's more button checks the current item's ACL off the main
 * thread and offers only the allowed actions in a bottom dialog. Those actions lead either to the
 * preview activity or, after a confirmation dialog, to a repository call. The doc, request and
 * repository set in initData are shared by every later step.
 */
package com.prirator.ui.share

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.w6s.model.doc.DocEditHistory
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.data.DocDaoManager
import com.prirator.databinding.FragmentDocEditHistoryBinding
import com.prirator.model.Doc
import com.prirator.model.VolumeInfo
import com.prirator.repository.CommonRepository
import com.prirator.repository.DocEditHistoryListRepository
import com.prirator.repository.RepositoryManager
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.DocEditHistoryAdapter
import com.prirator.ui.inter.IDocHistoryItemListener
import com.prirator.utli.canEditItem
import com.prirator.utli.canViewItem
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.DocEditHistoryListVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import utils.FileMediaTypeUtil

class DocEditHistoryFragment :DocsCenterBaseFragment(R.layout.fragment_doc_edit_history), IDocHistoryItemListener {

    /**
     * Resolves the generated binding from the fragment's root view; the views used below are still
     * looked up one by one in initView.
     */
    val binding:FragmentDocEditHistoryBinding by binding{
        FragmentDocEditHistoryBinding.bind(it)
    }

    private val daoManager = DocDaoManager.getInstance()
    // the shared set: a reopened screen adds no threads, and the list reload that a late
    // make-latest reply starts still finds its network pool running
    private val executors: DocExecutors = DocExecutors.getInstance()
    private lateinit var tvFileInfo:TextView
    private lateinit var ivBack:ImageView
    private lateinit var tvTitle:TextView
    private lateinit var rvDocEditHistory:RecyclerView
    private lateinit var tvNoDocs:TextView
    /**
     * Built when the fragment is constructed, with this fragment as listener, so row clicks come
     * back to the IDocHistoryItemListener overrides below.
     */
    private var adapter:DocEditHistoryAdapter? = DocEditHistoryAdapter(listener = this)
    private lateinit var docEditHistoryListVM:DocEditHistoryListVM
    /**
     * Assigned only in initData once a Doc argument is found; every later use of repository or
     * request requires that initData got past its early returns.
     */
    private lateinit var repository:DocEditHistoryListRepository
    private lateinit var request:DocCommonReq
    private var doc:Doc? = null
    /**
     * Holds the last non-empty list delivered by the observer; an empty delivery leaves the
     * previous value in place.
     */
    private var docShareList:List<DocEditHistory> = ArrayList()

    /**
     * initView must run before initData, because initData writes tvFileInfo and its observer
     * toggles rvDocEditHistory and tvNoDocs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
        initListener()
    }
    private fun initView(view: View) {
        tvFileInfo = view.findViewById(R.id.tv_file_info)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.doc_edit_history)
        rvDocEditHistory = view.findViewById(R.id.rv_doc_edit_history)
        tvNoDocs = view.findViewById(R.id.tv_no_docs)
        rvDocEditHistory.adapter = adapter

    }
    private fun initData() {
        // Returns when there are no arguments or no Doc under "INTENT_DOC_PARAMS". The screen then
        // keeps its title and back button but shows no file info or list.
        arguments?.let {
            if (it["INTENT_DOC_PARAMS"] != null){
                doc = it["INTENT_DOC_PARAMS"] as Doc
            }
        } ?: return
        doc?: return
        // The extension taken from the display name selects the file-type icon, which is drawn to
        // the left of the name.
        val file = FileData.getFileExtension(doc!!.docDisplayName())
        val imgSrc = FileMediaTypeUtil.getFileTypeByExtension(file)
        tvFileInfo.text = doc!!.docDisplayName
        tvFileInfo.setCompoundDrawablesWithIntrinsicBounds(tvFileInfo.resources.getDrawable(imgSrc), null, null, null)
        request = DocCommonReq.Builder(lifecycleActivity)
            .volumeId(doc!!.volumeId)
            .volumeType(doc!!.volumeType)
            .ownerCode(doc!!.ownerCode)
            .itemId(doc!!.itemId)
            .build()
        repository = DocEditHistoryListRepository(request = request, executor = executors, dao = daoManager)
        // The view model gets the repository before the API call starts and before its list is
        // observed. If docEditHistoryList is null, the safe call means nothing is observed.
        docEditHistoryListVM = ViewModelProvider(this).get(DocEditHistoryListVM::class.java)
        docEditHistoryListVM.setRepository(repository)
        repository.callApiEditHistoryList()
        // Bound to viewLifecycleOwner, so updates stop with the view. A null or empty list shows
        // the empty label; otherwise the adapter's data is replaced.
        docEditHistoryListVM.docEditHistoryList?.observe(viewLifecycleOwner){
            if (ListUtil.isEmpty(it)){
                showNoDocs(true)
                return@observe
            }
            showNoDocs(false)
            docShareList = it
            adapter?.setNewData(docShareList)
        }
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }
    }

    /**
     * Exactly one of the empty label and the list is visible at a time.
     */
    private fun showNoDocs(showNoDocs:Boolean){
        tvNoDocs.visibility = if (showNoDocs) View.VISIBLE else View.GONE
        rvDocEditHistory.visibility = if (showNoDocs) View.GONE else View.VISIBLE
    }

    override fun onDocItemClick(history: DocEditHistory, pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onDocItemLongClick(history: DocEditHistory, pos: Int) {
    }

    override fun onDocItemMoreClick(history: DocEditHistory,pos:Int) {
        // The ACL lookup runs on the IO dispatcher and the dialog is built on Main. When no action
        // is permitted, only a toast is shown and no dialog opens.
        lifecycleScope.launch(Dispatchers.Main) {
            val moreDialog =  WorkplusBottomPopDialog()
            val onItemPopUpList = withContext(Dispatchers.IO) {
                makePermissionPopUpList(pos)
            }
            if (ListUtil.isEmpty(onItemPopUpList)){
                toastMessage(getString(R.string.doc_ops_no_auth))
                return@launch
            }
            moreDialog.refreshData(onItemPopUpList.toTypedArray())
            // The choice is matched by comparing label text with the string resources, so these
            // must stay the same strings that makePermissionPopUpList adds.
            moreDialog.setItemOnListener{
                moreDialog.dismiss()
                when(it) {
                    getString(R.string.doc_more_item_preview) -> {
                        previewDocHistoryByVersion(history)
                    }
                    getString(R.string.doc_set_as_latest_edit_version) -> {
                        showAlertDialog(history, pos)
                    }
                }
            }
            moreDialog.show(parentFragmentManager,"Show_more_item")
        }
    }
    private fun showAlertDialog (history:DocEditHistory,pos:Int) {
        // Only the bright button triggers the version change; it then dismisses the dialog itself.
        val dialog = AtworkAlertDialog(context).apply {
            setType(AtworkAlertDialog.Type.SIMPLE)
            setContent(R.string.doc_set_doc_history_latest_tip)
            setBrightBtnTextColor(ContextCompat.getColor(context, R.color.skin_secondary))
            setClickBrightColorListener {
                setPreviewHistoryVersion(history,pos)
                dismiss()
            }
        }
        dialog.show()
    }

    private fun setPreviewHistoryVersion(docHistory: DocEditHistory,pos: Int) {
        // The body is a JSON object with a single history_id field. pos is passed on to the
        // repository together with the request.
        val json = JSONObject()
        json.put("history_id",docHistory.id)
        val req = makeDocRequest(docHistory).params(json.toString()).build()
        repository.setDocHistoryAsLatestVersion(req,pos)
    }

    private fun previewDocHistoryByVersion(docHistory: DocEditHistory) {
        lifecycleScope.launch(Dispatchers.Main) {
            val intent = Intent()
            // The preview activity is addressed by class name inside this app's package. It
            // receives the current doc, the volume info fetched on IO and the chosen history id.
            intent.component = ComponentName(AppUtil.getPackageName(context), "com.selnotro.atwork.modules.doc_center.DocPreviewActivity")
            intent.putExtra("INTENT_DOC_PARAMS",doc as Parcelable?)
            val volumeInfo = withContext(Dispatchers.IO){
                getVolumeInfo(docHistory)
            }
            intent.putExtra("INTENT_VOLUME_INFO",volumeInfo as Parcelable)
            intent.putExtra("INTENT_DOC_HISTORY_ID",docHistory.id)
            startActivity(intent)
        }
    }

    /**
     * Takes volume id, volume type and owner code from the history entry but the item id from the
     * current doc. It returns the unbuilt builder so callers can add params first.
     */
    private fun makeDocRequest(docHistory:DocEditHistory):DocCommonReq.Builder{
        val builder = DocCommonReq.Builder(lifecycleActivity)
            .volumeId(docHistory.volumeId)
            .volumeType(docHistory.volumeType)
            .ownerCode(docHistory.ownerCode)
        return builder.itemId(doc!!.itemId)
    }

    /**
     * The ACL is fetched for the current doc's item, not for the history entry. Preview needs view
     * rights. Set-as-latest needs edit rights and a position other than 0, so the first row only
     * ever offers preview.
     */
    private suspend fun makePermissionPopUpList(pos: Int):ArrayList<String> {
        val data = ArrayList<String>()
        val repository = RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository
        val req = DocCommonReq.Builder(lifecycleActivity!!)
            .volumeId(doc!!.volumeId())
            .volumeType(doc!!.volumeType())
            .ownerCode(doc!!.ownerCode())
            .itemId(doc!!.itemId)
            .build()
        val aclInfo = repository.getCurrentItemAcl(req)
        if (canViewItem(aclInfo.acl)) {
            data.add(getString(R.string.doc_more_item_preview))
        }
        if (canEditItem(aclInfo.acl) && pos != 0){
            data.add(getString(R.string.doc_set_as_latest_edit_version))
        }
        return data
    }

    /**
     * Asks the CommonRepository registered under "CommonRepositoryTag" for the volume named by the
     * history entry's volume fields, combined with the current doc's item id.
     */
    private suspend fun getVolumeInfo(docHistory: DocEditHistory) : VolumeInfo{
        val repository = RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository
        val req = makeDocRequest(docHistory).build()
        return repository.getCurrentVolumeInfo(req)
    }
}
