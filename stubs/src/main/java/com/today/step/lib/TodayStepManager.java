/*
 * Stand-in for the today-step library's entry point (not served): init starts TodayStepService,
 * which counts the steps.
 */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {

    public static void init(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
