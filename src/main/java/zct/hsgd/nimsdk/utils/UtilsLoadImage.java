/*
 * Holds three image-loader option sets for IM avatars and thin helpers that show a URL in an
 * ImageView with one of them. The sets are identical except for the drawable used while loading,
 * on failure and for an empty URL. One set uses the buyer/seller default, one the generic avatar,
 * and one the group avatar. Each helper passes the same extra argument, 6 dp converted to pixels.
 */
package zct.hsgd.nimsdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import zct.hsgd.nimsdk.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.utils.UtilsScreen;

public class UtilsLoadImage {

    /**
     * Each set caches on disk and in memory and decodes to RGB_565, which uses 2 bytes per pixel
     * with no alpha, half of ARGB_8888. Each also resets the view before loading, so a recycled
     * ImageView does not keep showing its previous picture.
     */
    public static final ImageOptions NIM_HEAD_IMAGE_BUYER_SELLER =
            new ImageOptions.Builder().cacheOnDisk(true)
                    .cacheInMemory(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnFail(R.drawable.nim_buyer_seller_head_img_default)
                    .showImageForEmptyUri(R.drawable.nim_buyer_seller_head_img_default)
                    .resetViewBeforeLoading(true)
                    .showImageOnLoading(R.drawable.nim_buyer_seller_head_img_default)
                    .build();

    /**
     * Generic single-user avatar options, used by loadHeadImageSr.
     */
    public static final ImageOptions NIM_HEAD_IMAGE_OPTION =
            new ImageOptions.Builder().cacheOnDisk(true)
                    .cacheInMemory(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnFail(R.drawable.nim_avatar_default)
                    .showImageForEmptyUri(R.drawable.nim_avatar_default)
                    .resetViewBeforeLoading(true)
                    .showImageOnLoading(R.drawable.nim_avatar_default)
                    .build();

    /**
     * Group options, used by loadGroupHeadImage; loading, failure and empty URLs all show
     * nim_avatar_group.
     */
    public static final ImageOptions NIM_HEAD_GROUP_IMAGE_OPTION =
            new ImageOptions.Builder().cacheOnDisk(true)
                    .cacheInMemory(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnFail(R.drawable.nim_avatar_group)
                    .showImageForEmptyUri(R.drawable.nim_avatar_group)
                    .resetViewBeforeLoading(true)
                    .showImageOnLoading(R.drawable.nim_avatar_group)
                    .build();

    public static void loadHeadImageSr(String headImageUrl,final ImageView headImage){
        // Passes 6 dp, converted to pixels for the current screen through UtilsScreen.dp2px with
        // the application context, as the last displayImage argument; the other two loaders pass
        // the same value.
        ImageManager.getInstance().displayImage(headImageUrl, headImage, UtilsLoadImage.NIM_HEAD_IMAGE_OPTION, UtilsScreen.dp2px(WinBase.getApplicationContext (), 6));
    }
    /**
     * 处理买手卖手聊天界面中的头像展示
     * @param headImageUrl 头像地址
     * @param headImage 显示头像的控件
     */
    public static void loadBuyerSellerHeadImage(String headImageUrl,final ImageView headImage){
        // Same call as loadHeadImageSr but with the buyer/seller options, so an empty URL or a
        // failed load shows nim_buyer_seller_head_img_default.
        ImageManager.getInstance().displayImage(headImageUrl, headImage, UtilsLoadImage.NIM_HEAD_IMAGE_BUYER_SELLER,UtilsScreen.dp2px(WinBase.getApplicationContext (), 6));
    }

    /**
     * 加载群图片头像
     * @param headImageUrl 头像地址
     * @param headImage 显示头像的控件
     */
    public static void loadGroupHeadImage(String headImageUrl,final ImageView headImage){
        // Differs from the other loaders only in the options passed; the view and URL are handed
        // straight to ImageManager.
        ImageManager.getInstance().displayImage(headImageUrl, headImage, UtilsLoadImage.NIM_HEAD_GROUP_IMAGE_OPTION,UtilsScreen.dp2px(WinBase.getApplicationContext (), 6));
    }

}
