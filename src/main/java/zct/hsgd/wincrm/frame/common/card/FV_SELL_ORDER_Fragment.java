/*
 * Shows a card of seller-order shortcuts, each with a count badge, plus a link to see more.
 * initFragment reads the link's treecode from the arguments and sets up the click handlers, then
 * calls getChild. getChild loads this card's child apps for the user's role, takes the Seller_all
 * entry out of the grid (its presence only shows the more link), picks a 4- or 5-column grid, and
 * then calls getCount. getCount fetches the org's order totals, writes each into the app bean
 * whose code matches, and refreshes the list; onResume also calls it, so counts refresh on every
 * resume. SmallAppAdapter draws the icon, the name and a badge capped at 99+.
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

public class FV_SELL_ORDER_Fragment extends BaseCardFragment {

    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_order_app)
    RecyclerView mRvOrderApp;
    private SmallAppAdapter mAppAdapter;
    /**
     * Target of the more link: the treecode argument, or markets_mp when that is absent or empty.
     */
    private String mTreeCode;
    private String mUserRole;
    private String mOrgId;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.lin_root)
    LinearLayout mLinRoot;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setContentView(R.layout.home_item_type_buy);
        // Role and org id are read once, when the view is created, and reused by every later
        // request.
        mUserRole = mUserInfo.getString("userRole");
        mOrgId = mUserInfo.getString("orgId");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // Fixed default title, replaced in onResourceDownloadSuccess when mTitle is non-empty.
        mTv1.setText("销售订单");

        Bundle arguments = getArguments();
        if (null != arguments) {
            mTreeCode = arguments.getString("treecode");
        }
        if (TextUtils.isEmpty(mTreeCode)) {
            mTreeCode = "markets_mp";
        }
        mTvMore.setOnClickListener(v -> {
            addEventClick(getString(R.string.SELL_ORDER), getString(R.string.MORE_ORDER), R.array.CARD_CLICK);
            NaviTreecodeJump.jumpByTreecode(mActivity, mTreeCode);
        });


        mAppAdapter = new SmallAppAdapter(R.layout.item_order_app);
        mRvOrderApp.setAdapter(mAppAdapter);
        mRvOrderApp.setNestedScrollingEnabled(false);
        // A tap logs a click with the app's name and jumps to that app's own treecode rather than
        // mTreeCode.
        mAppAdapter.setOnItemClickListener((adapter, view, position) -> {
            SmallAppBean bean = (SmallAppBean) adapter.getItem(position);
            addEventClick(getString(R.string.SELL_ORDER), bean.getAppName(), R.array.CARD_CLICK);
            NaviTreecodeJump.jumpByTreecode(mActivity, bean.getAppTreeCode());
        });
        getChild();

    }

    @Override
    public void onResume() {
        super.onResume();
        getCount();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        if (!TextUtils.isEmpty(mTitle)) {
            mTv1.setText(mTitle);
        }
    }

    private void getChild() {
        CardChildProtocol protocol = new CardChildProtocol("FV_HS_SELLERORDER", mUserRole, "1");
        protocol.setCallback(getWRP(new IProtocolCallback<List<SmallAppBean>>() {
            @Override
            public void onSuccessful(ResponseData<List<SmallAppBean>> data) {
                // A null response or no apps hides the whole card.
                if (null == data || null == data.getData() || data.getData().size() == 0) {
                    mLinRoot.setVisibility(View.GONE);
                    return;
                }
                mLinRoot.setVisibility(View.VISIBLE);
                List<SmallAppBean> apps = data.getData();
                List<SmallAppBean> apps_new = new ArrayList<>();
                // The more link starts hidden and is shown only if an app with code Seller_all is
                // present; that app is never added to the grid. For example, five apps including
                // Seller_all leave four in the grid and show the link.
                mTvMore.setVisibility(View.GONE);
                for (int i = 0; i < apps.size(); i++) {
                    if (TextUtils.equals("Seller_all", apps.get(i).getAppCode())) {
                        mTvMore.setVisibility(View.VISIBLE);
                    } else {
                        apps_new.add(apps.get(i));
                    }
                }
                // The grid uses four columns for up to four apps and five above that. For example,
                // six apps give five columns, so the sixth wraps onto a second row.
                int size = 4;
                if (apps_new.size() > 4) {
                    size = 5;
                }
                GridLayoutManager manager = new GridLayoutManager(mActivity, size);

                mRvOrderApp.setLayoutManager(manager);
                mAppAdapter.setNewData(apps_new);
                // Counts are fetched right after the new list is set, because getCount reads the
                // adapter's current data.
                getCount();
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
     * Returns early, sending nothing, when the adapter does not exist yet or holds no apps.
     */
    private void getCount() {
        if (null == mAppAdapter) {
            return;
        }
        // The callback writes counts into the beans of the list captured here, then refreshes the
        // adapter.
        List<SmallAppBean> childList = mAppAdapter.getData();
        if (UtilsCollections.isEmpty(childList)) {
            return;
        }

        FindOrderCountProtocol protocol = new FindOrderCountProtocol(mOrgId);
        protocol.setCallback(getWRP(new IProtocolCallback<OrderCountBean>() {
            @Override
            public void onSuccessful(ResponseData<OrderCountBean> data) {
                OrderCountBean bean = data.getData();
                if (null == bean) {
                    return;
                }

                for (int i = 0; i < childList.size(); i++) {
                    SmallAppBean appBean = childList.get(i);
                    // Codes DQD, DFH, YWC, sellerDZF and YFH each take one counter from the
                    // response; an app with any other code keeps its current count.
                    switch (appBean.getAppCode()) {
                        case "DQD":
                            appBean.setCount(bean.getSellerWaitConfirmNum());
                            break;
                        case "DFH":
                            appBean.setCount(bean.getSellerWaitDeliverNum());
                            break;
                        case "YWC":
                            appBean.setCount(bean.getSellerFinishNum());
                            break;
                        case "sellerDZF":
                            appBean.setCount(bean.getSellerWaitPayNum());
                            break;
                        case "YFH":
                            appBean.setCount(bean.getSellerDeliveredNum());
                            break;
                    }
                }
                // One full refresh after every count has been set.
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
     * Draws one shortcut: its name, its default icon and a count badge.
     */
    private static class SmallAppAdapter extends BaseQuickAdapter<SmallAppBean, BaseViewHolder> {

        public SmallAppAdapter(final int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, final SmallAppBean item, final int position) {
            ImageView img_icon = helper.getView(R.id.iv_icon);
            helper.setText(R.id.tv_app_name, item.getAppName());
            ImageManager.getInstance().displayImage(item.getAppDefaultIcon(), img_icon);

            TextView textView = helper.getView(R.id.tv_count);
            // The badge shows the count below 100 and 99+ from 100 up; for example, 7 shows 7 and
            // 150 shows 99+.
            int count = item.getCount();
            if (count < 100) {
                helper.setText(R.id.tv_count, count + "");
            } else {
                helper.setText(R.id.tv_count, "99+");
            }
            // A count of zero hides the badge; any other count shows it and adjusts its width.
            if(count==0){
                helper.setGone(R.id.tv_count,false);
            }else{
                helper.setGone(R.id.tv_count,true);
                // Measures the badge without constraints to find its natural height, then uses
                // that height as both minimum widths, so a one-digit badge is at least as wide as
                // it is tall.
                textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int measuredHeight = textView.getMeasuredHeight();
                if(measuredHeight!=0) {
                    textView.setMinWidth(measuredHeight);
                    textView.setMinimumWidth(measuredHeight);
                }
            }

        }
    }
}
