/*
 * Integer codes 0 through 18, one per v4 protocol type, each unique and with no gaps between them.
 * Anything that stores, sends or compares these codes depends on these exact numbers, so changing
 * or reordering a value changes what it means.
 */
package com.velbevan.w6s.im.sdk.protocol.v4;

public class ProtocolType {

  public static final int GOODBYE = 0;
  public static final int REJECT = 1;
  public static final int CONFIRM = 2;
  public static final int HANDSHAKE = 3;
  public static final int HELLO = 4;
  public static final int HANDSHAKE0 = 5;
  public static final int HELLO0 = 6;

  public static final int UP = 7;

  public static final int DOWN = 8;

  public static final int PING = 9;
  public static final int PONG = 10;

  public static final int PULL = 11;

  public static final int PUSH = 12;

  public static final int WRITE = 13;

  public static final int CHECK = 14;

  public static final int COLLAPSE = 15;

  public static final int READ = 16;
  public static final int REMOVE = 17;
  public static final int UNDO = 18;

}
