/*
 * Builds a scrolling home page from a downloaded resource list. on399ResourceDownloadSuccess
 * groups items by lower-cased type into HomeItem rows through getDataForItem and setData, then
 * updateView hands the rows to ProHomeAdapter and shows a floating button for the "6a" item. When
 * the project check passes and the data source is "WR_HOME", getDealerProdList pages in dealer
 * rows through MallManager. My801Callback and handle801callback append those rows and add a "no
 * more" footer once a page comes back short. A local broadcast receiver, registered in
 * initFragment and unregistered in onDestroy, refreshes one visible row or the suggested-order
 * count, while PauseOnScrollChangeListener fades the title bar and toggles a back-to-top button as
 * the list scrolls.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p8xx.model.M801Request;
import zct.hsgd.component.protocol.p8xx.model.M801Response;
import zct.hsgd.component.protocol.winretailsaler.SuggestOrderCntProtocol;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.widget.xlistview.XListView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.adapter.ProHomeAdapter;
import zct.hsgd.wincrm.frame.common.fcactivity.listener.PauseOnScrollListener;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeDisplayImageOption;
import zct.hsgd.wincrm.frame.mall.manager.MallManager;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class FcWrHomePageFragment extends MainTab399BaseFragment implements View.OnClickListener {

    /**
     * Preference flag set when the user cancels the Wi-Fi dialog; once true, openWifi never
     * prompts again.
     */
    private static final String WIFI_IS_OPEN_KEY = "wifiisopen";

    private ImageView mBackToTopImg;

    private ProHomeAdapter mAdapter;
    private XListView mListView;
    private LinearLayout mEmptyLL;
    private TextView mErrorMsgTV;
    private ImageView mSuspensionImageView;

    private List<HomeItem> mHomeItems;
    /**
     * Items already placed into a row, kept across getDataForItem calls so that no item lands in
     * two rows.
     */
    private List<Data399Item> mTempBoxList = new ArrayList<>();
    /**
     * Distinct lower-cased types other than "1" and "6a", in the order met while scanning the data
     * backwards.
     */
    private List<String> mKeys = new ArrayList<>();
    //首页标题
    private static final int TITLE_BAR_ALPHA = 230;
    /**
     * RGB channels of a solid title background, split out in onResourceDownloadSuccess so the
     * scroll listener can rebuild the colour with a changing alpha.
     */
    private int mTitleColorRed, mTitleColorGreen, mTitleColorBlue;
    /**
     * Drawable over the copied title bitmap; when non-null, the scroll listener fades this instead
     * of a solid colour.
     */
    private Drawable mTitleDrawable;
    /**
     * Copy of the title background bitmap; recycled in onDestroy.
     */
    private Bitmap mBitmapTitle = null;
    /**
     * Because the data is scanned backwards and this is overwritten at each "6a" item, it ends up
     * holding the first "6a" item in list order.
     */
    private Data399Item mSuperSionItem;

    /**
     * Next dealer page to request; it starts at 1 and grows after every successful response,
     * including an empty one.
     */
    private int mPageNo = 1;
    /**
     * A page with fewer dealers than this ends paging, so with 3, a reply of 2 dealers shows the
     * footer.
     */
    private int mPageSize = 3;
    /**
     * Set in getDealerProdList and cleared in handle801callback, so load-more triggers cannot
     * start overlapping requests.
     */
    private boolean mIsLoading = false;
    /**
     * Ensures the footer view is added to the list at most once.
     */
    private boolean mIsHaveFootView = false;
    private int mSuggestOrderCnt = 0;
    TextView mineFootView;

    /**
     * True from resume or un-hide until onStop.
     */
    protected boolean mOnTop;

    protected ImageManager mImageLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_wr_home);

        mSuspensionImageView = (ImageView) findViewById(R.id.suspension_button);
        mSuspensionImageView.setOnClickListener(this);
        mBackToTopImg = (ImageView) findViewById(R.id.btn_back_to_top);
        mEmptyLL = (LinearLayout) findViewById(R.id.ll_error_network);
        mErrorMsgTV = (TextView) findViewById(R.id.errorMsgTV);
        mEmptyLL.setOnClickListener(this);

        enableSwipeVertical = false;
        mImageLoader = ImageManager.getInstance();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // The back-to-top button appears once the computed scroll passes this value, so a 1920 px
        // screen gives 1344.
        mScreenHeight = (int) (mScreenHeight * 0.7);

        mBackToTopImg.setOnClickListener(this);
        mHomeItems = new ArrayList<>();
        if(mWinResContent != null){
            mWinResContent.setImageWidth(mScreenWidth);
        }

        // Both actions are dispatched in mReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("brilarex.zct.hsgd.action.ACTION_SEND_EVENT");
        filter.addAction("zct.hsgd.im.notificationaction_count");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);

        mListView = (XListView) findViewById(R.id.homeContentXVC);

        mAdapter = new ProHomeAdapter(mActivity, mHomeItems);
        mListView.setAdapter(mAdapter);
        // Load-more starts off; handle801callback turns it on when a full dealer page arrives.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.lsetXListViewListener(mListViewListener);
        mListView.setOnScrollListener(new PauseOnScrollChangeListener(ImageManager.getInstance(),true, true));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Negative ids, which ListView reports for header and footer views, are skipped;
                // otherwise the id indexes mHomeItems.
                int childId = (int) id;
                if (childId > -1) {
                    HomeItem item = mHomeItems.get(childId);
                    List<Data399Item> data399Items = item.getTalentShowList();
                    // Only a row holding exactly one item navigates on a row click; other rows do
                    // nothing here.
                    if (data399Items.size() == 1) {
                        Data399Item data399Item = data399Items.get(0);
                        if (data399Item != null) {
                            jumpTreeCode(data399Item,data399Item.brandCode,data399Item.param1);
                        }
                    }
                }
            }
        });

        mAdapter.setIUpdateDataListener(new ProHomeAdapter.IUpdateDataListener() {
            @Override
            public void update(HomeItem item) {
                // The adapter asks for a row to be dropped; removing it from the shared list and
                // passing the list back keeps both views of the data in step.
                mHomeItems.remove(item);
                mAdapter.updateProdType(mHomeItems);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onInitTitleBar(ResourceObjTitle obj) {
        super.onInitTitleBar(obj);
        if (Project.isWinretailzctsaler()) {
            mTitleBarView.setBackBtnVisiable(View.GONE);
            mTitleBarView.setRightBtnVisiable(View.VISIBLE);
            mTitleBarView.setCenterAutoFill(true);
            mTitleBarView.setTitleImg(R.drawable.crm_bg_homepage_title);
        }
    }

    /**
     * Finds the first visible row whose first item's type equals the given type and rebinds only
     * that row's existing view. Any exception in the scan, such as a row with an empty item list,
     * is logged and ignored.
     */
    private void updateSingleRow(ListView listView, String type) {
        if (listView != null) {
            try {
                int start = listView.getFirstVisiblePosition();
                for (int i = start, j = listView.getLastVisiblePosition(); i <= j; i++) {
                    if (listView.getItemAtPosition(i) != null) {
                        Data399Item data399Item = ((HomeItem) listView.getItemAtPosition(i)).getTalentShowList().get(0);
                        String itemType = data399Item.type;
                        if (!TextUtils.isEmpty(itemType) && !TextUtils.isEmpty(type) && type.equals(itemType)) {
                            WinLog.t(itemType);
                            // getChildAt counts from the first visible row, hence the i - start
                            // offset.
                            View view = listView.getChildAt(i - start);
                            // The existing child is passed as the convertView so the adapter
                            // refills it in place, using an adapter position one less than the
                            // list position.
                            mAdapter.getView(i - 1, view, mListView);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
    }

    private void openWifi(String tip) {
        // Prompts only while Wi-Fi is off and the user has never cancelled; OK opens the system
        // Wi-Fi settings, and Cancel stores the flag permanently.
        if (!UtilsSharedPreferencesCommonSetting.getBooleanValue(WIFI_IS_OPEN_KEY) && !UtilsNetwork.isWifiOpen(mActivity)) {
            mActivity.createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
                    .setMsgTxt(tip).setOkBtnTxt(getString(R.string.ok))
                    .setOnOK(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .setOnCancel(new Runnable() {
                        @Override
                        public void run() {
                            UtilsSharedPreferencesCommonSetting.setBooleanValue(WIFI_IS_OPEN_KEY, true);
                        }
                    })
            ).show();
        }
    }


    /**
     * Shows or hides the error panel; when shown, the text is a server-data error if a network is
     * connected and a network error otherwise. Tapping the panel resends the 399 request in
     * onClick.
     */
    private void dataErrorHint(boolean visible) {
        if (visible) {
            mEmptyLL.setVisibility(View.VISIBLE);
            if (UtilsNetwork.isNetworkConnected(WinBase.getApplication())) {
                mErrorMsgTV.setText(R.string.crm_error_server_data);
            } else {
                mErrorMsgTV.setText(R.string.crm_error_network);
            }
        } else {
            mEmptyLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mOnTop = true;
        // The carousel starts 2000 ms after a visible resume; onPause and onHiddenChanged stop it
        // again.
        if (!isHidden() && mAdapter != null) {
            mDefaultHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.startCarousel();
                }
            }, 2000);

        }
    }

    /**
     * Runs only for that project with data source "WR_HOME"; it is triggered after the resource
     * load, on activity result 100 and on the count broadcast. A non-empty reply is parsed as the
     * count and pushed into the adapter.
     */
    private void getSuggestOrderCnt() {
        if (Project.isWinretailsaler() && "WR_HOME".equals(mDataSrc)) {
            SuggestOrderCntProtocol surgOrderCntProtocol = new SuggestOrderCntProtocol();
            surgOrderCntProtocol.setCallback(new IProtocolCallback<String>() {
                @Override
                public void onSuccessful(ResponseData<String> response) {
                    if (response != null && !TextUtils.isEmpty(response.getData())) {
                        mSuggestOrderCnt = Integer.parseInt(response.getData());
                        if (mAdapter != null) {
                            mAdapter.setSuggestOrderCnt(mSuggestOrderCnt);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onDone() {

                }

                @Override
                public void onFailure(ResponseData response) {

                }
            });
            surgOrderCntProtocol.sendRequest();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mOnTop = false;
    }

    @Override
    public void onClick(View view) {
        // The floating button is visible only when mSuperSionItem is set, and it is set only from
        // a "6a" item.
        if (view.getId() == R.id.suspension_button) {
            //永远跳的是悬浮框
            String type = mSuperSionItem.type;
            String brandCode = mSuperSionItem.brandCode;
            String param1 = mSuperSionItem.param1;
            if (type.startsWith("6a")) {
                jumpTreeCode(mSuperSionItem,brandCode,param1);
            }
        } else if (view.getId() == R.id.btn_back_to_top) {
            mListView.setSelection(0);
        }else if (view.getId() == R.id.ll_error_network){
            // Retries the resource request from the error panel.
            send399Request();
        }
    }

    /**
     * 区分抽中间跳转
     */
    private void jumpTreeCode(Data399Item newData399Item,String newBrandCode,String newParam1){
        // Copies the item's navigation fields into the extras passed to the tree-code jump, then
        // records a click event for the item's type2.
        Bundle bundle = new Bundle();
        bundle.putString("type2", newData399Item.type2);
        bundle.putString("brandCode", newBrandCode);
        bundle.putString("commonTreeCode",newData399Item.commonTreeCode);
        bundle.putString("title",newParam1);
        bundle.putString("key_dealer",newData399Item.dealerCode);

        NaviTreecodeJump naviTreecodeJump = new NaviTreecodeJump(mActivity);
        naviTreecodeJump.setExtraBundle(bundle);
        // With both brand code and dealer code empty, the item's own treecode is used; otherwise
        // commonTreeCode is preferred when non-empty. For example, brand "B1" and commonTreeCode
        // "C9" give "C9".
        String treecode = TextUtils.isEmpty(newBrandCode) && TextUtils.isEmpty(newData399Item.dealerCode)?newData399Item.treecode:(TextUtils.isEmpty(newData399Item.commonTreeCode)?newData399Item.treecode:newData399Item.commonTreeCode);
        setCommonId(treecode, bundle, null, null);
        naviTreecodeJump.doJump(treecode);
        addEventActivityClick(newData399Item.type2, R.array.CLICK_ACTIVITY);
    }

    /**
     * When a user id exists, the commonId and commonTreeCode arguments are replaced by the values
     * stored under "commonId" or "commonTreeCode" plus that id. commonId goes into the bundle only
     * when the stored tree code equals the target c, so with no user and null arguments nothing is
     * added.
     */
    private void setCommonId(String c,Bundle bundle,String commonId,String commonTreeCode) {
        String userId = mUserInfo != null ? mUserInfo.getId() : null;
        if (!TextUtils.isEmpty(userId)) {
            commonId = UtilsSharedPreferencesCommonSetting.getStringValue("commonId" + userId);
            commonTreeCode = UtilsSharedPreferencesCommonSetting.getStringValue("commonTreeCode" + userId);
        }
        if (!TextUtils.isEmpty(commonId) && !TextUtils.isEmpty(commonTreeCode)) {
            if (commonTreeCode.equals(c)) {
                bundle.putString("commonId", commonId);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.stopCarousel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            getSuggestOrderCnt();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (mAdapter != null) {
                mAdapter.stopCarousel();
            }
        } else {
            mOnTop = true;
            if (mAdapter != null) {
                mAdapter.startCarousel();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            mAdapter.stopCarousel();
            mAdapter.destoryView();
        }

        // Frees the bitmap copied in onResourceDownloadSuccess.
        if (mBitmapTitle != null) mBitmapTitle.recycle();
        // Any exception from unregistering is logged so that super.onDestroy still runs.
        try {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        }catch (Exception e){
            WinLog.e(e);
        }
        super.onDestroy();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();

        Drawable backgroundDrawable = mTitleBarView.getContainer().getBackground();
        if (Project.isWinretailzctsaler()) {
            if (backgroundDrawable instanceof ColorDrawable) {
                int colorValue = ((ColorDrawable) backgroundDrawable).getColor();
                // Masks each channel out of the ARGB int, so 0xFF3A7BD5 gives red 58, green 123
                // and blue 213.
                mTitleColorRed = (0xff0000 & colorValue) >> 16;
                mTitleColorGreen = (0xff00 & colorValue) >> 8;
                mTitleColorBlue = (0xff & colorValue);
                WinLog.t();
            } else {
                // A non-colour background is treated as a bitmap; a copy backs a new drawable,
                // which the scroll listener fades through mTitleDrawable.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) backgroundDrawable;
                Bitmap originBitmap = bitmapDrawable.getBitmap();

                mBitmapTitle = originBitmap.copy(originBitmap.getConfig(), true);
                mTitleDrawable = new BitmapDrawable(getResources(), mBitmapTitle);

                mTitleBarView.setBackground(mTitleDrawable);
                WinLog.t();
            }
        }
    }

    @Override
    protected void initBeforeResourceDownloadSuccess() {
        //替换成对应的地区编码
        mDataSrc = mResObj.getResData().getSapCode();
        String businessType = mUserInfo != null?mUserInfo.getString("businessType"):null;
        if(mUserInfo != null && !TextUtils.isEmpty(businessType) && !TextUtils.isEmpty(mDataSrc)){
            mDataSrc += "_" + businessType;
        }
        mTreeCode = mResObj.getResData().getTreeCode();
    }

    @Override
    protected void on399ResourceDownloadSuccess() {
        List<Data399Item> data399Items = mData399Entity.list;
        WinLog.t();
        if(!UtilsCollections.isEmpty(data399Items)) {
            WinLog.t();
            // For types a1, 5b, A1 and 6a, the backward scan records the 6a item first, then keys
            // "a1" and "5b". The second loop then builds the 5b rows before the a1 rows.
            for (int i = data399Items.size() - 1; i >= 0; i--) {
                //进行优化处理 去重
                String type = data399Items.get(i).type;
                if (!TextUtils.isEmpty(type) && !type.equals("1") && !type.equals("6a")) {
                    type = type.toLowerCase();
                    if (!mKeys.contains(type)) {
                        mKeys.add(type);
                    }
                }
                if (!TextUtils.isEmpty(type) && type.equals("6a")) {
                    mSuperSionItem = data399Items.get(i);
                }
            }

            for (int i = mKeys.size() - 1; i >= 0; i--) {
                getDataForItem(mKeys.get(i), data399Items);
            }
            updateView();
        }else{
            WinLog.t();
            dataErrorHint(true);
        }

        // A "no more" footer is built here and attached later by addFootView when paging ends.
        mineFootView = new TextView(mActivity);
        mineFootView.setText(R.string.crm_no_more);
        mineFootView.setTextColor(getResources().getColor(R.color.C901));
        mineFootView.setGravity(Gravity.CENTER);
        mineFootView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_m));
        mineFootView.setPadding(0, 15, 0, 15);

        //根据背景色设置底部文字颜色
        if(mResObj != null){
            // Light backgrounds keep the dark C901 text; any other background switches this footer
            // and the list's own footer to C16.
            String bgColor = mResObj.getResData().getBgColor().toUpperCase();
            if (TextUtils.equals(bgColor,"#FFFFFF") || TextUtils.equals(bgColor,"#F7F7F7") || TextUtils.equals(bgColor,"#F5F5F5") ){
                mineFootView.setTextColor(getResources().getColor(R.color.C901));
            }else{
                mineFootView.setTextColor(getResources().getColor(R.color.C16));
                mListView.setFootViewTextColor(ContextCompat.getColor(WinBase.getApplicationContext(),R.color.C16));
            }
        }

        // Dealer paging and the order count start only after the resource rows exist, so dealer
        // rows are appended below them.
        getDealerProdList();
        getSuggestOrderCnt();
    }

    private void updateView() {
        List<HomeItem> homeItems = mHomeItems;
        if (!UtilsCollections.isEmpty(homeItems)) {
            dataErrorHint(false);
            ((RelativeLayout.LayoutParams) mListView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.title_bar);

            mAdapter.setArrayList(homeItems, mTreeCode, mPTreeCode);
        } else {
            dataErrorHint(true);
        }

        // The progress dialog is hidden 1000 ms later whether or not rows were found.
        UtilsThread.getUIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.hideProgressDialog();
            }
        }, 1000);

        //悬浮框 只新增一个
        if (mSuperSionItem != null) {
            mSuspensionImageView.setVisibility(View.VISIBLE);
            String superSionUrl = mSuperSionItem.url;
            if(!TextUtils.isEmpty(superSionUrl)){
                if(mImageLoader != null){
                    mImageLoader.displayImage(superSionUrl,mSuspensionImageView, HomeDisplayImageOption.IMAGE_OPTION_HOME_CAROUSEL);
                }
            }
        } else {
            mSuspensionImageView.setVisibility(View.GONE);
        }
    }

    private XListView.IXListViewListener mListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            // Each load-more fetches the next dealer page; pull-to-refresh does nothing.
            getDealerProdList();
        }
    };

    private void getDealerProdList() {
        // Requests page mPageNo of mPageSize dealers for the user's store id; the reply arrives in
        // mResultCallback.
        if(!mIsLoading && Project.isWinretailsaler() && "WR_HOME".equals(mDataSrc)) {
            mIsLoading = true;

            M801Request m801Request = new M801Request();
            m801Request.setStoreId(mUserInfo.getString("storeid"));
            m801Request.setPageNo(mPageNo);
            m801Request.setPageSize(mPageSize);

            MallManager.getDealerProdList(mActivity, m801Request, mResultCallback);
        }
    }

    private IOnResultCallback mResultCallback = new My801Callback(this);

    /**
     * Holds the fragment only weakly, so a pending request does not keep it alive; if it has been
     * collected, the result is dropped.
     */
    private static class My801Callback implements IOnResultCallback {

        private WeakReference<FcWrHomePageFragment> mRef;

        public My801Callback(FcWrHomePageFragment fcWrHomePageFragment) {
            mRef = new WeakReference<>(fcWrHomePageFragment);
        }

        @Override
        public void onProtocolResult(int requestId, Response response, String extraInfo) {
            FcWrHomePageFragment fcWrHomePageFragment = mRef.get();
            if (fcWrHomePageFragment != null) {
                fcWrHomePageFragment.handle801callback(requestId, response, extraInfo);
            }
        }
    }

    /**
     * Inside a ForeTask, it clears the loading flag and stops both list indicators before reading
     * the reply, so a failed page still lets the next load-more run. Error 0 appends one type-12
     * row per dealer, and the first dealer of page 1 gets the tip flag. Other errors show a toast
     * without advancing the page.
     */
    private void handle801callback(int resultType, final Response response, String extraInfo) {
        new ForeTask() {
            @Override
            public void onFore() {
                mIsLoading = false;
                mListView.stopLoadMore();
                mListView.stopRefresh();
                if (response.mError == 0) {
                    M801Response m801Response = new M801Response(response.mContent);
                    if (!UtilsCollections.isEmpty(m801Response.getDealers())) {
                        for (int i = 0; i < m801Response.getDealers().size(); i++) {
                            M801Response.Dealer dealer = m801Response.getDealers().get(i);
                            if(mPageNo == 1 && i ==0){
                                dealer.setShowTip(true);
                            }
                            HomeItem item = new HomeItem();
                            item.setDealer(dealer);
                            item.setItemType(12);
                            mHomeItems.add(item);
                        }
                        // A short page, such as 2 dealers with size 3, ends paging and shows the
                        // footer; a full page enables load-more for the next one.
                        if (m801Response.getDealers().size() < mPageSize) {
                            mListView.setPullLoadEnable(false);
                            addFootView();
                        }else {
                            mListView.setPullLoadEnable(true);
                        }
                    }else{
                        addFootView();
                        mListView.setPullLoadEnable(false);
                    }
                    mPageNo++;
                    mAdapter.setArrayList(mHomeItems, mTreeCode, mPTreeCode);
                }else{
                    WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(response.mError));
                }
            }
        }.start();
    }

    /**
     * Collects items whose type matches case-insensitively. A type starting with "5", or equal to
     * "v7", gets one row per item; all other matches share one row, added after them. The scan
     * stops at the first match that is already claimed.
     */
    private  void getDataForItem(String type, List<Data399Item> data399Items) {
        List<Data399Item> itemList = new ArrayList<>();

        // Scans the whole list, because the items claimed by earlier calls need not form a prefix
        // of it.
        List<Data399Item> tempList = data399Items.subList(0, data399Items.size());
        for (Data399Item data399Item : tempList) {
            String type399 = data399Item.type;
            if (type399.equalsIgnoreCase(type)) {
                if (mTempBoxList.contains(data399Item)) break;
                mTempBoxList.add(data399Item);
                if (type399.startsWith("5") || type399.equals("v7")) {
                    List<Data399Item> diffList = new ArrayList<>();
                    diffList.add(data399Item);
                    setData(diffList, type399);
                } else {
                    itemList.add(data399Item);
                }
            }
        }
        setData(itemList, type);
    }

    private void setData(List<Data399Item> itemList, String type399) {
        HomeItem homeItem;
        int itemType;
        // Empty lists are ignored; the adapter maps the type to the row's view type.
        if (itemList != null && itemList.size() > 0 && mAdapter != null) {
            itemType = mAdapter.itemType(type399);
            homeItem = new HomeItem();
            homeItem.setItemType(itemType);
            homeItem.setTalentShowList(itemList);
            mHomeItems.add(homeItem);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(!TextUtils.isEmpty(action)) {
                // The event action carries the row type in an extra under the same key as the
                // action.
                if ("brilarex.zct.hsgd.action.ACTION_SEND_EVENT".equals(action)) {
                    String type = intent.getStringExtra("brilarex.zct.hsgd.action.ACTION_SEND_EVENT");
                    updateSingleRow(mListView, type);
                } else if("zct.hsgd.im.notificationaction_count".equals(action)){
                    FcWrHomePageFragment.this.getSuggestOrderCnt();
                }
            }
        }
    };

    /**
     * Besides pausing image loading while scrolling, it fades the title bar near the top and
     * records the first visible row's height and top for each position, from which getScrollY
     * estimates the real scroll distance.
     */
    public class PauseOnScrollChangeListener extends PauseOnScrollListener{

        class ItemRecod {
            int height = 0;
            int top = 0;
        }

        /**
         * Maps a list position to the height and top of its row from the last time that row was
         * first visible.
         */
        private SparseArray mRecordSp = new SparseArray(0);
        private int mCurrentFirstVisibleItem = 0;

        public PauseOnScrollChangeListener(ImageManager imageManager, boolean pauseOnScroll, boolean pauseOnFling) {
            super(imageManager, pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            //title start

            if(totalItemCount == 0){
                return;
            }

            // Default alpha, equal to TITLE_BAR_ALPHA, used once the first visible position is 2
            // or more.
            int scrollY = 230;

            if (firstVisibleItem < 2){
                View firstView = view.getChildAt(0);
                int absTop = Math.abs(firstView.getTop());
                if(absTop <=0){
                    scrollY = 0;
                }else if( absTop > 0 && absTop <= firstView.getHeight()){
                    // The alpha grows with the share of the first row scrolled off, so a 400 px
                    // row with top -100 gives 0.25 * 230 = 57.
                    scrollY = (int) ((absTop/(float)firstView.getHeight())*TITLE_BAR_ALPHA);
                }
            }

            if(mTitleDrawable != null){
                WinLog.t();
                mTitleDrawable.setAlpha(scrollY);
                mWinResTitle.setTitleBarDefaultAlpha(scrollY);
            }else{
                // The colour path runs only when all three channels are non-zero, so a background
                // with any zero channel is never faded.
                if(mTitleColorRed != 0 && mTitleColorGreen != 0 && mTitleColorBlue !=0){
                    int colorValue = Color.argb(scrollY,mTitleColorRed,mTitleColorGreen,mTitleColorBlue);
                    mTitleBarView.getContainer().setBackgroundColor(colorValue);
                }
            }

            //title end

            mCurrentFirstVisibleItem = firstVisibleItem;
            View firstView = view.getChildAt(0);
            if (firstView != null) {
                ItemRecod itemRecod = (ItemRecod) mRecordSp.get(firstVisibleItem);
                if (itemRecod == null) {
                    itemRecod = new ItemRecod();
                }
                itemRecod.height = firstView.getHeight();
                itemRecod.top = firstView.getTop();
                mRecordSp.append(firstVisibleItem, itemRecod);
                if(getScrollY() >= mScreenHeight){
                    mBackToTopImg.setVisibility(View.VISIBLE);
                }else{
                    mBackToTopImg.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 实际view滚动的距离，即scrollY
         */
        private int getScrollY() {
            // Adds the recorded heights of rows above the first visible one and subtracts that
            // row's top. For example, heights 300 and 500 with a top of -120 give 920. Positions
            // never recorded count as 0.
            int height = 0;
            for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
                ItemRecod itemRecod = (ItemRecod) mRecordSp.get(i);
                if (itemRecod != null) {
                    height += itemRecod.height;
                }
            }
            ItemRecod itemRecod = (ItemRecod) mRecordSp.get(mCurrentFirstVisibleItem);
            if (itemRecod == null) {
                itemRecod = new ItemRecod();
            }
            return height - itemRecod.top;
        }
    }

    private void addFootView(){
        if(!mIsHaveFootView){
            mIsHaveFootView = true;
            mListView.addFooterView(mineFootView);
        }
    }

    public XListView getListView() {
        return mListView;
    }

}
