/*
 * Stand-in for the Baidu location SDK's listener (not served): receives each fix LocationClient
 * finds, and diagnostic messages about why none was found.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
