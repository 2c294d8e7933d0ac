/*
 * Shows each child resource as a tab page. After the resource downloads, it builds one child
 * fragment per child and loads them into a ViewPager through CommFragmentAdapter. It then links a
 * SlidingTabLayout that starts on the first tab.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.resmgr.CommFragmentAdapter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.R2;
import zct.hsgd.wincrm.frame.common.CitedFVHelper;
import com.flyco.tablayout.SlidingTabLayout;

public class HorizontalScrollPageFragment extends WinResBaseFragment {

    private CommFragmentAdapter mFragmentAdapter;
    private List<WinResBaseFragment> mFragmentList;
    @BindView(R2.id.crm_indicator)
    SlidingTabLayout mTabLayout;
    @BindView(R2.id.crm_viewpage)
    ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_order);
        mFragmentList = new ArrayList<>();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        for (int i = 0; i < mResObj.getChildCount(); i++) {
            try {
                // Children that are not in the database or fail to parse are logged and skipped,
                // so tab i need not match child i.
                ResourceObject resObj = ResourceObject.get(mResObj.getChild(i));
                WinResBaseFragment fragment = CitedFVHelper.getCitedFVView(mActivity, resObj, mResObj);
                if (fragment != null) {
                    fragment.enableSwipeVertical = false;
                    fragment.setTreeCode(resObj.getTreeCode());
                    fragment.setEventEnable(false);
                    Bundle bundle = new Bundle();
                    // The child's centre title is passed as the "contenttitle" argument;
                    // setArguments replaces any arguments the fragment already had.
                    bundle.putString("contenttitle", resObj.getTitle().getCenterTitle());
                    fragment.setArguments(bundle);
                    // The list is created only in onCreateView and never cleared, so a second
                    // download appends to the first set of pages.
                    mFragmentList.add(fragment);
                }
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        // The adapter is built only after the list is complete, so the pager sees every page at
        // once.
        mFragmentAdapter = new CommFragmentAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mFragmentAdapter);
        mFragmentAdapter.setViewPage(mViewPager);
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.setViewPager(mViewPager);
        // Selects the first tab once the pager has its adapter and the tab layout is linked to it.
        mTabLayout.setCurrentTab(0);
    }
}
