/*
 * Shows a resource object's children as swipeable image pages, with an optional timed carousel.
 * onResourceDownloadSuccess inflates one page view per child into a map keyed by position and
 * image URL, then asks the content to load all child images. Each image-load callback updates the
 * "current/total" text, and the first one copies the map's views into the list the adapter reads
 * from. The adapter binds a navigation click and image display to each page it adds, and recycles
 * the bitmap of each page it removes. The carousel runnable, setCarousel and onPause/onResume keep
 * at most one pending carousel step on mDefaultHandler while a positive delay is set.
 */
package zct.hsgd.wincrm.frame.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObjData;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.CirclePageIndicator;
import zct.hsgd.component.widget.TouchImageView;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class FV_5000_HorizontalViewPagerFragment extends WinResBaseFragment
        implements View.OnClickListener{

    /**
     * viewpager 页游标控制
     */
    private CirclePageIndicator mIndicator;
    /**
     * 原版
     */
    private ImageView mSp2Img;

    /**
     * 投票
     */
    private ImageView mVoteImg;

    /**
     * 横向viwepager
     */
    public ViewPager mViewPager;
    /**
     * viewpager 适配器
     */
    private FV_5000_HorizontalView_Adapter mPagerAdapter;
    /**
     * viewpager 来源View 列表
     */
    private List<View> mPagerViews;
    /**
     * viewpager 来源View Map 列表
     */
    private LinkedHashMap<String, View> mPagerViewsMap = new LinkedHashMap<String, View>();
    /**
     * 原始值
     */
    private String mOriginalNum = " ";
    /**
     * 总计
     */
    private TextView mTotalCount;
    /**
     * 引导页面位置显示的TextView
     */
    private TextView mCurrentText;
    /**
     * viewpagerIndicator的layout
     */
    private LinearLayout mPagenumberTotallayout;
    /**
     * 文字引导类型
     */
    private static final int GUIDE_TXT = 0;

    private Context mContext = null;

    /**
     * Selects the page-number guide; with GUIDE_TXT the indicator's bottom view is hidden and the
     * current/total text is shown once images load for more than one child.
     */
    private int mGuideType = GUIDE_TXT;

    /**
     * When this equals "chat", onInitTitleBar shows a right title button that acts on the current
     * child.
     */
    private String mChatPromotion = null;
    /**
     * Non-null makes the chat button show the progress dialog when the current child has a
     * description.
     */
    private String mCustomerId = null;

    /**
     * Created in onResourceDownloadSuccess; its load image type is part of every page key, so keys
     * built here and in the adapter must use the same instance.
     */
    private ViewCreator mViewCreator;
    /**
     * Each run moves to the next page and wraps from the last page to the first. It then schedules
     * the next step through setCarousel.
     */
    private Runnable mCarouselRunn = new Runnable() {

        @Override
        public void run() {
            // Wraps at the end, e.g. with 3 pages current item 2 gives 0, and current item 1 gives
            // 2.
            int curItem = mViewPager.getCurrentItem();
            int nextItem;
            if(curItem == mPagerAdapter.getCount()-1){
                nextItem = 0;
            }else{
                nextItem = curItem+1;
            }
            mViewPager.setCurrentItem(nextItem,true);
            // Reposting here chains the steps, so the carousel keeps running until callbacks are
            // removed.
            setCarousel();
        }
    };
    /**
     * Carousel step in milliseconds; it stays 0, and the carousel stays off, unless a positive
     * display time is configured.
     */
    private long mDelay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_cmmn_fv_5000_view);
        mTitleBarView.setBackBtnVisiable(View.GONE);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mPagerViews = new ArrayList<View>();
        // The adapter is attached while mPagerViews is still empty; pages appear only after the
        // first image-load callback fills the list.
        mPagerAdapter=new FV_5000_HorizontalView_Adapter();
        mViewPager.setAdapter(mPagerAdapter);
        mSp2Img=(ImageView)findViewById(R.id.sp2);
        mVoteImg=(ImageView)findViewById(R.id.vote);
        mSp2Img.setOnClickListener(this);
        mVoteImg.setOnClickListener(this);
        mPagenumberTotallayout=(LinearLayout)findViewById(R.id.pagenumberpercent);
        // Kept invisible until onLoadImageComplete finds more than one child.
        mPagenumberTotallayout.setVisibility(View.INVISIBLE);
        mCurrentText = (TextView) findViewById(R.id.currentnumber);
        mTotalCount=(TextView)findViewById(R.id.totalnumber);
        RelativeLayout viewPagerCK=(RelativeLayout)findViewById(R.id.horizontalviewcontrolllayout);
        // Raises the arrow and indicator layer above the pager so it stays visible and clickable.
        viewPagerCK.bringToFront();
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        ImageView leftControllerIg=(ImageView)findViewById(R.id.leftcontorller);
        ImageView rightControllerIg=(ImageView)findViewById(R.id.rightcontroller);
        // The indicator uses these arrow images for paging and writes the current page number into
        // mCurrentText.
        mIndicator.setLeftImageClick(leftControllerIg);
        mIndicator.setRightImageClick(rightControllerIg);
        mIndicator.setBottomCurrentView(mCurrentText);
        if(mGuideType == GUIDE_TXT){
            mIndicator.setBottomViewVisiable(false);
        }else{
            mIndicator.setBottomViewVisiable(true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onExecuteAction(ResourceObject fromObject) {
        // A null source object is ignored instead of being passed to the base action.
        if(fromObject == null){
            return;
        }
        super.onExecuteAction(fromObject);
    }

    /**
     * Serves the views in mPagerViews by index; the page count is that list's size, so it is 0
     * until the first image-load callback fills the list.
     */
    class FV_5000_HorizontalView_Adapter extends PagerAdapter {

        public int getCount() {
            return mPagerViews.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved or restored across recreation.
            return null;
        }

        public void startUpdate(View arg0) {
        }

        /**
         * The page view is found by the child's position and image URL, so each child has its own
         * view. Positions follow the map's insertion order.
         */
        public Object instantiateItem(View view, final int position) {
                ResourceObject sRo;
                try {
                    // Child at the same index as the page; a lookup failure is logged below and
                    // the page is still added without a click handler or image.
                    sRo=ResourceObject.get(mResObj.getChild(position));
                    String url=ResourceImageHelper.getImageUrl(sRo,mViewCreator.getLoadImageType());
                    // Same key format as onResourceDownloadSuccess, e.g. child 2 with URL u gives
                    // "2:u".
                    final View pagerView = mPagerViewsMap.get(position + ":" + url);
                    if(pagerView != null && mActivity != null){
                        final TouchImageView imageView= (TouchImageView) pagerView.findViewById(R.id.imgView);
                        imageView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Built on each click from the parent and the page's child, then
                                // passed to the overridable click hook.
                                NaviEngine mNaviEngine = new NaviEngine(mResObj, sRo, mActivity);
                                rfdszytigaIvClick(mNaviEngine,sRo);
                            }
                        });
                        if(mWinResContent!=null){
                            // Rebinds the image every time a page is added, which refills pages
                            // that destroyItem cleared.
                            mWinResContent.displayImageByType(sRo,mViewCreator.getLoadImageType(),imageView);
                        }
                    }
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            ((ViewPager) view).addView(mPagerViews.get(position));
            // The returned view is the key matched by isViewFromObject.
            return mPagerViews.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // view TouchImageView 回收图片
            final TouchImageView imageView = (TouchImageView) mPagerViews.get(position).findViewById(R.id.imgView);

            // Recycling here and setting the image to null frees the bitmap while the page is off
            // screen; instantiateItem shows it again.
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap != null && ! bitmap.isRecycled()) {

                        bitmap.recycle();
                    }
                }
                imageView.setImageBitmap(null);
            }

            ((ViewPager) container).removeView(mPagerViews.get(position));
        }

        public void finishUpdate(View arg0) {
        }

    }
    /**
     * Hook for subclasses; by default it only runs the navigation engine and does not use
     * fromObject.
     */
    protected void rfdszytigaIvClick(NaviEngine mNaviEngine,ResourceObject fromObject) {


        mNaviEngine.doAction();
    }

    @Override
    public void onDestroy() {
        //view TouchImageView 回收图片
        Set<Map.Entry<String, View>> entrySet = mPagerViewsMap.entrySet();
        // Recycles the bitmap of every inflated page, including pages the pager never showed.
        for(Map.Entry<String, View> entry : entrySet){
            TouchImageView imageView = (TouchImageView) entry.getValue().findViewById(R.id.imgView);
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap != null && ! bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
        mPagerViews.clear();
        mPagerViewsMap.clear();
        mPagerViews = null;
        mPagerViewsMap = null;
        // mViewCreator is created only in onResourceDownloadSuccess, so it may still be null here.
        if(mViewCreator != null){
            mViewCreator.onDestroyViewCreator();
        }
        if(mDefaultHandler!=null){
            // Removes the pending carousel step together with any other queued messages, so
            // nothing runs after destruction.
            mDefaultHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // The load type it derives from the screen width decides which image URL each child uses.
        mViewCreator = new ViewCreator(mResObj,mScreenWidth);
        if(mWinResContent!=null){
            mWinResContent.setLoadImageType(mViewCreator.getLoadImageType());
            // One inflated view per child, keyed by its position and image URL.
            for (int i=0;i<mResObj.getAllChilds().size();i++){
                try {
                    // The key joins position and URL, e.g. "0:u" for child 0; the containsKey
                    // check keeps an existing view if this callback runs again.
                    String url = ResourceImageHelper.getImageUrl(ResourceObject.get(mResObj.getChild(i)),mViewCreator.getLoadImageType());
                    if(!mPagerViewsMap.containsKey(i + ":" + url)){
                        // Inflated without a parent; the ViewPager attaches it when the page is
                        // instantiated.
                        View v = mInflater.inflate(R.layout.crm_wgt_cmmn_gift, null);
                        mPagerViewsMap.put(i + ":" + url,v);
                    }
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }
            // Results arrive through onLoadImageComplete, which builds the page list.
            mWinResContent.loadAllChildsImage();
        }

        if(mResObj != null){
            ResourceObjData  resObjData = mResObj.getResData();
            // Seconds are converted to milliseconds, e.g. 2.5 gives 2500; zero or negative leaves
            // the previous delay.
            float displaytime = resObjData.getPrice(); //轮转时间单位为s
            if(displaytime > 0){
                mDelay = (long) (displaytime * 1000);
            }

            // Holds a color string for the page-number text; Color.parseColor throws
            // IllegalArgumentException on an unknown format, which is caught and logged.
            String text_color = resObjData.getTmallUrl();
            try {
                if(!TextUtils.isEmpty(text_color)){
                    int color = Color.parseColor(text_color);
                    mTotalCount.setTextColor(color);
                    mCurrentText.setTextColor(color);
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        // Starts the carousel now that the delay is known; setCarousel does nothing while it is 0.
        setCarousel();
    }

    private void setCarousel(){
        // A non-positive delay turns the carousel off.
        if(mDelay <= 0){
            return;
        }
        // Removing first keeps a single pending step when this is called again from the runnable,
        // onResume or a new download.
        mDefaultHandler.removeCallbacks(mCarouselRunn);
        mDefaultHandler.postDelayed(mCarouselRunn,mDelay);
    }

    @Override
    protected void onLoadImageComplete(final int result, String url, final Bitmap bm) {
        // Load results with these codes are ignored here.
        if(result==ResourceImageLoader.RESULT_LOAD_NO_NETWORK
                ||result==ResourceImageLoader.RESULT_LOAD_LOADER_BUSY){
            return;
        }

        //设置引导文字
        if (mResObj.getAllChilds().size() > 1 ){
            if(mGuideType == GUIDE_TXT){
                mPagenumberTotallayout.setVisibility(View.VISIBLE);
                // Shown one-based, e.g. current item 0 with 5 children gives "1" and "/5".
                mOriginalNum=mViewPager!=null?String.valueOf(mViewPager.getCurrentItem()+1):"1";
                mCurrentText.setText(mOriginalNum);
                mTotalCount.setText("/"+mResObj.getAllChilds().size());
            }
        }

        // Only the first callback with an empty list fills it, in the map's insertion order, then
        // binds the indicator and hides the progress dialog; later callbacks only refresh the
        // adapter.
        if (mResObj != null && mPagerViews.size() == 0) {

            mPagerViews.addAll(mPagerViewsMap.values());
            mPagerAdapter.notifyDataSetChanged();
            mIndicator.setViewPager(mViewPager);
            mIndicator.notifyDataSetChanged();
            mActivity.hideProgressDialog();
        } else {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInitTitleBar(ResourceObjTitle title) {
        if("chat".equals(mChatPromotion)){
            mTitleBarView.setRightBtnVisiable(View.VISIBLE);
            mTitleBarView.initRightTitleBar(R.string.chat_send);
            mTitleBarView.setRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts on the page currently shown.
                    int curItem = mViewPager.getCurrentItem();
                    ResourceObject sRo = null;
                    try {
                        sRo = ResourceObject.get(mResObj.getChild(curItem));
                    } catch (NotExistInDBException e) {
                        WinLog.e(e);
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                    // A missing child or one with no description returns to the previous screen,
                    // handing over the image URL under "promotion_url".
                    if(sRo == null || TextUtils.isEmpty(sRo.getResData().getDesc())){
                        String url = ResourceImageHelper.getImageUrl(sRo,mViewCreator.getLoadImageType());
                        TempData.put("promotion_url", url);
                        NaviEngine.doJumpBack(mActivity);
                        return;
                    }
                    if(mCustomerId != null){
                        mActivity.showProgressDialog();
                    }
                }
            });
        }
    }

    /**
     * Returns the SAP code of the current child, or null when there is no resource object or the
     * child lookup fails.
     */
    private String getSpaCode(){
        if(mResObj!=null){
            int pos = mViewPager.getCurrentItem();
            ResourceObject sRo = null;
            try {
                sRo = ResourceObject.get(mResObj.getChild(pos));
                ResourceObjData resData =sRo.getResData();
                return resData.getSapCode();
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if(mSp2Img == v){
            // Opens the tree-code target for the current child's SAP code.
            new NaviTreecodeJump(mActivity).doJump(getSpaCode());
        }
    }

    @Override
    protected void onUnhandledMessage(Message msg) {
        try {
            // The dialog is hidden first; the current child is read only for code 197.
            mActivity.hideProgressDialog();
            if (msg.what == 197) {
                if (msg.arg1 == 0) {
                    int curItem = mViewPager.getCurrentItem();
                    ResourceObject sRo = ResourceObject.get(mResObj.getChild(curItem));
                    String url = ResourceImageHelper.getImageUrl(sRo, mViewCreator.getLoadImageType());
                    TempData.put("promotion_url", url);
                    NaviEngine.doJumpBack(mActivity);
                }
            } else if(msg.what == 198) {
                if (msg.arg1 == 0) {
                    // For code 198, arg1 0 means msg.obj is a JSON string; a missing "type" throws
                    // JSONException, which is logged.
                    JSONObject jObj = new JSONObject((String) msg.obj);
                    String type = jObj.getString("type");
                    // A type other than "1" reports the coupon as sent; type "1" shows nothing.
                    if (!"1".equals(type)) {
                        mActivity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(mActivity.getString(R.string.mmbr_loreal_coupon_sent))).show();
                            }
                        });
                    }

                } else {
                    String errno = ErrorInfoConstants.getErrMsg(msg.arg1);
                    final String sFinalErrMsg;
                    // Falls back to a generic failure text when the error code has no message.
                    if (TextUtils.isEmpty(errno)) {
                        sFinalErrMsg = mActivity.getResources().getString(R.string.mmbr_checkin_fail);
                    } else {
                        sFinalErrMsg = errno;
                    }
                    // Dialogs are created on the UI thread because this message may arrive from
                    // another thread.
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(sFinalErrMsg)).show();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        } catch (NotExistInDBException e) {
            WinLog.e(e);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        if(mDelay>0){
            // Stops the pending step while paused; onResume posts it again with the full delay.
            mDefaultHandler.removeCallbacks(mCarouselRunn);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        setCarousel();
    }

}
