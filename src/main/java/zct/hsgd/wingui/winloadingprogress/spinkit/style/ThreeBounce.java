/*
 * Three circles in a row, each scaling from 0 to 1 by 40% of a 1400 ms cycle and back to 0 by 80%,
 * then staying at 0 for the rest. Delays of 0, 160 and 320 ms make them rise in turn.
 * onBoundsChange places them inside the centred square of the bounds.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import zct.hsgd.wingui.winloadingprogress.spinkit.animation.SpriteAnimatorBuilder;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.CircleSprite;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.SpriteContainer;

/**
 * Three dots in a row that pop up and vanish one after another.
 */
public class ThreeBounce extends SpriteContainer {

    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{
                new Bounce(),
                new Bounce().setAnimationDelay(160),
                new Bounce().setAnimationDelay(320),
        };
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // super first gives each child the full bounds; setDrawBounds then narrows only the area
        // each child draws in.
        super.onBoundsChange(bounds);
        Rect square = clipSquare(bounds);
        // The radius is an eighth of the square's side. For a 120 square at left 0, the radius is
        // 15 and the centres fall at 20, 60 and 100.
        int radius = square.width() / 8;
        for (int i = 0; i < getChildCount(); i++) {
            // dot centres at 1/6, 3/6 and 5/6 of the width
            int centerX = square.left + square.width() * (1 + 2 * i) / 6;
            getChildAt(i).setDrawBounds(centerX - radius, square.centerY() - radius,
                    centerX + radius, square.centerY() + radius);
        }
    }

    private static class Bounce extends CircleSprite {

        Bounce() {
            setScale(0f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            float[] fractions = new float[]{0f, 0.4f, 0.8f, 1f};
            return new SpriteAnimatorBuilder(this)
                    .scale(fractions, 0f, 1f, 0f, 0f)
                    .duration(1400)
                    .easeInOut(fractions)
                    .build();
        }
    }
}
