/*
 * Wraps the note network calls and the locally stored search history as cold flows, so nothing
 * runs until a collector subscribes. Each flow calls NoteSyncNetService, checks both the success
 * flag and the expected response type, then emits the unpacked payload. Any other outcome is
 * thrown as the exception built by NetworkHttpResultErrorHandler, so collectors must handle errors
 * through the flow. The class keeps no state of its own, though one method changes the VolumeReq
 * it is given.
 */
package com.selnotro.atwork.modules.note.repository

import com.selnotro.atwork.api.sdk.note.DocEditHistoryListResp
import com.selnotro.atwork.api.sdk.note.DocEditHistoryResp
import com.selnotro.atwork.api.sdk.note.NoteCollectionListResp
import com.selnotro.atwork.api.sdk.note.NoteListResp
import com.selnotro.atwork.api.sdk.note.NoteSyncNetService
import com.selnotro.atwork.api.sdk.note.VolumeReq
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.w6s.ctxApp
import com.w6s.model.doc.DocEditHistory
import com.w6s.model.doc.DocNote
import kotlinx.coroutines.flow.flow

class NoteRepository {
    /**
     * 加载笔记列表数据
     */
    fun loadNoteList(req: VolumeReq) = flow<ArrayList<DocNote>> {
        val result = NoteSyncNetService.fetchNoteList(req)
        // Both checks are needed: a successful request whose response has any other type is still
        // treated as a failure and thrown.
        if (result.isRequestSuccess && result.resultResponse is NoteListResp) {
            emit((result.resultResponse as NoteListResp).result.records)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    /**
     *  加载收藏笔记列表数据
     */
    fun loadFavoriteNoteList(req: VolumeReq) = flow<ArrayList<DocNote>> {
        val result = NoteSyncNetService.fetchFavoriteNoteList(req)
        if (result.isRequestSuccess && result.resultResponse is NoteCollectionListResp) {
            // Collection items are converted with convertToDocNote, so favorites and trash emit
            // the same DocNote type as the main list.
            val noteList = arrayListOf<DocNote>()
            (result.resultResponse as NoteCollectionListResp).result.forEach {
                noteList.add(it.convertToDocNote())
            }
            emit(noteList)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    /**
     * 加载笔记回收站列表
     *
     */
    fun loadNoteTrashList(req: VolumeReq) = flow<ArrayList<DocNote>> {
        val result = NoteSyncNetService.fetchNoteTrashList(req)
        if (result.isRequestSuccess && result.resultResponse is NoteCollectionListResp) {
            // Same conversion as the favorites list; an empty result emits an empty list rather
            // than throwing.
            val noteList = arrayListOf<DocNote>()
            (result.resultResponse as NoteCollectionListResp).result.forEach {
                noteList.add(it.convertToDocNote())
            }
            emit(noteList)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    /**
     * 恢复或者永久删除, 回收站中数据
     *
     * @param notes
     * @param delete 该参数为真时，表示删除该笔记
     */
    fun recoveryOrDeleteTrashNote(req: VolumeReq, notes: List<DocNote>, delete: Boolean) =
        flow<Boolean> {
            //批量删除恢复笔记, 保留第一次失败的请求结果
            var result: HttpResult? = null
            notes.forEach {
                // apply sets noteId on the same req object for each note, so requests run one
                // after another and the caller's req ends up holding the last note's id.
                val current = NoteSyncNetService.recoveryOrDeleteNote(req.apply {
                    noteId = it.id
                }, delete)
                if (result?.isRequestSuccess != false) result = current
            }
            // The first failed request's result is kept, so any failure fails the batch. An empty
            // notes list leaves result null, which skips the emit and takes the throw path.
            if (result?.isRequestSuccess == true) {
                emit(true)
                // Returning here keeps the throw below from running after a successful emit.
                return@flow
            }
            throw NetworkHttpResultErrorHandler.toException(result)
        }

    /**
     * 加载笔记版本数据列表
     *
     */
    fun loadNoteVersionList(req: VolumeReq, note: DocNote) = flow<ArrayList<DocEditHistory>> {
        val detailResult = NoteSyncNetService.getDocFileDetail(req, note)
        if (detailResult.isRequestSuccess && detailResult.resultResponse is DocEditHistoryResp) {
            // The version list needs the id from the detail response, so the two calls must run in
            // this order.
            val result = NoteSyncNetService.loadNoteVersionList(
                req, note,
                (detailResult.resultResponse as DocEditHistoryResp).result.id
            )
            if (result.isRequestSuccess && result.resultResponse is DocEditHistoryListResp) {
                emit((result.resultResponse as DocEditHistoryListResp).result.records)
            } else {
                throw NetworkHttpResultErrorHandler.toException(result)
            }
        } else {
            throw NetworkHttpResultErrorHandler.toException(detailResult)
        }
    }

    /**
     * 笔记版本回退
     *
     * @param docId          文档id
     * @param history 回退选中的版本
     */
    fun rollbackNoteVersion(req: VolumeReq, docId: String, history: DocEditHistory) = flow<Boolean> {
        val result = NoteSyncNetService.rollbackNoteVersion(req, docId, history)
        // Only a non-null response is required; its content is not inspected.
        if (result.isRequestSuccess && result.resultResponse != null) {
            emit(true)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    /**
     * 加载笔记搜索历史列表
     *
     */
    fun loadSearchHistoryList() = flow<ArrayList<String>> {
        // Reads from local shared storage with the app context and makes no network call.
        emit(PersonalShareInfo.getInstance().getNoteSearchHistoryTagList(ctxApp))
    }
}
