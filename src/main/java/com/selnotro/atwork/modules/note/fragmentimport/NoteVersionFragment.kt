/*
 * Shows the edit-history versions of the note passed in the arguments and lets the user open or
 * roll back a version. On view creation the fragment reads the note and binds the adapter to a
 * list it owns. It then observes the shared view model's version list and requests the load, and
 * each emission replaces the list contents. Taps open the note page at that version, while long
 * clicks and the more button open a bottom sheet whose set-latest action asks the view model to
 * roll back.
 */
package com.selnotro.atwork.modules.note.fragmentimport

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.note.VolumeReq
import com.selnotro.atwork.databinding.FragmentNoteVersionBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores
import com.selnotro.atwork.modules.chat.component.NoteVersionBottomSheet
import com.selnotro.atwork.modules.note.adapter.NoteHistoryAdapter
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ctxApp
import com.w6s.model.doc.DocEditHistory
import com.w6s.model.doc.DocNote
import com.prirator.ui.inter.IDocHistoryItemListener

class NoteVersionFragment : BackHandledFragment(R.layout.fragment_note_version), IDocHistoryItemListener {
    private val binding: FragmentNoteVersionBinding by binding(FragmentNoteVersionBinding::bind)

    // NoteVm is shared with the other note screens through the "Note" store
    private val noteVm: NoteVm by run {
        // This block runs when the fragment is constructed: the store under "Note" is reused if
        // present and created otherwise, and this fragment is registered with it. NoteVm itself is
        // only built on first access to noteVm.
        val store: VMStore
        if (vMStores.keys.contains("Note")) {
            store = vMStores["Note"]!!
        } else {
            store = VMStore()
            vMStores["Note"] = store
        }
        store.register(this)
        ViewModelLazy(NoteVm::class, { store.viewModelStore }, { ViewModelProvider.NewInstanceFactory() })
    }

    private lateinit var docNote: DocNote

    private var noteHistoryListAdapter: NoteHistoryAdapter? = null

    /**
     * The adapter keeps this same list instance, so the list is only ever changed in place.
     */
    private val noteHistoryList = ArrayList<DocEditHistory>()

    /**
     * Built once from the logged-in user and configured domain; the same request is used for both
     * loading and rollback.
     */
    private val volumeReq = VolumeReq(
        ownerCode = LoginUserInfo.getInstance().getLoginUserId(ctxApp),
        volumeType = "user"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        observeData()
        registerListener()
    }


    private fun initView() {
        binding.tbNoteVersion.titleBarCommonTitle.text = getString(R.string.doc_edit_history)
    }

    private fun initData() {
        // Throws if the DOC_NOTE argument is missing; observeData and the click handlers all read
        // docNote, so this must run first.
        docNote = arguments?.getParcelable<DocNote>("DOC_NOTE")!!
        noteHistoryListAdapter = NoteHistoryAdapter(noteHistoryList, this)
        binding.rvNoteVersionList.adapter = noteHistoryListAdapter
    }

    private fun observeData() {
        // Tied to the view lifecycle, so the observer stops with the view even though the shared
        // view model outlives it.
        noteVm.versionList.observe(viewLifecycleOwner) {
            noteHistoryList.clear()
            noteHistoryList.addAll(it)
            noteHistoryListAdapter?.notifyDataSetChanged()

            // An empty result hides the list and shows the no-data view instead.
            binding.rvNoteVersionList.isVisible = !ListUtil.isEmpty(noteHistoryList)
            binding.vNotDataView.root.isVisible = ListUtil.isEmpty(noteHistoryList)

        }
        noteVm.loadNoteVersionList(volumeReq, docNote)
    }


    private fun registerListener() {
        binding.tbNoteVersion.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDocItemMoreClick(history: DocEditHistory, pos: Int) {
        showHistoryMoreAction(history, pos)
    }

    override fun onDocItemLongClick(history: DocEditHistory, pos: Int) {
        showHistoryMoreAction(history, pos)
    }


    private fun showHistoryMoreAction(history: DocEditHistory, pos: Int) {
        val noteId = docNote.id
        // Position 0 is treated as the current version, so any other position, for example 2, is
        // passed with isHistory true.
        val isHistory = pos != 0
        NoteVersionBottomSheet(noteId, history, isHistory, object : NoteVersionBottomSheet.OnSetLatestVersionListener {
            override fun setLatestVersion(history: DocEditHistory) {
                noteVm.rollbackNoteVersion(volumeReq, docNote.id, history)
            }
        })
            .show(childFragmentManager, "doc_note_history_popup")
    }


    override fun onDocItemClick(history: DocEditHistory, pos: Int) {
        // Opens the note page for the same note, passing the tapped version's id as the last
        // argument.
        WidgetManager.entryNotePage(EnterNoteParam(
            docNote.volumeId, docNote.volumeType, docNote.ownerCode,"", docNote.id, history.id))
    }

    override fun onDestroy() {
        // The view model is shared through the store, so clearing here keeps this note's versions
        // from appearing when the screen opens again.
        noteVm.clearVersionList()
        super.onDestroy()
    }
}
