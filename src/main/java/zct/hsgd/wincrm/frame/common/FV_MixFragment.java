/*
 * Builds a row of image columns from a downloaded resource and badges the tiles whose children
 * carry the code "message" or "article". When the download finishes, each parameter element
 * becomes one column: its "width" sets the column width and its "max" says how many of the
 * resource's next children it shows. initChildsView inflates one loading tile per child and tags
 * it with the file name of its image URL. A per-column loader then finds each tile by that tag and
 * fills it in. intMsgRedNotify collects the badge candidates and registers a local receiver that
 * swaps in a tile's sub-URL image. Clicking a tile restores its normal image and navigates, and
 * onDestroy releases the loaders and the receiver.
 */
package zct.hsgd.wincrm.frame.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObjData;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.ImgHelper;

public class FV_MixFragment extends WinResBaseFragment {

    private LinearLayout mContentView;
    /**
     * Children whose code matches "message" or "article" (ignoring case), with no duplicates; it
     * is created on the first intMsgRedNotify call and read by the broadcast receiver.
     */
    private List<ResourceObjData> mRedPoints;
    private static final String MESSAGE = "message";
    private static final String ARTICLE = "article";
    /**
     * Every loader created by initChildsView, kept so onDestroy can release any that are still
     * loading.
     */
    private List<ResourceImageLoader> mResImgLoaders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_cmmn_fv_mix);
        mContentView = (LinearLayout) findViewById(R.id.acvt_fv_min_content);
        mResImgLoaders = new ArrayList<>();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onResourceDownloadSuccess() {
        ArrayList<ResourceObjParameter.ParaElement> paras = mResObj.getParam().mParameters;
        if (paras != null && !paras.isEmpty()) {
            try {
                // start is the index of the first child not yet placed in a column. For example,
                // with five children and two elements of max 3 and 4, the first column takes
                // children 0 to 2, and the second takes 3 and 4 because end is clamped from 7 to
                // 5.
                int start = 0, end;
                // Clears the columns from an earlier download so a repeated success does not add
                // them twice.
                mContentView.removeAllViews();
                for (ResourceObjParameter.ParaElement para : paras) {
                    String wid = para.getValue("width");
                    // A fraction is scaled to pixels and rounded; for example 0.5 on a 1080 screen
                    // gives round(540) = 540. A missing width gives 0.
                    int width = !TextUtils.isEmpty(wid) ? Math.round(Float.parseFloat(wid) * mScreenWidth) : 0;
                    LinearLayout childView = new LinearLayout(mActivity);
                    childView.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams cLp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mContentView.addView(childView, mContentView.getChildCount(), cLp);
                    String sCtn = para.getValue("max");
                    // A missing "max" gives 0, so the column is added but stays empty and consumes
                    // no children.
                    int ctn = !TextUtils.isEmpty(sCtn) ? Integer.parseInt(sCtn) : 0;
                    end = start + ctn;
                    if (end > mResObj.getChildCount()) {
                        end = mResObj.getChildCount();
                    }
                    // The element's type and data choose which of the child's image URLs the
                    // column loads.
                    initChildsView(start, end, childView, width, getImageType(para));
                    start = end;
                }
                // Runs after every tile exists, because the badge code later finds tiles by their
                // tags.
                intMsgRedNotify();
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        // The progress dialog is hidden in every case, including no parameters or a parse
        // exception.
        mActivity.hideProgressDialog();
    }

    /**
     * Only type "I" maps to an image kind: data "resurl" gives res and "ressuburl" gives ressub.
     * Anything else stays notype.
     */
    private ResourceImageHelper.ResourceImageType getImageType(ResourceObjParameter.ParaElement para) {
        String elementType = para.getType();
        String br = para.getData();
        ResourceImageHelper.ResourceImageType icType = ResourceImageHelper.ResourceImageType.notype;
        if (elementType.equals("I")) {
            if (br.equals("resurl")) {
                icType = ResourceImageHelper.ResourceImageType.res;
            }
            if (br.equals("ressuburl")) {
                icType = ResourceImageHelper.ResourceImageType.ressub;
            }
        }
        return icType;
    }

    /**
     * Fills childView with one tile per child in the range from start up to end (end excluded). It
     * then starts a single loader for all of those URLs at the column width.
     */
    private void initChildsView(int start, int end, final LinearLayout childView,
                                int width, ResourceImageHelper.ResourceImageType icType) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = start; i < end; ++i) {
            try {
                final ResourceObject sResobj = ResourceObject.get(mResObj.getChild(i));
                View v = mInflater.inflate(R.layout.component_wgt_widget_loading_image_layout, null);
                final String sUrl = ResourceImageHelper.getImageUrl(sResobj, icType);
                list.add(sUrl);
                // The tag is the only link between a URL and its tile; the loader callback,
                // showMsgNotify and dismissMsgNotify all look tiles up with findViewWithTag, which
                // returns the first match.
                v.setTag(FileHelper.getNameFromUri(sUrl));
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restores the tile's normal image before navigating, so the badge
                        // disappears once the tile is tapped.
                        dismissMsgNotify(sResobj, sUrl);
                        NaviEngine engine = new NaviEngine(null, sResobj, mActivity);
                        rfdszytigaIvClick(engine, sResobj);
                    }
                });
                childView.addView(v, childView.getChildCount(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        // An empty column creates no loader.
        if (!list.isEmpty()) {
            final ResourceImageLoader sImageLoader = new ResourceImageLoader(mActivity);
            sImageLoader.setImageLoaderCallback(new IImageLoaderCallback() {
                @Override
                public void onLoadJobComplete(int result) {
                    // The loader detaches its callback and releases itself once the whole job
                    // finishes.
                    sImageLoader.setImageLoaderCallback(null);
                    sImageLoader.release();
                }

                @Override
                public void onLoadImageComplete(int result, String url, Bitmap bitmap) {
                    View v = mFragmentView.findViewWithTag(FileHelper.getNameFromUri(url));
                    // If the tile has gone or the bitmap failed to load, the tile keeps showing
                    // its progress view.
                    if (v == null || bitmap == null) {
                        return;
                    }
                    ResizeableImageView rImageView = (ResizeableImageView) v.findViewById(R.id.load_image);
                    rImageView.setImageBitmap(bitmap);
                    // Passing the bitmap's own size lets the resizeable view keep the image's
                    // aspect ratio.
                    rImageView.setSize(bitmap.getWidth(), bitmap.getHeight());
                    View progress = v.findViewById(R.id.load_progress);
                    progress.setVisibility(View.GONE);
                }
            });
            // Requests images at the column width; the height is given as 0.
            ImageSize size = new ImageSize(width, 0);
            sImageLoader.loadImageByUrl(list, size, null);
            mResImgLoaders.add(sImageLoader);
        }
    }

    /**
     * Overridable click hook; by default it just runs the navigation engine built for the clicked
     * child.
     */
    protected void rfdszytigaIvClick(NaviEngine engine, ResourceObject resObj) {
        engine.doAction();
    }

    /**
     * Handles two local actions, each carrying a boolean extra with the same name. A true extra
     * badges every collected child whose code is "message" or "article", compared with case.
     */
    private BroadcastReceiver mLbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "MSG_BOX_NOTIFY")) {
                // The view work is posted to the UI handler because the tiles must be changed on
                // that thread.
                UtilsThread.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (intent.getBooleanExtra("MSG_BOX_NOTIFY", false)) {
                            for (ResourceObjData resObjData : mRedPoints) {
                                if (MESSAGE.equals(resObjData.getSapCode())) {
                                    showMsgNotify(resObjData);
                                }
                            }
                        }
                    }
                });
            } else if (intent != null && TextUtils.equals(intent.getAction(), "NEW_ARTICLE")) {
                UtilsThread.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (intent.getBooleanExtra("NEW_ARTICLE", false)) {
                                for (ResourceObjData resObjData : mRedPoints) {
                                    if (ARTICLE.equals(resObjData.getSapCode())) {
                                        showMsgNotify(resObjData);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            WinLog.e(e);
                        }
                    }
                });
            }
        }
    };

    /**
     * Adds every child with a non-empty "message" or "article" code to mRedPoints. It registers
     * the receiver for both actions only if at least one such child exists.
     */
    private void intMsgRedNotify() {
        if (mRedPoints == null) {
            mRedPoints = new ArrayList<>();
        }
        if (mResObj == null) {
            return;
        }
        int childCount = mResObj.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ResourceObjData resObjData = null;
            boolean isMsg = false;
            boolean isArticle = false;
            try {
                resObjData = ResourceObject.get(mResObj.getChild(i)).getResData();
                isArticle = ARTICLE.equalsIgnoreCase(resObjData.getSapCode());
                isMsg = MESSAGE.equalsIgnoreCase(resObjData.getSapCode());
            } catch (Exception e) {
                WinLog.e(e);
                // When reading a child fails, resObjData stays null, so the check below skips that
                // child.
                isMsg = false;
            }
            // The contains check keeps a repeated download from adding the same entry twice.
            if (resObjData != null && !TextUtils.isEmpty(resObjData.getSapCode()) && (isMsg || isArticle) && !mRedPoints.contains(resObjData)) {
                mRedPoints.add(resObjData);
            }
        }
        if (mRedPoints.size() > 0) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("MSG_BOX_NOTIFY");
            filter.addAction("NEW_ARTICLE");
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(mLbReceiver, filter);
        }
    }

    /**
     * Finds the tile by the file name of the child's main resource URL and shows its sub-URL image
     * there as the badge.
     */
    private void showMsgNotify(ResourceObjData resObjData) {
        View v = mFragmentView.findViewWithTag(FileHelper.getNameFromUri(resObjData.getResUrl()));
        if (v != null) {
            ResizeableImageView rImageView = (ResizeableImageView) v.findViewById(R.id.load_image);
            ImgHelper.displayImage(resObjData.getResSubUrl(), rImageView.getImageView(), 0, 0);
        }
    }

    /**
     * Redisplays the URL the tile was first loaded with. This happens only for "message" or
     * "article" children, and only when at least one badge candidate was collected.
     */
    private void dismissMsgNotify(ResourceObject resobj, String resUrl) {
        boolean isMsg = MESSAGE.equalsIgnoreCase(resobj.getResData().getSapCode());
        boolean isArticle = ARTICLE.equalsIgnoreCase(resobj.getResData().getSapCode());
        if (mRedPoints.size() > 0 && (isArticle || isMsg)) {
            View v = mFragmentView.findViewWithTag(FileHelper.getNameFromUri(resUrl));
            if (v != null) {
                ResizeableImageView rImageView = (ResizeableImageView) v.findViewById(R.id.load_image);
                ImgHelper.displayImage(resUrl, rImageView.getImageView(), 0, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears each loader's cache and detaches its callback so that no late load writes into a
        // destroyed view.
        if (!mResImgLoaders.isEmpty()) {
            for (ResourceImageLoader resImgLoader : mResImgLoaders) {
                resImgLoader.clearMemoryCache();
                resImgLoader.setImageLoaderCallback(null);
                resImgLoader.release();
            }
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mLbReceiver);
        super.onDestroy();
    }
}
