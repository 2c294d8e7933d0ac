/*
 * Collects keyframe tracks for a sprite's SCALE, SCALE_Y and ALPHA properties. build turns them
 * into one ObjectAnimator on that sprite, with the chosen duration, repeat count and interpolator.
 * Each track pairs fractions of one cycle with values, and all tracks share the animator's single
 * timing. Unless changed, the duration is 2000 ms, the repeat is endless and the interpolator is
 * linear. The nested KeyFrameInterpolator eases time within each keyframe segment, so motion slows
 * near every keyframe.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;

/**
 * Builds a looping keyframe animation of a sprite's properties. Each property gets a value per
 * keyframe fraction (0..1 of one cycle); the cycle repeats forever.
 */
public class SpriteAnimatorBuilder {

    private final Sprite mSprite;
    private final List<PropertyValuesHolder> mHolders = new ArrayList<>();
    private Interpolator mInterpolator;
    private int mRepeatCount = ValueAnimator.INFINITE;
    private long mDuration = 2000;

    public SpriteAnimatorBuilder(Sprite sprite) {
        mSprite = sprite;
    }

    /**
     * Values are boxed varargs that pair one-to-one with fractions; a length mismatch throws
     * IllegalArgumentException.
     */
    public SpriteAnimatorBuilder scale(float[] fractions, Float... scale) {
        holder(fractions, Sprite.SCALE, scale);
        return this;
    }

    public SpriteAnimatorBuilder scaleY(float[] fractions, Float... scaleY) {
        holder(fractions, Sprite.SCALE_Y, scaleY);
        return this;
    }

    public SpriteAnimatorBuilder alpha(float[] fractions, Integer... alpha) {
        holder(fractions, Sprite.ALPHA, alpha);
        return this;
    }

    /**
     * Each call adds a new holder, so calling scale twice adds two tracks for the same property.
     */
    private void holder(float[] fractions, Property<Sprite, Float> property, Float[] values) {
        checkLength(fractions, values);
        Keyframe[] keyframes = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        mHolders.add(PropertyValuesHolder.ofKeyframe(property, keyframes));
    }

    private void holder(float[] fractions, Property<Sprite, Integer> property, Integer[] values) {
        checkLength(fractions, values);
        Keyframe[] keyframes = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            keyframes[i] = Keyframe.ofInt(fractions[i], values[i]);
        }
        mHolders.add(PropertyValuesHolder.ofKeyframe(property, keyframes));
    }

    /**
     * This check runs before any keyframe is built, so a bad call leaves mHolders unchanged.
     */
    private static void checkLength(float[] fractions, Object[] values) {
        if (fractions.length != values.length) {
            throw new IllegalArgumentException(String.format(
                    "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",
                    fractions.length, values.length));
        }
    }

    public SpriteAnimatorBuilder interpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    /**
     * Eases in and out between each pair of neighbouring keyframes.
     */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        // Passing the same fractions as the tracks puts each eased segment's ends exactly on a
        // keyframe.
        mInterpolator = new KeyFrameInterpolator(fractions);
        return this;
    }

    public SpriteAnimatorBuilder linear() {
        mInterpolator = new LinearInterpolator();
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        mDuration = duration;
        return this;
    }

    public SpriteAnimatorBuilder repeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
        return this;
    }

    public ObjectAnimator build() {
        // Holders are copied into a new array, so later builder calls do not add tracks to an
        // animator that is already built.
        PropertyValuesHolder[] holders = mHolders.toArray(new PropertyValuesHolder[0]);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mSprite, holders);
        animator.setDuration(mDuration);
        animator.setRepeatCount(mRepeatCount);
        animator.setInterpolator(mInterpolator != null ? mInterpolator : new LinearInterpolator());
        return animator;
    }

    /**
     * Piecewise interpolator: within each keyframe segment the time follows an ease-in-out
     * curve, so every keyframe is reached gently.
     */
    static class KeyFrameInterpolator implements Interpolator {
        private final float[] mFractions;

        KeyFrameInterpolator(float... fractions) {
            mFractions = fractions;
        }

        @Override
        public float getInterpolation(float input) {
            // With fewer than two fractions there are no segments, so the whole cycle is eased as
            // one.
            if (mFractions == null || mFractions.length < 2) {
                return ease(input);
            }
            for (int i = 0; i < mFractions.length - 1; i++) {
                float start = mFractions[i];
                float end = mFractions[i + 1];
                // A shared boundary belongs to the first segment that contains it, and a
                // zero-length segment jumps straight to its end.
                if (input >= start && input <= end) {
                    float span = end - start;
                    if (span <= 0) {
                        return end;
                    }
                    float local = (input - start) / span;
                    // This maps the eased value back into global time. With fractions 0, 0.5, 1
                    // and input 0.25, local is 0.5, ease gives 0.5 and the result is 0.25. Input
                    // 0.1 gives local 0.2, ease of about 0.095 and a result of about 0.048, so
                    // time runs slowly near keyframes.
                    return start + ease(local) * span;
                }
            }
            // Input outside every segment, for example beyond the last fraction, passes through
            // unchanged.
            return input;
        }

        private static float ease(float t) {
            // Cosine ease maps 0 to 0, 0.5 to 0.5 and 1 to 1, with zero slope at both ends.
            return (float) (Math.cos((t + 1) * Math.PI) / 2.0f) + 0.5f;
        }
    }
}
