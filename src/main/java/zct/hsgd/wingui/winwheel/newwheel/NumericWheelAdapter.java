/*
 * Holds the integers minValue to maxValue as a wheel adapter, mapping index i to minValue + i and
 * back; with 5 and 9 it has five items, 5 at index 0 and 9 at index 4.
 */
package zct.hsgd.wingui.winwheel.newwheel;

/**
 * The whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int mMinValue;
    private final int mMaxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        mMinValue = minValue;
        mMaxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Clamped at zero, so a maxValue below minValue gives an empty adapter instead of a
        // negative count.
        return Math.max(0, mMaxValue - mMinValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return mMinValue + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Integer o) {
        if (o == null || o < mMinValue || o > mMaxValue) {
            return -1;
        }
        return o - mMinValue;
    }
}
