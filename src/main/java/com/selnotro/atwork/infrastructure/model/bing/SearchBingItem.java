/*
 * Represents one search hit that is either a bing post message or a reply chat message. Every
 * getter prefers mBingPostMessage and falls back to mBingReplyPostMessage, so at least one of the
 * two must be set. The setters return this so they can be chained after the no-argument
 * constructor. Parcelling serializes both messages, including a null one, in a fixed order.
 */
package com.selnotro.atwork.infrastructure.model.bing;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingTextMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingVoiceMessage;

public class SearchBingItem implements ShowListItem {



    public BingPostMessage mBingPostMessage;



    public ChatPostMessage mBingReplyPostMessage;
    public SearchBingItem setBingPostMessage(BingPostMessage bingPostMessage) {
        mBingPostMessage = bingPostMessage;
        return this;
    }

    /**
     * Returns this so the call can be chained with setBingPostMessage.
     */
    public SearchBingItem setBingReplyPostMessage(ChatPostMessage replyBingPostMessage) {
        mBingReplyPostMessage = replyBingPostMessage;
        return this;
    }



    @Override
    public String getId() {
        // Returns the sender of the bing when one is set, otherwise the sender of the reply.
        return mBingPostMessage != null ? mBingPostMessage.from : mBingReplyPostMessage.from;
    }

    @Override
    public String getDomainId() {
        return mBingPostMessage != null ? mBingPostMessage.mFromDomain : mBingReplyPostMessage.mFromDomain;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public String getInfo() {
        return null;
    }

    @Override
    public long getReadTime() {
        return 0;
    }


    @Override
    public boolean isSelect() {
        return false;
    }

    @Override
    public void select(boolean isSelect) {

    }

    @Override
    public String getParticipantTitle() {
        return "";
    }

    @Override
    public String getPhone() {
        return "";
    }

    @Override
    public String getTitle() {
        // A text bing shows its content and a voice bing shows a fixed label. Any other bing type,
        // or no bing at all, falls through to the reply's searchable string.
        if(null != mBingPostMessage) {
            if(mBingPostMessage instanceof BingTextMessage) {
                return ((BingTextMessage)mBingPostMessage).mContent;

            }else if(mBingPostMessage instanceof  BingVoiceMessage) {
                return "[语音]";
            }
        }

        return mBingReplyPostMessage.getSearchAbleString();
    }

    @Override
    public String getTitlePinyin() {
        // Matching uses the title as it is, with no pinyin conversion.
        return getTitle();
    }



    public String getBingId() {
        if(mBingPostMessage != null) {
            return mBingPostMessage.mBingId;
        }else{
            // A reply's to field holds the bing id it answers.
            return mBingReplyPostMessage.to;
        }
    }

    public String getDiscussionId() {
        if (mBingPostMessage != null) {
            return mBingPostMessage.getDiscussionId();
        }else if (ParticipantType.Discussion == mBingReplyPostMessage.mToType){
            return mBingReplyPostMessage.to;
        }

        return "";
    }


    public long getTime() {
        // Uses the delivery time of whichever message is present, checking the bing first.
        return mBingPostMessage != null ?  mBingPostMessage.deliveryTime : mBingReplyPostMessage.deliveryTime;
    }




    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public String getTitleI18n(Context context) {
        return null;
    }

    public SearchBingItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields go through Java serialization and must be read back in this same order.
        dest.writeSerializable(this.mBingPostMessage);
        dest.writeSerializable(this.mBingReplyPostMessage);
    }

    protected SearchBingItem(Parcel in) {
        this.mBingPostMessage = (BingPostMessage) in.readSerializable();
        this.mBingReplyPostMessage = (ChatPostMessage) in.readSerializable();
    }

    public static final Parcelable.Creator<SearchBingItem> CREATOR = new Parcelable.Creator<SearchBingItem>() {
        @Override
        public SearchBingItem createFromParcel(Parcel source) {
            return new SearchBingItem(source);
        }

        @Override
        public SearchBingItem[] newArray(int size) {
            return new SearchBingItem[size];
        }
    };
}
