/*
 * Shows a carousel of remote images, one inflated page per Data399Item, with each page's picture
 * fetched from the item's url through ImageManager. setDatas swaps the backing list and tells the
 * pager to rebuild, and getCount treats a missing list as zero pages. instantiateItem builds and
 * attaches a fresh page for each position, and destroyItem detaches it again. A listener set
 * through setImageLoaderListener is passed to every image display started after it is set.
 */
package zct.hsgd.wincrm.frame.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wincrm.R;

/**
 * 商城轮播图的adapter
 */
public abstract class MallBasePagerAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied; null until setDatas is called.
     */
    private List<Data399Item> mData399Items;
    private LayoutInflater mLayoutInflater;

    public MallBasePagerAdapter() {
        // One inflater from the application context is reused for every page.
        mLayoutInflater = LayoutInflater.from(WinBase.getApplicationContext());
    }

    //设置其内部自动包含的imageload图片下载的回调
    protected void setImageLoaderListener(IImageLoadingListener listener) {
        // The listener is read in instantiateItem, so only pages created after this call receive
        // it.
        this.mListener = listener;
    }

    public void setDatas(List<Data399Item> data399Items) {
        this.mData399Items = data399Items;
        // Makes the pager ask getCount again and rebuild its pages for the new list.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        // Removal is by the page's own view, so the pager's child order does not matter, and a
        // page past a list that setDatas has shrunk is removed too.
        vp.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mData399Items == null ? 0 : mData399Items.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // With a null root, the layout_* attributes on the layout's root element are not applied
        // to the page.
        View item = mLayoutInflater.inflate(R.layout.crm_item_page_ic, null);
        ImageView iv = (ImageView) item.findViewById(R.id.iv_carouse);
        String url = mData399Items.get(position).url;
        // Any earlier display task bound to this image view is dropped before the new url is
        // displayed.
        ImageManager.getInstance().cancelDisplayTask(iv);
        ImageManager.getInstance().displayImage(url, iv, null, mListener, null);
        
        ((ViewPager) container).addView(item);
        return item;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    public void onDestory() {

    }

    /**
     * Null until setImageLoaderListener; passed unchanged to each displayImage call.
     */
    private IImageLoadingListener mListener;

}
