/*
 * Binds RegionList rows for the home page ranking list. Each row shows a 1-based rank, a
 * CircleView given the position, the region name and up to three content columns. The mType code,
 * one of RetailConstants' HOME_TYPE values, picks which fields fill those columns and which
 * columns are hidden. Each bind first restores column 3's color and shows columns 2 and 3, and
 * then the matching case fills and hides columns.
 */
package brilarex.zct.hsgd.wincrm.frame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import brand.zct.hsgd.wincrm.R;

import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.RetailConstants;
import brilarex.zct.hsgd.wincrm.frame.view.CircleView;

import zct.hsgd.component.protocol.brilarex.model.RegionList;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

/**
 * @description 首页 各区域数据列表
 */

public class GmvHomeAdapter extends BaseRecyclerAdapter<GmvHomeAdapter.ViewHolder,RegionList> {
    /**
     * Holds a HOME_TYPE code and defaults to 0, the GMV layout. setType does not notify the
     * adapter, so rows already bound keep their old columns until they are rebound.
     */
    private int mType;
    public GmvHomeAdapter(List<RegionList> list) {
        super(list);
    }

    public void setType(int type){
        mType = type;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, RegionList list) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Position 0 is shown as rank "1".
        viewHolder.mNumTV.setText(String.valueOf(position+1));
        viewHolder.mCircleView.setPosition(position);
        viewHolder.mAreaTV.setText(list.getRegionName());
        // Recycled holders may carry the C410 color or hidden columns from an earlier bind.
        // Resetting them here stops, for example, an active-store row's hidden column 3 from
        // staying hidden under the GMV type.
        viewHolder.mContent3TV.setTextColor(ContextCompat.getColor(WinBase.getApplicationContext(),R.color.C901));
        viewHolder.mContent2TV.setVisibility(View.VISIBLE);
        viewHolder.mContent3TV.setVisibility(View.VISIBLE);
        // There is no default case, so an unmatched type leaves the content columns with whatever
        // text a recycled holder already had.
        switch (mType){
            case RetailConstants.HOME_TYPE_GMV:
                viewHolder.mContent1TV.setText(list.getStoreInput());
                viewHolder.mContent2TV.setText(list.getParterInput());
                // The percent string is parsed as a float. "85.5" is below 100, so column 3 turns
                // C410, while "120" keeps C901. Text that is not a number throws
                // NumberFormatException, and null throws NullPointerException.
                if(Float.parseFloat(list.getParterOutInputPercent())<100.0f){
                    viewHolder.mContent3TV.setTextColor(ContextCompat.getColor(WinBase.getApplicationContext(),R.color.C410));

                }
                // The "%" is appended to the raw string, not to the parsed value, so the server's
                // number formatting is kept.
                viewHolder.mContent3TV.setText(list.getParterOutInputPercent()+"%");

                break;
            case RetailConstants.HOME_TYPE_ACTVE_STORE:
                viewHolder.mContent1TV.setText(list.getActiveStoreNum());
                viewHolder.mContent2TV.setText(list.getActivePercent()+"%");
                // Active-store rows show only the count and the active percent.
                viewHolder.mContent3TV.setVisibility(View.GONE);

                break;
            case RetailConstants.HOME_TYPE_ORDERS:
                viewHolder.mContent1TV.setText(list.getStoreOrderNum());
                viewHolder.mContent2TV.setText(list.getAbalanceAverage());
                viewHolder.mContent3TV.setText(list.getAsingleAverage());

                break;
            case RetailConstants.HOME_TYPE_PARTNER:
                viewHolder.mContent1TV.setText(list.getActiveVtvNum());
                viewHolder.mContent2TV.setText(list.getActivePercent()+"%");
                viewHolder.mContent3TV.setVisibility(View.GONE);
                break;
            case RetailConstants.HOME_TYPE_PARTNER_ORDERS:
                viewHolder.mContent1TV.setText(list.getVtcOrderNum());
                viewHolder.mContent2TV.setText(list.getAbalanceAverage());
                viewHolder.mContent3TV.setText(list.getAsingleAverage());
                break;
            case RetailConstants.HOME_TYPE_SR_ACTIVITY:
            // SR activity and SR all fall through to the same three fields.
            case RetailConstants.HOME_TYPE_SR_ALL:
                viewHolder.mContent1TV.setText(list.getActiveSrNum());
                viewHolder.mContent2TV.setText(list.getSrNum());
                viewHolder.mContent3TV.setText(list.getSrOrderGmvAverage());
                break;
            case RetailConstants.HOME_TYPE_SR_ORDERS:
                viewHolder.mContent1TV.setText(list.getSrOrderGmv());
                viewHolder.mContent2TV.setText(list.getSrOrderNum());
                viewHolder.mContent3TV.setText(list.getSrOrderGmvAverage());
                break;
            case RetailConstants.HOME_TYPE_STORE_GMV:
                // This case and the ones below read public fields of RegionList directly instead
                // of getters, and they hide columns 2 and 3.
                viewHolder.mContent1TV.setText(list.storeBuyGmv);
                viewHolder.mContent2TV.setVisibility(View.GONE);
                viewHolder.mContent3TV.setVisibility(View.GONE);
                break;
            case RetailConstants.HOME_TYPE_PARTNER_GMV:
                viewHolder.mContent1TV.setText(list.vtcBuyGmv);
                viewHolder.mContent2TV.setVisibility(View.GONE);
                viewHolder.mContent3TV.setVisibility(View.GONE);
                break;
            case RetailConstants.HOME_TYPE_DEALER_COUNT:
                viewHolder.mContent1TV.setText(list.platDealerCnt);
                viewHolder.mContent2TV.setVisibility(View.GONE);
                viewHolder.mContent3TV.setVisibility(View.GONE);
                break;
            case RetailConstants.HOME_TYPE_COUNTRYSIDE:
                viewHolder.mContent1TV.setText(list.platViliageCnt);
                viewHolder.mContent2TV.setVisibility(View.GONE);
                viewHolder.mContent3TV.setVisibility(View.GONE);
                break;
            case RetailConstants.HOME_TYPE_COUNTRYSIDE_COUNT:
                viewHolder.mContent1TV.setText(list.platTownZcCnt);
                viewHolder.mContent2TV.setVisibility(View.GONE);
                viewHolder.mContent3TV.setVisibility(View.GONE);
                break;
            case RetailConstants.HOME_TYPE_PARTNER_COVER_COUNT:
                viewHolder.mContent1TV.setText(list.platVtcZcCnt);
                // The two cover-count types both put the administrative village count in column 2.
                viewHolder.mContent2TV.setText(list.platAdminViliageCnt);
                viewHolder.mContent3TV.setVisibility(View.GONE);
                break;
            case RetailConstants.HOME_TYPE_DEALER_COVER_COUNT:
                viewHolder.mContent1TV.setText(list.platDealerZcCnt);
                viewHolder.mContent2TV.setText(list.platAdminViliageCnt);
                viewHolder.mContent3TV.setVisibility(View.GONE);
                break;


        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Each row is inflated from brand_item_gmv and wrapped in a holder that caches its views.
        View inflate = inflater.inflate(R.layout.brand_item_gmv, null);
        return new ViewHolder(inflate);
    }


    /**
     * Looks up the rank circle, rank number, area and three content views once per inflated row.
     */
    class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder{
        private CircleView mCircleView;//排名
        private TextView mNumTV;
        private TextView mAreaTV;
        private TextView mContent1TV;//内容1
        private TextView mContent2TV;//内容2
        private TextView mContent3TV;//内容3

        public ViewHolder(View itemView) {
            super(itemView);
            mCircleView = (CircleView) itemView.findViewById(R.id.circleview);
            mNumTV = (TextView) itemView.findViewById(R.id.tv_num);
            mAreaTV = (TextView) itemView.findViewById(R.id.tv_area);
            mContent1TV = (TextView) itemView.findViewById(R.id.tv_content1);
            mContent2TV = (TextView) itemView.findViewById(R.id.tv_content2);
            mContent3TV = (TextView) itemView.findViewById(R.id.tv_content3);
        }
    }
}
