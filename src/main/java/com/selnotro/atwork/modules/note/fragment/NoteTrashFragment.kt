/*
 * Shows the notes held in the trash and lets the user restore them or delete them for good, either
 * one at a time from a bottom sheet or several at once in a selection mode. The fragment requests
 * the trash list from the shared NoteVm, then mirrors two of its LiveData streams into local
 * lists: the trashed notes and the current selection. The toolbar and the bottom buttons switch
 * between a normal layout and a selection layout. Every restore or delete sends the local
 * selection list to recoveryOrDeleteNote together with one request object, and a boolean flag
 * picks permanent deletion.
 */
package com.selnotro.atwork.modules.note.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.note.VolumeReq
import com.selnotro.atwork.databinding.FragmentNoteTrashBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.vm.shareViewModels
import com.selnotro.atwork.modules.chat.component.NoteTrashBottomSheet
import com.selnotro.atwork.modules.note.adapter.NoteListAdapter
import com.selnotro.atwork.modules.note.component.NoteItemView
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ctxApp
import com.w6s.model.doc.DocNote

class NoteTrashFragment : BackHandledFragment(R.layout.fragment_note_trash) {

    private val binding: FragmentNoteTrashBinding by binding(FragmentNoteTrashBinding::bind)

    // shared with other note screens through the "Note" store
    private val noteVm: NoteVm by shareViewModels<NoteVm>("Note")

    /**
     * Stays null until initData runs, so anything that reaches it through ?. before that point is
     * skipped.
     */
    private var noteListAdapter: NoteListAdapter? = null

    /**
     * This same list instance is handed to the adapter, so the observer refills it in place
     * instead of replacing it.
     */
    private val noteList = arrayListOf<DocNote>()

    /**
     * Local copy of the view model's selection; it is overwritten each time noteVm.selectedList
     * emits.
     */
    private val selectedList = arrayListOf<DocNote>()

    /**
     * Built once when the fragment is created, from the logged-in user's id, the "user" scope and
     * the configured domain, and reused for loading, restoring and deleting.
     */
    private val volumeReq = VolumeReq(ownerCode = LoginUserInfo.getInstance().getLoginUserId(ctxApp), volumeType = "user")


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Must run before registerListener, because that step attaches the long-click listener to
        // the adapter created here.
        initData()
        observeData()
        registerListener()
    }

    private fun initView() {
        binding.let {
            it.tbNoteTrash.apply {
                titleBarCommonTitle.text = getString(R.string.doc_trash)
                titleBarCommonRightText.visibility = View.VISIBLE
                titleBarCommonRightText.text = getString(R.string.select)
            }
        }
    }

    private fun initData() {
        noteListAdapter = NoteListAdapter(requireContext(), noteList, noteVm, object : NoteItemView.OnNoteMoreListener {
            override fun onMoreCliCK(docNote: DocNote) {
                showBottomSheet(docNote)
            }
        })
        binding.rvNoteList.adapter = noteListAdapter
        noteVm.loadNoteTrashList(volumeReq)
    }

    private fun observeData() {
        // Clears and refills the list the adapter holds, then toggles the empty view and the list
        // so only one of them is visible at a time.
        noteVm.deleteNoteList.observe(viewLifecycleOwner, {
            noteList.clear()
            noteList.addAll(it)
            binding.vNoDataView.root.visibility = if (ListUtil.isEmpty(noteList)) View.VISIBLE else View.GONE
            binding.rvNoteList.visibility = if (ListUtil.isEmpty(noteList)) View.GONE else View.VISIBLE

            noteListAdapter?.notifyDataSetChanged()
        })

        noteVm.selectedList.observe(viewLifecycleOwner, {
            selectedList.clear()
            selectedList.addAll(it)
            // An empty selection greys out both action buttons, and any selection restores their
            // accent and red colours.
            binding.tvRecovery.setTextColor(ContextCompat.getColor(ctxApp, if (ListUtil.isEmpty(selectedList)) R.color.skin_secondary_text else R.color.skin_secondary))
            binding.tvDeleteEver.setTextColor(ContextCompat.getColor(ctxApp, if (ListUtil.isEmpty(selectedList)) R.color.skin_secondary_text else R.color.skin_color_ff3535))
        })

        noteVm.changeNormal.observe(viewLifecycleOwner, {
            changeNormalMode()
        })
    }

    private fun registerListener() {
        binding.let {
            it.tbNoteTrash.apply {
                // 返回
                titleBarCommonBack.setOnClickListener {
                    onBackPressed()
                }
                // 选择
                titleBarCommonRightText.setOnClickListener {
                    // With nothing in the trash there is nothing to select, so the toolbar does
                    // not change.
                    if (ListUtil.isEmpty(noteList)) return@setOnClickListener
                    changeSelectedMode()
                }
                // 取消
                titleBarCommonLeftTitle.setOnClickListener {
                   changeNormalMode()
                }
            }
            // 清空垃圾桶
            it.tvEmptyTrash.setOnClickListener {
                if (ListUtil.isEmpty(noteList)) return@setOnClickListener
                // Hands every trashed note to the alert, so confirming it deletes the whole trash
                // for good.
                showDeleteAlert(ArrayList(noteList))
            }
            // 恢复选中笔记
            it.tvRecovery.setOnClickListener {
                if (ListUtil.isEmpty(selectedList)) return@setOnClickListener
                // Passing false restores the selected notes instead of deleting them.
                noteVm.recoveryOrDeleteNote(selectedList, volumeReq, false)
            }
            // 彻底删除选中笔记
            it.tvDeleteEver.setOnClickListener {
                if (ListUtil.isEmpty(selectedList)) return@setOnClickListener
                showDeleteAlert(selectedList)
            }
        }

        // Returning true consumes the long press, and the position indexes noteList, the list
        // backing the adapter.
        noteListAdapter?.setOnItemLongClickListener { adapter, view, position ->
            val noteItem = noteList[position]
            showBottomSheet(noteItem)
            true
        }
    }

    private fun showBottomSheet(docNote: DocNote) {
        NoteTrashBottomSheet(docNote, object : NoteTrashBottomSheet.OnDocTrashOps {
            override fun onRecovery(docNote: DocNote) {
                // Only the chosen note is sent, so the local selection is left as it is.
                noteVm.recoveryOrDeleteNote(arrayListOf(docNote), volumeReq, false)
            }

            override fun onTrash(docNote: DocNote) {
                showDeleteAlert(arrayListOf(docNote))
            }

        }).show(childFragmentManager, "doc_note_trash_popup")
    }

    /**
     * Only the bright button triggers deletion, and it passes true so the given notes are removed
     * permanently.
     */
    private fun showDeleteAlert(docNotes: List<DocNote>) {
        AtworkAlertDialog(context).apply {
            setType(AtworkAlertDialog.Type.SIMPLE)
            setContent(R.string.doc_delete_ever_tip)
            setBrightBtnText(R.string.doc_delete_ever)
            setBrightBtnTextColor(ContextCompat.getColor(context, R.color.skin_color_ff3535))
            setClickBrightColorListener {
                noteVm.recoveryOrDeleteNote(docNotes, volumeReq, true)
                dismiss()
            }
            show()
        }
    }

    /**
     * Hides the Select and Back controls, shows Cancel, and swaps the Empty Trash button for
     * Restore and Delete. It also tells the adapter to redraw the items in selection mode.
     */
    private fun changeSelectedMode() {
        binding.tbNoteTrash.titleBarCommonRightText.visibility = View.GONE
        binding.tbNoteTrash.titleBarCommonBack.visibility = View.GONE
        binding.tbNoteTrash.titleBarCommonLeftTitle.visibility = View.VISIBLE

        binding.tvEmptyTrash.visibility = View.GONE
        binding.tvRecovery.visibility = View.VISIBLE
        binding.tvDeleteEver.visibility = View.VISIBLE

        binding.tbNoteTrash.titleBarCommonLeftTitle.text = getString(R.string.cancel)
        noteListAdapter?.selectMode = true
        noteListAdapter?.notifyDataSetChanged()

    }

    /**
     * Reverses changeSelectedMode and clears the view model's selection. It runs on Cancel and
     * whenever noteVm.changeNormal emits.
     */
    private fun changeNormalMode() {
        binding.tbNoteTrash.titleBarCommonRightText.visibility = View.VISIBLE
        binding.tbNoteTrash.titleBarCommonBack.visibility = View.VISIBLE
        binding.tbNoteTrash.titleBarCommonLeftTitle.visibility = View.GONE

        binding.tvEmptyTrash.visibility = View.VISIBLE
        binding.tvRecovery.visibility = View.GONE
        binding.tvDeleteEver.visibility = View.GONE

        noteListAdapter?.selectMode = false
        noteListAdapter?.notifyDataSetChanged()

        noteVm.clearSelect()
    }

    override fun onDestroy() {
        // The view model is shared under the "Note" key, so its selection is cleared here to keep
        // it from carrying over after this screen is destroyed.
        noteVm.clearSelect()
        selectedList.clear()
        super.onDestroy()
    }

}
