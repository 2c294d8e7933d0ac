/*
 * Holds one row view and a cache from view id to child view, so repeated binds skip findViewById.
 * Each setter fetches the child through getView, changes one property and returns this, so calls
 * can be chained. BaseQuickAdapter sets the adapter reference when it creates the holder. The
 * holder uses that reference only to forward child clicks to the adapter's child-click listener.
 */
package zct.hsgd.wingui.basequickadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of {@link BaseQuickAdapter}: caches the child views it has looked up and offers
 * chained setters for them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * A missing id is stored as null, and since get then returns null again, the next call repeats
     * the lookup.
     */
    private final SparseArray<View> mViews;
    /**
     * Stays null until BaseQuickAdapter.onCreateViewHolder calls setAdapter; child clicks are
     * ignored while it is null.
     */
    private BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
        mViews = new SparseArray<>();
    }

    void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        // Like every setter here, this throws NullPointerException when the id is not in the row,
        // because getView then returns null.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        // With an int argument this overload is chosen over the CharSequence one, so a plain
        // number passed here is treated as a string resource id, not as text.
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        // textColor is a packed ARGB value, not a color resource id.
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * visible true shows the view, false takes it out of the layout (GONE).
     */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * visible true shows the view, false hides it but keeps its space (INVISIBLE).
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Clicks on this child go to the adapter's OnItemChildClickListener with the row position.
     */
    public BaseViewHolder addOnClickListener(@IdRes final int viewId) {
        final View view = getView(viewId);
        // Unlike the setters, a view that is missing is skipped quietly and the holder is still
        // returned.
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            // Replaces any click listener the view already had; calling this on every bind is
            // harmless, but a new listener object is created each time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter == null) {
                        return;
                    }
                    BaseQuickAdapter.OnItemChildClickListener listener = mAdapter.getOnItemChildClickListener();
                    // The position is read at click time, so it matches the row's current place
                    // after inserts or removals.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemChildClick(mAdapter, v, position);
                    }
                }
            });
        }
        return this;
    }
}
