/*
 * Shows the purchase-order card: it asks for the card's child apps and shows them as a grid of
 * icons, each with a count badge, plus a link to more orders. onCreateView reads the user role and
 * org id. initFragment wires the title, the link and the adapter, then calls getChild. When the
 * app list arrives, getChild filters it, fills the adapter and calls getCount. getCount, also run
 * on every resume, fills each app's badge from one order-count request. getCount does nothing
 * until the adapter holds data, so it must follow a successful getChild.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.CardChildProtocol;
import zct.hsgd.component.protocol.winretailpack.FindOrderCountProtocol;
import zct.hsgd.component.protocol.winretailpack.OrderCountBean;
import zct.hsgd.component.protocol.winretailpack.SmallAppBean;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;

/**
 * Description :采购订单
 */
public class FV_BUY_ORDER_Fragment extends BaseCardFragment {
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_order_app)
    RecyclerView mRvOrderApp;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.lin_root)
    LinearLayout mLinRoot;

    private String mTreeCode;
    private SmallAppAdapter mAppAdapter;
    private String mUserRole;
    private String mOrgId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.home_item_type_buy);
        // Role and org id are read here, before the view is built, because getChild sends the role
        // and getCount sends the org id.
        mUserRole = mUserInfo.getString("userRole");
        mOrgId = mUserInfo.getString("orgId");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mTv1.setText("采购订单");
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTreeCode = arguments.getString("treecode");
        }
        // A missing argument bundle or an empty "treecode" both fall back to "purchase_mp", so the
        // more link always has a target.
        if (TextUtils.isEmpty(mTreeCode)) {
            mTreeCode = "purchase_mp";
        }
        mTvMore.setOnClickListener((v) -> {
            addEventClick(getString(R.string.BUY_ORDER), getString(R.string.MORE_ORDER), R.array.CARD_CLICK);
            NaviTreecodeJump.jumpByTreecode(mActivity, mTreeCode);
        });
        mAppAdapter = new SmallAppAdapter(R.layout.item_order_app);
        mRvOrderApp.setAdapter(mAppAdapter);
        // With nested scrolling off, the grid does not scroll inside its scrolling parent.
        mRvOrderApp.setNestedScrollingEnabled(false);
        mAppAdapter.setOnItemClickListener((adapter, view, position) -> {
            SmallAppBean item = ((SmallAppAdapter) adapter).getItem(position);
            addEventClick(getString(R.string.BUY_ORDER), item.getAppName(), R.array.CARD_CLICK);
            NaviTreecodeJump.jumpByTreecode(mActivity, item.getAppTreeCode());
        });
        // Loading the app list here is the only path that fills the adapter.
        getChild();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the adapter is usually still empty, so getCount returns at once;
        // later resumes refresh the badges of the apps already shown.
        getCount();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        // A downloaded title replaces the default text only when it is non-empty.
        if (!TextUtils.isEmpty(mTitle)) {
            mTv1.setText(mTitle);
        }
    }

    private void getChild() {
        CardChildProtocol protocol = new CardChildProtocol("FV_HS_BUYERORDER", mUserRole, "1");
        protocol.setCallback(getWRP(new IProtocolCallback<List<SmallAppBean>>() {
            @Override
            public void onSuccessful(ResponseData<List<SmallAppBean>> data) {
                // A null response, null data or an empty list hides the whole card.
                if (data != null && data.getData() != null && data.getData().size() != 0) {
                    mLinRoot.setVisibility(View.VISIBLE);
                    List<SmallAppBean> appBeans = data.getData();
                    List<SmallAppBean> nList = new ArrayList<>();
                    // The more link stays hidden unless an entry has app code "Buyer_all"; that
                    // entry turns the link on and is left out of the grid.
                    mTvMore.setVisibility(View.GONE);
                    for (int i = 0; i < appBeans.size(); i++) {
                        if (TextUtils.equals("Buyer_all", appBeans.get(i).getAppCode())) {
                            mTvMore.setVisibility(View.VISIBLE);
                        } else {
                            nList.add(appBeans.get(i));
                        }
                    }
                    // The column count follows the filtered list: 6 apps give 5 columns, 4 apps
                    // give 4, and 3 apps also give 4, leaving one cell empty.
                    mRvOrderApp.setLayoutManager(new GridLayoutManager(mActivity, nList.size() > 4 ? 5 : 4));
                    mAppAdapter.setNewData(nList);
                    // Counts are asked for only after the new list is in the adapter, because
                    // getCount reads its apps from there.
                    getCount();
                } else {
                    mLinRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ResponseData data) {
                WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));

        protocol.sendRequest();


    }

    private void getCount() {
        if (null == mAppAdapter) {
            return;
        }
        // The callback writes counts into these same bean objects, so the adapter sees them
        // without getting a new list.
        final List<SmallAppBean> appBeans = mAppAdapter.getData();
        if (UtilsCollections.isEmpty(appBeans)) {
            return;
        }

        //调用接口
        FindOrderCountProtocol protocol = new FindOrderCountProtocol(mOrgId);
        protocol.setCallback(getWRP(new IProtocolCallback<OrderCountBean>() {
            @Override
            public void onSuccessful(ResponseData<OrderCountBean> data) {
                OrderCountBean orderCountBean = data.getData();
                if (orderCountBean == null) {
                    return;
                }
                //对应关系
                for (int i = 0; i < appBeans.size(); i++) {
                    SmallAppBean smallAppBean = appBeans.get(i);
                    String appCode = smallAppBean.getAppCode();
                    int type;
                    // Each known app code maps to an index, and the second switch maps that index
                    // to one field of the count response.
                    switch (appCode) {
                        case "JYDD":
                            type = 0;
                            break;
                        case "DJD":
                            type = 1;
                            break;
                        case "DSH":
                            type = 2;
                            break;
                        case "YSH":
                            type = 3;
                            break;
                        case "buyerDZF":
                            type = 4;
                            break;
                        default:
                            type = -1;
                    }
                    switch (type) {
                        case 0:
                            smallAppBean.setCount(orderCountBean.getSuggestNum());
                            break;
                        case 1:
                            smallAppBean.setCount(orderCountBean.getBuyerWaitAcceptNum());
                            break;
                        case 2:
                            smallAppBean.setCount(orderCountBean.getBuyerWaitReceivingNum());
                            break;
                        case 3:
                            smallAppBean.setCount(orderCountBean.getBuyerReceivingNum());
                            break;
                        case 4:
                            smallAppBean.setCount(orderCountBean.getBuyerWaitPayNum());
                            break;
                        // Any other app code gets 0, which hides its badge.
                        default:
                            smallAppBean.setCount(0);
                    }

                }
                // The whole grid is redrawn because any number of badges may have changed.
                mAppAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ResponseData data) {
                WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }

    /**
     * Binds one grid cell: the name, the icon loaded from its URL, and a count badge.
     */
    private static class SmallAppAdapter extends BaseQuickAdapter<SmallAppBean, BaseViewHolder> {

        public SmallAppAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SmallAppBean item, int position) {
            ImageView imageView = helper.getView(R.id.iv_icon);
            helper.setText(R.id.tv_app_name, item.getAppName());

            ImageManager.getInstance().displayImage(item.getAppDefaultIcon(), imageView);

            //处理角标
            int count = item.getCount();
            TextView tvCount = helper.getView(R.id.tv_count);
            // Counts below 100 show as digits, so 7 shows "7"; 100 or more shows "99+".
            if (count < 100) {
                helper.setText(R.id.tv_count, count + "");
            } else {
                helper.setText(R.id.tv_count, "99+");
            }
            // Count 0 and a nonzero count pass opposite flags to setGone; only the nonzero branch
            // sizes the badge.
            if (count == 0) {
                helper.setGone(R.id.tv_count, false);
            } else {
                helper.setGone(R.id.tv_count, true);
                // With UNSPECIFIED specs the badge is measured at its natural size, so its height
                // can be read before layout.
                tvCount.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int measuredHeight = tvCount.getMeasuredHeight();
                if (measuredHeight != 0) {
                    // The minimum width is set to the measured height, so a one-digit badge is at
                    // least as wide as it is tall. A zero height leaves the width unchanged.
                    tvCount.setMinWidth(measuredHeight);
                    tvCount.setMinimumWidth(measuredHeight);
                }
            }
        }
    }
}
