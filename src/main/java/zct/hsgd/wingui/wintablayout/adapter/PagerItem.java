package zct.hsgd.wingui.wintablayout.adapter;

/**
 * Base page entry holding a title and a relative tab width. Subclasses pass DEFAULT_WIDTH when no
 * width is given.
 */
public abstract class PagerItem {

    protected static final float DEFAULT_WIDTH = 1f;

    private final CharSequence mTitle;
    private final float mWidth;

    protected PagerItem(CharSequence title, float width) {
        mTitle = title;
        mWidth = width;
    }

    /**
     * Get the title to display for this item.
     *
     * @return Item title.
     */
    public CharSequence getTitle() {
        return mTitle;
    }

    /**
     * Get the relative width of this item.
     *
     * @return Relative width.
     */
    public float getWidth() {
        return mWidth;
    }

}
