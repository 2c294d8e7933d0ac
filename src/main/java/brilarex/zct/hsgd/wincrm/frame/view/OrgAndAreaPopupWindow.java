/*
 * Shows a full-screen filter popup for drilling down either an organization tree or an area tree,
 * switching between the two with setIsOrg. setOrganization or setArea seeds a mode with its root.
 * The root becomes the first breadcrumb in that mode's AutoWarpView strip, its children fill a
 * three-column grid, and those children are cached under the root's id. Grid clicks either descend
 * into a branch or select a leaf, appending arrow-and-name crumbs, and cancel steps the strip back
 * one crumb, restoring the grid from the cache. Confirm dismisses the popup and reports the
 * current org or area to IOrgAndAreaLisenter; tapping the dark view only dismisses.
 */
package brilarex.zct.hsgd.wincrm.frame.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.brilarex.model.HomeArea;
import zct.hsgd.component.protocol.brilarex.model.Organization;
import zct.hsgd.widget.WeelIml;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import zct.hsgd.wingui.winlistview.WinRecyclerView;

public class OrgAndAreaPopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;

    private WinRecyclerView mRvOrg;
    private WinRecyclerView mRvArea;
    private Button mCancleBtn;
    private Button mConfrimBtn;
    private View mDarkView;
    private LinearLayout mOrgInfo;
    private LinearLayout mAreaInfo;

    /**
     * Holds the last organization picked in the grid or restored by cancel, which confirm reports;
     * it stays null until setOrganization or a grid click sets it.
     */
    private Organization mCurrentOrganization;
    private List<WeelIml> mList;
    /**
     * Maps each branch crumb's organization id to its children list; cancel reads entries back,
     * and deleteView drops the entry of the crumb it removes.
     */
    private HashMap<String, List<WeelIml>> mOrgMap;
    private HashMap<String, List<WeelIml>> mAreaMap;
    private OrgAreaAdapter mAdapter;

    /**
     * Starts as a placeholder with empty id and name, so confirm in area mode has a non-null
     * object even before setArea runs.
     */
    private HomeArea mHomeArea = new HomeArea("", "");
    /**
     * True while the last org crumb is the root or a branch; false once it is a leaf, which the
     * next grid click replaces instead of appending after.
     */
    private boolean mHasChild = true;
    private boolean mIsAreaFirst = true;
    /**
     * Decides which strip and grid are visible, and which strip drawTextView, drawArrow,
     * deleteView, cancel and confirm act on.
     */
    private boolean mIsOrg = true;

    private AutoWarpView mAutoWarpView;
    private AutoWarpView mAreaWarpView;
    private List<WeelIml> mAreaList;
    private OrgAreaAdapter mAreaAdapter;

    private IOrgAndAreaLisenter mLisenter;

    public OrgAndAreaPopupWindow(WinStatBaseActivity context) {
        super();
        this.mContext = context;
        setPopContentView(R.layout.brand_pop_filter);
        // Outside touches are not delivered to the popup, so dismissal goes through the
        // full-screen dark view and the buttons.
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        mOrgMap = new HashMap<>();
        mAreaMap = new HashMap<>();
    }

    public interface IOrgAndAreaLisenter {
        void chooseOrg(WeelIml data);

        void changeArea(WeelIml area);

        void chooseArea(WeelIml data);
    }

    public void setLisenter(IOrgAndAreaLisenter lisenter) {
        mLisenter = lisenter;
    }

    /**
     * Takes effect at once: it changes visibility and sends all later crumbs into the other strip.
     */
    public void setIsOrg(boolean isOrg) {
        mIsOrg = isOrg;
        changeLayout();
    }

    public void changeLayout() {
        if (mIsOrg) {
            mOrgInfo.setVisibility(View.VISIBLE);
            mRvOrg.setVisibility(View.VISIBLE);
            mAreaInfo.setVisibility(View.GONE);
            mRvArea.setVisibility(View.GONE);
        } else {
            mOrgInfo.setVisibility(View.GONE);
            mRvOrg.setVisibility(View.GONE);
            mAreaInfo.setVisibility(View.VISIBLE);
            mRvArea.setVisibility(View.VISIBLE);
        }
    }

    public void setPopupWindowHeigh(int height) {
        setHeight(height);
    }

    /**
     * Gives each mode its own AutoWarpView, inserted into its LinearLayout holder, and its own
     * OrgAreaAdapter on a three-column grid; refresh and load-more are off on both grids.
     */
    private void setPopContentView(int layoutId) {
        View view = View.inflate(mContext, layoutId, null);
        mAutoWarpView = new AutoWarpView(mContext);
        mAreaWarpView = new AutoWarpView(mContext);

        mOrgInfo = (LinearLayout) view.findViewById(R.id.org_info);
        mAreaInfo = (LinearLayout) view.findViewById(R.id.area_info);
        mOrgInfo.addView(mAutoWarpView);
        mAreaInfo.addView(mAreaWarpView);
        mRvOrg = (WinRecyclerView) view.findViewById(R.id.rv_org);
        mRvArea = (WinRecyclerView) view.findViewById(R.id.rv_area);
        mCancleBtn = (Button) view.findViewById(R.id.btn_cancle);
        mConfrimBtn = (Button) view.findViewById(R.id.btn_ok);
        mDarkView = view.findViewById(R.id.layout_ware_dark);

        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRvOrg.setLayoutManager(manager);
        mRvOrg.setRefreshEnabled(false);
        mRvOrg.setLoadingMoreEnable(false);
        mRvArea.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRvArea.setRefreshEnabled(false);
        mRvArea.setLoadingMoreEnable(false);
        mCancleBtn.setOnClickListener(this);
        mConfrimBtn.setOnClickListener(this);
        mDarkView.setOnClickListener(this);

        mList = new ArrayList<>();
        mAreaList = new ArrayList<>();
        mAdapter = new OrgAreaAdapter(R.layout.brand_item_gridview);
        mAreaAdapter = new OrgAreaAdapter(R.layout.brand_item_gridview);
        mRvOrg.setAdapter(mAdapter);
        mRvArea.setAdapter(mAreaAdapter);
        // Items must be Organization instances, since getItem is cast. For a branch, the children
        // are cached under its id and shown with nothing selected; a leaf is highlighted in place.
        // Either way a previous leaf crumb is removed first and the clicked item is then appended.
        // Example: with strip R > A, clicking leaf x gives R > A > x, leaf y then gives R > A > y,
        // and branch B then gives R > A > B with B's children in the grid.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mCurrentOrganization = (Organization) mAdapter.getItem(position);
            if (!UtilsCollections.isEmpty(mCurrentOrganization.getOrganizationList())) {
                mOrgMap.put(mCurrentOrganization.getId(), new ArrayList<>(mCurrentOrganization.getOrganizationList()));
                // The grid gets a fresh copy, so the adapter's list and the cached list are
                // separate objects.
                mAdapter.setNewData(new ArrayList<>(mCurrentOrganization.getOrganizationList()));
                mAdapter.setSelectPosition(-1);
                if (!mHasChild) {
                    deleteView();
                }
                mHasChild = true;
            } else {
                mAdapter.setSelectPosition(position);
                if (!mHasChild) {
                    deleteView();
                }
                mHasChild = false;
            }
            addView(mCurrentOrganization);
        });
        // Same drill-down as the org grid, using mIsAreaFirst in place of mHasChild.
        // A leaf crumb stays flagged and is removed on the next click.
        mAreaAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mHomeArea = (HomeArea) mAreaAdapter.getItem(position);
            if (!UtilsCollections.isEmpty(mHomeArea.mAreaList)) {
                mAreaMap.put(mHomeArea.getId(), new ArrayList<>(mHomeArea.mAreaList));
                mAreaAdapter.setNewData(new ArrayList<>(mHomeArea.mAreaList));
                mAreaAdapter.setSelectPosition(-1);
                if (!mIsAreaFirst) {
                    deleteView();
                }
                mIsAreaFirst = true;
            } else {
                mAreaAdapter.setSelectPosition(position);
                if (!mIsAreaFirst) {
                    deleteView();
                }
                mIsAreaFirst = false;
            }
            addView(mHomeArea);
        });
        setContentView(view);
    }

    /**
     * Does nothing on null or empty input and otherwise uses only the first element as root.
     * Clearing mOrgMap drops caches from any earlier tree, and the root crumb lands in whichever
     * strip mIsOrg selects at call time.
     */
    public void setOrganization(List<WeelIml> data) {
        if (!UtilsCollections.isEmpty(data)) {
            mCurrentOrganization = (Organization) data.get(0);
            mAutoWarpView.removeAllViews();
            drawTextView(mCurrentOrganization);
            mList.clear();
            mList.addAll(mCurrentOrganization.getOrganizationList());
            mAdapter.setNewData(mList);
            mAdapter.setSelectPosition(-1);
            // The cache keeps its own copy, separate from mList, which the adapter displays.
            List<WeelIml> cache = new ArrayList<>();
            cache.addAll(mList);
            mOrgMap.clear();
            mOrgMap.put(mCurrentOrganization.getId(), cache);
        }
    }

    /**
     * Like setOrganization, this clears the area strip before drawing the root, so repeated
     * calls do not stack roots.
     */
    public void setArea(List<WeelIml> data) {
        if (!UtilsCollections.isEmpty(data)) {
            HomeArea area = (HomeArea) data.get(0);
            mHomeArea = area;
            mAreaWarpView.removeAllViews();
            drawTextView(mHomeArea);
            mAreaList.clear();
            mAreaList.addAll(mHomeArea.mAreaList);
            mAreaAdapter.setNewData(mAreaList);
            mAreaAdapter.setSelectPosition(-1);
            List<WeelIml> cache = new ArrayList<>();
            cache.addAll(mAreaList);
            mAreaMap.clear();
            mAreaMap.put(mHomeArea.getId(), cache);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel steps back one level. Setting the flag to true first makes the next click append
        // rather than replace. deleteView removes the last crumb when there is more than the root,
        // the crumb now last becomes current, and its cached children return to the grid with the
        // selection cleared. With only the root left, nothing is removed and the root's list is
        // shown again.
        if (v == mCancleBtn) {
            if (mIsOrg) {
                mHasChild = true;
                deleteView();
                int count = mAutoWarpView.getChildCount();
                // Crumbs after the root are added and removed as arrow-name pairs, so the last
                // child is a name view whose tag holds the drawn item.
                mCurrentOrganization = (Organization) mAutoWarpView.getChildAt(count - 1).getTag();
                if (!UtilsCollections.isEmpty(mOrgMap.get(mCurrentOrganization.getId()))) {
                    mAdapter.setSelectPosition(-1);
                    mAdapter.setNewData(mOrgMap.get(mCurrentOrganization.getId()));
                }
            } else {
                mIsAreaFirst = true;
                deleteView();
                int count = mAreaWarpView.getChildCount();
                mHomeArea = (HomeArea) mAreaWarpView.getChildAt(count - 1).getTag();
                if (!UtilsCollections.isEmpty(mAreaMap.get(mHomeArea.getId()))) {
                    mAreaAdapter.setSelectPosition(-1);
                    mAreaAdapter.setNewData(mAreaMap.get(mHomeArea.getId()));
                }
            }
        } else if (v == mConfrimBtn) {
            // Dismisses before notifying. In org mode the same organization goes to both chooseOrg
            // and changeArea, and mLisenter has to be set before confirm is tapped.
            dismiss();
            if (mIsOrg) {
                mLisenter.chooseOrg(mCurrentOrganization);
                mLisenter.changeArea(mCurrentOrganization);
            } else {
                mLisenter.chooseArea(mHomeArea);
            }
        } else if (v == mDarkView) {
            dismiss();
        }
    }

    /**
     * mPos is the single highlighted row, -1 for none. setSelectPosition rebinds every row so that
     * the old highlight clears.
     */
    private class OrgAreaAdapter extends BaseQuickAdapter<WeelIml, BaseViewHolder> {

        private int mPos = -1;

        public OrgAreaAdapter(int layoutRes) {
            super(layoutRes);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WeelIml data, int position) {
            helper.setText(R.id.tv_name, data.getName());
            TextView view = helper.getView(R.id.tv_name);
            view.setSelected((mPos == position));
        }

        public void setSelectPosition(int pos) {
            mPos = pos;
            notifyDataSetChanged();
        }
    }

    /**
     * A name crumb stores its item as the view tag, which lets cancel and deleteView recover it
     * from the strip.
     */
    private void drawTextView(WeelIml data) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(mContext.getResources().getColor(R.color.C901));
        textView.setTextSize(14);
        textView.setText(data.getName());
        textView.setTag(data);
        if (mIsOrg) {
            mAutoWarpView.addView(textView);
        } else {
            mAreaWarpView.addView(textView);
        }
    }

    /**
     * Arrow separators carry no tag; deleteView removes each arrow together with the name that
     * follows it.
     */
    private void drawArrow() {
        TextView textView = new TextView(mContext);
        textView.setTextColor(mContext.getResources().getColor(R.color.C411));
        textView.setTextSize(14);
        textView.setText(">");
        if (mIsOrg) {
            mAutoWarpView.addView(textView);
        } else {
            mAreaWarpView.addView(textView);
        }
    }

    private void addView(WeelIml data) {
        drawArrow();
        drawTextView(data);
    }

    // Removes the last breadcrumb entry together with its leading arrow, keeping the root.
    private void deleteView() {
        // A count above 2 means root, arrow and at least one crumb; with the root alone (1)
        // nothing happens. The name at length-1 is removed before the arrow at length-2, so the
        // second index still points at the arrow.
        if (mIsOrg) {
            int length = mAutoWarpView.getChildCount();
            if (length > 2) {
                Organization lastArea = (Organization) mAutoWarpView.getChildAt(length - 1).getTag();
                mOrgMap.remove(lastArea.getId());
                mAutoWarpView.removeViewAt(length - 1);
                mAutoWarpView.removeViewAt(length - 2);
            }
        } else {
            int length = mAreaWarpView.getChildCount();
            if (length > 2) {
                HomeArea lastArea = (HomeArea) mAreaWarpView.getChildAt(length - 1).getTag();
                mAreaMap.remove(lastArea.getId());
                mAreaWarpView.removeViewAt(length - 1);
                mAreaWarpView.removeViewAt(length - 2);
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above the height is recomputed to fill the space below the anchor.
        // Example: a 2000-pixel display, an anchor whose visible bottom is at 300 and a 60-pixel
        // status bar give 2000 - 300 + 60 = 1760. Below 24 the earlier height is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + ImmersionBar.getStatusBarHeight(mContext);
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
