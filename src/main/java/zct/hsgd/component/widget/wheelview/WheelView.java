package zct.hsgd.component.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.widget.timedialog.LoopView;
import zct.hsgd.widget.WeelIml;

/**
 * Scroll wheel over entries that have a name ({@link WeelIml}); the entry the wheel comes to rest
 * on is reported to the {@link IOnSelectListener}.
 */
public class WheelView extends LoopView {

    public interface IOnSelectListener {
        /**
         * @param id   index of the entry in the data
         * @param item the entry
         */
        void endSelect(int id, WeelIml item);
    }

    private final List<WeelIml> mData = new ArrayList<>();
    private IOnSelectListener mOnSelectListener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<? extends WeelIml> data) {
        mData.clear();
        List<String> names = new ArrayList<>();
        if (data != null) {
            for (WeelIml item : data) {
                mData.add(item);
                names.add(item == null || item.getName() == null ? "" : item.getName());
            }
        }
        setArrayList(names);
    }

    /** Shows the entry at index without reporting it. */
    public void setDefault(int index) {
        setCurrentItem(index);
    }

    public void lsetOnSelectListener(IOnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public WeelIml getSelectedItem() {
        int index = getCurrentItem();
        return index >= 0 && index < mData.size() ? mData.get(index) : null;
    }

    @Override
    protected void onItemSelected(int index) {
        if (mOnSelectListener != null && index >= 0 && index < mData.size()) {
            mOnSelectListener.endSelect(index, mData.get(index));
        }
    }
}
