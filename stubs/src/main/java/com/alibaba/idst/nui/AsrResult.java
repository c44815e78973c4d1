/*
 * Stand-in for Aliyun NUI's AsrResult (not served): the JSON text of one recognition event.
 */
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
