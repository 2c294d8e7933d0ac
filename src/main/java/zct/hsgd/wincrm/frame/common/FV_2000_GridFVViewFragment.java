/*
 * Shows the children of the current resource as a grid of image and/or title cells, two columns by
 * default or as many as the "max" value of the first "I" parameter element.
 * onResourceDownloadSuccess decides spacing, column count and column width, empties the
 * per-position cache mVmap and passes the resource to the adapter. getView builds each cell once,
 * starts its image load through mWinResContent and stores the returned URI. onLoadImageComplete
 * later matches each finished image to a cached cell by file name and sets the bitmap, resizing it
 * when there are more than two columns. A tap runs the child's navigation action and may record a
 * click event.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;

import zct.hsgd.component.common.ResourceBaseAdapter;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.FullExpansionGridView;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FV_2000_GridFVViewFragment extends WinResBaseFragment {

	/**
	 * 一行的列数
	 */
	private int mNumColumn = 2;

	private FullExpansionGridView mGridView;
	private FV_2000_GridView_Adapter mAdapter;

	private ResourceObjParameter mParameter = null;
	/**
	 * 每列的宽度
	 */
	private int mColumnWidth = 0;

	/**
	 * 左右留白宽度
	 */
	private int mPaddingSapce = 0;
	/**
	 * 列间隙
	 */
	private int mHorSpace = 0;
	/**
	 * 行间隙
	 */
	private int mVerSpace = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WinLog.t();
		setContentView(R.layout.crm_frgt_cmmn_fv_2000_gride);
		mTitleBarView.setBackBtnVisiable(View.INVISIBLE);


		mGridView = (FullExpansionGridView) findViewById(R.id.gv_images);
		// Padding is zero and both gaps count as 1px. These values only feed the column-width
		// formula; the grid's own spacing is set only in the "hidespacing" case.
		mPaddingSapce = 0;
		/**列间隙为1，行间隙为1*/
		mVerSpace = 1;
		mHorSpace = 1;
		mGridView.setPadding(mPaddingSapce, mPaddingSapce, mPaddingSapce, mPaddingSapce);

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mGridView.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Margins are cleared, so the column width computed from mScreenWidth has no margin
		// subtracted.
		lp.setMargins(0, 0, 0, 0);
		mGridView.setLayoutParams(lp);
		mGridView.setHaveScrollbar(false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Returns the grid as the view used for long presses.
	 */
	protected AdapterView<?> getLongPrsAdapterView() {
		return mGridView;
	}

	@Override
	public void onDestroy() {
		mVmap.clear();
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			mGridView.setFocusable(false);
		} else {
			mGridView.setFocusable(true);
		}
	}

	/**
	 * No parameters gives res. The first "I" element with data "resurl" or "ressuburl" gives res
	 * or ressub, "I" elements with other data are skipped, and anything else ends in notype.
	 */
	public ResourceImageHelper.ResourceImageType getLoadImageType() {
		WinLog.t();

		ResourceObjParameter pm = mResObj.getParam();
		ArrayList<ResourceObjParameter.ParaElement> children = null;
		if( pm != null ){
		children = pm.mParameters;
		}
		WinLog.t();

		if (children == null || children.size() == 0) {
			WinLog.t();
			return ResourceImageHelper.ResourceImageType.res;
		} else {
			for (int i = 0; i < children.size(); i++) {
				ResourceObjParameter.ParaElement item = children.get(i);
				String it = item.getType();
				String data = item.getData();
				if (it.equals("I")) {
					if (data.equals("resurl")) {
						return ResourceImageHelper.ResourceImageType.res;
					} else if (data.equals("ressuburl")) {
						return ResourceImageHelper.ResourceImageType.ressub;
					}
				}
			}
		}
		WinLog.t();

		return ResourceImageHelper.ResourceImageType.notype;
	}

	@Override
	protected void onResourceDownloadSuccess() {
		/**隐藏列间隔*/
		if (TextUtils.equals(mResObj.getResData().getSapCode(), "hidespacing")
				) {
			// The "hidespacing" sap code zeroes both gaps before the column width below is
			// computed, so the columns widen to fill them.
			mVerSpace = 0;
			mHorSpace = 0;
			mGridView.setVerticalSpacing(mVerSpace);
			mGridView.setHorizontalSpacing(mHorSpace);

		}
		if (mWinResContent != null) {
			mWinResContent.setLoadImageType(getLoadImageType());

			mParameter = mResObj.getParam(); // 获取参数信息

			if(mParameter != null){
				int len = mParameter.mParameters.size();
				// Declared outside the loop so it keeps the first "I" element, or none when none is
				// "I".
				ResourceObjParameter.ParaElement element = null;
				for (int i = 0; i < len; ++i) {
					element = mParameter.mParameters.get(i);
					if ("I".equals(element.getType())) {
						break;
					}
					element = null;

				}


				if (element != null) {

					// A missing, non-numeric or below-1 "max" keeps the current column count.
					String tmp = element.getValue("max");
					if (!TextUtils.isEmpty(tmp)) {
						try {
							int num = Integer.parseInt(tmp);
							if (num > 0) {
								mNumColumn = num;
							}
						} catch (Exception e) {
							WinLog.e(e);
						}
					}

				}

			}

			// Width = (screen - padding per column - one gap between each pair of columns) /
			// columns. For example, 1080px with padding 0, gap 1 and two columns gives (1080 - 0 -
			// 1) / 2 = 539px, or 540px with "hidespacing".
			mColumnWidth = (mScreenWidth - mPaddingSapce * mNumColumn - mHorSpace * (mNumColumn - 1)) / mNumColumn;

			mWinResContent.setImageWidth(mColumnWidth);
			mWinResContent.setImageHeight(0);

		}
		// The cache is cleared so getView rebuilds cells. setNumColumns is repeated because
		// initView only applies it when the adapter is first made, and "max" may have changed the
		// count.
		mVmap.clear();
		initView();
		mGridView.setNumColumns(mNumColumn);
		mAdapter.setDataSource(mResObj);
	}

	private SparseArray<VH> mVmap = new SparseArray<VH>();

	@Override
	protected void onLoadImageComplete(final int result, final String imageUri, final Bitmap loadedImage) {
		// The bitmap is applied on the UI thread because it updates views.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int size = mVmap.size();
				WinLog.t(size);
				// Cells are matched by the file name of the URI stored in getView, not the full
				// URI. The first match with a non-empty name and a bitmap is shown and ends the
				// scan. A match without them clears the image, sends a debug click event and lets
				// the scan continue.
				for (int i = 0; i < size; i++) {
					VH vh = mVmap.valueAt(i);
					String iname = UtilsFile.getFileName(vh.uri);
					String iname1 = UtilsFile.getFileName(imageUri);
					if (TextUtils.equals(iname, iname1)) {
						if(!TextUtils.isEmpty(iname) && loadedImage != null){
							vh.imgView.setImageBitmap(loadedImage);
							ViewGroup.LayoutParams lp = vh.imgView.getLayoutParams();

							// Only grids of more than two columns resize the image, with height =
							// column width * bitmap height / bitmap width. For example, three
							// columns on 1080px give (1080 - 0 - 2) / 3 = 359px, so a 600x400
							// bitmap gets 359 * 400 / 600 = 239px; the grid is then laid out
							// again.
							if (mNumColumn > 2 && lp != null) {
								// 对于变尺寸的FV，需要重新计算下GRID的高度
								int hh = loadedImage.getHeight();
								int ww = loadedImage.getWidth();
								lp.height = mColumnWidth * hh / ww;
								vh.imgView.setLayoutParams(lp);
								mGridView.requestLayout();
							}
							return;
						}else {
							vh.imgView.setImageDrawable(null);
							addClickEvent("wincrm_debug_flag", mTreeCode, mPTreeCode, size + " " + vh.uri);
							WinLog.t(iname+" "+iname1);
						}
					}
				}
			}
		});
		WinLog.t();

	}

	/**
	 * Creates the adapter (only when mWinResContent exists), column count and tap listener once;
	 * later calls do nothing.
	 */
	private void initView() {
		WinLog.t();
		if (mAdapter == null) {
			if (mWinResContent != null) {
				mAdapter = new FV_2000_GridView_Adapter(mResObj, mWinResContent.getResourceImageLoader(), mWinResContent.getLoadImageType());

			}
			mGridView.setNumColumns(mNumColumn);
			mGridView.setAdapter(mAdapter);
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (mActivity == null) {
						return;
					}
					try {
						// The tapped child is loaded from the database by position. A database or
						// JSON failure is logged, and the remaining steps of the tap are skipped.
						ResourceObject ro = ResourceObject.get(mResObj.getChild(position));
						new NaviEngine(mResObj, ro, mActivity).doAction();
						/** 个人中心 - 发送反馈 统计点*/
						ResourceObject parentro = new ResourceObject(ro.getParentTreeCode());
						// The click event is recorded only for an item coded "FC_X004" whose
						// grandparent is coded "FC_SALER_INFO".
						ResourceObject ro2 = new ResourceObject(parentro.getParentTreeCode());
						if("FC_SALER_INFO".equals(ro2.getFCCode())
								&& "FC_X004".equals(ro.getFCCode())){
							String packageNameWithClassName = getString(R.string.CLICK_MYINFO_FEEDBACK);
							addClickEvent("click_myinfo_feedback", "", "", packageNameWithClassName);
						}

					} catch (NotExistInDBException e) {
						WinLog.e(e);
					} catch (JSONException e) {
						WinLog.e(e);
					}

				}

			});
		}
	}

	/**
	 * Per-position cache entry; uri holds the value loadChildImage returned and is used to match
	 * finished image loads.
	 */
	static class VH {
		View v;
		String uri;
		ResizeableImageView imgView;
		TextView textView;
	}

	class FV_2000_GridView_Adapter extends ResourceBaseAdapter {

		/**
		 * textWidth and len are adapter fields, so a cell with an empty title keeps the values
		 * left by the last cell that had one.
		 */
		float textWidth;

		int imageWidth;

		int len;

		FV_2000_GridView_Adapter(ResourceObject object, ResourceImageLoader imageLoader, ResourceImageHelper.ResourceImageType type) {
			super(object, imageLoader, type);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VH vh = null;
			// 优化一 使用缓存
			vh = mVmap.get(position, null);
			// Cells are cached per position and convertView is ignored; a cached cell is returned
			// as is, without rebinding.
			if(vh!=null) {
				return vh.v;
			}
			vh = new VH();
			vh.v = mInflater.inflate(R.layout.crm_item_cmmn_2000, parent, false);
			vh.v.setPadding(0, 0, 0, 0);
			vh.imgView = (ResizeableImageView) vh.v.findViewById(R.id.product_image);
			vh.textView = (TextView) vh.v.findViewById(R.id.product_name);
			mVmap.put(position, vh);
			// The image is as wide as the column; its height is left to the layout unless
			// onLoadImageComplete sets it.
			ViewGroup.LayoutParams lp = vh.imgView.getLayoutParams();
			lp.width = mColumnWidth;
			vh.imgView.setLayoutParams(lp);
			vh.v.setBackgroundColor(0x00000000);

			String title = getItemTitle(position);
			if (!TextUtils.isEmpty(title)) { // 有标题
				// Estimated title width is the character count times the text size passed through
				// an SP conversion; for example, 30 characters at 18 give 540 at a scale of 1.
				len = title.length();
				float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, vh.textView.getTextSize(), mActivity.getResources()
						.getDisplayMetrics());
				textWidth = width * len;
				
			}

			// With no parameters the cell shows the image and a single-line title ellipsized at
			// the end, capped at the image width minus 10.
			if (mParameter == null) {
				if (mWinResContent != null) {
					vh.uri = mWinResContent.loadChildImage(position);
					vh.textView.setMaxWidth(mWinResContent.getImageWidth() - 10);
					
				}
				
				// The image starts empty; onLoadImageComplete fills it once a finished load's file
				// name matches vh.uri.
				vh.imgView.setImageDrawable(null);

				vh.textView.setEllipsize(TextUtils.TruncateAt.END);
				vh.textView.setSingleLine(true);
				vh.textView.setText(getItemTitle(position));

			} else {
				// With parameters, image and title start hidden. Each "I" element shows the image
				// and starts its load, and each "T" element shows the title.
				vh.imgView.setVisibility(View.GONE);
				vh.textView.setVisibility(View.GONE);
				int size = mParameter.mParameters.size();
				for (int i = 0; i < size; ++i) {
					ResourceObjParameter.ParaElement element = mParameter.mParameters.get(i);
					if ("I".equals(element.getType())) {
						vh.imgView.setVisibility(View.VISIBLE);
						if (mWinResContent != null) {
							vh.uri = mWinResContent.loadChildImage(position);
							
						}
						vh.imgView.setImageDrawable(null);
					} else if ("T".equals(element.getType())) {
						float scR = mActivity.getResources().getDisplayMetrics().density;
						// The font shrink only applies at density 1 and when the estimated text
						// width reaches imageWidth, which is the column width.
						imageWidth = mColumnWidth;
						if (textWidth >= imageWidth && scR == 1) {
							// Example: an estimated width of 540 against a 539 column with len 30
							// at density 1 gives (519 / 30) + 0.5 = 17.8 as the new text size.
							float width = imageWidth - 20;
							float fontSize = (width / len * scR) + 0.5f;
							vh.textView.setTextSize(fontSize);
						}
						vh.textView.setVisibility(View.VISIBLE);
						vh.textView.setSingleLine(true);
						vh.textView.setText(getItemTitle(position));
					}
				}
			}
			WinLog.t("" + position);
			return vh.v;
		}
	}
}
