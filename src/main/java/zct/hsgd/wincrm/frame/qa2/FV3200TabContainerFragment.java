/*
 * Builds the same tab layout from a resource's children, but with at most one top view, and that
 * view is linked to the tabs. A child in the top slot becomes the cited top view only if its FV
 * code is FV_1000 or FV_5000; any other child there becomes an ordinary tab. The cited view and
 * the tab bar keep their positions in step: index changes on the view select a tab, and tab
 * selection calls setCurrent on the view. After each load the fragment registers with
 * ScrollLinkageHelper under its tree code. Scroll callbacks then hide the top layout on upward
 * scrolling and show it again once the list is back at its first row.
 */
package zct.hsgd.wincrm.frame.qa2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.xmlparser.FcFvXMLManager;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.CitedFVHelper;
import zct.hsgd.wincrm.frame.common.CitedImageBaseFragment;
import zct.hsgd.wincrm.frame.common.ScrollLinkageHelper;
import zct.hsgd.wincrm.frame.qa2.engine.ViewCreator;

public class FV3200TabContainerFragment extends WinResBaseFragment implements ScrollLinkageHelper.IScrollLinkageListener {

    protected int mTopCount = 0;
    protected LinearLayout mTopLayout;
    protected QATabBar mTabBar;
    protected ViewFlipper mContentLayout;

    private int mItemWidth;

    protected List<ChildView> mChildrens = new ArrayList<ChildView>();

    private List<String> mTabTreeCodes = new ArrayList<String>();
    
    /**
     * The single cited top view, or null when the top slot has no FV_1000/FV_5000 child; reset on
     * every load.
     */
    private CitedImageBaseFragment mTopView;

    private QATabBarListener mTabListener = new QATabBarListener() {
        @Override
        public void onSelect(int position, String tag) {
            updateContent(position);
        }
    };
    
    /**
     * A tab change first swaps the content child, then moves the top view to the same position, so
     * both use tab indices.
     */
    protected void updateContent(int position) {
        updateContent1(position);
        if (mTopView != null) {
            mTopView.setCurrent(position);
        }
    }
    
    /**
     * After a valid position, only the selected ChildView stays activated and shown; any other
     * activated one is hidden.
     */
    protected void updateContent1(int position) {
        mContentLayout.setDisplayedChild(position);

        // Show the selected child, hide the previously active one.
        for (int i = 0; i < mChildrens.size(); i++) {
            ChildView cv = mChildrens.get(i);
            if (i == position) {
                if (cv.activated) {
                    getChildFragmentManager().beginTransaction().show(cv.view).commitAllowingStateLoss();
                } else {
                    getChildFragmentManager().beginTransaction().show(cv.view).commitAllowingStateLoss();
                    cv.activated = true;
                }
            } else {
                if (cv.activated) {
                    getChildFragmentManager().beginTransaction().hide(cv.view).commitAllowingStateLoss();
                    cv.activated = false;
                }
            }
        }
    }

    /**
     * The clamp means only the first child can take the top slot: a spec of 3 becomes 1, while 0
     * or a non-number keeps mTopCount at 0 or at its earlier value.
     */
    protected void initTopCount() {
        initTopCount1();
        
        // only one top item.
        if (mTopCount > 1) {
            mTopCount = 1;
        }
    }
    
    protected void initTopCount1() {
        String top = mResObj.getResData().getSpec();
        if (!TextUtils.isEmpty(top)) {
            try {
                mTopCount = Integer.parseInt(top);
            } catch (NumberFormatException e) {
                WinLog.e(e);
            }
        }
    }

    @Override
    protected void onResourceDownloadSuccess() {
        mActivity.hideProgressDialog();

        // The previous top view is dropped here, so a reload without a cited top view leaves none.
        if (mTopView != null) {
            getChildFragmentManager().beginTransaction().remove(mTopView).commitAllowingStateLoss();
            mTopView = null;
        }
        mTopLayout.removeAllViews();
        for (ChildView cv : mChildrens) {
            getChildFragmentManager().beginTransaction().remove(cv.view).commitAllowingStateLoss();
        }
        mContentLayout.removeAllViews();
        mTabBar.removeAll();
        mChildrens.clear();
        mTabTreeCodes.clear();

        initTopCount();

        int index = 0;
        // With mTopCount 1, index 0 goes to addTopLayout and each later child goes to addContent
        // with its own child index.
        for (String childRoKey : mResObj.getAllChilds()) {
            try {
                ResourceObject childRo = ResourceObject.get(childRoKey);

                if (index < mTopCount) {
                    addTopLayout(childRo);
                } else {
                    addContent(childRo, index);
                }

            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }

            ++index;
        }
        
        int marginLeft = mActivity.getResources().getDimensionPixelOffset(R.dimen.fv_3000_tab_margin_left);
        int marginRight = mActivity.getResources().getDimensionPixelOffset(R.dimen.fv_3000_tab_margin_right);
        double width = mScreenWidth * 1.0 - marginLeft - marginRight;
        // Same rounding as the FV3000 container: width minus margins, divided by the tab count,
        // plus 0.5, truncated. 4 tabs over 1000 px give 250.5, stored as 250.
        double result = (float) Math.round(width) / mChildrens.size() + 0.5;
        mItemWidth = (int) result;

        mTabBar.select(0);

        if (mWinResContent != null) {
            mWinResContent.loadAllChildsActionImage();
        }
        
        // Registers for scroll callbacks under this resource's tree code, the same code
        // getContentFv passes to ViewCreator.
        ScrollLinkageHelper.getInstance().addListener(mResObj.getTreeCode(), this);
    }

    protected void addTopLayout(ResourceObject ro) {
        // Only FV_1000 and FV_5000 are shown as the cited top view; others become content tabs.
        if (!"FV_1000".equals(ro.getFVCode()) && !"FV_5000".equals(ro.getFVCode())) {
            // Passing index 0 when mTopCount is 1 gives 0 - 1, so this child is not the one
            // activated at load; the child at index 1 still is.
            addContent(ro, 0);
        } else {
            // The cited view reports index changes back and selects the matching tab; tab
            // selection in turn updates the view through updateContent.
            mTopView = CitedFVHelper.getCitedView(ro, mResObj);
            mTopView.setCitedIndexChangeListener(new CitedImageBaseFragment.ICitedIndexChangeListener() {
                @Override
                public void onIndexChanged(int index) {
                    mTabBar.select(index);
                }
            });
            // Resumed directly before it is added, as the first content child is in addContent.
            mTopView.onResume();
            
            getChildFragmentManager().beginTransaction().add(R.id.fv_3000_top_layout, mTopView)
                    .commitAllowingStateLoss();
        }
    }

    protected WinResBaseFragment getContentFv(ResourceObject ro) {
        // The container's tree code is passed along with the resources.
        return ViewCreator.create(mActivity, ro, mResObj, mResObj.getTreeCode());
    }

    /**
     * Content fragment plus whether it is the shown tab; lifecycle forwarding acts on the first
     * activated entry.
     */
    static class ChildView {
        WinResBaseFragment view;

        boolean activated;
    }

    @Override
    public void onDestroy() {
        // Destroys the top view if present, then only the first activated content child.
        if (mTopView != null) {
            mTopView.onDestroy();
        }
        
        for (ChildView cv : mChildrens) {
            if (cv.activated) {
                cv.view.onDestroy();
                break;
            }
        }
        
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // These views must exist before onResourceDownloadSuccess, which clears and refills them.
        setContentView(R.layout.crm_frgt_qa2_main);

        mContentLayout = (ViewFlipper) findViewById(R.id.content);
        mTabBar = new QATabBar(mActivity, (LinearLayout) findViewById(R.id.qa_tabbar));
        mTabBar.setTabBarListener(mTabListener);

        mTopLayout = (LinearLayout) findViewById(R.id.fv_3000_top_layout);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void addContent(ResourceObject ro, int index) {
        // set title
        String title = ro.getTitle().getCenterTitle();
        // A missing title becomes an empty string, so the tab is still created.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        // Create FV fragment
        WinResBaseFragment f = getContentFv(ro);
        // A child with no fragment gets no tab, no tree code and no ChildView.
        if (f == null) {
            return;
        }

        // Add to content layout.
        String fvpath = FcFvXMLManager.getInstance().getFragment(ro.getFCCode(), ro.getFVCode());

        try {
            if (!TextUtils.isEmpty(fvpath)) {

                Class<?> clazz = Class.forName(fvpath);
                if (clazz != null) {

                    getChildFragmentManager().beginTransaction().add(R.id.content, f).commitNowAllowingStateLoss();

                    // Unlike FV3000, the child is tracked only when its mapped class loads;
                    // otherwise no tab is added for it.
                    mTabBar.addTab(ro, title);
                    mTabTreeCodes.add(ro.getTreeCode());
                    ChildView v = new ChildView();
                    v.view = f;
                    // index - mTopCount is 0 only for the child right after the top slot: index 1
                    // when mTopCount is 1, or index 0 when it is 0.
                    if (index - mTopCount == 0) {
                        f.onResume();
                        v.activated = true;
                    } else {
                        v.activated = false;
                    }

                    mChildrens.add(v);
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to the first activated child only; the top view gets no results here.
        for (ChildView cv : mChildrens) {
            if (cv.activated) {
                cv.view.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        // Only the activated content child is resumed here; the top view is not.
        for (ChildView cv : mChildrens) {
            if (cv.activated) {
                cv.view.onResume();
                break;
            }
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Only the activated content child is paused before the base class.
        for (ChildView cv : mChildrens) {
            if (cv.activated) {
                cv.view.onPause();
                break;
            }
        }

        super.onPause();
    }

    @Override
    public void updateCurrentView() {

        if (mResObj == null || mWinResContent == null) {
            return;
        }

        for (String childRoKey : mResObj.getAllChilds()) {
            try {
                ResourceObject ro = ResourceObject.get(childRoKey);

                // The position comes from the tab's tree code, so top or skipped children get no
                // icon and each icon lands on its own tab.
                int position = mTabTreeCodes.indexOf(ro.getTreeCode());
                if (position < 0) {
                    continue;
                }

                BitmapDrawable normalImage = null;
                BitmapDrawable pressedImage = null;
                Bitmap bmNormal = mWinResContent.loadBitmapByType(ro,
                        ResourceImageHelper.ResourceImageType.action_normal);
                Bitmap bmPressed = mWinResContent.loadBitmapByType(ro,
                        ResourceImageHelper.ResourceImageType.action_pressed);

                if (bmNormal != null) {
                    // The icon width is matched to mItemWidth with equal x and y factors: a 120 px
                    // icon and a 240 px tab give scale 2. A zero width skips scaling.
                    float scale = mItemWidth * 1.0f / bmNormal.getWidth();
                    if (scale != 0) {
                        bmNormal = scaleBitmap(bmNormal, scale, scale);
                    }
                    normalImage = new BitmapDrawable(mActivity.getResources(), bmNormal);
                }

                if (bmPressed != null) {
                    float scale = mItemWidth * 1.0f / bmPressed.getWidth();
                    if (scale != 0) {
                        bmPressed = scaleBitmap(bmPressed, scale, scale);
                    }
                    pressedImage = new BitmapDrawable(mActivity.getResources(), bmPressed);
                }

                mTabBar.setTabIcon(ro, normalImage, pressedImage, position);

            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
    }
    
    /**
     * Returns a filtered copy of src scaled by sx and sy.
     */
    private Bitmap scaleBitmap(Bitmap src, float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    @Override
    public void onUpwared() {
        // An upward scroll collapses the top layout; the check makes repeated calls harmless.
        if (mTopLayout.getVisibility() == View.VISIBLE) {
            mTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownwared(ListView view) {
        // The top layout comes back only on a downward scroll with a non-null list whose first
        // visible row is row 0, meaning the list is at its top.
        if (view != null && mTopLayout.getVisibility() == View.GONE && view.getFirstVisiblePosition() == 0) {
            mTopLayout.setVisibility(View.VISIBLE);
        }
    }
}
