/*
 * Fills a four-picture home-screen block: a left picture, a top picture, and two bottom pictures.
 * startViewCreator places items by index, tags each view with its item and loads it through the
 * inherited viewParam. Each position has its own image option, and each call passes true as the
 * last argument. Only the last position gets a load listener, which resets the left picture's
 * height from the loaded bitmap's proportions. The listener clears itself after one successful
 * resize. The other hooks are empty.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 首页4图
 */
public class HomeTypeV4 extends HomeTypeBase {

    public HomeTypeV4(WinStatBaseActivity activity, String treeCode, String type, View creator) {
        super(activity, treeCode, type, creator);
    }
    private ImageView mPictureLIV, mPictureCTopIV, mPictureRLBottomIV, mPictureRRBottomIV;

    @Override
    public void creator(View creator) {
        mPictureLIV = (ImageView) creator.findViewById(R.id.pictureLIV);
        // This field is bound to the view id pictureRTopIV.
        mPictureCTopIV = (ImageView) creator.findViewById(R.id.pictureRTopIV);
        mPictureRLBottomIV = (ImageView) creator.findViewById(R.id.pictureRLBottomIV);
        mPictureRRBottomIV = (ImageView) creator.findViewById(R.id.pictureRRBottomIV);
    }

    @Override
    public void startViewCreator(List<Data399Item> arrData) {
        // An empty list leaves every view as it was.
        if (UtilsCollections.isEmpty(arrData)) {
            return;
        }

        for (int i = 0; i < arrData.size(); i++) {

            Data399Item item = arrData.get(i);
            String imgUrl = item.url; // 图片路径

            // Indices 0 to 3 map to left, top, bottom left and bottom right; extra items are
            // ignored.
            switch (i) {
                case 0:
                    mPictureLIV.setTag(item);
                    viewParam(mPictureLIV, 2, 1, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_VERTCAL, null, true);
                    break;
                case 1:
                    mPictureCTopIV.setTag(item);
                    viewParam(mPictureCTopIV, 1, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_TOP_RIGHT, null, true);
                    break;
                case 2:
                    mPictureRLBottomIV.setTag(item);
                    viewParam(mPictureRLBottomIV, 2, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BOTTOM_LEFT, null, true);
                    break;
                case 3:
                    mPictureRRBottomIV.setTag(item);
                    // Only this position passes a listener. With fewer than four items the
                    // listener never runs, and the left picture keeps its height.
                    viewParam(mPictureRRBottomIV, 2, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BOTTOM_RIGHT, mImageLoadingListener, true);
                    break;
            }
        }
    }

    /**
     * Once set to null, later startViewCreator calls pass null for the fourth picture. The left
     * height is then adjusted at most once per instance.
     */
    private IImageLoadingListener mImageLoadingListener = new IImageLoadingListener() {
        @Override
        public void onLoadingStarted(String uri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
            // A null bitmap returns without clearing the listener, so a later load can still
            // resize.
            if (null == loadedImage)
                return;

            // mScreenWidth comes from the base class. The bitmap is scaled to a third of that
            // width, its height is truncated, then doubled. For a 1080-pixel screen and a 300×200
            // bitmap: 1080 / 3 = 360, 360 / 300 × 200 = 240, so the new height is 480. Because of
            // the doubling, the result is always even.
            int ivHeight = (int) (mScreenWidth / 3f / loadedImage.getWidth() * loadedImage.getHeight()) * 2;
            // The layout params are set only when the height actually changes.
            if (ivHeight != mPictureLIV.getHeight()) {
                // The cast requires the left picture's parent to be a LinearLayout; any other
                // parent type throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPictureLIV.getLayoutParams();
                layoutParams.height = ivHeight;
                mPictureLIV.setLayoutParams(layoutParams);
            }
            mImageLoadingListener = null;
        }

        @Override
        public void onLoadingCancelled(String uri, View view) {

        }
    };

    @Override
    public void setHomeItem(HomeItem item) {}

    @Override
    public void setSuggestOrderCnt(int cnt) {}

    @Override
    public void destory() {}

    @Override
    public void broadcastReceiver(Intent intent) {}

    @Override
    public void startCarousel() {}

    @Override
    public void stopCarousel() {}
}
