/*
 * Rounds bitmap corners for Glide. The source is painted through a clamping BitmapShader into a
 * pooled ARGB_8888 bitmap of the source size, so pixels outside the shape stay transparent. A
 * round rectangle is drawn first; for one-side types, a plain rectangle then squares the opposite
 * corners again. equals, hashCode and updateDiskCacheKey all use the dp radius and the corner
 * type, so Glide's caches treat transforms with the same pair as the same.
 */
package zct.hsgd.imageloader.extract;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：按 dp 给定的半径把图片的全部或某一侧的两个角切成圆角。
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key and the hash. Changing it makes earlier disk-cached results
     * unreachable.
     */
    private static final String ID = "zct.hsgd.imageloader.extract.GlideRoundTransform";

    /**
     * 需要圆角的位置：四个角，或上、左、下、右一侧的两个角。
     */
    public enum CornerType {
        ALL, TOP, LEFT, BOTTOM, RIGHT
    }

    private final int mRadiusDp;
    private final float mRadius;
    private final CornerType mCornerType;

    /**
     * @param radiusDp 圆角半径，单位 dp；0 或负数表示不做圆角
     */
    public GlideRoundTransform(int radiusDp, CornerType cornerType) {
        mRadiusDp = radiusDp;
        // System density converts dp to pixels, e.g. 8 dp at density 3.0 is 24 px.
        mRadius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
        // A null type falls back to ALL.
        mCornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (mRadius <= 0) {
            // A non-positive radius returns the source as is, without taking a bitmap from the
            // pool.
            return toTransform;
        }
        // outWidth and outHeight are not used; the result keeps the source's size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha, so the cut corners count as transparent.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float r = mRadius;
        // 先画整块圆角矩形，再把不需要圆角的一侧用直角矩形补齐
        canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
        switch (mCornerType) {
            case TOP:
                // For example, with r = 24 and height 100, this covers y 24 to 100 and squares the
                // bottom corners, leaving only the top two round.
                canvas.drawRect(new RectF(0, r, width, height), paint);
                break;
            case BOTTOM:
                canvas.drawRect(new RectF(0, 0, width, height - r), paint);
                break;
            case LEFT:
                canvas.drawRect(new RectF(r, 0, width, height), paint);
                break;
            case RIGHT:
                canvas.drawRect(new RectF(0, 0, width - r, height), paint);
                break;
            case ALL:
            default:
                break;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        return other.mRadiusDp == mRadiusDp && other.mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // Built from the dp value rather than pixels, matching equals.
        return ID.hashCode() * 31 + mRadiusDp * 7 + mCornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins the ID, the dp radius and the type name, e.g. ID + "8" + "TOP".
        messageDigest.update((ID + mRadiusDp + mCornerType.name()).getBytes(Charset.forName("UTF-8")));
    }
}
