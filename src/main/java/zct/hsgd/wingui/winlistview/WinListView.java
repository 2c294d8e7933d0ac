/*
 * Hosts one list implementation chosen by a numeric type and forwards the IListView calls to it.
 * The type comes from the listviewtype attribute when attributes are given, and otherwise from the
 * constructor. The choice is made once in initView: 1 gives WinRecyclerView, 2 gives
 * WinContactPersonListView, and 0 or any other value gives WinPullRefreshListView. setData,
 * getSelectedPerson and moveToPosition reach type-specific methods only when the delegate has the
 * matching class; otherwise they do nothing or return null.
 */
package zct.hsgd.wingui.winlistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import zct.hsgd.wingui.R;

/**
 * 类说明：列表 控件
 */

public class WinListView<T> extends RelativeLayout implements IListView<T> {


    /**
     * Read only by initView; the XML listviewtype value overrides the constructor value.
     */
    private int mViewType;

    /**
     * Raw IListView, so the T-typed arguments below reach the delegate unchecked.
     */
    private IListView mListViewImpl;

    public WinListView(Context context, int viewType) {
        super(context);
        mViewType = viewType;
        initView(context, null);
    }

    public WinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WinListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Scroll listeners are not forwarded to the delegate.
     */
    @Override
    public void addOnScrollListener(IOnScrollListener onScrollListener) {
    }

    private void initView(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WinListView);
            // An absent attribute gives 0, the pull-refresh list.
            mViewType = typedArray.getInteger(R.styleable.WinListView_listviewtype, 0);
            typedArray.recycle();
        }

        // 0: pull-refresh list, 1: recycler, 2: contact person select
        switch (mViewType) {
            case 0:
                mListViewImpl = new WinPullRefreshListView(context);
                break;
            case 1:
                mListViewImpl = new WinRecyclerView(context);
                break;
            case 2:
                mListViewImpl = new WinContactPersonListView(context);
                break;
            // Any unlisted number falls back to the pull-refresh list, like 0.
            default:
                mListViewImpl = new WinPullRefreshListView(context);
                break;
        }

        removeAllViews();

        // The cast needs every delegate to be a View; it becomes this layout's only child.
        addView((View) mListViewImpl);
    }

    /**
     * Only stores the number; the delegate was built in the constructor and is not rebuilt.
     */
    public void setViewType(int type) {
        mViewType = type;
    }

    /**
     * The IListView methods below forward unchanged to the delegate.
     */
    @Override
    public void setPullRefreshEnable(boolean enable) {
        mListViewImpl.setPullRefreshEnable(enable);
    }

    @Override
    public void setPullLoadEnable(boolean enable) {
        mListViewImpl.setPullLoadEnable(enable);
    }

    @Override
    public void stopRefresh() {
        mListViewImpl.stopRefresh();
    }

    @Override
    public void stopLoadMore() {
        mListViewImpl.stopLoadMore();
    }

    @Override
    public void setRefreshTime(String time) {
        mListViewImpl.setRefreshTime(time);
    }

    @Override
    public void setLoadMoreViewReadyText(int ResId) {
        mListViewImpl.setLoadMoreViewReadyText(ResId);
    }

    @Override
    public void setLoadMoreViewNormalText(int ResId) {
        mListViewImpl.setLoadMoreViewNormalText(ResId);
    }

    @Override
    public void setHeadViewBackgroundColor(int ResId) {
        mListViewImpl.setHeadViewBackgroundColor(ResId);
    }

    @Override
    public void setPullRefreshListViewListener(IPullRefreshListViewListener pullRefreshListViewListener) {
        mListViewImpl.setPullRefreshListViewListener(pullRefreshListViewListener);
    }

    @Override
    public void setCustomAdapter(T MListAdapter) {
        mListViewImpl.setCustomAdapter(MListAdapter);
    }

    @Override
    public void setCustomDivider(T divider) {
        mListViewImpl.setCustomDivider(divider);
    }

    @Override
    public void setCustomOnItemClickListener(T mWinListViewListener) {
        mListViewImpl.setCustomOnItemClickListener(mWinListViewListener);
    }

    @Override
    public void setCustomItemOnLongClickListener(T onItemLongClickListener) {
        mListViewImpl.setCustomItemOnLongClickListener(onItemLongClickListener);
    }

    @Override
    public void addHeaderView(View headerView) {
        mListViewImpl.addHeaderView(headerView);
    }

    @Override
    public void addFooterView(View footerView) {
        mListViewImpl.addFooterView(footerView);
    }

    @Override
    public void setDividerHeight(int dividerHeight) {
        mListViewImpl.setDividerHeight(dividerHeight);
    }

    /**
     * 联系人联系方式选择特定方法
     *
     * @param contactPersonModels
     */
    public void setData(List<T> contactPersonModels) {
        // Elements must be WinContactPersonModel objects, since the raw List cast skips the
        // compile-time check; the contact view also sorts this list in place.
        if (mListViewImpl instanceof WinContactPersonListView) {
            ((WinContactPersonListView) mListViewImpl).setData((List) contactPersonModels);
        }
    }

    /**
     * 联系人联系方式选择特定方法
     */
    public List getSelectedPerson() {
        if (mListViewImpl instanceof WinContactPersonListView) {
            return ((WinContactPersonListView) mListViewImpl).getSelectedPerson();
        }
        // null for every other list type.
        return null;
    }

    public void moveToPosition(int position) {
        // Only the recycler delegate can move; other types ignore the call.
        if (mListViewImpl instanceof WinRecyclerView) {
            ((WinRecyclerView) mListViewImpl).moveToPosition(position);
        }
    }

}
