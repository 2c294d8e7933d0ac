/*
 * Full-screen photo viewer page. It reads a local path (contentdir) and a remote URL
 * (content_image_url) from the launching intent, shows the image in a zoomable TouchImageView and
 * closes on a tap. A non-empty local path wins, and the URL is used only as a fallback; either one
 * is handed to ImageManager. onDestroy releases the image view before the base class tears down.
 */
package zct.hsgd.component.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.R;
import zct.hsgd.component.widget.TouchImageView;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;

public class ShowBigPhotoFragment extends WinResBaseFragment {

    private String mPhotoLocalUrl;
    private String mPhotoUrl;
    private TouchImageView mImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity.setSwipeBackEdge(0);
        mPhotoLocalUrl = getIntent().getStringExtra("contentdir");
        mPhotoUrl = getIntent().getStringExtra("content_image_url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_wgt_big_photo);
        mImageView = (TouchImageView) findViewById(R.id.image);
        // Both branches pass the local value unchanged, whether it is a file path or starts with
        // http.
        if (!TextUtils.isEmpty(mPhotoLocalUrl)) {  //先取本地地址
            if (!mPhotoLocalUrl.startsWith("http")) {
                ImageManager.getInstance().displayImage(mPhotoLocalUrl, mImageView);
            } else {
                ImageManager.getInstance().displayImage(mPhotoLocalUrl, mImageView);
            }
        } else if (!TextUtils.isEmpty(mPhotoUrl)) {
            ImageManager.getInstance().displayImage(mPhotoUrl, mImageView);
        }
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // mImageView is assigned in onCreateView, so this step relies on the view having been
        // created.
        mImageView.destroy();
        super.onDestroy();
    }
}
