/*
 * Binds a list of Data399Item rows to promotion cells, each showing the item's remark over a
 * stretched picture fetched through ImageManager. getView reuses inflated rows through a VHolder
 * kept in the view tag. VHolder.fillData starts a new image load only when the name derived from
 * the item's URL differs from the name stored on the ImageView's tag. Display options are built on
 * first use and then cached, so setShowLoadingImg only matters if it is called before the first
 * row with a URL is bound.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.component.resmgr.CommAdapter;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageScaleType;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;

public class ProAdapter extends CommAdapter<Data399Item> {

    private Activity mActivity;
    private LayoutInflater mInflater;
    private ImageManager mImageManager;
    /**
     * Read only when the display options are first built; true adds the placeholder drawable shown
     * while an image loads.
     */
    private boolean mShowLoadingImg = true;

    private ImageOptions mDisplayImageOptions;

    public ProAdapter(Activity activity, List<Data399Item> list){
        super(list);
        this.mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mImageManager = ImageManager.getInstance();
    }

    public void setShowLoadingImg(boolean needShowLoadingImg){
        mShowLoadingImg = needShowLoadingImg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VHolder holder = null;
        View view = convertView;
        if(view == null){
            holder = new VHolder();
            view = mInflater.inflate(R.layout.crm_item_promotion_brand, null);
            holder.mItemBrandBg = (ImageView) view.findViewById(R.id.item_brand_bg);
            holder.mItemBrandTv = (TextView) view.findViewById(R.id.item_brand_tv);

            view.setTag(holder);

        }else {
            holder = (VHolder) view.getTag();
        }

        // mObjects is inherited from CommAdapter and holds the rows this adapter shows.
        Data399Item item = mObjects.get(position);

        holder.fillData(item);
        return view;
    }
    /**
     * Keeps the two child views of one inflated row so that rebinding skips repeated findViewById
     * lookups.
     */
    private class VHolder{
        private ImageView mItemBrandBg;
        private TextView mItemBrandTv;

        public void fillData(Data399Item item) {
            mItemBrandTv.setText(item.remark);
            mItemBrandBg.setScaleType(ImageView.ScaleType.FIT_XY);
            mItemBrandBg.setAdjustViewBounds(true);
            mItemBrandBg.setMaxWidth(UtilsScreen.getScreenWidth(mActivity));
            mItemBrandBg.setMaxHeight(UtilsScreen.getScreenHeight(mActivity));
            if(!TextUtils.isEmpty(item.url)) {
                String newUrl = FileHelper.getNameFromUri(item.url);
                // If the name derived from the URL matches the one already tagged, the current
                // image is left as is and no load is started.
                if (mItemBrandBg.getTag() == null || !newUrl.equals(mItemBrandBg.getTag().toString())) {
                    mItemBrandBg.setTag(newUrl);
                    // Clears the old picture first so a recycled row doesn't keep showing the
                    // previous item's image while the new one loads.
                    mItemBrandBg.setImageBitmap(null);
                    mImageManager.displayImage(item.url, mItemBrandBg, getDisplayBannerImageOptions());
                }
            }else{
                // Replaces any stale name so the next URL bound to this view is compared against
                // this marker.
                mItemBrandBg.setTag("");
            }
        }
    }

    /**
     * Builds the options once and returns the same instance afterwards; every image is cached on
     * disk and in memory and decoded as RGB_565.
     */
    private ImageOptions getDisplayBannerImageOptions() {
        if(mDisplayImageOptions == null){
            ImageOptions.Builder builder = new ImageOptions.Builder();
            builder
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true);
            if (mShowLoadingImg) {
                builder.showImageOnLoading(R.drawable.crm_bg_retail_prod_banner);
            }
            mDisplayImageOptions = builder.build();
        }
        return mDisplayImageOptions;
    }
}
