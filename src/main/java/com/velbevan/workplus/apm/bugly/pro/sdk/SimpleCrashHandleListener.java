/*
 * Implements the crash callback interface with no behavior of its own, and every hook ignores its
 * arguments: the start hook does nothing and both boolean hooks always return false.
 */
package com.velbevan.workplus.apm.bugly.pro.sdk;

import com.tencent.feedback.eup.CrashHandleListener;

public class SimpleCrashHandleListener implements CrashHandleListener {
    @Override
    public void onCrashHandleStart(boolean b) {

    }

    @Override
    public boolean onCrashHandleEnd(boolean b) {
        return false;
    }

    @Override
    public boolean onCrashSaving(boolean b, String s, String s1, String s2, String s3, int i, long l, String s4, String s5, String s6, String s7) {
        return false;
    }

    @Override
    public String getCrashExtraMessage(boolean b, String s, String s1, String s2, int i, long l) {
        // Always returns null, as getCrashExtraData below does too, so this class never supplies
        // extra crash content.
        return null;
    }

    @Override
    public byte[] getCrashExtraData(boolean b, String s, String s1, String s2, int i, long l) {
        return null;
    }
}
