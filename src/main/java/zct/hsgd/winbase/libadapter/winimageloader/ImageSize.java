/*
 * Immutable width and height pair; toString gives compact text such as 200x0 for a width of 200
 * with the height left open.
 */
package zct.hsgd.winbase.libadapter.winimageloader;

/**
 * 图片加载的目标尺寸，单位 px；0 表示该方向不限定。
 */
public class ImageSize {

    private final int mWidth;
    private final int mHeight;

    public ImageSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
