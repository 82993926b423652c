/*
 * Runs the emulator check on the host JVM. The first test seeds a sticky battery broadcast, reads
 * the system-property score and checks that it equals the number of non-empty ';'-separated
 * indicators. The second binds EmulatorCheckService by hand and runs the x86 check through it. It
 * expects a result of 0, the service stopping itself, and then a System.exit(0), which a temporary
 * security manager catches.
 */
package com.webank.mbank.securecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.security.Permission;
import java.time.Duration;

/**
 * The emulator check. The native engine (wb_emulator_check) can't be had: with the class
 * instrumented the host loads it as an empty library, and its check() answers 0. (Robolectric
 * instruments by name prefix, so this test's name must not start with EmulatorCheck.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.webank.mbank.securecheck.EmulatorCheck")
public class EmulatorDetectionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scoresThisMachine() {
        // The battery state the system keeps as a sticky broadcast.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 280));

        CheckSysEmuInfo info = EmulatorCheck.readSysProperty(app);

        String scoreInfo = info.getScoreInfo();
        int indicators = 0;
        // Worked case: ";a;b" splits into "", "a" and "b"; the empty leading part is skipped,
        // which gives 2.
        for (String part : scoreInfo.split(";")) {
            if (!part.isEmpty()) {
                indicators++;
            }
        }
        assertEquals(indicators, info.getScore());
        assertTrue(scoreInfo.contains("NOT SupportCameraFlash"));
        // The cgroup indicator is expected exactly when this host cannot read /proc/self/cgroup.
        assertEquals(!new File("/proc/self/cgroup").canRead(),
                scoreInfo.contains("cant read /proc/self/cgroup"));
    }

    @Test
    public void x86CheckRunsInTheServiceThenEndsItsProcess() {
        Intent intent = new Intent(app, EmulatorCheckService.class);
        ServiceController<EmulatorCheckService> service =
                Robolectric.buildService(EmulatorCheckService.class, intent).create();
        IBinder binder = service.get().onBind(intent);
        // Robolectric does not bind a service by itself; registering this binder for the intent
        // makes bindService hand it to the connection.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, EmulatorCheckService.class), binder);

        // One-element arrays let the lambda store results that the test reads afterwards; -1 and
        // null show that the callback never ran.
        int[] result = {-1};
        String[] extraInfo = {null};
        EmulatorCheck.isX86(app, (code, info) -> {
            result[0] = code;
            extraInfo[0] = info;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, result[0]);
        assertEquals(";check x86 exception.", extraInfo[0]);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        SecurityManager old = System.getSecurityManager();
        int[] status = {-1};
        // checkExit records the status and then throws, so System.exit cannot end the test JVM.
        // checkPermission allows everything else, so this manager blocks nothing but exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // Restored in finally so that later tests run without this manager.
            System.setSecurityManager(old);
        }
        assertEquals(0, status[0]);
    }
}
