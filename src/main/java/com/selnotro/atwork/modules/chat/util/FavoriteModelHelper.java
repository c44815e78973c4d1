/*
 * Turns a chat message into a FavoriteRequestModel for saving as a favorite. makeModelByMessage
 * chooses the source from the session or the sender, sets the cost limit and copies the body,
 * delivery data and media ids. It then passes the body map to feedModelBody, which rewrites the
 * sender fields and type-specific content and recurses into quoted messages. appendMedias collects
 * media ids by concrete message type.
 */
package com.selnotro.atwork.modules.chat.util;

import android.content.Context;

import com.selnotro.atwork.api.sdk.favorite.model.FavoriteRequestModel;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.model.SourceType;
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.infrastructure.shared.FavoriteShareInfo;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;

import java.util.Arrays;
import java.util.Map;

public class FavoriteModelHelper {


    /**
     * 将消息转化为 favoriteRequestModel
     * @param context
     * @param session
     * @param message
     * @return
     */
    public static FavoriteRequestModel makeModelByMessage(Context context, Session session, ChatPostMessage message) {


        // Every field is filled below. The body map is filled first and then changed in place by
        // feedModelBody.
        FavoriteRequestModel result = new FavoriteRequestModel();


        // 构建 source 相关信息
        if(session == null) {
            // The login user is used without a null check, so a user must be logged in when no
            // session is given.
            LoginUserBasic loginUserBasic = LoginUserInfo.getInstance().getLoginUserBasic(context);

            // session 为空时, 以当前登录用户作为来源
            result.mSourceId = loginUserBasic.mUserId;
            result.mSourceDomain = loginUserBasic.mDomainId;
            result.mSourceName = loginUserBasic.mName;
            result.mSourceType = SourceType.USER.toString();


        } else if(session.isW6sDiscussionType()) {
            result.mSourceId = session.identifier;
            result.mSourceDomain = session.mDomainId;
            result.mSourceName = session.name;
            result.mSourceType = "DISCUSSION";

        } else if(session.isAppType()) {
            result.mSourceId = session.identifier;
            result.mSourceDomain = session.mDomainId;
            result.mSourceName = session.name;
            result.mSourceType = "APP";

        } else {

            // Here the source name is taken from mMyName rather than from the session name.
            result.mSourceId = message.from;
            result.mSourceDomain = message.mFromDomain;
            result.mSourceType = message.mFromType.stringValue();
            result.mSourceName = message.mMyName;
        }

        // White-listed users get -1L in place of the domain's per-user favorite limit.
        result.mCostLimit = FavoriteShareInfo.getInstance().getFavWhiteList(context) ? -1L : DomainSettingsManager.getInstance().getUserFavoriteLimit();



        // 构建 body 相关信息
        result.mBodyType = message.mBodyType.stringValue();
        result.mBody = message.getChatBody();

        // feedModelBody writes into the same map that mBody refers to, so its puts and removes
        // show up in the returned model.
        feedModelBody(context, message, result.mBody);


        result.mDeliverId = message.deliveryId;

        result.mDeliveryTime = message.deliveryTime;


        //feed Media
        if(message instanceof HasMediaChatPostMessage) {
            HasMediaChatPostMessage mediaMessage = (HasMediaChatPostMessage) message;
            String[] medias = mediaMessage.getMedias();

            // Arrays.asList throws on a null array, so getMedias must return an array, possibly an
            // empty one. It is appended to whatever mMediaIds already holds.
            result.mMediaIds.addAll(Arrays.asList(medias));
        }

        return result;
    }


    /**
     *
     * filter "from" info
     *
     * @param context
     * @param message
     * @param body
     */
    private static void feedModelBody(Context context, ChatPostMessage message, Map<String, Object> body) {
        // body.from
        // message.from
        body.put("from", message.from);
        // body.from_domain
        // message.mFromDomain
        body.put("from_domain", message.mFromDomain);
        // body.from_type
        // message.mFromType
        body.put("from_type", message.mFromType.stringValue());

        // The type checks below are independent ifs, not else-ifs. A message matching several
        // types gets every matching change, and later puts overwrite "content".
        if(message instanceof MicroVideoChatMessage) {

            // body.content
            body.put("content", Base64Util.encode(((MicroVideoChatMessage) message).thumbnails));
        }

        // 如果为Image消息，收藏后content设置为原消息的缩略图
        if(message instanceof ImageChatMessage) {
            // The thumbnail is looked up locally by deliveryId. For an image, content becomes that
            // Base64 thumbnail instead of the original value.
            body.put("content", Base64Util.encode(ImageShowHelper.getThumbnailImage(context, message.deliveryId)));
        }

        // 特殊消息
        if(message instanceof FileTransferChatMessage) {
            // local_file_path,  local_file_status
            // expired_time 去除
            FileTransferChatMessage fileMessage = (FileTransferChatMessage)message;
            // The local path and status of a file are stored, and expired_time is dropped from the
            // body.
            body.put("local_file_path", fileMessage.filePath);
            body.put("local_file_status", fileMessage.fileStatus);

            body.remove("expired_time");
        }

        // ReferenceMessage 处理
        if(message instanceof ReferenceMessage) {
            ReferenceMessage referenceMessage = (ReferenceMessage)message;
            // The body must hold a "quote" map that itself holds a "body" map. Otherwise a cast
            // fails or a null is dereferenced.
            Map quote = (Map) body.get("quote");

            Map quoteBody = (Map) quote.get("body");
            // The recursion applies the same rules to the quoted message. A quote of a quote is
            // processed again one level deeper, until a non-reference message is reached.
            feedModelBody(context, referenceMessage.referencingChatMessage, quoteBody);
        }
    }

    /**
     * 追加媒体文件 id
     * @param model
     * @param message
     */
    private static void appendMedias(FavoriteRequestModel model, ChatPostMessage message) {

        // FileTrans, Voice, Video, Image chatMessage
        if(message instanceof FileTransferChatMessage) {
            // Each matching type adds its own mediaId without any duplicate check, so the same id
            // can end up in the list more than once.
            FileTransferChatMessage fileMessage = (FileTransferChatMessage) message;
            // get media_id
            model.mMediaIds.add(fileMessage.mediaId);
        }


        if(message instanceof ImageChatMessage) {
            ImageChatMessage imageChatMessage = (ImageChatMessage)message;

            // get media_id
            model.mMediaIds.add(imageChatMessage.mediaId);

        }

        if(message instanceof MicroVideoChatMessage) {
            MicroVideoChatMessage microVideoChatMessage = (MicroVideoChatMessage)message;

            // get media_id
            model.mMediaIds.add(microVideoChatMessage.mediaId);

        }

        // Voice messages are handled the same way as the file, image and video branches above.
        if(message instanceof VoiceChatMessage) {
            VoiceChatMessage voiceChatMessage = (VoiceChatMessage)message;

            // get media_id
            model.mMediaIds.add(voiceChatMessage.mediaId);

        }
    }


}
