/*
 * Implements the upload callback interface with two empty hooks, so upload start and end
 * notifications are received and ignored.
 */
package com.velbevan.workplus.apm.bugly.pro.sdk;

import com.tencent.feedback.upload.UploadHandleListener;

public class SimpleUploadHandleListener implements UploadHandleListener {
    @Override
    public void onUploadStart(int i) {

    }

    @Override
    public void onUploadEnd(int i, int i1, long l, long l1, boolean b, String s) {

    }
}
