/*
 * A list adapter that shows one row per resource item: an icon, three text lines, a price and a
 * buy button that appears only when the item has a URL from getTmallUrl. setDatas copies the
 * caller's list into the adapter's own list and triggers a redraw. getView reuses row views,
 * keeping their child views in a ViewHolder stored as the row's tag. The buy button carries its
 * row position as a tag, and one shared click listener reads it back to open a web content screen
 * with that URL and title, then records a click statistic.
 */
package zct.hsgd.wincrm.frame.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.wincrm.R;

public class FV_1P00_ListView_Adapter extends BaseAdapter {
    private Activity mActivity;
    private LayoutInflater mInflater;
    /**
     * Called on every bind, and the returned bitmap goes straight into the icon view.
     */
    private IBitmapLoader mBitmapLoader;
    /**
     * Optional: when it is null, every row keeps the layout's own background.
     */
    private IBgImageLoader mBgImageLoader = null;
    private List<ResourceObject> mDatas;

    public static interface IBitmapLoader {
        Bitmap getLoadedBitmap(ResourceObject obj);
    }

    public static interface IBgImageLoader {
        Bitmap getBgImage(ResourceObject obj);
    }

    /**
     * The loaders are stored as given, and the list starts empty, so getCount returns 0 until
     * setDatas is called.
     */
    public FV_1P00_ListView_Adapter(Activity act,
            IBitmapLoader bitMapLoader, IBgImageLoader bImageLoader) {
        this.mActivity = act;
        mInflater = LayoutInflater.from(act);
        mBitmapLoader = bitMapLoader;
        mBgImageLoader = bImageLoader;
        mDatas = new ArrayList<ResourceObject>();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ResourceObject getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item after setDatas reorders or
        // replaces the data.
        return position;
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show until setDatas is called again. A null argument clears all rows.
     */
    public void setDatas(List<ResourceObject> objs) {
        mDatas.clear();
        if (objs != null) {
            for (ResourceObject it : objs) {
                mDatas.add(it);
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater
                    .inflate(R.layout.crm_item_cmmn_fv1p00, null);
            holder = new ViewHolder();
            holder.mIconView = (ImageView) convertView
                    .findViewById(R.id.item_fv1p00_icon);
            holder.mT1View = (TextView) convertView
                    .findViewById(R.id.item_fv1p00_t1);
            holder.mT2View = (TextView) convertView
                    .findViewById(R.id.item_fv1p00_t2);
            holder.mT3View = (TextView) convertView
                    .findViewById(R.id.item_fv1p00_t3);
            holder.mPriceView = (TextView) convertView
                    .findViewById(R.id.item_fv1p00_price);
            holder.mBuyView = convertView.findViewById(R.id.item_fv1p00_buy);
            holder.mContainer = (LinearLayout) convertView
                    .findViewById(R.id.item_fv1p00_container);
            // Captured once, when the row is first inflated, so that getView can restore it each
            // time the recycled row is bound to another item.
            holder.mDefaultBg = holder.mContainer.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResourceObject obj = getItem(position);
        // Visibility is set in both branches because a recycled row may still have the other
        // state. The tag is also rewritten on each bind, so the button always points at the row's
        // current position.
        if(TextUtils.isEmpty(obj.getResData().getTmallUrl())){
            holder.mBuyView.setVisibility(View.GONE);
        }else{
            holder.mBuyView.setVisibility(View.VISIBLE);
            holder.mBuyView.setTag(position);
            holder.mBuyView.setOnClickListener(mBuyClickListener);
        }
        String desc = obj.getResData().getDesc();
        desc = (desc == null ? "" : desc);
        holder.mT1View.setText(desc);

        String gi = obj.getTitle().getCenterTitle();
        gi = (gi == null ? "" : gi);
        holder.mT2View.setText(gi);

        String sp = obj.getResData().getLongDesc();
        sp = (sp == null ? "" : sp);
        holder.mT3View.setText(sp);

        // The float is turned straight into text, so 12.5f shows as "￥12.5" and 10f shows as
        // "￥10.0".
        float price = obj.getResData().getPrice();
        holder.mPriceView.setText("￥" + price);
        holder.mIconView.setImageBitmap(mBitmapLoader.getLoadedBitmap(obj));
        
        // The background is replaced only when an image exists. A recycled row whose item has no
        // background image gets the layout's original background back. getBgImage is called up to
        // three times per bind.
        holder.mContainer.setBackgroundDrawable(holder.mDefaultBg);
        if(mBgImageLoader != null && mBgImageLoader.getBgImage(obj) != null){
	        // setBackground exists only from Jelly Bean (API 16) on, so older devices use
	        // setBackgroundDrawable. The NewApi lint suppression on getView covers this branch.
	        if(Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN){
	        	holder.mContainer.setBackgroundDrawable( new BitmapDrawable(mActivity.getResources(), mBgImageLoader.getBgImage(obj)));
	        }else{
	        	holder.mContainer.setBackground( new BitmapDrawable(mActivity.getResources(), mBgImageLoader.getBgImage(obj)));            
	        }
        }
        
        return convertView;
    }

    /**
     * Holds a row's child views and its original background so recycled rows skip the findViewById
     * lookups.
     */
    static class ViewHolder {
        public ImageView mIconView;
        public TextView mT1View;
        public TextView mT2View;
        public TextView mT3View;
        public TextView mPriceView;
        public View mBuyView;
        public LinearLayout mContainer;
        public Drawable mDefaultBg;
    }

    /**
     * One listener shared by every buy button. It can tell rows apart only by the position tag set
     * in getView.
     */
    private View.OnClickListener mBuyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only buttons with a non-empty URL get this listener, so the item read here always
            // has a URL.
            int pos = (Integer) v.getTag();
            ResourceObject item = getItem(pos);
            Class<?> classFrg = WinCordovaHelper
                    .getWebContentFragment();
            // When no web content fragment class is available, nothing opens, but the click
            // statistic below is still recorded.
            if (classFrg != null) {
                Bundle mBundle = new Bundle();
                mBundle.putString("contentdir", item.getResData().getTmallUrl());
                mBundle.putString("contenttitle", item.getTitle()
                        .getCenterTitle());
                mBundle.putBoolean("islocal", false);
                Intent intent = new Intent(mActivity, classFrg);
                intent.putExtras(mBundle);
                NaviEngine.doJumpForward(mActivity, intent);
            }

            WinStatHelper
                    .getInstance()
                    .addClickEvent(mActivity, "FV-1P00-GO-BUY", "", "",
                            item.getTitle().getCenterTitle());
        }
    };
}
