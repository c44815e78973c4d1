/*
 * Shows note search results in a list, driven by the view model's noteSearchList LiveData. The
 * init block first builds the adapter and subscribes to results, then attaches the click handler,
 * so the adapter must exist before registerListener runs. Each emission refills one local list,
 * which feeds the adapter and is also used to look up clicked notes.
 */
package com.selnotro.atwork.modules.note.component

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ViewNoteSearchBinding
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.note.adapter.NoteListAdapter
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.w6s.model.doc.DocNote

class NoteSearchPageView(
    private val fragment: Fragment,
    private val noteVm: NoteVm,
    private val lifecycleOwner: LifecycleOwner,
    private val edSearch: EditText,
    private val type: Int
) : LinearLayout(fragment.requireContext()) {

    val binding = inflate(ViewNoteSearchBinding::inflate)

    //笔记列表
    private var noteList = ArrayList<DocNote>()
    private var noteListAdapter: NoteListAdapter? = null

    init {
        observeData()
        registerListener()
    }

    private fun observeData() {
        // The adapter is created here rather than in registerListener because that method only
        // acts when this field is already non-null.
        noteListAdapter = NoteListAdapter(fragment.requireContext(), noteList, noteVm, null).apply {
            showMore = false
        }
        binding.rvNoteSearchList.adapter = noteListAdapter

        // Updates are bound to lifecycleOwner, so LiveData stops delivering them once that owner
        // is destroyed.
        noteVm.noteSearchList.observe(lifecycleOwner, Observer {
            noteList.clear()
            // Type 0 keeps every result, and any other value keeps only favorites; with results [A
            // favorite, B not] and type 1, the list becomes [A].
            if (type == 0) {
                noteList.addAll(it)
            } else {
                // 非全部类型时只保留收藏的笔记
                val favoriteList = arrayListOf<DocNote>()
                it.forEach { item ->
                    if (item.favorite) {
                        favoriteList.add(item)
                    }
                }
                noteList.addAll(favoriteList)
            }
            binding.rvNoteSearchList.visibility = if (ListUtil.isEmpty(noteList)) View.GONE else View.VISIBLE
            // The no-data placeholder appears only when the query has text and the filtered list
            // is empty, so an empty query with no results shows neither list nor placeholder.
            if (TextUtils.isEmpty(edSearch.text.toString())) {
                binding.vSearchNoData.root.visibility = View.GONE
            } else {
                binding.vSearchNoData.root.visibility = if (ListUtil.isEmpty(noteList)) View.VISIBLE else View.GONE
            }
            noteListAdapter?.notifyDataSetChanged()
        })

    }

    private fun registerListener() {
        noteListAdapter?.let {
            // The index is resolved against noteList as last refilled, and that note's volume,
            // owner and id are passed on to open its page.
            it.setOnItemClickListener { viewHolder, view, index ->
                val note = noteList[index]
                WidgetManager.entryNotePage(
                    EnterNoteParam(note.volumeId,
                        note.volumeType,
                        note.ownerCode,
                        "",
                        note.id)
                )
            }
        }
    }

}
