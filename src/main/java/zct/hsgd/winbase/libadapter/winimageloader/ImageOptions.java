/*
 * Holds the display and decoding settings for one image load: placeholders for the loading,
 * empty-URI and failure states, memory and disk caching flags, scale type, target size, corner
 * radius and a rectangle flag. Callers chain setters on ImageOptions.Builder and then call
 * build(), whose private constructor copies every builder field into the new instance. Some fields
 * (size, both caching flags, reset, EXIF flag and the loading Drawable) can still be changed on
 * the built object afterwards. The CORNER_* values are separate bits meant to be combined with
 * bitwise OR, as CORNER_ALL shows.
 */
package zct.hsgd.winbase.libadapter.winimageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

public class ImageOptions {
    /**
     * A compile-time constant, so any branch on it in other classes is fixed when those classes
     * are compiled.
     */
    public static final boolean USE_GLIDE_CACHE = false;//使用Glide缓存模式
    /**
     * Android never assigns 0 as a resource id, so 0 in these three fields marks a placeholder id
     * that was not given; each has a matching Drawable field below as the other way to supply it.
     */
    private int mImageResOnLoading = 0;//加载图片时用的图片id
    private int mImageResForEmptyUri = 0;//空的url用的图片id
    private int mImageResOnFail = 0;//加载错误用的图片id
    private Drawable mImageOnLoading = null;
    private Drawable mImageForEmptyUri = null;
    private Drawable mImageOnFail = null;
    /**
     * The Builder has no counterpart for this field, so a built instance holds null here until
     * setLoading is called.
     */
    private Drawable mLoading;
    private boolean mResetViewBeforeLoading;
    private boolean mCacheInMemory;
    private boolean mCacheOnDisk;
    /**
     * build() passes the Builder's Options object itself, not a copy, so a later bitmapConfig call
     * on that same Builder also changes options that were already built.
     */
    private BitmapFactory.Options mDecodingOptions;
    private ImageScaleType mImageSelectType;
    private boolean mConsiderExifParams;
    /**
     * Null unless the Builder's imageSize or setImageSize supplied a value.
     */
    public ImageSize mImageSize;
    /**
     * 图片圆角
     */
    private int mConers = 0;
    private boolean mIsRect = false;

    /**
     * Leaves every field at its Java default: ids 0, Drawables null, flags false. Unlike the
     * Builder path, mDecodingOptions and mImageSelectType also stay null, where the Builder would
     * supply a fresh Options and IN_SAMPLE_POWER_OF_2.
     */
    public ImageOptions() {

    }

    private ImageOptions(Builder builder) {
        mImageSize = builder.mImageSize;
        mImageResOnLoading = builder.mImageResOnLoading;
        mImageResForEmptyUri = builder.mImageResForEmptyUri;
        mImageResOnFail = builder.mImageResOnFail;
        mImageOnLoading = builder.mImageOnLoading;
        mImageForEmptyUri = builder.mImageForEmptyUri;
        mImageOnFail = builder.mImageOnFail;
        mResetViewBeforeLoading = builder.mResetViewBeforeLoading;
        mCacheInMemory = builder.mCacheInMemory;
        mCacheOnDisk = builder.mCacheOnDisk;
        mImageSelectType = builder.mImageScaleType;
        mDecodingOptions = builder.mDecodingOptions;
        mConsiderExifParams = builder.mConsiderExifParams;
        mConers = builder.mConers;
        mIsRect = builder.mIsRect;
    }

    public void setImageSize(ImageSize imageSize) {
        mImageSize = imageSize;
    }

    public ImageSize getImageSize() {
        return mImageSize;
    }

    public ImageScaleType getImageSelectType() {
        return mImageSelectType;
    }

    public boolean isCacheOnDisk() {
        return mCacheOnDisk;
    }

    public void setCacheOnDisk(boolean cacheOnDisk) {
        this.mCacheOnDisk = cacheOnDisk;
    }

    public boolean isResetViewBeforeLoading() {
        return mResetViewBeforeLoading;
    }

    public void setResetViewBeforeLoading(boolean mResetViewBeforeLoading) {
        this.mResetViewBeforeLoading = mResetViewBeforeLoading;
    }

    public Drawable getLoading() {
        return mLoading;
    }

    public void setLoading(Drawable mLoading) {
        this.mLoading = mLoading;
    }

    public int getImageResOnLoading() {
        return mImageResOnLoading;
    }

    public int getImageResForEmptyUri() {
        return mImageResForEmptyUri;
    }

    public int getImageResOnFail() {
        return mImageResOnFail;
    }

    public Drawable getImageOnLoading() {
        return mImageOnLoading;
    }

    public Drawable getImageForEmptyUri() {
        return mImageForEmptyUri;
    }

    public Drawable getImageOnFail() {
        return mImageOnFail;
    }

    public BitmapFactory.Options getDecodingOptions() {
        return mDecodingOptions;
    }

    public boolean isCacheInMemory() {
        return mCacheInMemory;
    }

    public void setCacheInMemory(boolean mCacheInMemory) {
        this.mCacheInMemory = mCacheInMemory;
    }

    public boolean isConsiderExifParams() {
        return mConsiderExifParams;
    }

    public void setConsiderExifParams(boolean mConsiderExifParams) {
        this.mConsiderExifParams = mConsiderExifParams;
    }

    public int getConers() {
        return mConers;
    }

    public boolean getIsRect() {
        return mIsRect;
    }

    /**
     * 圆角位置
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    /**
     * The two bottom corners are private, so outside code can reach bits 4 and 8 only through
     * CORNER_ALL.
     */
    private static final int CORNER_BOTTOM_LEFT = 4;
    private static final int CORNER_BOTTOM_RIGHT = 8;
    /**
     * The side values 16 to 128 are bits of their own, not unions of corner bits: CORNER_TOP is
     * 16, not CORNER_TOP_LEFT | CORNER_TOP_RIGHT = 3.
     */
    public static final int CORNER_TOP = 16;
    public static final int CORNER_LEFT = 32;
    public static final int CORNER_RIGHT = 64;
    public static final int CORNER_BOTTOM = 128;
    /**
     * Evaluates to 1 | 2 | 4 | 8 = 15, the four single corners only; none of the side bits 16 to
     * 128 is included.
     */
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    /**
     * Starts with both caching flags off, no placeholders, no size, no corners and
     * IN_SAMPLE_POWER_OF_2 scaling. Each setter returns this, so calls can be chained before
     * build().
     */
    public static class Builder {
        private int mImageResOnLoading = 0;
        private int mImageResForEmptyUri = 0;
        private int mImageResOnFail = 0;
        private Drawable mImageOnLoading = null;
        private Drawable mImageForEmptyUri = null;
        private Drawable mImageOnFail = null;
        private boolean mResetViewBeforeLoading = false;
        private boolean mCacheInMemory = false;
        private boolean mCacheOnDisk = false;
        private BitmapFactory.Options mDecodingOptions = new BitmapFactory.Options();
        private ImageScaleType mImageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        private boolean mConsiderExifParams = false;
        private ImageSize mImageSize;
        private int mConers;
        private boolean mIsRect = false;

        /**
         * Sets these two flags on the Builder's own Options object; a later decodingOptions call
         * replaces that object, so the flags are lost unless the new object sets them itself.
         */
        public Builder() {
            mDecodingOptions.inPurgeable = true;
            mDecodingOptions.inInputShareable = true;
        }

        public Builder imageSize(ImageSize size) {
            mImageSize = size;
            return this;
        }

        public Builder showIsRect(boolean isRect) {
            mIsRect = isRect;
            return this;
        }

        public Builder showImageOnLoading(int imageRes) {
            mImageResOnLoading = imageRes;
            return this;
        }

        public Builder showImageOnLoading(Drawable imageDrawable) {
            mImageOnLoading = imageDrawable;
            return this;
        }

        public Builder showImageForEmptyUri(int imageRes) {
            mImageResForEmptyUri = imageRes;
            return this;
        }

        public Builder showImageForEmptyUri(Drawable imageDrawable) {
            mImageForEmptyUri = imageDrawable;
            return this;
        }

        public Builder showImageOnFail(int imageRes) {
            mImageResOnFail = imageRes;
            return this;
        }

        public Builder showImageOnFail(Drawable imageDrawable) {
            mImageOnFail = imageDrawable;
            return this;
        }

        /**
         * The no-argument form always sets true; the boolean overload below can also turn the flag
         * off.
         */
        public Builder resetViewBeforeLoading() {
            mResetViewBeforeLoading = true;
            return this;
        }

        public Builder resetViewBeforeLoading(boolean resetViewBeforeLoading) {
            mResetViewBeforeLoading = resetViewBeforeLoading;
            return this;
        }

        @Deprecated
        public Builder cacheInMemory() {
            mCacheInMemory = true;
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            mCacheInMemory = cacheInMemory;
            return this;
        }

        /**
         * @deprecated Use {@link ImageOptions.Builder#cacheOnDisk(boolean cacheOnDisk)} instead.
         */
        @Deprecated
        public Builder cacheOnDisc() {
            return cacheOnDisk(true);
        }

        /**
         * @deprecated Use {@link ImageOptions.Builder#cacheOnDisk(boolean cacheOnDisk)} instead.
         */
        @Deprecated
        public Builder cacheOnDisc(boolean cacheOnDisk) {
            return cacheOnDisk(cacheOnDisk);
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            mCacheOnDisk = cacheOnDisk;
            return this;
        }

        public Builder imageScaleType(ImageScaleType imageScaleType) {
            mImageScaleType = imageScaleType;
            return this;
        }

        /**
         * Writes into whichever Options object the Builder holds at that moment, so order matters:
         * calling decodingOptions afterwards discards this config.
         */
        public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
            if (bitmapConfig == null)
                throw new IllegalArgumentException("bitmapConfig can't be null");
            mDecodingOptions.inPreferredConfig = bitmapConfig;
            return this;
        }

        /**
         * Replaces the whole object, which drops the constructor's flags and any earlier
         * bitmapConfig setting.
         */
        public Builder decodingOptions(BitmapFactory.Options decodingOptions) {
            if (decodingOptions == null)
                throw new IllegalArgumentException("decodingOptions can't be null");
            mDecodingOptions = decodingOptions;
            return this;
        }

        /**
         * Stores the value as given, with no range check; build() copies it to mConers, where
         * getConers returns it.
         */
        public Builder conersParams(int conersParams) {
            mConers = conersParams;
            return this;
        }


        public Builder considerExifParams(boolean considerExifParams) {
            mConsiderExifParams = considerExifParams;
            return this;
        }

        /**
         * Can be called more than once; every instance built from one Builder shares that
         * Builder's Options object.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
