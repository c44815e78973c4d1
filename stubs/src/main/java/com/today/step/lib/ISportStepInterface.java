/*
 * Stand-in for the today-step library's service interface (not served): what TodayStepService
 * answers about the steps counted, as JSON arrays of {"today": "yyyy-MM-dd", "date": <ms at the
 * day's start>, "step": <count>}. Stub is the service's binder; the service runs in the app's
 * process, so asInterface hands the binder itself back.
 */
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {

    /** Throws when the service behind the interface is gone. */
    void check() throws RemoteException;

    int getCurrentTimeSportStep() throws RemoteException;

    String getTodaySportStepArray() throws RemoteException;

    String getTodaySportStepArrayByDate(String date) throws RemoteException;

    String getTodaySportStepArrayByStartDateAndDays(String date, int days) throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {

        public static ISportStepInterface asInterface(IBinder binder) {
            if (binder instanceof ISportStepInterface) {
                return (ISportStepInterface) binder;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
