/*
 * Shows the first child resource's image as one full-height picture in a touch image view inside
 * the root linear layout. onCreateView builds the views and reads the screen height.
 * onResourceDownloadSuccess creates the ViewCreator and starts loading child images, and each
 * onLoadImageComplete callback fetches the first child's bitmap and sizes the view from it. When
 * mChatPromotion equals "chat", the title bar gets a send button that stores that image's URL in
 * TempData and jumps back. onDestroy recycles the bitmap and tears down the ViewCreator.
 */
package zct.hsgd.wincrm.frame.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONException;

import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.TouchImageView;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsStatusBar;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * FV-5001横屏图片显示模版
 */
public class FV_5001_HorizontalImgFragment extends WinResBaseFragment {
    /**
     * Created in onResourceDownloadSuccess only when the resource has children; its load image
     * type is used both to load the bitmap and to build the URL sent from the title bar.
     */
    private ViewCreator mViewCreator;
    private Context mContext = null;
    private LinearLayout mRootLly;
    private ImageView mImgV;
    /**
     * The bitmap currently shown; onDestroy recycles it.
     */
    private Bitmap mBitmap;
    private String mChatPromotion = null;
    private int mScreenHeight;
    /**
     * Width divided by height of the loaded bitmap; a 1600x900 bitmap gives about 1.78.
     */
    private float mScalewh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = mActivity;
        setContentView(R.layout.crm_frgt_cmmn_fv_5001_view);

        mRootLly = (LinearLayout) findViewById(R.id.fv5001_lly);
        // One image view is created here and reused; each load callback detaches it and adds it
        // again.
        mImgV = new TouchImageView(mContext);
        // Screen height is read once and is the base of the image view height.
        mScreenHeight = UtilsScreen.getScreenHeight(mContext);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar(ResourceObjTitle title) {
        // Comparing from the constant keeps this false when mChatPromotion is null.
        if ("chat".equals(mChatPromotion)) {
            mTitleBarView.setRightBtnVisiable(View.VISIBLE);
            mTitleBarView.initRightTitleBar(R.string.chat_send);
            mTitleBarView.setRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The URL of the first child's image, in the type chosen by mViewCreator,
                        // goes into TempData under "promotion_url". A failed lookup is only logged
                        // and the jump back still happens.
                        TempData.put("promotion_url", ResourceImageHelper.getImageUrl(
                                ResourceObject.get(mResObj.getChild(0)),
                                mViewCreator.getLoadImageType()));
                    } catch (NotExistInDBException e) {
                        WinLog.e(e);
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                    NaviEngine.doJumpBack(mActivity);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The isRecycled check stops a second recycle of the same bitmap.
        if (this.mBitmap != null && !mBitmap.isRecycled()) {
            this.mBitmap.recycle();
        }
        if (mViewCreator != null) {
            mViewCreator.onDestroyViewCreator();
        }
        super.onDestroy();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // With no children there is no ViewCreator and no image load.
        if (this.mResObj.getChildCount() > 0) {
            mViewCreator = new ViewCreator(mResObj, mScreenWidth);
            if (null != mWinResContent) {
                mWinResContent.setLoadImageType(mViewCreator.getLoadImageType());
                mWinResContent.loadAllChildsImage();
            }
        }
    }

    @Override
    protected void onLoadImageComplete(int result, String uri, Bitmap bitmap) {
        try {
            if (null != mWinResContent) {
                // Always rereads child 0's bitmap and ignores the uri and bitmap arguments, so
                // every completion callback redraws the same image.
                mBitmap = mWinResContent.loadBitmapByType(ResourceObject.get(mResObj.getChild(0)), mViewCreator.getLoadImageType());
            }
        } catch (NotExistInDBException e) {
            WinLog.e(e);
        } catch (JSONException e) {
            WinLog.e(e);
        }
        // If the bitmap could not be read, the current layout is left as it is.
        if (null == mBitmap) {
            return;
        }
        // mImgV is reused, and adding a view that still has a parent throws IllegalStateException,
        // so it is detached first.
        mRootLly.removeAllViews();
        int titleHeight = 0;
        if(null != mTitleBarView) {
            // The measured height is 0 until the title bar has been measured, and then the image
            // gets the extra height.
            titleHeight = mTitleBarView.getMeasuredHeight();
        }
        mScalewh = (float) mBitmap.getWidth() / (float) mBitmap.getHeight();
        // Height is the screen minus title and status bars, width follows the aspect ratio: screen
        // 1920, title 144, status 72 gives height 1704, and with ratio 1.78 the width is about
        // 3029, which may exceed the screen width.
        LinearLayout.LayoutParams layoutPa = new LinearLayout.LayoutParams(
                (int) ((mScreenHeight - titleHeight - UtilsStatusBar.getStatusBarHeight(mContext)) * mScalewh),
                (mScreenHeight - titleHeight - UtilsStatusBar.getStatusBarHeight(mContext)));
        layoutPa.gravity = Gravity.CENTER;
        // Padding is in pixels.
        mImgV.setPadding(5, 15, 5, 15);
        mImgV.setLayoutParams(layoutPa);
        mImgV.setImageBitmap(mBitmap);

        // MATRIX draws the bitmap through the view's image matrix instead of fitting it to the
        // bounds.
        mImgV.setScaleType(ImageView.ScaleType.MATRIX);
        mRootLly.addView(mImgV);
    }
}
