/*
 * Runs a document search screen: a title-bar search box, a tag cloud of past search keys, and a
 * result list shown in place of the tags once a search runs. onViewCreated lets the base class run
 * first, then wires listeners and loads arguments. search() saves the key to history and starts a
 * repository search, but the list changes only through the searchList observer set up in initData.
 * History is kept in LoginUserInfo as one comma-joined string and mirrored in allTagList, which
 * the tag adapter also shows.
 */
package com.prirator.ui.protal

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.prirator.R
import com.prirator.api.request.DocIntentParams
import com.prirator.databinding.FragmentDocSearchBinding
import com.prirator.repository.DocSearchRepository
import com.prirator.ui.common.DocSearchTagAdapter
import com.prirator.viewmodel.DocSearchVM
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocSearchFragment(isAiSupport: Boolean) :
    DocsCenterPortalBaseFragment(R.layout.fragment_doc_search, null, 0, isAiSupport) {

    val binding by binding { FragmentDocSearchBinding.bind(it) }

    private lateinit var docSearchVM: DocSearchVM
    var searchView: View? = null
    var backBtn: ImageView? = null
    var tvCancel: TextView? = null
    var editText: EditText? = null
    var clearBtn: ImageView? = null
    var noDocsView: TextView? = null
    var tvSearchLabel: TextView? = null
    var ivDeleteSearch: ImageView? = null
    var tflHistories: TagFlowLayout? = null
    private var tagAdapter: DocSearchTagAdapter? = null
    /**
     * Holds the history keys in the order the tag layout shows them, so a tag position indexes
     * straight into it; initTagData replaces the list rather than filling it.
     */
    private var allTagList: MutableList<String> = mutableListOf()

    override fun getTabId(): String {
        return "TAB_ID_DIR"
    }

    override fun getTransferTag(): String {
        // Prefers the folder id and falls back to the volume id when parentId is null or empty.
        return if (!TextUtils.isEmpty(docCommonReq.parentId)) {
            docCommonReq.parentId
        } else {
            docCommonReq.volumeId
        }
    }

    override fun initView(view: View) {
        searchView = view.findViewById(R.id.title_bar_search)
        tvCancel = searchView?.findViewById(R.id.title_bar_common_left_title)
        tvCancel?.setText(R.string.cancel)
        backBtn = searchView?.findViewById(R.id.title_bar_chat_search_back)
        editText = searchView?.findViewById(R.id.title_bar_chat_search_key)
        clearBtn = searchView?.findViewById(R.id.title_bar_chat_search_cancel)
        noDocsView = view.findViewById(R.id.tv_no_docs)

        tvSearchLabel = view.findViewById(R.id.tv_search_history_label)
        ivDeleteSearch = view.findViewById(R.id.iv_delete_searched_histories)
        tflHistories = view.findViewById(R.id.tfl_search_history_tags)
        // rvDocList comes from the base class, so the search results use the base list and its
        // adapter.
        rvDocList = view.findViewById(R.id.rv_doc_search_history)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initData()
    }

    override fun onOrganizationSwitched(orgCode: String) {
        //do nothing
    }

    private fun initListener() {
        backBtn?.setOnClickListener {
            lifecycleActivity?.finish()
        }
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, including setText from a tag click or resetView, so the clear
            // button hides whenever the box becomes empty.
            override fun afterTextChanged(s: Editable?) {
                clearBtn?.visibility = if (TextUtils.isEmpty(s)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        })
        editText?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                if (!TextUtils.isEmpty(editText?.text)) {
                    search()
                }
            }
            // Returning false does not consume the key, so the EditText still handles it itself.
            false
        }
        clearBtn?.setOnClickListener {
            resetView()
        }
        // Unlike the Enter path, this searches with no empty check, since the tag text is put in
        // the box first.
        tflHistories?.setOnTagClickListener { _, pos, _ ->
            val text = allTagList[pos]
            editText?.setText(text)
            search()
            true
        }
        ivDeleteSearch?.setOnClickListener {
            // Clears the shared list in place and stores an empty string, so initTagData then
            // finds no history and hides the tag layout.
            allTagList.clear()
            LoginUserInfo.getInstance().setDocSearchHistory(context, "")
            initTagData()
        }
    }

    private fun initData() {
        // Without arguments that carry INTENT_DOC_PARAMS, nothing below runs: no history, no
        // request, no repository and no observer.
        val it = arguments ?: return
        if (it.get("INTENT_DOC_PARAMS") == null) {
            return
        }
        initTagData()
        val mParams: DocIntentParams = it.get("INTENT_DOC_PARAMS") as DocIntentParams
        if (it.get("INTENT_IS_GLOBAL_SEARCH") != null) {
            isGlobalSearch = it.get("INTENT_IS_GLOBAL_SEARCH") as Boolean
        }
        // Builds docCommonReq, which getTransferTag and every search call read later.
        makeDocCommonRequest(
            mParams.volumeId, mParams.volumeType, mParams.ownerCode,
            mParams.parentId, mParams.collectionType, moveMode
        )
        repository = DocSearchRepository()
        docSearchVM = ViewModelProvider(this).get(DocSearchVM::class.java)
        // The view model gets the same repository instance that search() calls.
        docSearchVM.setRepository(repository as DocSearchRepository)

        // An empty or null result list shows the empty-state text; otherwise the whole list
        // replaces the adapter data and load-more is ended.
        docSearchVM.getSearchList().observe(viewLifecycleOwner) { docList ->
            if (ListUtil.isEmpty(docList)) {
                showSearchNoResult(true)
            } else {
                showSearchNoResult(false)
                adapter?.setNewData(docList)
                adapter?.loadMoreEnd()
            }
        }
    }

    private fun showSearchNoResult(noResult: Boolean) {
        // The history section is hidden in both cases because results or the empty text take its
        // place.
        tvSearchLabel?.visibility = View.GONE
        tflHistories?.visibility = View.GONE
        ivDeleteSearch?.visibility = View.GONE
        if (noResult) {
            noDocsView?.visibility = View.VISIBLE
            rvDocList?.visibility = View.GONE
            return
        }
        noDocsView?.visibility = View.GONE
        rvDocList?.visibility = View.VISIBLE
    }

    private fun resetView() {
        // Clearing the text also hides the clear button through the TextWatcher.
        editText?.setText("")
        tvSearchLabel?.visibility = View.VISIBLE
        tflHistories?.visibility = View.VISIBLE
        ivDeleteSearch?.visibility = View.VISIBLE
        noDocsView?.visibility = View.GONE
        rvDocList?.visibility = View.GONE
        initTagData()
    }

    private fun search() {
        // History is written before the search starts, so the key is saved even if the search
        // brings back nothing.
        addSearchHistory()
        lifecycleScope.launch(Dispatchers.Main) {
            (repository as DocSearchRepository).search(
                docCommonReq,
                editText?.text.toString(),
                isGlobalSearch
            )
        }
    }

    private fun addSearchHistory() {
        val searchKey = editText?.text.toString()
        // A list of 21 or more entries drops its last element before the new key is added.
        if (allTagList.size > 20) {
            allTagList.removeLast()
        }
        // drop an existing entry that matches ignoring case before re-adding it
        val old = allTagList.find { it.equals(searchKey, true) }
        if (old != null) {
            allTagList.remove(old)
        }
        allTagList.add(0, searchKey)
        // Saves the whole list in stored order, which is allTagList reversed.
        LoginUserInfo.sInstance.setDocSearchHistory(context, allTagList.reversed().joinToString(","))
    }

    private fun initTagData() {
        val keyValue = LoginUserInfo.sInstance.getDocSearchHistory(context)
        if (!TextUtils.isEmpty(keyValue)) {
            tflHistories?.visibility = View.VISIBLE
            // The stored order is reversed for display: "a,b,c" becomes tags c, b, a.
            allTagList = keyValue!!.split(",").reversed().toMutableList()
            tagAdapter = DocSearchTagAdapter(
                lifecycleActivity!!,
                layoutInflater,
                allTagList,
                tflHistories
            )
            tflHistories?.adapter = tagAdapter
        } else {
            tflHistories?.visibility = View.GONE
        }
    }

    /**
     * Returning null from these getters tells the base fragment that this screen has no search
     * icon, operations bar, select or filter toggles, or sort label.
     */
    override fun getIvSearch(): ImageView? {
        return null
    }

    override fun getDocOpsLayout(): View? {
        return null
    }

    override fun getCbSelectMode(): W6sIconicImageView? {
        return null
    }

    override fun getCbFilterMode(): W6sIconicImageView? {
        return null
    }

    override fun getTvSort(): TextView? {
        return null
    }
}
