/*
 * One sticker of an album as the server lists it: its id, the file name it is stored under, and
 * its display name in Chinese, traditional Chinese and English.
 */
package com.selnotro.atwork.api.sdk.sticker.responseJson;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil;

public class StickerData {

    @SerializedName("id")
    public String mId;

    @SerializedName("origin_name")
    public String mOriginName;

    @SerializedName("name")
    public String mName;

    @SerializedName("tw_name")
    public String mTwName;

    @SerializedName("en_name")
    public String mEnName;

    /** the name in the app's language, falling back to the Chinese one */
    public String getShowName(Context context) {
        if (LanguageUtil.isEnLocal(context) && !TextUtils.isEmpty(mEnName)) {
            return mEnName;
        }
        if (1 == LanguageUtil.getLanguageSupport(context) && !TextUtils.isEmpty(mTwName)) {
            return mTwName;
        }
        return mName;
    }
}
