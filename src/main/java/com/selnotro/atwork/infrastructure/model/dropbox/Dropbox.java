/*
 * A file or folder in a dropbox (the cloud drive of a user, a discussion or an org): where it lives
 * (the owning source and its domain), its name, size and the media it is stored as. Saving a chat
 * file to the dropbox starts from convertFromChatPostMessage.
 */
package com.selnotro.atwork.infrastructure.model.dropbox;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;

public class Dropbox implements Parcelable {

    /**
     * Whose dropbox an item is in.
     */
    public enum SourceType {
        User,
        Discussion,
        Organization
    }

    public String mDomainId;

    public String mSourceId;

    public SourceType mSourceType;

    public String mFileName;

    public long mFileSize;

    public String mMediaId;

    public Dropbox() {
    }

    /**
     * The file of a chat message as a dropbox item still to be placed; the dropbox it goes into is
     * picked on the save screen.
     */
    public static Dropbox convertFromChatPostMessage(Context context, ChatPostMessage message) {
        Dropbox dropbox = new Dropbox();
        if (message instanceof FileTransferChatMessage) {
            FileTransferChatMessage file = (FileTransferChatMessage) message;
            dropbox.mFileName = file.name;
            dropbox.mFileSize = file.size;
            dropbox.mMediaId = file.mediaId;
        } else if (message instanceof ImageChatMessage) {
            ImageChatMessage image = (ImageChatMessage) message;
            dropbox.mFileName = image.deliveryId + (image.isGif ? ".gif" : ".jpg");
            dropbox.mMediaId = null != image.fullMediaId ? image.fullMediaId : image.mediaId;
            dropbox.mFileSize = null != image.info ? image.info.size : 0;
        }
        return dropbox;
    }

    protected Dropbox(Parcel in) {
        mDomainId = in.readString();
        mSourceId = in.readString();
        int sourceType = in.readInt();
        mSourceType = -1 == sourceType ? null : SourceType.values()[sourceType];
        mFileName = in.readString();
        mFileSize = in.readLong();
        mMediaId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDomainId);
        dest.writeString(mSourceId);
        dest.writeInt(null == mSourceType ? -1 : mSourceType.ordinal());
        dest.writeString(mFileName);
        dest.writeLong(mFileSize);
        dest.writeString(mMediaId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Dropbox> CREATOR = new Creator<Dropbox>() {
        @Override
        public Dropbox createFromParcel(Parcel source) {
            return new Dropbox(source);
        }

        @Override
        public Dropbox[] newArray(int size) {
            return new Dropbox[size];
        }
    };
}
