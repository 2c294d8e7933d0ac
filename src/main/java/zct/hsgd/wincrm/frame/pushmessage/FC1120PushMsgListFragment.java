/*
 * Shows the user's push messages in a pull-to-refresh recycler list. Pages come from the server
 * through WinProtocol370, and the list falls back to the local message database when the device is
 * offline or page 1 comes back empty. onResourceDownloadSuccess restores the cached totals and
 * calls queryDatas(1). The protocol callback passes the result to receiveMsgFromSer, which stores
 * the items through PushMsgDBOperation, takes the list the database returns as mDatas and rebinds
 * the adapter on the UI thread. Tapping a row marks it read in memory and in the database, then
 * routes by the message's page type. mProtocol doubles as an in-flight guard, so queryDatas starts
 * only one request at a time.
 */
package zct.hsgd.wincrm.frame.pushmessage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.qcloud.WinQCloudHelper;
import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.datamodle.DataCache;
import zct.hsgd.component.protocol.datamodle.Item370PushMsg;
import zct.hsgd.component.protocol.datamodle.Result370PushMsg;
import zct.hsgd.component.protocol.p3xx.WinProtocol370;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.component.pushmessagemanager.PushMsgClickTraceManager;
import zct.hsgd.component.pushmessagemanager.db.PushMsgDBOperation;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winlistview.IPullRefreshListViewListener;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

/**
 * Paging state (mCurPage, mTotalCount, mTotalPage) is shared between the refresh and load-more
 * listeners and the protocol callback, so all paging decisions read the same fields.
 */
public class FC1120PushMsgListFragment extends WinResBaseFragment {

    private MessageAdapter mAdapter;
    protected List<Item370PushMsg> mDatas;
    protected PushMsgDBOperation mMsgDB;

    /**
     * Set to true whenever a server result reaches receiveMsgFromSer; onRefresh consumes it, so
     * the refresh time label only changes after a response has arrived since the previous refresh.
     */
    private boolean mIsResponse;
    private String mMsgTime;
    /**
     * Shared-preference keys that persist the totals from the last page-1 response, so a new
     * instance knows the paging bounds before its first reply.
     */
    private static final String KEY_TOTAL_COUNT = "pushmsg_371_total_count";
    private static final String KEY_TOTAL_PAGE = "pushmsg_371_total_page";
    /**
     * Page last reported by the server, or 1 after a local load; onLoadMore requests mCurPage + 1.
     */
    private int mCurPage = 0;
    private int mTotalCount = 0;
    private int mTotalPage = 0;
    /**
     * Non-null only while a request is in flight; queryDatas returns early when it is set.
     */
    private WinProtocol370 mProtocol;

    private WinRecyclerView mRecyclerview;
    private LinearLayout  mNoMsg;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_pm_fc1120);
        enableSwipeVertical = false;
        mRecyclerview =   findViewById(R.id.acvt_fc1130_msgs_listview);
        mNoMsg =  findViewById(R.id.noMsgLL);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getContext());

        mRecyclerview.setLayoutManager(layoutManager);
        // Load-more stays off until a server response shows that more pages remain (see
        // receiveMsgFromSer).
        mRecyclerview.setPullLoadEnable(false);
        mRecyclerview.setPullRefreshEnable(true);

        mMsgDB = PushMsgDBOperation.getInstance();
        mDatas = new ArrayList<Item370PushMsg>();
        mAdapter = new MessageAdapter(mDatas);
        mRecyclerview.setCustomAdapter(mAdapter);


        mRecyclerview.setCustomOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                    // Ignores clicks whose position lies outside the current list or whose id is
                    // negative.
                    if(position >= mDatas.size() || id < 0 ) {
                        return;
                    }

                    Item370PushMsg data = mAdapter.getDataList().get(position);

                    // Marks an unread message as read and persists it. The "setreaded" payload
                    // makes the adapter take the payload bind path, which only redraws the status
                    // icon.
                    if (data != null && data.isReaded() == 0) {
                        data.setReaded(1);
                        mMsgDB.updateMsgUnread(data);
                        mAdapter.notifyItemChanged(position,"setreaded");
                    }

                    // A null item is never navigated, although the read-marking above already
                    // skipped it.
                    if (data == null) {
                        return;
                    }
                String treeCode = data.getTreedCode();
                String pageType = data.getPagetype();
                int bussType = data.getBusinessType();
                // Page type "0" opens treeCode as the content directory of the web content
                // fragment. Nothing happens if treeCode is empty or no fragment class is
                // available.
                if (!TextUtils.isEmpty(pageType) && "0".equals(pageType)) {
                if (!TextUtils.isEmpty(treeCode)) {
                    Class clz = WinCordovaHelper.getWebContentFragment();
                    if(clz == null){
                        return;
                    }
                        Intent intent =new Intent(mActivity, clz);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("islocal", false);
                        bundle.putString("contenttitle", getString(R.string.lookup_msg));
                        bundle.putString("contentdir", treeCode);
                        bundle.putInt("back_finish", 1);
                        bundle.putBoolean("force_close_closedBt", true);
                        intent.putExtras(bundle);
                        NaviEngine.doJumpForward(mActivity, intent);

                    }
                } else if (TextUtils.equals(pageType, "3") || TextUtils.equals(pageType, "8")) {//如果是订单页面。跳转到订单详情页
                    // Page types "3" and "8" treat treeCode as an order number and pass the
                    // message's business type along to the order detail screen.
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putString("key_orderno", treeCode);
                    WinRetailHelper.gotoOrderInfoFragment(mActivity,intent,bundle,bussType);

                } else if (!TextUtils.isEmpty(pageType) &&  pageType.equals("7") ) {  //跳转经销商列表
                    // Page type "7" only acts in the winretailD project. treeCode must be a
                    // numeric string here, since Integer.parseInt throws NumberFormatException
                    // otherwise.
                    if (Project.isWinretailD()) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("DealerID", Integer.parseInt(treeCode));
                        WinRetailHelper.toDealerListRetail(mActivity, intent, bundle);
                    }

                } else if (!TextUtils.isEmpty(pageType) && pageType.equals("6")) {  // 直接到播放页面
                    // Page type "6" hands treeCode straight to the video player.
                    if (!TextUtils.isEmpty(treeCode))
                            WinQCloudHelper.toPlayerActivity(treeCode, mActivity, false);
                    }
                 else if (!TextUtils.isEmpty(pageType) && pageType.equals("10")) {   //跳转入库 查看物流详情
                    // Page type "10" treats treeCode as an order number for the in-storage
                    // logistics detail.
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putString("key_orderno", treeCode);
                    WinRetailHelper.toRetailExpressInStorageOrderInfo(mActivity, intent, bundle);
                }  else if (!TextUtils.isEmpty(treeCode) && !treeCode.equals(mTreeCode)) {
                    // Any other page type falls back to the generic tree-code jump, which is
                    // skipped when treeCode equals this fragment's own mTreeCode.
                    new NaviTreecodeJump(mActivity).doJump(treeCode);
                }

            }
        });

        mRecyclerview.setPullRefreshListViewListener(new IPullRefreshListViewListener() {
            @Override
            public void onRefresh() {
                // The refresh time is updated only if a response came in since the last refresh.
                if(mIsResponse) {
                    mIsResponse = false;
                    mRecyclerview.setRefreshTime(UtilsDate.getNow());
                }
                // A pull-to-refresh always restarts from page 1.
                queryDatas(1);
            }

            @Override
            public void onLoadMore() {
                queryDatas(mCurPage + 1);
            }

        });

        // Stores the current time as the message box access time, converting the yyyyMMddHHmmss
        // string to a long.
        DataCache.getInstance().setAccessMsgBoxTime(UtilsDate.getLongFromyyyyMMddHHmmss(UtilsDate.getNow()));

        PushMsgClickTraceManager.msgListActivityOpened();


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // Rebinds the adapter to mDatas when the base fragment initialises.
        mAdapter.setData(mDatas);
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // Restores the totals saved by the last page-1 response. mTotalCount is sent with each
        // request, and mTotalPage bounds queryDatas.
        mTotalCount = UtilsSharedPreferencesCommonSetting
                .getIntValue(KEY_TOTAL_COUNT);
        mTotalPage = UtilsSharedPreferencesCommonSetting
                .getIntValue(KEY_TOTAL_PAGE);
        queryDatas(1);
    }

    // 从本地查询
    private void queryFromLocal() {
        // Loads every stored message at once as a single page 1, so load-more is switched off at
        // the end.
        mCurPage = 1;
        mDatas.clear();
        mDatas.addAll(mMsgDB.getPushMsgs());

        checkIfHavinMessage();

        mAdapter.setData(mDatas);
        listViewStop();
        mRecyclerview.setPullLoadEnable(false);

    }

    private void checkIfHavinMessage() {
        // The empty-state view is shown whenever mDatas is null or has no items.
        if(mDatas != null && mDatas.size()>0) {
            mNoMsg.setVisibility(View.GONE);
        } else {
            mNoMsg.setVisibility(View.VISIBLE);
        }
    }

    private void listViewStop() {
        mRecyclerview.stopLoadMore();
        mRecyclerview.stopRefresh();
    }

    private void queryDatas(final int curpage) {
        // 请求的页超过总页数
        if (mTotalPage > 0 && mTotalPage < curpage) {
            listViewStop();
            return;
        }
        // 如没网络且请求页数第1，且当前数据为空
        if (!UtilsNetwork.isNetworkConnected(mActivity) &&
                curpage == 1 && mDatas.isEmpty()) {
            queryFromLocal();
            return;
        }

        if (mProtocol != null) { // 协议已在运行，返回
            listViewStop();
            return;
        }
        // Without user info, mobile1 stays null while mobile2 is the empty string. With user info,
        // both carry the same "mobile" value.
        String mobile1 = null;
        String mobile2 = "";
        IWinUserInfo info = null;
        if(mUserMgr != null) {
            info = mUserMgr.getUserInfo();
        }
        if (info != null) {
            mobile1 = info.getString("mobile");
            mobile2 = info.getString("mobile");
        }
        // The page number and the last known total count go into the request.
        mProtocol = new WinProtocol370(mActivity,mobile1, null, curpage, mTotalCount,mobile2,null);
        // Results are filtered by the organisation code kept in shared storage under
        // "key_org_code".
        mProtocol.setFilter(WinBaseShared.getShared(WinBase.getApplicationContext(),"key_org_code"));

        mProtocol.setCallback(getWRP(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response,
                                         String desc) {
                removeStrongReference(this);
                switch (response.mError) {

                    // Error 0 is success. The parsed result is read back from the same protocol
                    // object before mProtocol is cleared below.
                    case 0:
                        final Result370PushMsg data = mProtocol.getResult();
                        receiveMsgFromSer(data, curpage);
                        break;

                    case -1:// 没网络
                        WinToast.show(mActivity, R.string.load_acvt_no_nw);
                        listViewStop();
                        break;
                    default:
                        String errMsg = ErrorInfoConstants.getErrMsg(response.mError);
                        if (!TextUtils.isEmpty(errMsg)) {
                            WinToast.show(mActivity, errMsg);
                        }
                        listViewStop();
                        break;
                }
                // Cleared after every branch, so the guard in queryDatas lets the next request
                // through.
                mProtocol = null;
            }

        }));
        mProtocol.sendRequest(false);
    }

    /**
     * Maps a WinPojoPager page onto a Result370PushMsg, carrying over the current page, the items,
     * the total count and the total pages.
     */
    private Result370PushMsg parseToLocalResult(WinPojoPager<Item370PushMsg> serverPageResult) {
        Result370PushMsg clientResult = new Result370PushMsg("");
        clientResult.setCurPage(serverPageResult.getCurPage());
        clientResult.setItems(serverPageResult.getData());
        clientResult.setTotalCount(serverPageResult.getTotalCount());
        clientResult.setTotalPage(serverPageResult.getTotalPages());
        return clientResult;
    }

    /**
     * UI work is posted through runOnUiThread. The field updates and the database save happen on
     * the calling thread.
     */
    private void receiveMsgFromSer(final Result370PushMsg data, final int curpage) {
        mIsResponse = true;
        if(data == null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 第1页无返回数据时从本地查询
                    if (curpage == 1) {
                        // An empty reply for page 1 falls back to the local database; for a later
                        // page it only stops the indicators.
                        queryFromLocal();
                    } else {
                        listViewStop();
                    }
                }
            });
        }else {
            mCurPage = data.getCurPage();
            // Totals are refreshed and persisted only from a page-1 result, so later pages cannot
            // change the paging bounds.
            if (mCurPage == 1) {
                mTotalCount = data.getTotalCount();
                mTotalPage = data.getTotalPage();
                UtilsSharedPreferencesCommonSetting.setIntValue(KEY_TOTAL_COUNT, mTotalCount);
                UtilsSharedPreferencesCommonSetting.setIntValue(KEY_TOTAL_PAGE, mTotalPage);
            }
            //保存数据到数据库
            mDatas =  mMsgDB.savePushMsgs(data.getItems());
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setData(mDatas);
                    checkIfHavinMessage();
                    listViewStop();
                    // For example, with total page 3 a reply for page 1 enables load-more, while a
                    // reply for page 3 disables it.
                    if (mTotalPage > mCurPage) {
                        mRecyclerview.setPullLoadEnable(true);
                    } else {
                        mRecyclerview.setPullLoadEnable(false);
                    }
                }
            });


        }
    }

    /**
     * Has two bind paths: the full bind draws the whole row, while the payload bind only redraws
     * the read-status icon.
     */
    class MessageAdapter extends BaseRecyclerAdapter<ViewHolder,Item370PushMsg> {

        public MessageAdapter(List<Item370PushMsg> dataList) {
            super(dataList);
        }

        @Override
        public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {

            View view =inflater.inflate(R.layout.crm_item_pm_fc1130, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply positions, which is the id the click listener receives.
            return position ;
        }
        @Override
        public void onBindViewHolder(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position, Item370PushMsg item, List<Object> payloads) {
            super.onBindViewHolder(holder, position, item,payloads);
            final ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.binddata(item,payloads);
        }
        @Override
        public void onBindViewHolder(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position, Item370PushMsg item) {
            // The separator is hidden under the final row only.
            boolean isLast = position == getItemCount()-1;
            final ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.binddata(item,isLast);
        }

    }

    class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder{

        TextView mMsgTv;
        TextView mTimeTv;
        ImageView mMoreIv;
        ImageView msgStatusIV;
        TextView mSubTypeTv;
        View mSeparator;

        public ViewHolder(View view) {
          super(view);

            mMsgTv =  view.findViewById(R.id.item_fc_1130_msg_content);
            mTimeTv =  view.findViewById(R.id.item_fc_1130_msg_time);
            mMoreIv =  view.findViewById(R.id.moreIV);
            msgStatusIV = view.findViewById(R.id.msgStatusIV);
            mSubTypeTv = view.findViewById(R.id.item_fc_1130_msg_subtype);
            mSeparator = view.findViewById(R.id.crm_item_push_msg_separator);
        }


        public void binddata(Item370PushMsg item,boolean isLast){
                if(item.isReaded()==0) {
                    msgStatusIV.setBackgroundResource(R.drawable.crm_shape_bg_img_msg_unread);
                }else{
                    msgStatusIV.setBackgroundResource(R.drawable.crm_shape_bg_img_msg_read);
                }
                mTimeTv.setText(item.getAlertTime());
                mMsgTv.setText(item.getMessage());
                // The "more" arrow appears only when the message carries a tree code other than
                // the root tree code.
                if (!TextUtils.isEmpty(item.getTreedCode()) && !item.getTreedCode().equals(ResourceObjBase.getRootTreeCode())) {
                    mMoreIv.setVisibility(View.VISIBLE);
                } else {
                    mMoreIv.setVisibility(View.GONE);
                }

                if(isLast){
                    mSeparator.setVisibility(View.GONE);
                }else{
                    mSeparator.setVisibility(View.VISIBLE);
                }

            }
        public void binddata(Item370PushMsg item, List<Object> payloads){
            if(!UtilsCollections.isEmpty(payloads)) {
                for (Object item2 : payloads) {
                    // Only the "setreaded" payload is acted on; any other payload leaves the row
                    // unchanged.
                    if (TextUtils.equals(item2.toString(), "setreaded")) {
                        if (item.isReaded() == 0) {
                            msgStatusIV.setBackgroundResource(R.drawable.crm_shape_bg_img_msg_unread);
                        } else {
                            msgStatusIV.setBackgroundResource(R.drawable.crm_shape_bg_img_msg_read);
                        }
                    }
                }
            }
        }

        }


}
