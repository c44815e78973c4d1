/*
 * Starts a service, logging instead of crashing where the system refuses a start from the
 * background.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;
import android.content.Intent;

public class ServiceCompat {

    public static void startServiceCompat(Context context, Class<?> serviceClass) {
        startServiceCompat(context, new Intent(context, serviceClass));
    }

    public static void startServiceCompat(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            Logger.e("[service]", "cannot start " + intent.getComponent(), e);
        }
    }
}
