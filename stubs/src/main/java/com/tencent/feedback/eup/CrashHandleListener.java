/*
 * Stand-in for the Bugly SDK's crash callback (not served): the hooks the SDK calls around
 * handling a crash, as the app's SimpleCrashHandleListener implements them.
 */
package com.tencent.feedback.eup;

public interface CrashHandleListener {

    void onCrashHandleStart(boolean isNativeCrashed);

    boolean onCrashHandleEnd(boolean isNativeCrashed);

    boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                          String nativeSiCode, int crashId, long crashTime, String userId, String deviceId,
                          String crashUuid, String processName);

    String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                                int crashId, long crashTime);

    byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                             int crashId, long crashTime);
}
