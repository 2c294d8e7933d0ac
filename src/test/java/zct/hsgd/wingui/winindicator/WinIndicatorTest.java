/*
 * Builds a WinIndicator in code, lays it out at 400 by 40 and draws it on a canvas whose
 * drawCircle override records each paint colour. The test expects four circles, each in the colour
 * resource C12.
 */
package zct.hsgd.wingui.winindicator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.wingui.R;

/**
 * The page indicator built in code with its type: its dots are drawn in the default dot colour, as from a layout.
 */
@RunWith(RobolectricTestRunner.class)
public class WinIndicatorTest {

    @Test
    public void anIndicatorMadeWithItsTypeDrawsItsDotsInTheDefaultColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The type constant is passed instead of an AttributeSet, so the dot colour must come from
        // the view's own default.
        WinIndicator indicator = new WinIndicator(activity, WinIndicator.TYPE_NORMAL);
        indicator.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        indicator.layout(0, 0, 400, 40);

        final List<Integer> dotColours = new ArrayList<>();
        // Only drawCircle is overridden; other drawing calls still reach the bitmap.
        indicator.draw(new Canvas(Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dotColours.add(paint.getColor());
            }
        });

        // Four dots are expected for this type at this size; any other count fails before colours
        // are compared.
        assertEquals(4, dotColours.size());
        for (int colour : dotColours) {
            // getColor resolves the resource to an ARGB int that compares directly with
            // Paint.getColor().
            assertEquals(activity.getResources().getColor(R.color.C12), colour);
        }
    }
}
