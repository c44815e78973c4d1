/*
 * Stand-in for the Agora RTC SDK's engine (the SDK is not served): a plain in-process channel
 * registry without audio or video. Joining a channel tells the joiner it is in and who is there
 * already, and tells those already there that it joined; leaving tells them it went offline.
 * Other engines in the same process stand for the other people in the call.
 */
package io.agora.rtc;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {

    public static final int USER_OFFLINE_QUIT = 0;

    private static final Map<String, Map<Integer, RtcEngine>> CHANNELS = new HashMap<>();
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** A new engine, the one destroy() ends; the app id is not checked by the stand-in. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (null != instance) {
            instance.leaveChannel();
            instance = null;
        }
    }

    /** 0 when joined, -2 when already in a channel or the channel name is empty. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        List<Integer> present;
        synchronized (CHANNELS) {
            if (null != channel || null == channelName || channelName.isEmpty()) {
                return -2;
            }
            channel = channelName;
            uid = optionalUid;
            Map<Integer, RtcEngine> members = CHANNELS.get(channelName);
            if (null == members) {
                members = new HashMap<>();
                CHANNELS.put(channelName, members);
            }
            present = new ArrayList<>(members.keySet());
            for (RtcEngine other : members.values()) {
                other.handler.onUserJoined(uid, 0);
            }
            members.put(uid, this);
        }
        handler.onJoinChannelSuccess(channelName, uid, 0);
        for (int other : present) {
            handler.onUserJoined(other, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (null == channel) {
                return 0;
            }
            Map<Integer, RtcEngine> members = CHANNELS.get(channel);
            if (null != members) {
                members.remove(uid);
                for (RtcEngine other : members.values()) {
                    other.handler.onUserOffline(uid, USER_OFFLINE_QUIT);
                }
                if (members.isEmpty()) {
                    CHANNELS.remove(channel);
                }
            }
            channel = null;
        }
        return 0;
    }
}
