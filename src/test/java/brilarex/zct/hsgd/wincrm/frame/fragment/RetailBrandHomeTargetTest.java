/*
 * Robolectric test of the GMV target progress bubble on RetailBrandHomeFragment: it reads the
 * bubble's text by drawing the progress view onto an off-screen bitmap canvas and asking the
 * shadow canvas which text was drawn, before and after feeding a GmvInfo to queryPieGmvSuccess.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import brand.zct.hsgd.wincrm.R;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;

import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.protocol.brilarex.model.GmvInfo;

/** The brand home's GMV target: the percentage the back end reports is shown, rounded, on the progress bubble. */
@RunWith(RobolectricTestRunner.class)
public class RetailBrandHomeTargetTest {

    @Test
    public void theTargetPercentIsShownRoundedOnTheProgressBubble() throws Exception {
        WinResFragmentActivity activity = BrandScreens.open(RetailBrandHomeFragment.class);
        View progress = activity.findViewById(R.id.progress_bar);
        // Before any data arrives the bubble shows 0%.
        assertEquals("0%", bubbleText(progress));

        GmvInfo gmv = new GmvInfo();
        gmv.setGmvTotal("626");
        gmv.setTargetTotal("1000");
        // 62.6 rounds to 63, so the expected text is 63%, not a truncated 62%.
        gmv.setTargetPercent(62.6f);
        ((RetailBrandHomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).queryPieGmvSuccess(gmv);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("63%", bubbleText(progress));
    }

    private static String bubbleText(View progress) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        progress.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Exactly one text draw is required, so the text returned is the bubble's and no other
        // label's.
        assertEquals(1, drawn.getTextHistoryCount());
        return drawn.getDrawnTextEvent(0).text;
    }
}
