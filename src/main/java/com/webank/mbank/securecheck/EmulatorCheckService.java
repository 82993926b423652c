/*
 * Bound service that runs EmulatorCheck's native check on request through an IEmulatorCheck
 * binder, and on kill stops itself and ends its hosting process shortly afterwards.
 */
package com.webank.mbank.securecheck;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class EmulatorCheckService extends Service {
    private static final String TAG = "EmulatorCheckService";
    /**
     * Created with the service, so delayed tasks run on the looper of the thread that constructed
     * it, normally the main thread.
     */
    private Handler mHandler = new Handler();
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh stub; both methods run on a binder thread.
        return new IEmulatorCheck.Stub() {
            @Override
            public int isEmulator() throws RemoteException {
                Log.i(TAG, "start emulator check in different process: ");
                return EmulatorCheck.isX86();
            }

            @Override
            public void kill() throws RemoteException {
                Log.i(TAG, "start kill current emulator_check process(delay 500ms) ");
                stopSelf();
                // The 500 ms delay lets this binder call return to the caller before System.exit
                // ends the whole process hosting the service.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.exit(0);
                    }
                }, 500);

            }
        };
    }
}
