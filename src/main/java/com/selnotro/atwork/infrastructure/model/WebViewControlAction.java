/*
 * How the app's browser should open a page: the URL, the title to show or hide, whether the page
 * may be shared (and as which article), closed, screenshotted, needs the user's authorization or
 * a login check, which screen opened it (from) and for which session. Built with chained setters
 * from newAction() and handed to the browser screen as a Parcelable.
 */
package com.selnotro.atwork.infrastructure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem;

/**
 * Carries every option for opening a page in the app's browser, built by chaining setters on
 * newAction() and passed between screens as a Parcelable. Each setter stores one value and returns
 * this, so calls can be chained in any order. The exception is setUrl, which sets both the working
 * URL and originalUrl. Flags the caller leaves alone keep the field defaults: sharing and screen
 * capture are on, every other flag is off, and mFrom is -1. writeToParcel and the Parcel
 * constructor must agree field for field on order and encoding.
 */
public class WebViewControlAction implements Parcelable {

    public String mUrl;

    /**
     * The URL as it was asked for, before the browser rewrites it.
     */
    public String originalUrl;

    public String mTitle;

    public boolean mHideTitle;

    /**
     * Starts true, as mCaptureScreen does, so a page may be shared unless setNeedShare(false) is
     * called.
     */
    public boolean mNeedShare = true;

    public ArticleItem mArticleItem;

    public boolean mNeedClose;

    public boolean mCaptureScreen = true;

    public boolean mNeedAuth;

    public boolean mCheckAuth;

    public boolean mIsBwmAuth;

    public boolean mFinishViewAfterDid;

    public boolean mBackHome;

    /**
     * The screen that opened the page; -1 when not told.
     */
    public int mFrom = -1;

    public String mSessionId;

    public WebViewControlAction() {
    }

    public static WebViewControlAction newAction() {
        return new WebViewControlAction();
    }

    /**
     * Also resets originalUrl, so calling setUrl again replaces the remembered original with the
     * new URL.
     */
    public WebViewControlAction setUrl(String url) {
        mUrl = url;
        originalUrl = url;
        return this;
    }

    public WebViewControlAction setTitle(String title) {
        mTitle = title;
        return this;
    }

    public WebViewControlAction setHideTitle(boolean hideTitle) {
        mHideTitle = hideTitle;
        return this;
    }

    public WebViewControlAction setNeedShare(boolean needShare) {
        mNeedShare = needShare;
        return this;
    }

    public WebViewControlAction setArticleItem(ArticleItem articleItem) {
        mArticleItem = articleItem;
        return this;
    }

    public WebViewControlAction setNeedClose(boolean needClose) {
        mNeedClose = needClose;
        return this;
    }

    public WebViewControlAction setCaptureScreen(boolean captureScreen) {
        mCaptureScreen = captureScreen;
        return this;
    }

    public WebViewControlAction setNeedAuth(boolean needAuth) {
        mNeedAuth = needAuth;
        return this;
    }

    public WebViewControlAction setCheckAuth(boolean checkAuth) {
        mCheckAuth = checkAuth;
        return this;
    }

    public WebViewControlAction setIsBwmAuth(boolean isBwmAuth) {
        mIsBwmAuth = isBwmAuth;
        return this;
    }

    public WebViewControlAction setFinishViewAfterDid(boolean finishViewAfterDid) {
        mFinishViewAfterDid = finishViewAfterDid;
        return this;
    }

    public WebViewControlAction setBackHome(boolean backHome) {
        mBackHome = backHome;
        return this;
    }

    public WebViewControlAction setFrom(int from) {
        mFrom = from;
        return this;
    }

    public WebViewControlAction setSessionId(String sessionId) {
        mSessionId = sessionId;
        return this;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added to one method
     * must be added at the same position in the other, or every field after it reads the wrong
     * bytes.
     */
    protected WebViewControlAction(Parcel in) {
        mUrl = in.readString();
        originalUrl = in.readString();
        mTitle = in.readString();
        // Each boolean takes one byte, and any nonzero byte reads as true.
        mHideTitle = in.readByte() != 0;
        mNeedShare = in.readByte() != 0;
        // ArticleItem travels through Java serialization, so it must stay Serializable for
        // writeSerializable to accept it.
        mArticleItem = (ArticleItem) in.readSerializable();
        mNeedClose = in.readByte() != 0;
        mCaptureScreen = in.readByte() != 0;
        mNeedAuth = in.readByte() != 0;
        mCheckAuth = in.readByte() != 0;
        mIsBwmAuth = in.readByte() != 0;
        mFinishViewAfterDid = in.readByte() != 0;
        mBackHome = in.readByte() != 0;
        // Written as a full int, so the -1 "not told" value survives the round trip.
        mFrom = in.readInt();
        mSessionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(originalUrl);
        dest.writeString(mTitle);
        dest.writeByte((byte) (mHideTitle ? 1 : 0));
        dest.writeByte((byte) (mNeedShare ? 1 : 0));
        dest.writeSerializable(mArticleItem);
        dest.writeByte((byte) (mNeedClose ? 1 : 0));
        dest.writeByte((byte) (mCaptureScreen ? 1 : 0));
        dest.writeByte((byte) (mNeedAuth ? 1 : 0));
        dest.writeByte((byte) (mCheckAuth ? 1 : 0));
        dest.writeByte((byte) (mIsBwmAuth ? 1 : 0));
        dest.writeByte((byte) (mFinishViewAfterDid ? 1 : 0));
        dest.writeByte((byte) (mBackHome ? 1 : 0));
        dest.writeInt(mFrom);
        dest.writeString(mSessionId);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the action on the receiving side, so
     * it must stay public, static and named CREATOR.
     */
    public static final Creator<WebViewControlAction> CREATOR = new Creator<WebViewControlAction>() {
        @Override
        public WebViewControlAction createFromParcel(Parcel source) {
            return new WebViewControlAction(source);
        }

        @Override
        public WebViewControlAction[] newArray(int size) {
            // Returns an array of nulls that the framework then fills.
            return new WebViewControlAction[size];
        }
    };
}
