/*
 * Stand-in for the Matomo Android SDK (not served by a registry): only the members this app
 * calls. Matomo holds the application context its trackers work in.
 */
package org.matomo.sdk;

import android.content.Context;

public class Matomo {

    private static Matomo sInstance;

    private final Context mContext;

    private Matomo(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized Matomo getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new Matomo(context);
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }
}
