/*
 * Builds a news screen: a list whose header is a banner image taken from the fragment's resource,
 * whose footer is a download link, and whose rows show news items with title, optional description
 * and optional icon. The base class drives the flow: onResourceDownloadSuccess reads the tree
 * code, URLs and detail prefix from mResObj and sets up image loading, then onLoadImageComplete
 * puts the banner bitmap into the header. Icon loads report back through mIconLoadCallback, which
 * refreshes the adapter. Both resource callbacks use mTopImgView and mAdapter, so they rely on
 * onCreateView having run first.
 */
package zct.hsgd.wincrm.frame.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FC_7610_ThirdNewsFragment extends WinResBaseFragment {
    private ListView mListView;
    private ResizeableImageView mTopImgView;
    private NewsAdapter mAdapter;

    private String mSaveKey;
    private String mUrl;
    private String mDetailUrl;

    private ResourceImageLoader mIconsImageLoader;
    private ImageSize mImageSize;

    /**
     * Prefix for mSaveKey: with tree code "T1" the key becomes "FC_7610_ThirdNews_T1".
     */
    private static final String SAVE_KEY = "FC_7610_ThirdNews_";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setContentView(R.layout.crm_frgt_cont_third_news);

        mListView = (ListView) findViewById(R.id.acvt_cont_fc7610_listview);
        mListView.setOnItemClickListener(mItemClickListener);
        // The header reuses a product item layout as a plain banner: padding and background are
        // cleared and the name and video-icon views are hidden, leaving only the image.
        View topView = mInflater.inflate(R.layout.crm_item_cmmn_2000, null);
        topView.setOnClickListener(mTopImgeClicked);
        topView.setPadding(0, 0, 0, 0);
        topView.setBackgroundColor(Color.TRANSPARENT);
        mTopImgView = (ResizeableImageView) topView.findViewById(R.id.product_image);
        topView.findViewById(R.id.product_name).setVisibility(View.GONE);
        topView.findViewById(R.id.vedio_icon).setVisibility(View.GONE);

        // Header and footer are added before setAdapter, which older Android versions require.
        // Because of the header, list positions are shifted by one against adapter positions.
        mListView.addHeaderView(topView);

        TextView footView = (TextView) mInflater.inflate(R.layout.crm_wgt_cont_fc7610_foot, null);
        footView.setText(R.string.ejoy365_down_tips);
        mListView.addFooterView(footView);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click with the fragment's codes, then opens the download URL in an
                // external viewer as an ACTION_VIEW intent with an HTML type.
                addClickEvent(mActivity, mFcCode, mTreeCode, mPTreeCode, getString(R.string.ejoy365_down_url));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri content_url = Uri.parse(getString(R.string.ejoy365_down_url));
                intent.setDataAndType(content_url, "text/html");
                startActivity(intent);
            }
        });
        mAdapter = new NewsAdapter();
        mListView.setAdapter(mAdapter);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mIconsImageLoader != null) {
            // The callback is detached before release so no late icon result can reach the adapter
            // of a destroyed fragment.
            mIconsImageLoader.setImageLoaderCallback(null);
            mIconsImageLoader.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // mDetailUrl, taken from the resource data's SAP code, becomes the prefix of every item's
        // detail address.
        mSaveKey = SAVE_KEY + mResObj.getTreeCode();
        mUrl = mResObj.getAction().getDownloadUrl();
        mDetailUrl = mResObj.getResData().getSapCode();
        if (mResObj.getChildCount() > 0) {
            // The ViewCreator is only used to work out the image load type for the screen width
            // and is destroyed right away. All child images are then loaded, and their results
            // come back through onLoadImageComplete.
            ViewCreator tmpCreator = new ViewCreator(mResObj, mScreenWidth);
            if (mWinResContent != null) {
                mWinResContent.setImageWidth(mScreenWidth);
                mWinResContent.setLoadImageType(tmpCreator.getLoadImageType());
            }
            tmpCreator.onDestroyViewCreator();
            if (mWinResContent != null) {
                mWinResContent.loadAllChildsImage();
            }
            // The banner image gets the click handler only when the resource has children, since
            // the handler navigates to child 0.
            mTopImgView.setOnClickListener(mTopImgeClicked);
        }

        mIconsImageLoader = new ResourceImageLoader(mActivity);

        mIconsImageLoader.setImageLoaderCallback(mIconLoadCallback);

        // Icons are requested as 100dp squares: at density 2.0 that is 200x200 px.
        int iconSize = UtilsScreen.dip2px(mActivity, 100);
        mImageSize = new ImageSize(iconSize, iconSize);
    }

    @Override
    protected void onLoadImageComplete(int result, String url, Bitmap bitmap) {
        // A null bitmap is ignored, so the header keeps whatever it showed before. Otherwise the
        // view is resized to the bitmap's own width and height.
        if (bitmap != null) {
            mTopImgView.setImageBitmap(bitmap);
            mTopImgView.setSize(bitmap.getWidth(), bitmap.getHeight());
            mAdapter.notifyDataSetChanged();
        }
    }

    private View.OnClickListener mTopImgeClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Navigation goes from this resource to its first child, which is read from the
                // database. If the child is missing or its JSON cannot be parsed, the error is
                // only logged and the click does nothing.
                new NaviEngine(mResObj, ResourceObject.get(mResObj.getChild(0)), mActivity).doAction();
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
    };

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position 0 is the header view
            NewsItem item = mAdapter.getItem(position - 1);

            Class clazz = WinCordovaHelper.getWebContentFragment();
            if (clazz != null) {
                Bundle bundle = new Bundle();
                // The detail address is the plain string join of prefix and item id: prefix "P/"
                // with id "42" gives "P/42". If no web-content fragment class is available, the
                // click is ignored.
                bundle.putString("contentdir", mDetailUrl + item.id);
                bundle.putString("contenttitle", item.title);
                bundle.putBoolean("islocal", false);
                // 启动事件
                Intent intent = new Intent(mActivity, clazz);
                intent.putExtras(bundle);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        }
    };

    private IImageLoaderCallback mIconLoadCallback = new IImageLoaderCallback() {
        @Override
        public void onLoadImageComplete(int result, String key, Bitmap bitmap) {
            // 不管对错，先刷新
            if (result != ResourceImageLoader.RESULT_LOAD_IMAGE_SUCCESS) {
                return;
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onLoadJobComplete(int result) {
        }
    };

    /**
     * Returns the bitmap the base content has already loaded for this resource with the chosen
     * load type, or null when there is no content holder.
     */
    public Bitmap loadImage(int screenWidth) {
        if (mWinResContent != null) {
            return mWinResContent.getLoadedBitmap(mResObj, mWinResContent.getLoadImageType());
        }
        return null;
    }

    /**
     * One news row: id is appended to the detail prefix, title is shown and passed on as the page
     * title, desc is hidden when empty, and icon is the key used with the icon loader.
     */
    static class NewsItem {
        public String id;
        public String title;
        public String desc;
        public String icon;

    }

    class NewsAdapter extends BaseAdapter {
        private List<NewsItem> mItems = new ArrayList<NewsItem>();

        /**
         * Copies the given elements into the adapter's own list, so later changes to the caller's
         * list do not show up. Passing null throws from addAll.
         */
        public void setItems(List<NewsItem> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public NewsItem getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the adapter position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // A new row is inflated only when there is no recycled view. Its looked-up child
                // views are stored in the tag so recycled rows skip findViewById.
                convertView = mInflater.inflate(R.layout.crm_item_cont_fc7610, null);
                holder = new ViewHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.item_cont_fc7610_icon);
                holder.titleView = (TextView) convertView.findViewById(R.id.item_cont_fc7610_title);
                holder.descView = (TextView) convertView.findViewById(R.id.item_cont_fc7610_desc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            NewsItem item = getItem(position);
            holder.titleView.setText(item.title);
            if (TextUtils.isEmpty(item.desc)) {
                holder.descView.setVisibility(View.GONE);
            } else {
                holder.descView.setText(item.desc);
                holder.descView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.icon)) {
                // The icon shows only if the loader already holds a bitmap for the key; otherwise
                // the view is hidden. A later successful load refreshes the adapter, and this row
                // is bound again.
                Bitmap bitmap = mIconsImageLoader.getLoadedImage(item.icon);
                holder.iconView.setImageBitmap(bitmap);
                if (bitmap != null) {
                    holder.iconView.setVisibility(View.VISIBLE);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Cached child views of one row, kept in the row's tag.
     */
    static class ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView descView;
    }
}
