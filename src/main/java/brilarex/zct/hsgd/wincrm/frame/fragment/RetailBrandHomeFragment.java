/*
 * Shows a retail brand dashboard: permission-driven tabs pick a statistic type, and for the
 * current organization or area, brand selection and date range the screen draws a ring pie chart
 * of per-region shares and a per-region list under a header that matches that type. getShowTab
 * requests the tab list while the view is being created. initFragment then builds the presenter,
 * the tab-to-header map and the tab listener, and makes the first query. Every change of tab,
 * date, filter, brand or SR toggle goes through getGmvData, which sends a pie query and a region
 * query with the same arguments. Results arrive through the IGmvImpl callbacks, which switch
 * between the content scroll view and the reload panel; mCurrentType is the shared state read by
 * both the queries and the rendering.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brand.zct.hsgd.wincrm.R;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.RetailConstants;
import brilarex.zct.hsgd.wincrm.frame.adapter.GmvHomeAdapter;
import brilarex.zct.hsgd.wincrm.frame.fragment.impl.IGmvImpl;
import brilarex.zct.hsgd.wincrm.frame.fragment.presenter.BrandGmvPresenter;
import brilarex.zct.hsgd.wincrm.frame.view.BrandTabViewLayout;
import brilarex.zct.hsgd.wincrm.frame.view.BubbleProgressView;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.AppPermission;
import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.component.protocol.brilarex.model.GmvInfo;
import zct.hsgd.component.protocol.brilarex.model.RegionList;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class RetailBrandHomeFragment extends HomeFilterFragment implements View.OnClickListener, IGmvImpl {
    // 当前统计类型，对应mViewMap中的表头，默认0
    private int mCurrentType = 0;
    /**
     * mTabLL hosts the tab strip once permissions arrive, mHeaderLL holds exactly one table header
     * at a time, and mSrLL holds the active/all toggle that is shown only for tab 5.
     */
    private LinearLayout mTabLL, mHeaderLL, mSrLL;
    private TextView mDateTV, mTvFilter, mGmvTV, mTargetTV;
    private Button mSrActiveBtn, mSrAllBtn;
    private RecyclerView mRecyclerView; //分析
    private BubbleProgressView mProgressView;
    private PieChart mPieChart;
    private HorizontalScrollView mHorizontalScrollView;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<RegionList> mRegionList; //分析数据
    private GmvHomeAdapter mAdapter;
    private NestedScrollView mScrollView;
    private LinearLayout mReloadLL;
    private BrandTabViewLayout mTabViewLayout;
    /**
     * Header views are inflated once with no parent and then swapped in and out of mHeaderLL, so
     * each keeps its click listeners across tab changes.
     */
    private View mStoreGmvHeader, mPartnerGmvHeader, mDealerCountHeader, mCountrysideHeader, mCountrysideCountHeader, mPartnerCoverHeader, mDealerCoverHeader, mGmvHeaderLL, mActiveHeaderLL, mOrderHeaderLL, mParnterHeaderLL, mParnterOrderHeaderLL, mSrHeaderLL, mSrOrderHeaderLL;
    private BrandGmvPresenter mPresenter;
    /**
     * Maps a tab index to its table header; keys 5 and 6 share the SR header, which serves both SR
     * activity and SR all.
     */
    private HashMap<Integer, View> mViewMap;
    /**
     * Slice colors, read once from the brandGmvColors array resource and applied in list order to
     * the pie slices.
     */
    private List<Integer> mColors;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.brand_frgt_home);
        mTabLL = (LinearLayout) findViewById(R.id.ll_channelTab);
        mTvFilter = (TextView) findViewById(R.id.tv_filter);
        mTabViewLayout = new BrandTabViewLayout(mActivity);
        // Sends the tab permission request; mTabViewLayout must already exist, because the success
        // callback fills it and attaches it to mTabLL.
        getShowTab();
        mHeaderLL = (LinearLayout) findViewById(R.id.ll_header);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mProgressView = (BubbleProgressView) findViewById(R.id.progress_bar);
        mPieChart = (PieChart) findViewById(R.id.pie_chart);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalscrollview);
        mSrLL = (LinearLayout) findViewById(R.id.ll_sr);
        mSrActiveBtn = (Button) findViewById(R.id.btn_sr_active);
        mSrAllBtn = (Button) findViewById(R.id.btn_sr_all);

        // A null parent returns the root of each layout unattached, so it can later be added to
        // mHeaderLL with addView.
        mGmvHeaderLL = inflater.inflate(R.layout.brand_item_gmv_header, null);
        mActiveHeaderLL = inflater.inflate(R.layout.brand_item_activ_header, null);
        mOrderHeaderLL = inflater.inflate(R.layout.brand_item_orders_header, null);
        mParnterHeaderLL = inflater.inflate(R.layout.brand_item_partner_header, null);
        mParnterOrderHeaderLL = inflater.inflate(R.layout.brand_item_partner_order_header, null);
        mSrHeaderLL = inflater.inflate(R.layout.brand_item_shopkeeper_header, null);
        mSrOrderHeaderLL = inflater.inflate(R.layout.brand_item_shopkeeper_orders_header, null);
        mStoreGmvHeader = inflater.inflate(R.layout.brand_item_store_gmv_header, null);
        mPartnerGmvHeader = inflater.inflate(R.layout.brand_item_partner_gmv_header, null);
        mDealerCountHeader = inflater.inflate(R.layout.brand_item_dealer_count_header, null);
        mCountrysideHeader = inflater.inflate(R.layout.brand_item_countryside_header, null);
        mCountrysideCountHeader = inflater.inflate(R.layout.brand_item_countryside_count_header, null);
        mPartnerCoverHeader = inflater.inflate(R.layout.brand_item_partner_cover_header, null);
        mDealerCoverHeader = inflater.inflate(R.layout.brand_item_dealer_cover_header, null);
        mHeaderLL.addView(mGmvHeaderLL);
        mScrollView = (NestedScrollView) findViewById(R.id.scrollview);
        mReloadLL = (LinearLayout) findViewById(R.id.ll_reload);
        mDateTV = (TextView) findViewById(R.id.tv_date);
        mGmvTV = (TextView) findViewById(R.id.tv_gmv);
        mTargetTV = (TextView) findViewById(R.id.tv_target);

        mGmvHeaderLL.findViewById(R.id.tv_outinputPercent).setOnClickListener(this);
        mActiveHeaderLL.findViewById(R.id.tv_activepercent).setOnClickListener(this);
        mActiveHeaderLL.findViewById(R.id.tv_vpo).setOnClickListener(this);
        mDateTV.setOnClickListener(this);
        findViewById(R.id.btn_reload).setOnClickListener(this);
        mOrderHeaderLL.findViewById(R.id.tv_average).setOnClickListener(this);
        mOrderHeaderLL.findViewById(R.id.tv_store_price).setOnClickListener(this);
        mParnterHeaderLL.findViewById(R.id.tv_partner_act_percent).setOnClickListener(this);
        mParnterHeaderLL.findViewById(R.id.tv_partner_vpo).setOnClickListener(this);
        mParnterOrderHeaderLL.findViewById(R.id.tv_partner_average).setOnClickListener(this);
        mParnterOrderHeaderLL.findViewById(R.id.tv_partner_store_price).setOnClickListener(this);
        mSrHeaderLL.findViewById(R.id.tv_sr_act).setOnClickListener(this);
        mSrHeaderLL.findViewById(R.id.tv_sr_price_ave).setOnClickListener(this);
        mSrOrderHeaderLL.findViewById(R.id.tv_sr_order).setOnClickListener(this);
        mSrOrderHeaderLL.findViewById(R.id.tv_sr_num).setOnClickListener(this);
        mSrOrderHeaderLL.findViewById(R.id.tv_sr_ave_price).setOnClickListener(this);
        mSrActiveBtn.setOnClickListener(this);
        mSrAllBtn.setOnClickListener(this);
        initPieChart();
        mSrActiveBtn.setSelected(true);
        // The base onCreateView is called only after every field above is assigned, so the fields
        // are ready when initFragment runs.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initFragment() {
        super.initFragment();
        mPresenter = new BrandGmvPresenter(RetailBrandHomeFragment.this);
        mRegionList = new ArrayList<>();
        mViewMap = new HashMap<>();
        mTvFilter.setText("组织：" + mCurrentOrganization.getName());
        mViewMap.put(0, mGmvHeaderLL);
        mViewMap.put(1, mActiveHeaderLL);
        mViewMap.put(2, mOrderHeaderLL);
        mViewMap.put(5, mSrHeaderLL);
        mViewMap.put(6, mSrHeaderLL);
        mViewMap.put(7, mSrOrderHeaderLL);
        mViewMap.put(3, mParnterHeaderLL);
        mViewMap.put(4, mParnterOrderHeaderLL);
        mViewMap.put(8, mStoreGmvHeader);
        mViewMap.put(9, mPartnerGmvHeader);
        mViewMap.put(10, mDealerCountHeader);
        mViewMap.put(11, mCountrysideHeader);
        mViewMap.put(12, mCountrysideCountHeader);
        mViewMap.put(13, mPartnerCoverHeader);
        mViewMap.put(14, mDealerCoverHeader);
        mAdapter = new GmvHomeAdapter(mRegionList);
        mAdapter.setType(mCurrentType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Entries that are not colors fall back to 0; recycle releases the TypedArray after the
        // colors are copied out.
        TypedArray ta = getResources().obtainTypedArray(R.array.brandGmvColors);
        mColors = new ArrayList<>();
        for (int i = 0; i < ta.length(); i++) {
            int color = ta.getColor(i, 0);
            mColors.add(color);
        }
        ta.recycle();
        // When a tab is picked, the strip scrolls by the offset the tab layout supplies, the SR
        // toggle is hidden unless the tab is 5, the tab index is turned into a statistic type, the
        // matching header is shown, and the data is re-queried.
        mTabViewLayout.setTabItemListener((index, scrollOffset) -> {
            if (scrollOffset != 0) {
                mHorizontalScrollView.smoothScrollBy(scrollOffset, 0);
            }
            mSrLL.setVisibility(View.GONE);
            switch (index) {
                case 0:
                    mCurrentType = RetailConstants.HOME_TYPE_GMV;
                    break;
                case 1:
                    mCurrentType = RetailConstants.HOME_TYPE_ACTVE_STORE;
                    break;
                case 2:
                    mCurrentType = RetailConstants.HOME_TYPE_ORDERS;
                    break;
                case 3:
                    mCurrentType = RetailConstants.HOME_TYPE_PARTNER;
                    break;
                case 4:
                    mCurrentType = RetailConstants.HOME_TYPE_PARTNER_ORDERS;
                    break;
                case 5:
                    mSrLL.setVisibility(View.VISIBLE);
                    // Tab 5 keeps whichever SR toggle is selected, so returning to it restores the
                    // last SR activity or SR all choice.
                    if (mSrActiveBtn.isSelected()) {
                        mCurrentType = RetailConstants.HOME_TYPE_SR_ACTIVITY;
                    } else if (mSrAllBtn.isSelected()) {
                        mCurrentType = RetailConstants.HOME_TYPE_SR_ALL;
                    }
                    break;
                case 7:
                    mCurrentType = RetailConstants.HOME_TYPE_SR_ORDERS;
                    break;
                case 8:
                    mCurrentType = RetailConstants.HOME_TYPE_STORE_GMV;
                    break;
                case 9:
                    mCurrentType = RetailConstants.HOME_TYPE_PARTNER_GMV;
                    break;
                case 10:
                    mCurrentType = RetailConstants.HOME_TYPE_DEALER_COUNT;
                    break;
                case 11:
                    mCurrentType = RetailConstants.HOME_TYPE_COUNTRYSIDE;
                    break;
                case 12:
                    mCurrentType = RetailConstants.HOME_TYPE_COUNTRYSIDE_COUNT;
                    break;
                case 13:
                    mCurrentType = RetailConstants.HOME_TYPE_PARTNER_COVER_COUNT;
                    break;
                case 14:
                    mCurrentType = RetailConstants.HOME_TYPE_DEALER_COVER_COUNT;
                    break;
                // Any index not listed falls back to GMV, and index is reset to 0 so that the
                // header lookup below finds a view instead of null.
                default:
                    mCurrentType = RetailConstants.HOME_TYPE_GMV;
                    index = 0;
            }
            mHeaderLL.removeAllViews();
            mHeaderLL.addView(mViewMap.get(index));
            getGmvData();
        });
        // Shows the inherited start and end dates as "yyyy-MM-dd至yyyy-MM-dd"; getGmvData rewrites
        // the same label on every query.
        mDateTV.setText(UtilsDate.dateToString(mStartDate, "yyyy-MM-dd") + "至" + UtilsDate.dateToString(mEndDate, "yyyy-MM-dd"));
        mProgressView.setProgress(0);
        getGmvData();
    }

    /**
     * Asks AppPermission for the tabs allowed under mTreeCode. On success the tab layout is built
     * from the returned permissions and added to the strip, and its first tab is animated 500 ms
     * later on the main looper. Failures only show the server's sub-message, when there is one, so
     * the strip stays empty.
     */
    private void getShowTab() {
        JsonObject data = new JsonObject();
        data.addProperty("permissionType", mTreeCode);
        AppPermission getPermission = new AppPermission(data);
        getPermission.setCallback(getWRP(new IProtocolCallback<List<BrandPermission>>() {
            @Override
            public void onSuccessful(ResponseData<List<BrandPermission>> responseData) {
                if (responseData != null) {
                    List<BrandPermission> permissions = responseData.getData();
                    mTabViewLayout.init(permissions);
                    mTabLL.addView(mTabViewLayout);
                    new Handler().postDelayed(() -> mTabViewLayout.flingAnimation(0), 500);
                }
            }

            @Override
            public void onFailure(ResponseData responseData) {
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mActivity, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        getPermission.sendRequest();
    }

    @Override
    protected void checkDate() {
        getGmvData();
    }

    /**
     * Formats both dates once, then sends the pie query and the region query with identical
     * organization, area, selection, range and type, so the two halves of the screen always
     * describe the same slice of data.
     */
    private void getGmvData() {
        String start = UtilsDate.dateToString(mStartDate, "yyyy-MM-dd");
        String end = UtilsDate.dateToString(mEndDate, "yyyy-MM-dd");
        mDateTV.setText(start + "至" + end);
        mPresenter.queryPieGmv(mCurrentOrganization.getId(), mHomeArea.getId(), mSelectedList, start, end, mCurrentType);
        mPresenter.queryRegionGmv(mCurrentOrganization.getId(), mHomeArea.getId(), mSelectedList, start, end, mCurrentType);
    }

    private void initPieChart() {
        // The chart is the screen width wide and 100 px shorter than that; on a 1080 px screen it
        // is 1080 by 980.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth, mScreenWidth - 100);
        mPieChart.setLayoutParams(layoutParams);
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawCenterText(true);
        // Wide left and right offsets leave room for the slice labels, which are drawn outside the
        // ring on leader lines.
        mPieChart.setExtraOffsets(40, 15, 40, 0);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        //内圈背景
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(90);
        // A 74 percent hole turns the pie into a thin ring whose middle holds the center text; a
        // transparent circle radius of 0 hides the translucent band.
        mPieChart.setHoleRadius(74f);
        mPieChart.setTransparentCircleRadius(0f);
        // 270 degrees starts the first slice at the top, and with rotation and tap highlighting
        // off the chart stays fixed.
        mPieChart.setRotationAngle(270);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(false);
        //默认关闭
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setNoDataText(getString(R.string.brand_data_empty));
        // The legend stays enabled but has no form and transparent text, so it is not visible.
        Legend legend = mPieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setTextColor(Color.TRANSPARENT);
    }

    /**
     * Fills the total and target area, then rebuilds the pie from the region shares. The target
     * label and progress bubble appear only when a target total is present; a target percent of 85
     * gives progress 0.85. An empty region list clears the chart and returns before the center
     * text is touched.
     */
    private void setPieData(GmvInfo gmvInfo) {
        mGmvTV.setText(gmvInfo.getGmvTotal());
        //gmv有目标的时候才显示
        if (!TextUtils.isEmpty(gmvInfo.getTargetTotal())) {
            mTargetTV.setVisibility(View.VISIBLE);
            mProgressView.setVisibility(View.VISIBLE);
            mProgressView.setProgress(gmvInfo.getTargetPercent() / 100f);
            mTargetTV.setText(gmvInfo.getTargetTotal());
        } else {
            mTargetTV.setVisibility(View.GONE);
            mProgressView.setVisibility(View.GONE);
        }
        if (UtilsCollections.isEmpty(gmvInfo.getReginPirGmvList())) {
            mPieChart.clear();
            return;
        }
        ArrayList<PieEntry> arrayList = new ArrayList<>();
        for (int i = 0; i < gmvInfo.getReginPirGmvList().size(); i++) {
            GmvInfo.RegionGmvInfo regionGmvInfo = gmvInfo.getReginPirGmvList().get(i);
            // The slice value is the server's region percent and the slice label is the region
            // name; the formatter below reads both back from the entry.
            arrayList.add(new PieEntry(regionGmvInfo.getRegionPercent(), regionGmvInfo.getReginName()));
        }
        PieDataSet dataSet = new PieDataSet(arrayList, "");
        dataSet.setSliceSpace(0f);
        // With a selection shift of 0, the slice highlighted at the end of this method is not
        // pushed outward.
        dataSet.setSelectionShift(0);
        dataSet.setDrawValues(true);
        dataSet.setValueTextColor(getResources().getColor(R.color.C901));
        dataSet.setValueTextSize(10f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(getResources().getColor(R.color.C411));
        dataSet.setValueLinePart2Length(0.2f);
        dataSet.setValueLinePart1Length(0.36f);
        dataSet.setValueLinePart1OffsetPercentage(95);
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                PieEntry pieEntry = (PieEntry) entry;
                String label = pieEntry.getLabel();
                String percent = pieEntry.getValue() + "%";
                if (!TextUtils.isEmpty(label)) {
                    if (label.length() > 3) {
                        StringBuilder sb = new StringBuilder();
                        int index = 0;
                        for (int i = 0; i < label.length(); i++) {
                            char c = label.charAt(i);
                            sb.append(c);
                            index++;
                            if (index == 4) {
                                if (i < label.length() - 1) {
                                    sb.append("\\r\\n");
                                    index = 0;
                                }
                            }
                        }
                        label = sb.toString();
                    }
                } else {
                    label = "";
                }
                // The label and percent fill the two placeholders of the dist_prod_sales string
                // resource; an empty name yields an empty label part.
                return String.format(getString(R.string.dist_prod_sales), label, percent);
            }
        });
        dataSet.setColors(mColors);
        PieData pieData = new PieData(dataSet);
        String pieTotal = gmvInfo.getPieTotal();
        // When the pie total is empty the center text is left as it was, so it can still show the
        // previous query's total.
        if (!TextUtils.isEmpty(pieTotal)) {
            mPieChart.setCenterText(getCenterText(pieTotal));
        }
        mPieChart.setCenterTextColor(getResources().getColor(R.color.C407));
        mPieChart.setCenterTextSize(12f);
        mPieChart.setData(pieData);
        mPieChart.animateXY(1000, 500);
        // Highlights the first entry of data set 0 once the new data is set.
        Highlight highlight = new Highlight(0, 0, 0);
        mPieChart.highlightValue(highlight);
        mPieChart.invalidate();
    }

    /**
     * Puts the total on the first line and the name of the current statistic type on the second.
     * Color, 1.8x size, bold and the DIN family apply only over data.length(), so just the number
     * is emphasized: for "1234.5" the spans cover the first 6 characters, and the caption keeps
     * the chart's center text color and size. An unknown type gives the number alone.
     */
    private SpannableString getCenterText(String data) {
        String s;
        switch (mCurrentType) {
            case RetailConstants.HOME_TYPE_GMV:
                s = data + "\n " + getString(R.string.brand_all_gmv);
                break;
            case RetailConstants.HOME_TYPE_ACTVE_STORE:
                s = data + "\n " + getString(R.string.active_store_tile);
                break;
            case RetailConstants.HOME_TYPE_ORDERS:
                s = data + "\n " + getString(R.string.header_store_orders);
                break;
            case RetailConstants.HOME_TYPE_PARTNER:
                s = data + "\n " + getString(R.string.header_act_partner);
                break;
            case RetailConstants.HOME_TYPE_PARTNER_ORDERS:
                s = data + "\n " + getString(R.string.header_partner_orders);
                break;
            case RetailConstants.HOME_TYPE_SR_ACTIVITY:
                s = data + "\n " + getString(R.string.header_sr_act);
                break;
            case RetailConstants.HOME_TYPE_SR_ALL:
                s = data + "\n " + getString(R.string.header_sr_all);
                break;
            case RetailConstants.HOME_TYPE_SR_ORDERS:
                s = data + "\n " + getString(R.string.header_sr_order_price);
                break;
            case RetailConstants.HOME_TYPE_STORE_GMV:
                s = data + "\n " + getString(R.string.brand_store_gmv);
                break;
            case RetailConstants.HOME_TYPE_PARTNER_GMV:
                s = data + "\n " + getString(R.string.brand_partner_gmv);
                break;
            case RetailConstants.HOME_TYPE_DEALER_COUNT:
                s = data + "\n " + getString(R.string.brand_dealer_count);
                break;
            case RetailConstants.HOME_TYPE_COUNTRYSIDE:
                s = data + "\n " + getString(R.string.brand_towner_count);
                break;
            case RetailConstants.HOME_TYPE_COUNTRYSIDE_COUNT:
                s = data + "\n " + getString(R.string.brand_countryside_count);
                break;
            case RetailConstants.HOME_TYPE_PARTNER_COVER_COUNT:
                s = data + "\n " + getString(R.string.brand_partner_cover_count);
                break;
            case RetailConstants.HOME_TYPE_DEALER_COVER_COUNT:
                s = data + "\n " + getString(R.string.brand_dealer_cover_count);
                break;
            default:
                s = data;
        }
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan(WinBase.getApplicationContext().getResources().getColor(R.color.C408)), 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.8f), 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TypefaceSpan("DIN"), 0, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_outinputPercent) {
            showIntroDialog(getString(R.string.dialog_outinputpercent_title), getString(R.string.dialog_outinputpercent_content));
        } else if (id == R.id.tv_activepercent) {
            showIntroDialog("", getString(R.string.dialog_active_content));
        } else if (id == R.id.tv_vpo) {
            showIntroDialog("", getString(R.string.dialog_vpo));
        } else if (id == R.id.tv_average) {
            showIntroDialog("", getString(R.string.dialog_average));
        } else if (id == R.id.tv_store_price) {
            showIntroDialog("", getString(R.string.dialog_store_price));
        } else if (id == R.id.tv_partner_act_percent) {
            showIntroDialog("", getString(R.string.dialog_partner_input));
        } else if (id == R.id.tv_partner_vpo) {
            showIntroDialog("", getString(R.string.dialog_partner_vpo));
        } else if (id == R.id.tv_partner_average) {
            showIntroDialog("", getString(R.string.dialog_partner_average));
        } else if (id == R.id.tv_partner_store_price) {
            showIntroDialog("", getString(R.string.dialog_partner_store_price));
        } else if (id == R.id.tv_sr_act) {
            showIntroDialog("", getString(R.string.dialog_sr_act));
        } else if (id == R.id.tv_sr_price_ave) {
            showIntroDialog("", getString(R.string.dialog_sr_price));
        } else if (id == R.id.tv_sr_order) {
            showIntroDialog("", getString(R.string.dialog_sr_order));
        } else if (id == R.id.tv_sr_num) {
            showIntroDialog("", getString(R.string.dialog_sr_num));
        } else if (id == R.id.tv_sr_ave_price) {
            showIntroDialog("", getString(R.string.dialog_sr_ave_price));
        } else if (id == R.id.btn_reload) {
            getGmvData();
        } else if (id == R.id.btn_sr_active) {
            // The two SR buttons act as a radio pair: selecting one clears the other and sets the
            // type before re-querying, and the tab listener reads this selection when tab 5 is
            // picked again.
            mSrActiveBtn.setSelected(true);
            mSrAllBtn.setSelected(false);
            mCurrentType = RetailConstants.HOME_TYPE_SR_ACTIVITY;
            getGmvData();
        } else if (id == R.id.btn_sr_all) {
            mSrActiveBtn.setSelected(false);
            mSrAllBtn.setSelected(true);
            mCurrentType = RetailConstants.HOME_TYPE_SR_ALL;
            getGmvData();
        } else if (id == R.id.tv_date) {
            initTimePick(true);
        }
    }

    @Override
    protected void checkFilter(boolean isOrganization) {
        if (isOrganization) {
            mTvFilter.setText("组织：" + mCurrentOrganization.getName());
        } else {
            mTvFilter.setText("区域：" + mHomeArea.getName());
        }
        getGmvData();
    }

    @Override
    protected void checkBrand(List<String> list) {
        getGmvData();
    }

    /**
     * Posts to the UI thread before building the dialog, so callers need not be on it; the close
     * button is hidden and OK only dismisses the dialog.
     */
    private void showIntroDialog(String title, String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WinDialogParam dialogParam = new WinDialogParam(21).
                        setLayoutResid(R.layout.brand_dlg_confirm_default_layout).
                        setTitleTxt(title).
                        setmMsgViewGravity(Gravity.CENTER).
                        setMsgTxt(msg).
                        setCloseBtnVis(View.GONE).
                        setOnOK(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                createDialog(dialogParam).show();
            }
        });
    }

    @Override
    public void queryPieGmvSuccess(GmvInfo gmvInfo) {
        mReloadLL.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        setPieData(gmvInfo);
    }

    @Override
    public void queryRegionSuccess(List<RegionList> regionLists) {
        mRegionList.clear();
        mReloadLL.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        if (!UtilsCollections.isEmpty(regionLists)) {
            mRegionList.addAll(regionLists);
            mAdapter.setType(mCurrentType);
        }
        mAdapter.setData(mRegionList);
    }

    @Override
    public void networkerror() {
        mReloadLL.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
    }
}
