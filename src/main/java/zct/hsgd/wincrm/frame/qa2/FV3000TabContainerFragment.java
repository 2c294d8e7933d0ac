/*
 * Builds a tab screen from a resource's child list each time the resource download succeeds. The
 * first mTopCount children become cited fragments in the top layout. Each later child that yields
 * a fragment becomes a content fragment in a ViewFlipper with its own QATabBar tab. Selecting a
 * tab flips the displayed child and shows or hides child fragments, so only the selected entry
 * stays marked activated. The tab bar, mTabTreeCodes and mChildrens are appended together, so one
 * tab position indexes all three; lifecycle calls and activity results go to the activated child
 * only, and updateCurrentView fits tab icons to the computed tab width.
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
import zct.hsgd.wincrm.frame.qa2.engine.ViewCreator;

/**
 * Tab container: the first mTopCount children become cited top views, the rest become tabs in
 * order, skipping children for which no fragment can be created.
 */
public class FV3000TabContainerFragment extends WinResBaseFragment {

    /**
     * Number of leading children shown as top views. initTopCount sets it from the resource spec,
     * and it keeps its value from the previous load when the spec is empty or not a number.
     */
    protected int mTopCount = 0;

    protected LinearLayout mTopLayout;

    protected QATabBar mTabBar;

    protected ViewFlipper mContentLayout;

    /**
     * Pixel width per tab, recomputed after each load; updateCurrentView scales tab icons to it.
     */
    private int mItemWidth;

    /**
     * Content children in tab order; entry i belongs to tab i and to mTabTreeCodes entry i.
     */
    protected List<ChildView> mChildrens = new ArrayList<ChildView>();

    private List<WinResBaseFragment> mTopViews = new ArrayList<WinResBaseFragment>();

    /**
     * Tree code per tab, in tab order; updateCurrentView calls indexOf on it to map a child
     * resource to its tab position.
     */
    private List<String> mTabTreeCodes = new ArrayList<String>();

    /**
     * Tab selection is the path from the bar into updateContent, which swaps the visible child.
     */
    private QATabBarListener mTabListener = new QATabBarListener() {
        @Override
        public void onSelect(int position, String tag) {
            updateContent(position);
        }
    };
    
    /**
     * When CitedFVHelper returns null the child is dropped: it still uses up a top slot but shows
     * nothing and never becomes a tab.
     */
    protected void addTopLayout(ResourceObject ro) {
        WinResBaseFragment fv = CitedFVHelper.getCitedFVView(mActivity, ro, mResObj);
        if (fv != null) {
            mTopViews.add(fv);
            fv.setTreeCode(ro.getTreeCode());
            getChildFragmentManager().beginTransaction().add(R.id.fv_3000_top_layout, fv)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * May return null, in which case addContent skips the child. Subclasses can override it to
     * build content differently.
     */
    protected WinResBaseFragment getContentFv(ResourceObject ro) {
        return ViewCreator.create(mActivity, ro, mResObj);
    }

    /**
     * Pairs a content fragment with whether it is the currently shown tab; lifecycle forwarding
     * acts on the first activated entry.
     */
    static class ChildView {
        WinResBaseFragment view;

        boolean activated;
    }

    @Override
    public void onDestroy() {
        // Every top view is destroyed, but among the content children only the first activated one
        // is.
        for (WinResBaseFragment topView : mTopViews) {
            topView.onDestroy();
        }
        for (ChildView cv : mChildrens) {
            if (cv.activated) {
                cv.view.onDestroy();
                break;
            }
        }
        
        super.onDestroy();
    }
    
    /**
     * Removes the top fragments from the child manager, then clears leftover views and the list so
     * the next load starts empty.
     */
    protected void removeTopViews() {
        for (WinResBaseFragment topView : mTopViews) {
            getChildFragmentManager().beginTransaction().remove(topView).commitAllowingStateLoss();
        }
        mTopLayout.removeAllViews();
        mTopViews.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The views are looked up after setContentView; onResourceDownloadSuccess needs
        // mContentLayout, mTabBar and mTopLayout to exist.
        setContentView(R.layout.crm_frgt_qa2_main);

        mContentLayout = (ViewFlipper) findViewById(R.id.content);
        mTabBar = new QATabBar(mActivity, (LinearLayout) findViewById(R.id.qa_tabbar));
        mTabBar.setTabBarListener(mTabListener);

        mTopLayout = (LinearLayout) findViewById(R.id.fv_3000_top_layout);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * position is a tab index. The selected child is shown and marked; every other activated child
     * is hidden and unmarked. After a valid position exactly one entry is activated.
     */
    protected void updateContent(int position) {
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

    protected void initTopCount() {
        // For example, spec "2" puts the first two children at the top. A non-numeric spec is
        // logged and leaves mTopCount unchanged.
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

        // Everything from the previous load is torn down first, so a reload does not duplicate
        // tabs, fragments or list entries.
        removeTopViews();
        for (ChildView cv : mChildrens) {
            getChildFragmentManager().beginTransaction().remove(cv.view).commitAllowingStateLoss();
        }
        mContentLayout.removeAllViews();
        mTabBar.removeAll();
        mChildrens.clear();
        mTabTreeCodes.clear();

        initTopCount();

        int index = 0;
        // index counts every child, including ones whose lookup fails or that get no fragment, so
        // the top/content split follows the resource's child order rather than the number of tabs
        // created.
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
        // Tab width is the screen width minus both margins, divided by the tab count and rounded
        // by adding 0.5 before truncating. For a 1080 px screen, 20 px margins and 3 tabs: 1040 /
        // 3 + 0.5 = 347.17, stored as 347.
        double width = mScreenWidth * 1.0 - marginLeft - marginRight;
        double result = (float) Math.round(width) / mChildrens.size() + 0.5;
        mItemWidth = (int) result;

        // Tab positions start at 0 no matter how many top children came before them.
        mTabBar.select(0);

        // Requests the children's action images once the tabs and mItemWidth are set.
        if (mWinResContent != null) {
            mWinResContent.loadAllChildsActionImage();
        }
    }

    protected void addContent(ResourceObject ro, int index) {
        // set title
        String title = ro.getTitle().getCenterTitle();
        if (TextUtils.isEmpty(title)) {
            // The tab is added only after fragment creation, so a child with no fragment gets
            // neither a tab nor an mChildrens entry.
            title = "";
        }

        // Create FV fragment
        WinResBaseFragment f = getContentFv(ro);
        if (f == null) {
            return;
        }
        // The tab and tree code are appended here, apart from the class lookup below. A child
        // whose class cannot be resolved still gets a tab and a ChildView, but its fragment is not
        // added to R.id.content.
        mTabBar.addTab(ro, title);
        mTabTreeCodes.add(ro.getTreeCode());

        // Add to content layout.
        String fvpath = FcFvXMLManager.getInstance().getFragment(ro.getFCCode(), ro.getFVCode());

        try {
            if (!TextUtils.isEmpty(fvpath)) {

                Class<?> clazz = Class.forName(fvpath);
                if (clazz != null) {

                    // commitNow adds the fragment synchronously, so its view enters the flipper in
                    // the same order as the tabs.
                    getChildFragmentManager().beginTransaction().add(R.id.content, f).commitNowAllowingStateLoss();

                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        ChildView v = new ChildView();
        v.view = f;
        // Only the child at index mTopCount starts activated and gets an explicit onResume; with
        // mTopCount 2, that is the child at index 2. If that child produced no fragment, no entry
        // starts activated.
        if (index - mTopCount == 0) {
            f.onResume();
            v.activated = true;
        } else {
            v.activated = false;
        }

        mChildrens.add(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the first activated child only; if none is activated it is dropped.
        for (ChildView cv : mChildrens) {
            if (cv.activated) {
                cv.view.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        // Resumes only the activated child, then the base class.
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
        // Pauses only the activated child before the base class pauses.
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

        // Without the resource or the image source the call does nothing.
        if (mResObj == null || mWinResContent == null) {
            return;
        }

        for (String childRoKey : mResObj.getAllChilds()) {
            try {
                ResourceObject ro = ResourceObject.get(childRoKey);

                // Children without a tab (top children and ones with no fragment) are skipped, and
                // each icon goes to the position of its own tab.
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
                    // The factor fits the icon width to the tab width and is used on both axes, so
                    // the aspect ratio is kept: a 90 px icon in a 270 px tab scales by 3. A zero
                    // mItemWidth gives scale 0 and leaves the bitmap unscaled.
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
     * Returns a new bitmap of src transformed by the given factors, with filtering on.
     */
    private Bitmap scaleBitmap(Bitmap src, float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
