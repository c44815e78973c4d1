/*
 * A behavior log record of the client: what was used (the client entry: its id, domain, org and
 * name), the device and app version, where the user was, and the user's positions in the org.
 * Built with LogItem.newBuilder().
 */
package com.selnotro.atwork.infrastructure.model.log.behavior;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.employee.Position;

import java.util.List;

public class LogItem extends LogBehavior {

    @SerializedName("client_id")
    @Expose
    public String mClientId;

    @SerializedName("client_domain_id")
    @Expose
    public String mClientDomainId;

    @SerializedName("client_org_code")
    @Expose
    public String mClientOrgCode;

    @SerializedName("client_name")
    @Expose
    public String mClientName;

    @SerializedName("intro")
    @Expose
    public String mIntro;

    /**
     * Stored as passed; the record does not look up the device address itself.
     */
    @SerializedName("ip")
    @Expose
    public String mIp;

    @SerializedName("system_model")
    @Expose
    public String mSystemModel;

    @SerializedName("system_version")
    @Expose
    public String mSystemVersion;

    @SerializedName("product_version")
    @Expose
    public String mProductVersion;

    /**
     * Gson writes the enum by its constant name, so this goes out as "ANDROID".
     */
    @SerializedName("platform")
    @Expose
    public Platform mPlatform;

    @SerializedName("build_no")
    @Expose
    public String mBuildNo;

    @SerializedName("release")
    @Expose
    public String mRelease;

    @SerializedName("bundle")
    @Expose
    public String mBundle;

    @SerializedName("country")
    @Expose
    public String mCountry;

    @SerializedName("province")
    @Expose
    public String mProvince;

    @SerializedName("city")
    @Expose
    public String mCity;

    /**
     * The Builder has no setter for this list; it is assigned on the item build() returns and
     * stays null otherwise.
     */
    @SerializedName("positions")
    @Expose
    public List<Position> mPositions;

    /**
     * Each call gives a new Builder holding its own fresh LogItem, so records built from separate
     * calls share no state.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Setters write straight into this one item rather than collecting values, so the last
         * call for a field wins and unset fields keep their defaults: null for strings and enums
         * other than the status, 0 for begin and end.
         */
        private final LogItem mItem = new LogItem();

        /**
         * No setter checks its value; a null stored here is left out of the JSON by a default
         * Gson, which skips null fields.
         */
        public Builder setId(String id) {
            mItem.mId = id;
            return this;
        }

        public Builder setType(Type type) {
            mItem.mType = type;
            return this;
        }

        /**
         * Left unset, the record keeps NORMAL, the initial value in LogBehavior.
         */
        public Builder setStatus(Status status) {
            mItem.mStatus = status;
            return this;
        }

        public Builder setKeyTag(String keyTag) {
            mItem.mKeyTag = keyTag;
            return this;
        }

        /**
         * Stored as given, with no ordering check against end; a record whose end is never set
         * keeps 0.
         */
        public Builder setBegin(long begin) {
            mItem.mBegin = begin;
            return this;
        }

        public Builder setEnd(long end) {
            mItem.mEnd = end;
            return this;
        }

        public Builder setClientId(String clientId) {
            mItem.mClientId = clientId;
            return this;
        }

        public Builder setClientDomainId(String clientDomainId) {
            mItem.mClientDomainId = clientDomainId;
            return this;
        }

        public Builder setClientOrgCode(String clientOrgCode) {
            mItem.mClientOrgCode = clientOrgCode;
            return this;
        }

        public Builder setClientName(String clientName) {
            mItem.mClientName = clientName;
            return this;
        }

        public Builder setIntro(String intro) {
            mItem.mIntro = intro;
            return this;
        }

        public Builder setIp(String ip) {
            mItem.mIp = ip;
            return this;
        }

        public Builder setSystemModel(String systemModel) {
            mItem.mSystemModel = systemModel;
            return this;
        }

        public Builder setSystemVersion(String systemVersion) {
            mItem.mSystemVersion = systemVersion;
            return this;
        }

        public Builder setProductVersion(String productVersion) {
            mItem.mProductVersion = productVersion;
            return this;
        }

        /**
         * Unset, mPlatform stays null and the platform key is left out of the JSON.
         */
        public Builder setPlatform(Platform platform) {
            mItem.mPlatform = platform;
            return this;
        }

        public Builder setBuildNo(String buildNo) {
            mItem.mBuildNo = buildNo;
            return this;
        }

        public Builder setRelease(String release) {
            mItem.mRelease = release;
            return this;
        }

        public Builder setBundle(String bundle) {
            mItem.mBundle = bundle;
            return this;
        }

        public Builder setCountry(String country) {
            mItem.mCountry = country;
            return this;
        }

        public Builder setProvince(String province) {
            mItem.mProvince = province;
            return this;
        }

        public Builder setCity(String city) {
            mItem.mCity = city;
            return this;
        }

        /**
         * Returns the Builder's own item, not a copy: a second build() yields the same object, and
         * a setter called afterwards changes the record already handed out.
         */
        public LogItem build() {
            return mItem;
        }
    }
}
