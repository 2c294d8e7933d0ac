/*
 * Fills a five-picture home-screen grid: one picture on the left, and top and bottom pictures in
 * the center and right columns. creator binds the five image views. startViewCreator walks the
 * data list and places each item by its index, tagging the view with the item and loading its url
 * through the inherited viewParam. It always uses the banner image option and no load listener.
 * The other hooks are empty.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class HomeTypeV3 extends HomeTypeBase {

    public HomeTypeV3(WinStatBaseActivity activity, String treeCode, String type, View creator) {
        super(activity, treeCode, type, creator);
    }
    private ImageView mPictureLIV, mPictureCTopIV, mPictureCBottomIV, mPictureRTopIV, mPictureRBottomIV;

    @Override
    public void creator(View creator) {
        mPictureLIV = (ImageView) creator.findViewById(R.id.pictureLIV);
        mPictureCTopIV = (ImageView) creator.findViewById(R.id.pictureCTopIV);
        mPictureCBottomIV = (ImageView) creator.findViewById(R.id.pictureCBottomIV);
        mPictureRTopIV = (ImageView) creator.findViewById(R.id.pictureRTopIV);
        mPictureRBottomIV = (ImageView) creator.findViewById(R.id.pictureRBottomIV);
    }

    @Override
    public void startViewCreator(List<Data399Item> arrData) {
        // An empty list leaves every view as it was.
        if (UtilsCollections.isEmpty(arrData)) {
            return;
        }

        // Views whose index the list never reaches keep their earlier content and tag.
        for (int i = 0; i < arrData.size(); i++) {

            Data399Item item = arrData.get(i);
            String imgUrl = item.url; // 图片路径

            // Indices 0 to 4 map to left, center top, right top, center bottom and right bottom,
            // so the top row fills before the bottom. Items past index 4 are ignored.
            switch (i) {
                case 0:
                    // Each view carries its item as its tag, so any code that holds the view can
                    // get the item back from it.
                    mPictureLIV.setTag(item);
                    // The left picture passes 3 and 1 as viewParam's numeric arguments; the other
                    // four pass 3 and 2.
                    viewParam(mPictureLIV, 3, 1, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BANNER, null);
                    break;
                case 1:
                    mPictureCTopIV.setTag(item);
                    viewParam(mPictureCTopIV, 3, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BANNER, null);
                    break;
                case 2:
                    mPictureRTopIV.setTag(item);
                    viewParam(mPictureRTopIV, 3, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BANNER, null);
                    break;
                case 3:
                    mPictureCBottomIV.setTag(item);
                    viewParam(mPictureCBottomIV, 3, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BANNER, null);
                    break;
                case 4:
                    mPictureRBottomIV.setTag(item);
                    viewParam(mPictureRBottomIV, 3, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BANNER, null);
                    break;
            }
        }
    }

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
