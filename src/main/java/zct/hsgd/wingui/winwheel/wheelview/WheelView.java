/*
 * Shows a list of WeelIml entries by their getName text, never wraps around, and turns the base
 * wheel's settled index into an index-and-entry callback. setData copies the list into mData and
 * installs an adapter that reads mData, so the wheel draws what was last set; the selection
 * callback checks the index against mData before reading it.
 */
package zct.hsgd.wingui.winwheel.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.widget.WeelIml;
import zct.hsgd.wingui.winwheel.newwheel.WheelAdapter;
import zct.hsgd.wingui.winwheel.newwheel.listener.OnItemSelectedListener;

/**
 * Non-looping wheel of WeelIml entries showing their names; when the wheel settles, the listener
 * gets the entry in the middle.
 */
public class WheelView extends zct.hsgd.wingui.winwheel.newwheel.view.WheelView {

    /**
     * Holds its own copy of the entries; the caller's list is not kept.
     */
    private final List<WeelIml> mData = new ArrayList<>();
    private IOnSelectListener mOnSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOnSelectListener != null && index >= 0 && index < mData.size()) {
                    mOnSelectListener.endSelect(index, mData.get(index));
                }
            }
        });
    }

    public void setData(List<WeelIml> data) {
        mData.clear();
        // null leaves the wheel empty.
        if (data != null) {
            mData.addAll(data);
        }
        // Installing a new adapter resets the scroll back to initPosition.
        setAdapter(new WheelAdapter<WeelIml>() {
            @Override
            public int getItemsCount() {
                return mData.size();
            }

            @Override
            public WeelIml getItem(int index) {
                return index >= 0 && index < mData.size() ? mData.get(index) : null;
            }

            @Override
            public int indexOf(WeelIml o) {
                return mData.indexOf(o);
            }
        });
    }

    /**
     * Shows the entry at index in the middle.
     */
    public void setDefault(int index) {
        // Only moves the wheel; no endSelect follows, since the base class reports only after a
        // scroll settles.
        setCurrentItem(index);
    }

    public void lsetOnSelectListener(IOnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    protected String getContentText(Object item) {
        if (item instanceof WeelIml) {
            String name = ((WeelIml) item).getName();
            // Entries without a name show as blank rows; other objects, such as the blank slots
            // past the ends, use the base formatting.
            return name == null ? "" : name;
        }
        return super.getContentText(item);
    }

    public interface IOnSelectListener {
        void endSelect(int index, WeelIml item);
    }
}
