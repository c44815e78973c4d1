/*
 * Callbacks reporting the progress, completion or failure of an X5 browser core setup.
 */
package com.velbevan.webview;

public interface OnX5EnvironmentWatcher {

    void onProgress(int progress);

    void onFinish();

    void onFail(String errorTipMsg);
}
