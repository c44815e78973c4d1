/*
 * What a discussion invitation carries (in a QR code or a shared invitation): the discussion and
 * its pin code, who invited, and the discussion's name. The fields keep the JSON key names.
 */
package com.selnotro.atwork.api.sdk.qrcode.responseModel;

public class WorkplusQrCodeInfo {

    public String discussion_id;

    public String pin_code;

    public String user_id;

    public String domain_id;

    public String name;

    public String getDiscussionId() {
        return discussion_id;
    }

    public String getPinCode() {
        return pin_code;
    }

    public String getUserId() {
        return user_id;
    }

    public String getDomainId() {
        return domain_id;
    }
}
