/*
 * Stand-in for the video meeting SDK (Zoom / Bizconf, not served): it keeps what the app hands
 * it, the app key and domain it was set up with and the meeting the user started or joined, with
 * that meeting's status, in place of the vendor's meeting screen.
 */
package zoom.standin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public final class MeetingService {

    public static final int OK = 0;
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_NO_MEETING_NUMBER = 2;

    public enum Status { IDLE, IN_MEETING }

    private static String appKey;
    private static String webDomain;
    private static String meetingNo;
    private static String displayName;
    private static boolean host;
    private static Status status = Status.IDLE;

    private MeetingService() {
    }

    public static synchronized void initialize(Context context, String key, String secret, String domain) {
        appKey = TextUtils.isEmpty(key) || TextUtils.isEmpty(secret) ? null : key;
        webDomain = domain;
    }

    public static synchronized boolean isInitialized() {
        return appKey != null;
    }

    /** Enters a meeting as its host (start) or a guest (join); a set-up SDK and a number are needed. */
    public static synchronized int enter(Activity activity, String number, String password, String name, boolean asHost) {
        if (!isInitialized()) {
            return ERROR_NOT_INITIALIZED;
        }
        if (TextUtils.isEmpty(number)) {
            return ERROR_NO_MEETING_NUMBER;
        }
        meetingNo = number;
        displayName = name;
        host = asHost;
        status = Status.IN_MEETING;
        return OK;
    }

    public static synchronized void leave() {
        meetingNo = null;
        status = Status.IDLE;
    }

    public static synchronized Status getStatus() {
        return status;
    }

    public static synchronized String getMeetingNo() {
        return meetingNo;
    }

    public static synchronized boolean isHost() {
        return host;
    }
}
