package brilarex.zct.hsgd.wincrm.frame.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose rows are inflated from one item layout and show a text. The row at
 * currentItem gets the larger text size, all others the smaller one; every text view handed out is
 * remembered (getTestViews), so a caller can restyle the rows once the selection moves.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Layout of one row.
     */
    protected int mItemResourceId;
    /**
     * Id of the TextView inside the row layout; 0 when the row layout itself is the TextView.
     */
    protected int mItemTextResourceId;

    private int mCurrentItem;
    private int mMaxTextSize;
    private int mMinTextSize;

    private final ArrayList<View> mTextViews = new ArrayList<>();
    private final List<DataSetObserver> mDataSetObservers = new ArrayList<>();

    /**
     * @param itemResource     layout of one row
     * @param itemTextResource id of the row's TextView, or 0 if the row is a TextView
     * @param currentItem      index of the row drawn with maxTextSize
     * @param maxTextSize      text size in sp of the current row
     * @param minTextSize      text size in sp of the other rows
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxTextSize, int minTextSize) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItemResourceId = itemResource;
        mItemTextResourceId = itemTextResource;
        mCurrentItem = currentItem;
        mMaxTextSize = maxTextSize;
        mMinTextSize = minTextSize;
    }

    /**
     * The text of a row.
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * Every row TextView built so far, in the order they were first handed out.
     */
    public ArrayList<View> getTestViews() {
        return mTextViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = mInflater.inflate(mItemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            if (!mTextViews.contains(textView)) {
                mTextViews.add(textView);
            }
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            textView.setTextSize(index == mCurrentItem ? mMaxTextSize : mMinTextSize);
        }
        return convertView;
    }

    /**
     * This adapter has no row for the places before the first and after the last item; the wheel
     * leaves them blank.
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    private TextView getTextView(View view) {
        if (mItemTextResourceId == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        if (mItemTextResourceId != 0) {
            View textView = view.findViewById(mItemTextResourceId);
            if (textView instanceof TextView) {
                return (TextView) textView;
            }
        }
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservers.remove(observer);
    }
}
