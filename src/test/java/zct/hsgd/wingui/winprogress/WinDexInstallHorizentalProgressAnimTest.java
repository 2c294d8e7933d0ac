package zct.hsgd.wingui.winprogress;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The striped install bar with its car: it is drawn whatever width it gets, even one narrower than its two
 * 100 px margins.
 */
@RunWith(RobolectricTestRunner.class)
public class WinDexInstallHorizentalProgressAnimTest {

    @Test
    public void aBarNarrowerThanItsMarginsStillDrawsItsProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WinDexInstallHorizentalProgressAnim bar = new WinDexInstallHorizentalProgressAnim(activity);
        bar.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 150, 120);
        bar.setCurProgress(50);

        bar.draw(new Canvas(Bitmap.createBitmap(150, 120, Bitmap.Config.ARGB_8888)));
    }
}
