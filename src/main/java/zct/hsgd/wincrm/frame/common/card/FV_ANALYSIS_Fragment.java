/*
 * Shows a home-screen card with buy/sell analysis figures and a stock-warning list, each filled
 * from its own protocol request sent during initFragment. Each response callback shows its section
 * when data arrives and hides it on empty data or failure. Clicking the card jumps by tree code.
 * Clicking the warning area opens a web route. Clicking the warning label shows the tip text that
 * the warning response stored. The view fields are assigned and cleared by
 * FV_ANALYSIS_Fragment_ViewBinding.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.BuySellAnalysisBean;
import zct.hsgd.component.protocol.winretailpack.BuySellAnalysisProtocol;
import zct.hsgd.component.protocol.winretailpack.HomeWarningProdProtocol;
import zct.hsgd.component.protocol.winretailpack.InventoryBean;
import zct.hsgd.component.protocol.winretailpack.ItemInventory;
import zct.hsgd.component.protocol.winretailpack.ItemInventoryDay;
import zct.hsgd.component.widget.SimpleTipPop;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;

public class FV_ANALYSIS_Fragment extends BaseCardFragment {
    /**
     * Relative route passed to WinJSBridgeHelper.toUrl when the rel view is clicked.
     */
    private static final String WARNING = "daily_summary/#/warningList";
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_sellMoney)
    TextView mTvSellMoney;
    @BindView(R.id.tv_buyMoney)
    TextView mTvBuyMoney;
    @BindView(R.id.tv_diffMoney)
    TextView mTvDiffMoney;
    @BindView(R.id.tv_sellNum)
    TextView mTvSellNum;
    @BindView(R.id.tv_buyNum)
    TextView mTvBuyNum;
    @BindView(R.id.tv_diffNum)
    TextView mTvDiffNum;
    @BindView(R.id.lin_root)
    LinearLayout mLinRoot;
    @BindView(R.id.lin_prod)
    LinearLayout mLinProd;
    @BindView(R.id.lin_warning)
    ConstraintLayout mLinWarning;
    /**
     * Taken from the "treecode" argument, or "stock_mp" when the argument is missing or empty;
     * used by the root click jump.
     */
    private String mTreeCode;
    /**
     * Null until a warning response sets it from getDisplay, so clicking tv_warning before then
     * shows no popup.
     */
    private String mTips;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.home_item_type_analyse);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected void initFragment() {
        // Runs first, so the card margins from BaseCardFragment are already applied before the
        // requests start.
        super.initFragment();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTreeCode = bundle.getString("treecode");
        }
        if (TextUtils.isEmpty(mTreeCode)) {
            mTreeCode = "stock_mp";
        }
        // Both requests are sent from here, and each callback controls only its own section's
        // visibility.
        getAnalysis();
        mLinRoot.setOnClickListener(v -> {
            addEventClick(getString(R.string.ANALYSIS), "", R.array.CARD_CLICK);
            NaviTreecodeJump.jumpByTreecode(mActivity, mTreeCode);
        });
        getWarning();

    }


    private SimpleTipPop simpleTipPop;

    @OnClick({R.id.rel, R.id.tv_warning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel:
                addEventClick(getString(R.string.STOCK_WARNING), "", R.array.CARD_CLICK);
                WinJSBridgeHelper.toUrl(mActivity, WARNING, null);
                break;
            case R.id.tv_warning:
                // A new popup is built on every click, but it is shown only when tip text exists,
                // offset (0, 5) from the clicked label.
                simpleTipPop = new SimpleTipPop(mActivity);
                if (!TextUtils.isEmpty(mTips)) {
                    simpleTipPop.setSimpleTip(mTips);
                    simpleTipPop.showAsDropDown(view, 0, 5);
                }
                break;
        }
    }


    /**
     * Rebuilds the warning list from scratch. There is one inflated row per ItemInventory, and
     * each row holds a horizontal list of that product's per-day inventory.
     */
    private void getWarning() {
        ImageManager imageManager = ImageManager.getInstance();
        HomeWarningProdProtocol protocol = new HomeWarningProdProtocol();
        protocol.setCallback(getWRP(new IProtocolCallback<InventoryBean>() {
            @Override
            public void onSuccessful(ResponseData<InventoryBean> res) {
                // A null response or null data hides the section. A non-null bean with an empty or
                // null item list also hides it, after the old rows are cleared.
                if (res != null && res.getData() != null) {
                    mLinWarning.setVisibility(View.VISIBLE);

                    InventoryBean inventoryBean = res.getData();
                    mTips = inventoryBean.getDisplay();
                    List<ItemInventory> data = inventoryBean.getData();
                    // Old rows are removed first so a repeated response does not append duplicate
                    // rows.
                    mLinProd.removeAllViews();
                    if (!UtilsCollections.isEmpty(data)) {
                        for (int i = 0; i < data.size(); i++) {
                            ItemInventory testBean = data.get(i);
                            View inflate = LayoutInflater.from(mActivity)
                                    .inflate(R.layout.home_item_inventory_warning, null);
                            ImageView iv_prod = inflate.findViewById(R.id.iv_prod);
                            // The divider is hidden only on the last row. For example, with 3
                            // items, indices 0 and 1 show v_line and index 2 hides it.
                            if (i == data.size() - 1) {
                                inflate.findViewById(R.id.v_line).setVisibility(View.GONE);
                            } else {
                                inflate.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                            }
                            imageManager.displayImage(testBean.getProdImgUrl(), iv_prod);
                            TextView tv_prod_name = inflate.findViewById(R.id.tv_prod_name);
                            tv_prod_name.setText(testBean.getProdDisplay());
                            RecyclerView rvList = inflate.findViewById(R.id.rv_list);
                            // Each row gets its own horizontal layout manager and adapter over
                            // that item's getInventoryDayVoList.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
                            rvList.setLayoutManager(linearLayoutManager);
                            InventoryDayAdapter adapter = new InventoryDayAdapter(R.layout.item_inventory_day, testBean.getInventoryDayVoList());
                            rvList.setAdapter(adapter);
                            mLinProd.addView(inflate);
                        }
                    } else {
                        mLinWarning.setVisibility(View.GONE);
                    }
                } else {
                    mLinWarning.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(ResponseData failure) {
                // After unbind the binding sets mLinWarning to null, so a late failure is ignored
                // entirely, including the toast.
                if (mLinWarning != null) {
                    mLinWarning.setVisibility(View.GONE);
                    WinToast.show(WinBase.getApplicationContext(), failure.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                // Releases the reference kept for this callback; both request methods do the same.
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }

    private void getAnalysis() {
        // The user tag read from mUserInfo is the only input passed to the analysis request.
        String usertag = mUserInfo.getString("userTag");
        BuySellAnalysisProtocol protocol = new BuySellAnalysisProtocol(usertag);
        protocol.setCallback(getWRP(new IProtocolCallback<BuySellAnalysisBean>() {
            @Override
            public void onSuccessful(ResponseData<BuySellAnalysisBean> res) {
                // The six figures are shown as the bean returns them, with no formatting here.
                if (res != null && res.getData() != null) {
                    mLinRoot.setVisibility(View.VISIBLE);

                    BuySellAnalysisBean data = res.getData();
                    mTvBuyMoney.setText(data.getBuyMoney());
                    mTvSellMoney.setText(data.getSellMoney());
                    mTvDiffMoney.setText(data.getDiffMoney());
                    mTvBuyNum.setText(data.getBuyNum());
                    mTvSellNum.setText(data.getSellNum());
                    mTvDiffNum.setText(data.getDiffNum());
                    mTvTime.setText("数据统计时间:" + data.getStatisticsDate());
                    ViewGroup.LayoutParams layoutParams = mLinRoot.getLayoutParams();
                    // The height is forced to WRAP_CONTENT so the filled card sizes to its
                    // content, whatever height the layout gave lin_root.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLinRoot.setLayoutParams(layoutParams);
                } else {
                    mLinRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ResponseData failure) {
                mLinRoot.setVisibility(View.GONE);
                WinToast.show(WinBase.getApplicationContext(), failure.getSubMessage());
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }

    /**
     * Binds each ItemInventoryDay's inventory into tv_count and its day into tv_day.
     */
    private static class InventoryDayAdapter extends BaseQuickAdapter<ItemInventoryDay, BaseViewHolder> {

        public InventoryDayAdapter(int layoutResId, @Nullable List<ItemInventoryDay> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ItemInventoryDay item, int position) {
            holder.setText(R.id.tv_count, item.getInventory());
            holder.setText(R.id.tv_day, item.getDay());
        }
    }
}
