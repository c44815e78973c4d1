/*
 * Stand-in for Huawei Scan Kit's HmsScanResult (not served): the codes one decode found, an empty
 * array when there were none.
 */
package com.huawei.hms.ml.scan;

public class HmsScanResult {

    private final HmsScan[] hmsScans;

    public HmsScanResult(HmsScan[] hmsScans) {
        this.hmsScans = hmsScans;
    }

    public HmsScan[] getHmsScans() {
        return hmsScans;
    }
}
