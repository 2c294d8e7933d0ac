package zct.hsgd.wingui.timepick.adapter;

import java.util.List;

import zct.hsgd.wingui.winwheel.newwheel.WheelAdapter;

/**
 * Wheel items taken from a list; the wheel shows each element's text form.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public T getItem(int index) {
        if (mItems != null && index >= 0 && index < mItems.size()) {
            return mItems.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int indexOf(T o) {
        return mItems == null ? -1 : mItems.indexOf(o);
    }
}
