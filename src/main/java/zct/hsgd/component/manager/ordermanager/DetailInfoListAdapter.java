/*
 * Binds a list of product entries to rows that show a thumbnail, name, count, a sell price and a
 * struck-through reference price. getView inflates a row only when no recycled view is passed in,
 * keeps its child views in a holder stored as the view's tag, and rebinds every field on each
 * call. Each item is cast to M798ProInfoResponse whatever T is, so the list must hold that type or
 * binding throws ClassCastException.
 */
package zct.hsgd.component.manager.ordermanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.component.R;
import zct.hsgd.component.protocol.p7xx.model.M798ProInfoResponse;
import zct.hsgd.component.resmgr.CommAdapter;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageScaleType;

/**
 * 商品详情列表展示
 */
public class DetailInfoListAdapter<T> extends CommAdapter<T>{

    private   Context       mContext;
    private List<T>        mInfoList;
    private   LayoutInflater mInflate;
    private ImageManager  mImageManager;

    /**
     * Shared by all instances: images are cached on disk and in memory, decoded as RGB_565 to use
     * less memory, and cleared before loading so a recycled row never briefly shows the previous
     * image.
     */
    private   static   ImageOptions          IMAGE_OPTION_ORDER =
            new ImageOptions.Builder()
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .showImageOnLoading(R.drawable.component_img_init_defult)
                    .showImageForEmptyUri(R.drawable.component_img_init_defult)
                    .build();

    public DetailInfoListAdapter(LayoutInflater inflater, List<T> list){
        super(list);
        mInfoList = list;
        mInflate = inflater;
        // The application context is used here only to look up the currency string in getView.
        mContext = WinBase.getApplication();
        mImageManager = ImageManager.getInstance();
    }

    @Override
    public int getCount() {
        // A null list is reported as empty, so getView is not asked for rows.
        return mInfoList == null ? 0 : mInfoList.size();
    }

    @Override
    public T getItem(int position) {
        return mInfoList == null ? null : mInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProdListHolder holder = null;
        if(convertView ==null){
            // Runs only for a fresh row; recycled rows reuse the holder below and skip the
            // findViewById lookups.
            convertView = mInflate.inflate(R.layout.component_dlg_item_detail, null);
            holder = new ProdListHolder();
            holder.mImage = (ImageView) convertView.findViewById(R.id.ware_imageview);
            holder.mNameTextView = (TextView) convertView.findViewById(R.id.name_textview);
            holder.mPriceOneTextView = (TextView) convertView.findViewById(R.id.price_one_textview);
            holder.mNumberOneTextView = (TextView) convertView.findViewById(R.id.number_one_textview);
            holder.mPriceStandTV = (TextView) convertView.findViewById(R.id.price_standTV);
            // The strike-through is set once at inflation because the paint flag persists across
            // rebinds; setFlags replaces the other paint flags, so anti-aliasing is switched back
            // on next.
            holder.mPriceStandTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mPriceStandTV.getPaint().setAntiAlias(true);
            convertView.setTag(holder);
        }else{
            holder = (ProdListHolder)convertView.getTag();
        }

        M798ProInfoResponse item = (M798ProInfoResponse)getItem(position);

        if(!TextUtils.isEmpty(item.getProdImgSmallUrl())){

            // Any pending load for this recycled view is cancelled first so a late result from an
            // earlier row cannot replace this row's image.
            mImageManager.cancelDisplayTask(holder.mImage);
            mImageManager.displayImage(item.getProdImgSmallUrl(), holder.mImage, IMAGE_OPTION_ORDER);  //显示图片
        }else{
            // Cancelled here too, otherwise an in-flight load could overwrite the placeholder.
            mImageManager.cancelDisplayTask(holder.mImage);
            holder.mImage.setImageResource(R.drawable.component_img_init_defult);
        }

        // A value of 1 hides both prices; any other value shows them by the rules below.
        if(item.getHiddenPrice() == 1){//隐藏价格

            holder.mPriceOneTextView.setVisibility(View.GONE);
            holder.mPriceStandTV.setVisibility(View.GONE);
        }else{

            // Stays 0 when the sell price is empty, so any positive reference price is then shown.
            // A non-numeric price string makes parseDouble throw NumberFormatException.
            double sellPrice = 0;
            if(!TextUtils.isEmpty(item.getSellPrice())) {

                sellPrice = Double.parseDouble(item.getSellPrice());
                holder.mPriceOneTextView.setVisibility(View.VISIBLE);
                // The raw string is shown rather than the parsed value, so the formatting from the
                // response is kept.
                holder.mPriceOneTextView.setText(mContext.getString(R.string.money) + item.getSellPrice());
            }else{
                holder.mPriceOneTextView.setVisibility(View.GONE);
            }

            // The reference price is shown only when above the sell price: sell "8.5" and
            // reference "10" shows it struck through; reference "8.5" hides it.
            if((!TextUtils.isEmpty(item.getProPrice())) && (sellPrice < Double.parseDouble(item.getProPrice()))){
                holder.mPriceStandTV.setVisibility(View.VISIBLE);
                holder.mPriceStandTV.setText(mContext.getString(R.string.money) + item.getProPrice());
            }else{
                holder.mPriceStandTV.setVisibility(View.GONE);
            }
        }
        holder.mNameTextView.setText(item.getProdName());
        holder.mNumberOneTextView.setText(item.getCount());
        return convertView;
    }

    /**
     * Child views of one row, attached to the row as its tag.
     */
    private static class ProdListHolder{
        private ImageView mImage;
        private TextView mNameTextView;
        private TextView mPriceOneTextView;
        private TextView mNumberOneTextView;
        private TextView mPriceStandTV;
    }

}
