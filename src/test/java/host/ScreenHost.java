/*
 * Keeps its own stack of ActivityControllers in place of the system's activity manager. launch
 * starts the launcher intent, and after every tap, type, back or wait, settle idles the main
 * looper. follow then starts any intents the activities recorded and drops finished ones, bringing
 * back the one beneath. current is always the top of that stack. find and screen look in a showing
 * popup first, then a showing dialog, then the current window. The run test reads commands from
 * standard input and prints the screen after each; a RuntimeException from a command is printed
 * and the loop goes on.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The app's host here: runs the app under Robolectric from its manifest (the Application, the launcher activity and
 * each activity it starts), prints the current screen as text and passes on commands read from standard input:
 * tap &lt;id name or text&gt;, type &lt;id name&gt; &lt;text&gt;, back, wait &lt;ms&gt;, screen, quit.
 * Tests drive the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenHost {

    /**
     * Activities in start order, the last one being current; follow never removes the last
     * remaining entry.
     */
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();

    @Test
    public void run() throws Exception {
        launch();
        System.out.println(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits into at most three parts, so a type command's text keeps its spaces. tap
            // instead takes everything after the first four characters, so targets with spaces
            // work.
            String[] cmd = line.trim().split("\\s+", 3);
            try {
                switch (cmd[0]) {
                    case "tap": tap(line.trim().substring(4)); break;
                    // A type with no text sets the field to an empty string.
                    case "type": type(cmd[1], cmd.length > 2 ? cmd[2] : ""); break;
                    case "back": back(); break;
                    // A missing or non-numeric argument throws a RuntimeException, which the catch
                    // below prints.
                    case "wait": waitFor(Long.parseLong(cmd[1])); break;
                    case "quit": return;
                    case "screen": case "": break;
                    default: System.out.println("? commands: tap, type, back, wait, screen, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.println(screen());
        }
    }

    /** Starts the back-end stand-in, then the launcher activity of the manifest. */
    public Activity launch() throws Exception {
        StubServer.start(new File("."));
        Context app = RuntimeEnvironment.getApplication();
        // The package manager turns the manifest's launcher activity into an intent; if none is
        // declared this is null and start throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        return current();
    }

    public Activity current() {
        // Throws IndexOutOfBoundsException if nothing has been started yet.
        return mStack.get(mStack.size() - 1).get();
    }

    public void tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("no view " + target);
        }
        // Climbs to the child sitting directly under an AdapterView, if any. If the found view is
        // in such a row and isn't clickable itself, the row gets an item click with its position
        // and id, as a finger on the row would.
        View item = view;
        while (item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        if (item.getParent() instanceof AdapterView && !view.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            int pos = list.getPositionForView(item);
            list.performItemClick(item, pos, list.getItemIdAtPosition(pos));
        } else {
            // Otherwise it clicks the nearest clickable ancestor, or the topmost view if there is
            // none.
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            clickable.performClick();
        }
        // Lets posted work run and follows any activity the click started or finished.
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        // Only the first match from find is checked, and it must itself be an EditText.
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + id);
        }
        ((EditText) view).setText(text);
        settle();
    }

    public void back() {
        // Back closes the top layer first: a showing popup, else a showing dialog, else the
        // current activity, which settle may then drop from the stack.
        Dialog dialog = dialog();
        if (popup() != null) {
            popup().dismiss();
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** Runs the main looper for about ms milliseconds, so replies from the stand-in arrive. */
    public void waitFor(long ms) throws InterruptedException {
        // Works in 50 ms slices, each a real sleep so background replies can come in plus 50 ms of
        // looper time so delayed messages fire. For example, ms of 120 runs three slices, 150 ms
        // in all.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
        settle();
    }

    /** The activity, then each shown view top-down: id name, class, text. */
    public String screen() {
        // The popup and the dialog are printed above the activity's views, in the same order find
        // searches them.
        StringBuilder out = new StringBuilder("== ").append(current().getClass().getName()).append('\n');
        PopupWindow popup = popup();
        if (popup != null) {
            out.append("-- popup\n");
            print(popup.getContentView(), 1, out);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("-- dialog\n");
            print(dialog.getWindow().getDecorView(), 1, out);
        }
        if (popup != null || dialog != null) {
            out.append("-- under it\n");
        }
        print(current().getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    public View find(String target) {
        PopupWindow popup = popup();
        Dialog dialog = dialog();
        // The first layer with a match wins, even if the activity also has a matching view.
        View found = popup == null ? null : find(popup.getContentView(), target);
        found = found != null || dialog == null ? found : find(dialog.getWindow().getDecorView(), target);
        return found != null ? found : find(current().getWindow().getDecorView(), target);
    }

    public static View find(View view, String target) {
        // Views that are invisible or gone are skipped along with all their children, so hidden
        // screens never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A TextView also matches on its text up to the first newline, so a multi-line label is
        // found by its first line.
        if (target.equals(idName(view))
                || (view instanceof TextView && target.equals(((TextView) view).getText().toString().split("\n")[0]))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A view is printed only if it has an id name or non-empty text, but its children are
        // visited either way. Containers without ids add indentation without adding a line.
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ')
                    .append(view.getClass().getSimpleName());
            if (text != null) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }

    private static String idName(View view) {
        // Ids with a zero top byte, such as those from View.generateViewId, are not resource ids
        // and get no name.
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static PopupWindow popup() {
        // The shadow application remembers the last PopupWindow shown; a dismissed one counts as
        // none.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static Dialog dialog() {
        // Only a dialog still showing counts, so a dismissed one doesn't hide the activity's views
        // from find.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts each activity the current one started, and drops the ones that finished. */
    private void follow() {
        // Repeats until a pass neither starts nor removes anything, since a new activity may
        // itself start another one or finish.
        for (boolean moved = true; moved; ) {
            moved = false;
            Intent next = null;
            // Takes one recorded intent from each activity. When several have one, only the intent
            // from the activity highest in the stack is started in this pass.
            for (ActivityController<? extends Activity> c : mStack) {
                Intent i = shadowOf(c.get()).getNextStartedActivity();
                if (i != null) {
                    next = i;
                }
            }
            if (next != null) {
                // The old top is paused before the new activity starts and stopped after it, the
                // order the platform uses when one activity covers another.
                ActivityController<? extends Activity> previous = mStack.get(mStack.size() - 1);
                previous.pause();
                start(next);
                previous.stop();
                moved = true;
            }
            // Walks from the top down and never removes the last remaining entry, so current stays
            // valid even if the root activity finishes.
            for (int i = mStack.size() - 1; i >= 0 && mStack.size() > 1; i--) {
                if (mStack.get(i).get().isFinishing()) {
                    boolean top = i == mStack.size() - 1;
                    mStack.remove(i).pause().stop().destroy();
                    // Only when the removed activity was on top is the one beneath restarted,
                    // resumed and given focus.
                    if (top) {
                        mStack.get(mStack.size() - 1).restart().resume().windowFocusChanged(true);
                    }
                    moved = true;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            // An explicit intent names its class; an implicit one is resolved against the
            // manifest, and if nothing matches the null result throws here.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name;
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            mStack.add(c);
            // setup runs create through resume and visible, focus is given as a device would, and
            // the idle runs whatever the new activity posted.
            c.setup().windowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
