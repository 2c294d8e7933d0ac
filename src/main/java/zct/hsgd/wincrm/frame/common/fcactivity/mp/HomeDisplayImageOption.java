package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.graphics.Bitmap;

import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageScaleType;
import zct.hsgd.wincrm.R;

/**
 * Shared display options for the home page pictures. All of them cache in memory and on disk,
 * stretch to the view and show the banner placeholder while loading, for an empty URL and on
 * failure. The corner options round only the corner of the composed block their picture sits in.
 */
public final class HomeDisplayImageOption {

    /**
     * ImageOptions keeps its two bottom-corner bits private; these are the same values.
     */
    private static final int CORNER_BOTTOM_LEFT = 4;
    private static final int CORNER_BOTTOM_RIGHT = 8;

    public static final ImageOptions IMAGE_OPTION_BANNER = builder().build();

    /**
     * Carousel pages are recycled, so the old picture is cleared before the next one loads.
     */
    public static final ImageOptions IMAGE_OPTION_HOME_CAROUSEL = builder()
            .resetViewBeforeLoading(true)
            .build();

    /**
     * The tall picture on the left of a composed block.
     */
    public static final ImageOptions IMAGE_OPTION_VERTCAL = builder()
            .conersParams(ImageOptions.CORNER_LEFT)
            .build();

    public static final ImageOptions IMAGE_OPTION_TOP_RIGHT = builder()
            .conersParams(ImageOptions.CORNER_TOP_RIGHT)
            .build();

    public static final ImageOptions IMAGE_OPTION_BOTTOM_LEFT = builder()
            .conersParams(CORNER_BOTTOM_LEFT)
            .build();

    public static final ImageOptions IMAGE_OPTION_BOTTOM_RIGHT = builder()
            .conersParams(CORNER_BOTTOM_RIGHT)
            .build();

    private HomeDisplayImageOption() {
    }

    private static ImageOptions.Builder builder() {
        return new ImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.crm_bg_retail_prod_banner)
                .showImageForEmptyUri(R.drawable.crm_bg_retail_prod_banner)
                .showImageOnFail(R.drawable.crm_bg_retail_prod_banner);
    }
}
