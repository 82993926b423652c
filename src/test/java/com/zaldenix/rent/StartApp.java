package com.zaldenix.rent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;


import com.zaldenix.rent.util.BuildUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StubServer;

/**
 * The start command (see README): starts the server stand-in, launches the manifest's launcher
 * activity under Robolectric and replays the steps of a text file (-Dsteps=FILE), one a line:
 * {@code tap <id name, text or description>}, {@code type <id name> <text>}, {@code back}, {@code wait <ms>},
 * {@code pick <image file>...} (what the user picks in the picture picker the app opened, handed
 * back as compressed copies, as the app asks),
 * {@code sms <id name> <phone>} (types the code last texted to that phone, as the user reads it off
 * the phone: the stand-in keeps each text it sends),
 * {@code set <property> <value>} (input the device stand-ins hand back, such as the card OCR reads),
 * {@code see <text>} (stops the run unless a shown text or the latest toast holds it),
 * {@code open <screen class> [argument]...} (a screen that nothing in the app opens, by its static
 * {@code add}: the activity, then string, int or boolean arguments in order),
 * {@code scroll <id name or text>} (scrolls the page until that view is in sight),
 * {@code page <url>} (the shown web page goes to the url, e.g. a signing page to its return
 * address, or a bridge call "jsbridge://message/{json}"; a url without scheme is on the stand-in),
 * {@code allow <permission>} (the user has allowed the app that permission, e.g.
 * android.permission.CAMERA),
 * {@code restart} (the user closes the app and starts it again; what it saved on the device stays),
 * {@code date <yyyy-MM-dd>} (the shown date picker dialog is turned to that day and confirmed);
 * '#' starts a comment. Dialogs and pop-ups are searched before the page. After the launch and after each step it prints the visible texts and
 * writes a screenshot to target/start/<file>/step-NN.png. -Dsteps takes several files, comma-separated.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    private Activity activity;
    private ActivityController<? extends Activity> controller;
    private Intent launch;
    private String baseUrl;
    private StubServer server;
    private final List<String> given = new ArrayList<>();
    private final String steps;

    public StartApp(String steps) {
        this.steps = steps;
    }

    /** The step files of -Dsteps, comma-separated; each runs in a fresh app against a fresh stand-in. */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> stepFiles() {
        List<Object[]> files = new ArrayList<>();
        for (String file : System.getProperty("steps", "").split(",")) {
            files.add(new Object[]{file.trim()});
        }
        return files;
    }

    @Test
    public void start() throws Exception {
        server = new StubServer().start(0);
        System.setProperty(BuildUtils.KEY_SERVER, server.baseUrl());
        baseUrl = server.baseUrl();
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(pkg);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            controller = Robolectric.buildActivity(type, launch).setup();
            activity = controller.get();
            File out = new File("target/start", steps.isEmpty() ? "" : new File(steps).getName().replaceAll("\\.txt$", ""));
            out.mkdirs();
            settle(1500);
            report(out, 0, "start " + type.getSimpleName());
            List<String> lines = steps.isEmpty()
                    ? Collections.emptyList()
                    : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
            int n = 0;
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (!line.startsWith("see")) {
                    ShadowToast.reset();
                }
                run(line);
                settle(line.startsWith("wait") ? 0 : 1500);
                report(out, ++n, line);
            }
        } finally {
            // the user closes the app, so its pages leave EventBus before the next file's app starts
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            given.forEach(System::clearProperty);
            System.clearProperty(BuildUtils.KEY_SERVER);
            server.stop();
        }
    }

    private void run(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                View view = find(line.substring(4).trim());
                // a group that takes no taps itself (a picture pager) is tapped on its shown page
                if (view instanceof ViewGroup && !view.isClickable()) {
                    List<View> inside = new ArrayList<>();
                    collect(view, inside);
                    inside.removeIf(v -> !v.isClickable() || !v.getGlobalVisibleRect(new android.graphics.Rect()));
                    view = inside.isEmpty() ? view : inside.get(0);
                }
                while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                    // a row of a list (a dialog's items) is picked through its list
                    if (view.getParent() instanceof AdapterView) {
                        AdapterView<?> rows = (AdapterView<?>) view.getParent();
                        int position = rows.getPositionForView(view);
                        rows.performItemClick(view, position, rows.getItemIdAtPosition(position));
                        return;
                    }
                    view = (View) view.getParent();
                }
                if (view == null) {
                    throw new IllegalStateException("nothing to tap: " + line);
                }
                view.performClick();
                break;
            case "type":
                View field = find(parts[1]);
                if (!(field instanceof EditText)) {
                    throw new IllegalStateException("no field: " + parts[1]);
                }
                ((EditText) field).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(parts[1]));
                break;
            case "pick":
                ArrayList<LocalMedia> chosen = new ArrayList<>();
                for (String path : line.substring(4).trim().split("\\s+")) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(new File(path).getAbsolutePath());
                    media.setRealPath(media.getPath());
                    // every picker of the app asks for compression: it hands back copies in the app's cache
                    File copy = new File(activity.getCacheDir(), "picked-" + chosen.size() + "-" + new File(path).getName());
                    Files.copy(new File(path).toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    media.setCompressed(true);
                    media.setCompressPath(copy.getAbsolutePath());
                    chosen.add(media);
                }
                ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
                if (asked == null) {
                    throw new IllegalStateException("no picker open: " + line);
                }
                shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
                break;
            case "open":
                open(line.substring(4).trim().split("\\s+"));
                break;
            case "restart":
                controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(activity.getClass(), launch).setup();
                activity = controller.get();
                break;
            case "scroll":
                View target = find(line.substring(6).trim(), false);
                // a list makes its rows as they come into sight: move the shown lists on a page at a time
                for (int pages = 0; target == null && pages < 10 && scrollLists(); pages++) {
                    settle(100);
                    target = find(line.substring(6).trim(), false);
                }
                if (target == null) {
                    throw new IllegalStateException("nothing to scroll to: " + line);
                }
                target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
                break;
            case "page":
                String url = line.substring(4).trim();
                url = url.contains(":") ? url : baseUrl + "/" + url;
                WebView web = (WebView) shown().stream().filter(v -> v instanceof WebView).findFirst()
                        .orElseThrow(() -> new IllegalStateException("no web page shown: " + line));
                WebViewClient client = shadowOf(web).getWebViewClient();
                if (!client.shouldOverrideUrlLoading(web, url)) {
                    web.loadUrl(url);
                    client.onPageFinished(web, url);
                }
                break;
            case "sms":
                String code = null;
                for (String table : new String[]{"zxyh_sms", "sms_codes"}) {
                    for (JsonObject text : server.store().table(table)) {
                        String phone = text.has("mobile") ? text.get("mobile").getAsString() : text.get("phone").getAsString();
                        code = parts[2].equals(phone) ? text.get("code").getAsString() : code;
                    }
                }
                View box = find(parts[1]);
                if (code == null || !(box instanceof EditText)) {
                    throw new IllegalStateException("no code texted or no field: " + line);
                }
                ((EditText) box).setText(code);
                break;
            case "date":
                String[] day = parts[1].split("-");
                android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
                picker.updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
                picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            case "allow":
                shadowOf(activity.getApplication()).grantPermissions(parts[1]);
                break;
            case "set":
                System.setProperty(parts[1], parts.length > 2 ? parts[2] : "");
                given.add(parts[1]);
                break;
            case "see":
                String wanted = line.substring(3).trim();
                String toast = ShadowToast.getLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast();
                if (!texts().contains(wanted) && !toast.contains(wanted)) {
                    throw new IllegalStateException("not shown: " + wanted);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    private void open(String[] words) throws Exception {
        for (Method add : Class.forName(words[0]).getMethods()) {
            Class<?>[] types = add.getParameterTypes();
            if (!add.getName().equals("add") || types.length != words.length
                    || !types[0].isInstance(activity)) {
                continue;
            }
            Object[] args = new Object[types.length];
            args[0] = activity;
            for (int i = 1; i < types.length; i++) {
                args[i] = types[i] == int.class ? (Object) Integer.parseInt(words[i])
                        : types[i] == boolean.class ? (Object) Boolean.parseBoolean(words[i]) : words[i];
            }
            add.invoke(null, args);
            return;
        }
        throw new IllegalArgumentException("no add(activity, ...) for: " + String.join(" ", words));
    }

    /** A shown view by id name, else a shown text view whose text is the target, else a shown view so described (an image-only tile). */
    private View find(String target) {
        return find(target, true);
    }

    private View find(String target, boolean inSight) {
        int id = activity.getResources().getIdentifier(target, "id", activity.getPackageName());
        List<View> shown = shown();
        shown.removeIf(v -> inSight && !v.getGlobalVisibleRect(new android.graphics.Rect()));
        for (View v : shown) {
            if (id != 0 && v.getId() == id) {
                return v;
            }
        }
        // the page title is taken only when no other view shows the text (a menu entry named as its page)
        View title = null;
        for (View v : shown) {
            if (v instanceof TextView && target.equals(((TextView) v).getText().toString())) {
                if (v.getId() != R.id.tv_title) {
                    return v;
                }
                title = title == null ? v : title;
            }
        }
        if (title != null) {
            return title;
        }
        for (View v : shown) {
            if (target.equals(String.valueOf(v.getContentDescription()))) {
                return v;
            }
        }
        return null;
    }

    /** Scrolls each shown list that can go further down by its height; false when none could. */
    private boolean scrollLists() {
        boolean moved = false;
        for (View v : shown()) {
            if (v instanceof RecyclerView && v.getGlobalVisibleRect(new android.graphics.Rect()) && v.canScrollVertically(1)) {
                v.scrollBy(0, v.getHeight());
                moved = true;
            }
        }
        return moved;
    }

    /** The shown views of every window, the topmost (dialogs, pop-ups) first. */
    @SuppressWarnings("unchecked")
    private List<View> shown() {
        List<View> shown = new ArrayList<>();
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
            Collections.reverse(roots);
            for (View root : roots) {
                collect(root, shown);
            }
        } catch (ReflectiveOperationException e) {
            collect(activity.getWindow().getDecorView(), shown);
        }
        return shown;
    }

    private String texts() {
        StringBuilder texts = new StringBuilder();
        for (View v : shown()) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0
                    && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                texts.append(" | ").append(((TextView) v).getText());
            }
        }
        return texts.toString();
    }

    private static void collect(View view, List<View> shown) {
        if (!view.isShown()) {
            return;
        }
        shown.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), shown);
            }
        }
    }

    /** Runs the main looper while the server answers. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    private void report(File out, int n, String step) throws Exception {
        String texts = texts();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(out, String.format("step-%02d.png", n));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[" + new File(steps).getName() + " " + n + "] " + step + " -> " + png.getPath());
        System.out.println("    texts:" + texts);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("    toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
