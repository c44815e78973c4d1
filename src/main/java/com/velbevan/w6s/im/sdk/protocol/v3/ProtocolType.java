/*
 * Integer type codes for v3 protocol frames, which GsonFormatMessageDecoder matches against to
 * choose how to parse a payload; no constant here uses the values 10 to 14.
 */
package com.velbevan.w6s.im.sdk.protocol.v3;

public class ProtocolType {
    public static final int UNKNOWN_TYPE = 0;
    public static final int CONNECT_TYPE = 1;
    public static final int CONNECT_ACK_TYPE = 2;
    public static final int CONNECT_RST_TYPE = 3;
    public static final int PING_TYPE = 4;
    public static final int PONG_TYPE = 5;
    public static final int POST_TYPE = 6;
    public static final int DEVICE_ONLINE= 7;
    public static final int DEVICE_OFFLINE= 8;
    public static final int USER_TYPING= 9;
    public static final int DISCONNECT_TYPE = 15;
}
