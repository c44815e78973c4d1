/*
 * Shows one page of notes, either all of the logged-in user's notes or only the favorite ones,
 * depending on `type`. The constructor builds a volume request for the current user and then calls
 * `loadNoteList`. That method wires the adapter, starts the matching load on `NoteVm`, and
 * subscribes to the matching LiveData. Each observed list replaces the contents of `noteList`, the
 * same list instance the adapter holds. Clicks open the note, while long-presses and the item's
 * more button open an options sheet.
 */
package com.selnotro.atwork.modules.note.component

import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.note.VolumeReq
import com.selnotro.atwork.databinding.ViewNoteListBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.chat.component.NoteOptionsBottomSheet
import com.selnotro.atwork.modules.note.adapter.NoteListAdapter
import com.selnotro.atwork.modules.note.adapter.NoteListPagerAdapter
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.w6s.ctxApp
import com.w6s.model.doc.DocNote
import com.prirator.utli.toastMessage

class NoteListPageView : LinearLayout {

    val binding: ViewNoteListBinding
    private val fragment: Fragment
    private val pagerAdapter: NoteListPagerAdapter
    private val volumeReq: VolumeReq
    private val lifecycleOwner: LifecycleOwner
    private val noteVm: NoteVm

    /**
     * Shared by reference with `NoteListAdapter` and indexed by click position, so it is only ever
     * refilled in place and never reassigned.
     */
    private val noteList = mutableListOf<DocNote>()

    private var noteListAdapter: NoteListAdapter? = null
    /**
     * Any value other than 0 is treated as favorites by the branches below.
     */
    private val type: Int // 0：全部 1:收藏

    constructor(
        fragment: Fragment,
        pagerAdapter: NoteListPagerAdapter,
        noteVm: NoteVm,
        lifecycleOwner: LifecycleOwner,
        type: Int
    ) : super(fragment.requireContext()) {
        this.noteVm = noteVm
        this.lifecycleOwner = lifecycleOwner
        this.pagerAdapter = pagerAdapter
        this.fragment = fragment
        this.type = type
        // The binding must exist before `loadNoteList` runs at the end of the constructor, because
        // that method sets the recycler's adapter and toggles views.
        binding = inflate(ViewNoteListBinding::inflate)
        val userId = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
        // Both the all-notes and favorites loads use this single request, scoped to the current
        // user's id with owner type "user".
        volumeReq = VolumeReq(
            ownerCode = userId,
            volumeType = "user"
        )
        loadNoteList()
    }

    private fun loadNoteList() {
        noteListAdapter =
            NoteListAdapter(fragment.requireContext(), noteList, noteVm, object :
                NoteItemView.OnNoteMoreListener {
                override fun onMoreCliCK(docNote: DocNote) {
                    showBottomSheet(docNote)
                }
            })
        binding.rvNoteList.adapter = noteListAdapter
        if (type == 0) {
            noteVm.loadNoteList(volumeReq)
        } else {
            noteVm.loadFavoriteNoteList(volumeReq)
        }
        // Observing after starting the load still delivers the result, because LiveData replays
        // its latest value to a new observer once the owner is active.
        observeData()
        registerListener()
    }

    private fun observeData() {
        if (type == 0) {
            noteVm.noteList.observe(lifecycleOwner) {
                // An empty or null-treated list hides the recycler and shows the no-data view, and
                // a non-empty one does the reverse.
                binding.rvNoteList.visibility = if (ListUtil.isEmpty(it)) GONE else VISIBLE
                binding.vNoData.visibility = if (ListUtil.isEmpty(it)) VISIBLE else GONE
                // Clearing and adding keeps the adapter's list reference valid, so a full
                // `notifyDataSetChanged` is enough to redraw.
                noteList.clear()
                noteList.addAll(it)
                noteListAdapter?.notifyDataSetChanged()
            }
        } else {
            noteVm.favoriteNoteList.observe(lifecycleOwner) {
                binding.rvNoteList.visibility = if (ListUtil.isEmpty(it)) GONE else VISIBLE
                binding.vNoData.visibility = if (ListUtil.isEmpty(it)) VISIBLE else GONE
                noteList.clear()
                noteList.addAll(it)
                noteListAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun registerListener() {
        noteListAdapter?.setOnItemClickListener { _, _, position ->
            val currentNote = noteList[position]
            val param = EnterNoteParam(
                currentNote.volumeId,
                currentNote.volumeType,
                currentNote.ownerCode,
                "",
                if (currentNote.collectionType == "User") currentNote.id else currentNote._id
            )
            WidgetManager.entryNotePage(param)
        }
        noteListAdapter?.setOnItemLongClickListener { _, _, position ->
            val currentNote = noteList[position]
            showBottomSheet(currentNote)
            // Returning true consumes the long-press, so the click listener does not also fire.
            true
        }
    }

    private fun showBottomSheet(docNote: DocNote) {
        NoteOptionsBottomSheet(false, docNote, object :
            NoteOptionsBottomSheet.OnOptEventListener {
            override fun onOptEvent(event: String) {
                // Only the "delete" event is acted on, by showing a toast, and every other event
                // string is ignored.
                if (event == "delete") {
                    toastMessage(fragment.getString(R.string.delete_note_success))
                }
            }
        },
            null).show(fragment.childFragmentManager, "doc_note_popup")
    }
}
