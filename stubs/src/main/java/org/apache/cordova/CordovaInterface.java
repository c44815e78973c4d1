/*
 * The Cordova fork's CordovaInterface, standing in for the served framework's interface of the
 * same name: every member of the served one, and getFragment(), the fragment that hosts the web
 * view, for plugins that start screens from it. Hosts that live in a fragment return it; the
 * served CordovaInterfaceImpl, which hosts in an activity alone, has none.
 */
package org.apache.cordova;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;

public interface CordovaInterface {

    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);

    void setActivityResultCallback(CordovaPlugin plugin);

    AppCompatActivity getActivity();

    Context getContext();

    Object onMessage(String id, Object data);

    ExecutorService getThreadPool();

    void requestPermission(CordovaPlugin plugin, int requestCode, String permission);

    void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions);

    boolean hasPermission(String permission);

    default Fragment getFragment() {
        return null;
    }
}
