/*
 * Runs a note search screen with a text box, a flow layout of past search tags and a two-tab pager
 * of results, switching between a history state and a results state by toggling view visibility.
 * The NoteVm taken from the shared "Note" store loads and edits the tag history and runs every
 * search, and the pager adapter gets the same view model, lifecycle owner and text box. A search
 * can start from the keyboard's search action, a tag tap, a local refresh broadcast or
 * startSearchLocalNote, and each builds the same kind of VolumeReq from the box text or a given
 * value. onViewCreated sets inflater before anything else, because the tag views built in
 * updateHistoryTag need it.
 */
package com.selnotro.atwork.modules.note.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.note.VolumeReq
import com.selnotro.atwork.component.editText.InputFilterEmoji
import com.selnotro.atwork.databinding.FragmentNoteSearchBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores as VMStores
import com.selnotro.atwork.modules.bing.util.tabSelected
import com.selnotro.atwork.modules.bing.util.tabUnSelect
import com.selnotro.atwork.modules.note.adapter.NoteSearchPagerAdapter
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class NoteSearchFragment : BackHandledFragment(R.layout.fragment_note_search) {

    val binding by binding(FragmentNoteSearchBinding::bind)

    lateinit var inflater: LayoutInflater

    private var notePagerAdapter: NoteSearchPagerAdapter? = null

    // view model shared through the store registered under the "Note" key
    private val noteVm: NoteVm by run {
        val store: VMStore
        if (VMStores.keys.contains("Note")) {
            store = VMStores["Note"]!!
        } else {
            store = VMStore()
            VMStores["Note"] = store
        }
        store.register(this)
        ViewModelLazy(NoteVm::class, { store.viewModelStore }, { ViewModelProvider.NewInstanceFactory() })
    }

    /**
     * Two entries give the pager two pages, and with offscreenPageLimit of 2 both pages stay
     * alive.
     */
    private val notePagerList = arrayListOf(0, 1)

    private var tagList = arrayListOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        initData()
        initView()
        registerListener()
        registerBroadcast()
    }

    private fun initData() {
        noteVm.loadSearchHistoryList()
        // The history state is shown only while the box is empty. An empty tag list shows
        // vNotHistory instead of the tag area. When text is present, only the tags are rebuilt and
        // visibility is left alone.
        noteVm.noteSearchHistoryList.observe(viewLifecycleOwner) {
            updateHistoryTag(it)
            if (TextUtils.isEmpty(binding.tbNoteSearch.etSearchContent.text.toString())) {
                binding.vSearchHistoryArea.visibility = if (!ListUtil.isEmpty(tagList)) View.VISIBLE else View.GONE
                binding.vNotHistory.root.visibility = if (!ListUtil.isEmpty(tagList)) View.GONE else View.VISIBLE
                binding.vpNote.visibility = View.GONE
                binding.tlNoteSearch.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        // Filters run in array order, so the emoji filter acts before the 20-character cap.
        binding.tbNoteSearch.etSearchContent.filters = arrayOf<InputFilter>(InputFilterEmoji(), InputFilter.LengthFilter(20))

        notePagerAdapter = NoteSearchPagerAdapter(this, noteVm, viewLifecycleOwner , binding.tbNoteSearch.etSearchContent, notePagerList)
        binding.vpNote.offscreenPageLimit = 2
        binding.vpNote.adapter = notePagerAdapter
        binding.tlNoteSearch.setupWithViewPager(binding.vpNote)

        // The range is inclusive, so i also reaches tabCount. getTabAt returns null there and the
        // let block skips it, leaving every real tab with a custom view, and only tab 0 starts
        // selected.
        for (i in 0..binding.tlNoteSearch.tabCount) {
            binding.tlNoteSearch.getTabAt(i)?.let {
                it.customView = notePagerAdapter!!.getTabView(mActivity, i)
                if (i == 0) {
                    tabSelected(it)
                } else {
                    tabUnSelect(it)
                }
            }
        }
    }

    private fun registerListener() {
        binding.tbNoteSearch.tvCancel.setOnClickListener {
            ScreenUtils.hideInput(mActivity, binding.tbNoteSearch.etSearchContent)
            onBackPressed()
        }

        binding.tbNoteSearch.ivIconClear.setOnClickListener {
            binding.tbNoteSearch.etSearchContent.setText("")
            binding.tbNoteSearch.ivIconClear.visibility = View.GONE
        }

        binding.tbNoteSearch.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Emptying the box shows the tag area, not the no-history view, even when there are no
            // tags, and tells the view model to drop the current search.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    binding.tbNoteSearch.ivIconClear.visibility = View.GONE
                    binding.vpNote.visibility = View.GONE
                    binding.tlNoteSearch.visibility = View.GONE
                    binding.vNotHistory.root.visibility = View.GONE
                    binding.vSearchHistoryArea.visibility = View.VISIBLE
                    noteVm.clearSearch()
                } else {
                    binding.tbNoteSearch.ivIconClear.visibility = View.VISIBLE
                }

            }
        })

        // Only IME_ACTION_SEARCH is handled. The listener always returns false, so the editor's
        // default handling of the action still runs.
        binding.tbNoteSearch.etSearchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                binding.vpNote.visibility = View.VISIBLE
                binding.tlNoteSearch.visibility = View.VISIBLE
                binding.vNotHistory.root.visibility = View.GONE
                binding.vSearchHistoryArea.visibility = View.GONE

                AtworkUtil.hideInput(lifecycleActivity , binding.tbNoteSearch.etSearchContent)

                // The request asks for up to 1000 results for the logged-in user's id with volume type
                // "user". The current text is also stored as a history tag before the search runs.
                var volumeReq = VolumeReq(volumeType = "user", ownerCode = LoginUserInfo.getInstance().getLoginUserId(ctxApp), limit = 1000, kw = binding.tbNoteSearch.etSearchContent.text.toString())
                noteVm.updateSearchHistoryTag(binding.tbNoteSearch.etSearchContent.text.toString())
                noteVm.searchNote(volumeReq)
            }
            false
        }

        binding.tlNoteSearch.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    tabSelected(tab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    tabUnSelect(tab)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun registerBroadcast() {
        // The receiver is added here, once the view exists, and is removed in onDestroyView, so each
        // registration has one matching unregister.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, IntentFilter("ACTION_REFRESH_SEARCH"))
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    /**
     * On an "ACTION_REFRESH_SEARCH" broadcast, it waits 1500 ms and then repeats the keyboard
     * search with whatever text is in the box at that moment, recording it as a tag again.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Handler().postDelayed({
                view ?: return@postDelayed
                AtworkUtil.hideInput(lifecycleActivity , binding.tbNoteSearch.etSearchContent)
                val volumeReq = VolumeReq(volumeType = "user", ownerCode = LoginUserInfo.getInstance().getLoginUserId(ctxApp), limit = 1000, kw = binding.tbNoteSearch.etSearchContent.text.toString())
                noteVm.updateSearchHistoryTag(binding.tbNoteSearch.etSearchContent.text.toString())
                noteVm.searchNote(volumeReq)
            }, 1500)
        }
    }

    /**
     * A new TagAdapter is built on every history emission, so the flow layout always mirrors the
     * latest list. Deleting a tag only calls the view model, and the layout changes when
     * noteSearchHistoryList emits again.
     */
    private fun updateHistoryTag(list: ArrayList<String>) {
        tagList = list
        binding.flSearchTags.adapter = object : TagAdapter<String>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view = inflater.inflate(R.layout.tv_app_search_tag, parent, false)
                val tvTagName = view.findViewById<TextView>(R.id.appSearchTagName)
                tvTagName.text = t
                // A tag tap records the tag, fills the box, which shows the clear icon through
                // afterTextChanged, hides the keyboard and searches at once.
                tvTagName.setOnClickListener {
                    noteVm.updateSearchHistoryTag(t)
                    binding.tbNoteSearch.etSearchContent.setText(t)
                    AtworkUtil.hideInput(requireActivity() , binding.tbNoteSearch.etSearchContent)
                    startSearchLocalNote(t , true)
                }
                val ivDeleteImg = view.findViewById<ImageView>(R.id.deleteTag)
                ivDeleteImg.setOnClickListener { noteVm.deleteSearchHistoryTag(t) }
                return view
            }
        }
    }
    /**
     * Switches to the results state and searches for searchValue, not the box text. With instant
     * false, the request is built now and sent 800 ms later through the text box's message queue.
     * For example, a call with "abc" still searches "abc" even if the box changes during the
     * delay.
     */
    internal fun startSearchLocalNote(searchValue: String?, instant: Boolean) {
        binding.vpNote.visibility = View.VISIBLE
        binding.tlNoteSearch.visibility = View.VISIBLE
        binding.vNotHistory.root.visibility = View.GONE
        binding.vSearchHistoryArea.visibility = View.GONE

        var volumeReq = VolumeReq(volumeType = "user", ownerCode = LoginUserInfo.getInstance().getLoginUserId(ctxApp), limit = 1000, kw = searchValue ?: "")
        if (instant) {
            noteVm.searchNote(volumeReq)
        } else {
            binding.tbNoteSearch.etSearchContent.postDelayed({
                noteVm.searchNote(volumeReq)
            }, 800)
        }
    }

}
