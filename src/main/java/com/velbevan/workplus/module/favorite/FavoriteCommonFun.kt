/*
 * Opens, forwards, tags and deletes saved favorites, and rebuilds chat messages from favorite
 * JSON. showFavoriteByType sends each favorite to a viewer: a chat-record screen, an image viewer
 * or file dialog, a location or web page, or the generic detail screen. The long-press menu
 * (popupSelection, then popupItemSelected) and the delete dialog report back to the caller only
 * through its Handler, using message codes 4, 5 and 6. canForward gates every forward path and
 * also refreshes a multipart message's media list before multiForwardFavorite clones it.
 * Downloaded files write their local path back into the favorite's extension JSON, which
 * handleFavouriteFileShow reads on the next open.
 */
package com.velbevan.workplus.module.favorite

import android.os.Parcelable
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.text.TextUtils

import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.workplus.module.chat.activity.ShowLocationActivity
import com.velbevan.workplus.module.favorite.activity.FavoriteDetailActivity
import com.velbevan.workplus.module.favorite.activity.FavoriteTagsActivity
import com.velbevan.workplus.module.favorite.component.FavoriteItemViewBuild
import com.velbevan.workplus.module.favorite.fragment.FavoriteFragment
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.CommonPopSelectData
import com.velbevan.workplus.ui.component.dialogFragment.W6sSelectDialogFragment
import com.velbevan.workplus.ui.component.skin.SkinW6sSelectDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.favorite.model.FavoriteCallbackModel
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.CloneUtil
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.manager.FavoriteManager
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.modules.chat.activity.MultiPartDetailActivity
import com.selnotro.atwork.modules.chat.util.MessageItemPopUpHelp
import com.selnotro.atwork.modules.chat.util.SchemaUrlJumpHelper
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.TransferMessageMode
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.w6s.FavoriteType
import com.w6s.model.favorite.Favorite
import com.w6s.model.favorite.FavoriteFile

import org.json.JSONObject

/**
 * Entry point for tapping a favorite: picks a viewer from favorite.type, and types with no
 * dedicated handler fall through to FavoriteDetailActivity.
 */
fun showFavoriteByType(activity: Activity?, fragmentManager: FragmentManager?, favorite: Favorite) {
    // Favorites for which FavoriteItemViewBuild reports view type -1 open nothing at all.
    if (-1 == FavoriteItemViewBuild.getItemViewType(favorite)) {
        return
    }
    when (favorite.type) {
        FavoriteType.CHAT_RECODE.StringValueOf() -> {
            handleFavouriteChatRecordShow(activity, favorite)
        }
        FavoriteType.FILE.StringValueOf() -> {
            handleFavouriteFileShow(activity, favorite, fragmentManager)
        }
        // Both FILE and ANNO_FILE go through the same file viewer.
        FavoriteType.ANNO_FILE.StringValueOf() -> {
            handleFavouriteFileShow(activity, favorite, fragmentManager)
        }
        FavoriteType.LINK.StringValueOf() -> {
            handleFavouriteLinkShow(activity, favorite)
        }
        else -> {
            activity?.startActivity(FavoriteDetailActivity.getIntent(activity, favorite))
        }
    }
}

private fun handleFavouriteChatRecordShow(activity: Activity?, favorite: Favorite){
    // Rebuilds a MultipartChatMessage addressed to the favorite's source so
    // MultiPartDetailActivity can show the saved chat record; the domain is always
    // AtworkConfig.DOMAIN_ID.
    var message = MultipartChatMessage.Builder().setTo(favorite.sourceId)
            .setToDomainId(AtworkConfig.DOMAIN_ID)
            .setToType(ParticipantType.toParticipantType(favorite.sourceType)).build()

    // favorite.data is parsed into an untyped map, so a missing key makes toString() return the
    // text "null" instead of failing.
    var jsonObject  =Gson().fromJson(favorite.data,HashMap::class.java)
    message.mFileId = jsonObject["file_id"].toString()
    message.mMyName = jsonObject["my_name"].toString()
    message.mTitle = jsonObject["title"].toString()
    if (jsonObject["participators"] != null) {
        // participators is only set when present, because casting a null map value to ArrayList
        // would throw.
        message.mParticipators = jsonObject["participators"] as ArrayList<String>
    }
    message.mDisplayName = jsonObject["display_name"].toString()
    message.mContent = jsonObject["content"].toString()
    message.mMyAvatar = jsonObject["my_avatar"].toString()
    // The watermark is on only when the stored value reads as "1", "1.0" or "true".
    message.mWatermarkEnable = parseBoolean(jsonObject["watermark_enable"].toString())
    message.multipartType = MultipartType.FAVORITE
    activity?.startActivity(MultiPartDetailActivity.getIntent(activity, message, true))
}

private fun handleFavouriteFileShow(activity: Activity?, favorite: Favorite,fragmentManager: FragmentManager?){
    // The extension JSON holds what was learned locally (local_file_path, local_file_status),
    // while data holds the server-side file fields (name, media_id, size).
    var extension = favorite.extension
    var jsonObject  =Gson().fromJson(extension,HashMap::class.java)
    var localFilePath = if (jsonObject == null) "" else jsonObject.get("local_file_path")
    // Without a stored status, the file is treated as FileStatus.NOT_DOWNLOAD.
    var localFileStatus = jsonObject?.get("local_file_status") ?: null
    var dataObject  =Gson().fromJson(favorite.data,HashMap::class.java)
    var name = dataObject["name"].toString()
    var fileType = FileData.getFileType(name)
    // Looks the file up by name inside the app's files directory, as a fallback path for when the
    // extension carries no local_file_path.
    var filePath = FileUtil.getFileInfoByChecking(name,AtWorkDirUtils.getInstance().getFiles(activity)).filePath
    var fileStatus = if(localFileStatus==null){
        FileStatus.NOT_DOWNLOAD
    }else {
        FileStatus.fromString(localFileStatus.toString())
    }
    var mediaId = dataObject["media_id"].toString()
    // Gson reads untyped JSON numbers as Double, so size arrives as text such as "2048.0". It goes
    // through toDouble before toLong because "2048.0".toLong() would throw.
    var size = dataObject["size"].toString().toDouble().toLong()
    // When the extension exists but lacks local_file_path, the by-name path from the files
    // directory is used.
    if (localFilePath == null){
        localFilePath = filePath;
    }
   var fileStatusInfo = FavoriteFile(favorite,mediaId, name, size,fileStatus,localFilePath.toString(),0)
    // Images and GIFs skip the file dialog and open in the chat image viewer instead.
    if (fileType == FileData.FileType.File_Image || fileType == FileData.FileType.File_Gif) {
        // sImageChatMessageList is shared static state read by ImageSwitchInChatActivity. Clearing
        // it first makes the viewer hold only this one image.
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        var message = ImageChatMessage()
        message.mBodyType = BodyType.Image
        // Uses the original message id when the favorite has one, otherwise the source id.
        message.deliveryId = if (favorite.messageId != null) favorite.messageId else favorite.sourceId
        message.mediaId = mediaId
        message.isGif = fileType == FileData.FileType.File_Gif
        val info = ImageChatMessage.ImageInfo()
        info.size = size
        message.info =info
        ImageSwitchInChatActivity.sImageChatMessageList.add(message)

        val i = Intent()
        i.putExtra("image_count",0)
        i.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
        // The viewer receives a user-type Session whose identifier is the favorite's source id.
        val session = Session()
        session.identifier = favorite.sourceId
        session.type = SessionType.User
        i.putExtra("session", session as Parcelable)
        activity?.startActivity(i)
        return
    }
    var dialog = CommonFileStatusFragment();
    dialog.initBundle(favorite.favoriteId,fileStatusInfo);
    // On a finished download, reloads the stored favorite by keyId and replaces its whole
    // extension with the new path and status. It then saves it through updateFavoritesDB and
    // broadcasts a list refresh, so the next open finds the file locally.
    dialog.setUpdateFileDataListener {
        if(it.fileStatus == FileStatus.DOWNLOADED){
            var localFavorite = FavoriteManager.getInstance().getLocalFavoriteInSync(it.keyId);
            var jsonObject = JSONObject()
            jsonObject.put("local_file_path",it.path)
            jsonObject.put("local_file_status",it.fileStatus.toString())
            localFavorite.extension = jsonObject.toString()
            val favoriteCallbackModel = FavoriteCallbackModel()
            favoriteCallbackModel.mFavoriteList.add(localFavorite)
            FavoriteManager.getInstance().updateFavoritesDB(favoriteCallbackModel, null)
            // Needs a non-null activity here, or the !! throws inside the callback.
            sendRefreshFavoriteListBroadcast(activity!!.applicationContext)
        }
    }
    dialog.setOnFileViewLifecycle {

    }
    // With no FragmentManager the dialog is built but never shown.
    fragmentManager?.let { it1 -> dialog.show(it1, "FILE_DIALOG") }
}

private fun handleFavouriteLinkShow(activity: Activity?, favorite: Favorite){
    // Link favorites carry a share_message object; share_type picks between a location and a web
    // link.
    var jsonObject = JSONObject(favorite.data)
    var shareMessageObject = jsonObject.optJSONObject("share_message");
    // share_type is matched against ShareType.Loc ignoring case, so "loc" and "LOC" both open the
    // map.
    if(ShareChatMessage.ShareType.Loc.toString().equals(jsonObject.optString("share_type"),true)){
        val locationBody = ShareChatMessage.LocationBody()
        locationBody.mAddress = shareMessageObject.optString("address");
        locationBody.mName = shareMessageObject.optString("name");
        locationBody.mLatitude = shareMessageObject.optDouble("latitude");
        locationBody.mLongitude = shareMessageObject.optDouble("longitude");
        var chatPostMessage:ChatPostMessage? = null
        // The location screen gets the result of CloneUtil.cloneFrom on dataMessage, or null when
        // dataMessage is missing or not a ChatPostMessage.
        if(favorite!=null && favorite.dataMessage!=null && favorite.dataMessage is ChatPostMessage){
            chatPostMessage = CloneUtil.cloneFrom(favorite.dataMessage as ChatPostMessage?)
        }
        ShowLocationActivity.startActivity(activity!!,"",chatPostMessage,locationBody);
    }else {
        var attributes = shareMessageObject.optJSONArray("attributes");
        if(attributes!=null) {
            // attributes is a list of {name, value} maps; the loop keeps the last value seen for
            // source_type, app_id and video_id.
            var attributesList = Gson().fromJson(attributes.toString(), object : TypeToken<List<HashMap<String, String>>>() {}.type) as ArrayList<HashMap<String,String>>
            if(!ListUtil.isEmpty(attributesList)) {
                var sourceType = ""
                var appId = ""
                var videoId = ""
                for (attribute in attributesList){
                    if ("source_type" == attribute.get("name")){
                        sourceType = attribute.get("value").toString()
                    }
                    if ("app_id" == attribute.get("name")){
                        appId = attribute.get("value").toString()
                    }
                    if ("video_id" == attribute.get("name")){
                        videoId = attribute.get("value").toString()
                    }
                }
                // Example: source_type "app_video", app_id "a1" and video_id "v9" route to
                // APP_VIDEO_CHANNEL_URL + "?appId=a1&videoId=v9&entryType=detail", and no web view
                // opens.
                if(sourceType=="app_video"){
                    activity?.let { it1 ->
                        val uri: Uri = Uri.parse(DomainSettingsManager.getInstance().getEnvValue("APP_VIDEO_CHANNEL_URL")+"?appId="+appId+"&videoId="+videoId+"&entryType=detail")
                        UrlRouteHelper.routeUrl(it1, uri)
                    }
                    return
                }
            }
        }

        var title = shareMessageObject.optString("title","")
        var url = shareMessageObject.optString("url","")
        // URLs starting with "widget" are handled as in-app schema jumps rather than web pages.
        if(url.startsWith("widget")){
            SchemaUrlJumpHelper.handleUrl(activity,url)
            return
        }
        var webViewControlAction = WebViewControlAction.newAction()
        // Opens the link in WebViewActivity with sharing enabled.
        webViewControlAction.setUrl(url).setTitle(title).setNeedShare(true).setFrom(4);

        activity?.startActivity(WebViewActivity.getIntent(activity, webViewControlAction));
    }

}

/**
 * Collects a forwardable message from each favorite that passes canForward, then opens the
 * transfer screen for them. Handler message 6 is sent whether or not a confirmation dialog was
 * needed.
 */
fun multiForwardFavorite(context: Activity, favorites: List<Favorite>, isSingleForward:Boolean, handler: Handler) {
    val messages = arrayListOf<ChatPostMessage>()
    var tip = ""
    favorites?.forEach {
        if (canForward(it)){
            // canForward runs before cloneFrom, so a multipart message is cloned only after its
            // medias list has been refreshed.
            it.dataMessage?.let { message->
                messages.add(CloneUtil.cloneFrom(message as ChatPostMessage))
            }
        }
    }
    // Example: 3 favorites with 1 not forwardable leave 2 messages, so the tip is set and a batch
    // forward asks the user to confirm sending the other 2.
    if(favorites.size != messages.size){
        tip = context.getString(R.string.delete_file_auth_close_tip)
    }
    // A single forward skips the dialog. If that one item could not be forwarded, the message list
    // is empty and forwardFavoritesAsMessage opens nothing.
    if (!TextUtils.isEmpty(tip) && !isSingleForward) {
        val dialog = AtworkAlertDialog(context)
        dialog.setContent(tip)
        dialog.setBrightBtnText(com.velrolor.R.string.ok)
        dialog.setClickBrightColorListener {
            forwardFavoritesAsMessage(context,messages)
            handler.obtainMessage(FavoriteFragment.favoriteShowNormalCode).sendToTarget()
            dialog.dismiss()
        }
        dialog.show()
    }else {
        handler.obtainMessage(FavoriteFragment.favoriteShowNormalCode).sendToTarget()
        forwardFavoritesAsMessage(context,messages)
    }
}

/**
 * Empty input starts nothing. Otherwise the messages are passed to TransferMessageActivity in SEND
 * mode.
 */
fun forwardFavoritesAsMessage(context: Activity, list: List<ChatPostMessage>) {
    if (ListUtil.isEmpty(list)) {
        return
    }
    val controlAction = TransferMessageControlAction()
    controlAction.sendMessageList = list
    controlAction.sendMode = TransferMessageMode.SEND
    context.startActivity(TransferMessageActivity.getIntent(BaseApplicationLike.baseContext, controlAction))
}

/**
 * Receivers must register with LocalBroadcastManager for the action
 * "ACTION_REFRESH_FAVORITE_LIST"; a normal broadcast receiver will not get it.
 */
fun sendRefreshFavoriteListBroadcast(context: Context) {
    val intent = Intent("ACTION_REFRESH_FAVORITE_LIST")
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
}

/**
 * Builds the long-press menu: "forward" comes first only when canForward allows it, followed by
 * the entries of R.array.favorite_item_long_click. A null activity makes resources!! throw.
 */
fun popupSelection(activity: Activity?, fragmentManager: FragmentManager?, favorite: Favorite, handler:Handler){
    var itemList = ArrayList<String>()
    val resources: Resources? = activity?.resources
    var options = resources!!.getStringArray(R.array.favorite_item_long_click)
    if (canForward(favorite)) {
        itemList.add(activity!!.getString(R.string.forwarding_item))
    }
    itemList.addAll(options)
    var selectFragment = SkinW6sSelectDialogFragment()
    fragmentManager?.let { act -> selectFragment.setData(CommonPopSelectData(itemList,null)).setDialogWidthDp(140).setTextContentCenter(true).setOnClickItemListener(object: W6sSelectDialogFragment.OnClickItemListener{
        // The clicked position indexes this same itemList, and popupItemSelected then dispatches
        // by the item's displayed text.
        override fun onClick(position: Int, value: String) {
           popupItemSelected(activity, itemList[position], favorite,handler)
        }
    }).show(act,"w6sSelectDialogFragment")
   }

}

/**
 * Returns true only when FavoriteItemViewBuild knows the favorite and
 * MessageItemPopUpHelp.canForward accepts its dataMessage as a ChatPostMessage.
 */
private fun canForward(favorite: Favorite):Boolean {
    if (-1 == FavoriteItemViewBuild.getItemViewType(favorite)) {
        return false;
    }
    // Side effect: for a multipart dataMessage, its medias list is emptied and refilled from
    // favorite.mediaIds. This happens only when that list is non-null, and it changes the
    // favorite's own message.
    if (favorite?.dataMessage !=null && favorite?.dataMessage is ChatPostMessage && favorite?.dataMessage is MultipartChatMessage){
        var multiMsg =  favorite.dataMessage as MultipartChatMessage
        val medias = multiMsg.medias
        if (medias != null) {
            medias!!.clear()
            medias!!.addAll(favorite.mediaIds)
        }
    }
    if (favorite?.dataMessage !=null && favorite?.dataMessage is ChatPostMessage && MessageItemPopUpHelp.canForward(
            favorite!!.dataMessage as ChatPostMessage?,
            true,
            true
        )
    ){
        return true
    }
    return false
}

@Deprecated("更换了实现")
private fun handleItemListV0(context: Activity, favorite: Favorite,  itemList:ArrayList<String>, strings:Array<String>) {
    // Whether forward is offered for file-bearing favorites depends on the domain's chat file
    // transfer setting.
    val enableChatFileTransfer = DomainSettingsManager.getInstance().handleChatFileTransferEnabled()
    if (FavoriteType.CHAT_RECODE.StringValueOf() == favorite.type) {
        val jsonObject  =Gson().fromJson(favorite?.data,HashMap::class.java)
        // A chat record counts as multi-media when its data has a non-empty medias list.
        val isMulti = jsonObject["medias"] != null && !ListUtil.isEmpty(jsonObject["medias"] as ArrayList<*>)

        // Chat records without medias are always forwardable; those with medias need file transfer
        // enabled.
        if (enableChatFileTransfer || !isMulti){
            itemList.add(context.getString(R.string.forwarding_item))
        }
        itemList.addAll(strings)
    }else if (FavoriteType.FILE.StringValueOf() == favorite.type
            || FavoriteType.IMAGE.StringValueOf() == favorite.type
            || FavoriteType.VIDEO.StringValueOf() == favorite.type) {
        if (enableChatFileTransfer){
            itemList.add(context.getString(R.string.forwarding_item))
        }
        itemList.addAll(strings)
    } else if (FavoriteType.VOICE.StringValueOf() == favorite.type) {
        itemList.addAll(strings)
    } else {
        itemList.add(context.getString(R.string.forwarding_item))
        itemList.addAll(strings)
    }

}

/**
 * Asks before deleting the given favorite ids. Confirming hands the ids and the same handler to
 * FavoriteManager.deleteFavorites. Cancelling only sends handler message 6.
 */
fun showDeleteFavTips(context: Activity?, ids: List<String>, handler: Handler){
    val dialog = AtworkAlertDialog(context)
    dialog.setTitleText(R.string.delete_fav)
    dialog.setContent(R.string.delete_fav_tip)
    dialog.setBrightBtnText(com.velrolor.R.string.ok)
    dialog.setDeadBtnText(com.velrolor.R.string.cancel)
    dialog.setClickBrightColorListener {
        FavoriteManager.getInstance().deleteFavorites(context,ids,handler)
        dialog.dismiss()
    }
    dialog.setClickDeadColorListener {
        handler.obtainMessage(FavoriteFragment.favoriteShowNormalCode).sendToTarget()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Matches the chosen text against string resources, so a menu entry whose text matches none of
 * them does nothing.
 */
private fun popupItemSelected(activity: Activity?, itemValue: String, favorite: Favorite, handler: Handler){
    if (itemValue == activity?.getString(R.string.forwarding_item)){
        activity?.let {
            var favorites = ArrayList<Favorite>()
            favorites.add(favorite);
            // Forwarding one item passes isSingleForward = true, so no confirmation dialog
            // appears.
            multiForwardFavorite(it, favorites,true,handler);

        }
    }else if (itemValue == activity?.getString(R.string.tag)){
        activity?.let {
            val intent: Intent = FavoriteTagsActivity.getIntent(activity, favorite)
            // Opens the tag editor for a result with request code FavoriteFragment.TAG_REQUEST_CODE,
            // delivered to this activity's onActivityResult.
            activity.startActivityForResult(intent, FavoriteFragment.TAG_REQUEST_CODE)
        }
    }else if (itemValue == activity?.getString(R.string.delete_item)){
        // Deleting is left to the handler: message FavoriteFragment.favoriteShowDeleteCode carries the favorite as its obj. Multi-select
        // sends favoriteShowMoreCode with no payload.
        handler.obtainMessage(FavoriteFragment.favoriteShowDeleteCode,favorite).sendToTarget()
    }else if (itemValue == activity?.getString(R.string.multi_select)){
        handler.obtainMessage(FavoriteFragment.favoriteShowMoreCode).sendToTarget()
    }

}
/**
 * Builds a typed ChatPostMessage from a favorite body map, with each missing key falling back to
 * an empty string, zero, false or null. Every known type also gets sender fields from
 * makeBasicBody; an unknown BodyType returns a bare TextChatMessage without them.
 */
private fun makeChatPostMessage(body: Map<String, Any?>, bodyType: BodyType, user: User?): ChatPostMessage {
    return when (bodyType) {
        BodyType.Text -> {
            TextChatMessage().apply {
                text = if (body["content"] != null) body["content"] as String else ""
                atAll = if (body["at_all"] != null) body["at_all"] as Boolean else false
            }.apply {
                makeBasicBody(user, this)
            }
        }

        BodyType.Image -> {
            ImageChatMessage().apply {
                mediaId = if (body["media_id"] != null) body["media_id"].toString() else ""
                fullMediaId = if (body["original_media_id"] != null) body["original_media_id"].toString() else ""
                // content holds a Base64 thumbnail, decoded to bytes; without it the thumbnail is
                // null.
                setThumbnails(if (body["content"] != null) Base64Util.decode(body["content"].toString()) else null)
                thumbnailMediaId = if (body["thumb_media_id"] != null) body["thumb_media_id"].toString() else ""
                isGif = if (body["is_gif"] != null) parseBoolean(body["is_gif"].toString()) else false
                info = ImageChatMessage.ImageInfo().apply {
                    size = if (body["size"] != null) body["size"].toString().toDouble().toLong() else 0L
                    width = if (body["width"] != null) body["width"].toString().toDouble().toInt() else 0
                    height = if (body["height"] != null) body["height"].toString().toDouble().toInt() else 0
                }
            }.apply {
                makeBasicBody(user, this)
            }
        }

        BodyType.Video -> {
            MicroVideoChatMessage().apply {
                mediaId = if (body["media_id"] != null) body["media_id"] as String else ""
                thumbnails = if (body["content"] != null) Base64Util.decode(body["content"] as String) else null
                thumbnailMediaId = if (body["thumbnail_media_id"] != null) body["thumbnail_media_id"] as String else ""
            }.apply {
                makeBasicBody(user, this)
            }
        }

        BodyType.File -> {
            FileTransferChatMessage().apply {
                name = if (body["name"] != null) body["name"] as String else ""
                size = if (body["size"] != null) body["size"].toString().toDouble().toLong() else 0L
                // When the domain's file-expiry feature is on, expiry is set to the current time
                // plus chatFileExpiredDay days; otherwise it is -1.
                expiredTime = if (DomainSettingsManager.getInstance().handleChatFileExpiredFeature()) TimeUtil.getTimeInMillisDaysAfter(DomainSettingsManager.getInstance().chatFileExpiredDay) else -1L
                thumbnail = if (body["thumbnail"] != null) Base64Util.decode(body["thumbnail"] as String) else null
                mediaId = if (body["media_id"] != null) body["media_id"] as String else ""
                thumbnailMediaId = if (body["thumbnail_media_id"] != null) body["thumbnail_media_id"] as String else ""
                dropboxFileId = if (body["dropbox_file_id"] != null) body["dropbox_file_id"] as String else ""
            }.apply {
                makeBasicBody(user, this)
            }
        }

        BodyType.Multipart -> {
            MultipartChatMessage().apply {
                mFileId = if (body["file_id"] != null) body["file_id"] as String else ""
                mContent = if (body["content"] != null) body["content"] as String else ""
                mTitle = if (body["title"] != null) body["title"] as String else ""
                // A missing participators key gives an empty list rather than null.
                mParticipators = if (body["participators"] != null) body["participators"] as ArrayList<String> else arrayListOf()
                mWatermarkEnable = if (body["watermark_enable"] != null) parseBoolean(body["watermark_enable"].toString()) else false
            }.apply {
                makeBasicBody(user, this)
            }
        }

        BodyType.Voice -> {
            VoiceChatMessage().apply {
                duration = if (body["duration"] != null) body["duration"] as Int else 0
                mediaId = if (body["media_id"] != null) body["media_id"] as String else ""
            }.apply {
                makeBasicBody(user, this)
            }
        }

        BodyType.Share -> {
            ShareChatMessage().apply {
                var articleItem = ArticleItem().apply {
                    val shareMessage = body.get("share_message")
                    shareMessage?.let {
                        // share_message is cast to Gson's LinkedTreeMap, the map type Gson
                        // produces for nested JSON objects. Avatar, title, summary and url each
                        // default to an empty string.
                        shareMessage as LinkedTreeMap<String, *>
                        mCoverUrl = if (shareMessage["avatar"] != null) shareMessage["avatar"] as String else ""
                        title = if (shareMessage["title"] != null) shareMessage["title"] as String else ""
                        summary = if (shareMessage["summary"] != null) shareMessage["summary"] as String else ""
                        url = if (shareMessage["url"] != null) shareMessage["url"] as String else ""
                    }
                }
                mArticleItem = articleItem
                // A share rebuilt here is always a Link share, never a location.
                mShareType = ShareChatMessage.ShareType.Link.toString()
            }.apply {
                makeBasicBody(user, this)
            }
        }

        else -> TextChatMessage()
    }
}

/**
 * Marks the message as sent by the given user. It also writes my_name and my_avatar into chatBody,
 * but only when chatBody is non-null; a null user leaves every field null.
 */
private fun makeBasicBody(user: User?, chatPostMessage: ChatPostMessage) {
    chatPostMessage.apply {
        from = user?.id
        mFromDomain = user?.domainId
        mFromType = ParticipantType.User
    }.apply {
        chatBody?.put("my_name", user?.showName)
    }.apply {
        chatBody?.put("my_avatar", user?.avatar)
    }
}


// "1", "1.0" and "true" count as true, anything else as false
private fun parseBoolean(result: String): Boolean {
    return result == "1" || result == "1.0" || result == "true"
}
