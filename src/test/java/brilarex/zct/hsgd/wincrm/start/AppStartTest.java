/*
 * Boots the app as a user would: Robolectric builds the launcher activity, which creates the
 * manifest's Application first. The test checks the Application's type and group string, then
 * finds the agreement dialog that is showing. It clicks the dialog's agree text and reads which
 * activity the splash asked to start next. findByText walks the dialog's view tree because the
 * button is found by its string resource, not by an id.
 */
package brilarex.zct.hsgd.wincrm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import brilarex.zct.hsgd.wincrm.R;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.wincrm.WinCRMApp;

/** The app as its users start it: the Application from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheAgreementThenGoesOnToTheStartActivity() {
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // anything the splash shows during those steps is up before the checks.
        SplashBrandActivity splash = Robolectric.buildActivity(SplashBrandActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof WinCRMApp);
        assertEquals("brilarex", WinBase.getGroupString());
        // getLatestDialog returns the dialog created most recently in the test, so the agreement
        // must be the last dialog the splash made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        View agree = findByText(dialog.getWindow().getDecorView(), splash.getString(R.string.com_agree_to_continue));
        assertNotNull(agree);
        // The next intent is read without idling the looper, so the agree handler must start the
        // activity directly rather than post the start.
        agree.performClick();
        // Pops the oldest intent the splash has started; it is null if there is none, and the next
        // line would then throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("zct.hsgd.wincrm.frame.main.StartFragmentActivity", next.getComponent().getClassName());
    }

    /**
     * Depth-first, in child order, it returns the first TextView whose characters equal text;
     * contentEquals works on styled CharSequences too. It returns null when nothing matches.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
