/*
 * Lists the documents shared under one owner code and offers per-item actions from a bottom pop-up
 * menu. When the view is created, the fragment reads DocIntentParams from its arguments and builds
 * an owner-scoped request. It hands a DocShareListRepository to DocShareListVM, starts the
 * share-list API call, and observes the view model's LiveData to either fill the adapter or show
 * the empty label. Tapping an item's "more" button checks that item's ACL off the main thread and
 * builds the menu from the result. Picking a menu entry leads to reShare or to the expiry dialog.
 */
package com.prirator.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.DocIntentParams
import com.prirator.api.request.DocItemParams
import com.prirator.api.resp.DocRoleResp
import com.prirator.data.DocDaoManager
import com.prirator.databinding.FragmentDocShareListBinding
import com.prirator.model.Doc
import com.prirator.model.DocCollection
import com.prirator.model.DocShare
import com.prirator.model.DocShower
import com.prirator.repository.CommonRepository
import com.prirator.repository.DocShareListRepository
import com.prirator.repository.RepositoryManager
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.CommonDocsAdapter
import com.prirator.ui.inter.IDocItemFunctionListener
import com.prirator.utli.canShareItem
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.DocShareListVM


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements IDocItemFunctionListener so the adapter can route item taps back here, most
 * importantly onDocItemMoreClick.
 */
class DocShareListFragment: DocsCenterBaseFragment(R.layout.fragment_doc_share_list),
    IDocItemFunctionListener {

    val binding by binding(FragmentDocShareListBinding::bind)


    private var params: DocIntentParams? = null
    private lateinit var request: DocCommonReq
    private lateinit var repository: DocShareListRepository
    private val daoManager = DocDaoManager.getInstance()
    private lateinit var docShareListVM: DocShareListVM

    /**
     * The docs center's shared executor set: a screen opened again adds no threads, and work
     * that a reply starts after the screen closed still finds its pool running.
     */
    private val executors = DocExecutors.getInstance()


    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var rvDocShareList: RecyclerView
    private lateinit var tvNoDocs: TextView


    /**
     * Created when the fragment is constructed, with this fragment as its listener and document
     * paths hidden; initView attaches it to the RecyclerView.
     */
    private var adapter: CommonDocsAdapter? = CommonDocsAdapter(
        listener = this,
        docItemParams = DocItemParams.Builder()
            .showDocPath(false)
            .build()
    )
    /**
     * Keeps the most recent non-empty list delivered by the observer; it starts empty.
     */
    private var docShareList: List<DocShare> = ArrayList()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to run before initData, because the observer registered in initData calls
        // showNoDocs, which reads the lateinit views.
        initView(view)

        initData()

        initListener()
    }

    private fun initView(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.docs_my_share)

        rvDocShareList = view.findViewById(R.id.rv_doc_shares)
        tvNoDocs = view.findViewById(R.id.tv_no_docs)
        rvDocShareList.adapter = adapter
    }

    private fun initData() {
        // If there are no arguments or no params, the method returns early: request, repository
        // and docShareListVM stay uninitialized and nothing is loaded.
        val args = arguments ?: return
        if (args.get("INTENT_DOC_PARAMS") != null){
            params = args.get("INTENT_DOC_PARAMS") as DocIntentParams
        }
        if (params == null) return
        request = DocCommonReq.Builder(lifecycleActivity)
            .ownerCode(params!!.ownerCode)
            .build()

        repository = DocShareListRepository(request, executors, daoManager)

        // ViewModelProvider(this) scopes the view model to this fragment; the repository is set on
        // it before the share list is requested and observed.
        docShareListVM = ViewModelProvider(this).get(DocShareListVM::class.java)

        docShareListVM.setRepository(repository)

        // The request starts before the observer is attached; LiveData hands its latest value to
        // an observer that registers later, so an early result is still shown.
        repository.callApiShareList()

        // shareList is nullable; when it is null, no observer is attached and the screen stays
        // blank; using viewLifecycleOwner stops updates once the view is destroyed.
        docShareListVM.shareList?.observe(viewLifecycleOwner, Observer {
            // A null or empty list shows the empty label and leaves docShareList unchanged; a
            // non-empty list replaces it and refreshes the adapter.
            if (ListUtil.isEmpty(it)) {
                showNoDocs(true)
                return@Observer
            }
            showNoDocs(false)
            docShareList = it!!
            adapter?.setNewData(docShareList)
        })


    }

    private fun initListener() {
        ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }
    }

    override fun onDocItemMoreClick(docShower: DocShower, isFavorite: Boolean) {
        // The coroutine runs on Main; only the ACL lookup moves to IO. An empty menu, which means
        // the user lacks share permission, produces a toast instead of a dialog.
        lifecycleScope.launch(Dispatchers.Main) {
            val dialog = WorkplusBottomPopDialog()
            val list = withContext(Dispatchers.IO) {
                makePermissionPopUpList(docShower)
            }
            if (ListUtil.isEmpty(list)) {
                toastMessage(getString(R.string.doc_ops_no_auth))
                return@launch
            }
            dialog.refreshData(list.toTypedArray())
            dialog.setItemOnListener {
                dialog.dismiss()
                // Selections are matched by comparing the tapped text to the resource strings, so
                // these must be exactly the labels that makePermissionPopUpList adds.
                if (it == getString(R.string.doc_reshare)) { //重新分享
                    reShare(docShower)
                } else if (it == getString(R.string.doc_set_share_invalid)) { //分享过期
                    showExpireDocDialog(docShower)
                }
            }
            dialog.show(parentFragmentManager, "Show_more_item")

        }
    }

    override fun onDocFavoriteClick(docShower: DocShower) {
        if (docShower is Doc){
        } else {
            // Any DocShower that is not a Doc is cast to DocCollection, and the cast throws for
            // any other type.
            docShower as DocCollection
            docShower.convertToDoc()
        }

    }



    private fun showNoDocs(show: Boolean) {
        tvNoDocs.visibility = if (show) View.VISIBLE else View.GONE
        rvDocShareList.visibility = if (show) View.GONE else View.VISIBLE
    }



    //更多,弹窗列表
    suspend fun makePermissionPopUpList(item: DocShower): ArrayList<String>{
        // Returns an empty list when the ACL does not allow sharing. Otherwise it adds "reshare",
        // plus "set invalid" only if expireTime is still in the future: 10000 ms ahead gives both
        // entries, while now or earlier gives only "reshare". lifecycleActivity!! throws if the
        // fragment is detached.
        val list = ArrayList<String>()
        // Looks up the repository by tag and casts it, which assumes a CommonRepository is
        // registered under "CommonRepositoryTag".
        val commonRepository = RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository
        val request = DocCommonReq.Builder(lifecycleActivity!!)
            .volumeId(item.volumeId())
            .volumeType(item.volumeType())
            .ownerCode(item.ownerCode())
            .itemId(item.itemId)
            .build()
        val result = commonRepository.getCurrentItemAcl(request)
        // The ACL response is cast to DocRoleResp.Result before its acl is checked.
        if (!canShareItem((result as DocRoleResp.Result).acl)) return list
        list.add(getString(R.string.doc_reshare))
        if (item.expireTime() - TimeUtil.getCurrentTimeInMillis() > 0){
            list.add(getString(R.string.doc_set_share_invalid))
        }
        return list
    }


    private fun reShare(docShower: DocShower){
        lifecycleScope.launch(Dispatchers.Main) {
            // The item is cast to Doc, so a DocCollection passed here throws; the volume info is
            // then fetched on IO.
            val doc = docShower as Doc
            val commonRepository = RepositoryManager.getInstance().getRepository("CommonRepositoryTag") as CommonRepository
            val request = DocCommonReq.Builder(lifecycleActivity)
                .volumeId(doc.volumeId)
                .volumeType(doc.volumeType())
                .ownerCode(doc.ownerCode)
                .build()
            val volumeInfo = withContext(Dispatchers.IO) {
                commonRepository.getCurrentVolumeInfo(request)
            }

            //TODO 待接入重新分享

        }
    }

    private fun showExpireDocDialog(docShower: DocShower) {
        // A simple alert whose bright button is red and whose click only dismisses it.
        val dialog = AtworkAlertDialog(context)
        dialog.setType(AtworkAlertDialog.Type.SIMPLE)
        dialog.setContent(R.string.doc_set_share_invalid_tip)
        dialog.setBrightBtnTextColor(ContextCompat.getColor(dialog.context, R.color.doc_red_F12525))
        dialog.setClickBrightColorListener {
            dialog.dismiss()
        }
        dialog.show()
    }


}
