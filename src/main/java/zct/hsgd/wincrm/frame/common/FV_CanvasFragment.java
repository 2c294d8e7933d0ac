/*
 * Stacks one embedded fragment per child resource in a scrolling container, each built by
 * CitedFVHelper. Each successful download removes the previous child fragments and adds new ones
 * in child order, with vertical swipe and events turned off. compareChildDiff pushes fresh
 * resource objects to attached children when the base class reports a change, and onHiddenChanged
 * forwards visibility changes to them. mWinResFragments holds the current children and is replaced
 * on every download.
 */
package zct.hsgd.wincrm.frame.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * FV-Canvas模版
 */
public class FV_CanvasFragment extends WinResBaseFragment {

    protected LinearLayout mContentView;
    private ScrollView mScrollView;

    private List<WinResBaseFragment> mWinResFragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_cmmn_fv_canvas);
        // Sets the title bar's right side background to color C105.
        mTitleBarView.setRightBackground(R.color.C105);
        mContentView = (LinearLayout) findViewById(R.id.acvt_fv_canvas_content);
        mScrollView = (ScrollView) findViewById(R.id.slv);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 用来判断子页面是否有更新,如果有更新则回调子页面的onResourceDownloadSuccess方法刷新子页面
     *
     * @param newResObj 最新资源对象
     */
    @Override
    protected boolean compareChildDiff(ResourceObject newResObj) {
        // The result inverts the base result: base false returns true with no child refresh, base
        // true refreshes the children and returns false.
        if (!super.compareChildDiff(newResObj)) {
            return true;
        }
        WinLog.t();
        for (WinResBaseFragment fragment : mWinResFragments) {
            // Only attached children are refreshed, each from the resource object read again by
            // its own tree code.
            if (fragment != null && fragment.isAdded()) {
                try {
                    fragment.onResourceDownloadSuccess(ResourceObject.get(fragment.getTreeCode()));
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing is forwarded before the first download has filled the list.
        if (!UtilsCollections.isEmpty(mWinResFragments)) {
            for (WinResBaseFragment fragment : mWinResFragments) {
                if (fragment != null && fragment.isAdded()) {
                    fragment.onHiddenChanged(hidden);
                }
            }
        }
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        // Hides the activity's progress dialog once the resource has arrived.
        mActivity.hideProgressDialog();
        // Old child fragments, their views and the list are replaced on each download.
        if (!UtilsCollections.isEmpty(mWinResFragments)) {
            for (WinResBaseFragment oldFragment : mWinResFragments) {
                if (oldFragment != null) {
                    // commitAllowingStateLoss lets the removal go through even after state has
                    // been saved, at the cost of the change being lost if state is restored.
                    getChildFragmentManager().beginTransaction()
                            .remove(oldFragment)
                            .commitAllowingStateLoss();
                }
            }
        }
        // Clears any views left in the container before the new children are added.
        mContentView.removeAllViews();
        mWinResFragments = new ArrayList<>();
        // Children follow the resource's child order; a failed lookup is logged and skipped, so
        // the list can hold fewer fragments than there are children.
        for (int i = 0; i < mResObj.getChildCount(); i++) {
            try {
                ResourceObject childObj = ResourceObject.get(mResObj.getChild(i));
                WinResBaseFragment fragment = CitedFVHelper.getCitedFVView(mActivity, childObj, mResObj);
                if (fragment != null) {
                    // Children are set to ignore vertical swipes and not send their own events.
                    fragment.enableSwipeVertical = false;
                    fragment.setTreeCode(childObj.getTreeCode());
                    fragment.setEventEnable(false);
                    fragment.setParentPageName(mActivity.getParentPageName());
                    mWinResFragments.add(fragment);
                    // Each child is added to the content container in its own transaction, so they
                    // stack in the order created.
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.acvt_fv_canvas_content, fragment)
                            .show(fragment)
                            .commitAllowingStateLoss();
                }
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        if (mScrollView != null) {
            // doOnNext comes before delay, so scrollTo(0, 0) runs at once on subscribe; the 4000
            // ms delay only holds back the emission, which no subscriber uses.
            Observable.just(0L)
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            mScrollView.scrollTo(0, 0);
                        }
                    })
                    .delay(4000, TimeUnit.MILLISECONDS)
                    .subscribe();
        }
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();
    }

}
