/*
 * Lists the current resource's child resources in a list view, with each row's images loaded
 * asynchronously and redrawn as they arrive. When the resource download finishes, the content
 * loader is set to fetch every child's image at a third of the screen width, a separate loader
 * fetches the children's background images, and the adapter receives the child list. The adapter
 * reads bitmaps back through getLoadedBitmap and getBgImage, and each successful load calls
 * notifyDataSetChanged. Tapping a row navigates to that child. Bitmaps passed to the background
 * callback are recycled when the fragment is destroyed.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FV_1P00_ListViewFragment extends WinResBaseFragment implements FV_1P00_ListView_Adapter.IBitmapLoader, FV_1P00_ListView_Adapter.IBgImageLoader {
    private FV_1P00_ListView_Adapter mAdapter;
    private ResourceImageLoader mAllChildrenBgImageLoader;
    /**
     * Collects bitmaps delivered to the background loader's callback so they can all be recycled
     * in onDestroy.
     */
    private ArrayList<Bitmap> mRecycledBmpList = new ArrayList<Bitmap>();


    protected void needRecycled(Bitmap bm) {
        mRecycledBmpList.add(bm);
    }

    @Override
    public void onDestroy() {
        // The callback is cleared before release so the loader stops calling into this fragment.
        if (mAllChildrenBgImageLoader != null) {
            mAllChildrenBgImageLoader.setImageLoaderCallback(null);
            mAllChildrenBgImageLoader.release();
        }

        // Every callback result is queued, so entries can be null; those are skipped, along with
        // bitmaps that are already recycled.
        for (Bitmap bmp : mRecycledBmpList) {
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setContentView(R.layout.crm_frgt_cmmn_fv_1p00_list);
        ListView list = (ListView) findViewById(R.id.list);
        mAdapter = new FV_1P00_ListView_Adapter(mActivity, this, this);
        list.setAdapter(mAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ResourceObject ro = (ResourceObject) parent.getItemAtPosition(position);
                new NaviEngine(mResObj, ro, mActivity).doAction();
            }
        });

        // Scroll linkage is registered only when a linkage key is set.
        if (!TextUtils.isEmpty(mLinkageKey)) {
            ScrollLinkageHelper.getInstance().setListViewListener(mLinkageKey, list);
        }

        // A rebuilt view replaces any earlier background loader, releasing the old one first.
        if (mAllChildrenBgImageLoader != null) {
            mAllChildrenBgImageLoader.setImageLoaderCallback(null);
            mAllChildrenBgImageLoader.release();
        }
        mAllChildrenBgImageLoader = new ResourceImageLoader(mActivity);
        mAllChildrenBgImageLoader.setImageLoaderCallback(mAllChildrenBgImageLoadCallback);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Bitmap getLoadedBitmap(ResourceObject ro) {
        if (mWinResContent != null) {
            return mWinResContent.loadBitmapByType(ro, mWinResContent.getLoadImageType());
        }
        return null;
    }

    @Override
    public Bitmap getBgImage(ResourceObject ro) {
        // Returns what the background loader holds for the child's background url, and depends on
        // onCreateView having created the loader.
        return mAllChildrenBgImageLoader.getLoadedImage(ro.getResData().getBgImage());
    }

    @Override
    public void updateCurrentView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onLoadImageComplete(int result, String url, Bitmap bitmap) {
        // RESULT_LOAD_IMAGE_SUCCESS is the only result that refreshes the list.
        if (result == ResourceImageLoader.RESULT_LOAD_IMAGE_SUCCESS) {
            updateCurrentView();
        }
    }

    @Override
    protected void onResourceDownloadSuccess() {
        ViewCreator creator = new ViewCreator(mResObj, 0);
        if (mWinResContent != null) {
            mWinResContent.setLoadImageType(creator.getLoadImageType());
            // The view creator is only needed for its image type and is destroyed right after.
            creator.onDestroyViewCreator();
            mWinResContent.setImageWidth(mScreenWidth / 3);
            mWinResContent.loadAllChildsImage();
        }
        ArrayList<String> bgImage = new ArrayList<String>();
        List<ResourceObject> resObj = new ArrayList<ResourceObject>();
        // Children that throw are logged and left out of the list; only non-empty background urls
        // are queued for loading.
        for (String childId : mResObj.getAllChilds()) {
            try {
                ResourceObject ro = ResourceObject.get(childId);

                if (!TextUtils.isEmpty(ro.getResData().getBgImage())) {
                    bgImage.add(ro.getResData().getBgImage());
                }
                resObj.add(ro);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        mAllChildrenBgImageLoader.loadImageByUrl(bgImage, (ImageSize) null, (ImageOptions) null);

        mActivity.hideProgressDialog();
        // Rows are set after the loads start, so they may draw without images until each load
        // completes and triggers a refresh.
        mAdapter.setDatas(resObj);
    }


    private IImageLoaderCallback mAllChildrenBgImageLoadCallback = new IImageLoaderCallback() {

        @Override
        public void onLoadJobComplete(int result) {


        }

        @Override
        public void onLoadImageComplete(int result, String url, Bitmap bitmap) {

            if (result == ResourceImageLoader.RESULT_LOAD_IMAGE_SUCCESS) {
                mAdapter.notifyDataSetChanged();
            }

            // Every delivered bitmap is queued for recycling, whatever the result.
            needRecycled(bitmap);
        }
    };

}
