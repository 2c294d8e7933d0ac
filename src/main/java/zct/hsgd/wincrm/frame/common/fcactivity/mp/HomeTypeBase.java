/*
 * Provides the shared base for home-screen RecyclerView rows. The constructor gathers the screen
 * size, an image loader, a product adapter and a local broadcast receiver, and passes the row view
 * to the subclass's creator before it registers the receiver. Clicks on views tagged with a
 * Data399Item are throttled and turned into a tree-code jump. The jump carries a Bundle of item
 * fields, plus a per-user stored commonId when it matches the target, and records click
 * statistics. Subclasses fill rows through setHomeItem and startViewCreator. setCallbackRelease
 * undoes the callback hookups and the receiver registration, so it belongs at the end of the
 * holder's life.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.p8xx.model.M801Response;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsEvent;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public abstract class HomeTypeBase extends RecyclerView.ViewHolder implements IImageLoaderCallback, View.OnClickListener, IMallCallback {

    protected static final int ITEM_WIDTH = 3;
    /**
     * Minimum gap in milliseconds between two accepted clicks on this holder.
     */
    private static final int DELAY_CLICK = 2000;//ms
    protected Context mContext;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected WinStatBaseActivity mActivity;
    protected ImageManager mImageManager;
    /**
     * Both count-down arrays are only stored here through their setters; subclasses read them.
     */
    protected SparseArray<Long> mCountTimeMap;
    protected SparseArray<Long> mCountDownArray;
    protected int mPosition;
    protected ResourceImageLoader mResourceImageLoader;
    private String mTreeCode;
    /**
     * Starting at 0 means the first click is always far enough from the previous one to pass the
     * throttle.
     */
    private long mLastClickTime = 0l;
    private WinRetailHelper.IProductAdapter mProductAdapter;
    private String mPtc;
    private View mParentView;

    public HomeTypeBase(WinStatBaseActivity activity, String treecode, String ptc,
                        View parentView) {
        super(parentView);
        this.mParentView = parentView;
        this.mActivity = activity;
        this.mTreeCode = treecode;
        this.mPtc = ptc;
        mContext = WinBase.getApplicationContext();
        mScreenWidth = UtilsScreen.getScreenWidth(mContext);
        mScreenHeight = UtilsScreen.getScreenHeight(mContext);
        mResourceImageLoader = new ResourceImageLoader(mActivity);
        mResourceImageLoader.setImageLoaderCallback(this);
        mImageManager = ImageManager.getInstance();
        mProductAdapter = WinRetailHelper.productAdapter(activity, new ArrayList<>());
        if (null != mProductAdapter) {
            mProductAdapter.setCallback(this);
        }
        // creator runs inside the base constructor, so a subclass's own constructor body and field
        // initializers have not run yet. Fields such as a listener passed to the subclass are
        // still null at this point.
        creator(parentView);
        IntentFilter tintentFilter = new IntentFilter();
        tintentFilter.addAction("brilarex.zct.hsgd.action.ACTION_SEND_EVENT");
        // The receiver registered here stays registered until setCallbackRelease unregisters it.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, tintentFilter);
    }

    /**
     * Base-class field initializers run before the constructor body, so mReceiver is already
     * non-null when the constructor registers it.
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastReceiver(intent);
        }
    };

    public abstract void broadcastReceiver(Intent intent);

    public abstract void creator(View view);

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (view.getTag() == null || currentTime - mLastClickTime <= DELAY_CLICK) {
            return;
        }
        mLastClickTime = currentTime;
        if (view.getTag() instanceof Data399Item) {
            Data399Item item = (Data399Item) view.getTag();
            String brandCode = item.brandCode;
            String titleName = item.param1;
            // A missing param1 becomes an empty title, so the bundle never carries a null title.
            if (TextUtils.isEmpty(titleName)) {
                titleName = "";
            }
            jumpTreeCode(item, brandCode, titleName);
        }

    }

    public void jumpTreeCode(Data399Item item, String brandCode, String titleName) {
        Bundle bundle = new Bundle();
        bundle.putString("type2", item.type2);
        bundle.putString("brandCode", brandCode);
        bundle.putString("commonTreeCode", item.commonTreeCode);
        bundle.putString("title", titleName);
        bundle.putString("key_dealer", item.dealerCode);
        NaviTreecodeJump naviTreecodeJump = new NaviTreecodeJump(mActivity);
        naviTreecodeJump.setExtraBundle(bundle);

        JSONObject jsonObject = new JSONObject();
        String treecode;
        // The common tree code is used only when it is non-empty and at least one of brandCode or
        // dealerCode is non-empty. For example, brandCode "", dealerCode "D1" and commonTreeCode
        // "X" jump to "X". With both codes empty, item.treecode is used.
        if ((!(TextUtils.isEmpty(brandCode) && TextUtils.isEmpty(item.dealerCode))) && !TextUtils.isEmpty(item.commonTreeCode)) {
            treecode = item.commonTreeCode;
            UtilsEvent.getEventExtra(jsonObject, "brandCode", item.brandCode);
        } else {
            treecode = item.treecode;
        }

        // setCommonId writes into the same Bundle object already given to setExtraBundle, and it
        // runs before doJump.
        setCommonId(treecode, null, null, bundle);
        naviTreecodeJump.doJump(treecode);
        // The statistics extras are filled after the jump has been started. brandCode was added
        // above only on the common-tree-code branch.
        UtilsEvent.getEventExtra(jsonObject, "type", item.type);
        UtilsEvent.getEventExtra(jsonObject, "treeCode", treecode);
        String traceType = WinBase.getApplication().getString(R.string.CLICK_HOME_ACTION);
        WinStatHelper.getInstance().addClickEvent("click_home_action", treecode, mTreeCode, traceType, jsonObject);
        WinBehaviorHelper.getInstance().addEventClick(item.type2, "click_home_action", mTreeCode, R.array.CLICK_ACTIVITY);
    }

    /**
     * The commonId and commonTreeCode parameters are overwritten with values stored under per-user
     * keys, e.g. "commonId" plus the user id. They stay null when there is no user or the id is
     * empty, and then nothing is added. commonId goes into the bundle only when the stored tree
     * code equals the jump target.
     */
    private void setCommonId(String treecode, String commonId, String commonTreeCode, Bundle bundle) {
        IWinUserInfo winUserInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
        if (null != winUserInfo) {
            String userId = winUserInfo.getId();
            if (!TextUtils.isEmpty(userId)) {
                String keyCommonId = "commonId" + userId;
                String keyCommonTreecode = "commonTreeCode" + userId;
                commonId = UtilsSharedPreferencesCommonSetting.getStringValue(keyCommonId);
                commonTreeCode = UtilsSharedPreferencesCommonSetting.getStringValue(keyCommonTreecode);
            }
        }
        if (!TextUtils.isEmpty(commonId) && !TextUtils.isEmpty(commonTreeCode) && commonTreeCode.equals(treecode)) {
            bundle.putString("commonId", commonId);
        }
    }

    /**
     * Caps the image at the screen size divided by width and height. For example, a
     * 1080-pixel-wide screen with width ITEM_WIDTH (3) gives a max width of 360. Both divisors
     * must be non-zero. The view's earlier display task is cancelled before the new url is loaded
     * into it.
     */
    protected void viewParam(ImageView imageView, int width, int height, String url, ImageOptions options, IImageLoadingListener loadingListener) {
        imageView.setOnClickListener(this);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(mScreenWidth / width);
        imageView.setMaxHeight(mScreenHeight / height);
        mImageManager.cancelDisplayTask(imageView);
        mImageManager.displayImage(url, imageView, options, loadingListener);
    }

    /**
     * Same as the other viewParam, but can also switch the view to centre-crop scaling. When
     * isCutCenter is false, the scale type is left as it was.
     */
    protected void viewParam(ImageView imageView, int width, int height, String url, ImageOptions options, IImageLoadingListener loadingListener, boolean isCutCenter) {
        imageView.setOnClickListener(this);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(mScreenWidth / width);
        imageView.setMaxHeight(mScreenHeight / height);
        if (isCutCenter) {
            //图片中心裁剪
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        mImageManager.cancelDisplayTask(imageView);
        mImageManager.displayImage(url, imageView, options, loadingListener);
    }

    public View getParentView() {
        return mParentView;
    }

    public abstract void setHomeItem(HomeItem item);

    public abstract void destory();

    //设置智能加麦单单量
    public abstract void setSuggestOrderCnt(int count);

    /**
     * Does nothing here; subclasses may override it to show a dealer's products.
     */
    public void showDealerProd(M801Response.Dealer dealer) {

    }

    @Override
    public void onSucc(Object obj, String ver) {
        NaviTreecodeJump.jumpByTreecode(mActivity, "a238fec8-ce18-4ff0-8577-fa1c6d0da26e");
    }

    @Override
    public void onFail(int errorCode, String errorMsg, String unKnow) {

    }

    @Override
    public void onLoadJobComplete(int result) {
        mResourceImageLoader.clearMemoryCache();
    }

    @Override
    public void onLoadImageComplete(int result, String imageFileName, Bitmap bmp) {

    }

    public abstract void startViewCreator(List<Data399Item> dataList);

    public abstract void startCarousel();

    public abstract void stopCarousel();

    public void setCountDownTime(SparseArray<Long> map) {
        mCountTimeMap = map;
    }

    public void setCountDown(SparseArray<Long> countDownArray) {
        mCountDownArray = countDownArray;
    }

    /**
     * Detaches this holder from the product adapter and the image loader, releases the loader and
     * unregisters the broadcast receiver. Any exception from unregistering is logged rather than
     * thrown.
     */
    public void setCallbackRelease() {
        if (mProductAdapter != null) {
            mProductAdapter.setCallback(null);
        }

        if (mResourceImageLoader != null) {
            mResourceImageLoader.setImageLoaderCallback(null);
            mResourceImageLoader.release();
        }

        mProductAdapter = null;
        try {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
