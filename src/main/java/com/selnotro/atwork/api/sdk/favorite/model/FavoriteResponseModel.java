/*
 * Holds one favorite record as Gson decodes it from the server, and converts it into a Favorite
 * for local use. makeFavoriteByResponse copies the scalar fields and re-serialises the free-form
 * body map to JSON for the message converter. It then builds a search string from the body, tags,
 * source name and modify time, and merges the body's media list into mMediaIds before constructing
 * the Favorite. The class is also Parcelable, and the Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, so the two change together.
 */
package com.selnotro.atwork.api.sdk.favorite.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.w6s.model.favorite.Favorite;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteResponseModel implements Parcelable {


    @SerializedName("id")
    public String mId;

    @SerializedName("domain_id")
    public String mDomainId = "";

    @SerializedName("owner_id")
    public String mOwnerId = "";

    @SerializedName("delivery_id")
    public String mDeliveryId = "";

    @SerializedName("delivery_time")
    public String mDeliveryTime;

    @SerializedName("source_id")
    public String mSourceId = "";

    @SerializedName("source_type")
    public String mSourceType = "";

    @SerializedName("source_domain")
    public String mSourceDomain = "";

    @SerializedName("source_name")
    public String mSourceName = "";

    @SerializedName("body_type")
    public String mBodyType = "";

    /**
     * Free-form body as Gson decodes it: nested objects arrive as LinkedTreeMap and arrays as
     * lists, which the casts in makeSearchAbleText and addMediaIdsInBody depend on.
     */
    @SerializedName("body")
    public Map<String, Object> mBody = new HashMap<>();

    /**
     * Filled from the body_string key and handed to Favorite as its keyword.
     */
    @SerializedName("body_string")
    public String mKeyword = "";

    @SerializedName("tags")
    public List<String> mTags = new ArrayList<>();

    @SerializedName("cost")
    public long mCost;

    /**
     * Treated as epoch milliseconds: it is formatted as a date in the search text and passed to
     * the message converter as the message time.
     */
    @SerializedName("modify_time")
    public long mModifyTime;

    @SerializedName("disabled")
    public boolean mDisabled;

    /**
     * Starts empty; addMediaIdsInBody appends the body's medias entries after whatever the
     * response already put here.
     */
    @SerializedName("media_ids")
    public List<String> mMediaIds = new ArrayList<>();

    /**
     * Returns null for a null input. Otherwise it mutates the given model by appending the body's
     * media ids, so calling it twice on one instance repeats those ids in the result.
     */
    public static Favorite makeFavoriteByResponse(Context context, FavoriteResponseModel favoriteResponseModel) {
        if (favoriteResponseModel == null) {
            return null;
        }

        String id = favoriteResponseModel.mId;
        String deliveryId = favoriteResponseModel.mDeliveryId;
        String bodyType = favoriteResponseModel.mBodyType;
        long modifyTime = favoriteResponseModel.mModifyTime;

        String sourceId = favoriteResponseModel.mSourceId;
        String sourceDomain = favoriteResponseModel.mSourceDomain;
        String sourceName = favoriteResponseModel.mSourceName;
        String sourceType = favoriteResponseModel.mSourceType;

        // The map is turned back into JSON text so both the converter and the stored Favorite
        // receive a string body instead of the decoded map.
        String body = new Gson().toJson(favoriteResponseModel.mBody);

        PostTypeMessage postTypeMessage =  MessageCovertUtil.covertPureBodyToMessage(deliveryId, modifyTime, bodyType, body);

        List<String> tags = favoriteResponseModel.mTags;
        String keyword = favoriteResponseModel.mKeyword;


        String searchableText = makeSearchAbleText(context, favoriteResponseModel);

        boolean disabled = favoriteResponseModel.mDisabled;


        long cost = favoriteResponseModel.mCost;


        favoriteResponseModel.addMediaIdsInBody();
        List<String> mediaIds = favoriteResponseModel.mMediaIds;

        Favorite favorite = new Favorite(id, deliveryId, bodyType, modifyTime, sourceId, sourceDomain, sourceName, sourceType, body, postTypeMessage, tags, keyword, searchableText, disabled, cost, mediaIds, "");


        return favorite;
    }


    /**
     * Copies the body's medias array into mMediaIds when present; a missing key or any non-list
     * value is ignored. The list is added unchecked, and for an array of JSON strings Gson yields
     * String elements.
     */
    private void addMediaIdsInBody() {
        Object mediaIdsRaw = mBody.get("medias");

        if (null != mediaIdsRaw && mediaIdsRaw instanceof List) {
            mMediaIds.addAll((List<String>) mediaIdsRaw);
        }

    }


    /**
     * Concatenates text with no separators: the type-specific body text first, then the tag list,
     * the source name and the modify time. Example: a TEXT body with content hi, tags [a, b] and
     * source name Team gives hi[a, b]Team followed by the formatted time. Body type matching
     * ignores case, and unknown types contribute only this common tail.
     */
    private static String makeSearchAbleText(Context context, FavoriteResponseModel favoriteResponseModel) {
        StringBuilder result = new StringBuilder();
        String bodyType = favoriteResponseModel.mBodyType;
        if ("TEXT".equalsIgnoreCase(bodyType) || "MULTIPART".equalsIgnoreCase(bodyType)) {
            Object contentRaw =  favoriteResponseModel.mBody.get("content");

            if (null != contentRaw) {
                result.append(contentRaw);
            }
        }


        if ("QUOTED".equalsIgnoreCase(bodyType)) {
            Object contentRaw =  favoriteResponseModel.mBody.get("reply");

            if (null != contentRaw) {
                result.append(contentRaw);
            }
        }

        // Rich text is reduced to its visible words, so the JSON keys and tags of the markup do
        // not become search terms.
        if ("RICH_TEXT".equalsIgnoreCase(bodyType)) {
            Object contentRaw =  favoriteResponseModel.mBody.get("content");

            if (null != contentRaw) {
                result.append(richTextOnlyTextContent(contentRaw.toString()));
            }
        }

        if ("FILE".equalsIgnoreCase(bodyType)) {
            Object nameRaw = favoriteResponseModel.mBody.get("name");
            if (null != nameRaw) {
                result.append(nameRaw.toString());
            }
        }

        if ("SHARE".equalsIgnoreCase(bodyType)) {
            Object shareMessageRaw = favoriteResponseModel.mBody.get("share_message");
            if (null != shareMessageRaw) {
                // The cast relies on Gson decoding the nested share_message object as a
                // LinkedTreeMap; a missing digest, summary or title appends the text null, because
                // StringBuilder does that for a null String.
                LinkedTreeMap linkedTreeMap = (LinkedTreeMap) shareMessageRaw;
                result.append((String) linkedTreeMap.get("digest"));
                result.append((String) linkedTreeMap.get("summary"));
                result.append((String) linkedTreeMap.get("title"));
            }
        }

        // Uses List.toString, so tags a and b appear as [a, b] with brackets and a comma.
        if (!ListUtil.isEmpty(favoriteResponseModel.mTags)) {
            result.append(favoriteResponseModel.mTags.toString());
        }

        result.append(favoriteResponseModel.mSourceName);

        // SimpleDateFormat.format treats the long as epoch milliseconds; the pattern is taken from
        // the application's base context, not from the context argument.
        String time = new SimpleDateFormat(TimeUtil.getTimeFormat3(BaseApplicationLike.baseContext)).format(favoriteResponseModel.mModifyTime);
        result.append(time);

        return result.toString();

    }


    /**
     * Lets Gson and callers build an instance whose field initializers supply the empty defaults.
     */
    public FavoriteResponseModel() {

    }

    /**
     * Reads ten strings, then the body as a count followed by key and value pairs, then keyword,
     * tags, cost, modify time, the disabled byte and the media ids, mirroring writeToParcel step
     * for step.
     */
    protected FavoriteResponseModel(Parcel in) {
        mId = in.readString();
        mDomainId = in.readString();
        mOwnerId = in.readString();
        mDeliveryId = in.readString();
        mDeliveryTime = in.readString();
        mSourceId = in.readString();
        mSourceType = in.readString();
        mSourceDomain = in.readString();
        mSourceName = in.readString();
        mBodyType = in.readString();
        int size = in.readInt();
        mBody = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            Object value = in.readValue(Object.class.getClassLoader());
            mBody.put(key, value);
        }
        mKeyword = in.readString();
        mTags = in.createStringArrayList();

        mCost = in.readLong();
        mModifyTime = in.readLong();
        mDisabled = in.readByte() != 0;
        mMediaIds = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDomainId);
        dest.writeString(mOwnerId);
        dest.writeString(mDeliveryId);
        dest.writeString(mDeliveryTime);
        dest.writeString(mSourceId);
        dest.writeString(mSourceType);
        dest.writeString(mSourceDomain);
        dest.writeString(mSourceName);
        dest.writeString(mBodyType);
        // The body is flattened as its size, then key and value pairs; each value is written with
        // writeValue, which handles strings, numbers, lists, maps and Parcelables.
        dest.writeInt(mBody.size());
        for (Map.Entry<String, Object> entry : mBody.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeValue(entry.getValue());
        }
        dest.writeString(mKeyword);
        dest.writeStringList(mTags);

        dest.writeLong(mCost);
        dest.writeLong(mModifyTime);
        // The flag travels as 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (mDisabled ? 1 : 0));

        dest.writeStringList(mMediaIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor.
     */
    public static final Creator<FavoriteResponseModel> CREATOR = new Creator<FavoriteResponseModel>() {
        @Override
        public FavoriteResponseModel createFromParcel(Parcel in) {
            return new FavoriteResponseModel(in);
        }

        @Override
        public FavoriteResponseModel[] newArray(int size) {
            return new FavoriteResponseModel[size];
        }
    };

    public static String richTextOnlyTextContent(String bodyJson) {
        StringBuilder sb = new StringBuilder();
        try {
            JSONObject bodyObj = new JSONObject(bodyJson);
            sb.append(bodyObj.optString("title"));

            // optJSONArray returns null when content is absent, which lands in the catch with only
            // the title kept.
            JSONArray contentArray = bodyObj.optJSONArray("content");
            for (int i = 0; i < contentArray.length(); i++) {
                JSONArray rowArray = contentArray.optJSONArray(i);
                if (rowArray.length() > 0) {
                    boolean isImgRow = "img".equals(rowArray.optJSONObject(0).optString("tag"));
                    if (isImgRow) { //跳过图片行
                        continue;
                    }

                    for (int j = 0; j < rowArray.length(); j++) {
                        JSONObject elementObj = rowArray.optJSONObject(j);
                        String key = elementObj.optString("tag");
                        // Other tags, such as an img after the first element of a row, add
                        // nothing.
                        switch (key) {
                            case "text":
                            case "a":
                                sb.append(elementObj.optString("text"));
                                break;
                            case "at":
                                sb.append("@");
                                sb.append(elementObj.optString("name"));
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

}
