package zct.hsgd.wincrm.frame.qa2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.utils.UtilsObject;
import zct.hsgd.wincrm.R;

/**
 * Tab bar over a caller-supplied LinearLayout; each tab is keyed by its resource tree code, which
 * is stored as the tab root view's tag and is the only identity used for lookup and selection.
 */
public class QATabBar {
    private Context mContext;
    private LinearLayout mTabBarView; // the tab layout
    private List<TabHolder> mChildren = new ArrayList<>();
    private TabHolder mSelected; // selected tab.
    private QATabBarListener mListener; // listener

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in addTab is always a String tree code, so this cast holds for every tab
            // this listener is attached to.
            String treeCode = (String) v.getTag();
            select(treeCode);
        }
    };

    public QATabBar(Context context, LinearLayout linearLayout) {
        mContext = context;
        mTabBarView = linearLayout;
    }

    /**
     * remove all tab.
     */
    public void removeAll() {
        // Clearing the selection first keeps getSelected from returning the tag of a tab that no
        // longer exists.
        mSelected = null;
        mChildren.clear();
        mTabBarView.removeAllViews();
    }

    /**
     * add tab with params
     *
     * @param resourceObject the resourceObject
     * @param title          the title
     */
    public void addTab(final ResourceObject resourceObject, final String title) {
        // An empty tree code would make the tab unfindable and unselectable, so it is rejected
        // rather than added.
        if (resourceObject == null || TextUtils.isEmpty(resourceObject.getTreeCode())) {
            throw new IllegalArgumentException("tab id can not be empty.");
        }

        // Adding the same tree code twice reuses the existing tab and only refreshes its title and
        // listener, so there are no duplicate tabs.
        TabHolder holder = findTab(resourceObject.getTreeCode());
        if (holder == null) {
            FrameLayout layout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.crm_wgt_qa2_tab, null);
            // Zero width with weight 1 makes every tab share the bar width equally, e.g. three
            // tabs each get a third.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            mTabBarView.addView(layout, mTabBarView.getChildCount(), lp);

            holder = new TabHolder();
            holder.mLayout = layout;
            holder.mTitleView = (TextView) layout.findViewById(R.id.wgt_qa_tab_textview);
            holder.mIconView = (ImageView) layout.findViewById(R.id.wgt_qa_tab_imageview);
            mChildren.add(holder);
        }

        // add holder parameters
        holder.setTag(resourceObject.getTreeCode());
        holder.setText(title);
        holder.setOnClickListener(mClickListener);
    }

    /**
     * get selected treecode.
     *
     * @return the selected treecode.
     */
    public String getSelected() {
        // Null means nothing is selected yet, or the bar was cleared by removeAll.
        return mSelected != null ? (String) mSelected.getTag() : null;
    }

    /**
     * Find at holder
     *
     * @param treeCode the resource object.
     * @return the TabHolder.
     */
    private TabHolder findTab(String treeCode) {
        for (TabHolder holder : mChildren) {
            if (UtilsObject.equal(treeCode, holder.getTag())) {
                return holder;
            }
        }
        return null;
    }

    /**
     * update background.
     *
     * @param index the index of tab
     */
    private void updateBackground(final int index) {
        int count = mChildren.size();
        // A single tab (count 1) matches neither the first nor the last branch and so gets the
        // center background.
        if (index == 0 && index < count - 1) { // is the first one
            mChildren.get(index).setBackground(R.drawable.crm_selector_qa_tab_left);

        } else if (index == (count - 1) && index > 0) { // is the last one
            mChildren.get(index).setBackground(R.drawable.crm_selector_qa_tab_right);

        } else { // is the center one
            mChildren.get(index).setBackground(R.drawable.crm_selector_qa_tab_center);
        }
    }

    /**
     * select by the index of tab
     *
     * @param index the index of tab
     */
    public void select(int index) {
        if (index < 0 || index >= mChildren.size()) {
            return;
        }
        TabHolder holder = mChildren.get(index);
        String treeCode = getSelected();
        // Reselecting the current tab returns early so the listener is not notified again.
        if (UtilsObject.equal(holder.getTag(), treeCode)) {
            return;
        }
        select(holder);
    }

    /**
     * select by treeCode
     *
     * @param treeCode the resource treeCode
     */
    public void select(final String treeCode) {
        String selectId = getSelected();
        // TextUtils.equals treats two nulls as equal, so a null tree code with nothing selected
        // does nothing.
        if (TextUtils.equals(selectId, treeCode)) {
            return;
        }
        // A tree code with no matching tab gives null here and is ignored, keeping the current
        // selection.
        TabHolder holder = findTab(treeCode);
        if (holder == null) {
            return;
        }
        select(holder);
    }

    /**
     * select with holder
     *
     * @param holder the TabHolder
     */
    private void select(TabHolder holder) {
        mSelected = holder;
        for (TabHolder holder1 : mChildren) {
            // Every tab is updated, not only the old and new ones, so exactly one tab ends up in
            // the selected state.
            holder1.setSelected(mSelected == holder1);
        }
        if (mListener != null) {
            // The index comes from mChildren, which follows insertion order and matches the view
            // order in the bar.
            mListener.onSelect(mChildren.indexOf(holder), (String) holder.getTag());
        }
    }

    /**
     * set the tab listener
     *
     * @param listener the listener
     */
    public void setTabBarListener(QATabBarListener listener) {
        mListener = listener;
    }

    /**
     * set tab icon with resource object, provider normal drawable and selected drawable.
     *
     * @param resourceObject       the resourceObject
     * @param drawableIconNormal   the normal drawable
     * @param drawableIconSelected the selected drawable
     * @param index                the tab index
     */
    public void setTabIcon(final ResourceObject resourceObject, Drawable drawableIconNormal, Drawable drawableIconSelected, int index) {
        if (resourceObject == null || TextUtils.isEmpty(resourceObject.getTreeCode())) {
            return;
        }

        // A selector is only built when both drawables are present; otherwise the icon view keeps
        // its current image but the background is still updated.
        StateListDrawable icon = null;
        if (drawableIconNormal != null && drawableIconSelected != null) {
            icon = new StateListDrawable();
            // The selected state is added before the unselected one because StateListDrawable uses
            // the first state that matches.
            icon.addState(new int[]{android.R.attr.state_selected}, drawableIconSelected);
            icon.addState(new int[]{-android.R.attr.state_selected}, drawableIconNormal);
        }

        // An index out of range is ignored silently.
        if (index < mChildren.size() && index >= 0) {
            mChildren.get(index).setIcon(icon, index);
        }
    }

    /**
     * Tab View holder
     */
    class TabHolder {
        public FrameLayout mLayout;
        public TextView mTitleView;
        public ImageView mIconView;

        public void setTag(String tag) {
            mLayout.setTag(tag);
        }

        public Object getTag() {
            return mLayout.getTag();
        }

        public void setText(String text) {
            mTitleView.setText(text);
        }

        public void setOnClickListener(View.OnClickListener l) {
            mLayout.setOnClickListener(l);
        }

        public void setBackground(int resId) {
            mLayout.setBackgroundResource(resId);
        }

        public void setSelected(boolean select) {
            // Selection is applied to the layout, title and icon so that state-list backgrounds,
            // text colors and icons all change together.
            mLayout.setSelected(select);
            mTitleView.setSelected(select);
            mIconView.setSelected(select);
        }

        public void setIcon(StateListDrawable drawable, int index) {
            if (drawable != null) {
                mIconView.setImageDrawable(drawable);
            }

            updateBackground(index);
        }
    }
}
