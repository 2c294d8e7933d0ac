package zct.hsgd.winbase.libadapter.winimageloader;

/**
 * 缩放
 */

public enum ImageScaleType {
    /**
     * Don't scale image
     */
    NONE,
    /**
     * Don't scale the image specified by a URI, but scale the image loaded from disk cache. Save memory in some cases.
     */
    NONE_SAFE,
    /**
     * Same order as the scale types of the image loader library, so do not reorder or rename
     * constants that may be mapped by name or ordinal.
     */
    IN_SAMPLE_POWER_OF_2,
    IN_SAMPLE_INT,
    EXACTLY,
    /**
     * Scale the image to the exact width or height of ImageView's or ImageSize's. This method will stretch the image
     * without keeping aspect ratio.
     */
    EXACTLY_STRETCHED
}
