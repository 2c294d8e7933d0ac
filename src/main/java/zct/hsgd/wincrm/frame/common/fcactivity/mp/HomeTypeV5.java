/*
 * Fills a four-picture home-screen block: a left picture, two pictures side by side at the top
 * right, and one picture at the bottom right. creator binds the four views. startViewCreator
 * places items by index, tags each view with its item and loads its url through the inherited
 * viewParam. It always uses the banner option and no load listener. The other hooks are empty.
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

public class HomeTypeV5 extends HomeTypeBase {

    public HomeTypeV5(WinStatBaseActivity activity, String treeCode, String type, View creator) {
        super(activity, treeCode, type, creator);
    }
    private ImageView mPictureLIV, mPictureRLTopIV, mPictureRRTopIV, mPictureRBottomIV;

    @Override
    public void creator(View creator) {
        mPictureLIV = (ImageView) creator.findViewById(R.id.pictureLIV);
        mPictureRLTopIV = (ImageView) creator.findViewById(R.id.pictureRLTopIV);
        mPictureRRTopIV = (ImageView) creator.findViewById(R.id.pictureRRTopIV);
        mPictureRBottomIV = (ImageView) creator.findViewById(R.id.pictureRBottomIV);
    }

    @Override
    public void startViewCreator(List<Data399Item> listData) {
        // An empty list leaves every view as it was.
        if (UtilsCollections.isEmpty(listData)) {
            return;
        }

        // Views whose index the list never reaches keep their earlier content and tag.
        for (int i = 0; i < listData.size(); i++) {
            Data399Item item = listData.get(i);
            String imgUrl = item.url; // 图片路径

            // Indices 0 to 3 map to left, top-right left, top-right right and bottom right; items
            // past index 3 are ignored.
            switch (i) {
                case 0:
                    mPictureLIV.setTag(item);
                    // The numeric viewParam arguments differ by position: 2 and 1 here, 2 and 2
                    // for the two top pictures, and 1 and 2 for the bottom one.
                    viewParam(mPictureLIV, 2, 1, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BANNER, null);
                    break;
                case 1:
                    mPictureRLTopIV.setTag(item);
                    viewParam(mPictureRLTopIV, 2, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BANNER, null);
                    break;
                case 2:
                    mPictureRRTopIV.setTag(item);
                    viewParam(mPictureRRTopIV, 2, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BANNER, null);
                    break;
                case 3:
                    mPictureRBottomIV.setTag(item);
                    viewParam(mPictureRBottomIV, 1, 2, imgUrl, HomeDisplayImageOption.IMAGE_OPTION_BANNER, null);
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
