/*
 * One circle whose scale and alpha share a 1000 ms keyframe animator: it grows from 0 to full size
 * while the alpha falls from 255 to 0.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.style;

import android.animation.ValueAnimator;

import zct.hsgd.wingui.winloadingprogress.spinkit.animation.SpriteAnimatorBuilder;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.CircleSprite;

/**
 * One circle that grows from a point while fading out.
 */
public class Pulse extends CircleSprite {

    public Pulse() {
        // Scale 0 keeps the circle invisible until the animation writes values, though reset after
        // stop puts it back to 1.
        setScale(0f);
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        float[] fractions = new float[]{0f, 1f};
        return new SpriteAnimatorBuilder(this)
                .scale(fractions, 0f, 1f)
                .alpha(fractions, 255, 0)
                .duration(1000)
                .easeInOut(fractions)
                .build();
    }
}
