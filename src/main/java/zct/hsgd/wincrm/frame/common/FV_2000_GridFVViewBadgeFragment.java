/*
 * Shows the children of the current resource as a fixed three-column grid of square tiles, each
 * with an icon and a name. Only children whose filter contains the signed-in user's "tag" value
 * are shown. onCreateView must run first, because it finds the grid, sets its margins and creates
 * mCurResObjList. When the resource download finishes, onResourceDownloadSuccess rebuilds that
 * list, computes tile and icon sizes, empties the per-position view cache mVmap and hands the list
 * to the adapter, whose getView builds each tile once and then reuses it. A tap runs the tapped
 * child's navigation action and, for one parent/child code pair, records a click event.
 */
package zct.hsgd.wincrm.frame.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.FullExpansionGridView;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FV_2000_GridFVViewBadgeFragment extends WinResBaseFragment {
	/**
	 * 一行的列数
	 */
	private int mNumColumn = 3;

	private FullExpansionGridView mGridView;
	private FV_2000_GridView_Adapter mAdapter;

	private ArrayList<ResourceObject> mCurResObjList;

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

	/**
	 * Side length of each tile's icon: one third of mColumnWidth, also passed to mWinResContent as
	 * the image width.
	 */
	private int mIconWidth = 0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WinLog.t();
		setContentView(R.layout.crm_frgt_cmmn_fv_2000_gride_badge);
		mGridView = (FullExpansionGridView) findViewById(R.id.gv_images);
		
		// A fresh MarginLayoutParams is used when the grid has none yet, so the margins below
		// always take effect.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mGridView.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int   lrspac=UtilsScreen.dp2px(mActivity, 16);
        int  tbspac=UtilsScreen.dp2px(mActivity, 10);
		lp.setMargins(lrspac, tbspac, lrspac, tbspac);
		mGridView.setLayoutParams(lp);
		mGridView.setHaveScrollbar(false);
		// The list is created here, so onResourceDownloadSuccess and the tap listener both depend
		// on onCreateView having run first.
		mCurResObjList = new ArrayList<>();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		mVmap.clear();
		super.onDestroy();
	}

	@Override
	public void onInitTitleBar() {
		super.onInitTitleBar();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The grid is focusable only while the fragment is visible.
		if (hidden) {
			mGridView.setFocusable(false);
		} else {
			mGridView.setFocusable(true);
		}
	}

	/**
	 * Picks the image source from the resource's parameters. No parameters gives res. Otherwise
	 * the first "I" element whose data is "resurl" or "ressuburl" decides, "I" elements with other
	 * data are passed over, and with no such element the result is notype.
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
		IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo();
	
		// The list is rebuilt from scratch on each download. A child is kept only when its filter
		// string contains the user's "tag" value, and children that fail to load from the database
		// or to parse are logged and skipped.
		mCurResObjList.clear();
		for (int j = 0; j < mResObj.getAllChilds().size(); j++) {
			ResourceObject mparam = null;
			try {
				mparam = ResourceObject.get(mResObj.getAllChilds().get(j));
				String userType = userInfo.getString("tag");
				if(mparam.getFilter().contains(userType)) {
					mCurResObjList.add(mparam);
				}
			} catch (NotExistInDBException e){
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		/**隐藏列间隔*/
		if (TextUtils.equals(mResObj.getResData().getSapCode(), "hidespacing")
				) {
			// A sap code of "hidespacing" sets both grid gaps to zero.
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
				for (int i = 0; i < len; ++i) {
					ResourceObjParameter.ParaElement element = mParameter.mParameters.get(i);
					if ("I".equals(element.getType())) {
						break;
					}

				}

			}
			// The screen width minus 26dp for each gap is split evenly over the three columns. For
			// example, 1080px at 3px per dp gives (1080 - 78 * 2) / 3 = 308px columns, and 308 / 3
			// = 102px icons.
			mColumnWidth = (mScreenWidth - UtilsScreen.dp2px(mActivity, 26) * (mNumColumn - 1)) / mNumColumn;
			mIconWidth  = mColumnWidth/3;
			mWinResContent.setImageWidth(mIconWidth);
			mWinResContent.setImageHeight(0);

		}
		// The view cache must be emptied before the new list is set; otherwise getView keeps
		// returning tiles built for the old list at the same positions.
		mVmap.clear();
		initView();
		mAdapter.setList(mCurResObjList);
		mAdapter.notifyDataSetChanged();
	}

	private SparseArray<ViewHolder> mVmap = new SparseArray<>();

	/**
	 * Creates the adapter, column count and tap listener once; later calls change nothing, so
	 * updates go through setList. The adapter is only built when mWinResContent exists.
	 */
	private void initView() {
		WinLog.t();
		if (mAdapter == null) {
			if (mWinResContent != null) {
				mAdapter = new FV_2000_GridView_Adapter(mCurResObjList);

			}
			mGridView.setNumColumns(mNumColumn);
			mGridView.setAdapter(mAdapter);
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (mActivity == null) {
						return;
					}
					try {
						// Positions index straight into mCurResObjList, the same list the adapter
						// shows.
						ResourceObject ro = mCurResObjList.get(position);
						new NaviEngine(mResObj, ro, mActivity).doAction();
						/** 个人中心 - 发送反馈 统计点*/
						ResourceObject parentro = new ResourceObject(ro.getParentTreeCode());
						// The click event is recorded only when the item's code is "FC_X004" and
						// its grandparent's code is "FC_SALER_INFO". A database or JSON failure
						// here is only logged.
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

	class FV_2000_GridView_Adapter extends BaseAdapter {

		private List<ResourceObject>	mList;
		private ImageManager 			mImageManager = ImageManager.getInstance();

		FV_2000_GridView_Adapter(List<ResourceObject> list) {
			mList = list;
		}

		/**
		 * Replaces the backing list and refreshes the grid, but getView still serves cached tiles
		 * until mVmap is cleared.
		 */
		public void setList(List<ResourceObject> list){
			mList = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// A null or empty list counts as zero items.
			if(UtilsCollections.isEmpty(mList)){
				return 0;
			} else {
				return mList.size();
			}
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 优化一 使用缓存
			ViewHolder vh = mVmap.get(position, null);
			// Tiles are cached by position in mVmap and convertView is ignored, so each position
			// is inflated and bound once until the cache is cleared.
			if(vh!=null) {
				return vh.view;
			}
			vh = new ViewHolder();
			vh.view = mInflater.inflate(R.layout.crm_item_cmmn_2000_badge, parent, false);
			vh.imgView = (ImageView) vh.view.findViewById(R.id.product_image);
			vh.textView = (TextView) vh.view.findViewById(R.id.product_name);
			vh.winDot = (ImageView) vh.view.findViewById(R.id.wdUnreadMessge);
			mVmap.put(position, vh);
			// Tiles are square at mColumnWidth and icons square at mIconWidth; both sizes come
			// from onResourceDownloadSuccess.
			ViewGroup.LayoutParams lp = vh.view.getLayoutParams();
			lp.width = mColumnWidth;
			lp.height = mColumnWidth;
			vh.view.setLayoutParams(lp);

			ViewGroup.LayoutParams lp2 = vh.imgView.getLayoutParams();
			lp2.width = mIconWidth;
			lp2.height = mIconWidth;
			vh.imgView.setLayoutParams(lp2);
			ResourceObject ro = mList.get(position);
			vh.textView.setText(ro.getResData().getName());
			// The icon is loaded from the item's resource URL.
			mImageManager.displayImage(ro.getResData().getResUrl(), vh.imgView);

			return vh.view;

		}

	}

	/**
	 * Per-position holder kept in mVmap; view is the tile root that getView returns.
	 */
	static class ViewHolder {
		View view;
		ImageView imgView;
		TextView textView;
		ImageView winDot;
	}

}
