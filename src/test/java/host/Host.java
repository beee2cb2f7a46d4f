package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import server.CreditServer;

/**
 * The host's part of running the app under Robolectric: the stand-in server, the activity stack
 * that the system would keep (starting what the app starts, finishing, results, services), and
 * the user's input (taps, typing, back, permission answers). Tests and the console use it alike.
 */
public class Host {
    private static CreditServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<String> system = new ArrayList<>();
    /** Activities the app itself started, whose result goes back to the one below. */
    private final java.util.Set<Activity> startedByApp = new java.util.HashSet<>();
    private ShadowActivity.PermissionsRequest answered;
    private static final java.util.Set<Runnable> scheduled = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The one stand-in server of this run, started on a free port, with the app pointed at it. */
    public static synchronized CreditServer server() {
        if (server == null) {
            try {
                server = new CreditServer(0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            server.start();
        }
        System.setProperty("credit.server", server.baseUrl());
        System.setProperty("credit.rsa.public", server.publicKey());
        return server;
    }

    public Host() {
        server();
        // Each runnable the app hands to RxJava's schedulers is pending until it has run (see settle).
        scheduled.clear();
        RxJavaPlugins.setScheduleHandler(task -> {
            Runnable counted = new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        scheduled.remove(this);
                    }
                }
            };
            scheduled.add(counted);
            return counted;
        });
        // Each activity gets a context of its own, as on a device, so that its receivers are its own.
        System.setProperty("robolectric.createActivityContexts", "true");
        WeChat.install(app);
        if (current != null) {
            current.closeAll();
        }
        current = this;
    }

    private static Host current;

    /** Ends the activities a previous test left, so that none of them still listens for events. */
    private void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                end(stack.get(i));
            } catch (RuntimeException e) {
                // already ended by the activity itself
            }
        }
        stack.clear();
    }

    /** Destroys an activity and, as the system does, removes the receivers it left registered. */
    private void end(ActivityController<? extends Activity> controller) {
        controller.pause().stop().destroy();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getContext() == controller.get().getBaseContext()) {
                app.unregisterReceiver(wrapper.getBroadcastReceiver());
            }
        }
    }

    public Activity launch(Class<? extends Activity> type) {
        return start(new Intent(app, type));
    }

    /** Starts an activity as the system would, on top of the stack, and lets it settle. */
    public Activity start(Intent intent) {
        open(intent, false);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, boolean fromApp) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo info : found) {
                if (info.activityInfo.packageName.equals(app.getPackageName())) {
                    component = new ComponentName(app, info.activityInfo.name);
                }
            }
        }
        Class<? extends Activity> type = null;
        try {
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                type = (Class<? extends Activity>) Class.forName(component.getClassName());
            }
        } catch (ClassNotFoundException e) {
            type = null;
        }
        if (type == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            system.add("the system asks for " + java.util.Arrays.toString(intent.getStringArrayExtra(
                    PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + ": answer allow or deny");
            return;
        }
        if (type == null) {
            system.add("system handles: " + intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == type) {
                    while (stack.size() > i) {
                        pop();
                    }
                    break;
                }
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        if (fromApp) {
            startedByApp.add(controller.get());
        }
        controller.setup();
        if (stack.size() > 1) {
            stack.get(stack.size() - 2).stop();
        }
    }

    private void pop() {
        ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
        Activity gone = controller.get();
        end(controller);
        if (!stack.isEmpty()) {
            Activity below = top();
            ShadowActivity shadow = shadowOf(gone);
            if (startedByApp.remove(gone)) {
                shadowOf(below).receiveResult(gone.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Runs what the app has queued and what it started, until the server and the app are quiet. */
    public void settle() {
        settle(5000);
    }

    /**
     * The app is busy while a request is open at the server or work it handed to RxJava's
     * schedulers has not yet run; that is waited for however long it takes (a minute at most).
     * Then a quiet period of 400 ms, within maxMillis since the last busy moment, lets what the app
     * runs on threads of its own (the pay threads, DownloadService) come back.
     */
    public void settle(long maxMillis) {
        long now = System.currentTimeMillis();
        long quietSince = now;
        long end = now + maxMillis;
        long limit = now + 60000;
        while (now < end && now < limit) {
            boolean queued = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = step() || queued;
            now = System.currentTimeMillis();
            if (server.inFlight.get() > 0 || !scheduled.isEmpty()) {
                quietSince = now;
                end = Math.max(end, now + maxMillis);
            } else if (changed) {
                quietSince = now;
                continue;
            } else if (now - quietSince > 400) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Lets the app's clock run on by the given time, as a user who waits. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    private boolean step() {
        boolean changed = false;
        ShadowApplication application = shadowOf(app);
        Intent started;
        while ((started = application.getNextStartedActivity()) != null) {
            open(started, true);
            changed = true;
        }
        Intent service;
        while ((service = application.getNextStartedService()) != null) {
            startService(service);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                if (i == stack.size() - 1) {
                    pop();
                } else {
                    end(stack.remove(i));
                }
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            system.add("system handles: " + intent);
        }
    }

    /** The code the stand-in SMS gateway last printed for the phone. */
    public static String smsCode(String phone) {
        String code = null;
        for (String line : server.drainLog()) {
            String prefix = "SMS to " + phone + ": verification code ";
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        return code;
    }

    /** The first launch's way in, as a user takes it: guide, register, login, to the main screen. */
    public Activity signIn(String phone) {
        launch(cn.pelravex.credit.activity.guide.SplashActivity.class);
        ((android.support.v4.view.ViewPager) find("guiViewPager")).setCurrentItem(2, false);
        settle();
        tap("btnRegAndLogin");
        return register(phone);
    }

    /** From the register screen: the phone, its SMS code, the agreement, then login. */
    public Activity register(String phone) {
        type("et_phone", phone);
        tap("btn_verify");
        type("et_code", smsCode(phone));
        tap("layout_agree");
        tap("btn_login");
        return top();
    }

    // ---- finding and using views ----

    /** The roots a user sees: the top activity's window, then an open dialog and popup above it. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        return roots;
    }

    public View find(String idOrText) {
        final int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // Of the views that share an id, the one that is shown; else a hidden one.
            View found = id != 0 ? shownMatch(roots.get(i), view -> view.getId() == id) : null;
            if (found == null && id != 0) {
                found = roots.get(i).findViewById(id);
            }
            if (found == null) {
                found = shownMatch(roots.get(i), view -> view instanceof TextView
                        && idOrText.contentEquals(((TextView) view).getText()));
            }
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no view " + idOrText + " on " + screen());
    }

    private static View shownMatch(View view, java.util.function.Predicate<View> match) {
        if (!shown(view)) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownMatch(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Taps a view: the view itself when it listens, else the nearest parent that does; a disabled one does nothing. */
    public void tap(String idOrText) {
        View view = find(idOrText);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target = target.hasOnClickListeners() ? target : view;
        if (!target.isEnabled()) {
            system.add(idOrText + " is disabled: the tap does nothing");
            return;
        }
        target.performClick();
        settle();
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK);
            if (dialog != null && dialog.isShowing()) {
                dialog.dispatchKeyEvent(key);
            } else if (top() != null) {
                top().dispatchKeyEvent(key);
            }
        }
        settle();
    }

    /** Answers the top activity's pending permission request, as the user would in the system's dialog. */
    public boolean answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        // As the system's answer does, this ends the request, so that the activity may ask again.
        org.robolectric.util.ReflectionHelpers.setField(top(), "mHasCurrentPermissionsRequest", false);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        return true;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The current screen as text: the activity, then each visible text and image with its view id. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append('\n');
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) {
                out.append(roots.get(i).getContext() instanceof Activity && i == 1 ? "-- dialog --\n" : "-- popup --\n");
            }
            dump(roots.get(i), out);
        }
        return out.toString();
    }

    private void dump(View view, StringBuilder out) {
        if (!shown(view) || (view.getWidth() > 0 && !view.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = "";
            }
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            out.append("  [").append(id).append("] field: '").append(edit.getText()).append("' hint: ")
                    .append(edit.getHint()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(id).append("] ").append(((TextView) view).getText());
            if (view instanceof android.widget.Checkable) {
                out.append(((android.widget.Checkable) view).isChecked() ? " (checked)" : " (unchecked)");
            }
            out.append('\n');
        } else if (view instanceof ImageView && !id.isEmpty()) {
            out.append("  [").append(id).append("] (image)\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out);
            }
        }
    }

    /** Writes a PNG of the top window as it is drawn. */
    public void screenshot(String path) throws Exception {
        View root = roots().get(roots().size() - 1).getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
