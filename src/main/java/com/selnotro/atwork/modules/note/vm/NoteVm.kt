/*
 * Holds the state of the note screens as LiveData: all notes, favorites, trash, search results,
 * search history tags, the multi-selection and edit history. Load methods collect NoteRepository
 * flows upstream on an IO dispatcher and publish each emission in viewModelScope. Most edit
 * methods change the current ArrayList in place and then assign it back, so that observers are
 * notified. Search history is edited on the IO dispatcher, saved through PersonalShareInfo and
 * published on the main dispatcher. Restoring a note or rolling back a version reloads the lists
 * from a plain thread about one second later.
 */
package com.selnotro.atwork.modules.note.vm

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.note.VolumeReq
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.note.repository.NoteRepository
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import com.w6s.model.doc.DocEditHistory
import com.w6s.model.doc.DocNote
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each backing MutableLiveData is exposed read-only, and its value starts as null until a load or
 * edit assigns one.
 */
class NoteVm : ViewModel() {

    private val repository = NoteRepository()

    private val _noteList = MutableLiveData<ArrayList<DocNote>>()
    val noteList: LiveData<ArrayList<DocNote>> = _noteList

    private val _favoriteNoteList = MutableLiveData<ArrayList<DocNote>>()
    val favoriteNoteList: LiveData<ArrayList<DocNote>> = _favoriteNoteList

    private val _deleteNoteList = MutableLiveData<ArrayList<DocNote>>()
    val deleteNoteList: LiveData<ArrayList<DocNote>> = _deleteNoteList

    private val _noteSearchHistoryList = MutableLiveData<ArrayList<String>>()
    val noteSearchHistoryList: LiveData<ArrayList<String>> = _noteSearchHistoryList

    private val _noteSearchList = MutableLiveData<ArrayList<DocNote>>()
    val noteSearchList: LiveData<ArrayList<DocNote>> = _noteSearchList

    /**
     * Notes picked in multi-select mode, which addSelect toggles by DocNote equality rather than
     * by id.
     */
    private val _selectedList = MutableLiveData<ArrayList<DocNote>>()
    val selectedList: LiveData<ArrayList<DocNote>> = _selectedList

    /**
     * Set to true once a trash delete or restore finishes, whether it succeeded or failed.
     */
    private val _changeNormal = MutableLiveData<Boolean>()
    val changeNormal: LiveData<Boolean> = _changeNormal

    private val _versionList = MutableLiveData<ArrayList<DocEditHistory>>()
    val versionList: LiveData<ArrayList<DocEditHistory>> = _versionList


    /**
     * The empty catch ends collection quietly on error, so noteList keeps its last value.
     */
    fun loadNoteList(req: VolumeReq) {
        repository.loadNoteList(req)
            .flowOn(Dispatchers.IO)
            .onEach {
                _noteList.value = it
            }
            .catch {}
            .launchIn(viewModelScope)
    }

    fun loadFavoriteNoteList(req: VolumeReq) {
        repository.loadFavoriteNoteList(req)
            .flowOn(ioDispatcher)
            .onEach {
                _favoriteNoteList.value = it
            }
            .catch {}
            .launchIn(viewModelScope)
    }

    fun loadNoteTrashList(req: VolumeReq) {
        repository.loadNoteTrashList(req)
            .flowOn(ioDispatcher)
            .onEach {
                _deleteNoteList.value = it
            }
            .catch {}
            .launchIn(viewModelScope)
    }

    /**
     * Deletes the notes from the trash for good when delete is true, and otherwise restores them.
     */
    fun recoveryOrDeleteNote(docNotes: List<DocNote>, req: VolumeReq, delete: Boolean) {

        repository.recoveryOrDeleteTrashNote(req, docNotes, delete)
            .flowOn(ioDispatcher)
            .onEach {
                // Removes the handled notes from the current trash list in place, and the next
                // line assigns the list back to notify observers, or an empty list if none was
                // loaded.
                _deleteNoteList.value?.removeAll(docNotes)
                _deleteNoteList.value = _deleteNoteList.value ?: arrayListOf()
                _changeNormal.value = true
                if (delete) {
                    AtworkToast.showResToast(R.string.doc_delete_success)
                } else {
                    AtworkToast.showResToast(R.string.doc_recovery_success)
                }
                if (!delete) {
                    // The reload runs after a one-second sleep on a new thread. loadNoteList
                    // itself launches in viewModelScope, so the thread only starts the collection,
                    // and runCatching swallows any interruption.
                    Thread {
                        runCatching {
                            Thread.sleep(1000)
                            loadNoteList(req)
                        }
                    }.start()
                }
            }
            .catch {
                // On failure the toast matches the chosen action, and changeNormal is still set so
                // the screen can leave its busy state.
                if (delete) {
                    AtworkToast.showResToast(R.string.doc_delete_fail)
                } else {
                    AtworkToast.showResToast(R.string.doc_recovery_fail)
                }
                _changeNormal.value = true
            }
            .launchIn(viewModelScope)

    }

    fun loadSearchHistoryList() {
        repository.loadSearchHistoryList()
            .flowOn(ioDispatcher)
            .onEach {
                _noteSearchHistoryList.value = it
            }
            .launchIn(viewModelScope)
    }


    /**
     * Reuses the repository's note-list query but publishes to noteSearchList, so noteList stays
     * untouched.
     */
    fun searchNote(req: VolumeReq) {
        repository.loadNoteList(req)
            .flowOn(Dispatchers.IO)
            .onEach {
                _noteSearchList.value = it
            }
            .catch {}
            .launchIn(viewModelScope)

    }

    /**
     * Moves newTag to the front of the history, so each tag appears once and the newest comes
     * first. For example, ["a","b","c"] with "b" becomes ["b","a","c"], and with "d" it becomes
     * ["d","a","b","c"].
     */
    fun updateSearchHistoryTag(newTag: String) {
        viewModelScope.launch(ioDispatcher) {
            val noteSearchHistoryList = _noteSearchHistoryList.value?.let { ArrayList(it) } ?: arrayListOf()
            if (ListUtil.isEmpty(noteSearchHistoryList)) {
                noteSearchHistoryList!!.add(newTag)
                makeUpdateList(noteSearchHistoryList)
                return@launch
            }

            // This is false both for a null list and for a list that already holds the tag, so
            // only a new tag is prepended here.
            if (noteSearchHistoryList?.contains(newTag) == false) {
                noteSearchHistoryList?.add(0, newTag)
                makeUpdateList(noteSearchHistoryList!!)
                return@launch
            }

            // The tag is already present, so it is taken out of its old position before it is put
            // back at index 0.
            noteSearchHistoryList?.indexOf(newTag)?.let {
                noteSearchHistoryList.removeAt(it)
            }
            noteSearchHistoryList?.add(0, newTag)
            noteSearchHistoryList?.let { makeUpdateList(it) }
        }

    }

    /**
     * Removes the first equal entry in place, then saves and publishes the list without the 20-tag
     * cap.
     */
    fun deleteSearchHistoryTag(deleteTag: String) {
        viewModelScope.launch(ioDispatcher) {
            val noteSearchHistoryList = _noteSearchHistoryList.value?.let { ArrayList(it) }
            noteSearchHistoryList?.remove(deleteTag)
            noteSearchHistoryList?.let { refreshHistoryTagOnMain(it) }
        }
    }


    fun loadNoteVersionList(req: VolumeReq, docNote: DocNote) {
        repository.loadNoteVersionList(req, docNote)
            .flowOn(ioDispatcher)
            .onEach {
                _versionList.value = it
            }
            .catch {

            }
            .launchIn(viewModelScope)
    }

    /**
     * Swaps in the edited note by id and moves it to the front of each list that holds it. A list
     * without that id is not reassigned.
     */
    fun updateNoteNode(docNote: DocNote) {
        val note = _noteList.value?.find { it.id == docNote.id }
        note?.let {
            _noteList.value = _noteList.value?.apply {
                remove(note)
                add(0, docNote)
            }
        }
        val favoriteNote = _favoriteNoteList.value?.find { it.id == docNote.id }
        favoriteNote?.let {
            _favoriteNoteList.value = _favoriteNoteList.value?.apply {
                remove(favoriteNote)
                add(0, docNote)
            }
        }
    }

    /**
     * On success the rolled-back entry trades places with the first entry. For example, [v3,v2,v1]
     * rolled back to v1 (index 2) becomes [v1,v2,v3]. This is a swap, not a move, so v3 ends up at
     * v1's old index.
     */
    fun rollbackNoteVersion(req: VolumeReq, docId: String, history: DocEditHistory) {
        repository.rollbackNoteVersion(req, docId, history)
            .flowOn(ioDispatcher)
            .onEach {
                val versionList = _versionList.value ?: arrayListOf()
                val index = versionList.indexOf(history)
                Collections.swap(versionList, index, 0)
                _versionList.value = versionList
                AtworkToast.showResToast(R.string.doc_set_note_latest_tip)
                // Both the full and favorite lists are refreshed after one second, because the
                // rollback changes the note's current content.
                Thread {
                    runCatching {
                        Thread.sleep(1000)
                        loadNoteList(req)
                        loadFavoriteNoteList(req)
                    }
                }.start()
            }
            .catch {

            }
            .launchIn(viewModelScope)
    }

    fun clearSearch() {
        _noteSearchList.value = arrayListOf()
    }

    fun clearSelect() {
        _selectedList.value = arrayListOf()
    }

    fun clearVersionList() {
        _versionList.value = arrayListOf()
    }

    /**
     * Removes the note by id from both the full and favorite lists. A list that was never loaded
     * is published as empty.
     */
    fun deleteNoteListNode(docNote: DocNote) {
        val originList = _noteList.value ?: arrayListOf()
        originList.find { it.id == docNote.id }?.let {
            originList.remove(it)
        }
        _noteList.value = originList

        val originFavoriteList = _favoriteNoteList.value ?: arrayListOf()
        originFavoriteList.find { it.id == docNote.id }?.let {
            originFavoriteList.remove(it)
        }
        _favoriteNoteList.value = originFavoriteList
    }

    /**
     * Clears the favorite flag on the matching object in the full list in place, and drops the
     * note from the favorites list by id.
     */
    fun unFavoriteNoteListNode(docNote: DocNote) {
        val originFullList = _noteList.value
        originFullList?.find { it.id == docNote.id }?.run {
            favorite = false
        }
        _noteList.value = originFullList

        val originFavorite = _favoriteNoteList.value ?: arrayListOf()
        originFavorite.find { it.id == docNote.id }?.let {
            originFavorite.remove(it)
        }
        _favoriteNoteList.value = originFavorite
    }

    /**
     * Flags the matching note in the full list and puts the given instance at the head of
     * favorites. If favorites was never loaded, it becomes an empty list and does not hold the
     * note.
     */
    fun favoriteNoteListNode(docNote: DocNote) {
        val originFullList = _noteList.value
        originFullList?.find { it.id == docNote.id }?.run {
            favorite = true
        }
        _noteList.value = originFullList

        val originFavoriteList = _favoriteNoteList.value
        originFavoriteList?.add(0, docNote)
        _favoriteNoteList.value = originFavoriteList ?: arrayListOf()
    }

    /**
     * Prepends the copy to the full list only. When that list is null, it is published as empty,
     * without the copy.
     */
    fun addNoteCopy(docNote: DocNote) {
        val note = _noteList.value
        note?.add(0, docNote)
        _noteList.value = note ?: arrayListOf()
    }

    // Keeps at most the first 20 history tags
    private fun makeUpdateList(tagList: ArrayList<String>) {
        // A list of exactly 20 takes the else branch and copies all 20 tags. For 25 tags, indexes
        // 0 to 19 are kept. return@forEachIndexed skips only the current item, so the loop still
        // walks the rest.
        val historyTags = arrayListOf<String>()

        if (tagList.size < 20) {
            historyTags.addAll(tagList)
        } else {
            tagList.forEachIndexed { index, item ->
                if (index >= 20) {
                    return@forEachIndexed
                } else {
                    historyTags.add(item)
                }
            }

        }
        refreshHistoryTagOnMain(historyTags)
    }

    /**
     * Saves synchronously on the calling thread, which is the IO dispatcher in both callers, then
     * assigns the same list instance on the main dispatcher, because LiveData.value must be set on
     * the main thread.
     */
    private fun refreshHistoryTagOnMain(tagList: ArrayList<String>) {
        PersonalShareInfo.getInstance().setNoteSearchHistoryList(appContext, tagList)
        viewModelScope.launch(mainDispatcher) {
            _noteSearchHistoryList.value = tagList
        }
    }

    /**
     * Toggles the note in the selection and updates the given ImageView right away, so the icon
     * matches before observers react.
     */
    fun addSelect(note: DocNote, selectView: ImageView) {
        val list = _selectedList.value ?: arrayListOf()
        if (list.contains(note)) {
            list.remove(note)
            selectView.setImageResource(R.mipmap.w6s_skin_img_icon_unselected)
        } else {
            list.add(note)
            selectView.setImageResource(R.mipmap.w6s_skin_img_icon_selected)

        }
        _selectedList.value = list
    }

    /**
     * Only reads the selection and sets the icon to match, without changing selectedList.
     */
    fun checkSelectStatus(note: DocNote, selectView: ImageView) {
        val list = _selectedList.value ?: arrayListOf()
        if (list.contains(note)) {
            selectView.setImageResource(R.mipmap.w6s_skin_img_icon_selected)
        } else {
            selectView.setImageResource(R.mipmap.w6s_skin_img_icon_unselected)
        }

    }

}
