package cn.sylarel.xinangou.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.sylarel.xinangou.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;

/**
 * The Android host's part under Robolectric, for the tests and the start command: it starts the
 * screens the app asks for (its own, from the manifest), records the intents that belong to the
 * host's other bundles, and runs the main looper until the app's requests to the backend
 * stand-in have been answered.
 */
public final class Host {
    /** Intents the app started that no screen of its own answers (other bundles, the web). */
    public static final List<Intent> external = new ArrayList<>();
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private Host() {
    }

    /** Starts the backend stand-in afresh; from here on the app's scheduled work is watched. */
    public static void startBackend() {
        watchSchedulers();
        Backend.start();
    }

    /** Starts the launcher entry of the manifest, as the host's launcher would. */
    public static Activity launch() {
        screens.clear();
        external.clear();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Creates and resumes the app's screen for an intent, then lets its requests finish. */
    public static Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(component, 0);
            Activity below = top();
            if (below != null) {
                screens.get(screens.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric
                    .buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            screens.add(controller);
            settle();
            return controller.get();
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException("not in the manifest: " + component, e);
        }
    }

    /** Starts what the app asked for since the last call: its own screens; the rest is recorded. */
    public static Activity follow() {
        Activity last = null;
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, i); // handed back newest first
        }
        for (Intent next : started) {
            if (next.getComponent() != null && next.getComponent().getPackageName()
                    .equals(RuntimeEnvironment.getApplication().getPackageName())) {
                last = start(next);
            } else {
                external.add(next);
            }
        }
        return last;
    }

    /**
     * The resumed screen. Screens that finished are closed first, their result handed to the one
     * below, which comes back to the front.
     */
    public static Activity top() {
        boolean back = false;
        while (!screens.isEmpty() && screens.get(screens.size() - 1).get().isFinishing()) {
            ActivityController<? extends Activity> closed = screens.remove(screens.size() - 1);
            closed.pause().stop().destroy();
            if (!screens.isEmpty()) {
                try {
                    shadowOf(screens.get(screens.size() - 1).get()).receiveResult(closed.getIntent(),
                            shadowOf(closed.get()).getResultCode(), shadowOf(closed.get()).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code: no result to hand on
                }
            }
            back = true;
        }
        if (screens.isEmpty()) {
            return null;
        }
        if (back) {
            screens.get(screens.size() - 1).restart().resume();
        }
        return screens.get(screens.size() - 1).get();
    }

    /**
     * Runs the main looper, moving its clock on a little, until no work the app handed to RxJava's
     * schedulers (its requests, timers) is pending and the looper has nothing due within 0.5 s.
     */
    public static void settle() {
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            boolean soon = !next.isZero() && next.toMillis() - SystemClock.uptimeMillis() <= 500;
            quiet = pending.get() == 0 && !soon ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static final AtomicInteger pending = new AtomicInteger();
    private static boolean watching;

    private static synchronized void watchSchedulers() {
        if (watching) {
            return;
        }
        watching = true;
        RxJavaHooks.setOnScheduleAction(action -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    /** The dialog on top of the screen, if one is showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts a user sees in a window, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) {
                t = ((TextView) v).getHint();
            }
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
