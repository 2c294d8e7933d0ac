/*
 * Builds a WinCircleProgress from an attribute set that gives a blue background and a green bar
 * colour. It is laid out at 100 by 100, set to 25 progress and drawn on a canvas that records the
 * paint colour of each circle and arc draw. Exactly two draws are expected: the background colour
 * first, then the bar colour.
 */
package zct.hsgd.wingui.winprogress;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.wingui.R;

/**
 * The ring progress placed in a layout: it draws its ring in the colours the layout gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class WinCircleProgressTest {

    @Test
    public void aRingFromALayoutDrawsInTheLayoutsColours() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // buildAttributeSet supplies the values a layout file would; the two strings are opaque
        // blue and opaque green, matching Color.BLUE and Color.GREEN.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.winProgressBackground, "#FF0000FF")
                .addAttribute(R.attr.winProgressBarColor, "#FF00FF00")
                .build();
        WinCircleProgress ring = new WinCircleProgress(activity, attrs);
        ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, 100, 100);
        // A non-zero progress gives the bar something to draw besides the background.
        ring.setCurProgress(25);

        final List<Integer> colours = new ArrayList<>();
        // Both overrides record colours in call order instead of drawing, which is what lets the
        // test check which colour is drawn first.
        ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colours.add(paint.getColor());
            }

            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                colours.add(paint.getColor());
            }
        });

        // Two calls mean one for the background and one for the bar; any extra circle or arc draw
        // fails here.
        assertEquals(2, colours.size());
        assertEquals(Color.BLUE, (int) colours.get(0));
        assertEquals(Color.GREEN, (int) colours.get(1));
    }
}
