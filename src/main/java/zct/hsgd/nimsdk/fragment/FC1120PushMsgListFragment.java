/*
 * Shows the user's push messages in a pull-to-refresh list fetched page by page through
 * WinProtocol370, marks a message read on tap and opens a screen chosen by its pagetype.
 * onCreateView wires the list and calls onResourceDownloadSuccess, which restores cached page
 * totals and asks for page 1. queryDatas sends at most one list request at a time, and
 * receiveMsgFromSer merges the reply into mDatas, caches totals and the unread count, then
 * refreshes the adapter on the UI thread. Each unread change is pushed to the listener given to
 * setOnUnreadNumChanged. When offline with nothing loaded, the list is emptied and the empty view
 * shown.
 */
package zct.hsgd.nimsdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.qcloud.WinQCloudHelper;
import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.datamodle.Item370PushMsg;
import zct.hsgd.component.protocol.datamodle.Result370PushMsg;
import zct.hsgd.component.protocol.p3xx.WinProtocol370;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.intface.IOnUnreadNumChanged;
import zct.hsgd.nimsdk.utils.NotifyJumpUtils;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsBase64;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.wingui.winlistview.IPullRefreshListViewListener;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

/**
 * 消息列表
 */
public class FC1120PushMsgListFragment extends WinResBaseFragment {

    /**
     * Preference keys for the totals from the last page-1 reply, read back at start so queryDatas
     * can enforce the last page before any reply arrives.
     */
    private static final String KEY_TOTAL_COUNT = "pushmsg_371_total_count";
    private static final String KEY_TOTAL_PAGE = "pushmsg_371_total_page";
    private static final int TYPE_RESULT = 1;
    private static final int TYPE_NO_RESULT = 2;

    private MessageAdapter mAdapter;
    private WinProtocol370 mProtocol;
    private WinRecyclerView mRecyclerview;
    /**
     * Backing list for the adapter; a page-1 reply replaces this reference instead of clearing it,
     * so the adapter must be re-pointed with setData afterwards.
     */
    protected List<Item370PushMsg> mDatas;

    /**
     * Set on each successful list reply so a later refresh stamps its refresh time once per reply.
     */
    private boolean mIsResponse;
    /**
     * Last page the server reported; onLoadMore asks for the page after it.
     */
    private int mCurPage = 0;
    private int mTotalCount = 0;
    /**
     * Zero means the total is unknown, which turns off the page limit in queryDatas.
     */
    private int mTotalPage = 0;

    private TextView mNoMessage;
    private LinearLayout mNoMsg;

    private String mMsgTime;
    private Item370PushMsg mMsg;

    private IOnUnreadNumChanged mUnreadNumChanged;
    /**
     * Latest unread total from the server, updated by both list replies and read-marking replies.
     */
    private int mUnreadCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.nim_frgt_push_msg_list, container, false);
        enableSwipeVertical = false;

        mRecyclerview = findViewById(R.id.acvt_fc1130_msgs_listview);
        mNoMsg = findViewById(R.id.noMsgLL);
        mNoMessage = findViewById(R.id.no_message);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerview.setLayoutManager(manager);
        // Load-more starts off; receiveMsgFromSer turns it on only while pages remain.
        mRecyclerview.setPullLoadEnable(false);
        mRecyclerview.setPullRefreshEnable(true);
        mRecyclerview.setPullRefreshListViewListener(new IPullRefreshListViewListener() {
            @Override
            public void onRefresh() {
                if (mIsResponse) {
                    mIsResponse = false;
                    mRecyclerview.setRefreshTime(UtilsDate.getNow());
                }
                // A refresh always restarts at page 1, which makes receiveMsgFromSer replace the
                // list rather than append.
                queryDatas(1);
            }

            @Override
            public void onLoadMore() {
                queryDatas(mCurPage + 1);
            }
        });
        mDatas = new ArrayList<>();
        mAdapter = new MessageAdapter(mDatas);
        mRecyclerview.setCustomAdapter(mAdapter);
        mRecyclerview.setCustomOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // Ignores taps on positions past the current list, e.g. after a refresh shrank it.
                if (position >= mDatas.size()) {
                    return;
                }
                if (id < 0) {
                    return;
                }
                // Kept in a field because the read callback below flags this message once the
                // reply arrives.
                mMsg = mAdapter.getDataList().get(position);
                if (mMsg != null) {
                    // Only unread messages (flag 0) send a read request; the navigation below runs
                    // at once either way, without waiting for the reply.
                    if (mMsg.isReaded() == 0) {
                        // Both the mall code and mobile arguments take the user's "mobile" value,
                        // as in queryDatas.
                        String mallcode = mUserInfo.getString("mobile");
                        String mobile = mUserInfo.getString("mobile");
                        // The message id goes in the last constructor argument; list queries pass
                        // null there.
                        String msgcode = mMsg.getMsgId();
                        // This uses its own protocol object, so a list query can run alongside it.
                        final WinProtocol370 readProtocol = new WinProtocol370(mActivity, mallcode, null,
                                mCurPage, mTotalCount, mobile, msgcode);
                        // Filtered by the organization code stored under "key_org_code", the same
                        // filter the list query uses.
                        readProtocol.setFilter(WinBaseShared.getShared(WinBase.getApplicationContext(), "key_org_code"));
                        readProtocol.setCallback(getWRP(new IOnResultCallback() {
                            @Override
                            public void onProtocolResult(int requestId, Response response, String data) {
                                removeStrongReference(this);
                                if (response.mError != 0) {
                                    String msg = ErrorInfoConstants.getErrMsg(response.mError);
                                    if (!TextUtils.isEmpty(msg)) {
                                        WinToast.show(mActivity, msg);
                                    }
                                } else {
                                    // On success the flag is flipped locally and only the status
                                    // icon is redrawn through the "setreaded" payload handled by
                                    // binddata(data, payloads).
                                    mMsg.setReaded(1);
                                    mAdapter.notifyItemChanged(position, "setreaded");
                                    Result370PushMsg result = readProtocol.getResult();
                                    // The reply carries the new unread total, which is cached
                                    // under "push_msg_unread" and forwarded to the listener.
                                    mUnreadCount = result.getUnreadCount();
                                    UtilsSharedPreferencesCommonSetting.setIntValue("push_msg_unread",
                                            mUnreadCount);
                                    onUnreadNumChanged();
                                }
                            }
                        }));
                        readProtocol.sendRequest(false);
                    }
                    if (mMsg != null) {
                        addEventClick(getString(R.string.MESSAGE_MODULE), getString(R.string.MESSAGE_SERVICE_ITEM), mMsg.getMsgId(), R.array.EVENT_6005);
                        String treedCode = mMsg.getTreedCode();
                        String pagetype = mMsg.getPagetype();
                        int businessType = mMsg.getBusinessType();
                        boolean isthirdOrder = false;
                        // Pagetypes 3, 8 and 12 are all opened as orders, with treedCode as the
                        // order number.
                        if (TextUtils.equals(pagetype, "3") || TextUtils.equals(pagetype, "8")
                                || TextUtils.equals(pagetype, "12")) {
                            isthirdOrder = true;
                        }
                        // Branches are tried in order and the first match wins, so a known
                        // pagetype never reaches the generic treecode jump at the end. Pagetype 0
                        // passes treedCode as given in a bundle, while 17 and 33 Base64-decode it
                        // into the intent.
                        if (!TextUtils.isEmpty(pagetype) && "0".equals(pagetype) && !TextUtils.isEmpty(treedCode)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("contentdir", treedCode);
                            WinRetailHelper.getBridgewebViewFragment(mActivity, new Intent(), bundle);
                        } else if (!TextUtils.isEmpty(pagetype) && "17".equals(pagetype) && !TextUtils.isEmpty(treedCode)) {
                            Intent webviewIntent = new Intent();
                            webviewIntent.putExtra("contentdir", UtilsBase64.decodeToString(treedCode.getBytes()));
                            webviewIntent.putExtra("contenttitle", " ");
                            WinRetailHelper.getBridgewebViewFragment(mActivity, webviewIntent, null);
                            return;
                        } else if (TextUtils.equals(pagetype, "33") && !TextUtils.isEmpty(treedCode)) {
                            Intent webviewIntent = new Intent();
                            webviewIntent.putExtra("contentdir", UtilsBase64.decodeToString(treedCode.getBytes()));
                            webviewIntent.putExtra("contenttitle", " ");
                            WinRetailHelper.getBridgewebViewFragment(mActivity, webviewIntent, null);
                            return;
                        } else if (!TextUtils.isEmpty(pagetype) && isthirdOrder) {
                            Bundle b = new Bundle();
                            Intent it = new Intent();
                            b.putString("key_orderno", treedCode);
                            WinRetailHelper.gotoOrderInfoFragment(mActivity, it, b, businessType);
                        } else if (!TextUtils.isEmpty(pagetype) && pagetype.equals("7")) {
                            // Pagetype 7 only navigates where isWinretailD is true; elsewhere the
                            // tap just marks the message read.
                            if (!Project.isWinretailD()) {
                                return;
                            }
                            Intent it = new Intent();
                            Bundle b = new Bundle();
                            // Integer.parseInt throws NumberFormatException if treedCode is null
                            // or not a decimal integer.
                            b.putInt("DealerID", Integer.parseInt(treedCode));
                            WinRetailHelper.toDealerListRetail(mActivity, it, b);
                        } else if (!TextUtils.isEmpty(pagetype) && pagetype.equals("6")) {
                            if (!TextUtils.isEmpty(treedCode))
                                WinQCloudHelper.toPlayerActivity(treedCode, mActivity, false);
                        } else if (!TextUtils.isEmpty(pagetype) && pagetype.equals("10")) {
                            Bundle b = new Bundle();
                            Intent it = new Intent();
                            b.putString("key_orderno", treedCode);
                            WinRetailHelper.toRetailExpressOrderInfo(mActivity, it, b);
                        } else if (!TextUtils.isEmpty(pagetype) && pagetype.equals("11")) {
                            Bundle b = new Bundle();
                            Intent it = new Intent();
                            // This is the only target opened with FLAG_ACTIVITY_NEW_TASK.
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            b.putString("user_code", treedCode);
                            WinRetailHelper.toHuiTvMineOther(mActivity, it, b);
                        } else if (!TextUtils.isEmpty(pagetype) && pagetype.equals("28")) {
                            NotifyJumpUtils.jumpWareHouseList(mActivity);
                        } else if (!TextUtils.isEmpty(pagetype) && pagetype.equals("29")) {
                            NotifyJumpUtils.jumpWareHouseReceive(mActivity);
                        } else if (!TextUtils.isEmpty(pagetype) && pagetype.equals("31")) {
                            // Pagetype 31 passes the message's query parameter, not treedCode.
                            String payload = mMsg.mMsgQueryParam;
                            NotifyJumpUtils.jumpStoreList(mActivity, payload);
                        } else if ((!TextUtils.isEmpty(pagetype) && pagetype.equals("13"))) {//无跳转

                        } else if (!TextUtils.isEmpty(treedCode)) {
                            // Fallback: any other message with a treedCode, including one with an
                            // empty or unrecognized pagetype, navigates by treecode.
                            NaviTreecodeJump navigator = new NaviTreecodeJump(mActivity);
                            navigator.doJump(treedCode);
                        }
                    }
                }
            }
        });
        // Clears any spinner before the first request is sent.
        mRecyclerview.stopLoadMore();
        mRecyclerview.stopRefresh();
        // The first page-1 load starts here, before the base view is returned.
        onResourceDownloadSuccess();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // Re-points the adapter at mDatas, which a reply may have replaced.
        mAdapter.setData(mDatas);
        onUnreadNumChanged();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // Restores the totals cached from the last page-1 reply, so the page limit applies right
        // away.
        mTotalCount = UtilsSharedPreferencesCommonSetting.getIntValue(KEY_TOTAL_COUNT);
        mTotalPage = UtilsSharedPreferencesCommonSetting.getIntValue(KEY_TOTAL_PAGE);
        queryDatas(1);
    }

    /**
     * Resets to an empty page-1 state: clears the list, shows the empty view, stops spinners and
     * turns off load-more.
     */
    private void queryFromLocal() {
        mCurPage = 1;
        mDatas.clear();
        checkIfHavinMessage();
        mAdapter.setData(mDatas);
        onUnreadNumChanged();
        listViewStop();
        mRecyclerview.setPullLoadEnable(false);
    }

    private void checkIfHavinMessage() {
        // The empty view is shown whenever the list is null or has no items.
        if (mDatas != null && mDatas.size() > 0) {
            mNoMsg.setVisibility(View.GONE);
        } else {
            mNoMsg.setVisibility(View.VISIBLE);
        }
    }

    private void listViewStop() {
        mRecyclerview.stopLoadMore();
        mRecyclerview.stopRefresh();
    }

    /**
     * Pages are 1-based. With mTotalPage 3 and mCurPage 3, load-more asks for page 4; since 3 < 4
     * the spinners stop and no request is sent.
     */
    private void queryDatas(int curpage) {
        if (mTotalPage > 0) {
            if (mTotalPage < curpage) {
                listViewStop();
                return;
            }
        }

        // The offline fallback applies only to page 1 with nothing loaded; with items already
        // shown, the request is still sent.
        if (!UtilsNetwork.isNetworkConnected(mActivity) && curpage == 1 && mDatas.isEmpty()) {
            queryFromLocal();
            return;
        }
        // mProtocol doubles as the in-flight flag: it is null only when no list request is
        // pending, and the callback resets it after any result, so a second query meanwhile just
        // stops the spinner.
        if (mProtocol == null) {
            String mallcode = mUserInfo.getString("mobile");
            String mobile = mUserInfo.getString("mobile");
            mProtocol = new WinProtocol370(mActivity, mallcode, null,
                    curpage, mTotalCount, mobile, null);
            mProtocol.setFilter(WinBaseShared.getShared(WinBase.getApplicationContext(), "key_org_code"));
            mProtocol.setCallback(getWRP(new IOnResultCallback() {
                @Override
                public void onProtocolResult(int requestId, Response response, String data) {
                    removeStrongReference(this);
                    if (response.mError != 0) {
                        String msg = ErrorInfoConstants.getErrMsg(response.mError);
                        if (!TextUtils.isEmpty(msg)) {
                            WinToast.show(mActivity, msg);
                        }
                    } else {
                        Result370PushMsg result = mProtocol.getResult();
                        // curpage is the page this request asked for, which tells
                        // receiveMsgFromSer whether to replace or append.
                        receiveMsgFromSer(result, curpage);
                    }
                    mProtocol = null;
                }
            }));
            mProtocol.sendRequest(false);
        } else {
            listViewStop();
        }
    }

    /**
     * Copies the paging fields of a WinPojoPager into a Result370PushMsg built with an empty
     * string.
     */
    private Result370PushMsg parseToLocalResult(WinPojoPager<Item370PushMsg> pager) {
        Result370PushMsg result = new Result370PushMsg("");
        result.setCurPage(pager.getCurPage());
        result.setItems(pager.getData());
        result.setTotalCount(pager.getTotalCount());
        result.setTotalPage(pager.getTotalPages());
        return result;
    }

    private void receiveMsgFromSer(final Result370PushMsg msg, final int curpage) {
        mIsResponse = true;
        // The page before this reply, compared with the new page below to choose where to scroll.
        final int tmpcurpage = mCurPage;
        if (msg != null) {
            // Only a non-empty page moves mCurPage and changes mDatas; an empty page keeps the
            // current list but still updates the unread count.
            if (!UtilsCollections.isEmpty(msg.getItems())) {
                mCurPage = msg.getCurPage();
                // Totals are taken only from a page-1 reply and cached for the next start.
                if (mCurPage == 1) {
                    mTotalCount = msg.getTotalCount();
                    mTotalPage = msg.getTotalPage();
                    UtilsSharedPreferencesCommonSetting.setIntValue(KEY_TOTAL_COUNT, mTotalCount);
                    UtilsSharedPreferencesCommonSetting.setIntValue(KEY_TOTAL_PAGE, mTotalPage);
                }
                if (curpage == 1) {
                    // Page 1 replaces the list with the reply's own list; later pages append, e.g.
                    // 20 shown plus 20 from page 2 gives 40.
                    mDatas = msg.getItems();
                } else {
                    mDatas.addAll(msg.getItems());
                }
            }
            // Clamped to at least 1, so the next load-more asks for page 2 even if the server
            // reported 0.
            if (mCurPage <= 1) {
                mCurPage = 1;
            }
            mUnreadCount = msg.getUnreadCount();
            UtilsSharedPreferencesCommonSetting.setIntValue("push_msg_unread", mUnreadCount);
            // List and view updates are posted to the main thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setData(mDatas);
                    onUnreadNumChanged();
                    checkIfHavinMessage();
                    listViewStop();
                    // Load-more stays on while pages remain: total 3 with current 2 enables it,
                    // current 3 disables it.
                    if (mTotalPage > mCurPage) {
                        mRecyclerview.setPullLoadEnable(true);
                    } else {
                        mRecyclerview.setPullLoadEnable(false);
                    }
                    // Moving forward, e.g. from page 1 to 2, scrolls to the top; moving back, e.g.
                    // a refresh from page 3 to 1, scrolls to the last item.
                    if (tmpcurpage < mCurPage) {
                        mRecyclerview.getRecyclerView().scrollToPosition(0);
                    } else if (tmpcurpage > mCurPage && !UtilsCollections.isEmpty(mDatas)) {
                        mRecyclerview.getRecyclerView().scrollToPosition(mDatas.size() - 1);
                    }
                }
            });
        } else {
            // A null reply falls back to the empty state for page 1 and only stops spinners for
            // later pages.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (curpage == 1) {
                        queryFromLocal();
                    } else {
                        listViewStop();
                    }
                }
            });
        }
    }

    /**
     * The listener receives the unread total on start, after each list reply and after each
     * message is marked read.
     */
    public void setOnUnreadNumChanged(IOnUnreadNumChanged l) {
        mUnreadNumChanged = l;
    }

    private void onUnreadNumChanged() {
        if (mUnreadNumChanged != null) {
            int count = mUnreadCount;
            // The second argument is 0 for these two project variants and 1 elsewhere; its meaning
            // lies with the listener.
            if (Project.isWinretailzctpack() || Project.isWinretailzctNewSR()) {
                mUnreadNumChanged.onUnreadNumChanged(count, 0);
            } else {
                mUnreadNumChanged.onUnreadNumChanged(count, 1);
            }
        }
    }

    /**
     * Adapter over the message list; view type -2 marks the first row, and item ids are positions.
     */
    class MessageAdapter extends BaseRecyclerAdapter<ViewHolder, Item370PushMsg> {

        public MessageAdapter(List<Item370PushMsg> list) {
            super(list);
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, Item370PushMsg data, List<Object> payloads) {
            // The payload bind runs the base bind first, then updates only the read icon.
            super.onBindViewHolder(holder, position, data, payloads);
            ((ViewHolder) holder).binddata(data, payloads);
        }

        @Override
        public int getItemViewType(int position) {
            // the first item gets its own view type to show the top spacing
            if (position == 0) {
                // createViewHolder checks for this same -2 value.
                return -2;
            }
            return super.getItemViewType(position);
        }

        /**
         * The full bind hides the separator only on the last row.
         */
        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, Item370PushMsg data) {
            ((ViewHolder) holder).binddata(data, position == getItemCount() - 1);
        }

        @Override
        public ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.nim_item_push_msg, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // Styling is fixed when the holder is created, because the first row has its own view
            // type: it shows the spacing and the top-border background, and other rows get color
            // C16 with the spacing hidden.
            if (viewType == -2) {
                holder.mSpace.setVisibility(View.VISIBLE);
                holder.mItemLayout.setBackgroundResource(R.drawable.widget_shape_border_white_top);
            } else {
                holder.mItemLayout.setBackgroundColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C16));
                holder.mSpace.setVisibility(View.GONE);
            }
            return holder;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so the click handler's id matches the tapped position.
            return position;
        }
    }

    /**
     * Holds one row's views and binds a message's read state, time, text, separator and navigation
     * arrow.
     */
    public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        TextView mMsgTv;
        TextView mTimeTv;
        ImageView mMoreIv;
        ImageView msgStatusIV;
        TextView mSubTypeTv;
        View mSeparator;
        View mSpace;
        View mItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mMsgTv = itemView.findViewById(R.id.item_fc_1130_msg_content);
            mTimeTv = itemView.findViewById(R.id.item_fc_1130_msg_time);
            mMoreIv = itemView.findViewById(R.id.moreIV);
            msgStatusIV = itemView.findViewById(R.id.msgStatusIV);
            mSubTypeTv = itemView.findViewById(R.id.item_fc_1130_msg_subtype);
            mSeparator = itemView.findViewById(R.id.nim_item_push_msg_separator);
            mSpace = itemView.findViewById(R.id.space);
            mItemLayout = itemView.findViewById(R.id.layout_item);
        }

        /**
         * lastPos controls only the separator; the arrow shows when canjump, computed below, is
         * true.
         */
        public void binddata(Item370PushMsg data, boolean lastPos) {
            if (data.isReaded() == 0) {
                msgStatusIV.setBackgroundResource(R.drawable.nim_shape_bg_img_msg_unread);
            } else {
                msgStatusIV.setBackgroundResource(R.drawable.nim_shape_bg_img_msg_read);
            }
            // Writes the fragment's mMsgTime, which ends up holding the time of the most recently
            // bound row.
            mMsgTime = data.getAlertTime();
            mTimeTv.setText(mMsgTime);
            mMsgTv.setText(data.getMessage());
            if (lastPos) {
                mSeparator.setVisibility(View.GONE);
            } else {
                mSeparator.setVisibility(View.VISIBLE);
            }
            String treedCode = data.getTreedCode();
            String pagetype = data.getPagetype();
            boolean isthirdOrder = false;
            if (TextUtils.equals(pagetype, "3") || TextUtils.equals(pagetype, "8")
                    || TextUtils.equals(pagetype, "12")) {
                isthirdOrder = true;
            }
            // The arrow follows its own rules rather than the click handler's: pagetype 0 needs a
            // web content fragment to exist, 7 needs isWinretailD, 10 and 11 show it even without
            // treedCode, and any other pagetype shows it only with a treedCode.
            boolean canjump;
            if (!TextUtils.isEmpty(pagetype) && "0".equals(pagetype) && !TextUtils.isEmpty(treedCode)) {
                canjump = WinCordovaHelper.getWebContentFragment() != null;
            } else if (!TextUtils.isEmpty(pagetype) && isthirdOrder) {
                canjump = true;
            } else if (!TextUtils.isEmpty(pagetype) && pagetype.equals("7")) {
                canjump = Project.isWinretailD();
            } else if (!TextUtils.isEmpty(pagetype) && pagetype.equals("6")) {
                canjump = !TextUtils.isEmpty(treedCode);
            } else {
                canjump = (!TextUtils.isEmpty(pagetype) && pagetype.equals("10"))
                        || (!TextUtils.isEmpty(pagetype) && pagetype.equals("11"))
                        || !TextUtils.isEmpty(treedCode);
            }
            if (canjump) {
                mMoreIv.setVisibility(View.VISIBLE);
            } else {
                mMoreIv.setVisibility(View.GONE);
            }
        }

        /**
         * Reacts only to the "setreaded" payload by redrawing the status icon; with no payloads
         * this method changes nothing.
         */
        public void binddata(Item370PushMsg data, List<Object> payloads) {
            if (!UtilsCollections.isEmpty(payloads)) {
                for (Object payload : payloads) {
                    if (TextUtils.equals(payload.toString(), "setreaded")) {
                        if (data.isReaded() == 0) {
                            msgStatusIV.setBackgroundResource(R.drawable.nim_shape_bg_img_msg_unread);
                        } else {
                            msgStatusIV.setBackgroundResource(R.drawable.nim_shape_bg_img_msg_read);
                        }
                    }
                }
            }
        }
    }
}
