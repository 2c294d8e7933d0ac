/*
 * Shows one full-screen image, and any touch closes it. The launching intent can carry a local
 * file path, a remote URL and a drawable resource id. Each one present is applied to the same
 * ImageView in turn. A bitmap decoded from the file is applied last, stretched to the display
 * size, so it replaces a resource image set earlier. The decoded source bitmap is held until the
 * fragment is destroyed, and it is recycled then.
 */
package zct.hsgd.component.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import zct.hsgd.component.R;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;

public class ShowImagePageFragment extends WinResBaseFragment {
    /**
     * Decoded from the intent's file path; null when no path was given or decoding failed.
     */
    private Bitmap mBitmap;
    private float mScaleWidth;
    private float mScaleHeight;
    private ImageView mImageView;

    @Override
    public View onCreateView(LayoutInflater LayoutInflater, ViewGroup ViewGroup, Bundle bundle) {
        setContentView(R.layout.component_acvt_retatil_saler_show_img);
        mImageView = (ImageView) this.findViewById(R.id.imageBtn);

        return super.onCreateView(LayoutInflater, ViewGroup, bundle);
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        // The display size is read first, because it sets the scale factors applied to the file
        // bitmap.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        Intent intent = getIntent();
        if (intent != null) {
            String path = intent.getStringExtra("bitmapPath");
            String bitmapUrl = intent.getStringExtra("bitmapUrl");
            // -1 marks "no resource", since getIntExtra returns this default when the key is
            // missing.
            int id = intent.getIntExtra("imageResource", -1);
            if (!TextUtils.isEmpty(path)) {
                mBitmap = BitmapFactory.decodeFile(path);
            }
            if (!TextUtils.isEmpty(bitmapUrl))
                ImageManager.getInstance().displayImage(bitmapUrl, mImageView);

            if (id != -1) {
                mImageView.setImageResource(id);
            }
        }

        if (mBitmap != null) {
            int w = mBitmap.getWidth();
            int h = mBitmap.getHeight();
            // 计算缩放比例
            mScaleWidth = ((float) dm.widthPixels) / w;
            mScaleHeight = ((float) dm.heightPixels) / h;
            Matrix matrix = new Matrix();
            matrix.postScale(mScaleWidth, mScaleHeight);
            // 得到新的图片
            Bitmap newbm = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(),
                    matrix, true);
            mImageView.setImageBitmap(newbm);
        }
    }

    @Override
    protected void handTouchEvent(MotionEvent event) {
        super.handTouchEvent(event);
        // Any touch that reaches this handler closes the screen.
        NaviEngine.doJumpBack(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            // Only the decoded source is recycled here. The scaled copy belongs to the ImageView.
            mBitmap.recycle();
        }
    }

}
