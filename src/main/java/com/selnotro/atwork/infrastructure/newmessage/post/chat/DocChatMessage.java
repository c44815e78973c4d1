/*
 * A documents-center item (file, folder or note) sent into a chat. The body locates the item in
 * its volume (volume id and type, owner code, parent id, item id) and carries what the chat row
 * shows: name, path, size, item type, whether it is a folder, and how it was shared
 * ("forward_copy" for a copy, "note" for a note).
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Doc message that copies each documents-center field one to one between the body map and public
 * fields, using the same keys in both directions.
 */
public class DocChatMessage extends ChatPostMessage {

    /**
     * These keys are shared by getDocChatMessageFromJson and getChatBody. Renaming one changes the
     * wire format for both reading and writing.
     */
    public static final String ID = "id";
    public static final String VOLUME_ID = "volume_id";
    public static final String VOLUME_TYPE = "volume_type";
    public static final String OWNER_CODE = "owner_code";
    public static final String PARENT_ID = "parent_id";
    public static final String NAME = "name";
    public static final String NAME_PATH = "name_path";
    public static final String SIZE = "size";
    public static final String SHARE_TYPE = "share_type";
    public static final String ITEM_TYPE = "item_type";
    public static final String DIR = "dir";
    public static final String MEDIA_ID = "media_id";

    @Expose
    public String id;

    @Expose
    public String volumeId;

    @Expose
    public String volumeType;

    @Expose
    public String ownerCode;

    @Expose
    public String parentId;

    @Expose
    public String name;

    @Expose
    public String namePath;

    @Expose
    public long size;

    @Expose
    public String shareType;

    @Expose
    public String itemType;

    @Expose
    public boolean dir;

    @Expose
    public String mediaId;

    /**
     * Each new instance gets the current time, a random delivery id and the Doc body type. The
     * send factory keeps these unless it is given another body type.
     */
    public DocChatMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.Doc;
    }

    @SuppressWarnings("unchecked")
    public static DocChatMessage getDocChatMessageFromJson(Map<String, Object> map) {
        DocChatMessage message = new DocChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
            message.id = getString(body, ID);
            message.volumeId = getString(body, VOLUME_ID);
            message.volumeType = getString(body, VOLUME_TYPE);
            message.ownerCode = getString(body, OWNER_CODE);
            message.parentId = getString(body, PARENT_ID);
            message.name = getString(body, NAME);
            message.namePath = getString(body, NAME_PATH);
            message.size = getLong(body, SIZE);
            message.shareType = getString(body, SHARE_TYPE);
            message.itemType = getString(body, ITEM_TYPE);
            message.dir = getBoolean(body, DIR);
            message.mediaId = getString(body, MEDIA_ID);
        }
        return message;
    }

    /**
     * A doc message from the current user, ready to send or forward. With burn set it is readable
     * for readTime seconds once opened and is removed at deletionOn.
     */
    public static DocChatMessage newSendDocMessage(Context context, String id, String volumeId, String volumeType, String ownerCode,
                                                   String parentId, String namePath, String name, String to, long size,
                                                   String shareType, String itemType, boolean dir, BodyType bodyType, String orgId,
                                                   boolean burn, long readTime, long deletionOn, String bingCreatorId, String mediaId) {
        // The new message is outgoing and keeps the constructor's delivery time and random
        // delivery id.
        DocChatMessage message = new DocChatMessage();
        message.id = id;
        message.volumeId = volumeId;
        message.volumeType = volumeType;
        message.ownerCode = ownerCode;
        message.parentId = parentId;
        message.namePath = namePath;
        message.name = name;
        message.to = to;
        message.size = size;
        message.shareType = shareType;
        message.itemType = itemType;
        message.dir = dir;
        // A null bodyType keeps the Doc type set by the constructor.
        if (bodyType != null) {
            message.mBodyType = bodyType;
        }
        message.mOrgId = orgId;
        message.mBingCreatorId = bingCreatorId;
        message.mediaId = mediaId;
        // The sender's own copy is outgoing, in the Sending state and already fully read.
        message.chatSendType = ChatSendType.SENDER;
        message.chatStatus = ChatStatus.Sending;
        message.read = ReadStatus.AbsolutelyRead;
        // Burn settings are set only when burn is true. readTime becomes the visible time after
        // opening, and deletionOn is paired with the "LOGICAL" deletion policy. With burn false,
        // these fields are not touched here.
        if (burn) {
            message.mBurnInfo = new BurnInfo();
            message.mBurnInfo.mReadTime = readTime;
            message.mDeletionPolicy = "LOGICAL";
            message.mDeletionOn = deletionOn;
        }
        // Sender details come from the context, after all doc fields are in place.
        message.buildSenderInfo(context);
        return message;
    }

    public String getId() {
        return id;
    }

    public String getVolumeId() {
        return volumeId;
    }

    public String getVolumeType() {
        return volumeType;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    /**
     * This is the only getter that maps null to "", so callers can use the path without a null
     * check.
     */
    public String getNamePath() {
        return namePath == null ? "" : namePath;
    }

    public long getSize() {
        return size;
    }

    public String getShareType() {
        return shareType;
    }

    public String getItemType() {
        return itemType;
    }

    public boolean isDir() {
        return dir;
    }

    @Override
    public Map<String, Object> getChatBody() {
        // Every key is written even when its value is null or 0, because HashMap accepts null
        // values. The map then goes to setBasicChatBody.
        Map<String, Object> body = new HashMap<>();
        body.put(ID, id);
        body.put(VOLUME_ID, volumeId);
        body.put(VOLUME_TYPE, volumeType);
        body.put(OWNER_CODE, ownerCode);
        body.put(PARENT_ID, parentId);
        body.put(NAME, name);
        body.put(NAME_PATH, namePath);
        body.put(SIZE, size);
        body.put(SHARE_TYPE, shareType);
        body.put(ITEM_TYPE, itemType);
        body.put(DIR, dir);
        body.put(MEDIA_ID, mediaId);
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.Doc;
    }

    @Override
    public String getSessionShowTitle() {
        // A name of "plan.pdf" gives "[文档] plan.pdf". A null name gives "[文档] " with nothing after
        // the label.
        return "[文档] " + (name == null ? "" : name);
    }

    @Override
    public String getSearchAbleString() {
        // Only the item name is searchable. Path, owner and ids are not.
        return name == null ? "" : name;
    }
}
