/*
 * Stand-in for the fingerprintidentify library (not served by a registry): only the members the
 * app calls. It runs on the platform FingerprintManager (Robolectric shadows it), counts failed
 * matches against the caller's limit and reports through BaseFingerprint.IdentifyListener.
 */
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

@SuppressWarnings({"deprecation", "MissingPermission"})
public class FingerprintIdentify {

    private final Context context;
    private FingerprintManager manager;
    private CancellationSignal cancellationSignal;

    public FingerprintIdentify(Context context) {
        this.context = context;
    }

    public void init() {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public boolean isHardwareEnable() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean isRegisteredFingerprint() {
        return isHardwareEnable() && manager.hasEnrolledFingerprints();
    }

    public boolean isFingerprintEnable() {
        return isRegisteredFingerprint();
    }

    /**
     * Starts matching; after maxAvailableTimes failed matches the listener gets onFailed(false)
     * and matching stops. A lockout from the system gives onFailed(true).
     */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        if (!isFingerprintEnable()) {
            listener.onFailed(false);
            return;
        }
        cancelIdentify();
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            private int failed = 0;

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                failed++;
                int left = maxAvailableTimes - failed;
                if (left <= 0) {
                    signal.cancel();
                    listener.onFailed(false);
                } else {
                    listener.onNotMatch(left);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (signal.isCanceled()) {
                    return;
                }
                listener.onFailed(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT == errorCode
                        || FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT == errorCode);
            }
        }, null);
    }

    public void cancelIdentify() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
        cancellationSignal = null;
    }
}
