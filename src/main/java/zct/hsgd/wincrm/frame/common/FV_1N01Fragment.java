/*
 * Builds a horizontal row of image tiles, one per child resource, and puts an order-count badge on
 * each tile from the mall service. When the parent resource finishes downloading, each child
 * becomes a ChildBean that inflates its tile, starts its image load and wires a click to
 * navigation. Counts are then requested through the shared MallManager, and requested again on
 * resume and whenever the fragment is shown. ProdCountCallBack indexes the returned counts by
 * order status and hands the map to every bean. SuggestProdCountCallBack passes a single raw count
 * to the child whose sap code is order_suggest.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.common.MessageBeanBuilder;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p7xx.model.M731OrderCountResponse;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObjData;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.mall.manager.MallManager;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class FV_1N01Fragment extends CitedImageBaseFragment {
    private LinearLayout mLayout;
    /**
     * Holds one bean per child, in child order; the list is rebuilt on every resource download and
     * emptied on destroy.
     */
    private ArrayList<ChildBean> mChildBeanList = new ArrayList<ChildBean>();

    /**
     * Points to the child whose sap code is order_suggest; if several children have that code the
     * last one wins, and while it is null the suggest-count request is skipped.
     */
    private ChildBean mSuggestBean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        setContentView(R.layout.component_item_cmmn_1n01_layout);
        // The tile container is looked up here because ChildBean constructors add their tiles to
        // it during the download callback.
        mLayout = (LinearLayout) mFragmentView.findViewById(R.id.layout_contain);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();


    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();

        // Clears tiles and beans from an earlier download so children are not added twice to the
        // row.
        if (mLayout != null) {
            mLayout.removeAllViews();
        }
        for (ChildBean bean : mChildBeanList) {
            bean.mResourceImageLoader.setImageLoaderCallback(null);
            bean.mResourceImageLoader.release();
            bean.mResourceImageLoaderSub.setImageLoaderCallback(null);
            bean.mResourceImageLoaderSub.release();
        }
        mChildBeanList.clear();
        mSuggestBean = null;

        // When the resource or its child list is missing, no beans are built and mResDesc keeps
        // its earlier value, which is still sent with the count request below.
        if (mResObj != null && !UtilsCollections.isEmpty(mResObj.getAllChilds())) {
            // The try wraps the whole loop, so one failing child stops the remaining children,
            // while beans built before it stay in the list.
            try {
                for (String childId : mResObj.getAllChilds()) {
                    ChildBean childBean = new ChildBean(mActivity, ResourceObject.get(childId), this);
                    if ("order_suggest".equals(ResourceObject.get(childId).getResData().getSapCode())) {

                        mSuggestBean = childBean;
                    }
                    mChildBeanList.add(childBean);

                }
            } catch (Exception e) {
                WinLog.e(e);
            }
            mResDesc = mResObj.getResData().getDesc();
        }

        WinLog.t(mResDesc);
        // Without a user no counts are requested, so badges keep their current state.
        if (mUserInfo != null) {

            mMallManager.getOrderCount(mActivity, mUserInfo.getId(), 1, mResDesc,
                    new ProdCountCallBack(this));
            if (mSuggestBean != null) {
                mMallManager.getSuggestOrderCnt(new SuggestProdCountCallBack(this));
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Counts are only re-queried when the fragment becomes visible again, not when it is
        // hidden.
        if (hidden == false) {
            updateOrderNum();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        updateOrderNum();
    }

    private void updateOrderNum() {
        // This path reads the description straight from the resource and does nothing while the
        // fragment is flagged hidden; before the first download mSuggestBean is null, so only the
        // order count is requested.
        if (mResObj != null && !mFragmentHide) {
            if (mUserInfo != null) {
                String desc = mResObj.getResData().getDesc();
              mMallManager.getOrderCount(mActivity, mUserInfo.getId(), 1, desc,
                        new ProdCountCallBack(this));
                if (mSuggestBean != null) {
                    mMallManager.getSuggestOrderCnt(new SuggestProdCountCallBack(this));
                }
            }
        }
    }

    @Override
    public void setCurrent(final int position) {

    }

    @Override
    public void onDestroy() {
        // Each bean releases both of its image loaders; the shared MallManager is destroyed once
        // here, with or without children.
        for (ChildBean bean : mChildBeanList) {
            bean.onDestroy();
        }
        mChildBeanList.clear();
        mMallManager.onDestroy();
        super.onDestroy();
    }


    private MallManager mMallManager = new MallManager();
    private String mResDesc;
    /**
     * Divisor for tile width: each tile gets the row's measured width divided by this, so a
     * 1080-pixel row gives 270-pixel tiles.
     */
    private int mChildSize = 4;

    /**
     * Delivers the raw count string from the suggest-order request to the suggest tile; failure
     * and completion leave the badge unchanged.
     */
    static class SuggestProdCountCallBack implements IProtocolCallback<String> {
        private FV_1N01Fragment mFragment;

        private SuggestProdCountCallBack(FV_1N01Fragment fragment) {
            this.mFragment = fragment;
        }

        @Override
        public void onSuccessful(ResponseData<String> protocolData) {
            // A null response or empty string is ignored, so the badge keeps its previous text.
            if (protocolData == null || TextUtils.isEmpty(protocolData.getData())) {
                return;
            }
            if (mFragment.mSuggestBean != null) {
                mFragment.mSuggestBean.onSuggestSucc(protocolData.getData());
            }

        }

        @Override
        public void onDone() {

        }

        @Override
        public void onFailure(ResponseData protocolData) {

        }
    }


    /**
     * Receives per-status order counts, broadcasts the summed new-order count and then updates
     * every tile's badge from a status map.
     */
    static class ProdCountCallBack implements IMallCallback<List<M731OrderCountResponse>> {

        private FV_1N01Fragment mFragment;

        private ProdCountCallBack(FV_1N01Fragment fragment) {
            this.mFragment = fragment;
        }

        @Override
        public void onSucc(List<M731OrderCountResponse> o, String resDesc) {

            HashMap<String, M731OrderCountResponse> hashMap = new HashMap<>();
            int cnt = 0;
            for (int i = 0; i < o.size(); i++) {
                // The first entry for a status is kept unless its total is empty, in which case a
                // later entry replaces it; for entries paid:'' then paid:'3', the map ends with
                // paid→'3'.
                if (hashMap.get(o.get(i).orderStatus) == null || TextUtils.isEmpty(hashMap.get(o.get(i).orderStatus).orderTotalCount)) {
                    hashMap.put(o.get(i).orderStatus, o.get(i));
                }

                // New counts that cannot be parsed add nothing, so values '2', 'x', '5' sum to 7.
                try {
                    cnt += Integer.parseInt(o.get(i).orderNewCount);
                } catch (Exception e) {
                    cnt += 0;
                }
            }
            // The sum goes out as an order message tagged with the fragment's description, with
            // the IM fields set to false and zero.
            MallLocalizeUtil.sendMessage(new MessageBeanBuilder.Builder().setOrder(true)
                    .setCntNew(cnt).setIm(false).setImNew(0).setTag(mFragment.mResDesc)
                    .build());
            for (ChildBean bean : mFragment.mChildBeanList) {

                bean.onSucc(hashMap);
            }
        }

        @Override
        public void onFail(int requestSeq, String errCode, String errMsg) {

        }
    }

    /**
     * Owns one tile: its inflated view, a main image loader that fills and sizes the tile, and a
     * second loader whose callback only logs.
     */
    static class ChildBean {
        private WinStatBaseActivity mActivity;
        private ResourceObject mChildRo;
        private ResourceObjData mChildRoData;
        private String mResUrl;
        private ViewGroup mItemLayout;
        private ImageView mResIV;

        private FV_1N01Fragment mFragment;
        private ResourceImageLoader mResourceImageLoader;
        private ResourceImageLoader mResourceImageLoaderSub;

        private ChildBean(WinStatBaseActivity activity, ResourceObject childRo, FV_1N01Fragment fragment) {

            mActivity = activity;
            mChildRo = childRo;
            mFragment = fragment;
            mResourceImageLoader = new ResourceImageLoader(mActivity);
            mResourceImageLoader.setImageLoaderCallback(mResCallback);
            mResourceImageLoaderSub = new ResourceImageLoader(mActivity);
            mResourceImageLoaderSub.setImageLoaderCallback(mSubResCallback);

            ArrayList<String> strings = new ArrayList<String>();

            mChildRoData = mChildRo.getResData();
            mResUrl = mChildRoData.getResUrl();
            WinLog.t(mResUrl);
            // Children without a resource url get no tile; mItemLayout stays null, so both badge
            // updates skip them.
            if (!TextUtils.isEmpty(mResUrl)) {
                WinLog.t(mResUrl);
                strings.add(mResUrl);
                mItemLayout = (ViewGroup) mFragment.mInflater.inflate(R.layout.crm_wgt_item_layout, null);
                mResIV = (ImageView) mItemLayout.findViewById(R.id.bg_item);
                // The url is kept as the image's tag so the load callback can check that a
                // delivered bitmap belongs to this tile.
                mResIV.setTag(mResUrl);
                mResourceImageLoader.loadImageByUrl(strings, (ImageSize) null, (ImageOptions) null);
                // Tiles are appended as beans are built, so they follow the child order of the
                // resource.
                mFragment.mLayout.addView(mItemLayout);
                mItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A child without an FC code shows a toast instead of navigating.
                            if (TextUtils.isEmpty(mChildRo.getFCCode())) {
                                WinToast.appendF(new WinToastParam().setMsg("努力开发中，请期待！"));
                                return;
                            }
                            new NaviEngine(mFragment.mResObj, mChildRo, mActivity).doAction();
                        } catch (Exception e) {
                            WinLog.e(e);
                        }
                    }
                });
                WinLog.t(mResUrl);
            }
        }

        public void onDestroy() {
            mResourceImageLoader.setImageLoaderCallback(null);

            mResourceImageLoader.release();

            mResourceImageLoaderSub.setImageLoaderCallback(null);

            mResourceImageLoaderSub.release();


        }

        IImageLoaderCallback mResCallback = new IImageLoaderCallback() {

            @Override
            public void onLoadJobComplete(int result) {
                WinLog.t(mResUrl);

                WinLog.t(result);


            }

            @Override
            public void onLoadImageComplete(int result, String url, Bitmap bitmap) {

                WinLog.t(result);
                WinLog.t(url);
                if (bitmap != null) {
                    String nameFromUri = FileHelper.getNameFromUri(url);
                    // File names taken from the two urls are compared, not the full urls.
                    String nameFromUri1 = FileHelper.getNameFromUri(mResIV.getTag().toString());
                    WinLog.t(mResUrl);
                    if (TextUtils.equals(nameFromUri, nameFromUri1)) {
                        WinLog.t(mResUrl);
                        mResIV.setImageBitmap(bitmap);
                    }
                    // Sizing runs whenever a bitmap arrives, even if the names differ; the height
                    // keeps the bitmap's aspect ratio, so a 270-wide tile for a 400x200 bitmap
                    // becomes 135 high.
                    ViewGroup.LayoutParams linearParams = mItemLayout.getLayoutParams();
                    linearParams.width = mFragment.mLayout.getMeasuredWidth() / mFragment.mChildSize;
                    linearParams.height = linearParams.width * bitmap.getHeight() / bitmap.getWidth();
                    mItemLayout.setLayoutParams(linearParams);
                }
                WinLog.t(mResUrl);
            }
        };

        IImageLoaderCallback mSubResCallback = new IImageLoaderCallback() {

            @Override
            public void onLoadJobComplete(int result) {
                WinLog.t(mResUrl);

                WinLog.t(result);
            }

            @Override
            public void onLoadImageComplete(int result, String url, Bitmap bitmap) {
                WinLog.t(mResUrl);

                WinLog.t(result);

                WinLog.t(url);

            }
        };

        public void onSuggestSucc(String orderCount) {
            WinLog.t();
            // Only a built tile with child views gets a badge.
            if (mItemLayout != null && mItemLayout.getChildCount() > 0) {
                TextView view = (TextView) mItemLayout.findViewById(R.id.num_order_count);

                setOrderCount(view, orderCount);
            }
        }

        public void onSucc(HashMap<String, M731OrderCountResponse> data) {
            WinLog.t();
            if (mItemLayout != null && mItemLayout.getChildCount() > 0) {
                TextView view = (TextView) mItemLayout.findViewById(R.id.num_order_count);
                try {

                    String sapCode = mChildRo.getResData().getSapCode();
                    // A tile with a sap code reads the entry for its own status, and one without
                    // reads order_all; a missing entry makes setOrderNum throw, which is caught
                    // and logged here and leaves the badge as it was.
                    if (!TextUtils.isEmpty(sapCode)) {
                        M731OrderCountResponse response = data.get(sapCode);
                        setOrderNum(view, response);
                    } else {
                        M731OrderCountResponse response = data.get("order_all");
                        setOrderNum(view, response);
                    }


                } catch (Exception e) {
                    WinLog.e(e);
                }

            }
        }

        private void setOrderNum(TextView view, M731OrderCountResponse response) {
            String orderTotalCount = response.orderTotalCount;
            // The badge is hidden for an empty or zero total, and also for tiles without an FC
            // code.
            if (TextUtils.isEmpty(orderTotalCount) || "0".equals(orderTotalCount) || TextUtils.isEmpty(mChildRo.getFCCode())) {
                view.setVisibility(View.INVISIBLE);
            } else {
                //默认的显示样式
                setOrderCount(view, orderTotalCount);
            }

        }

        /**
         * 设置订单的显示数量
         */
        private void setOrderCount(TextView view, String orderTotalCount) {
            if (!TextUtils.isEmpty(orderTotalCount)) {
                // Counts of 100 or more are shown as 99+, so 150 shows 99+ and 42 shows 42.
                if ((Integer.parseInt(orderTotalCount)) < 100) {
                    view.setText(orderTotalCount);
                } else {
                    view.setText("99+");
                }

                if (TextUtils.equals(orderTotalCount, "0")) {
                    view.setVisibility(View.INVISIBLE);

                } else {
                    view.setVisibility(View.VISIBLE);

                    // Measuring without constraints gives the text's natural height, which then
                    // becomes the minimum width so a single digit is at least as wide as it is
                    // tall.
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int measuredHeight = view.getMeasuredHeight();
                    if (measuredHeight != 0) {
                        view.setMinWidth(measuredHeight);
                        view.setMinimumWidth(measuredHeight);
                    }
                }
            }
        }
    }
}
