/*
 * Stand-in for the Bugly SDK's upload callback (not served): told when a report upload starts and
 * ends, as the app's SimpleUploadHandleListener implements it.
 */
package com.tencent.feedback.upload;

public interface UploadHandleListener {

    void onUploadStart(int requestKey);

    void onUploadEnd(int requestKey, int responseKey, long sended, long received, boolean result, String exMsg);
}
