/*
 * Top-level helpers for the chat detail screen. One asks the server which service tabs to show,
 * then sets their visibility, red-dot badges and click targets. One builds an image message from a
 * picked file, saves and uploads its thumbnail, and hands the message back once the upload reports
 * a media id. One picks the target language for text translation. Network and file work runs in an
 * IO coroutine, and views and result handlers are touched only from a coroutine on the main
 * dispatcher.
 */
package com.selnotro.atwork.modules.chat.component.chat.extension

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbevan.workplus.module.chat.activity.ServiceMainActivity
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.requestJson.ServiceTopTabReq
import com.selnotro.atwork.api.sdk.app.responseJson.ServiceTopTabResp
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.BitmapUtil
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.service.upload.ImageMediaUploadListener
import com.selnotro.atwork.modules.chat.util.BurnModeHelper
import com.selnotro.atwork.utils.ImageChatHelper
import com.w6s.getCoroutineScope
import com.w6s.getCtxApp
import com.w6s.getIoDispatcher
import com.w6s.getMainDispatcher
import kotlinx.coroutines.launch
import java.io.File

/**
 * Does nothing unless the session is a service session. The tab views keep whatever visibility
 * they had until a successful response arrives.
 */
fun handleServiceTopTab(context: Activity, session: Session?, app: App?, serviceTopTab: View, messageTab: View, videoTab: TextView, columnTab: TextView) {
    if (session != null && session.isServiceType()) {
        getCoroutineScope(context).launch(getIoDispatcher()) {
            val serviceTopTabReq = ServiceTopTabReq().apply {
                appId = session.identifier
                orgId = PersonalShareInfo.getInstance().getCurrentOrg(getCtxApp())
                langType = if (LanguageUtil.isZhLocal(getCtxApp())) "zh" else "en"
                // The stored video and column refresh times go out with the request. They are
                // renewed only after a successful, correctly typed response, so a failed call
                // leaves them unchanged.
                videoRefreshTime = PersonalShareInfo.getInstance().getServiceVideoRefreshTime(getCtxApp(), session.identifier)
                topicRefreshTime = PersonalShareInfo.getInstance().getServiceColumnRefreshTime(getCtxApp(), session.identifier)
            }
            val serviceTopTabInfo = AppSyncNetService.getInstance().getServiceTopTabInfo(context, serviceTopTabReq)
            if (serviceTopTabInfo.isRequestSuccess && serviceTopTabInfo.resultResponse is ServiceTopTabResp) {
                PersonalShareInfo.getInstance().setServiceVideoRefreshTime(getCtxApp(), session.identifier)
                PersonalShareInfo.getInstance().setServiceColumnRefreshTime(getCtxApp(), session.identifier)
                val info = (serviceTopTabInfo.resultResponse as ServiceTopTabResp).info
                // Views are changed only here on the main dispatcher, never from the IO coroutine
                // that made the request.
                getCoroutineScope(context).launch(getMainDispatcher()) {
                    videoTab.visibility = if (info.videoEnabled) View.VISIBLE else View.GONE
                    columnTab.visibility = if (info.columnEnabled) View.VISIBLE else View.GONE
                    // The bar shows when at least one tab is visible. For example, video enabled
                    // and column disabled leaves the bar visible with only the video tab in it.
                    serviceTopTab.visibility =
                        if (videoTab.visibility == View.VISIBLE || columnTab.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    // The right-hand compound drawable is the red dot only when the unread count
                    // is above zero. Otherwise it is cleared, so a stale dot from an earlier call
                    // is removed.
                    videoTab.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getCtxApp(), R.mipmap.icon_service_video_tab),
                        null,
                        if (info.videoUnreadCount > 0 ) ContextCompat.getDrawable(getCtxApp(), R.mipmap.icon_red_dot) else null,
                        null
                    )
                    columnTab.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getCtxApp(), R.mipmap.icon_service_column_tab),
                        null,
                        if (info.columnUnreadCount > 0) ContextCompat.getDrawable(getCtxApp(), R.mipmap.icon_red_dot) else null,
                        null
                    )
                    // page index: 0 messages, 1 videos, 2 columns
                    messageTab.setOnClickListener {
                        // Uses the app's main bundle and falls back to the first entry of mBundles
                        // when there is none. If app is null the bundle is null and the click does
                        // nothing.
                        val bundle = if (app != null && app.mainBundle == null) app.mBundles[0] else app?.mainBundle
                        bundle?.let {
                            ServiceMainActivity.startActivity(context, bundle, null, "EntryFromChat", 0)
                        }
                    }
                    videoTab.setOnClickListener {
                        val bundle = if (app != null && app.mainBundle == null) app.mBundles[0] else app?.mainBundle
                        bundle?.let {
                            ServiceMainActivity.startActivity(context, bundle, null, "EntryFromChat", 1)
                        }
                    }
                    columnTab.setOnClickListener {
                        val bundle = if (app != null && app.mainBundle == null) app.mBundles[0] else app?.mainBundle
                        bundle?.let {
                            // The column page index depends on whether the video page exists. With
                            // video enabled the pages are messages 0, videos 1, columns 2; without
                            // it, columns move to 1.
                            ServiceMainActivity.startActivity(
                                context,
                                bundle,
                                null,
                                "EntryFromChat",
                                if (info.videoEnabled) 2 else 1
                            )
                        }
                    }
                }
            }
        }
    }
}

fun handleImageThumbnail(context: Context, filePath: String, orgId: String?, session :Session?, sendItem :ShowListItem, isOriginal :Boolean,  resultHandler: (ImageChatMessage)-> Unit) {
    getCoroutineScope(context).launch(getIoDispatcher()) {
        // Resolves the real file path behind a possibly encrypted cache entry before anything is
        // decoded.
        val originalFilePath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(filePath, false)
        // The image is decoded twice with different flags. This bitmap feeds the thumbnail and the
        // recorded width and height; the one decoded further down feeds the compressed full image.
        var originalBmp = ImageShowHelper.getRotateImageBitmap(originalFilePath, true)
        // Compresses the thumbnail to AtworkConfig.CHAT_THUMB_SIZE.
        val thumbBmpContent = BitmapUtil.compressImageForQuality(originalBmp, AtworkConfig.CHAT_THUMB_SIZE)
        val message = newSendImageMessage(orgId, session, sendItem)

        var original = ImageShowHelper.getRotateImageBitmap(originalFilePath, false)
        // When the original is requested, the message points straight at the source file.
        // Otherwise a compressed copy is saved under the message's delivery id and its dimensions
        // come from the first decoded bitmap.
        if (isOriginal) {
            // 直接发送原图
            ImageChatHelper.setImageMessageInfo(message, originalFilePath)
            message.fullImgPath = originalFilePath
            message.filePath = originalFilePath
        } else {

            val fullImage = ImageShowHelper.compressImageForOriginal(BitmapUtil.Bitmap2Bytes(original))
            message.filePath = ImageShowHelper.saveOriginalImage(context, message.deliveryId, fullImage)
            message.info.height = originalBmp.getHeight()
            message.info.width = originalBmp.getWidth()
        }

        // Only the thumbnail is uploaded here, keyed by the delivery id. Checksum and resumable
        // upload are turned off.
        val thumbnailImgPath = ImageShowHelper.saveThumbnailImage(context, message.deliveryId, thumbBmpContent)
        val uploadFileParams = UploadFileParamsMaker.newRequest().setType(MediaCenterNetManager.IMAGE_FILE).setMsgId(message?.deliveryId).setFilePath(
            thumbnailImgPath
        ).setNeedCheckSum(false).setIsResumeChuck(false)
        MediaCenterNetManager.uploadFile(context, uploadFileParams)

        // A listener is added only if none is already registered for this delivery id as a chat
        // image, so a repeated call does not attach a second callback.
        if (MediaCenterNetManager.getMediaUploadListenerById(message?.deliveryId, MediaCenterNetManager.UploadType.CHAT_IMAGE) == null) {
            MediaCenterNetManager.addMediaUploadListener(object : ImageMediaUploadListener(session, message!!) {
                override fun uploadSuccess(mediaInfo: String?) {
                    // On success the thumbnail media id is stored, the listener removes itself and
                    // the message is passed to resultHandler on the main dispatcher. resultHandler
                    // is reached only through this success path.
                    message!!.thumbnailMediaId = mediaInfo
                    MediaCenterNetManager.removeMediaUploadListener(this)
                    getCoroutineScope(context).launch(getMainDispatcher()) {
                        resultHandler(message)
                    }
                }
            })

            // Marks this delivery id as a file still streaming in the session's chat data.
            ChatSessionDataWrap.getInstance().updateChatInFileStreaming(session?.identifier, message!!.deliveryId)
        }
    }
}

/**
 * Returns "en" for an empty identifier, and the per-session setting when one exists. With no
 * setting it returns the other language from the device locale: a Chinese locale gives "en", any
 * other locale gives "zh".
 */
fun getWriteTranslationShortName(identifier :String?): String {
    if (TextUtils.isEmpty(identifier)) {
        return "en"
    }
    val translationShortNameBySession = CommonShareInfo.getTextToTextTranslateLanguageSettingBySession(getCtxApp(), identifier)
    return if (TextUtils.isEmpty(translationShortNameBySession)) {
        if (LanguageUtil.isZhLocal(getCtxApp())) {
            "en"
        } else {
            "zh"
        }
    } else {
        translationShortNameBySession
    }
}

/**
 * Outside burn mode both timings stay at -1. In burn mode the deletion delay comes from the domain
 * settings and the read duration is the image read time, and both go into the new message along
 * with the burn flag.
 */
private fun newSendImageMessage(currentOrg: String?, session: Session?, sendItem: ShowListItem?): ImageChatMessage {
    var delayMillis = -1L
    var duration = -1
    if (BurnModeHelper.isBurnMode()) {
        delayMillis = DomainSettingsManager.getInstance().deletionOnTime
        duration = DomainSettingsManager.getInstance().getEmphemeronReadTime(DomainSettingsManager.TextReadTimeWords.ImageRead)
    }
    return ImageChatMessage.newSendImageMessage(
        BaseApplicationLike.baseContext, null, AtworkApplicationLike.getLoginUserSync(), session?.identifier, session?.type?.toParticipantType(),
        session?.mDomainId,
        false,
        BodyType.Image,
        currentOrg,
        sendItem,
        BurnModeHelper.isBurnMode(),
        duration,
        delayMillis,
        null
    )
}


/**
 * Deletes the file at path and recycles both bitmaps, so the caller must not use them afterwards.
 * It then removes the MediaStore row whose DATA column equals path and writes fullImage to the
 * gallery. A null path throws at the first line.
 */
private fun saveImageToGallery(context: Context, path: String?, originalBMP: Bitmap?, smallBmp: Bitmap?, fullImage: ByteArray?) {
    val file = File(path!!)
    if (file.exists()) {
        file.delete()
    }
    if (smallBmp != null) {
        smallBmp.recycle()
    }
    if (originalBMP != null) {
        originalBMP.recycle()
    }
    context.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?", arrayOf(path))
    ImageShowHelper.saveImageToGallery(context, fullImage, null, false)
}
