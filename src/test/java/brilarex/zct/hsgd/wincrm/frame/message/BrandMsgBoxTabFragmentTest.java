/*
 * Robolectric tests that open BrandMsgBoxTabFragment through BrandScreens and check its title, its
 * two tab labels and its ViewPager, then that tapping a tab turns the pager and that turning the
 * pager moves the bold marking between the tab labels.
 */
package brilarex.zct.hsgd.wincrm.frame.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brand.zct.hsgd.wincrm.R;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;

import zct.hsgd.component.common.WinResFragmentActivity;

/** The brand message box as opened from the "mine" page: a titled page with a today tab and a history tab. */
@RunWith(RobolectricTestRunner.class)
public class BrandMsgBoxTabFragmentTest {

    private WinResFragmentActivity mActivity;
    private ViewPager mPager;

    @Before
    public void openScreen() throws Exception {
        mActivity = BrandScreens.open(BrandMsgBoxTabFragment.class);
        mPager = mActivity.findViewById(R.id.viewpager);
    }

    @Test
    public void showsTheMessageTitleAndOneMessageListPerTab() {
        assertEquals("消息", ((TextView) mActivity.findViewById(R.id.title)).getText().toString());
        assertEquals("今日消息", tab(0).getText().toString());
        assertEquals("历史消息", tab(1).getText().toString());
        // Two pages match the two tab labels; only the second page's class is checked.
        assertEquals(2, mPager.getAdapter().getCount());
        assertTrue(((RbMessageTabPagerAdapter) mPager.getAdapter()).getItem(1) instanceof BrandMsgBoxFragment);
    }

    @Test
    public void aTappedTabTurnsThePagerAndATurnedPagerMarksItsTab() {
        assertMarked(0);
        tab(1).performClick();
        // Runs the work the click posted before the pager position and tab styles are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mPager.getCurrentItem());
        assertMarked(1);

        mPager.setCurrentItem(0);                   // as a swipe back to the first page ends
        shadowOf(Looper.getMainLooper()).idle();
        assertMarked(0);
    }

    private TextView tab(int position) {
        ViewGroup strip = (ViewGroup) mActivity.findViewById(R.id.ll_channelTab);
        // The labels sit two levels down: the strip's first child holds a row whose children are
        // the labels, position 0 for today and 1 for history.
        ViewGroup row = (ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
        return (TextView) row.getChildAt(position);
    }

    /** The current tab's label is bold, the other's not. */
    private void assertMarked(int position) {
        for (int i = 0; i < 2; i++) {
            // Compares Typeface style ints, BOLD for the current tab and NORMAL for the other, and
            // names the failing tab in the message.
            assertEquals("tab " + i, i == position ? Typeface.BOLD : Typeface.NORMAL, tab(i).getTypeface().getStyle());
        }
    }
}
