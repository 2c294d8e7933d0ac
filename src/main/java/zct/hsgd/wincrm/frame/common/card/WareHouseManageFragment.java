/*
 * Shows a page with a fixed title that hosts two cards, a warehouse card in content1 and a
 * delivery card in content2. Both cards are built from the same gwId taken from the user info, and
 * their side margins are turned off.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.wincrm.R;

public class WareHouseManageFragment extends WinResBaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_warehouse_manage);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle("仓内作业");
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // The same gwId is passed to both cards, so they show data for the same id.
        String gwId = mUserInfo.getString("gwId");
        FV_WareHouseFragment wareHouseFragment = new FV_WareHouseFragment(gwId);
        FV_DeliveryFragment deliveryFragment = new FV_DeliveryFragment(gwId);
        wareHouseFragment.setShowLeftRightMargin(false);
        deliveryFragment.setShowLeftRightMargin(false);
        // replace puts each card into its own container, and commitAllowingStateLoss lets the
        // transaction commit even after the activity has saved its state.
        mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content1, wareHouseFragment).show(wareHouseFragment).commitAllowingStateLoss();
        mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content2, deliveryFragment).show(deliveryFragment).commitAllowingStateLoss();
    }

}
