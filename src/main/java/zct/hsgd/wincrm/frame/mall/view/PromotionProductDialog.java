/*
 * Shows a modal confirm dialog that lists promotion products above a total price. The hosting
 * activity builds the dialog from the promotion layout, and showDialog then gives the dialog's
 * recycler list a PromotionAdapter over the stored list. The adapter fills each row's four text
 * views, which ViewHolder looks up once when the row is inflated. Pass the list and total to the
 * constructor, then call showDialog; the list is kept and used exactly as given.
 */
package zct.hsgd.wincrm.frame.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zct.hsgd.component.protocol.datamodle.PromotionProduct;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsNumber;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

public class PromotionProductDialog {
    private Activity mActivity;
    private List<PromotionProduct> mList;
    private double mTotalPrice;

    public PromotionProductDialog(Activity activity, List<PromotionProduct> list, double totalPrice) {
        this.mActivity = activity;
        this.mList = list;
        this.mTotalPrice = totalPrice;
    }

    /**
     * 启动优惠商品提醒dialog
     */
    public void showDialog() {
        // The activity must implement IActivityDialog or this cast throws ClassCastException. With
        // back-key cancel turned off and the right button hidden, the remaining dialog button is
        // the way to close it.
        final Dialog dialog = ((IActivityDialog) mActivity)
                .createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
                        .setLayoutResid(R.layout.crm_dlg_cmmn_promotion)
                        .setCancelableOnBack(false)
                        .setRightBtnVisibility(View.GONE));
        WinRecyclerView mAtyWinRecyclerView = (WinRecyclerView) dialog.findViewById(R.id.list);
        PromotionAdapter adapter = new PromotionAdapter(mList);
        // Refresh and load-more are disabled because the whole list is supplied up front and never
        // paged.
        mAtyWinRecyclerView.setRefreshEnabled(false);
        mAtyWinRecyclerView.setLoadingMoreEnable(false);
        mAtyWinRecyclerView.setCustomAdapter(adapter);
        // The layout params come from the inflated dialog layout; only their height is changed
        // before they are set back on the view.
        ViewGroup.LayoutParams params = mAtyWinRecyclerView.getLayoutParams();
        // 列表高度为屏幕高度的40%
        params.height = (int) (UtilsScreen.getScreenHeight(WinBase.getApplicationContext()) * 0.4);
        mAtyWinRecyclerView.setLayoutParams(params);
        ((TextView) dialog.findViewById(R.id.tv_totalprice)).setText(mActivity.getString(R.string.wr_standerd_price_format, String.format("%1$.2f", mTotalPrice)));
        // The total is formatted with two decimals before it goes into the format string, so 12.5
        // shows as 12.50.
        dialog.show();
    }

    static class PromotionAdapter extends BaseRecyclerAdapter {
        PromotionAdapter(List dataList) {
            super(dataList);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // mDataList is the list handed to the constructor, so position indexes mList directly.
            PromotionProduct gift = (PromotionProduct) mDataList.get(position);
            ViewHolder orderItemViewHolder = (ViewHolder) holder;
            orderItemViewHolder.mProdNameTV.setText(gift.getProdName());
            // Appending an empty string turns the count into text, so setText receives a
            // CharSequence and not an int that TextView would read as a string resource id.
            orderItemViewHolder.mNumTV.setText(gift.getNum() + "");
            // Price fields are only filled when a discount exists; otherwise they are cleared.
            // A non-numeric discount, or a missing combined amount,
            // makes parseDouble throw.
            if (!TextUtils.isEmpty(gift.getDiscount())) {
                double price = Double.parseDouble(gift.getDiscount());
                orderItemViewHolder.mPriceTV.setText(String.valueOf(UtilsNumber.formatMoneyTwo(price)));
                double combineAmount = Double.parseDouble(gift.getPayOccurenceDiscount());
                orderItemViewHolder.mTotalPriceTV.setText(String.valueOf(UtilsNumber.formatMoneyTwo(combineAmount)));
            } else {
                orderItemViewHolder.mPriceTV.setText("");
                orderItemViewHolder.mTotalPriceTV.setText("");
            }
        }

        /**
         * This payload overload has an empty body, so calls to it change nothing in the row.
         */
        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, Object payload) {

        }

        @Override
        public BaseRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view to its parent
            // itself.
            View view = inflater.inflate(R.layout.crm_item_cmmn_promotion, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Holds the row's text views so each bind reuses them and does not search the view tree
         * again.
         */
        public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
            private TextView mProdNameTV;
            private TextView mPriceTV;
            private TextView mNumTV;
            private TextView mTotalPriceTV;

            public ViewHolder(View itemView) {
                super(itemView);
                mProdNameTV = (TextView) findView(R.id.tv_prod_name);
                mPriceTV = (TextView) findView(R.id.tv_price);
                mNumTV = (TextView) findView(R.id.tv_num);
                mTotalPriceTV = (TextView) findView(R.id.tv_total_price);
            }

        }
    }

}
