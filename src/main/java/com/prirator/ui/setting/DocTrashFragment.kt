/*
 * Lists the documents in a trash collection and lets the user view their properties, restore them
 * or delete them for good. onViewCreated finds the views, then reads DocIntentParams from the
 * arguments to build a DocCommonReq with collection type "trash". That request feeds a
 * DocTrashRepository, which the fragment-scoped DocTrashVM wraps, and the observed trash list is
 * pushed into a CommonDocsAdapter. Each item's "more" button opens a bottom menu whose actions set
 * the shared request's id and item id, then call the repository; they rely on initData having
 * built request and repository.
 */
package com.prirator.ui.setting

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.DocIntentParams
import com.prirator.api.request.DocItemParams
import com.prirator.data.DocDaoManager
import com.prirator.databinding.FragmentDocTrashBinding
import com.prirator.model.Doc
import com.prirator.model.DocCollection
import com.prirator.model.DocShower
import com.prirator.repository.DocTrashRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.CommonDocsAdapter
import com.prirator.ui.inter.IDocItemFunctionListener
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.DocTrashVM
import java.util.ArrayList

class DocTrashFragment : DocsCenterBaseFragment(R.layout.fragment_doc_trash), IDocItemFunctionListener {

    val binding: FragmentDocTrashBinding by binding(FragmentDocTrashBinding::bind)

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvNoDocs: TextView
    private lateinit var rvTrashList: RecyclerView

    private lateinit var request: DocCommonReq
    private lateinit var repository: DocTrashRepository
    private lateinit var docTrashVM: DocTrashVM


    private val daoManager: DocDaoManager = DocDaoManager.getInstance()
    /**
     * The shared executor set, handed to the repository: a screen opened again adds no threads, and
     * a reply that arrives after the screen closes still finds its disk executor running.
     */
    private val executors = DocExecutors.getInstance()
    /**
     * Created with no data and this fragment as the item listener, with the showDocPath option
     * turned on; rows arrive later through setNewData.
     */
    private var adapter: CommonDocsAdapter? = CommonDocsAdapter(arrayListOf(), this, DocItemParams.Builder().showDocPath(true).build())

    private var params: DocIntentParams? = null
    private var docTrashList: List<DocCollection> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
        initListener()
    }

    private fun initView(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)

        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.docs_junk_file)
        rvTrashList = view.findViewById(R.id.rv_doc_trash)
        tvNoDocs = view.findViewById(R.id.tv_no_docs)
        rvTrashList.adapter = adapter
    }

    private fun initData() {
        // Without the "INTENT_DOC_PARAMS" argument this returns early, so request, repository and
        // docTrashVM stay uninitialized and nothing is observed.
        if (null != arguments && null != arguments!!.get("INTENT_DOC_PARAMS"))
            params = arguments!!["INTENT_DOC_PARAMS"] as DocIntentParams
        else
            return
        // The request is built only from the params' ownerCode and is reused by every later
        // restore or delete call.
        request = params?.run {
            DocCommonReq.Builder(lifecycleActivity as Activity)
                .ownerCode(ownerCode)
                .collectionType("trash")
                .build()
        } ?: return
        repository = DocTrashRepository(request, executors, daoManager)
        // ViewModelProvider(this) scopes the view model to the fragment rather than to its view,
        // so it outlives view recreation; the repository is set again each time the view is
        // created.
        docTrashVM = ViewModelProvider(this)[DocTrashVM::class.java]
        docTrashVM.setRepository(repository)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null or
        // empty list shows the empty message and leaves the adapter's earlier rows as they were.
        docTrashVM.trashList?.observe(viewLifecycleOwner) {
            if (it.data != null && !ListUtil.isEmpty(it.data)) {
                showNoDocs(false)
                // newest trashed items first
                docTrashList = it.data.sortedByDescending { doc ->
                    doc.collectionTime
                }
                adapter?.setNewData(docTrashList)
            } else {
                showNoDocs(true)
            }
        }
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            lifecycleActivity?.run { finish() }
        }
    }

    override fun onDocItemMoreClick(docShower: DocShower, isFavorite: Boolean) {
        val dialog = WorkplusBottomPopDialog()
        val options = makeTrashPermissionPopUpList(docShower)
        options.remove(getString(R.string.docs_delete))
        if (ListUtil.isEmpty(options)) {
            toastMessage(getString(R.string.doc_ops_no_auth))
            return
        }
        dialog.refreshData(options.toTypedArray())
        // The tapped label is matched against the same string resources used to build the menu, so
        // a label and its branch must share one resource.
        dialog.setItemOnListener {
            dialog.dismiss()
            when (it) {
                getString(R.string.doc_more_item_attri) -> {
                    viewDocProperty(docShower)
                }
                getString(R.string.doc_reverse) -> {
                    reverseDoc(docShower)
                }
                getString(R.string.doc_delete_complete) -> {
                    deleteDocComplete(docShower)
                }
            }
        }
        dialog.show(parentFragmentManager, "Show_more_item")
    }

    override fun onDocFavoriteClick(docShower: DocShower) {
        val doc = if (docShower is Doc) {
            docShower
        } else {
            (docShower as DocCollection).convertToDoc()
        }
    }

    /**
     * Keeps exactly one of the empty message and the list visible.
     */
    private fun showNoDocs(showNoDocs: Boolean) {
        tvNoDocs.visibility = if (showNoDocs) View.VISIBLE else View.GONE
        rvTrashList.visibility = if (showNoDocs) View.GONE else View.VISIBLE
    }

    /**
     * Attributes always come first and permanent delete always comes last; restore appears only
     * for a DocCollection whose reachable flag is true. A plain Doc therefore gets two options,
     * and a reachable collection item gets three.
     */
    private fun makeTrashPermissionPopUpList(docShower: DocShower): ArrayList<String> {
        return ArrayList<String>().apply {
            add(getString(R.string.doc_more_item_attri))
            if (docShower is DocCollection) {
                if (docShower.reachable) {
                    add(getString(R.string.doc_reverse))
                }
            }
            add(getString(R.string.doc_delete_complete))
        }
    }

    /**
     * Collection items are converted because the attribute screen receives a Doc under the same
     * "INTENT_DOC_PARAMS" key that this fragment reads.
     */
    private fun viewDocProperty(docShower: DocShower) {
        var doc: Doc
        if (docShower is DocCollection) {
            doc = docShower.convertToDoc()
        } else {
            doc = docShower as Doc
        }
        val intent = Intent()
        // An explicit component is built from this app's package name and a fixed activity class
        // name, so the activity must exist in the same package.
        intent.component = ComponentName(
            AppUtil.getPackageName(context),
            "com.selnotro.atwork.modules.doc_center.DocAttrActivity"
        )
        intent.putExtra("INTENT_DOC_PARAMS", doc)
        startActivity(intent)
    }

    /**
     * The request is shared, so each action overwrites the id and item id left by the previous one
     * before the repository sees it.
     */
    private fun reverseDoc(docShower: DocShower) {
        request.id = docShower.collectionId()
        request.itemId = docShower.itemId
        repository.reverseDoc(request, docShower)
    }

    private fun deleteDocComplete(docShower: DocShower) {
        showDeleteDocDialog(docShower)
    }

    /**
     * Permanent deletion happens only after the user taps the bright button. The request fields
     * are set inside that click, so they hold this item's ids at the moment the user confirms.
     */
    private fun showDeleteDocDialog(docShower: DocShower) {
        val dialog = AtworkAlertDialog(context)
        dialog.setType(AtworkAlertDialog.Type.SIMPLE)
        dialog.setContent(R.string.doc_delete_doc_tip)
        dialog.setBrightBtnTextColor(ContextCompat.getColor(dialog.context, R.color.skin_accent0))
        dialog.setClickBrightColorListener {
            request.id = docShower.collectionId()
            request.itemId = docShower.itemId
            repository.deleteDoc(request)
            dialog.dismiss()
        }
        dialog.show()
    }
}
