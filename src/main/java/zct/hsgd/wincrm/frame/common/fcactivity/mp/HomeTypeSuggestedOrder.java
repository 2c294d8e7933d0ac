/*
 * Drives a home-page tile for suggested orders, with a count badge and a clickable layout that
 * opens a navigation target. creator must run first, since it finds the badge and layout views
 * that setSuggestOrderCnt and the click listener use. startViewCreator supplies the item whose
 * tree code the click jumps to.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.p8xx.model.M801Response;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class HomeTypeSuggestedOrder extends HomeTypeBase {

    private String mTreeCode;
    private LinearLayout mLinearLayout;
    private TextView mCountView;
    /**
     * Holds the first item given to startViewCreator, and stays null until then.
     */
    private Data399Item mItem;

    public HomeTypeSuggestedOrder(WinStatBaseActivity mActivity, String treeCode, String brandTypeRecommend, View creatorView) {
        super(mActivity, treeCode, brandTypeRecommend, creatorView);
        mTreeCode = treeCode;
    }

    @Override
    public void creator(View creator) {
        mCountView = (TextView)creator.findViewById(R.id.tv_count);
        mLinearLayout = (LinearLayout)creator.findViewById(R.id.brand_tab_layout);
        // The click jumps to the tree code of the first item with 100 as the extra argument. This
        // does nothing until startViewCreator has set mItem.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItem != null) {
                    new NaviTreecodeJump(mActivity).doJump(mItem.treecode, 100);
                }
            }
        });
    }

    @Override
    public void startViewCreator(List<Data399Item> arrData) {
        // Only the first item is kept, and a null or empty list is ignored.
        if (arrData == null || arrData.isEmpty()) {
            return;
        }
        mItem = arrData.get(0);
    }

    /**
     * A count of 0 hides the badge. Counts from 1 to 99 show as digits, so 7 shows "7". Anything
     * above 99 shows a single ellipsis, so 150 shows "…" instead of three digits. A negative count
     * falls to the last branch and shows as digits.
     */
    @Override
    public void setSuggestOrderCnt(int cnt) {
        String showText;
        if (cnt == 0) {
            mCountView.setVisibility(View.GONE);
            showText = "";
        } else if (cnt > 99) {
            mCountView.setVisibility(View.VISIBLE);
            showText = "\u2026";
        } else {
            mCountView.setVisibility(View.VISIBLE);
            showText = (cnt + "");
        }
        mCountView.setText(showText);
    }

    /**
     * This hook and the item, broadcast and carousel hooks below have empty bodies, so this tile
     * does nothing for them.
     */
    @Override
    public void destory() {

    }

    @Override
    public void setHomeItem(HomeItem item) {

    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void startCarousel() {

    }

    @Override
    public void stopCarousel() {

    }

    /**
     * The dealer product display is left entirely to the base class.
     */
    @Override
    public void showDealerProd(M801Response.Dealer dealer) {
        super.showDealerProd(dealer);
    }
}
