/*
 * Approval screen with two tabs, pending and approved, each a BrandApprovalListFragment told apart
 * by its "approval" argument. onCreateView builds the tab strip and keeps it in step with the
 * ViewPager in both directions. initFragment creates the two pages and the adapter, and activity
 * results are passed on to the child pages.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.RetailConstants;
import brilarex.zct.hsgd.wincrm.frame.adapter.BrandFragmentAdapter;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wingui.wintablayout.TabViewLayout;

public class RetailBrandWorkFragment extends WinResBaseFragment {

    private LinearLayout mTabLL;
    private TabViewLayout mTabViewLayout;
    private ViewPager mViewPager;

    private BrandFragmentAdapter mAdapter;
    private List<WinResBaseFragment> mFragments;

    private BrandApprovalListFragment mApprovaledFragment;
    private BrandApprovalListFragment mPendingApprovalFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.brand_frgt_work);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLL = (LinearLayout) findViewById(R.id.ll_channelTab);
        mTabViewLayout = new TabViewLayout(mActivity, R.array.approval);
        mTabLL.addView(mTabViewLayout);
        // Tab positions map directly to pager indexes, so the tab order in the approval array must
        // match the order in which initFragment adds the pages.
        mTabViewLayout.setTabItemListener(new TabViewLayout.ITabItemListener() {

            @Override
            public void clickTab(int position) {
                mViewPager.setCurrentItem(position);
            }
        });

        // Only page selection is handled here. It moves the tab indicator, so swiping keeps the
        // tabs in sync.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                mTabViewLayout.flingAnimation(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mFragments = new ArrayList<>();


        // Page 0 lists pending approvals and page 1 lists approved ones. Each list fragment reads
        // its type from the "approval" argument.
        mPendingApprovalFragment = new BrandApprovalListFragment();
        Bundle data = new Bundle();
        data.putInt("approval", RetailConstants.TYPE_PENDING_APPROVAL);
        mPendingApprovalFragment.setArguments(data);
        mFragments.add(mPendingApprovalFragment);


        mApprovaledFragment = new BrandApprovalListFragment();
        Bundle data1 = new Bundle();
        data1.putInt("approval", RetailConstants.TYPE_APPROVALED);
        mApprovaledFragment.setArguments(data1);
        mFragments.add(mApprovaledFragment);



        // The child fragment manager makes the pages children of this fragment, and
        // onActivityResult looks for them there.
        mAdapter = new BrandFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mAdapter.setViewPage(mViewPager);
        // ViewPager treats any limit below 1 as 1, so the neighbouring page is still created and
        // kept.
        mViewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void onInitTitleBar(ResourceObjTitle titleBar) {
        super.onInitTitleBar(titleBar);
        mTitleBarView.setTitle(getResources().getString(R.string.approve_title));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this fragment are passed to every non-null child page, so the list
        // pages see them too.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!UtilsCollections.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
