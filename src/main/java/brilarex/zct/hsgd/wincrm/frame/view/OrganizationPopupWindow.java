/*
 * Shows a single-tree organization picker as a popup: a breadcrumb strip that starts with the
 * organization given to the constructor, above a three-column grid of children. Clicking a leaf
 * highlights it and replaces any earlier leaf crumb. Clicking a branch passes it to
 * IOrganizationLisenter.getChildData, and the grid changes only when setOrganization is called
 * again. setOrganization fills the grid and caches the list by id, which cancel uses to step back
 * one crumb. Confirm dismisses and hands the current organization to confrim.
 */
package brilarex.zct.hsgd.wincrm.frame.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.adapter.GridViewAdapter;

import zct.hsgd.component.protocol.brilarex.model.Organization;
import zct.hsgd.widget.WeelIml;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

public class OrganizationPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Holds the application context, not an activity; views are inflated and built with it.
     */
    private Context mContext;

    private WinRecyclerView mRecyclerView;
    private Button mCancleBtn;
    private Button mConfrimBtn;
    private View mDarkView;
    private LinearLayout mInfoTv;

    private Organization mCurrentOrganization;
    private List<WeelIml> mList;
    /**
     * Maps organization ids to children lists; entries are added by setOrganization and removed
     * one crumb at a time by deleteView, never cleared as a whole.
     */
    private HashMap<String, List<WeelIml>> mCacheMap;
    private GridViewAdapter mAdapter;

    /**
     * True while the last crumb is the root or a branch; false when it is a leaf, which the next
     * click replaces.
     */
    private boolean mIsFirst = true;

    private AutoWarpView mAutoWarpView;

    private IOrganizationLisenter mLisenter;

    /**
     * The argument must be an Organization. It is drawn as the first crumb right away and made
     * current, so confirm before any click reports it. With focus, outside touches and a
     * background set, a tap outside the content dismisses the popup.
     */
    public OrganizationPopupWindow(WeelIml weelOrg) {
        super();
        mContext = WinBase.getApplicationContext();
        setPopContentView(R.layout.brand_pop_dropdown, weelOrg);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        mCacheMap = new HashMap<>();
    }

    public interface IOrganizationLisenter {
        void confrim(WeelIml data);

        void getChildData(WeelIml data);
    }

    public void setLisenter(IOrganizationLisenter lisenter) {
        mLisenter = lisenter;
    }

    public void setPopupWindowHeigh(int height) {
        setHeight(height);
    }

    private void setPopContentView(int layoutId, WeelIml org) {
        View view = View.inflate(mContext, layoutId, null);
        mAutoWarpView = new AutoWarpView(mContext);
        mCurrentOrganization = (Organization) org;
        mInfoTv = (LinearLayout) view.findViewById(R.id.tv_info);
        drawTextView(org);
        mInfoTv.addView(mAutoWarpView);
        mRecyclerView = (WinRecyclerView) view.findViewById(R.id.brand_list_view);
        mCancleBtn = (Button) view.findViewById(R.id.btn_cancle);
        mConfrimBtn = (Button) view.findViewById(R.id.btn_ok);
        mDarkView = view.findViewById(R.id.layout_ware_dark);

        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnable(false);
        mCancleBtn.setOnClickListener(this);
        mConfrimBtn.setOnClickListener(this);
        mDarkView.setOnClickListener(this);

        mList = new ArrayList<>();
        mAdapter = new GridViewAdapter(mList);
        mRecyclerView.setCustomAdapter(mAdapter);
        // The clicked row is highlighted in both cases. A branch removes a previous leaf crumb,
        // resets the flag and goes to the listener; a leaf either replaces a previous leaf crumb
        // or, when there is none, clears the flag. The item is then appended either way. Example:
        // with root R, clicking leaf x gives R > x, leaf y then gives R > y, and branch B then
        // gives R > B and calls getChildData(B).
        mRecyclerView.setCustomOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, long id) {
                mCurrentOrganization = (Organization) mList.get(position);
                mAdapter.setSelectPosition(position);
                if (!UtilsCollections.isEmpty(mCurrentOrganization.getOrganizationList())) {
                    if (!mIsFirst) {
                        deleteView();
                        mIsFirst = true;
                    }
                    mLisenter.getChildData(mCurrentOrganization);
                } else {
                    if (!mIsFirst) {
                        deleteView();
                    } else {
                        mIsFirst = false;
                    }
                }
                addView(mCurrentOrganization);
            }
        });
        setContentView(view);
    }

    /**
     * Resets the flag even on empty input, so the next click appends. Only the first element is
     * used: its children refill mList in place, mList is handed to the adapter, and a separate
     * copy is cached under that element's id.
     */
    public void setOrganization(List<WeelIml> orglist) {
        mIsFirst = true;
        if (!UtilsCollections.isEmpty(orglist)) {
            Organization organization = (Organization) orglist.get(0);
            mList.clear();
            mList.addAll(organization.getOrganizationList());
            mAdapter.setData(mList);
            mAdapter.setSelectPosition(-1);
            List<WeelIml> cache = new ArrayList<>();
            cache.addAll(mList);
            mCacheMap.put(organization.getId(), cache);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops the last crumb when there is more than the root, makes the crumb now last current
        // and refills the grid from its cache. mList is emptied even when no cache entry exists
        // for that id.
        if (v == mCancleBtn) {
            mIsFirst = true;
            deleteView();
            int count = mAutoWarpView.getChildCount();
            mCurrentOrganization = (Organization) mAutoWarpView.getChildAt(count - 1).getTag();
            mList.clear();
            if (!UtilsCollections.isEmpty(mCacheMap.get(mCurrentOrganization.getId()))) {
                mList.addAll(mCacheMap.get(mCurrentOrganization.getId()));
                mAdapter.setSelectPosition(-1);
                mAdapter.setData(mList);
            }
        } else if (v == mConfrimBtn) {
            // Dismisses before notifying; mLisenter has to be set before confirm is tapped.
            dismiss();
            mLisenter.confrim(mCurrentOrganization);
        } else if (v == mDarkView) {
            dismiss();
        }
    }

    private void drawTextView(WeelIml data) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(mContext.getResources().getColor(R.color.C901));
        textView.setTextSize(14);
        textView.setText(data.getName());
        textView.setTag(data);
        mAutoWarpView.addView(textView);
    }

    private void drawArrow() {
        TextView textView = new TextView(mContext);
        textView.setTextColor(mContext.getResources().getColor(R.color.C411));
        textView.setTextSize(14);
        textView.setText(">");
        mAutoWarpView.addView(textView);
    }

    private void addView(WeelIml data) {
        drawArrow();
        drawTextView(data);
    }

    // Removes the last breadcrumb entry together with its leading arrow, keeping the root.
    private void deleteView() {
        // More than 2 children means root, arrow and at least one crumb. The crumb's cache entry
        // goes first, then the name at len-1 before its arrow at len-2, so the second index stays
        // valid.
        int len = mAutoWarpView.getChildCount();
        if (len > 2) {
            Organization org = (Organization) mAutoWarpView.getChildAt(len - 1).getTag();
            mCacheMap.remove(org.getId());
            mAutoWarpView.removeViewAt(len - 1);
            mAutoWarpView.removeViewAt(len - 2);
        }
    }
}
