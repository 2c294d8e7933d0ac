/*
 * Builds a page from a resource object by embedding one child fragment per filtered child resource
 * in a LinearLayout container. On each resource download success, the old children are removed and
 * new ones are created through CitedFVHelper, tagged with their tree code and added through the
 * child fragment manager. mResBaseFragments keeps them so that compareChildDiff can reload them
 * from the database and hidden-state changes reach them. Title bar changes and click tracking for
 * two cart codes are added on top of the base handlers.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.CitedFVHelper;

public class FV_CanvasSubViewFragment extends WinResBaseFragment {

    protected LinearLayout mContentView;
    private Bitmap mTitleBitmap;
    private List<WinResBaseFragment> mResBaseFragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and title bar are set before super.onCreateView, and mResBaseFragments is
        // created here so the later handlers can iterate it.
        setContentView(R.layout.crm_frgt_cmmn_fv_canvas_subview, null);
        mTitleBarView.setRightBackground(R.color.C105);
        mTitleBarView.getContainer().setBackgroundResource(R.drawable.crm_shape_round_bg_ware_head);
        mContentView = (LinearLayout) findViewById(R.id.acvt_fv_canvas_content);
        mResBaseFragments = new ArrayList<>();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar(ResourceObjTitle resObjTitle) {
        super.onInitTitleBar(resObjTitle);
        mTitleBarView.getTitleCenterView().setVisibility(View.GONE);
    }

    @Override
    protected void onTitleRightClick(View view, ResourceObject rightItem) {
        super.onTitleRightClick(view, rightItem);

        // 埋点 购物车
        if ("FC_3460".equals(rightItem.getFCCode())
                || "FC_3401".equals(rightItem.getFCCode())) {
            addClickEvent("click_myinfo_cart","","",getString(R.string.CLICK_MYINFO_CART));
        }
    }

    @Override
    protected boolean compareChildDiff(ResourceObject newRootResObj) {
        // When the base comparison returns false, this returns true without touching the children;
        // otherwise each attached child reloads its own resource by tree code, and the method
        // returns false.
        if (!super.compareChildDiff(newRootResObj)) {
            return true;
        }
        WinLog.t();
        for (WinResBaseFragment content : mResBaseFragments) {
            if (content != null && content.isAdded()) {
                try {
                    // If a child's resource is missing from the database or fails to parse, it is
                    // logged and skipped, and the other children still refresh.
                    ResourceObject resObj = ResourceObject.get(content.getTreeCode());
                    content.onResourceDownloadSuccess(resObj);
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
    protected void onResourceDownloadSuccess() {
        setPageInfo("page_myinfo","","",getString(R.string.PAGE_MYINFO));
        // 隐藏等待框
        mActivity.hideProgressDialog();

        // 清除以前的数据
        for (WinResBaseFragment content : mResBaseFragments) {
            // commitAllowingStateLoss lets the rebuild proceed even after the host's state has
            // been saved.
            getChildFragmentManager().beginTransaction().remove(content).commitAllowingStateLoss();
        }
        mResBaseFragments.clear();
        mContentView.removeAllViews();

        List<ResourceObject> childs = mResObj.getFilterChild();
        for (int i = 0; i < childs.size(); i++) {
            // add content
            ResourceObject childResObj = childs.get(i);
            WinResBaseFragment content = CitedFVHelper.getCitedFVView(mActivity, childResObj, mResObj);
            // Children that CitedFVHelper cannot map to a fragment are skipped, so there can be
            // fewer fragments than filtered children.
            if (content == null) {
                continue;
            }
            content.enableSwipeVertical = false;
            content.setParentResFragment(this);
            // compareChildDiff later uses this tree code to look the child's resource up again.
            content.setTreeCode(childResObj.getTreeCode());
            content.setEventEnable(false);
            content.setParentPageName(mActivity.getParentPageName());
            getChildFragmentManager().beginTransaction()
                    .add(R.id.acvt_fv_canvas_content, content)
                    .show(content).commitAllowingStateLoss();
            mResBaseFragments.add(content);
        }
        WinLog.s();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        for (WinResBaseFragment content : mResBaseFragments) {
            if (content != null && content.isAdded()) {
                // Passes the parent's hidden flag to each attached child.
                content.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onDestroy() {
        // 清除以前的数据
        mResBaseFragments.clear();
        mContentView.removeAllViews();
        // recycle bitmap
        if (mTitleBitmap != null && !mTitleBitmap.isRecycled()) {
            mTitleBitmap.recycle();
        }
        super.onDestroy();
    }
}
