/*
 * Wraps a RecyclerView in an inflated layout that runs in one of two pull modes, chosen once from
 * the useswiperefreshlayout attribute. In one mode the SwipeToLoadLayout and its custom header
 * handle both refresh and load-more. In the other, a platform SwipeRefreshLayout handles refresh
 * and SwipeToLoadLayout is left only its load-more footer. Most public methods branch on
 * mUseSwipeRefreshLayout, so callers can drive refresh state, listeners and header text without
 * knowing the mode. An empty-state panel can replace the list. moveToPosition and
 * RecyclerViewListener share mIndex and mIsMove to bring an item to the top in up to two passes.
 */
package zct.hsgd.wingui.winlistview.winrecycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winlistview.IOnScrollListener;
import zct.hsgd.wingui.winlistview.IPullRefreshListViewListener;

public class SuperRefreshRecyclerView extends FrameLayout {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mHeaderTimeView;
    private SwipeLoadMoreFooterLayout mSwipeLoadMoreFooterLayout;
    private SwipeRefreshHeaderLayout mRereshHeaderLayout;
    private LinearLayout mUpdateTimeLinearLayout;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private Context mContext;
    /**
     * Assigned only in initView from the styled attribute, so the mode is fixed for the life of
     * the view and every branch below sees the same value.
     */
    private boolean mUseSwipeRefreshLayout = false;
    private boolean mIsMove = false;//滚动后是否需要再将目标item置顶
    /**
     * Target adapter position from the last moveToPosition call. RecyclerViewListener reads it on
     * the next scroll to find the child it must pull to the top.
     */
    private int mIndex;
    private View mLayoutEmpty;
    protected TextView mIcEmpty;
    private IOnScroll mOnScroll;
    /**
     * Kept so moveToPosition and RecyclerViewListener can ask for visible positions. Both cast it
     * to LinearLayoutManager.
     */
    private RecyclerView.LayoutManager mLayoutManager;


    public SuperRefreshRecyclerView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public SuperRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SuperRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        // When the attribute is absent the default false selects the custom-header mode. The
        // TypedArray is recycled right after the single read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WinRecyclerView, defStyle, 0);
        mUseSwipeRefreshLayout = a.getBoolean(R.styleable.WinRecyclerView_useswiperefreshlayout, false);
        a.recycle();
        // Inflates with this as root, so the findViewById calls below locate the layout's children
        // directly under this view.
        LayoutInflater.from(mContext).inflate(R.layout.gui_recycler_refresh_layout, this);
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_to_load);
        mSwipeLoadMoreFooterLayout = (SwipeLoadMoreFooterLayout) findViewById(R.id.swipe_load_more_footer);
        mRereshHeaderLayout = (SwipeRefreshHeaderLayout) findViewById(R.id.swipe_refresh_header);
        mHeaderTimeView = (TextView) mRereshHeaderLayout.findViewById(R.id.xlistview_header_time);
        mUpdateTimeLinearLayout = (LinearLayout) mRereshHeaderLayout.findViewById(R.id.xlist_llupdate_time);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_target1);
        mLayoutEmpty = findViewById(R.id.layout_empty);
        mIcEmpty = (TextView) findViewById(R.id.tv_empty);
        // SwipeRefreshLayout mode uses the recycler nested inside the platform widget and hides
        // the custom header. It also disables refresh on SwipeToLoadLayout so that only its
        // load-more path stays active.
        if (mUseSwipeRefreshLayout) {
            mRecyclerView = (RecyclerView) findViewById(R.id.SwipeRefreshLayoutrecyclerview);
            mRereshHeaderLayout.setVisibility(GONE);
            findViewById(R.id.swipe_target).setVisibility(GONE);
            findViewById(R.id.SwipeRefreshLayoutrecyclerview).setVisibility(VISIBLE);
            mSwipeRefreshLayout.setVisibility(VISIBLE);
            mSwipeToLoadLayout.setRecyclerView(mRecyclerView);
            mSwipeToLoadLayout.setTargetView(mSwipeRefreshLayout);
            mSwipeToLoadLayout.setRefreshEnabled(false);
        } else {
            // Custom mode uses the swipe_target recycler itself as the SwipeToLoadLayout target
            // and shows the custom header.
            mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
            findViewById(R.id.SwipeRefreshLayoutrecyclerview).setVisibility(GONE);
            mSwipeRefreshLayout.setVisibility(GONE);
            findViewById(R.id.swipe_target).setVisibility(VISIBLE);
            mRereshHeaderLayout.setVisibility(VISIBLE);
            mSwipeToLoadLayout.setTargetView(mRecyclerView);
        }
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // A LinearLayoutManager is installed by default, so the casts in moveToPosition and
        // RecyclerViewListener succeed unless a caller later sets another kind of manager.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
    }

    public IOnScroll getOnScroll() {
        return mOnScroll;
    }

    public void setOnScroll(IOnScroll onScroll) {
        mOnScroll = onScroll;
    }

    /**
     * Every call attaches a fresh RecyclerViewListener through setOnScrollListener, which replaces
     * the one set by the previous call instead of stacking them.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mLayoutManager = layoutManager;
        mRecyclerView.setOnScrollListener(new RecyclerViewListener());
    }

    /**
     * In SwipeRefreshLayout mode the listener is split: onRefresh comes from the platform widget,
     * and onLoadMore comes from SwipeToLoadLayout, whose own onRefresh is left empty because its
     * refresh is disabled. The listener is dereferenced inside the callbacks, so it must not be
     * null.
     */
    public void setListener(final IPullRefreshListViewListener listener) {
        if (mUseSwipeRefreshLayout) {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    listener.onRefresh();
                }
            });
            mSwipeToLoadLayout.setOnRefreshOrLoadMoreListener(new IPullRefreshListViewListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    listener.onLoadMore();
                }
            });
        } else {
            mSwipeToLoadLayout.setOnRefreshOrLoadMoreListener(listener);
        }
    }

    /**
     * The time text exists only in the custom header, so the call does nothing in
     * SwipeRefreshLayout mode.
     */
    public void setRefreshTime(String time) {
        if (!mUseSwipeRefreshLayout) {
            mHeaderTimeView.setText(time);
        }
    }

    /**
     * The argument goes straight to setBackgroundColor, so it must be a packed color value, not a
     * color resource id.
     */
    public void setHeadViewBackgroundColor(int colorId) {
        if (!mUseSwipeRefreshLayout) {
            mRereshHeaderLayout.setBackgroundColor(colorId);
        }
    }

    /**
     * 设置加载转更多view的文字描述
     *
     * @param resId  文字描述资源Id
     */
    public void setLoadMoreViewReadyText(@StringRes int resId) {
        if (mSwipeLoadMoreFooterLayout != null) {
            mSwipeLoadMoreFooterLayout.setFootViewReadyText(resId);
        }
    }

    public void setLoadMoreViewNormalText(
            @StringRes int resId
    ) {
        if (mSwipeLoadMoreFooterLayout != null) {
            mSwipeLoadMoreFooterLayout.setFootViewNormalText(resId);
        }
    }

    /**
     * Reads the state from whichever widget owns refresh in the active mode, matching
     * setRefreshing below.
     */
    public boolean isRefreshing() {
        if (mUseSwipeRefreshLayout) {
            return mSwipeRefreshLayout.isRefreshing();
        } else {
            return mSwipeToLoadLayout.isRefreshing();
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        if (mUseSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(isRefreshing);
        } else {
            mSwipeToLoadLayout.setRefreshing(isRefreshing);
        }
    }

    /**
     * Load-more always goes through SwipeToLoadLayout, in both modes.
     */
    public boolean isLoadingMore() {
        return mSwipeToLoadLayout.isLoadingMore();
    }

    public void setLoadingMore(boolean isLoadingMore) {
        mSwipeToLoadLayout.setLoadingMore(isLoadingMore);
    }

    public void setLoadingMoreEnable(boolean isEnable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(isEnable);
    }

    /**
     * In SwipeRefreshLayout mode the SwipeToLoadLayout refresh is kept disabled whatever isEnable
     * is, so enabling refresh never brings back the custom header pull.
     */
    public void setRefreshEnabled(boolean isEnable) {
        if (mUseSwipeRefreshLayout) {
            mSwipeRefreshLayout.setEnabled(isEnable);
            mSwipeToLoadLayout.setRefreshEnabled(false);
        } else {
            mSwipeToLoadLayout.setRefreshEnabled(isEnable);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Sets the bounds to the drawable's intrinsic size because setCompoundDrawables draws with the
     * bounds the drawable already has. The icon sits above the text. Hiding SwipeToLoadLayout
     * removes the list until hideEmptyIc runs.
     */
    public void showEmptyIc(int resId) {
        Drawable drawable = ContextCompat.getDrawable(WinBase.getApplicationContext(), resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mIcEmpty.setCompoundDrawables(null, drawable, null, null);
        mLayoutEmpty.setVisibility(VISIBLE);
        mSwipeToLoadLayout.setVisibility(GONE);
    }

    public void showEmptyIc(int resId, String text) {
        // Passing 0 or -1 skips the icon step, so any icon set earlier stays on the text view. The
        // 15dp padding separates that icon from the text.
        if(resId != 0 && resId != -1){
            Drawable drawable = ContextCompat.getDrawable(WinBase.getApplicationContext(), resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mIcEmpty.setCompoundDrawables(null, drawable, null, null);
        }
        mIcEmpty.setText(text);
        mIcEmpty.setCompoundDrawablePadding(UtilsScreen.dp2px(WinBase.getApplicationContext(), 15f));
        mLayoutEmpty.setVisibility(VISIBLE);
        mSwipeToLoadLayout.setVisibility(GONE);
    }

    /**
     * Same as showEmptyIc(int, String), except SwipeToLoadLayout stays visible, so the empty panel
     * and the list show together.
     */
    public void showEmptyListAndIc(int resId, String text) {
        if(resId != 0 && resId != -1){
            Drawable drawable = ContextCompat.getDrawable(WinBase.getApplicationContext(), resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mIcEmpty.setCompoundDrawables(null, drawable, null, null);
        }
        mIcEmpty.setText(text);
        mIcEmpty.setCompoundDrawablePadding(UtilsScreen.dp2px(WinBase.getApplicationContext(), 15f));
        mLayoutEmpty.setVisibility(VISIBLE);
    }

    /**
     * Only the text changes. An icon from an earlier call remains in place.
     */
    public void showEmptyTv(String text) {
        mIcEmpty.setText(text);
        mIcEmpty.setCompoundDrawablePadding(UtilsScreen.dp2px(WinBase.getApplicationContext(), 15f));
        mLayoutEmpty.setVisibility(VISIBLE);
        mSwipeToLoadLayout.setVisibility(GONE);
    }

    /**
     * Reverses the visibility changes made by the showEmpty methods.
     */
    public void hideEmptyIc() {
        mLayoutEmpty.setVisibility(GONE);
        mSwipeToLoadLayout.setVisibility(VISIBLE);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    /**
     * @param visibility  View.GONE
     */
    public void setRefushTimeVisibility(int visibility) {
        // Only custom-header mode shows the update-time row, so the call is ignored otherwise.
        if (!mUseSwipeRefreshLayout && mRereshHeaderLayout != null) {
            mUpdateTimeLinearLayout.setVisibility(visibility);
        }
    }

    /**
     * Covers three cases. When n is at or above the first visible item, scrollToPosition already
     * lands it at the top. When n is visible, the list scrolls by that child's top offset. When n
     * lies below the visible range, scrollToPosition only brings it into view, so mIsMove asks the
     * listener for a second pass. Example: visible 10..15 with n=12 scrolls by the top of child 2.
     */
    public void moveToPosition(int n) {
        mIndex = n;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts from the first visible item, so the child index is n - firstItem.
            // For example, 12 - 10 = 2.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
            // The scroll above fires onScrolled, where RecyclerViewListener uses mIndex to finish
            // placing the item at the top.
            mIsMove = true;
        }
    }

    @Keep
    public interface IOnScroll {
        void onScroll(
                RecyclerView recyclerView,
                int firstItem,
                int items,
                int itemCount);
    }




    /**
     * Installed by setLayoutManager. It reports visible ranges to mOnScroll and completes the
     * second pass of moveToPosition.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The callback fires only with a LinearLayoutManager, since the visible-position
            // queries come from that class.
            if (mOnScroll != null && mLayoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) mLayoutManager;
                int first = llm.findFirstVisibleItemPosition();
                int last = llm.findLastVisibleItemPosition();
                int fi = first;
                // The range is inclusive, so first=3 and last=7 give s=5.
                int s = last - first + 1;
                int c = llm.getItemCount();

                mOnScroll.onScroll(recyclerView, fi, s, c);
            }

            if (mIsMove) {
                // The flag is cleared before scrollBy, so the onScrolled that scrollBy triggers
                // does not repeat the adjustment.
                mIsMove = false;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
                int n = mIndex - linearLayoutManager.findFirstVisibleItemPosition();
                // Skips the adjustment if the target is not among the laid-out children, for
                // example when it is near the end and cannot reach the top.
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }

    }


    /**
     * Each call adds another listener, alongside RecyclerViewListener. Only scroll-state changes
     * are forwarded, not scroll offsets.
     */
    public void addOnScrollListener(final IOnScrollListener onScrollListener) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onScrollListener.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
}
