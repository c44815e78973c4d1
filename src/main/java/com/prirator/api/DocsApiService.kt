/*
 * Wraps each docs-center endpoint in a method that asks DocsCenterUrlConstantManager to build a
 * URL from a DocCommonReq, sends it through the shared HttpURLConnectionComponent, and returns the
 * raw HttpResult. Queries use GET with only the link. Changes POST request.params as the body, and
 * one trash call uses DELETE. The AsLiveData variants run the same request on the calling thread
 * before returning. They wrap the result once through ApiResponse.create in a MutableLiveData that
 * already holds it, so observers get exactly one value. No state is kept between calls, so any
 * call order works.
 */
package com.prirator.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import api.ApiResponse

import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.prirator.api.request.DocCommonReq
import com.prirator.model.Doc
import com.prirator.model.DocCollection

/**
 * Has no fields, so every method depends only on its arguments and the two shared singletons it
 * calls.
 */
class DocsApiService {


    companion object {
        /**
         * One shared object; because the class holds no state, it behaves the same as any freshly
         * built instance.
         */
        private val instance = DocsApiService()

        fun getInstance() = instance
    }


    /**
     * The HTTP call finishes before the LiveData is built, so this blocks the caller.
     * ApiResponse.create alone turns the HttpResult into the typed list.
     */
    fun getDocListRemoteAsLiveData(request: DocCommonReq): LiveData<ApiResponse<ArrayList<Doc>>> {

        return MutableLiveData(ApiResponse.create(getDocListRemote(request)))

    }

    /**
     * GET sends no body, so everything the server needs must already be encoded into the link
     * built from request.
     */
    fun getDocListRemote(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getDocsList(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getVolumeInfo(request: DocCommonReq): HttpResult {
        val link = DocsCenterUrlConstantManager.getInstance().getVolumeInfo(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)
    }

    /**
     * POST sends request.params as the body, so params must be filled in before this is called.
     */
    fun newFileRemote(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().newFile(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }

    /**
     * Same pattern as getDocListRemoteAsLiveData: one blocking POST via doFileByOps, then a
     * LiveData that never changes.
     */
    fun doFileByOpsAsLiveData(request: DocCommonReq): LiveData<ApiResponse<ArrayList<Doc>>> {

        return MutableLiveData(ApiResponse.create(doFileByOps(request)))

    }

    fun doFileByOps(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().doFileByOps(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }


    fun authorizationToMember(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().authorizationToMember(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }

    fun renameDoc(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().renameDoc(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }

    /**
     * Despite the URL builder's name, this goes out as a GET, so no params body is sent.
     */
    fun getDocItemByOps(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().doDocItemByOps(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    /**
     * Shares the getOrCreateVolume URL with getVolumes. The POST verb and its params body are all
     * that make this a create rather than a list.
     */
    fun createVolume(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getOrCreateVolume(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }

    /**
     * Same URL as createVolume, but sent as GET without a body.
     */
    fun getVolumes(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getOrCreateVolume(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getVolumeSettings(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getVolumeSettings(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getAssociates(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getAssociates(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }


    /**
     * GET on the role URL; all the role endpoints below follow this same pattern and differ only
     * in the URL builder they use.
     */
    fun getAllRoles(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getAllRoles(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getDocItemRole(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getRoleInItem(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }


    fun getDocRoles(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getDocRoles(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getDocRoleViews(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getDocRoleViews(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }


    fun getVolumeRole(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getVolumeRole(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getVolumeRoles(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getVolumeRoles(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getVolumeRoleViews(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getVolumeRoleViews(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getFavoriteListAsLiveData(request: DocCommonReq): LiveData<ApiResponse<ArrayList<DocCollection>>> {

        val link = DocsCenterUrlConstantManager.getInstance().getFavoriteItems(request)

        // The !! makes this throw NullPointerException if getHttp yields null, instead of passing
        // null into ApiResponse.create.
        return MutableLiveData(ApiResponse.create(HttpURLConnectionComponent.getInstance().getHttp(link)!!))

    }

    /**
     * Same URL as getFavoriteListAsLiveData, but returns the raw HttpResult for callers that parse
     * it themselves.
     */
    fun getFavoriteList(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getFavoriteItems(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getRecentUseListAsLiveData(request: DocCommonReq): LiveData<ApiResponse<ArrayList<DocCollection>>> {

        val link = DocsCenterUrlConstantManager.getInstance().getRecentlyItems(request)

        // Same !! rule as the favorite list: a null result throws here before any LiveData is
        // made.
        return MutableLiveData(ApiResponse.create(HttpURLConnectionComponent.getInstance().getHttp(link)!!))

    }

    fun getRecentUseList(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getRecentlyItems(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }


    /**
     * Uses a different URL from removeFavorite, though both POST request.params.
     */
    fun removeFavorites(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().removeFavorites(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }


    fun removeFavorite(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().removeFavorite(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }

    fun deleteVolume(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().deleteVolume(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }


    fun docMigrate(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().docMigrate(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }

    /**
     * Returns LiveData even though the name lacks the AsLiveData suffix. It also applies !! to the
     * GET result.
     */
    fun getDocTrashList(request: DocCommonReq): LiveData<ApiResponse<ArrayList<DocCollection>>> {

        val link = DocsCenterUrlConstantManager.getInstance().getDocTrashList(request)

        return MutableLiveData(ApiResponse.create(HttpURLConnectionComponent.getInstance().getHttp(link)!!))

    }


    /**
     * Shares the doDocTrashOps URL with deleteDocComplete. Here it is a POST with an empty string
     * body, so request.params is ignored.
     */
    fun reverseDocFromTrash(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().doDocTrashOps(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, "")

    }


    /**
     * Same URL as reverseDocFromTrash. Only the DELETE verb tells the server which action is
     * meant.
     */
    fun deleteDocComplete(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().doDocTrashOps(request)

        return HttpURLConnectionComponent.getInstance().deleteHttp(link)

    }

    /**
     * Unlike the trash operations above, this has its own URL and sends request.params as the POST
     * body.
     */
    fun moveDocToTrash(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().moveDocToTrash(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }


    /**
     * Passes expireTime straight through to getExpiringDocList. The value travels in the URL, not
     * in request.
     */
    fun getExpiringDocListAsLiveData(request: DocCommonReq, expireTime: Long): LiveData<ApiResponse<ArrayList<Doc>>> {

        return MutableLiveData(ApiResponse.create(getExpiringDocList(request, expireTime)))

    }


    fun getExpiringDocList(request: DocCommonReq, expireTime: Long): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getExpiringDocList(request, expireTime)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }


    /**
     * GET on the share-list URL built from request; no body is sent.
     */
    fun getShareList(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getShareList(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    fun getDocEditHistoryList(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().getDocEditHistoryList(request)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    /**
     * POST with request.params. The history entry to promote must be identified by the URL builder
     * or by params.
     */
    fun setDocHistoryAsLatestVersion(request: DocCommonReq): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().setDocHistoryAsLatestVersion(request)

        return HttpURLConnectionComponent.getInstance().postHttp(link, request.params)

    }

    /**
     * historyId goes to the URL builder as a separate argument rather than inside request, and is
     * sent as part of a GET.
     */
    fun previewDocHistoryByHistoryVersion(request: DocCommonReq, historyId: String): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().previewDocByHistoryVersion(request, historyId)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

    /**
     * keyword and global are both put into the GET URL. A keyword that is empty or holds special
     * characters therefore depends on how searchDocRemote encodes it.
     */
    fun searchDocRemote(request: DocCommonReq, keyword: String?, global: Boolean): HttpResult {

        val link = DocsCenterUrlConstantManager.getInstance().searchDocRemote(request, keyword, global)

        return HttpURLConnectionComponent.getInstance().getHttp(link)

    }

}
