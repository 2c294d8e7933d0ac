/*
 * Debug screen that captures both sides of an ID card through TakeCropPhoto and shows each image
 * in its own ImageView. Each button sets isfront and calls openIdCamera. TakeCropPhoto starts the
 * capture through jumpActivity and gets the result back via onActivityResult. It then hands the
 * bitmap to addPhoto, which uses isfront to pick the target view. mTakeCropPhoto is created in
 * initFragment and used by the click listeners and onActivityResult, so it must exist before
 * either runs.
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

public class DebugIDTakePhotoFragment extends WinResBaseFragment {

    ImageView imageView;
    ImageView imageView1;
    TakeCropPhoto mTakeCropPhoto;
    /**
     * Shared between the click listeners and addPhoto: the last button pressed decides which view
     * receives the next bitmap.
     */
    private boolean isfront = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置内容布局
        setContentView(R.layout.wincrm_acvt_debug_takephoto_layout);
        imageView = (ImageView) findViewById(R.id.photoview);
        Button btn = (Button) findViewById(R.id.takephotobutton);

        btn.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       isfront = true;
                                       mTakeCropPhoto.openIdCamera(true);
                                   }
                               }
        );

        imageView1 = (ImageView) findViewById(R.id.photoview1);
        Button btn1 = (Button) findViewById(R.id.takephotobutton1);

        btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isfront = false;
                                        mTakeCropPhoto.openIdCamera(false);
                                    }
                                }
        );

        // The second preview and its button are made visible here so both sides of the card can be
        // captured on one screen.
        imageView1.setVisibility(View.VISIBLE);
        btn1.setVisibility(View.VISIBLE);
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

        // addPhoto ignores a null bitmap, leaving both previews unchanged.
        mTakeCropPhoto = new TakeCropPhoto(mActivity, new ITakePhotoActivity() {
            @Override
            public void addPhoto(Bitmap bitmap) {
                if (bitmap != null) {
                    String imagefilepath = mTakeCropPhoto.outUriPath();
                    if (isfront) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView1.setImageBitmap(bitmap);
                    }

                }
            }

            @Override
            public void jumpActivity(Intent intent, int requestcode) {
                // Started for a result, so the outcome returns to this fragment's onActivityResult
                // with the same request code.
                NaviEngine.doJumpForwardWithResult(mActivity, intent, requestcode);
            }
        }, 400, 400);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets TakeCropPhoto finish the capture and call addPhoto; without
        // it, no image would reach the previews.
        mTakeCropPhoto.onActivityResult(requestCode, resultCode, data);

    }
}
