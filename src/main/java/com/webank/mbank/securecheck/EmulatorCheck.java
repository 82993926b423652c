/*
 * Estimates whether the app runs on an emulator, in two independent ways. The asynchronous isX86
 * binds EmulatorCheckService, whose binder calls the package-private isX86() and so the native
 * check from the library loaded at class init; it then asks the service to end its process and
 * hands an int code plus text to a CheckCallback. readSysProperty runs synchronously on the
 * caller's thread, adding points for system properties, Build fields, camera flash, sensor count,
 * installed apps, shell output, qemu files and battery readings, and returns them as a
 * CheckSysEmuInfo. getProperty, exec and the stream reader are its helpers.
 */
package com.webank.mbank.securecheck;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class EmulatorCheck {
    private static final String TAG = "EmulatorCheck";

    static {
        // Runs at class init, so any use of this class, including the static check methods, needs
        // the native library; if loading fails the class fails to initialize.
        System.loadLibrary("wb_emulator_check");
    }


    /**
     * 检测当前模拟器是否为intel X86 系列
     *
     * @param ctx            ApplicationContext
     * @param checkCallback 返回结果
     */
    public static void isX86(final Context ctx, final CheckCallback checkCallback) {

        // BIND_AUTO_CREATE starts the service if needed; the callback fires only from
        // onServiceConnected, so it never fires if the bind never connects.
        ctx.bindService(new Intent(ctx, EmulatorCheckService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Turns the raw binder into the IEmulatorCheck proxy so the check runs inside the
                // service.
                IEmulatorCheck checkX86Emulator = IEmulatorCheck.Stub.asInterface(service);
                int result = 0;
                String extraInfo = "";
                try {
                    result = checkX86Emulator.isEmulator();
                    // The service stops and exits its process shortly after this call, so kill
                    // must come after isEmulator has returned its result.
                    checkX86Emulator.kill();
                    ctx.unbindService(this);
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Unbinds on failure too, so the connection does not outlive this one-shot
                    // check.
                    ctx.unbindService(this);
                    extraInfo = "check X86 exception:" + e.toString();
                }

                // 0 is the failure value, both from a thrown exception here and from the
                // service-side isX86(); 10 is read as not x86 and any other value as x86.
                if (result == 0) {
                    extraInfo += ";check x86 exception.";
                } else if (result == 10) {
                    extraInfo += "NOT X86.";
                } else {
                    extraInfo += "is X86.";
                }
                checkCallback.callback(result,extraInfo);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Service-side entry point: wraps the native check so any Throwable, including a link error,
     * becomes result 0 instead of crossing the binder.
     */
    static int isX86() {

        int result = 0;
        try {
            result = check();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Each matching heuristic usually adds 1 point, while a ttvm or nox hardware name adds 10;
     * e.g. an empty baseband, an empty flavor and fewer than 8 sensors give score 3.
     */
    public static CheckSysEmuInfo readSysProperty(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        StringBuilder scoreInfo = new StringBuilder();
        int score = 0;
        // getProperty returns null when reflection fails, and TextUtils.isEmpty treats that like
        // an empty value, so an unreadable property also scores.
        String baseBandVersion = getProperty("gsm.version.baseband");
        if (TextUtils.isEmpty(baseBandVersion)
                || baseBandVersion.contains("1.0.0.0")
                ) {
            scoreInfo.append("baseBandVersion=")
                    .append(baseBandVersion);
            score++;

        }
        String buildFlavor = getProperty("ro.build.flavor");
        if (TextUtils.isEmpty(buildFlavor)
                || buildFlavor.contains("vbox")
                || buildFlavor.contains("sdk_gphone")
                ) {
            scoreInfo.append(";buildFlavor=")
                    .append(buildFlavor);
            score++;

        }
        String productBoard = getProperty("ro.product.board");
        if (TextUtils.isEmpty(productBoard)
                || productBoard.contains("android")
                | productBoard.contains("goldfish")
                ) {
            scoreInfo.append(";productBoard=")
                    .append(productBoard);
            score++;

        }
        String boardPlatform = getProperty("ro.board.platform");
        if (TextUtils.isEmpty(boardPlatform)
                || boardPlatform.contains("android")
                ) {
            scoreInfo.append(";boardPlatform=")
                    .append(boardPlatform);
            score++;

        }
        String hardWare = getProperty("ro.hardware");
        if (TextUtils.isEmpty(hardWare)
                || hardWare.equals("goldfish")
                || hardWare.equals("vbox86")
                ) {
            scoreInfo.append(";hardWare=")
                    .append(hardWare);
            score++;

        } else if (hardWare.toLowerCase().contains("ttvm")) {
            scoreInfo.append(";hardWare=")
                    .append(hardWare)
                    .append(",hardWare ttvm error");
            score += 10;
        } else if (hardWare.toLowerCase().contains("nox")) {
            scoreInfo.append(";hardWare=")
                    .append(hardWare)
                    .append(",hardWare nox error");
            score += 10;
        }

        if (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")) {
            scoreInfo.append(";Build.FINGERPRINT startsWith generic/unknown");
            score++;
        }

        if (Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.equals("sdk_x86")
                || Build.PRODUCT.equals("vbox86p")) {
            scoreInfo.append(";Build.PRODUCT=").append(Build.PRODUCT);
            score++;
        }

        if (Build.DEVICE.equals("generic") || Build.DEVICE.equals("generic_x86")
                || Build.DEVICE.equals("vbox86p")) {
            scoreInfo.append(";Build.DEVICE=").append(Build.DEVICE);
            score++;
        }

        if (Build.MANUFACTURER.contains("unknown")
                || Build.MANUFACTURER.contains("Genymotion")) {
            scoreInfo.append(";Build.MANUFACTURER=").append(Build.MANUFACTURER);
            score++;
        }

        if (Build.MODEL.equals("sdk")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                ) {
            scoreInfo.append(";Build.MODEL=").append(Build.MODEL);
            score++;
        }


        // A device without camera flash scores a point here.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            scoreInfo.append(";NOT SupportCameraFlash");
            score++;
        }

        SensorManager sensorManager = (SensorManager) context.getSystemService(Service.SENSOR_SERVICE);
        // Counts all sensor types together; fewer than 8 adds a point.
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ALL);
        if (list.size() < 8) {
            scoreInfo.append(";sensorSize < 8");
            score++;
        }
        // Lists third-party packages via the shell; a null result from exec counts as 0 apps and
        // therefore scores.
        String pmList = exec("pm list package -3");
        if (getUserAppNum(pmList) < 5) {
            scoreInfo.append(";userAppSize < 5");
            score++;
        }
        // An empty or null read of this process's cgroup file scores a point.
        String cgroup = exec("cat /proc/self/cgroup");
        if (TextUtils.isEmpty(cgroup)) {
            scoreInfo.append(";filter cant read /proc/self/cgroup");
            score++;
        }

        // Only an operator name equal to "android" in any letter case scores.
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String szOperatorName = tm.getNetworkOperatorName();
        if (szOperatorName.toLowerCase().equals("android")) {
            scoreInfo.append(";szOperatorName=" + szOperatorName);
            score++;
        }

        // Each path that exists adds its own point, so both pipes present give 2.
        String[] pipes = {"/dev/socket/qemud", "/dev/qemu_pipe"};
        for (String pipe : pipes) {
            File qemu_file = new File(pipe);
            if (qemu_file.exists()) {
                scoreInfo.append(";Find pipes");
                score++;
            }
        }

        // As above, each existing file adds a point, up to 3.
        String[] subQemuFiles = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};
        for (String pipe : subQemuFiles) {
            File qemu_file = new File(pipe);
            if (qemu_file.exists()) {
                scoreInfo.append(";Find emulator files");
                score++;
            }
        }

        // Registering a null receiver just returns the sticky battery-changed broadcast without
        // subscribing.
        Intent batteryInfo = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The 99999 defaults make a missing extra fail both comparisons below, so absent data
        // never scores.
        int voltage = batteryInfo.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 99999);
        int temperature = batteryInfo.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 99999);
        // && binds tighter than ||, so this scores for voltage 0 with temperature 0, or voltage
        // 10000 with temperature 0.
        if (voltage == 0 && temperature == 0 || voltage == 10000 && temperature == 0) {
            scoreInfo.append(";voltage=" + voltage + ";temperature=" + temperature);
            score++;
        }
        CheckSysEmuInfo emuInfo = new CheckSysEmuInfo();
        emuInfo.setScore(score);
        emuInfo.setScoreInfo(scoreInfo.toString());
        return emuInfo;
    }

    /**
     * Counts pieces after splitting on "package:"; e.g. "package:a\npackage:b" splits into an
     * empty leading piece plus two, giving 3.
     */
    private static int getUserAppNum(String sh) {
        if (TextUtils.isEmpty(sh)) {
            return 0;
        }
        return sh.split("package:").length;
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties.get(String); any
     * failure is swallowed and yields null.
     */
    private static String getProperty(String propName) {
        String value = null;
        try {
            Method getMethod = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object object = getMethod.invoke(null, propName);
            if (object != null) {
                value = (String) object;
            }

        } catch (Throwable ex) {
        }
        return value;
    }


    /**
     * Runs one command by feeding it to an "sh" process and returns its stdout, or null if
     * starting, writing, waiting or reading throws.
     */
    private static String exec(String command) {

        Process process = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            out = new BufferedOutputStream(process.getOutputStream());
            in = new BufferedInputStream(process.getInputStream());
            out.write(command.getBytes());
            // The newline makes the shell execute the command line.
            out.write('\n');
            out.flush();
            // Closing stdin gives the shell end of input, so it exits after the command and
            // waitFor can return.
            out.close();
            process.waitFor();
            // Output is read only after the process has exited.
            return getStrFromBufferInputSteam(in);
        } catch (Exception e) {

        } finally {
            // Closes both streams and destroys the process on every path, including success.
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null)
                process.destroy();
        }
        return null;
    }

    /**
     * Reads in 512-byte chunks and stops after the first read shorter than a full buffer,
     * including -1 at end of stream; e.g. 1200 available bytes arrive as 512, 512, 176.
     */
    private static String getStrFromBufferInputSteam(BufferedInputStream bufferedInputStream) {
        if (null == bufferedInputStream) {
            return "";
        }

        int BUFFER_SIZE = 512;
        byte[] buffer = new byte[BUFFER_SIZE];

        StringBuilder result = new StringBuilder();
        try {
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read > 0) {
                    // Each chunk is decoded separately with the platform default charset.
                    result.append(new String(buffer, 0, read));
                }
                if (read < BUFFER_SIZE) {
                    break;
                }
            }
        } catch (Exception e) {
            // On a read error the text gathered so far is still returned.
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Native detector behind isX86(); its int code is interpreted by the asynchronous isX86 as
     * described there.
     */
    public static native int check();
}
