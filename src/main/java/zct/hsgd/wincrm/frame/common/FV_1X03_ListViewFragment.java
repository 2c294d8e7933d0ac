/*
 * A list fragment that shows the children of its resource after the first mTopCount as rows that
 * expand in place. Once the resource has downloaded, it installs ImageListAdapter and, for each
 * shown child, downloads that child's own subtree (the grandsons) under a progress dialog, keeping
 * one image loader per child index. Tapping the first row jumps straight to its child. Tapping any
 * other row collapses the other rows and, on the first open, fills the row's hidden container with
 * one view per grandson before animating it. Rows, containers and indicator images are tied
 * together only through view ids: a container's id is its adapter row, and an indicator's id is
 * -(row + MBASENUM).
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import zct.hsgd.component.common.ResourceBaseAdapter;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceLoader;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.ListViewExpandAnimation;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FV_1X03_ListViewFragment extends FV_1003_ListViewFragment {
    private static final int MBASENUM = 10;
    private static final int TXT_SIZE = 15;
    private static final int TXTPADDING = 20;

    private ImageListAdapter mListAdapter;
    /**
     * Grandson downloads started and not yet finished. Their callbacks may run on the loader's
     * queue thread, hence the atomic counter.
     */
    private final AtomicInteger mPendingGrandsonLoads = new AtomicInteger();
    /**
     * Keyed by the child's index in mResObj (from mTopCount up), and read back by
     * createViewForFV_1000 through its topIndex argument.
     */
    private SparseArray<ResourceImageLoader> mGrandsonImageLoader = new SparseArray<ResourceImageLoader>(); 

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View view = super.onCreateView(inflater, container, savedInstanceState);
    	mListView.setOnItemClickListener(mListItemClickListener);
    	return view;
    }

    private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            // The list position is treated as one more than the adapter row, so position 1 is
            // adapter row 0, which navigates to child mTopCount instead of expanding.
            if (position == 1) {
                jump(position - 1 + mTopCount);
            } else {
                closeOtherItem(position, parent);
                int tClickIdx = position - 1;
                // Finds the hidden container that ImageListAdapter gave the id of this adapter
                // row.
                LinearLayout lay = (LinearLayout) view.findViewById(tClickIdx);
                int v = lay.getChildCount();
                // Grandson views are built only on the first open, while the container is empty
                // and hidden. Later taps reuse them and only run the animation.
                if (v == 0 && lay.getVisibility() == View.GONE) {
                    int tTopCount = FV_1X03_ListViewFragment.this.mTopCount;
                    try {
                    	// For example, with mTopCount 2, tapping position 3 gives row 2 and child
                    	// index 4.
                    	int tGetIndex = tClickIdx + tTopCount; //Grand-Father
                    	
                    	// By now this child has been replaced by its downloaded subtree in
                    	// loadGrandSonObjs, so its children are the grandsons.
                    	ResourceObject sRes = ResourceObject.get(mResObj.getChild(tGetIndex));
                        for (int i = 0; i < sRes.getAllChilds().size(); i++) {
                            View vi = createViewForFV_1000(mInflater, i, tGetIndex, sRes);
                            final ResourceObject sGres = ResourceObject.get(sRes.getChild(i)); //Grandson Layer 
                            vi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The navigation gets both the child and the tapped grandson.
                                    NaviEngine ne = new NaviEngine(sRes, sGres, mActivity);
                                    ne.doAction();
                                }
                            });
                            vi.setPadding(10, 0, 10, 0);
                            lay.addView(vi);
                        }
                    } catch (Exception E) {
                        WinLog.e(E);
                    }
                }
                ListViewExpandAnimation animation = new ListViewExpandAnimation(
                        parent, lay, position);
                lay.startAnimation(animation);
            }
        }
    };

    /**
     * Sets the tapped row's indicator to the pressed image, and hides every other row's container
     * while resetting its indicator. The tapped row's own container is left alone for the expand
     * animation to handle.
     */
    private void closeOtherItem(int idx, AdapterView<?> parent) {
        ImageView view = null;
        // Walks one entry per shown row. Indicator image ids are negated and offset by MBASENUM,
        // so that they do not collide with container ids 0..n-1.
        int i = mResObj.getAllChilds().size() - mTopCount;
        for (int j = 0; j < i; j++) {
            // For example, row 0's indicator has id -10 and row 3's has id -13, which matches the
            // ids set in ImageListAdapter.getView.
            view = (ImageView) parent.findViewById(-(j + MBASENUM));
            if (j == idx - 1) {
                WinLog.t("openItem:" + j);
                if (view != null) {
                    view.setImageResource(R.drawable.widget_img_cmmn_iten_prs);
                }
            } else {
                View v = parent.findViewById(j);
                if (v != null)
                    v.setVisibility(View.GONE);
                if (view != null) {
                    view.setImageResource(R.drawable.widget_img_cmmn_iten_nor);
                }
            }
        }
    }

    /**
     * Redraws every row so that newly loaded images replace the placeholders.
     */
    @Override
    protected void onLoadImageComplete(int result, String url, Bitmap bitmap) {
        if (mListAdapter != null)
            mListAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter is created only when mWinResContent exists, but the grandson downloads start
     * either way.
     */
    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        if (mWinResContent != null) {
            mListAdapter = new ImageListAdapter(mResObj,
                    mWinResContent.getResourceImageLoader(), mLoadImgType);
            mListView.setAdapter(mListAdapter);
        }
        
        loadGrandSonObjs();
    }
    
    private void loadGrandSonObjs() {
        mActivity.showProgressDialog();
        // Starts one download for each shown child. The progress dialog is hidden once the last
        // started download finishes, or at once if none started.
        mPendingGrandsonLoads.incrementAndGet();
        for (int i = mTopCount; i < mResObj.getChildCount(); i++) {
        	boolean tCounted = false;
        	try {
		    	ResourceObject sLoadObj = ResourceObject.get(mResObj.getChild(i));
		    	String tResTree = sLoadObj.getTreeCode();
		    	ResourceLoader resLoader = new ResourceLoader(mActivity, tResTree);
		    	final int sPosition = i;
		        resLoader.setCallback(new ResourceLoader.IResourceDownloaderCallback() {
		            @Override
		            public void onResourceDownloadFinish(int status, ResourceObject resObject) {
		            	// The count is decremented first, so the dialog is still hidden if a later
		            	// step in this callback throws.
		            	if (mPendingGrandsonLoads.decrementAndGet() == 0) {
		            		mActivity.hideProgressDialog();
		            	}
		            	// Swaps in the downloaded subtree at the same index, so the click handler
		            	// later reads the grandsons through mResObj.
		            	mResObj.setChild(sPosition, resObject.getTreeCode());
		            	final ResourceImageLoader sImageLoader = new ResourceImageLoader(mActivity);
		            	mGrandsonImageLoader.put(sPosition, sImageLoader);
		            	sImageLoader.setImageLoaderCallback(new IImageLoaderCallback() {
		            		@Override
		            		public void onLoadImageComplete(int result, String argUrl,
		            				Bitmap argBitmap) {

		            		}

		            		@Override
		            		public void onLoadJobComplete(int result) {
		            			// Once its job finishes, the loader detaches its callback and
		            			// releases itself.
		            			sImageLoader.setImageLoaderCallback(null);
		            			sImageLoader.release();
		            		}
		            	});
		            	// A quarter of the screen width minus 8 dp. For example, a 1080 px screen
		            	// at density 3 gives 270 - 24 = 246 px.
		            	int tImgWidth = mScreenWidth/4 - UtilsScreen.dip2px(mActivity, 8);
		            	ImageSize sMImageSize = new ImageSize(tImgWidth, 0);

		            	sImageLoader.loadAllChildsImage(resObject, ResourceImageHelper.ResourceImageType.res, sMImageSize, null);
		            }
		        });
		        // The count goes up only just before the download starts, and tCounted lets the
		        // catch block undo it only when it was actually taken.
		        mPendingGrandsonLoads.incrementAndGet();
		        tCounted = true;
		        resLoader.loadResourceObject();
        	} catch(Exception e) {
        		if (tCounted) {
        			mPendingGrandsonLoads.decrementAndGet();
        		}
        		WinLog.e(e);
        	}
        }
        if (mPendingGrandsonLoads.decrementAndGet() == 0) {
            mActivity.hideProgressDialog();
        }
    }

    class ImageListAdapter extends ResourceBaseAdapter {

        public ImageListAdapter(ResourceObject resObject,
                ResourceImageLoader imgLoader, ResourceImageHelper.ResourceImageType loadImgType) {
            super(resObject, imgLoader, loadImgType);

        }

        @Override
        public int getCount() {
            // For example, 5 children with mTopCount 2 give 3 rows. The count is clamped at 0 when
            // mTopCount exceeds the child count.
            int result = mResObj.getChildCount() - FV_1X03_ListViewFragment.this.mTopCount;
            result = (result < 0 ? 0 : result);
            return result;
        }

        /**
         * Builds a new view on every call with no reuse of convertView: the row view for child
         * position + mTopCount, an indicator image appended to it, and both wrapped in a vertical
         * layout above a hidden container.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = FV_1X03_ListViewFragment.this.mViewCreator.createView(FV_1X03_ListViewFragment.this.mActivity,
                    FV_1X03_ListViewFragment.this.mFvCode, FV_1X03_ListViewFragment.this.mInflater,
                    position + FV_1X03_ListViewFragment.this.mTopCount,
                    FV_1X03_ListViewFragment.this.loadImage(FV_1X03_ListViewFragment.this.mTopCount + position));
            ImageView iv = new ImageView(FV_1X03_ListViewFragment.this.mActivity);
            LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            baseParams.rightMargin = 30;
            // For example, row 0 gets -10. The negated offset keeps these ids apart from the
            // container ids 0..n-1.
            iv.setId(-(position + MBASENUM));
            iv.setImageResource(R.drawable.widget_img_cmmn_iten_nor);
            iv.setLayoutParams(baseParams);
            LinearLayout ly = (LinearLayout) view;
            ly.addView(iv);
            LinearLayout ll = new LinearLayout(FV_1X03_ListViewFragment.this.mActivity);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(ly);
            LinearLayout lineLay = (LinearLayout) FV_1X03_ListViewFragment.this.mInflater.inflate(R.layout.crm_wgt_cmmn_linearlayout, null);
            // This id lets onItemClick and closeOtherItem find the row's container.
            lineLay.setId(position);
            ll.addView(lineLay);
            lineLay.setVisibility(View.GONE);
            return ll;
        }
    }
    
    /**
     * idx is ignored, so every grandson view uses the parameter list of the parent object passed
     * in.
     */
    ArrayList<ResourceObjParameter.ParaElement> getParameters(int idx, ResourceObject resObject) {
        return getParameters(resObject);
    }
    
    ArrayList<ResourceObjParameter.ParaElement> getParameters(ResourceObject resObject) {
        ResourceObjParameter param = resObject.getParam();
        if (param != null) {
            return param.mParameters;
        } else return null;
    }
    
    /**
     * Maps "resname" to the child's name and "resdesc" to its description. Any other name, a null
     * child or an exception gives null.
     */
    public String getDataValue(String paraName, int idx, ResourceObject resObject) {
        ResourceObject sChObj;
        String value = null;
        try {
        	sChObj = ResourceObject.get(resObject.getChild(idx));
            if (sChObj != null) {
                if (paraName.equals("resname")) {
                    value = sChObj.getResData().getName();
                } else if (paraName.equals("resdesc")) {
                    value = sChObj.getResData().getDesc();
                }
            } else return null;
            
        } catch (Exception e) {
        	WinLog.e(e);
        }
        return value;
    }
    
    /**
     * Builds a vertical layout for grandson idx of resObject. Each "T" element adds a text line,
     * each "I" element adds that grandson's image from the loader stored under topIndex, and other
     * types are skipped. Returns null when there are no parameters or when any element lacks a
     * type or data, dropping what was already built.
     */
    public View createViewForFV_1000(LayoutInflater inflater, int idx, int topIndex, ResourceObject resObject) {
        String paraName, paraType;
        
        ArrayList<ResourceObjParameter.ParaElement> eles;
        
        eles = getParameters(idx, resObject);
        if (eles == null) return null;

        LinearLayout layoutParent = (LinearLayout) inflater.inflate(R.layout.crm_item_cmmn_1000_vertical, null);

        for (int i = 0; i < eles.size(); i++) {
            ResourceObjParameter.ParaElement ele = eles.get(i);
            paraType = ele.getType();
            paraName = ele.getData();
            if (paraType == null || paraName == null) {
                return null;
            }
            if (paraType.equals("T")) {
                TextView valueTV = new TextView(this.mActivity);
                valueTV.setText(getDataValue(paraName, idx, resObject));
                valueTV.setTextColor(mActivity.getResources().getColor(R.color.black));
                valueTV.setTextSize(TXT_SIZE);
                valueTV.setPadding(TXTPADDING, 0, TXTPADDING, 0);
                valueTV.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParent.addView(valueTV, subParams);
            }
            
            if (paraType.equals("I")) {
            	LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageView imv = new ImageView(this.mActivity);
                try {
                	ResourceObject sChObj = ResourceObject.get(resObject.getChild(idx));
                	// topIndex is the child index under which loadGrandSonObjs stored this loader.
                	Bitmap bitmap = mGrandsonImageLoader.get(topIndex).getLoadedImage(sChObj.getResData().getResUrl());
                    if (bitmap == null) {
                    	// Falls back to the app icon when the loader has not yet got the
                    	// grandson's image.
                    	bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_launcher);
                    }
                    if (bitmap != null) {
                    	imv.setImageBitmap(bitmap);
                    }
                    layoutParent.addView(imv, subParams);
                } catch (Exception e) {
                	WinLog.e(e);
                }

            }
            
        }
        return layoutParent;
    }
}
