/*
 * Drives the contact list's side letter bar with synthetic touches, then checks the large popup
 * letter and which contact row is now at the top of the list. setUp builds a WinListView of type 2
 * holding eight contacts for each of four initials, given out of order. It idles the main looper
 * so the views are laid out, then finds the list, bar and popup by id. touch() turns a letter into
 * a y coordinate on the bar and dispatches the event, and topName() reads the first visible row.
 * Each test sends DOWN before MOVE or UP.
 */
package zct.hsgd.wingui.winlistview.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winlistview.WinListView;
import zct.hsgd.wingui.winlistview.model.WinContactPersonModel;

/**
 * The letter index beside the contact list (WinListView's contact type): touching a letter shows it large and brings
 * that letter's first contact to the top of the list; letting go hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    private ListView mList;
    private SideBar mSideBar;
    private TextView mLetter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WinListView<WinContactPersonModel> contacts = new WinListView<>(activity, 2);
        List<WinContactPersonModel> persons = new ArrayList<>();
        for (String initial : new String[]{"D", "A", "C", "F"}) {      // sorted by the list itself
            // Eight contacts per initial are named initial plus index, so each letter's first
            // contact is "C0", "F0" and so on, the names the tests expect at the top.
            for (int i = 0; i < 8; i++) {
                WinContactPersonModel person = new WinContactPersonModel();
                person.setPersonFristPinYin(initial);
                person.setPersonName(initial + i);
                person.setPersonPhone("1380000000" + i);
                persons.add(person);
            }
        }
        contacts.setData(persons);
        activity.setContentView(contacts);
        // Runs the posted layout and adapter work, so the rows exist and the bar has a height
        // before touch() divides it.
        shadowOf(Looper.getMainLooper()).idle();
        mList = contacts.findViewById(R.id.contact_person_listview);
        mSideBar = contacts.findViewById(R.id.sidebar);
        mLetter = contacts.findViewById(R.id.dialog);
    }

    @Test
    public void touchingALetterShowsItAndBringsItsFirstContactToTheTop() {
        touch(MotionEvent.ACTION_DOWN, "C");
        assertEquals(View.VISIBLE, mLetter.getVisibility());
        assertEquals("C", mLetter.getText().toString());
        // "C0" at the top means the list scrolled to the first row of C in its own sorted order.
        assertEquals("C0", topName());

        // A MOVE to another letter changes the popup and scrolls again without a new DOWN.
        touch(MotionEvent.ACTION_MOVE, "F");
        assertEquals("F", mLetter.getText().toString());
        assertEquals("F0", topName());

        touch(MotionEvent.ACTION_UP, "F");
        assertEquals(View.INVISIBLE, mLetter.getVisibility());
    }

    @Test
    public void aLetterWithoutContactsLeavesTheListWhereItIs() {
        touch(MotionEvent.ACTION_DOWN, "C");
        // No contact has the initial B, so the popup still follows the finger but the list stays
        // where the earlier DOWN on C left it.
        touch(MotionEvent.ACTION_MOVE, "B");
        assertEquals("B", mLetter.getText().toString());
        assertEquals("C0", topName());
    }

    /** A touch at the middle of the letter's row on the bar. */
    private void touch(int action, String letter) {
        // The letter's position in the bar's alphabet; a letter missing from SideBar.LETTERS gives
        // -1, a point above the first row.
        int index = java.util.Arrays.asList(SideBar.LETTERS).indexOf(letter);
        // The usable height is split evenly over the letters; the float division keeps the
        // fraction, so lower rows do not drift off their letters.
        float rowHeight = (mSideBar.getHeight() - mSideBar.getPaddingTop() - mSideBar.getPaddingBottom())
                / (float) SideBar.LETTERS.length;
        // With top padding 0 and 20 px rows, index 2 gives y = 0 + 2.5 × 20 = 50, the centre of
        // the third row.
        float y = mSideBar.getPaddingTop() + (index + 0.5f) * rowHeight;
        long t = SystemClock.uptimeMillis();
        mSideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, mSideBar.getWidth() / 2f, y, 0));
        // Lets whatever the bar or list posted, such as the scroll or the popup change, run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The name on the first contact row shown at the top of the list. */
    private String topName() {
        for (int i = 0; i < mList.getChildCount(); i++) {
            View row = mList.getChildAt(i);
            TextView name = row.findViewById(R.id.person_name_tv);
            // A row whose bottom is at or above 0 is scrolled fully out of view and is skipped, as
            // is any child without a name view.
            if (name != null && row.getBottom() > 0) {
                return name.getText().toString();
            }
        }
        // No visible contact row.
        return null;
    }
}
