package com.garnorio.lionplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app as a device would, on Robolectric, against the panel stand-in.
 * It starts the panel on 127.0.0.1, points the app at it (system property panel.url), launches the
 * manifest's launcher activity (or -Dstart.activity=CLASS), plays the steps of -Dstart.steps=FILE
 * and after each step prints the visible views (and the dialog that shows, and a new toast) and saves
 * target/start/NN.png. Steps act on the dialog that shows, when one does, else on the activity. It
 * does the host's part only (launching the activities the app starts, the permission dialog, keys);
 * the app's own classes do the rest. Not a test: surefire's default includes skip it.
 *
 *   mvn -q test -Dtest=StartApp [-Dstart.activity=...] [-Dstart.steps=steps.txt]
 *
 * Steps, one a line: click ID | longclick ID | clicktext TEXT | longclicktext TEXT | type ID TEXT |
 * key KEYCODE_NAME | back | grant | deny | wait [MS]. IDs are the app's resource names (R.id).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shot;
    private Toast toast;

    @Test
    public void start() throws Exception {
        Host.panel();
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        launch(intent);
        show("start");
        String steps = System.getProperty("start.steps", "");
        List<String> lines = steps.isEmpty() ? Collections.emptyList() : Files.readAllLines(new File(steps).toPath());
        for (String line : lines) {
            if (!line.isBlank() && !line.startsWith("#") && !stack.isEmpty()) {
                step(line.trim().split(" ", 3));
                show(line.trim());
            }
        }
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty() && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity current() {
        return stack.peek().get();
    }

    /** The dialog that shows over the activity, or null. */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The window that a step acts on: the showing dialog's, else the activity's. */
    private View root() {
        Dialog d = dialog();
        return (d != null ? d.getWindow() : current().getWindow()).getDecorView();
    }

    private View view(String id) {
        Activity activity = current();
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View v = root().findViewById(res);
        if (v == null) {
            throw new IllegalStateException("no view with id " + id);
        }
        return v;
    }

    private void step(String[] s) throws Exception {
        Activity activity = current();
        Dialog dialog = dialog();
        switch (s[0]) {
            case "click": view(s[1]).performClick(); break;
            case "longclick": view(s[1]).performLongClick(); break;
            case "clicktext":
            case "longclicktext":
                tapText(root(), String.join(" ", Arrays.copyOfRange(s, 1, s.length)), s[0].equals("longclicktext"));
                break;
            case "type":
                // A user types into a field that has the focus, so later keys reach it.
                View field = view(s[1]);
                field.requestFocus();
                ((TextView) field).setText(s.length > 2 ? s[2] : "");
                break;
            case "key":
                int code = KeyEvent.keyCodeFromString(s[1]);
                Window.Callback target = dialog != null ? dialog : activity;
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            case "back":
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            case "grant":
            case "deny":
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                int[] results = new int[request.requestedPermissions.length];
                boolean grant = s[0].equals("grant");
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (grant) {
                    shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                }
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            case "wait": settle(s.length > 1 ? Long.parseLong(s[1]) : 1500); break;
            default: throw new IllegalArgumentException("unknown step " + s[0]);
        }
        settle(300);
    }

    /**
     * Taps (or long-presses) the visible view showing the text, as a finger would: a list row through
     * its list's item (long-)click listener, or the nearest (long-)clickable view.
     */
    private static void tapText(View root, String text, boolean longPress) {
        View v = findText(root, text);
        if (v == null) {
            throw new IllegalStateException("no view shows " + text);
        }
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                long id = list.getItemIdAtPosition(position);
                if (!longPress) {
                    list.performItemClick(c, position, id);
                    return;
                }
                if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, c, position, id);
                    return;
                }
            }
            if (longPress ? c.isLongClickable() : c.isClickable()) {
                if (longPress) {
                    c.performLongClick();
                } else {
                    c.performClick();
                }
                return;
            }
        }
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets background work finish and the main looper (and its clock) run, then follows activity changes. */
    private void settle(long millis) throws Exception {
        Host.settle(millis);
        Intent next = shadowOf(current()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            launch(next);
            settle(300);
        } else if (current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
    }

    private void show(String label) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== " + label + ": the app has closed");
            return;
        }
        Activity activity = current();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + label + ": " + activity.getClass().getName());
        dump(decor, "  ");
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            dump(dialog.getWindow().getDecorView(), "    ");
        }
        // A toast shown since the last step.
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        File dir = new File(System.getProperty("build.dir", "target"), "start");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png);
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
