/*
 * Stacks two circle sprites over the same bounds. Each scales 0 to 1 to 0 over 2000 ms, with
 * easing at each keyframe, and the second is offset by half a cycle, so one grows as the other
 * shrinks. Both keep alpha 153, so the overlap shows.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.style;

import android.animation.ValueAnimator;
import android.os.Build;

import zct.hsgd.wingui.winloadingprogress.spinkit.animation.SpriteAnimatorBuilder;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.CircleSprite;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.SpriteContainer;

/**
 * Two half-transparent circles on top of each other that swell and shrink in opposite phase.
 */
public class DoubleBounce extends SpriteContainer {

    @Override
    public Sprite[] onCreateChild() {
        Bounce[] bounces = new Bounce[]{new Bounce(), new Bounce()};
        // the second circle runs half a cycle (1000 ms of 2000) behind the first
        bounces[1].setAnimationDelay(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 1000 : -1000);
        return bounces;
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (int i = 0; i < getChildCount(); i++) {
            // 153 of 255 is 60%; with a white base colour, each circle draws at paint alpha 255 *
            // 153 / 255 = 153.
            getChildAt(i).setAlpha(153);
        }
    }

    private static class Bounce extends CircleSprite {

        Bounce() {
            setAlpha(153);
            setScale(0f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            float[] fractions = new float[]{0f, 0.5f, 1f};
            return new SpriteAnimatorBuilder(this)
                    .scale(fractions, 0f, 1f, 0f)
                    .duration(2000)
                    .easeInOut(fractions)
                    .build();
        }
    }
}
