package com.bridetor.nxybank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.bridetor.nxybank.app.GuideViewActivity;
import com.bridetor.nxybank.app.SplashActivity;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.LoginEndpoints;
import com.common.base.AppConfig;
import com.common.config.CodeTables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would, for the tests and the launcher: starts the stand-in bank server,
 * opens screens as Android would when the app starts them, runs the main looper and waits for the
 * app's request threads, and taps, types, picks and goes back.
 */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Screens of other apps that the app opened (e.g. the contacts picker), newest last. */
    private final List<Intent> outside = new ArrayList<>();

    /**
     * Applies the settings that FlashActivity.initConfig makes at the app's start, for a screen
     * opened directly (open) instead of through the start.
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
     * Starts the app (see start()), taps target's entry in the main menu while logged out (its
     * startActivityOrLogin opens the login screen), then logs in there as zhangsan; the app itself
     * then opens target.
     */
    public static AppDriver loginAndOpen(Class<? extends Activity> target) {
        AppDriver driver = openLogin(target).logIn("zhangsan", "abc123");
        if (!target.isInstance(driver.current())) {
            throw new AssertionError("the login did not open " + target.getSimpleName() + ": " + driver.screen());
        }
        return driver;
    }

    /**
     * The first half of loginAndOpen: the login screen that target's menu entry opens, from the
     * main screen of a real start. A screen that no menu entry opens through the login (MENU) is
     * given to the login as its next screen, and the side menu's 登录 opens the login.
     */
    public static AppDriver openLogin(Class<? extends Activity> target) {
        AppDriver driver = start();
        for (String entry : MENU.split(",")) {
            if (entry.startsWith(target.getSimpleName() + "=")) {
                return driver.menu(entry.substring(entry.indexOf('=') + 1));
            }
        }
        CodeTables.setCallbackClass(target);
        return driver.menu("登录");
    }

    /** The main menu's entries that open a screen through the login: screen=title. */
    private static final String MENU = "AccountInquiryActivity=账户查询,InnerTransferActivity=行内转账,"
            + "ExternalTransferActivity=跨行快汇,InterActivity=跨行转账,AgriculturalActivity=农信银快汇,"
            + "TransferMainActivity=转账查询,SharesVarificationActivity=股金查询,PayeeMainActivity=常用收款人,"
            + "FinancingMainActivity=理财业务,PersonalLoanMainActivity=个人贷款,WelfareDonationActivity=公益捐款,"
            + "SecurityCenterMainActivity=安全中心,LimitSettingActivity=限额设置,FaceToFaceMainActivity=当面付,"
            + "NationPhoneRechargeMainActivity=手机充值,MovieTicketActivity=电影票,MobilePaymentMainActivity=移动缴费,"
            + "UnicomPaymentMainActivity=联通缴费,TuitionMainActivity=学费,FiniteTVFeeMainActivity=有线电视费,"
            + "GameMainActivity=游戏充值,ElectricChargeMainActivity=电费,NationPhoneRechargeSelectActivity=缴费查询,"
            + "QqMoneyRechargeActivity=Q币充值,PhoneDateUsageRechargeActivity=流量充值,BankingBulletinMainActivity=银行公告,"
            + "SettingUpdateNameActivity=更改称谓,SettingObligateInfoActivity=个人信息,"
            + "SettingUpdatePasswordActivity=登录密码修改,SettingTransactionPasswordActivity=交易密码设置,"
            + "SettingAccountSafeguardActivity=账户保护设置";

    /**
     * The app's start as Android launches it on a fresh install (logged out, no accounts):
     * SplashActivity, the guide's pages swiped to the last one and its button, then FlashActivity's
     * key hand-over and version check, up to the main screen.
     */
    public static AppDriver start() {
        CodeTables.setDebugMode(false);
        CodeTables.reset();
        AccountStore.getSignedAccounts().clear();
        AccountStore.getAccountNos().clear();
        AppDriver driver = open(SplashActivity.class).settle();
        if (driver.current() instanceof GuideViewActivity) {
            ((ViewPager) driver.find("guidePages")).setCurrentItem(2);
            driver.settle().tapId("bt_one");
        }
        return driver;
    }

    /**
     * On the main screen: taps the menu entry with this title, in the favourites, mobile bank,
     * life or more tab's grid (that tab chosen first), else in the side menu (opened first).
     */
    public AppDriver menu(String title) {
        String[] grids = {"love_grid", "bank_grid", "life_grid", "more_grid"};
        TabHost tabs = (TabHost) find("tabhost");
        for (int t = 0; t < grids.length; t++) {
            tabs.setCurrentTab(t);
            AdapterView<?> grid = (AdapterView<?>) settle().find(grids[t]);
            for (int i = 0; i < grid.getCount(); i++) {
                if (title.equals(((Map<?, ?>) grid.getItemAtPosition(i)).get("title"))) {
                    return pick(grids[t], i);
                }
            }
        }
        return tapId("leftBar").advance(500).tap(title);
    }

    /** The stand-in bank's available balance of the customer's first card (its current sub-account). */
    public static String available(String loginName) throws org.json.JSONException {
        org.json.JSONObject card = BankServer.state().findCustomer(loginName).getJSONArray("accounts").getJSONObject(0);
        return BankServer.state().currentSubAccount(card).getString("balanceAvailable");
    }

    /** The stand-in bank's payee of zhangsan (C000001) with this account, or null. */
    public static org.json.JSONObject payee(String recAccount) throws org.json.JSONException {
        org.json.JSONArray payees = BankServer.state().collection("payees");
        for (int i = 0; i < payees.length(); i++) {
            org.json.JSONObject payee = payees.getJSONObject(i);
            if ("C000001".equals(payee.optString("customerId")) && recAccount.equals(payee.getString("recAccount"))) {
                return payee;
            }
        }
        return null;
    }

    /** The stand-in bank's bill with this fee number. */
    public static org.json.JSONObject bill(String feeNo) throws org.json.JSONException {
        org.json.JSONArray bills = BankServer.state().collection("bills");
        for (int i = 0; i < bills.length(); i++) {
            if (feeNo.equals(bills.getJSONObject(i).getString("feeNo"))) {
                return bills.getJSONObject(i);
            }
        }
        throw new AssertionError("no bill " + feeNo);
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
        // The phone lists the app's own task on top (FlashActivity.startFxServiceIfBackground asks).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), first);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Arrays.asList(task));
        firstImageDecode();
        AppDriver driver = new AppDriver();
        driver.launch(new Intent(RuntimeEnvironment.getApplication(), first));
        return driver;
    }

    /**
     * Decodes a small image file on the main thread before the app starts, as a phone has long
     * done by then. The app's first downloads (the banners) are decoded by RemoteBitmapLoader on
     * threads of their own at once, and Robolectric's native graphics abort the JVM
     * ("JniConstants: Class not found: java/nio/FloatBuffer") when the process's first decode
     * runs on several threads together.
     */
    private static void firstImageDecode() {
        try {
            File png = File.createTempFile("first-decode", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            BitmapFactory.decodeFile(png.getPath());
            png.delete();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screens of other apps that the app opened (installer, contacts picker ...), oldest first. */
    public List<Intent> outside() {
        return outside;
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
                if (next.getComponent() == null) {
                    outside.add(next);
                    continue;
                }
                // As on Android: the screen it covers is paused, the new one shows, then the covered one stops.
                ActivityController<? extends Activity> covered = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (covered != null) {
                    covered.pause();
                }
                launch(next);
                if (covered != null) {
                    covered.stop();
                }
                moved = true;
            }
            // Services the app started (UpdateService, FxService) are created and started as Android does.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                try {
                    Robolectric.buildService(Class.forName(next.getComponent().getClassName())
                            .asSubclass(android.app.Service.class), next).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                moved = true;
            }
            // Only the top screen is resumed; the ones below it were stopped when covered.
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    Activity done = stack.get(i).get();
                    ActivityController<? extends Activity> closed = stack.remove(i);
                    if (closed == top) {
                        closed.pause().stop();
                    }
                    closed.destroy();
                    if (i > 0) {
                        deliverResult(stack.get(i - 1).get(), done);
                    }
                    moved = true;
                }
            }
            // A screen that a finished one uncovers runs onRestart, onStart and onResume, as on Android.
            if (!stack.isEmpty() && stack.get(stack.size() - 1) != top) {
                stack.get(stack.size() - 1).restart().resume();
            }
            // Not idled here: what the looper would run now (e.g. a handler that a thread has just
            // posted to, opening a screen) is run at the next round's top and its screens seen.
            if (!busy && !moved) {
                // A request thread started just now may not show the app's classes in its stack yet.
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (!waitForAppThreads() && shadowOf(main).isIdle()) {
                    break;
                }
            }
        }
        return this;
    }

    /**
     * Hands a finished screen's result (setResult) to the screen below it, as Android does, when
     * that screen started it with startActivityForResult; one started without a request code gets
     * nothing.
     */
    private static void deliverResult(Activity caller, Activity done) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException notForResult) {
            if (notForResult.getMessage() == null || !notForResult.getMessage().startsWith("No intent matches")) {
                throw notForResult;
            }
        }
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
        StackTraceElement[] stack = t.getStackTrace();
        // A thread the app has just started (new Thread(task), named Thread-N) may not run Java
        // code yet on a busy machine: its stack is still empty. It counts as the app's.
        if (stack.length == 0 && t.getName().startsWith("Thread-")) {
            return true;
        }
        for (StackTraceElement e : stack) {
            String c = e.getClassName();
            if (c.startsWith("com.bridetor.nxybank.") && !c.startsWith("com.bridetor.nxybank.stub.")
                    || c.startsWith("com.common.") || c.startsWith("com.mitavik.")
                    || c.startsWith("com.lidroid.")) { // the xUtils stand-in's download of the app's update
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

    /** Scrolls the list to its end and taps its footer (查看更多), which handles the tap itself. */
    public AppDriver loadMore(ListView list) {
        list.setSelection(list.getCount() - 1);
        View footer = settle().find("xlistview_footer_hint_textview");
        while (!footer.isClickable()) {
            footer = (View) footer.getParent();
        }
        footer.performClick();
        return settle();
    }

    private AppDriver clickRow(AdapterView<?> list, View row) {
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        return settle();
    }

    /**
     * Answers the contacts picker that the current screen opened (ACTION_PICK) with a contact
     * holding this number, as the phone's contacts app and contacts provider would.
     */
    public AppDriver pickContact(String number) {
        Intent pick = null;
        for (Intent i : outside) {
            if (Intent.ACTION_PICK.equals(i.getAction())) {
                pick = i;
            }
        }
        if (pick == null) {
            throw new AssertionError("no contacts picker was opened from " + screen());
        }
        outside.remove(pick);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts(number));
        Intent picked = new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1));
        shadowOf(current()).receiveResult(pick, Activity.RESULT_OK, picked);
        return settle();
    }

    /** The phone's contacts provider holding one contact (id 1) with one number. */
    private static final class Contacts extends ContentProvider {
        private final String number;

        Contacts(String number) {
            this.number = number;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection
                    : new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (args == null || args.length == 0 || "1".equals(args[0])) {
                Object[] row = new Object[cursor.getColumnCount()];
                Arrays.fill(row, number);
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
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

    /**
     * Touches the row at the position of the list with the given id name (a finger down and up on
     * its left part), for lists that act on the touch itself, such as the payee picker's.
     */
    public AppDriver touch(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) find(idName);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getWidth() / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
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
