/*
 * Holds one chart series: its entries, a title, a color, which y axis it belongs to and a maximum
 * for the right axis, with plain getters and setters and no checks.
 */
package brilarex.zct.hsgd.wincrm.frame.model;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class ChartModel {

    /**
     * Values for mAxisType; a model whose type was never set reads 0, which matches
     * AXIS_TYPE_LEFT.
     */
    public static final int AXIS_TYPE_LEFT = 0;
    public static final int AXIS_TYPE_RIGHT = 1;
    /**
     * 图表数据
     */
    private List<Entry> mChartDate;
    private String mTitle;
    private int mColor;
    private int mAxisType;
    private float mRightAxisMaximum;

    public List<Entry> getChartDate() {
        return mChartDate;
    }

    public void setChartDate(List<Entry> chartDate) {
        mChartDate = chartDate;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public int getAxisType() {
        return mAxisType;
    }

    public void setAxisType(int axisType) {
        this.mAxisType = axisType;
    }

    public float getRightAxisMaximum() {
        return mRightAxisMaximum;
    }

    public void setRightAxisMaximum(float rightAxisMaximum) {
        this.mRightAxisMaximum = rightAxisMaximum;
    }
}
