/*
 * Stand-in for the Tencent TBS file reader's callback (not served): the reader's events, each an
 * action type with its arguments and result.
 */
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
