package zct.hsgd.component.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Horizontal row filled with every view of an adapter (a short, non-scrolling list such as the
 * avatars of the users who liked an article). Images the adapter leaves empty show a default
 * picture. The row follows the adapter's data changes.
 */
public class HorizontalLayout extends LinearLayout {

    private BaseAdapter mAdapter;
    private int mDefaultImageRes;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * @param adapter         supplies the views, in order
     * @param defaultImageRes drawable for image views the adapter leaves without a picture
     */
    public void setAdapterForArticle(BaseAdapter adapter, int defaultImageRes) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mDefaultImageRes = defaultImageRes;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillViews();
    }

    private void fillViews() {
        int oldCount = getChildCount();
        View[] old = new View[oldCount];
        for (int i = 0; i < oldCount; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View convert = i < oldCount ? old[i] : null;
            View child = mAdapter.getView(i, convert, this);
            if (child == null) {
                continue;
            }
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            applyDefaultImage(child);
            addView(child);
        }
    }

    private void applyDefaultImage(View view) {
        if (mDefaultImageRes == 0) {
            return;
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (imageView.getDrawable() == null) {
                imageView.setImageResource(mDefaultImageRes);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyDefaultImage(group.getChildAt(i));
            }
        }
    }
}
