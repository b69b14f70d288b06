package com.bridetor.nxybank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.nxybank.app.login.LoginActivity;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.LoginEndpoints;
import com.common.base.ActivityRouter;
import com.common.base.AppConfig;
import com.common.config.CodeTables;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would, for the tests and the launcher: starts the stand-in bank server,
 * opens screens as Android would when the app starts them, runs the main looper and waits for the
 * app's request threads, and taps, types, picks and goes back.
 */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /**
     * Applies the settings that FlashActivity.initConfig makes at the app's start, for the screens
     * that are opened before the start screens are built in.
     */
    public static void configure() {
        AppConfig.setServerUrl("https://bank.example:449/perbank/");
        AppConfig.setAppId(RuntimeEnvironment.getApplication().getString(StringIds.bank_id));
    }

    /**
     * Gives the device a location fix (network provider, location permissions granted), as the
     * phone's location service would: the Baidu location stand-in reports it (branch finder).
     */
    public static void setLocation(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /**
     * Opens target as a menu entry that needs a login does while logged out
     * (ActivityRouter.startActivityOrLogin: target becomes CodeTables' callback class and the login
     * screen opens), then logs in there as zhangsan; the app itself then opens target.
     */
    public static AppDriver loginAndOpen(Class<? extends Activity> target) {
        AppDriver driver = openLogin(target).logIn("zhangsan", "abc123");
        if (!target.isInstance(driver.current())) {
            throw new AssertionError("the login did not open " + target.getSimpleName() + ": " + driver.screen());
        }
        return driver;
    }

    /** The first half of loginAndOpen: the login screen that target's menu entry opens. */
    public static AppDriver openLogin(Class<? extends Activity> target) {
        configure();
        ActivityRouter.setLoginClass(LoginActivity.class);
        // A fresh process: logged out, no accounts (as LogoutConfirmListener leaves it).
        CodeTables.setDebugMode(false);
        CodeTables.reset();
        AccountStore.getSignedAccounts().clear();
        AccountStore.getAccountNos().clear();
        CodeTables.setCallbackClass(target);
        return open(LoginActivity.class).settle();
    }

    /**
     * On the login screen: types the login name and password and the captcha the server drew for
     * this session, and taps the login button.
     */
    public AppDriver logIn(String loginName, String password) {
        return type("acc_name", loginName).type("acc_psw", password).type("acc_code", captcha()).tapId("login");
    }

    /** The captcha code that the stand-in server keeps in this app's session (what its image shows). */
    public String captcha() {
        return LoginEndpoints.captcha(BankServer.sessions().find(AppConfig.sessionToken));
    }

    /** Starts the stand-in server with fresh state and opens the given screen. */
    public static AppDriver open(Class<? extends Activity> first) {
        BankServer.start();
        BankServer.reset();
        // No session cookie left from an earlier test (the server has just forgotten its sessions).
        AppConfig.cookieStore = null;
        AppConfig.sessionToken = "";
        AppDriver driver = new AppDriver();
        driver.launch(new Intent(RuntimeEnvironment.getApplication(), first));
        return driver;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void launch(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper and waits for the app's threads until nothing is left to do. */
    public AppDriver settle() {
        Looper main = Looper.getMainLooper();
        for (int round = 0; round < 200; round++) {
            shadowOf(main).idle();
            boolean busy = waitForAppThreads();
            boolean moved = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                launch(next);
                moved = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                    moved = true;
                }
            }
            if (moved && !stack.isEmpty()) {
                stack.get(stack.size() - 1).resume();
            }
            if (!busy && !moved) {
                shadowOf(main).idle();
                break;
            }
        }
        return this;
    }

    /**
     * Lets time pass on the main looper (delayed messages, countdowns) and in real time (the app's
     * java.util.Timer tasks, such as the QR screen's 3-second poll), then settles.
     */
    public AppDriver advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return settle();
    }

    private static boolean isAppThread(Thread t) {
        if (t == Thread.currentThread() || t.getName().startsWith("bank-server")) {
            return false;
        }
        for (StackTraceElement e : t.getStackTrace()) {
            String c = e.getClassName();
            if (c.startsWith("com.bridetor.nxybank.") && !c.startsWith("com.bridetor.nxybank.stub.")
                    || c.startsWith("com.common.") || c.startsWith("com.mitavik.")) {
                return true;
            }
        }
        return false;
    }

    private static boolean waitForAppThreads() {
        boolean waited = false;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            boolean busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.isAlive() && t.getState() != Thread.State.TIMED_WAITING && isAppThread(t)) {
                    busy = true;
                }
            }
            if (!busy) {
                return waited;
            }
            waited = true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return waited;
            }
        }
        return waited;
    }

    /** The newest dialog still showing over the current screen (a covered screen's dialog is not). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && (!(c instanceof Activity) || c == current())) {
                return d;
            }
        }
        return null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private List<View> views() {
        List<View> out = new ArrayList<>();
        collect(root(), out);
        return out;
    }

    /** Taps the view that shows the text (a dialog's button first, when a dialog is up). */
    public AppDriver tap(String text) {
        Dialog d = dialog();
        if (d instanceof AlertDialog) {
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                TextView b = ((AlertDialog) d).getButton(which);
                if (b != null && b.getVisibility() == View.VISIBLE && text.contentEquals(b.getText())) {
                    b.performClick();
                    return settle();
                }
            }
        }
        for (View v : views()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                View target = v;
                while (!target.isClickable() && target.getParent() instanceof View
                        && !(target.getParent() instanceof AdapterView)) {
                    target = (View) target.getParent();
                }
                if (target.getParent() instanceof AdapterView) {
                    return clickRow((AdapterView<?>) target.getParent(), target);
                }
                target.performClick();
                return settle();
            }
        }
        throw new AssertionError("no view shows \"" + text + "\" on " + screen());
    }

    private AppDriver clickRow(AdapterView<?> list, View row) {
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        return settle();
    }

    /** Taps the view with the given id name. */
    public AppDriver tapId(String idName) {
        find(idName).performClick();
        return settle();
    }

    /** Picks the row at the position of the list or grid with the given id name. */
    public AppDriver pick(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) find(idName);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return settle();
    }

    /** Taps the view that shows the text, picks the day in the date picker it opens and confirms it. */
    public AppDriver pickDate(String text, int year, int month, int day) {
        tap(text);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return settle();
    }

    /** Types into the field with the given id name. */
    public AppDriver type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        return settle();
    }

    public View find(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View v = root().findViewById(id);
        if (v == null) {
            v = current().findViewById(id);
        }
        if (v == null) {
            throw new AssertionError("no view " + idName + " on " + screen());
        }
        return v;
    }

    public AppDriver back() {
        Dialog d = dialog();
        if (d != null) {
            d.cancel();
        } else {
            current().onBackPressed();
        }
        return settle();
    }

    /** The texts that the screen (or the dialog over it) shows now. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        for (View v : views()) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(((TextView) v).getText()).append('\n');
            }
        }
        return sb.toString();
    }

    public String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** A readable account of the screen: the Activity, its dialog, its texts and fields. */
    public String screen() {
        Activity a = current();
        StringBuilder sb = new StringBuilder("== ").append(a == null ? "(none)" : a.getClass().getSimpleName());
        Dialog d = dialog();
        if (d != null) {
            sb.append(" [dialog]");
        }
        sb.append('\n');
        if (a == null) {
            return sb.toString();
        }
        for (View v : views()) {
            if (!(v instanceof TextView)) {
                continue;
            }
            TextView tv = (TextView) v;
            String name = (v.getId() >>> 24) == 0x7f ? a.getResources().getResourceEntryName(v.getId()) : "";
            if (v instanceof EditText) {
                sb.append("  [").append(name).append("] ").append(tv.getText())
                        .append(tv.getHint() != null ? " (" + tv.getHint() + ")" : "").append('\n');
            } else if (tv.getText().length() > 0) {
                sb.append("  ").append(tv.getText()).append('\n');
            }
        }
        if (toast() != null) {
            sb.append("  toast: ").append(toast()).append('\n');
        }
        return sb.toString();
    }
}
