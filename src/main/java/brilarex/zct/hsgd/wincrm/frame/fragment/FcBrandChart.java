/*
 * Shows four line charts of trend data for the current organization or area, selected brands and
 * date range. Every change of date, filter, brand or downloaded resources goes through
 * refreshBrandChartData, which updates the date labels and asks the presenter for data. The
 * presenter answers through queryGraphGmvSuccess or queryGraphGmvFail. On success each of the
 * model's four lists becomes one or two entry series, which go to BrandChartManager together with
 * a new marker view; a chart whose list is empty is cleared instead. The date, filter and brand
 * state read here is not declared in this class.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import brand.zct.hsgd.wincrm.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.BrandChartManager;
import brilarex.zct.hsgd.wincrm.frame.fragment.impl.IBrandChart;
import brilarex.zct.hsgd.wincrm.frame.fragment.presenter.BrandChartPresenter;
import brilarex.zct.hsgd.wincrm.frame.layout.LineMarkerView;
import brilarex.zct.hsgd.wincrm.frame.model.ChartModel;

import zct.hsgd.component.protocol.brilarex.model.TrendModel;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsNumber;
import zct.hsgd.winbase.winlog.WinLog;

public class FcBrandChart extends HomeFilterFragment implements IBrandChart,View.OnClickListener {
    /**
     * The four charts are filled independently, each by its own block in queryGraphGmvSuccess:
     * store activity, orders, partner activity and partner orders.
     */
    private LineChart mStoreChart,mOrderChart,mPartnerChart,mPartnerOrderChart;
    private BrandChartPresenter mPresenter;
    private TextView mTvDateStart,mTvDateEnd,mTvFilter;
    /**
     * Shared by all four charts; it applies the series list built for each chart.
     */
    private BrandChartManager mChartManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its IBrandChart callback, so query results come back
        // to queryGraphGmvSuccess or queryGraphGmvFail.
        mPresenter = new BrandChartPresenter(this);
        mChartManager = new BrandChartManager();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be set before the findViewById lookups below, or they find no views.
        setContentView( R.layout.brand_frgt_chart);
        mTvDateStart = (TextView) findViewById(R.id.tv_date_start);
        mTvFilter = (TextView) findViewById(R.id.tv_filter);
        mTvDateEnd = (TextView) findViewById(R.id.tv_date_end);
        mStoreChart = (LineChart) findViewById(R.id.chart_store);
        mOrderChart = (LineChart) findViewById(R.id.chart_order);
        mPartnerChart = (LineChart) findViewById(R.id.chart_partner);
        mPartnerOrderChart = (LineChart) findViewById(R.id.chart_partner_order);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        findViewById(R.id.lin_date_start).setOnClickListener(this);
        findViewById(R.id.lin_date_end).setOnClickListener(this);
        // The filter label starts in organization mode, the same text checkFilter(true) writes.
        mTvFilter.setText("组织："+mCurrentOrganization.getName());
        // Clearing removes any earlier data so the no-data text shows until a query returns; it
        // also leaves getLineData null, which onHiddenChanged relies on.
        mStoreChart.clear();
        mOrderChart.clear();
        mPartnerChart.clear();
        mPartnerOrderChart.clear();
        mStoreChart.setNoDataText(getString(R.string.brand_data_empty));
        mOrderChart.setNoDataText(getString(R.string.brand_data_empty));
        mPartnerChart.setNoDataText(getString(R.string.brand_data_empty));
        mPartnerOrderChart.setNoDataText(getString(R.string.brand_data_empty));
        mTvDateStart.setText(UtilsDate.dateToString(mStartDate,"yyyy-MM-dd"));
        mTvDateEnd.setText(UtilsDate.dateToString(mEndDate,"yyyy-MM-dd"));
    }

    @Override
    protected void checkDate() {
       // A date change re-queries with the current start and end dates; the date labels are
       // updated inside refreshBrandChartData.
       refreshBrandChartData();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        refreshBrandChartData();
    }

    /**
     * Re-queries only when the fragment becomes visible, the views exist, and the store chart
     * holds no data, for example after a failed load or an empty store list. A chart that already
     * shows data is not reloaded on every show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && mStoreChart!=null&& mStoreChart.getLineData()==null)
        refreshBrandChartData();
    }

    /**
     * The same yyyy-MM-dd strings are shown on the labels and sent to the presenter, so the labels
     * always match the range that was queried.
     */
    private void refreshBrandChartData(){
        mTvDateStart.setText(UtilsDate.dateToString(mStartDate,"yyyy-MM-dd"));
        mTvDateEnd.setText(UtilsDate.dateToString(mEndDate,"yyyy-MM-dd"));
        // Both the organization id and the area id are sent whatever the filter mode; the
        // arguments are selected brands, organization id, area id, start date and end date.
        mPresenter.queryGraphGmv(mSelectedList,mCurrentOrganization.getId(),mHomeArea.getId(),
                UtilsDate.dateToString(mStartDate,"yyyy-MM-dd")
                ,UtilsDate.dateToString(mEndDate,"yyyy-MM-dd"));
    }

    @Override
    protected void checkFilter(boolean isOrganization) {
      // Only the label text depends on the mode; the query that follows is the same call in both
      // cases.
      if(isOrganization){
          mTvFilter.setText("组织："+mCurrentOrganization.getName());
      }else{
          mTvFilter.setText("区域："+mHomeArea.getName());
      }
      refreshBrandChartData();
    }

    @Override
    protected void checkBrand(List<String> brandList) {
        refreshBrandChartData();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both date rows open the same picker.
        if (id == R.id.lin_date_start || id == R.id.lin_date_end) {
            initTimePick(true);
        }
    }

    /**
     * Parses val into the entry's y value and keeps obj as the entry's data object, with x set to
     * pos. For example, pos 2 and "12.5" give an entry at (2, 12.5). If val is null or not a
     * number, the error is logged and null is returned.
     */
    private Entry getChartEntry(float pos,String val,Object obj){
        try {
            return new Entry(pos,Float.parseFloat(val),obj);
        }catch (Exception e){
            WinLog.e(e);
            return null;
        }
    }
    @Override
    public void queryGraphGmvSuccess(TrendModel trendModel) {
        // A null model clears all four charts.
        if(trendModel==null){
            mStoreChart.clear();
            mOrderChart.clear();
            mPartnerChart.clear();
            mPartnerOrderChart.clear();
            return;
        }
        //门店数据
        if(!UtilsCollections.isEmpty(trendModel.getStoreVOLists())){
            List<Entry> activeChart = new ArrayList<>();//活跃门店
            List<Entry> orderChart = new ArrayList<>();//到店门店
            for(int i=0;i<trendModel.getStoreVOLists().size();i++){
                TrendModel.GraphStoreVOList graphStoreVOList = trendModel.getStoreVOLists().get(i);
                // The tip text and icon are written onto the item itself, and the item is attached
                // to both entries as their data object.
                graphStoreVOList.setActiveStoreTip(getString(R.string.active_store_tile)+"："+ UtilsNumber.getNumberFormat(graphStoreVOList.getActiveStoreNum()));
                graphStoreVOList.setActiveStoreResId(R.drawable.brand_ic_round_red);
                graphStoreVOList.setActivePercentTip(getString(R.string.brand_visit_store)+"："+UtilsNumber.getNumberFormat(graphStoreVOList.getVisitStoreNum()));
                graphStoreVOList.setActivePercentResId(R.drawable.brand_ic_round_yellow);
                Entry chartEntryA,chartEntryO;
                // Points go at x = i+1, and only the last one is moved right by 0.01. With three
                // items the x values are 1, 2 and 3.01.
                if(i==trendModel.getStoreVOLists().size()-1){
                    chartEntryA =  getChartEntry(i+1+0.01f,graphStoreVOList.getActiveStoreNum(),graphStoreVOList);
                    chartEntryO =  getChartEntry(i+1+0.01f,graphStoreVOList.getVisitStoreNum(),graphStoreVOList);
                }else {
                    chartEntryA =  getChartEntry(i+1,graphStoreVOList.getActiveStoreNum(),graphStoreVOList);
                    chartEntryO =  getChartEntry(i+1,graphStoreVOList.getVisitStoreNum(),graphStoreVOList);
                }
                activeChart.add(chartEntryA);
                orderChart.add(chartEntryO);
            }
            // The first series (active stores, color C209) and the second (visit stores, color
            // C145) share x positions, so their points line up per item.
            ChartModel activeChartModel = new ChartModel();
            activeChartModel.setChartDate(activeChart);
            activeChartModel.setColor(R.color.C209);
            activeChartModel.setTitle(getString(R.string.active_store_tile));
            List<ChartModel> chartModels = new ArrayList<>();
            chartModels.add(activeChartModel);

            ChartModel orderChartModel = new ChartModel();
            orderChartModel.setChartDate(orderChart);
            orderChartModel.setColor(R.color.C145);
            orderChartModel.setTitle(getString(R.string.brand_visit_store));
            chartModels.add(orderChartModel);

            // A new marker bound to this chart is made on each load before the manager draws the
            // series.
            LineMarkerView lineMarkerView = new LineMarkerView(getActivity());
            lineMarkerView.setChartView(mStoreChart);
            mStoreChart.setMarker(lineMarkerView);
            mChartManager.initBrandLineChart(mStoreChart,chartModels);
        }else{
            mStoreChart.clear();
        }
       //订单数据
        if(!UtilsCollections.isEmpty(trendModel.getOrderVOLists())){
            List<Entry> activeChart = new ArrayList<>();
            List<Entry> gmvChart = new ArrayList<>();
            for(int i=0;i<trendModel.getOrderVOLists().size();i++){
                TrendModel.GraphOrderVOList graphOrderVOList = trendModel.getOrderVOLists().get(i);
                // Same pattern as the store block: the order-count tip, drawn in red, and the
                // store GMV tip, drawn in yellow, are stored on the item.
                graphOrderVOList.setOrderNumTip(getString(R.string.brand_order_num)+"："+ UtilsNumber.getNumberFormat(graphOrderVOList.getOrderNum()));
                graphOrderVOList.setOrderNumTipResId(R.drawable.brand_ic_round_red);
                graphOrderVOList.setStoreGmvTip(getString(R.string.brand_store_gmv)+"："+UtilsNumber.getNumberFormat(graphOrderVOList.getStoreGmv()));
                graphOrderVOList.setStoreGmvResId(R.drawable.brand_ic_round_yellow);
                Entry chartEntryA,chartEntryO;
                if(i==trendModel.getOrderVOLists().size()-1){
                    chartEntryA =  getChartEntry(i+1+0.01f,graphOrderVOList.getOrderNum(),graphOrderVOList);
                    chartEntryO =  getChartEntry(i+1+0.01f,graphOrderVOList.getStoreGmv(),graphOrderVOList);
                }else {
                    chartEntryA =  getChartEntry(i+1,graphOrderVOList.getOrderNum(),graphOrderVOList);
                    chartEntryO =  getChartEntry(i+1,graphOrderVOList.getStoreGmv(),graphOrderVOList);
                }
                activeChart.add(chartEntryA);
                gmvChart.add(chartEntryO);
            }
            ChartModel activeChartModel = new ChartModel();
            activeChartModel.setChartDate(activeChart);
            activeChartModel.setColor(R.color.C209);
            activeChartModel.setTitle(getString(R.string.brand_order_num));
            List<ChartModel> chartModels = new ArrayList<>();
            chartModels.add(activeChartModel);

            ChartModel gmvChartModel = new ChartModel();
            gmvChartModel.setChartDate(gmvChart);
            gmvChartModel.setColor(R.color.C145);
            gmvChartModel.setTitle(getString(R.string.brand_store_gmv));
            // Only the GMV series sets axis type 1; the order-count series leaves it at its
            // default.
            gmvChartModel.setAxisType(1);
            chartModels.add(gmvChartModel);

            LineMarkerView lineMarkerView = new LineMarkerView(getActivity());
            lineMarkerView.setChartView(mOrderChart);
            mOrderChart.setMarker(lineMarkerView);
            mChartManager.initBrandLineChart(mOrderChart,chartModels);
        }else{
            mOrderChart.clear();
        }

      //推广员活跃数据
        if(!UtilsCollections.isEmpty(trendModel.getVtvVOLists())){
            List<Entry> activeChart = new ArrayList<>();
            for(int i=0;i<trendModel.getVtvVOLists().size();i++){
                // Partner activity reuses the store item type and its active-store tip field, but
                // it reads getActiveVtcNum. The series title comes from brand_act_partner.
                TrendModel.GraphStoreVOList graphStoreVOList = trendModel.getVtvVOLists().get(i);
                graphStoreVOList.setActiveStoreTip(getString(R.string.brand_act_partner)+"："+ UtilsNumber.getNumberFormat(graphStoreVOList.getActiveVtcNum()));
                graphStoreVOList.setActiveStoreResId(R.drawable.brand_ic_round_red);
                Entry chartEntryA;
                if(i==trendModel.getVtvVOLists().size()-1){
                    chartEntryA =  getChartEntry(i+1+0.01f,graphStoreVOList.getActiveVtcNum(),graphStoreVOList);
                }else {
                    chartEntryA =  getChartEntry(i+1,graphStoreVOList.getActiveVtcNum(),graphStoreVOList);
                }
                // Entries keep the same x layout as the other charts: i+1, with the last point
                // moved right by 0.01.
                activeChart.add(chartEntryA);
            }
            ChartModel activeChartModel = new ChartModel();
            activeChartModel.setChartDate(activeChart);
            activeChartModel.setColor(R.color.C209);
            activeChartModel.setTitle(getString(R.string.brand_act_partner));
            List<ChartModel> chartModels = new ArrayList<>();
            chartModels.add(activeChartModel);

            LineMarkerView lineMarkerView = new LineMarkerView(getActivity());
            lineMarkerView.setChartView(mPartnerChart);
            mPartnerChart.setMarker(lineMarkerView);
            mChartManager.initBrandLineChart(mPartnerChart,chartModels);
        }else{
            mPartnerChart.clear();
        }
        //推广员订单数据
        if(!UtilsCollections.isEmpty(trendModel.getVtcOrderLists())){
            List<Entry> activeChart = new ArrayList<>();
            List<Entry> gmvChart = new ArrayList<>();
            for(int i=0;i<trendModel.getVtcOrderLists().size();i++){
                TrendModel.GraphOrderVOList graphOrderVOList = trendModel.getVtcOrderLists().get(i);
                graphOrderVOList.setOrderNumTip(getString(R.string.brand_order_num)+"："+ UtilsNumber.getNumberFormat(graphOrderVOList.getOrderNum()));
                graphOrderVOList.setOrderNumTipResId(R.drawable.brand_ic_round_red);
                graphOrderVOList.setStoreGmvTip(getString(R.string.brand_partner_gmv)+"："+UtilsNumber.getNumberFormat(graphOrderVOList.getVtcGmv()));
                graphOrderVOList.setStoreGmvResId(R.drawable.brand_ic_round_yellow);
                Entry chartEntryA,chartEntryO;
                if(i==trendModel.getVtcOrderLists().size()-1){
                    chartEntryA =  getChartEntry(i+1+0.01f,graphOrderVOList.getOrderNum(),graphOrderVOList);
                    chartEntryO =  getChartEntry(i+1+0.01f,graphOrderVOList.getVtcGmv(),graphOrderVOList);
                }else {
                    chartEntryA =  getChartEntry(i+1,graphOrderVOList.getOrderNum(),graphOrderVOList);
                    chartEntryO =  getChartEntry(i+1,graphOrderVOList.getVtcGmv(),graphOrderVOList);
                }
                activeChart.add(chartEntryA);
                gmvChart.add(chartEntryO);
            }
            ChartModel activeChartModel = new ChartModel();
            activeChartModel.setChartDate(activeChart);
            activeChartModel.setColor(R.color.C209);
            activeChartModel.setTitle(getString(R.string.brand_order_num));
            List<ChartModel> chartModels = new ArrayList<>();
            chartModels.add(activeChartModel);

            ChartModel gmvChartModel = new ChartModel();
            gmvChartModel.setChartDate(gmvChart);
            gmvChartModel.setColor(R.color.C145);
            gmvChartModel.setTitle(getString(R.string.brand_partner_gmv));
            gmvChartModel.setAxisType(1);
            chartModels.add(gmvChartModel);

            LineMarkerView lineMarkerView = new LineMarkerView(getActivity());
            lineMarkerView.setChartView(mPartnerOrderChart);
            mPartnerOrderChart.setMarker(lineMarkerView);
            // The marker is set before initBrandLineChart, in the same order as in the other three
            // blocks.
            mChartManager.initBrandLineChart(mPartnerOrderChart,chartModels);
        }else{
            mPartnerOrderChart.clear();
        }
    }

    @Override
    public void queryGraphGmvFail() {
        mStoreChart.clear();
        mOrderChart.clear();
        mPartnerChart.clear();
        mPartnerOrderChart.clear();
    }
}
