/*
 * Shows the note list screen: a title bar with trash and search buttons, a tab layout over a
 * two-page view pager, and a button that opens a new note. The view model comes from a VMStore
 * kept in VMStores under "Note", so every screen using that key shares one NoteVm. Setup runs in
 * onViewCreated, views and pager adapter first, then listeners. Each tab gets a custom view from
 * the adapter, and tabSelected and tabUnSelect restyle it as selection moves.
 */
package com.selnotro.atwork.modules.note.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentNoteListBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores as VMStores
import com.selnotro.atwork.modules.bing.util.tabSelected
import com.selnotro.atwork.modules.bing.util.tabUnSelect
import com.selnotro.atwork.modules.note.activity.NoteSearchActivity
import com.selnotro.atwork.modules.note.activity.NoteTrashActivity
import com.selnotro.atwork.modules.note.adapter.NoteListPagerAdapter
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.support.BackHandledFragment
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp

class NoteListFragment : BackHandledFragment(R.layout.fragment_note_list) {

    /**
     * Binds to the fragment's inflated view, so it is only usable between onViewCreated and view
     * destruction.
     */
    val binding: FragmentNoteListBinding by binding(FragmentNoteListBinding::bind)

    // view model shared with other note pages through the "Note" store
    private val noteVm: NoteVm by run {
        // The run block executes when the fragment is constructed: the store is found or created
        // and this fragment registered then, while the NoteVm itself is only made on first access
        // of noteVm.
        val store = if (VMStores.keys.contains("Note")) {
            VMStores["Note"]!!
        } else {
            VMStore().also { VMStores["Note"] = it }
        }
        store.register(this)
        ViewModelLazy(NoteVm::class, { store.viewModelStore }, { ViewModelProvider.NewInstanceFactory() })
    }
    /**
     * Page order of the pager and tabs: index 0 is MyNote, index 1 is NoteStar.
     */
    private val notePagerList = arrayListOf(MyNote, NoteStar)
    private var notePagerAdapter: NoteListPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        registerListener()
    }

    private fun initData() {

    }

    private fun initView() {
        binding.tbNoteList.apply {
            titleBarCommonTitle.text = getString(R.string.note)
            titleBarCommonRightImg.visibility = View.VISIBLE
            titleBarCommonRightImg.setImageResource(R.mipmap.icon_bing_recycle)
            titleBarCommonRightImg2.visibility = View.VISIBLE
            titleBarCommonRightImg2.setImageResource(R.mipmap.icon_search_dark)
        }

        notePagerAdapter = NoteListPagerAdapter(this, noteVm, viewLifecycleOwner, binding.tlNoteList, notePagerList)
        binding.apply {
            vpNote.apply {
                // With only two pages, a limit of 2 keeps both pages alive while switching tabs.
                offscreenPageLimit = 2
                adapter = notePagerAdapter
            }
            // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views must be
            // set after this call.
            tlNoteList.setupWithViewPager(binding.vpNote)
            (0..binding.tlNoteList.tabCount).forEach {
                binding.tlNoteList.getTabAt(it)?.run {
                    customView = notePagerAdapter!!.getTabView(mActivity, it)
                    // Tab 0 is the page shown first, so it starts with the selected look.
                    if (it == 0) {
                        tabSelected()
                    } else {
                        tabUnSelect()
                    }
                }
            }
        }
    }

    private fun registerListener() {
        binding.apply {
            tbNoteList.apply {
                titleBarCommonBack.setOnClickListener {
                    onBackPressed()
                }
                titleBarCommonRightImg.setOnClickListener {
                    NoteTrashActivity.startActivity(requireContext())
                }
                titleBarCommonRightImg2.setOnClickListener {
                    NoteSearchActivity.startActivity(requireContext())
                }
            }
            fabNewDoc.setOnClickListener {
                // Opens a new note page for the logged-in user and DOMAIN_ID; a null value for
                // either throws.
                val loginUserId = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
                val domainId = AtworkConfig.DOMAIN_ID
                WidgetManager.entryNotePage(EnterNoteParam(loginUserId!!, "user", domainId!!))
            }
            tlNoteList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Only tabs that have a custom view are restyled.
                    tab!!.customView?.let {
                        tab.tabSelected()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab!!.customView?.let {
                        tab.tabUnSelect()
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

}
