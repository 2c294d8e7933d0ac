/*
 * Shows one dealer's products as a horizontally scrolling strip on the home screen, under a header
 * with the dealer's name and an optional tip. creator binds the views, gives the list a horizontal
 * layout manager and an adapter that starts with no data, and sets the list height from the screen
 * width. showDealerProd fills the header, hands the dealer to the adapter and stores it for the
 * header click. It uses the views and adapter that creator builds, so creator must run first. The
 * other hooks inherited from HomeTypeBase do nothing here.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import zct.hsgd.component.protocol.p8xx.model.M801Response;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.adapter.HomeHorizontalAdapter;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wincrm.frame.mall.ProjectBusiness;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wingui.winlistview.WinRecyclerView;

public class HomeTypeProd extends HomeTypeBase{

    private WinRecyclerView mRecyclerView;
    private TextView mDealerName;
    /**
     * Stays null until showDealerProd runs; the header listener reads it, and that listener is
     * attached only in the same method, after this field is set.
     */
    private M801Response.Dealer mDealer;

    private HomeHorizontalAdapter mHorizontalAdapter;
    private LinearLayout mDealerLayout, mDealerTip;

    public HomeTypeProd(WinStatBaseActivity activity, String treeCode, String type, View creator) {
        super(activity, treeCode, type, creator);
    }

    @Override
    public void destory() {

    }

    @Override
    public void setHomeItem(HomeItem item) {

    }

    @Override
    public void setSuggestOrderCnt(int num) {

    }

    @Override
    public void startCarousel() {

    }

    @Override
    public void stopCarousel() {

    }

    @Override
    public void startViewCreator(List<Data399Item> list) {

    }

    @Override
    public void creator(View creator) {
        mRecyclerView = creator.findViewById(R.id.prod_recycler_view);
        mDealerName = creator.findViewById(R.id.dealer_name);
        mDealerTip = creator.findViewById(R.id.home_dealer_tip);
        mDealerLayout = creator.findViewById(R.id.dealer_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts with null data; showDealerProd supplies the dealer later through
        // setData.
        mHorizontalAdapter = new HomeHorizontalAdapter(mActivity, null);
        mRecyclerView.setAdapter(mHorizontalAdapter);

        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        // Subtracting 104, dividing by 3.25 and adding 63 gives a dp value; for a 360dp-wide
        // screen, (360 - 104) / 3.25 + 63 ≈ 141.77, which the int cast below truncates to 141dp.
        double r = ((UtilsScreen.getScreenWidthDp(mActivity) - 104) / 3.25 + 63);
        // The total height is the dp part converted to pixels plus 39sp converted to pixels.
        params.height = UtilsScreen.dp2px(WinBase.getApplicationContext(), (int) r) + UtilsScreen.sp2px(mActivity, 39);
        mRecyclerView.setLayoutParams(params);
    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void showDealerProd(M801Response.Dealer dealer) {
        super.showDealerProd(dealer);
        mDealer = dealer;
        // dealer is dereferenced at once, so a null dealer throws here.
        mDealerName.setText(dealer.getDealerName());
        mDealerLayout.setOnClickListener(mOnClickListener);

        mHorizontalAdapter.setData(dealer);

        // The tip row is shown or removed from layout on every call, so a dealer that stops asking
        // for it hides it again.
        if (dealer.isShowTip()) {
            mDealerTip.setVisibility(View.VISIBLE);
        } else {
            mDealerTip.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the stored dealer's id to ProjectBusiness.businessCangkuTreeCode when the dealer
     * header is tapped.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ProjectBusiness.businessCangkuTreeCode(mActivity, mDealer.getDealerId());
        }
    };
}
