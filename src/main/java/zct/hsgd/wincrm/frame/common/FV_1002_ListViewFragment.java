/*
 * Shows the children of a downloaded resource object as a list and, when there are at least three
 * children, keeps the last two out of the list as a pair of image buttons in a bottom bar.
 * onResourceDownloadSuccess works out how many rows to show and starts a separate loader for the
 * two bottom images. It then builds the ViewCreator that draws the rows, queues row images through
 * mWinResContent and creates the adapter once. When the bottom loader finishes, its callback gives
 * each button a drawable that changes when pressed. Tapping a button navigates to its child
 * through NaviEngine, and onDestroy releases the bottom loader and the view creator.
 */
package zct.hsgd.wincrm.frame.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import zct.hsgd.component.common.ResourceBaseAdapter;
import zct.hsgd.component.common.ViewCreator;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * With 5 children, rows show children 0 to 2, the left button opens child 3 and the right button
 * opens child 4.
 */
public class FV_1002_ListViewFragment extends WinResBaseFragment implements View.OnClickListener {

	private ListView mListView;
	private View mBtmView;
	private ImageView mBtmLeftIv;
	private ImageView mBtmRightIv;	
	/**
	 * Number of list rows: all children, or all but the last two when the bottom bar is shown.
	 */
	private int mListCount;
	
	private ViewCreator mViewCreateor;
	private ImageListAdapter mImgAdapter;
	private ResourceImageLoader mBtmImgLoader;
	/**
	 * Set only in onResourceDownloadSuccess; while it is 0 the click handler and the bottom loader
	 * callback do nothing.
	 */
	private int mAllChildsCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setContentView(R.layout.crm_frgt_cmmn_fv_1002_list);

		mListView = (ListView) findViewById(R.id.list);
		mBtmView = findViewById(R.id.fv_1002_btm);
		mBtmLeftIv = (ImageView) findViewById(R.id.fv_1002_img1);
		mBtmLeftIv.setOnClickListener(this);
		mBtmRightIv = (ImageView) findViewById(R.id.fv_1002_img2);
		mBtmRightIv.setOnClickListener(this);
		
		mListCount = 0;
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// The callback is cleared before release so the released loader no longer reports back to
		// this fragment.
		if (mBtmImgLoader != null){
			mBtmImgLoader.setImageLoaderCallback(null);
			mBtmImgLoader.release();
		}
		
		if (mViewCreateor != null){
			mViewCreateor.onDestroyViewCreator();
		}
		
		super.onDestroy();
	}

	@Override
	public void updateCurrentView() {
		mActivity.hideProgressDialog();

		if (mImgAdapter != null){
			mImgAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		int res = v.getId();
		if (res == R.id.fv_1002_img1){
			// The bottom bar exists only with at least three children, so the child indexes below
			// are only read when that holds.
			if (mAllChildsCount >= 3){
				try {
					// The left button maps to the second-to-last child, e.g. child 3 of 5.
					ResourceObject ro = ResourceObject.get(mResObj.getChild(mAllChildsCount - 2));
					NaviEngine ne = new NaviEngine(null, ro, mActivity);
					ne.doAction();
				} catch (Exception e) {
					WinLog.e(e);
				}
			}
		}else if (res == R.id.fv_1002_img2){
			if (mAllChildsCount >= 3){
				try {
					ResourceObject ro = ResourceObject.get(mResObj.getChild(mAllChildsCount - 1));
					NaviEngine ne = new NaviEngine(null, ro, mActivity);
					ne.doAction();
				} catch (Exception e) {
					WinLog.e(e);
				}
			}
		}
	}

	@Override
	protected void onLoadImageComplete(int result, String url, Bitmap bitmap) {
		// Only RESULT_LOAD_IMAGE_SUCCESS refreshes the list; other results are ignored.
		if (result == ResourceImageLoader.RESULT_LOAD_IMAGE_SUCCESS){
			if (mImgAdapter != null){
				mImgAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Runs when the bottom loader has finished its whole job and applies both bottom images; each
	 * button is tried separately so that a failure on one still lets the other be set.
	 */
	private IImageLoaderCallback mBtmImgLoaderCallback = new IImageLoaderCallback() {
		
		@Override
		public void onLoadJobComplete(int result) {
			if (mAllChildsCount >= 3 && mBtmImgLoader != null){
				try {
					ResourceObject ro = ResourceObject.get(mResObj.getChild(mAllChildsCount - 2));
					initBtmImg(mBtmLeftIv, ro);
				} catch (Exception e) {
					WinLog.e(e);
				}
				
				try {
					ResourceObject ro = ResourceObject.get(mResObj.getChild(mAllChildsCount - 1));
					initBtmImg(mBtmRightIv, ro);
				} catch (Exception e) {
					WinLog.e(e);
				}
			}
		}
		
		@Override
		public void onLoadImageComplete(int result, String url, Bitmap bitmap) {
		}
	};	
	
	/**
	 * The width is half of the screen width after removing the bar's padding and both buttons'
	 * margins, e.g. 720 - 20 padding - 20 margins = 680, giving 340; the height is always 0.
	 */
	private ImageSize getBtmImgSize(){
		int w = 0;
		int h = 0;

		int ww = mScreenWidth - mBtmView.getPaddingLeft() - mBtmView.getPaddingRight();
		LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams)mBtmLeftIv.getLayoutParams();
		if (leftParams != null){
			ww = ww - leftParams.leftMargin - leftParams.rightMargin;
		}
		
		LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams)mBtmRightIv.getLayoutParams();
		if (leftParams != null){
			ww = ww - rightParams.leftMargin - rightParams.rightMargin;
		}
		
		w = ww / 2;
		h = 0;
		
		return new ImageSize(w, h);
	}

	@Override
	protected void onResourceDownloadSuccess() {
		if (mResObj != null){
			mAllChildsCount = mResObj.getChildCount();
			
			if (mAllChildsCount >= 3){
				// Example: 5 children give 3 rows, with the last 2 going to the bottom bar.
				mListCount = mAllChildsCount - 2;
				mBtmView.setVisibility(View.VISIBLE);
				
				// A repeated download success replaces the earlier bottom loader rather than
				// adding a second one.
				if (mBtmImgLoader != null){
					mBtmImgLoader.setImageLoaderCallback(null);
					mBtmImgLoader.release();
				}
				mBtmImgLoader = new ResourceImageLoader(mActivity);
				mBtmImgLoader.setImageLoaderCallback(mBtmImgLoaderCallback);
				
				ArrayList<String> urlarr = new ArrayList<String>();
				// Only the last two children are queued here, with both their normal and sub URLs;
				// empty URLs are skipped.
				for (int i = mAllChildsCount - 2; i < mAllChildsCount; i++){
					try {
						ResourceObject cro = ResourceObject.get(mResObj.getChild(i));
						if (!TextUtils.isEmpty(cro.getResData().getResUrl())){
							urlarr.add(cro.getResData().getResUrl());
						}						
						
						if (!TextUtils.isEmpty(cro.getResData().getResSubUrl())){
							urlarr.add(cro.getResData().getResSubUrl());
						}
					} catch (Exception e) {
						WinLog.e(e);
					}
					
				}
				mBtmImgLoader.loadImageByUrl(urlarr, getBtmImgSize(), null);
			}else{
				mListCount = mAllChildsCount;
				mBtmView.setVisibility(View.GONE);
			}
			
			mViewCreateor = new ViewCreator(mResObj, mScreenWidth);
			
			ResourceImageHelper.ResourceImageType lit = mViewCreateor.getLoadImageType();
			if (mWinResContent != null){
				mWinResContent.setLoadImageType(lit);
			}

			// Only the res and ressub types collect URLs; any other type that is not notype sends
			// an empty list.
			if (mViewCreateor.getLoadImageType() != ResourceImageHelper.ResourceImageType.notype){
				ArrayList<String> urlarr = new ArrayList<String>();
				if (lit == ResourceImageHelper.ResourceImageType.res){
					// Stops at mListCount, so the bottom-bar children are never loaded through the
					// shared row loader.
					for (int i = 0; i < mListCount; i++){
						try {
							ResourceObject cro = ResourceObject.get(mResObj.getChild(i));
							urlarr.add(cro.getResData().getResUrl());
						} catch (Exception e) {
							WinLog.e(e);
						}
					}
				}else if (lit == ResourceImageHelper.ResourceImageType.ressub){
					for (int i = 0; i < mListCount; i++){
						try {
							ResourceObject cro = ResourceObject.get(mResObj.getChild(i));
							urlarr.add(cro.getResData().getResSubUrl());
						} catch (Exception e) {
							WinLog.e(e);
						}
					}
				}	
				if (mWinResContent != null){
					mWinResContent.loadAllImageByUrl(urlarr);
				}
			}
			
			mActivity.hideProgressDialog();

			// The adapter is created once and later calls only refresh it; it cannot be created
			// until mWinResContent exists.
			if (mImgAdapter != null){
				mImgAdapter.notifyDataSetChanged();
			}else{
				if (mWinResContent != null){
					mImgAdapter = new ImageListAdapter(mResObj, mWinResContent.getResourceImageLoader(), lit, mActivity);
					mListView.setAdapter(mImgAdapter);
				}
			}
		}
	}

	class ImageListAdapter extends ResourceBaseAdapter {
		Context mContext;

		public ImageListAdapter(ResourceObject resObj,
				ResourceImageLoader resImgLoader, ResourceImageHelper.ResourceImageType imgtype, Context context) {
			super(resObj, resImgLoader, imgtype);
			mContext = context;
			mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// Returning mListCount keeps the bottom-bar children out of the rows.
			return mListCount;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			View convertView = view;
			// A new row view is created only when none is recycled; otherwise the recycled view is
			// refilled for this position.
			if (convertView == null) {
				convertView = mViewCreateor.createView(mContext, mFvCode, mInflater, position, loadImage(position));
			} else {
				mViewCreateor.fillViewByData(convertView, this, position, loadImage(position));
			}
			return convertView;
		}
	}

	/**
	 * The non-pressed state is added first; a missing bitmap drops its state, and two null bitmaps
	 * give an empty StateListDrawable.
	 */
	public Drawable getPrsDrawable(Bitmap noPrsbitmap, Bitmap prsbitmap){
		StateListDrawable stateDrawble = new StateListDrawable();
		
		if (noPrsbitmap != null){
			stateDrawble.addState(new int[]{-android.R.attr.state_pressed}, new BitmapDrawable(noPrsbitmap));
		}
		
		if (prsbitmap != null){
			stateDrawble.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(prsbitmap));
		}
		
		return stateDrawble;
	}
	
	private void initBtmImg(ImageView iv, ResourceObject ro){
		int w = 0;
		int h = 0;		
		
		Bitmap norbitmap = null;
		// The normal image comes from the res URL and the pressed image from the ressub URL.
		String norimgurl = mBtmImgLoader.getImageUrl(ro, ResourceImageHelper.ResourceImageType.res);
		if (norimgurl != null){
			norbitmap= mBtmImgLoader.getLoadedImage(norimgurl);
			// The loaded bitmap is null if the image failed to load or was never queued.
			if (norbitmap != null){
				w = norbitmap.getWidth();
				h = norbitmap.getHeight();
			}
		}
		
		Bitmap pibitmap = null;
		String piimgurl = mBtmImgLoader.getImageUrl(ro, ResourceImageHelper.ResourceImageType.ressub);
		if (piimgurl != null){
			pibitmap= mBtmImgLoader.getLoadedImage(piimgurl);
			
			// Each dimension falls back to the pressed bitmap only when the normal bitmap did not
			// supply it.
			if (w == 0 && pibitmap != null){
				w = pibitmap.getWidth();
			}
			
			if (h == 0 && pibitmap != null){
				h = pibitmap.getHeight();
			}
		}
		
		// Only the height is taken from the bitmap; the width stays as set by the layout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
		if (params != null){
			params.height = h;
		}
		
		iv.setImageDrawable(getPrsDrawable(norbitmap, pibitmap));
	}


	/**
	 * Returns null until the adapter exists; afterwards it returns whatever the adapter's loader
	 * holds for that row.
	 */
	public Bitmap loadImage(int position) {
		if (mImgAdapter != null){
			return mImgAdapter.getLoadedImage(position);
		}
		return null;
	}

}
