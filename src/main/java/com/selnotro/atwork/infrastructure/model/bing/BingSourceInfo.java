/*
 * Holds where a bing message came from: the module id, organisation, domain, message id, content,
 * source type and a discussion scope flag. It travels between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and both the Parcel constructor and
 * readFromParcel read them back in that same order, so all three must change together. The source
 * type travels as its enum ordinal, with -1 standing for null.
 */
package com.selnotro.atwork.infrastructure.model.bing;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.infrastructure.model.SourceType;

public class BingSourceInfo  implements Parcelable {


    /**
     * 消息所属的模块
     * 如果是广场消息，填写广场id
     * 如果是应用消息，填写应用id
     * 如果是应用组消息，填写应用组消息
     */
    public String mId;

    /**
     * 组织编码
     */
    public String mOrgCode;

    /**
     * bing 的 id
     */
    public String mBingId;

    /**
     * 绑定消息的id
     */
    public String mMessageId;

    /**
     * 消息的内容
     */
    public String mContent;

    public SourceType mSourceType;

    public boolean mDiscussionGlobalScope = false;

    public String mDomainId;

    protected BingSourceInfo(Parcel in) {
        int tmpMSourceType = in.readInt();
        // -1 means no type. Any other int is an index into SourceType.values(), so the writer and
        // the reader must share the same enum order.
        mSourceType = tmpMSourceType == -1 ? null : SourceType.values()[tmpMSourceType];
        mDomainId = in.readString();
        mId = in.readString();
        mOrgCode = in.readString();
        mBingId = in.readString();
        mMessageId = in.readString();
        mContent = in.readString();
        // The flag is stored as one byte: 1 for true, 0 for false.
        mDiscussionGlobalScope = in.readByte() != 0;
    }


    /**
     * Android calls this to rebuild instances. newArray only allocates an array of empty slots.
     */
    public static final Creator<BingSourceInfo> CREATOR = new Creator<BingSourceInfo>() {
        @Override
        public BingSourceInfo createFromParcel(Parcel in) {
            return new BingSourceInfo(in);
        }

        @Override
        public BingSourceInfo[] newArray(int size) {
            return new BingSourceInfo[size];
        }
    };

    /**
     * With this constructor, mId, mDomainId, mOrgCode and mBingId stay null until they are set
     * directly.
     */
    public BingSourceInfo(SourceType type, String messageId, String content) {
        mSourceType = type;
        mMessageId = messageId;
        mContent = content;
    }

    public BingSourceInfo(SourceType type, String id, String domainId, String orgCode, String messageId, String content) {
        mSourceType = type;
        mId = id;
        mDomainId = domainId;
        mOrgCode = orgCode;
        mMessageId = messageId;
        mContent = content;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor and in
        // readFromParcel.
        dest.writeInt(this.mSourceType == null ? -1 : this.mSourceType.ordinal());
        dest.writeString(this.mDomainId);
        dest.writeString(this.mId);
        dest.writeString(this.mOrgCode);
        dest.writeString(this.mBingId);
        dest.writeString(this.mMessageId);
        dest.writeString(this.mContent);
        dest.writeByte(this.mDiscussionGlobalScope ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of an existing instance, reading in the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        int tmpMSourceType = source.readInt();
        this.mSourceType = tmpMSourceType == -1 ? null : SourceType.values()[tmpMSourceType];
        this.mDomainId = source.readString();
        this.mId = source.readString();
        this.mOrgCode = source.readString();
        this.mBingId = source.readString();
        this.mMessageId = source.readString();
        this.mContent = source.readString();
        this.mDiscussionGlobalScope = source.readByte() != 0;
    }
}
