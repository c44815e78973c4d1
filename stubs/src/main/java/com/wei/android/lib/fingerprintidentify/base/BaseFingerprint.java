/*
 * Stand-in for the fingerprintidentify library's listener holder (not served by a registry):
 * the callbacks FingerprintIdentify reports through.
 */
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);
    }
}
