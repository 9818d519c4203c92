/*
 * Runs the app under Robolectric as a scripted command. main passes its arguments to the nested
 * Screen test through a system property, then exits with 0 or 1 according to the JUnit result.
 * Screen.run starts Backend, optionally signs in and launches the app. It applies each step to the
 * dialog window when one shows, otherwise to the top screen's window, and after each step it
 * settles, follows new intents and closes finished screens. print reports the top screen, its
 * texts, any dialog, toast and intents recorded for outside the app, and save draws the last
 * window into a PNG.
 */
package cn.sylarel.xinangou.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sylarel.xinangou.backend.Backend;
import cn.sylarel.xinangou.backend.SignIn;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: runs the app in Robolectric, its Android host, against the backend
 * stand-in. It starts MainActivity through the manifest, lets the screen's requests finish and
 * prints the texts on screen; then it does the user's steps given as arguments, printing the
 * screen after each, and saves a PNG of the last screen as target/screen.png. When the app closes
 * its last screen, the steps end there.
 * Steps: signed-in (before the start) | tap:ID[:N] | tap:=TEXT | text:ID=TEXT | back
 */
public class Start {

    /**
     * Steps travel in a system property because JUnitCore creates the test class itself and passes
     * it no arguments; they are joined by newlines, so a step cannot contain one.
     */
    public static void main(String[] args) {
        System.setProperty("start.steps", String.join("\n", args));
        Result result = new JUnitCore().run(Screen.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // Any failure exits with status 1, so a shell script sees a broken step.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes draw produce real pixels for the PNG, and the qualifiers fix a
     * 360x720 dp screen so layouts and the image size stay the same between runs.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp")
    public static class Screen {
        /**
         * Counts the entries of Host.external already printed, so each print shows only the
         * intents added since the previous one.
         */
        private int externalShown;

        @Test
        public void run() throws IOException {
            Application app = RuntimeEnvironment.getApplication();
            List<String> steps = new ArrayList<>();
            // Blank lines are dropped, including the single empty one that splitting an empty
            // property yields.
            for (String s : System.getProperty("start.steps", "").split("\n")) {
                if (!s.trim().isEmpty()) {
                    steps.add(s.trim());
                }
            }
            Host.startBackend();
            // signed-in is taken out wherever it appears in the list and applied before launch, so
            // the first screen already sees the signed-in state.
            if (steps.remove("signed-in")) {
                SignIn.signIn(app);
            }
            Host.launch();
            print("start");
            for (String step : steps) {
                View root = window();
                if (step.equals("back")) {
                    // Like the system back key, back first dismisses a showing dialog; only when
                    // there is none does the top screen get onBackPressed.
                    if (Host.dialog() != null) {
                        Host.dialog().dismiss();
                    } else {
                        Host.top().onBackPressed();
                    }
                } else if (step.startsWith("text:")) {
                    // Splitting at the first = only lets the text itself contain =.
                    String[] idText = step.substring(5).split("=", 2);
                    ((TextView) find(root, idText[0], 0)).setText(idText[1]);
                } else if (step.startsWith("tap:")) {
                    // tap:ID:N picks the N-th match counted from 0; tap:=TEXT also passes through
                    // here, because find strips the leading =.
                    String[] target = step.substring(4).split(":");
                    tap(find(root, target[0], target.length > 1 ? Integer.parseInt(target[1]) : 0));
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                // Settling first lets the step's replies arrive; follow then starts any screens
                // those replies asked for.
                Host.settle();
                Host.follow();
                Host.top(); // a screen that closed brings the one below back; its requests finish first
                Host.settle();
                print(step);
                // A missing top screen means the app closed its last screen, so neither further
                // steps nor the PNG have a window to use.
                if (Host.top() == null) {
                    break; // the app closed its last screen: no window for further steps or the PNG
                }
            }
            if (Host.top() != null) {
                save(Host.top().getWindow().getDecorView());
            }
            Backend.stop();
        }

        /**
         * A showing dialog has its own window, so steps are found in it and not in the screen
         * underneath.
         */
        private static View window() {
            Dialog dialog = Host.dialog();
            return dialog != null ? dialog.getWindow().getDecorView() : Host.top().getWindow().getDecorView();
        }

        /** The n-th shown view with this id name, or with this text after "=". */
        private static View find(View root, String name, int n) {
            List<View> found = new ArrayList<>();
            // getIdentifier returns 0 for a name it does not know; when searching by text, the id
            // is not used.
            int id = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
            collect(root, name.startsWith("=") ? name.substring(1) : null, id, found);
            // Fewer than n+1 matches fails the command with a message naming the id and the index.
            if (found.size() <= n) {
                throw new IllegalArgumentException("no view " + name + " #" + n + " on screen");
            }
            return found.get(n);
        }

        private static void collect(View v, String text, int id, List<View> found) {
            if (!v.isShown()) {
                return;
            }
            // Matches by exact text when one is given, otherwise by id; the walk goes depth-first
            // in child order, and that order fixes what N counts.
            if (text != null ? v instanceof TextView && text.equals(((TextView) v).getText().toString()) : v.getId() == id) {
                found.add(v);
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    collect(((ViewGroup) v).getChildAt(i), text, id, found);
                }
            }
        }

        /** A click where the view listens for one, else a finger down and up on its centre. */
        private static void tap(View v) {
            // Views with a click listener get performClick; other views, such as list rows, get a
            // real touch at their centre dispatched from the root, so the parents' touch handling
            // runs.
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // getLocationInWindow gives window coordinates, which matches dispatching from the
            // root view.
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            View root = v.getRootView();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }

        private void print(String step) {
            Activity top = Host.top();
            System.out.println("== " + step + " -> " + (top == null ? "(no screen)" : top.getClass().getSimpleName())
                    + (Host.dialog() != null ? " + dialog" : ""));
            if (top != null) {
                System.out.println("   " + String.join(" | ", Host.texts(top.getWindow().getDecorView())));
            }
            if (Host.dialog() != null) {
                System.out.println("   dialog: " + String.join(" | ", Host.texts(window())));
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
                // Resetting the toast keeps it from being printed again after the next step.
                ShadowToast.reset();
            }
            for (; externalShown < Host.external.size(); externalShown++) {
                Intent i = Host.external.get(externalShown);
                // Shows an intent's data URI when it has one, otherwise the whole intent.
                System.out.println("   host opens: " + (i.getData() != null ? i.getData() : i));
            }
        }

        private static void save(View root) throws IOException {
            // A window that was never laid out has zero size, and createBitmap rejects zero
            // dimensions, so nothing is saved.
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and its target folder must already
            // exist for the file to open.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   window saved: target/screen.png");
        }
    }
}
