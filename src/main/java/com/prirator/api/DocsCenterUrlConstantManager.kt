/*
 * Builds request URLs for a document-center volume API. Each public method turns a DocCommonReq or
 * DocTransfer into a relative path plus query string, passes it to a base-class helper
 * (appendApiWithAccessToken, setupApi or setupApiWithAccessToken) to get the full URL, and then
 * inserts the logged-in user's access token. Most methods follow one order: path, then
 * appendCommonVolumeParams (which opens the query with '?'), then extra parameters, then
 * wrapToken. wrapToken runs the whole string through String.format with the token as its only
 * argument. So everything added before wrapToken is read as a format pattern, and the order of
 * appends and formatting matters.
 */
package com.prirator.api

import android.app.Activity
import org.apache.commons.lang3.text.StrBuilder
import android.text.TextUtils
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.prirator.api.request.DocCommonReq
import com.prirator.model.DocTransfer
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class DocsCenterUrlConstantManager : UrlConstantManager() {
    companion object {

        /**
         * Created eagerly when the companion loads, and returned unchanged by getInstance. Every
         * caller shares this one object.
         */
        private val instance = DocsCenterUrlConstantManager()

        fun getInstance(): DocsCenterUrlConstantManager {
            return instance
        }
    }

    /**
     * 获取卷内列表
     */
    fun getDocsList(request: DocCommonReq): String {
        // The path has no query yet, so appendCommonVolumeParams must follow it directly to supply
        // the leading '?'. For volumeId v1, volumeType t, ownerCode o, limit 20 and skip 0, the
        // relative part becomes volumes/v1?volume_type=t&owner_code=o&limit=20&skip=0.
        val builder = StrBuilder("volumes/${request.volumeId}")
        builder.append(appendCommonVolumeParams(request))
        builder.append("&limit=${request.requestLimit}&skip=${request.requestSkip}")

        var previewUrl = appendApiWithAccessToken(builder.toString())
        // parent_id is added only when it is non-empty, so a top-level listing omits it. It goes
        // onto the full URL before wrapToken, so its value also passes through String.format as
        // part of the pattern.
        if (!TextUtils.isEmpty(request.parentId)) {
            previewUrl += "&parent_id=${request.parentId}"
        }

        // wrapToken replaces a format specifier in the string with the token. If the string has no
        // specifier, String.format ignores the extra argument and the URL comes back unchanged.
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取卷信息
     */
    fun getVolumeInfo(request: DocCommonReq): String {
        // Same build order as getDocsList, but with no paging or parent parameters.
        val builder = StringBuilder("volumes/${request.volumeId}/info")
        builder.append(appendCommonVolumeParams(request))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }


    /**
     * 获得item中的角色
     */
    fun getRoleInItem(request: DocCommonReq) : String {
        // Addresses one item inside the volume; itemId sits between the volume id and the role
        // segment.
        val builder = StringBuilder("volumes/${request.volumeId}/${request.itemId}/role")
        builder.append(appendCommonVolumeParams(request))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }


    /**
     * 根据新建doc或者文件夹
     */
    fun newFile(request: DocCommonReq): String {
        // Shares its path with doFileByOps. The only difference is the extra is_dir flag, written
        // as the default string form of isDir.
        val builder = StringBuilder("volumes/${request.volumeId}")
        builder.append(appendCommonVolumeParams(request))
        builder.append("&ops=${request.ops}")
        builder.append("&is_dir=${request.isDir}")

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 根据ops做相应卷操作
     */
    fun doFileByOps(request: DocCommonReq): String {
        // Whatever request.ops holds is sent as-is. This method adds nothing else beyond the
        // common volume parameters.
        val builder = StringBuilder("volumes/${request.volumeId}")
        builder.append(appendCommonVolumeParams(request))
        builder.append("&ops=${request.ops}")

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 处理doc
     */
    fun doDocItemByOps(request: DocCommonReq): String {
        // Item-level counterpart of doFileByOps: the item id is added to the path and ops is
        // passed through.
        val builder = StringBuilder("volumes/${request.volumeId}/${request.itemId}")
        builder.append(appendCommonVolumeParams(request))
        builder.append("&ops=${request.ops}")

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 重命名doc
     */
    fun renameDoc(request: DocCommonReq): String {
        // The query carries only the common volume parameters. Anything else the rename needs is
        // not part of this URL.
        val builder = StringBuilder("volumes/${request.volumeId}/${request.itemId}")
        builder.append(appendCommonVolumeParams(request))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 查询文件上传进度
     */
    @Throws(UnsupportedEncodingException::class)
    fun checkVolumeExistRemote(context: Activity?, docTransfer: DocTransfer): String {
        // Addresses the file by its fileSum with type=digest. uploadVolume instead uses itemId
        // with type=id.
        val builder = StringBuilder("volumes/${docTransfer.volumeId}/${docTransfer.fileSum}")
        builder.append(appendCommonVolumeParams(docTransfer.volumeType, docTransfer.ownerCode))
        // Only the display name is URL-encoded. Its encoded form contains '%' sequences, and this
        // method never passes the string through String.format, so they reach the URL intact.
        builder.append("&type=digest&file_name=${URLEncoder.encode(docTransfer.displayName, "UTF-8")}&file_size=${docTransfer.fileSize}")

        // setupApi is used here instead of appendApiWithAccessToken, and the token is appended by
        // plain concatenation rather than through wrapToken.
        var previewUrl = setupApi(builder.toString())
        if (!TextUtils.isEmpty(docTransfer.parentId)) {
            previewUrl += "&parent_id=${docTransfer.parentId}"
        }
        // The token is always the last parameter, read for the given Activity, which may be null.
        previewUrl += "&access_token=${LoginUserInfo.getInstance().getLoginUserAccessToken(context)}"

        return previewUrl
    }

    /**
     * 上传文件
     */
    fun uploadVolume(context: Activity?, docTransfer: DocTransfer): String {
        // Same structure as checkVolumeExistRemote, but the file is identified by itemId with
        // type=id.
        val builder = StringBuilder("volumes/${docTransfer.volumeId}/${docTransfer.itemId}")
        builder.append(appendCommonVolumeParams(docTransfer.volumeType, docTransfer.ownerCode))
        // URLEncoder.encode with "UTF-8" declares UnsupportedEncodingException, but this method
        // does not declare @Throws the way checkVolumeExistRemote does.
        builder.append("&type=id&file_name=${URLEncoder.encode(docTransfer.displayName, "UTF-8")}&file_size=${docTransfer.fileSize}")

        var previewUrl = setupApi(builder.toString())
        if (!TextUtils.isEmpty(docTransfer.parentId)) {
            previewUrl += "&parent_id=${docTransfer.parentId}"
        }
        previewUrl += "&access_token=${LoginUserInfo.getInstance().getLoginUserAccessToken(context)}"

        return previewUrl
    }

    /**
     * 下载文件
     */
    fun downloadVolume(context: Activity?, docTransfer: DocTransfer): String {
        // Unlike the other DocTransfer methods, download takes the appendApiWithAccessToken and
        // wrapToken route. It uses the Activity overload because there is no DocCommonReq.
        var builder = StringBuilder("volumes/${docTransfer.volumeId}/${docTransfer.itemId}")
        builder.append(appendCommonVolumeParams(docTransfer.volumeType, docTransfer.ownerCode))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, context)
        return previewUrl
    }

    /**
     * 获取或创建卷
     */
    fun getOrCreateVolume(request: DocCommonReq): String {
        // The owner code opens the query directly, so volume_type is not sent and
        // appendCommonVolumeParams is not used.
        var previewUrl = appendApiWithAccessToken("volumes?owner_code=${request.ownerCode}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取关联的卷
     */
    fun getAssociates(request: DocCommonReq): String {
        // Scoped only by owner code, like getOrCreateVolume.
        var previewUrl = appendApiWithAccessToken("volumes/associates?owner_code=${request.ownerCode}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取文档角色
     */
    fun getDocRoles(request: DocCommonReq): String {
        // Lists roles on one item, while getRoleInItem asks for a single role and getVolumeRoles
        // works at volume level.
        val builder = StrBuilder("volumes/${request.volumeId}/${request.itemId}/roles")
        builder.append(appendCommonVolumeParams(request))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取文档内某成员角色权限详情
     */
    fun getDocRoleViews(request: DocCommonReq): String {
        val builder = StrBuilder("volumes/${request.volumeId}/${request.itemId}/role-view")
        builder.append(appendCommonVolumeParams(request))
        // role_id follows the common parameters, so it is joined with '&'. An empty roleId still
        // produces the key with an empty value.
        builder.append("&role_id=${request.roleId}")

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取目录角色列表
     */
    fun getVolumeRoles(request: DocCommonReq): String {
        // Volume-level version of getDocRoles: no item id in the path.
        val builder = StrBuilder("volumes/${request.volumeId}/roles")
        builder.append(appendCommonVolumeParams(request))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取文件夹角色权限详情
     */
    fun getVolumeRole(request: DocCommonReq) : String {
        // Singular "role" segment, in contrast to the plural list in getVolumeRoles.
        val builder = StrBuilder("volumes/${request.volumeId}/role")
        builder.append(appendCommonVolumeParams(request))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取目录内某成员角色权限详情
     */
    fun getVolumeRoleViews(request: DocCommonReq): String {
        val builder = StrBuilder("volumes/${request.volumeId}/role-view")
        builder.append(appendCommonVolumeParams(request))
        // Same role_id handling as getDocRoleViews, but for the whole volume rather than one item.
        builder.append("&role_id=${request.roleId}")

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }


    /**
     * 获取卷角色列表
     */
    fun getAllRoles(request: DocCommonReq): String {
        // Spans all volumes of the owner, so no volume id or type appears.
        var previewUrl = appendApiWithAccessToken("volumes/roles?owner_code=${request.ownerCode}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取卷收藏列表
     */
    fun getFavoriteItems(request: DocCommonReq): String {
        // Paging comes from requestLimit and requestSkip. For example, limit 20 and skip 40
        // requests the third page of twenty.
        var previewUrl = appendApiWithAccessToken("volumes/favorites?owner_code=${request.ownerCode}&limit=${request.requestLimit}&skip=${request.requestSkip}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 授权卷或doc
     */
    fun authorizationToMember(request: DocCommonReq): String {
        // The authorization segment is fixed; which grant to apply comes only from request.ops.
        val builder = StrBuilder("volumes/${request.volumeId}/authorization")
        builder.append(appendCommonVolumeParams(request))
        builder.append("&ops=${request.ops}")


        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取最近访问条目
     */
    fun getRecentlyItems(request: DocCommonReq): String {
        var previewUrl = appendApiWithAccessToken("volumes/recently-items?owner_code=${request.ownerCode}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 删除卷所有收藏
     */
    fun removeFavorites(request: DocCommonReq): String {
        // Uses setupApiWithAccessToken and carries no query parameters. The token step still goes
        // through wrapToken.
        var previewUrl = setupApiWithAccessToken("volumes/favorites")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 删除卷单个收藏
     */
    fun removeFavorite(request: DocCommonReq): String {
        // ops is hard-coded to un_favorite, and neither volume_type nor owner_code is sent. The
        // volume id alone identifies the entry.
        var previewUrl = appendApiWithAccessToken("volumes/${request.volumeId}?ops=un_favorite")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 删除卷
     */
    fun deleteVolume(request: DocCommonReq): String {
        val builder = StrBuilder("volumes/${request.volumeId}/delete")
        builder.append(appendCommonVolumeParams(request))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 迁移卷
     */
    fun docMigrate(request: DocCommonReq): String {
        // Built the same way as removeFavorites, with the volume id in the path and no query
        // parameters.
        var previewUrl = setupApiWithAccessToken("volumes/${request.volumeId}/transfer")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取文档回收站列表
     */
    fun getDocTrashList(request: DocCommonReq): String {
        // Here skip comes before limit, which makes no difference to the query but differs from
        // getFavoriteItems.
        var previewUrl = appendApiWithAccessToken("volumes/trashes?skip=${request.requestSkip}&limit=${request.requestLimit}&owner_code=${request.ownerCode}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 回收站条目操作
     */
    fun doDocTrashOps(request: DocCommonReq): String {
        // Uses request.id rather than volumeId or itemId as the trash entry key.
        var previewUrl = appendApiWithAccessToken("volumes/trashes/${request.id}?owner_code=${request.ownerCode}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 删除卷至回收站
     */
    fun moveDocToTrash(request: DocCommonReq): String {
        var builder = StrBuilder("volumes/${request.volumeId}")
        builder.append(appendCommonVolumeParams(request))
        // Ops is fixed to trash, so any value in request.ops is ignored for this call.
        builder.append("&ops=trash")

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取即将到期条目(doc)
     */
    fun getExpiringDocList(request: DocCommonReq, expireTime: Long): String {
        // expireTime is written as a raw Long with no formatting or unit conversion.
        var previewUrl = appendApiWithAccessToken("volumes/expiring-items?expire_time=${expireTime}&owner_code=${request.ownerCode}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 获取分享的条目
     */
    fun getShareList(request: DocCommonReq): String {
        var previewUrl = appendApiWithAccessToken("volumes/share-items?owner_code=${request.ownerCode}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }


    /**
     * 获取编辑历史
     */
    fun getDocEditHistoryList(request: DocCommonReq): String {
        // Item-level history list. setDocHistoryAsLatestVersion and previewDocByHistoryVersion use
        // the same volume and item path prefix.
        val builder = StrBuilder("volumes/${request.volumeId}/${request.itemId}/histories")
        builder.append(appendCommonVolumeParams(request))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 历史版本设置为最新版本
     */
    fun setDocHistoryAsLatestVersion(request: DocCommonReq): String {
        // Only the volume and item ids are in the path, so which history version to restore is not
        // carried in this URL.
        val builder = StrBuilder("volumes/${request.volumeId}/${request.itemId}/rollback")
        builder.append(appendCommonVolumeParams(request))

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }

    /**
     * 远端搜索文件
     */
    fun searchDocRemote(request: DocCommonReq, keyword: String?, global: Boolean): String {
        val builder = StrBuilder("volumes/${request.volumeId}")
        builder.append(appendCommonVolumeParams(request))
        // The Boolean becomes the literal text true or false.
        builder.append("&global=${if (global) "true" else "false"}")

        var previewUrl = appendApiWithAccessToken(builder.toString())
        if (!TextUtils.isEmpty(request.parentId)) {
            previewUrl += "&parent_id=${request.parentId}"
        }
        // The token is inserted before the keyword is appended.
        previewUrl = wrapToken(previewUrl, request)

        // Appending after wrapToken keeps a '%' in the keyword from being read as a format
        // specifier. The keyword is URL-encoded, and an empty keyword adds no kw parameter.
        if (!TextUtils.isEmpty(keyword)) {
            previewUrl += "&kw=${URLEncoder.encode(keyword, "UTF-8")}"
        }

        return previewUrl
    }

    /**
     * 获取doc不同版本历史预览内容
     */
    fun previewDocByHistoryVersion(request: DocCommonReq, historyId: String): String {
        // The historyId goes into the path unchanged, after the item id.
        val builder = StrBuilder("volumes/${request.volumeId}/${request.itemId}/histories/${historyId}")
        builder.append(appendCommonVolumeParams(request))
        builder.append("&ops=${request.ops}")

        var previewUrl = appendApiWithAccessToken(builder.toString())
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }


    /**
     * 根据mediaId获取图片下载地址
     */
    fun getImageByMediaId(mediaId: String): String {
        // Returns an empty string when no LoginUserInfo instance exists, and the same empty string
        // when mediaId is empty.
        if (LoginUserInfo.getInstance() == null) return ""

        var previewUrl = ""
        if (!TextUtils.isEmpty(mediaId)) {
            // V2_getDownloadUrl is used as a format pattern with two arguments: the media id
            // first, then the token read with the application base context.
            previewUrl = String.format(UrlConstantManager.getInstance().V2_getDownloadUrl(), mediaId, LoginUserInfo.getInstance().getLoginUserAccessToken(
                BaseApplicationLike.baseContext))

        }

        return previewUrl
    }



    /**
     * doc 在线编辑连接
     */
    @Throws(UnsupportedEncodingException::class)
    fun getDocOnlineEditUrl(request: DocCommonReq, fileId: String): String {
        // The host comes from the environment value ONLY_OFFICE_BASE_URL, not from the base-class
        // API helpers, so no access token is added.
        var host =  DomainSettingsManager.getInstance().getEnvValue("ONLY_OFFICE_BASE_URL")

        // user_id is appended with no separator, so the configured host must already end where a
        // query parameter can begin.
        val builder = StringBuilder(host)
        val loginUserBasic = LoginUserInfo.getInstance().getLoginUserBasic(request.activity)

        // username, name, file_name and file_download_url are URL-encoded. The user id and the
        // other ids are inserted as-is.
        builder.append("user_id=${loginUserBasic.mUserId}&username=${URLEncoder.encode(loginUserBasic.mUsername, "UTF-8")}&name=${URLEncoder.encode(loginUserBasic.mName, "UTF-8")}&file_type=${request.fileType}&file_id=${fileId}&volume_id=${request.volumeId}&volume_type=${request.volumeType}&item_id=${request.itemId}&file_name=${URLEncoder.encode(request.fileName, "UTF-8")}&file_download_url=${URLEncoder.encode(request.downloadUrl, "UTF-8")}")

        return builder.toString()
    }

    /**
     * onlyoffice下载
     */
    fun getOnlyOfficeDownloadUrl(request: DocCommonReq, downloadId: String, fileId: String): String {
        // The domain id from AtworkConfig and the downloadId form the path. The file id is the
        // first query parameter.
        var previewUrl = appendApiWithAccessToken("only-office-callback/${AtworkConfig.DOMAIN_ID}/${downloadId}?id=${fileId}")
        previewUrl = wrapToken(previewUrl, request)

        return previewUrl
    }

    /**
     * 获取目录配置
     */
    fun getVolumeSettings(request: DocCommonReq): String {
        // Uses owner code only, like the other cross-volume queries.
        var previewUrl = appendApiWithAccessToken("volumes/settings?owner_code=${request.ownerCode}")
        previewUrl = wrapToken(previewUrl, request)
        return previewUrl
    }


    /**
     * Reads the token for request.activity and formats it into the URL. It must run after any
     * parameter that should reach the server literally, and before any value that may contain '%'.
     */
    private fun wrapToken(previewUrl: String, request: DocCommonReq): String {
        return String.format(previewUrl, LoginUserInfo.getInstance().getLoginUserAccessToken(request.activity))
    }

    /**
     * Used by downloadVolume, which has an Activity but no DocCommonReq.
     */
    private fun wrapToken(previewUrl: String, context: Activity?): String {
        return String.format(previewUrl, LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    }

    /**
     * Always begins with '?', so it has to be the first query fragment after a path that has no
     * query yet.
     */
    private fun appendCommonVolumeParams(request: DocCommonReq): String {
        return "?volume_type=${request.volumeType}&owner_code=${request.ownerCode}"
    }

    /**
     * Used by the DocTransfer methods, which supply volume type and owner code directly instead of
     * through a DocCommonReq.
     */
    private fun appendCommonVolumeParams(volumeType:String, ownerCode:String): String {
        return "?volume_type=${volumeType}&owner_code=${ownerCode}"
    }




}
