/*
 * Base for fragments that show a resource's child images. When the resource download succeeds, it
 * reads the image type from the resource's parameters. It then builds one tagged, clickable image
 * view per child and asks the content loader to fetch all the URLs at screen width. Subclasses lay
 * out mImageViews and match each loaded bitmap to a view by its tag. A click on an image goes
 * through NaviEngine, passing the child's position as an extra value.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 引用图片类 Fragment 基类
 *
 */
public abstract class CitedImageBaseFragment extends WinResBaseFragment {
    /**
     * Rebuilt on each download success and cleared in onDestroy; subclasses read it, so it is null
     * until the first download.
     */
    protected List<ResizeableImageView> mImageViews;
    protected ICitedIndexChangeListener mIndexListener;
    protected ResourceImageHelper.ResourceImageType mImageType;

    @Override
    protected void onResourceDownloadSuccess() {
        // A resource with no children keeps its previous image list and loads nothing.
        if (mResObj.getAllChilds().isEmpty())
            return;
        mImageType = getImageType();
        ArrayList<String> uris = new ArrayList<String>();
        mImageViews = new ArrayList<ResizeableImageView>();
        int count = mResObj.getChildCount();
        for (int i = 0; i < count; i++) {
            String str = mResObj.getChild(i);
            try {
                ResourceObject childObj = ResourceObject.get(str);
                String url = ResourceImageHelper.getImageUrl(childObj,mImageType);
                uris.add(url);
                // A child that throws is logged and skipped, so the list can be shorter than the
                // child count and a view's list position can differ from its click index i.
                mImageViews.add(createImageView(url, childObj, i));
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        // Height 0 pairs with the screen width for the load request.
        ImageSize tagetSize = new ImageSize(mScreenWidth, 0);
        if(mWinResContent != null)
            mWinResContent.loadImageByUrl(uris, tagetSize, null);
    }

    private ResizeableImageView createImageView(String url, ResourceObject resObj, int index) {
        ResizeableImageView view = new ResizeableImageView(mActivity);
        // The URL tag is the key that subclasses use to match loaded bitmaps to views.
        view.setTag(url);
        view.setObj(resObj);
        view.setOnClickListener(new ImageClickedListener(index, resObj));
        return view;
    }
    class ImageClickedListener implements View.OnClickListener {
        private ResourceObject mResObj;
        private int mIndex;

        public ImageClickedListener(int index, ResourceObject ress) {
            mIndex = index;
            mResObj = ress;
        }

        @Override
        public void onClick(View v) {
            // The engine gets the cited parent resource and the clicked child; the child's
            // position goes along as a string extra.
            NaviEngine engine = new NaviEngine(CitedImageBaseFragment.this.mResObj, mResObj, mActivity);
            engine.setExtraParams(String.valueOf((mIndex)));
            rfdszytigaIvClick(engine, mResObj);
        }
    }

    // where to go
    protected void rfdszytigaIvClick(NaviEngine engine, ResourceObject mResObj) {
        engine.doAction();
    }

    public void setCitedIndexChangeListener(ICitedIndexChangeListener listener) {
        this.mIndexListener = listener;
    }

    /**
     * 回收图片资源。
     */
    protected void recycleImage(ResizeableImageView view) {
        if (view != null) {
            Drawable drawable = view.getDrawable();
            // The drawable is taken before the view is cleared, so its bitmap can still be
            // recycled once the view no longer draws it.
            view.setImageBitmap(null);
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if(mImageViews != null){
            mImageViews.clear();
        }
        super.onDestroy();
    }

    public interface ICitedIndexChangeListener {
        void onIndexChanged(int index);
    }

    /**
     * Subclasses move their display to the image at this position.
     */
    public abstract void setCurrent(int index);

    /**
     * 将资源类型转化位ResourceImageType类型
     */
    private ResourceImageHelper.ResourceImageType getImageType(){
        // The first parameter of type "I" whose data is "resurl" or "ressuburl" decides the type;
        // later parameters are not read.
        ArrayList<ResourceObjParameter.ParaElement> elementList = null;
        //有些资源没加参数
        if(mResObj.getParam() != null) {
            elementList = mResObj.getParam().mParameters;
        }
        // A resource with no parameters, or an empty list, uses the res type.
        if(elementList == null || elementList.size() == 0){
            return ResourceImageHelper.ResourceImageType.res;
        }
        for(int index = 0; index < elementList.size(); index++){
            ResourceObjParameter.ParaElement element = elementList.get(index);
            String type = element.getType();
            String value = element.getData();
            if(type.equals("I")){
                if(value.equals("resurl")){
                    return ResourceImageHelper.ResourceImageType.res;
                } else if(value.equals("ressuburl")){
                    return ResourceImageHelper.ResourceImageType.ressub;
                }
            }
        }
        // Parameters exist but none of them names a known URL kind.
        return ResourceImageHelper.ResourceImageType.notype;
    }
}
