/*
 * Shows each child of the current resource object as a square image in a grid, with the image
 * switching while it is touched. After the resource downloads, onResourceDownloadSuccess sets the
 * image load type and asks the content to load every child image. updateCurrentView builds the
 * adapter on its first successful call and afterwards only refreshes it. The adapter sizes each
 * cell from the screen width and mNumColumn, draws the normal image, and swaps in the pressed
 * image during a touch.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.json.JSONException;

import zct.hsgd.component.common.ResourceBaseAdapter;
import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FV_2200_GridViewFragment extends WinResBaseFragment {

    private GridView mGridView;
    private FV_2200_GridView_Adapter mAdapter;
    /**
     * Sets the grid's column count and also divides the screen width in getView, so cells fill one
     * row exactly.
     */
    private int mNumColumn = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be set before findViewById can resolve the grid.
        setContentView(R.layout.crm_frgt_cmmn_fv_2200_gride);
        mTitleBarView.setBackBtnVisiable(View.INVISIBLE);
        mGridView=(GridView)findViewById(R.id.vipInfoGV);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns null when there is no content holder or the child lookup fails; lookup exceptions
     * are logged, not rethrown.
     */
    public Bitmap loadImage(int pos){
        Bitmap bm = null;
        try {
            if(mWinResContent!=null){
                bm = mWinResContent.loadBitmapByType(ResourceObject.get(mResObj.getChild(pos)),mWinResContent.getLoadImageType());
            }
        } catch (NotExistInDBException e) {
            WinLog.e(e);
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return bm;
    }

    @Override
    public void updateCurrentView() {
        // Once the adapter exists, later calls only redraw it with the current data.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }else{
            if(mActivity!=null){
                if(mWinResContent!=null){
                    // The adapter is only built when mWinResContent exists; otherwise mAdapter
                    // stays null and the next call tries again.
                    mAdapter=new FV_2200_GridView_Adapter(mResObj,mWinResContent.getResourceImageLoader(),ResourceImageHelper.ResourceImageType.action_normal);
                }

                mGridView.setNumColumns(mNumColumn);
                mGridView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    protected void onResourceDownloadSuccess() {
        ViewCreator creator = new ViewCreator(mResObj, mScreenWidth);
        // The load type must be set before loadAllChildsImage so that every child image is fetched
        // at the size the creator chose.
        if (mWinResContent != null) {
            mWinResContent.setLoadImageType(creator.getLoadImageType());
            // The creator is only needed to compute the load type, so it is released straight
            // away.
            creator.onDestroyViewCreator();
            mWinResContent.loadAllChildsImage();
        }
    }

    //自定义GriViewAdapter
    public class FV_2200_GridView_Adapter extends ResourceBaseAdapter {

        ResourceObject resobj;
        ResourceImageLoader imageloader;

        FV_2200_GridView_Adapter(ResourceObject resource,
                                 ResourceImageLoader imageloader,
                                 ResourceImageHelper.ResourceImageType defaultType) {
            super(resource, imageloader, defaultType);
            resobj=resource;
            this.imageloader=imageloader;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View v = convertView;

            // A recycled convertView is reused as is; only a fresh cell is inflated.
            if(convertView==null){
                v=mInflater.inflate(R.layout.crm_item_cmmn_2200,null);
            }

            final ImageView sImgView = (ImageView)v.findViewById(R.id.product_image);
            // Each cell is square. For example, a 1080 px screen with 2 columns gives 1080 / 2 - 5
            // = 535 px for both width and height.
            final int width = ((mScreenWidth ) / mNumColumn)-5;
            final int height = ((mScreenWidth ) / mNumColumn)-5;

            final ViewGroup.LayoutParams layoutParams = sImgView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            sImgView.setLayoutParams(layoutParams);
            // Shows the normal image already cached by the base adapter for this position.
            sImgView.setImageBitmap(getLoadedImage(position));
            sImgView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // DOWN and MOVE show the child's pressed image; UP and CANCEL restore the
                    // normal one, so the image stays pressed for the whole touch.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            try {
                                String url = imageloader.getImageUrl(ResourceObject.get(resobj.getChild(position)),
                                        ResourceImageHelper.ResourceImageType.action_pressed);
                                sImgView.setImageBitmap( imageloader.getLoadedImage(url));
                            } catch (NotExistInDBException e) {
                                WinLog.e(e);
                            } catch (JSONException e) {
                                WinLog.e(e);
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            sImgView.setImageBitmap(getLoadedImage(position));
                            break;
                    }
                    // Returning true consumes every event, so the view keeps receiving the rest of
                    // the gesture and the UP that restores the image.
                    return true;
                }
            });
            return v;
        }
    }
}
