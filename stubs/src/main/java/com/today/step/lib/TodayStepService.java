/*
 * Stand-in for the today-step library's counting service (not served). It listens to the step
 * counter sensor, which counts steps since the device started, and keeps each day's steps in the
 * app's preferences (the sensor's reading at the day's first event is that day's base). Queries go
 * through its ISportStepInterface binder.
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {

    private static final String PREFS = "today_step";
    private static final String KEY_BASE_PREFIX = "base_";
    private static final String KEY_STEP_PREFIX = "step_";

    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private boolean alive;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public void check() throws RemoteException {
            if (!alive) {
                throw new RemoteException("step service stopped");
            }
        }

        @Override
        public int getCurrentTimeSportStep() {
            return (int) steps(today());
        }

        @Override
        public String getTodaySportStepArray() {
            return dayArray(today(), 1);
        }

        @Override
        public String getTodaySportStepArrayByDate(String date) {
            return dayArray(date, 1);
        }

        @Override
        public String getTodaySportStepArrayByStartDateAndDays(String date, int days) {
            return dayArray(date, days);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
        alive = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        alive = false;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER || event.values.length == 0) {
            return;
        }
        long sinceBoot = (long) event.values[0];
        String day = today();
        long base = prefs.getLong(KEY_BASE_PREFIX + day, -1);
        if (base < 0 || sinceBoot < base) {
            // first event of the day, or the device restarted and the counter began again
            base = sinceBoot - prefs.getLong(KEY_STEP_PREFIX + day, 0);
            prefs.edit().putLong(KEY_BASE_PREFIX + day, base).apply();
        }
        prefs.edit().putLong(KEY_STEP_PREFIX + day, sinceBoot - base).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private long steps(String day) {
        return prefs.getLong(KEY_STEP_PREFIX + day, 0);
    }

    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    private static String today() {
        return dayFormat().format(new Date());
    }

    /**
     * Days from the start date on; an unreadable date gives an empty array.
     */
    private String dayArray(String startDate, int days) {
        JSONArray array = new JSONArray();
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dayFormat().parse(startDate));
        } catch (ParseException | NullPointerException e) {
            return array.toString();
        }
        for (int i = 0; i < days; i++) {
            String day = dayFormat().format(calendar.getTime());
            try {
                array.put(new JSONObject()
                        .put("today", day)
                        .put("date", calendar.getTimeInMillis())
                        .put("step", steps(day)));
            } catch (JSONException e) {
                break;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return array.toString();
    }
}
