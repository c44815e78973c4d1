/*
 * Calls the note endpoints for listing, trash, version history, detail, rollback and restore or
 * delete. Each method fills a URL template from UrlConstantManager with String.format, passing the
 * logged-in user's access token as the last argument, sends the request, and on network success
 * swaps the raw body in the HttpResult for a parsed Gson model. Callers must check isNetSuccess
 * before casting the result to the model type that method uses.
 */
package com.selnotro.atwork.api.sdk.note

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.w6s.ctxApp
import com.w6s.model.doc.DocEditHistory
import com.w6s.model.doc.DocNote

import org.json.JSONException
import org.json.JSONObject

object NoteSyncNetService {

    fun fetchNoteList(req: VolumeReq): HttpResult {
        // Arguments are positional, so their order must match the template's placeholders;
        // volumeId fills two consecutive placeholders.
        val url = String.format(UrlConstantManager.getInstance().fetchNoteList(), req.volumeId, req.volumeId, req.volumeType, req.ownerCode, req.skip, req.limit, req.parentId, req.kw, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        val result = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, NoteListResp::class.java))
        }
        return result
    }

    fun fetchFavoriteNoteList(req: VolumeReq): HttpResult {
        // Unlike the plain list, no volume arguments go into this URL; favorites parse as
        // DocNoteCollection, not DocNote.
        val url = String.format(UrlConstantManager.getInstance().fetchFavoriteNoteList(), req.ownerCode, req.skip, req.limit, req.parentId, req.kw, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        val result = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, NoteCollectionListResp::class.java))
        }
        return result
    }

    fun fetchNoteTrashList(req: VolumeReq): HttpResult {
        // Trash listing takes only owner, paging and token, and reuses the collection model.
        val url = String.format(UrlConstantManager.getInstance().fetchNoteTrashList(), req.ownerCode, req.skip, req.limit, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        val result = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, NoteCollectionListResp::class.java))
        }
        return result
    }

    fun loadNoteVersionList(req: VolumeReq, docNote: DocNote, fileId: String): HttpResult {
        // Favorited notes are addressed by _id, every other note by id.
        val url = String.format(UrlConstantManager.getInstance().loadNoteVersionList(), req.volumeId, if (docNote.collectionType == "favorite") docNote._id else docNote.id, req.volumeType, req.ownerCode, fileId, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        val result = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, DocEditHistoryListResp::class.java))
        }
        return result
    }

    @Throws(JSONException::class)
    fun getDocFileDetail(req: VolumeReq, docNote: DocNote): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().getDocFileDetail(), req.volumeId, req.volumeType, req.ownerCode, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        // The same favorite rule picks the id placed in the JSON body, beside the request's
        // parentId; put can throw JSONException.
        val params = JSONObject().apply {
            put("id", if (docNote.collectionType == "favorite") docNote._id else docNote.id)
            put("parent_id", req.parentId)
        }.toString()
        val result = HttpURLConnectionComponent.getInstance().postHttp(url, params)
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, DocEditHistoryResp::class.java))
        }
        return result
    }

    @Throws(JSONException::class)
    fun rollbackNoteVersion(req: VolumeReq, docId: String, history: DocEditHistory): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().rollbackNoteVersion(), req.volumeId, docId, req.volumeType, req.ownerCode, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        // Only the history record's id is sent; the target document comes from docId in the URL.
        val params = JSONObject().apply {
            put("history_id", history.id)
        }.toString()
        val result = HttpURLConnectionComponent.getInstance().postHttp(url, params)
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, BasicResponseJSON::class.java))
        }
        return result
    }

    fun recoveryOrDeleteNote(req: VolumeReq, delete: Boolean): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().recoveryOrDeleteNote(), req.noteId, req.ownerCode, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        // A true delete issues an HTTP DELETE; false restores the note with a POST whose body is
        // empty. Either way the parsed body is a plain BasicResponseJSON.
        val result = if (delete) {
            HttpURLConnectionComponent.getInstance().deleteHttp(url)
        } else {
            HttpURLConnectionComponent.getInstance().postHttp(url, "")
        }
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, BasicResponseJSON::class.java))
        }
        return result
    }

}
