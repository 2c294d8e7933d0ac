/*
 * Shows coupons in a bottom popup list. getItemViewType sorts each item into one of three states:
 * can claim, already claimed or none left. The state picks the row layout and the status text.
 * Only rows in the can-claim state pass taps to the ICouponList callback. The caller supplies the
 * list with setDataSource and, after a claim, passes the updated model to refreshCouponItem, which
 * swaps it in by config id.
 */
package zct.hsgd.wincrm.frame.coupons;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.newdatamodle.CouponModel;
import zct.hsgd.component.widget.pop.SimpleBasePopupWindow;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsStringSpannable;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

public class PopCouponList extends SimpleBasePopupWindow {

    /**
     * View-type codes returned by getItemViewType; they also drive the layout choice, the click
     * filter and the status label.
     */
    private static final int COUNT_STATE_ACTIVE = 3;  // 可领取
    private static final int COUNT_STATE_HAVED = 4;  // 已领取
    private static final int COUNT_STATE_NO = 5;  // 已领完

    public void setICouponList(ICouponList iCouponList) {
        mICouponList = iCouponList;
    }

    private ICouponList mICouponList;
    private WinRecyclerView mRecyclerView;
    private List<CouponModel> mCouponModels;
    private CouponListAdapter mCouponListAdapter;
    private Activity mActivity;

    /**
     * Fills the screen width at a fixed 300dp height and is closed by outside touches. On dismiss,
     * the host activity's background alpha is set back to 1.0.
     */
    public PopCouponList(Activity activity) {
        super(activity);
        mActivity = activity;
        setPopContentView(R.layout.crm_pop_ware_coupon);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(UtilsScreen.dp2px(mActivity, 300));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(mActivity, 1.0f);
            }
        });
    }

    /**
     * Sets up the list with pull-to-refresh and load-more turned off. The adapter starts on an
     * empty list until setDataSource supplies data.
     */
    private void setPopContentView(int layout) {
        View content = View.inflate(mActivity, layout, null);
        mRecyclerView = (WinRecyclerView) content.findViewById(R.id.brand_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mCouponModels = new ArrayList<>();
        mCouponListAdapter = new CouponListAdapter(mCouponModels);
        mRecyclerView.setCustomAdapter(mCouponListAdapter);
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnable(false);
        mRecyclerView.setCustomOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long itemId) {
                // Taps on claimed or used-up rows, or taps with no listener set, are ignored.
                if (mCouponListAdapter.getItemViewType(position) == COUNT_STATE_ACTIVE) {
                    if (null != mICouponList) {
                        // Indexes mCouponModels, the list last handed to the adapter in
                        // setDataSource.
                        mICouponList.getCoupon(mCouponModels.get(position));
                    }
                }
            }
        });
        content.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setAnimationStyle(R.style.AnimBottom);
        setContentView(content);
    }

    /**
     * Keeps the caller's list reference, so refreshCouponItem and item clicks work on that same
     * list.
     */
    public void setDataSource(List<CouponModel> couponModels) {
        mCouponModels = couponModels;
        mCouponListAdapter.setData(mCouponModels);
    }

    /**
     * Replaces only the first model whose receive config id matches; if none matches, the list is
     * unchanged, but the whole list is redrawn either way.
     */
    public void refreshCouponItem(CouponModel couponModel) {
        for (int i = 0; i < mCouponModels.size(); i++) {
            if (mCouponModels.get(i).getReceiveCouponConfigId() == couponModel.getReceiveCouponConfigId()) {
                mCouponModels.set(i, couponModel);
                break;
            }
        }
        mCouponListAdapter.notifyDataSetChanged();
    }


    public interface ICouponList {
        void getCoupon(CouponModel couponModel);
    }

    static class CouponListAdapter extends BaseRecyclerAdapter<CouponListAdapter.CouponViewHolder, CouponModel> {

        private Context mContext;

        public CouponListAdapter(List<CouponModel> dataList) {
            super(dataList);
            // Uses the application context for all string lookups in the row holders.
            mContext = WinBase.getApplicationContext();
        }

        @Override
        public void onBindViewHolder(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int rawPosition, CouponModel itemData) {
            ((CouponViewHolder) holder).fillData(getItemViewType(rawPosition),itemData);
        }


        /**
         * With stock left (remnant > 0), equal receive and received counts give HAVED, and
         * otherwise ACTIVE: remnant 5, receive 2, received 2 gives HAVED, while received 1 gives
         * ACTIVE. With no stock, receive 0 gives NO, equal counts give HAVED, and any other case
         * gives NO: remnant 0, receive 3, received 1 gives NO.
         */
        @Override
        public int getItemViewType(int position) {
            CouponModel couponModel = mDataList.get(position);
            if (couponModel.getCouponRemnantInventoryNum() > 0) {
                if (couponModel.getStoreReceiveNum() == couponModel.getStoreReceivedNum()) {
                    return COUNT_STATE_HAVED;
                } else {
                    return COUNT_STATE_ACTIVE;
                }
            } else {
                if (couponModel.getStoreReceiveNum() == 0) {
                    return COUNT_STATE_NO;
                } else if (couponModel.getStoreReceiveNum() == couponModel.getStoreReceivedNum()) {
                    return COUNT_STATE_HAVED;
                } else {
                    return COUNT_STATE_NO;
                }
            }
        }

        @Override
        public CouponViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = null;
            // Only claimable rows use the checked layout; claimed and used-up rows share the
            // unchecked one.
            if (viewType == COUNT_STATE_ACTIVE) {
                view = layoutInflater.inflate(R.layout.crm_ware_coupon_checked, parent, false);
            } else {
                view = layoutInflater.inflate(R.layout.crm_ware_coupon_unchecked, parent, false);
            }
            return new CouponViewHolder(view);
        }

        public class CouponViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

            private TextView mMoney;
            private TextView mMoneyDesc;
            private TextView mCouponDesc;
            private TextView mCouponHave;
            private TextView mCouponState;

            public CouponViewHolder(View itemView) {
                super(itemView);
                mMoney = (TextView) itemView.findViewById(R.id.money);
                mMoneyDesc = (TextView) itemView.findViewById(R.id.money_desc);
                mCouponDesc = (TextView) itemView.findViewById(R.id.coupon_desc);
                mCouponHave = (TextView) itemView.findViewById(R.id.coupon_have);
                mCouponState = (TextView) itemView.findViewById(R.id.coupon_state);
            }

            /**
             * Holders are reused, so the description is hidden and the text size reset on every
             * bind; only the discount branch shows the description again.
             */
            public void fillData(int viewType,CouponModel couponModel) {
                mMoneyDesc.setVisibility(View.GONE);
                mCouponDesc.setText(couponModel.getTitle());
                // Both counts are turned into strings before being filled into the
                // receive_coupon_state format.
                mCouponHave.setText(String.format(mContext.getString(R.string.receive_coupon_state), couponModel.getStoreReceiveNum() + "",
                        couponModel.getStoreReceivedNum() + ""));
                mMoney.setTextSize(26);
                // Types 1 and 4 show a formatted grade discounted amount. Under type 1, bonus type
                // 2 shows the discount plus a maximum-reduction line instead. Types 2, 5 and 6
                // show the gift label, and type 3 shows the reduce label. Other coupon types, and
                // type 1 with other bonus types, set no money text.
                switch (couponModel.getCouponType()) {
                    case 1:
                        if (couponModel.getBonusType() == 1) {  //固定金额
                            String money = String.format(mContext.getString(R.string.ware_reduce_money), couponModel.getGradeDiscountedAmt());
                            mMoney.setText(UtilsStringSpannable.setStrSize(money, 14, 0, 2));
                        } else if (couponModel.getBonusType() == 2) {  //折扣
                            mMoneyDesc.setVisibility(View.VISIBLE);
                            mMoney.setText(couponModel.getDiscounted() + mContext.getString(R.string.scan_discount));
                            mMoneyDesc.setText(String.format(mContext.getString(R.string.up_to_reduce), couponModel.getGradeDiscountedMaxAmt() + ""));
                        }
                        break;
                    case 2:
                        mMoney.setText(mContext.getString(R.string.coupon_gift));
                        break;
                    case 3:
                        mMoney.setText(mContext.getString(R.string.ware_reduce));
                        break;
                    case 4:
                        String money = String.format(mContext.getString(R.string.ware_reduce_money), couponModel.getGradeDiscountedAmt());
                        mMoney.setText(UtilsStringSpannable.setStrSize(money, 14, 0, 2));
                        break;
                    case 5:
                        mMoney.setText(mContext.getString(R.string.coupon_gift));
                        break;
                    case 6:
                        mMoney.setText(mContext.getString(R.string.coupon_gift));
                        break;
                }

                // getItemViewType returns only these three codes, so every row gets one status
                // label.
                if (viewType==COUNT_STATE_ACTIVE){
                    mCouponState.setText(mContext.getString(R.string.receive_right_now));
                }else if (viewType==COUNT_STATE_HAVED){
                    mCouponState.setText(mContext.getString(R.string.have_received));
                }else if (viewType==COUNT_STATE_NO){
                    mCouponState.setText(mContext.getString(R.string.have_received_all));
                }
            }
        }
    }
}
