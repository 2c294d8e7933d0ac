/*
 * Shows a single resource image at full width in a touch-zoomable view. Once the base class
 * reports the resource downloaded, the image at the resource URL is loaded at screen width. The
 * result goes to onLoadImageComplete, which displays it and closes the progress dialog. With no
 * resource or no URL, the dialog is closed straight away.
 */
package zct.hsgd.wincrm.frame.ecommerce.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.widget.TouchImageView;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.wincrm.R;

public class FC_ShowBigPhotoTouchFragment extends WinResBaseFragment {

    private TouchImageView mImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_wgt_touch_image);
        mImageView = (TouchImageView) findViewById(R.id.image);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onResourceDownloadSuccess() {
        if (mResObj != null) {
            if (!TextUtils.isEmpty(mResObj.getResData().getResUrl())) {
                // The loader takes a list, which here holds just the one URL.
                ArrayList<String> imgUrlList = new ArrayList<String>();
                imgUrlList.add(mResObj.getResData().getResUrl());
                if (mWinResContent != null) {
                    mWinResContent.getResourceImageLoader().loadImageByUrl(imgUrlList, new ImageSize(mScreenWidth, 0), null);
                }
            } else {
                // There is nothing to load, so the progress dialog is closed here instead of in
                // onLoadImageComplete.
                mActivity.hideProgressDialog();
            }
        } else {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void onLoadImageComplete(int result, String imgUrl, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // The view is fitted to the screen width before the drawable is set.
        mImageView.autoMatchScreenWidth();
        mImageView.setImageDrawable(drawable);
        mActivity.hideProgressDialog();
    }
}
