/*
 * Stand-in for the QQ Connect SDK's UI callback (not served): how a QQ request ended, as the
 * app's BaseUiListener implements it.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
