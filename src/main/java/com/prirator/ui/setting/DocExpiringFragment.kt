/*
 * Shows the documents that expire within the next two days and lets the user renew one. The owner
 * code comes from the fragment arguments and goes into a trash-collection request. A repository
 * built from that request feeds the view model, which returns observable data for a cutoff two
 * days ahead. Each update either shows the empty text or sorts the documents and hands them to the
 * adapter. Tapping an item's more button opens a bottom dialog, and its reupload entry sends a
 * renew operation through the same repository.
 */
package com.prirator.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.DocIntentParams
import com.prirator.api.request.DocItemParams
import com.prirator.data.DocDaoManager
import com.prirator.databinding.FragmentDocExpiringBinding
import com.prirator.model.Doc
import com.prirator.model.DocShower
import com.prirator.repository.DocExpiringRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.CommonDocsAdapter
import com.prirator.ui.inter.IDocItemFunctionListener
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.RecentAndFavoriteVM


import org.json.JSONObject

class DocExpiringFragment :
    DocsCenterBaseFragment(R.layout.fragment_doc_expiring), IDocItemFunctionListener {

    val binding: FragmentDocExpiringBinding by binding(FragmentDocExpiringBinding::bind)

    /**
     * This stays null when the arguments lack the doc params, and initData then returns before the
     * request, repository and view model are set up.
     */
    private var params: DocIntentParams? = null

    private lateinit var expiringRepository: DocExpiringRepository

    private lateinit var request: DocCommonReq

    private lateinit var recentAndFavoriteVM: RecentAndFavoriteVM

    private val daoManager = DocDaoManager.getInstance()

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var rvExpiringList: RecyclerView
    private lateinit var tvNoDocs: TextView

    /**
     * The docs center's shared executor set: a screen opened again adds no threads, and work
     * that a reply starts after the screen closed still finds its pool running.
     */
    private val executors = DocExecutors.getInstance()

    /**
     * Rows show the document path, and more-button taps come back to this fragment through the
     * listener.
     */
    private var adapter: CommonDocsAdapter? = CommonDocsAdapter(
        listener = this,
        docItemParams = DocItemParams.Builder().showDocPath(true).build()
    )
    /**
     * Holds the last sorted list given to the adapter.
     */
    private var docExpiringList: List<Doc> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to run first, because the observer set up in initData writes to tvNoDocs,
        // rvExpiringList and the adapter.
        initView(view)
        initData()
        initListener()
    }

    private fun initView(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.docs_expiring)
        rvExpiringList = view.findViewById(R.id.rv_doc_expiring)
        tvNoDocs = view.findViewById(R.id.tv_no_docs)

        rvExpiringList.adapter = adapter
    }

    private fun initData() {
        val args = arguments ?: return

        if (args["INTENT_DOC_PARAMS"] != null) {
            params = args["INTENT_DOC_PARAMS"] as DocIntentParams
        }
        val params = params ?: return
        request = DocCommonReq
            .Builder(lifecycleActivity)
            .ownerCode(params.ownerCode)
            .collectionType("trash")
            .build()
        expiringRepository = DocExpiringRepository(request, executors, daoManager)

        recentAndFavoriteVM =
            ViewModelProvider(this).get(RecentAndFavoriteVM::class.java)
        recentAndFavoriteVM.setExpiringDocRepository(expiringRepository)
        // The cutoff from getExpiringTime is fixed once, when the view is created. The observation
        // is tied to the view lifecycle, so updates stop once the view is destroyed.
        recentAndFavoriteVM
            .getExpiringDocList(getExpiringTime())
            .observe(viewLifecycleOwner) {
                // With null or empty data, the empty text replaces the list, and the adapter keeps
                // whatever rows it already held.
                if (it.data == null || ListUtil.isEmpty(it.data)) {
                    showNoDocs(true)
                    return@observe
                }
                showNoDocs(false)
                // Newest first: createTime values 100, 300, 200 come out as 300, 200, 100.
                docExpiringList = it.data.sortedByDescending {
                    doc -> doc.createTime
                }
                adapter?.setNewData(docExpiringList)
            }
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }
    }

    override fun onDocItemMoreClick(docShower: DocShower, isFavorite: Boolean) {
        val dialog = WorkplusBottomPopDialog()
        val dataList = makeTrashPermissionPopUpList(docShower)

        if (ListUtil.isEmpty(dataList)) {
            val hint = getString(R.string.doc_ops_no_auth)
            toastMessage(hint)
            return
        }
        dialog.refreshData(dataList.toTypedArray())
        // The dialog closes before the choice is handled, and a renew happens only when the tapped
        // label equals the localized reupload string.
        dialog.setItemOnListener { item ->
            dialog.dismiss()
            if (item == getString(R.string.doc_reupload)) {
                renewExpiringDoc(docShower)
            }
        }
        dialog.show(parentFragmentManager, "Show_more_item")
    }

    override fun onDocFavoriteClick(doc: DocShower) {
    }

    private fun showNoDocs(showNoDocs: Boolean) {
        if (showNoDocs) {
            tvNoDocs.visibility = View.VISIBLE
            rvExpiringList.visibility = View.GONE
        } else {
            tvNoDocs.visibility = View.GONE
            rvExpiringList.visibility = View.VISIBLE
        }
    }

    /**
     * Always returns a single reupload entry, whatever document is passed.
     */
    private fun makeTrashPermissionPopUpList(docShower: DocShower): ArrayList<String> {
        val dataList: ArrayList<String> = ArrayList()
        dataList.add(getString(R.string.doc_reupload))
        return dataList
    }

    private fun renewExpiringDoc(docShower: DocShower) {
        // The request names the document's volume, volume type and owner and carries a JSON body.
        // Nothing here observes the result or refreshes the list afterwards.
        val params = DocCommonReq.Builder(lifecycleActivity)
            .volumeId(docShower.volumeId())
            .volumeType(docShower.volumeType())
            .ownerCode(docShower.ownerCode())
            .ops("renew")
            .params(getRenewJson(docShower).toString())
            .build()
        expiringRepository.renewExpireDoc(params)
    }

    /**
     * The body takes the form {"parent_id": <parent>, "id": <item id>}.
     */
    private fun getRenewJson(docShower: DocShower): JSONObject {
        val json = JSONObject()
        json.put("parent_id", docShower.parentId())
        json.put("id", docShower.itemId)
        return json
    }

    // now plus two days
    private fun getExpiringTime(): Long {
        val currentTime = TimeUtil.getCurrentTimeInMillis()
        // 24 * 60 * 60 * 1000 * 2 = 172,800,000 ms, which still fits in an Int and is widened to
        // Long when added to the current time.
        val expiring = 24 * 60 * 60 * 1000 * 2
        return currentTime + expiring
    }
}
