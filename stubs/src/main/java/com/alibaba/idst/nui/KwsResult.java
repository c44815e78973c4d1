/*
 * Stand-in for Aliyun NUI's KwsResult (not served): a wake-word event, which the stand-in engine
 * never raises.
 */
package com.alibaba.idst.nui;

public class KwsResult {
    public String kws;
}
