/*
 * Builds a five-bar loading indicator. onCreateChild makes the bars with staggered start delays,
 * and onBoundsChange lays them side by side inside the square that clipSquare returns. Each bar
 * scales its height up to full and back down, and the delays make the peak move across the bars
 * from left to right.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

import zct.hsgd.wingui.winloadingprogress.spinkit.animation.SpriteAnimatorBuilder;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.RectSprite;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.SpriteContainer;

public class Wave extends SpriteContainer {

    @Override
    public Sprite[] onCreateChild() {
        WaveItem[] items = new WaveItem[5];
        for (int i = 0; i < items.length; i++) {
            items[i] = new WaveItem();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Delays step by 100 per bar, giving 600 to 1000 here and -1200 to -800 on older
                // releases, so each bar starts one step after its left neighbour.
                items[i].setAnimationDelay(600 + 100 * i);
            } else {
                items[i].setAnimationDelay(-1200 + 100 * i);
            }
        }
        return items;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect rect = clipSquare(bounds);
        int lineWidth = rect.width() / getChildCount();
        // This is integer math. For example, a 100-wide square gives lineWidth 20 and a bar width
        // of 12, and bar i starts at 4 + 20*i, which leaves 8 between bars.
        int width = rect.width() / 5 * 3 / 5;
        for (int i = 0; i < getChildCount(); i++) {
            Sprite child = getChildAt(i);
            int left = rect.left + i * lineWidth + lineWidth / 5;
            child.setDrawBounds(left, rect.top, left + width, rect.bottom);
        }
    }

    private class WaveItem extends RectSprite {

        {
            // Bars rest at 40% of their height between peaks.
            setScaleY(0.4f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // The keyframes fall at 0, 20%, 40% and 100% of 1200: the scale rises from 0.4 to 1 by
            // 240, falls back to 0.4 by 480, and holds there for the rest of the cycle.
            float fractions[] = new float[]{0f, 0.2f, 0.4f, 1f};
            return new SpriteAnimatorBuilder(this).
                    scaleY(fractions, 0.4f, 1f, 0.4f, 0.4f).
                    duration(1200).
                    easeInOut(fractions).
                    build();
        }
    }
}
