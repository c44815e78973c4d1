/*
 * Stand-in for the ChinaUMS unified pay SDK's result callback (not served).
 */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
