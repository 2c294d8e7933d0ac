/*
 * Debug screen that takes a photo and shows the result. initFragment creates a TakeCropPhoto whose
 * callback shows each returned bitmap in imageView and opens camera screens for a result through
 * NaviEngine. The button starts the capture. onActivityResult forwards every result back to
 * TakeCropPhoto so it can finish and call addPhoto.
 */
package zct.hsgd.wincrm.frame.debug;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.wintakecropphoto.ITakePhotoActivity;
import zct.hsgd.component.libadapter.wintakecropphoto.TakeCropPhoto;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.wincrm.R;

public class DebugTakePhotoFragment extends WinResBaseFragment {


    TakeCropPhoto mTakeCropPhoto;
    ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.wincrm_acvt_debug_takephoto_layout);
        imageView = (ImageView) findViewById(R.id.photoview);
        ((Button) findViewById(R.id.takephotobutton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap depends on initFragment having already assigned mTakeCropPhoto;
                // otherwise this line throws a NullPointerException.
                mTakeCropPhoto.openBuzinessCamera(1);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();

        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBarView.setTitle("拍照");
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mTakeCropPhoto = new TakeCropPhoto(mActivity, new ITakePhotoActivity() {
            @Override
            public void addPhoto(Bitmap bitmap) {

                // A null bitmap leaves the image view unchanged.
                if (bitmap != null) {
                    mTakeCropPhoto.outUriPath();
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void jumpActivity(Intent intent, int code) {
                // The request code from TakeCropPhoto is passed through, so the result comes back
                // to onActivityResult with the same code.
                NaviEngine.doJumpForwardWithResult(mActivity, intent, code);
            }
        }, 400, 400);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded here without checking requestCode, after the base class has
        // handled it.
        mTakeCropPhoto.onActivityResult(requestCode, resultCode, data);
    }
}
