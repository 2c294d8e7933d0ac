/*
 * Maps a Style to a new sprite instance on each call, so callers never share a sprite or its
 * animator. WAVE, and any value without its own case, yields Wave.
 */
package zct.hsgd.wingui.winloadingprogress.spinkit;

import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;
import zct.hsgd.wingui.winloadingprogress.spinkit.style.DoubleBounce;
import zct.hsgd.wingui.winloadingprogress.spinkit.style.Pulse;
import zct.hsgd.wingui.winloadingprogress.spinkit.style.ThreeBounce;
import zct.hsgd.wingui.winloadingprogress.spinkit.style.Wave;

/**
 * Creates a fresh sprite for a style.
 */
public final class SpriteFactory {

    private SpriteFactory() {
    }

    public static Sprite create(Style style) {
        switch (style) {
            case DOUBLE_BOUNCE:
                return new DoubleBounce();
            case PULSE:
                return new Pulse();
            case THREE_BOUNCE:
                return new ThreeBounce();
            case WAVE:
            // The default branch also catches enum values that have no case, so adding a style
            // without a branch gives Wave instead of failing.
            default:
                return new Wave();
        }
    }
}
