/*
 * Shows a contact list with a letter side bar. initView inflates a layout holding a pull-refresh
 * list, the side bar and a letter popup, then links the popup to the bar. setData sorts the
 * contacts with WinPinyinComparatorUtils and wraps them in a WinContactPersonSortAdapter. It also
 * makes a touched letter scroll the list to the position the adapter reports for that letter. The
 * IListView calls go straight to the inner list, and getSelectedPerson reads the choice back from
 * the adapter.
 */
package zct.hsgd.wingui.winlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winlistview.adapter.WinContactPersonSortAdapter;
import zct.hsgd.wingui.winlistview.model.WinContactPersonModel;
import zct.hsgd.wingui.winlistview.utils.WinPinyinComparatorUtils;
import zct.hsgd.wingui.winlistview.widget.SideBar;

public class WinContactPersonListView<T> extends RelativeLayout implements IListView<T> {

    private WinPullRefreshListView mListView;
    private SideBar mSlideBar;
    /**
     * Letter popup, handed to the side bar in initView.
     */
    private TextView mLetterDialog;
    private WinContactPersonSortAdapter mAdapter;
    private Context mContext;

    /**
     * The same list object setData received; sorting it reorders the caller's list.
     */
    private List<WinContactPersonModel> mData;

    public WinContactPersonListView(Context context) {
        super(context);
        initView(context);
    }

    public WinContactPersonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WinContactPersonListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {

        mContext = context;

        removeAllViews();
        // Inflating with a null parent drops the root's layout_ attributes; addView then applies
        // this layout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.gui_lv_select_contact_person_layout, null);
        addView(view);

        // These lookups search the views added above, so they must follow addView.
        mListView = findViewById(R.id.contact_person_listview);
        mLetterDialog = findViewById(R.id.dialog);
        mSlideBar = findViewById(R.id.sidebar);
        mSlideBar.setTextView(mLetterDialog);
    }

    /**
     * Scroll listeners are ignored here.
     */
    @Override
    public void addOnScrollListener(IOnScrollListener onScrollListener) {

    }

    public void setData(List<WinContactPersonModel> datas) {

        this.mData = datas;

        // Collections.sort works in place and the adapter is built over the same list, so adapter
        // order equals sorted order.
        Collections.sort(mData, new WinPinyinComparatorUtils());

        // Each call builds a fresh adapter, so selections held by an earlier adapter are no longer
        // returned by getSelectedPerson.
        mAdapter = new WinContactPersonSortAdapter(mContext, mData);

        mListView.setAdapter(mAdapter);

        // The listener reads the mAdapter field only when a letter is touched, so it uses the
        // adapter from the latest setData.
        mSlideBar.lsetOnTouchingLetterChangedListener(new SideBar.IOnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter string is used; -1 means no entry
                // starts with it. The list counts its refresh header row before the contacts.
                int position = mAdapter.getPositionForSelection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }
            }
        });
    }

    /**
     * Requires setData first: mAdapter is null until then.
     */
    public List<WinContactPersonModel> getSelectedPerson() {
        return mAdapter.getSelectedPerson();
    }

    /**
     * The IListView methods below forward unchanged to the inner pull-refresh list.
     */
    @Override
    public void setPullRefreshEnable(boolean enable) {
        mListView.setPullRefreshEnable(enable);
    }

    @Override
    public void setPullLoadEnable(boolean enable) {
        mListView.setPullLoadEnable(enable);
    }

    @Override
    public void stopRefresh() {
        mListView.stopRefresh();
    }

    @Override
    public void stopLoadMore() {
        mListView.stopLoadMore();
    }

    @Override
    public void setRefreshTime(String time) {
        mListView.setRefreshTime(time);
    }

    @Override
    public void setLoadMoreViewReadyText(int ResId) {
        mListView.setLoadMoreViewReadyText(ResId);
    }

    @Override
    public void setLoadMoreViewNormalText(int ResId) {
        mListView.setLoadMoreViewNormalText(ResId);
    }

    @Override
    public void setHeadViewBackgroundColor(int ResId) {
        mListView.setHeadViewBackgroundColor(ResId);
    }

    @Override
    public void setPullRefreshListViewListener(IPullRefreshListViewListener pullRefreshListViewListener) {
        mListView.setPullRefreshListViewListener(pullRefreshListViewListener);
    }

    @Override
    public void setCustomAdapter(T MListAdapter) {
        mListView.setCustomAdapter(MListAdapter);
    }

    @Override
    public void setCustomDivider(T divider) {
        mListView.setCustomDivider(divider);
    }

    @Override
    public void setCustomOnItemClickListener(T mWinListViewListener) {
        mListView.setCustomOnItemClickListener(mWinListViewListener);
    }

    @Override
    public void setCustomItemOnLongClickListener(T onItemLongClickListener) {
        mListView.setCustomItemOnLongClickListener(onItemLongClickListener);
    }

    @Override
    public void addHeaderView(View headerView) {
        mListView.addHeaderView(headerView);
    }

    @Override
    public void addFooterView(View footerView) {
        mListView.addFooterView(footerView);
    }

    @Override
    public void setDividerHeight(int dividerHeight) {
        mListView.setDividerHeight(dividerHeight);
    }


}
