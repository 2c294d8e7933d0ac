/*
 * Sets up a line chart from a list of chart models: each model becomes one line series, bound to
 * the left or right Y axis by its axis type. initBrandLineChart configures touch, both axes, grid
 * and legend, then builds series through getLineDataSet and hands them to the chart. The X axis
 * spans at least 30 points, and the right axis is shown only when some model asks for it.
 */
package brilarex.zct.hsgd.wincrm.frame;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import brand.zct.hsgd.wincrm.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.model.ChartModel;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsCollections;

/**
 * @description 图表tab显示
 */
public class BrandChartManager {

    public void initBrandLineChart(LineChart mChart, List<ChartModel> list ) {
        // An empty list leaves the chart as it was: no reset, no new data.
        if (UtilsCollections.isEmpty(list)) {
            return;
        }
        // Resets any earlier zoom or pan so that a chart being reused starts from the full view.
        mChart.fitScreen();

        Description description = mChart.getDescription();
        description.setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        // Dragging and tap or drag highlighting stay on while scaling and pinch zoom are off, so
        // the user can scroll but not zoom.
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setHighlightPerTapEnabled(true);//启用/禁用单击突出显示值
        mChart.setHighlightPerDragEnabled(true);//启用/禁用拖动突出显示值。

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Only the first model's entry count sets the X range. With 12 entries the axis still runs
        // to 30, leaving room on the right; with 45 entries it runs to 45.
        if(list.get(0).getChartDate().size()<30){
            xAxis.setLabelCount(6,false);
            xAxis.setAxisMaximum(30);
        }else{
            xAxis.setLabelCount(6,false);
            xAxis.setAxisMaximum(list.get(0).getChartDate().size());
        }


        YAxis left = mChart.getAxisLeft();
        left.setDrawLabels(true);
        left.setDrawGridLines(true);
        left.setGridColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C36));

        left.setDrawAxisLine(false);
        // Both Y axes start at zero, so values are drawn from a zero baseline rather than an
        // auto-fitted minimum.
        left.setAxisMinimum(0f);
        left.setLabelCount(4,false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setLabelCount(4,false);

        List<ILineDataSet> dataSets = new ArrayList<>();
        float rightAxisMaximum=0.0f;
        boolean isRightAxis=false;
        // Any model with axis type 1 turns the right axis on. If several give a nonzero maximum,
        // the last one in list order wins; zero means the right axis keeps its automatic maximum.
        for(ChartModel bean : list){
            if(bean.getAxisType()==1){
                if(bean.getRightAxisMaximum()!=0.0f){
                    rightAxisMaximum=bean.getRightAxisMaximum();
                }
                isRightAxis=true;
            }
            // Every series is built with the same drawable resource; only its entries, title,
            // colour and axis differ.
            dataSets.add(getLineDataSet(bean, R.drawable.brand_shape_sales_fade_red, bean.getTitle(),bean.getAxisType()==1?true:false));
        }
        if(isRightAxis){
            if(rightAxisMaximum!=0.0f){
                rightAxis.setAxisMaximum(rightAxisMaximum);
            }
            rightAxis.setDrawGridLines(false);
            rightAxis.setEnabled(true);
            rightAxis.setDrawLabels(true);
        }else{
            rightAxis.setDrawGridLines(false);
            rightAxis.setEnabled(false);
            rightAxis.setDrawLabels(false);
        }
        rightAxis.setDrawAxisLine(false);
        LineData lineData = new LineData(dataSets);
        lineData.setHighlightEnabled(true);
        mChart.setData(lineData);
        // A 1 ms animation redraws the chart with the new data almost at once.
        mChart.animateX(1);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

    }

    /**
     * Wraps a model's entries in a styled series, using its colour resource for both line and
     * circles and binding it to the right axis when asked.
     */
    private LineDataSet getLineDataSet(ChartModel data, @DrawableRes int drawable_id, String name, boolean isRightAxis) {
        LineDataSet lineDataSet;
        lineDataSet = new LineDataSet(data.getChartDate(), name);

        // Highlighting stays enabled, but the highlight colour is transparent, so a tap or drag
        // draws no visible indicator line.
        lineDataSet.setHighLightColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.transparent));
        lineDataSet.setColor(ContextCompat.getColor(WinBase.getApplicationContext(), data.getColor()));
        lineDataSet.setCircleColor(ContextCompat.getColor(WinBase.getApplicationContext(),data.getColor()));
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setValueTextSize(9f);

        lineDataSet.setFormLineWidth(1.0f);

        lineDataSet.setFormSize(15.f);
        // A freshly built series starts in the library's default LINEAR mode, so this check takes
        // the else branch and the line is drawn as a smooth cubic curve.
        if (lineDataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        } else {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }


        if(isRightAxis){
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        }
        lineDataSet.setDrawValues(false);

        return lineDataSet;
    }
}
