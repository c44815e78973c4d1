/*
 * Stand-in for the Agora RTC SDK's event handler (the SDK is not served): the callbacks the call
 * screen overrides, called by the stand-in RtcEngine.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
