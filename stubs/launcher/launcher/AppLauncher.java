/*
 * The README's start, the host's part only: here Robolectric plays Android and the stand-in server
 * (stubserver.StubServer) plays the app's server. It starts the server, points the app's SERVER_URL
 * setting at it, lets Robolectric build GameApplication and MainActivity through their lifecycle,
 * and prints what the screen shows and what the start did (requests the server received,
 * notifications, started activities). Where the start throws, it prints that.
 */
package launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branevan.game.commongamenew.GameApplication;
import com.branevan.game.commongamenew.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The launcher itself failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("SERVER_URL", server.url());
        System.out.println("== Start");
        System.out.println("Stub server: " + server.url() + " (SERVER_URL points at it)");
        System.out.println("Application: " + app.getClass().getName()
                + ", GameApplication.application set: " + (GameApplication.Companion.getApplication() == app));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.setup();
        } catch (Throwable t) {
            printThrown("MainActivity's start", t);
        }
        MainActivity activity = controller.get();
        System.out.println("MainActivity reached: " + activity.getLifecycle().getCurrentState());
        settle(server);
        System.out.println("Advancing the main clock 10 s for the delayed job (WakeWidgetHelper.delayWakePage)");
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((th, t) -> printThrown("A delayed job", t));
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        } catch (Throwable t) {
            printThrown("A delayed job", t);
        }
        Thread.currentThread().setUncaughtExceptionHandler(before);
        settle(server);

        System.out.println("== The screen shows");
        printTexts(activity.getWindow().getDecorView(), "  ");
        System.out.println("== Requests the stub server received");
        for (StubServer.Recorded r : server.requests()) {
            System.out.println("  POST " + r.path + (r.query == null ? "" : "?" + r.query) + "  " + r.body);
        }
        System.out.println("== Values the start stored (app_data)");
        for (java.util.Map.Entry<String, ?> e : new java.util.TreeMap<>(
                app.getSharedPreferences("app_data", Context.MODE_PRIVATE).getAll()).entrySet()) {
            System.out.println("  " + e.getKey() + " = " + e.getValue());
        }
        System.out.println("== Notifications");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("  " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        System.out.println("== Started activities");
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("  " + started);
        }
        server.stop();
    }

    /** Lets the app's requests reach the server and their answers come back to the main thread. */
    private static void settle(StubServer server) throws InterruptedException {
        int seen = -1;
        for (int quiet = 0; quiet < 10; ) {
            idleMain();
            Thread.sleep(100);
            int now = server.requests().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
        idleMain();
    }

    private static void idleMain() {
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (Throwable t) {
                printThrown("A job on the main thread", t);
            }
        }
    }

    private static void printThrown(String where, Throwable t) {
        System.out.println(where + " threw: " + t);
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c != t) {
                System.out.println("  caused by: " + c);
            }
            for (StackTraceElement e : c.getStackTrace()) {
                if (e.getClassName().startsWith("com.branevan") || e.getClassName().startsWith("unnamed")) {
                    System.out.println("    at " + e);
                }
            }
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(indent + id + ": \"" + text + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
