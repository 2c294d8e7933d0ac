package zct.hsgd.wingui.wintextview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * WinTextView with the DownSizeAdjuster, as the share page sets it on its spec label: whenever the text or the
 * label's width changes, the text gets the largest size, up to the one given and down to a quarter of it, at
 * which it fits the width on one line.
 */
@RunWith(RobolectricTestRunner.class)
public class WinTextViewTest {

    private static final float SIZE = 40f;
    private static final String SHORT = "Spec: 1 l";
    private static final String LONG = "Spec: 500 ml x 12 bottles per carton, 40 cartons per pallet";

    private WinTextView mLabel;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        mLabel = new WinTextView(activity);
        mLabel.setSingleLine(true);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE);
        mLabel.setText(SHORT);
        root.addView(mLabel, new FrameLayout.LayoutParams(30, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        mLabel.setAutoAdjust(true);
        mLabel.setAdjuster(new WinTextView.DownSizeAdjuster(mLabel.getTextSize()));
    }

    @Test
    public void aTooWideTextIsShrunkAndAShortOneGetsTheGivenSizeBack() {
        assertEquals(SIZE, mLabel.getTextSize(), 0f);

        mLabel.setText(LONG);
        assertTrue(mLabel.getTextSize() < SIZE);
        assertLargestFittingSize();

        mLabel.setText(SHORT);
        assertEquals(SIZE, mLabel.getTextSize(), 0f);
    }

    @Test
    public void aLabelMadeWideEnoughGetsTheGivenSizeBack() {
        mLabel.setText(LONG);
        assertTrue(mLabel.getTextSize() < SIZE);

        mLabel.setLayoutParams(new FrameLayout.LayoutParams(2000, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, mLabel.getWidth());
        assertEquals(SIZE, mLabel.getTextSize(), 0f);
    }

    /** The size is within [SIZE/4, SIZE]; above the floor the text fits, below the ceiling a point more would not. */
    private void assertLargestFittingSize() {
        float size = mLabel.getTextSize();
        assertTrue(size >= SIZE / 4f && size <= SIZE);
        if (size > SIZE / 4f) {
            assertTrue(fits(size));
        }
        if (size < SIZE) {
            assertTrue(!fits(size + 1f));
        }
    }

    private boolean fits(float size) {
        TextPaint paint = new TextPaint(mLabel.getPaint());
        paint.setTextSize(size);
        CharSequence text = mLabel.getText();
        return paint.measureText(text, 0, text.length())
                <= mLabel.getWidth() - mLabel.getCompoundPaddingLeft() - mLabel.getCompoundPaddingRight();
    }
}
