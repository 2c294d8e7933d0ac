package zct.hsgd.component.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;

import zct.hsgd.component.R;
import zct.hsgd.component.pushmessagemanager.PushMsgClickTraceManager;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 首页页面显示模块！
 * 负责各种类型首页View，和页面实体的绑定！
 *
 * 除了以上功能，ViewCreator还支持一些更高级的功能：
 *
 * 1,可以单独给某个View设置数据，以便支持某个View独立刷新，比如是从首页下拉刷新，只部分刷新View的情况！
 * 2，可以单独给某个View设置资源图片！
 */
public class ViewCreator {

	public static final String TAG = ViewCreator.class.getSimpleName();

	protected ResourceObject mResObj;  /** view和数据绑定 */
	private int mScreenWidth;          /** 适应屏幕宽度，绘制图片*/
	
	private static final int TXTPADDING = 20;
	private static final int TXT_SIZE = 20;


	protected SparseArray<WeakReference<View>> mViewMap = new SparseArray<WeakReference<View>>();   /** 维持页面效果view缓存 */

	/** 如下操作都是围绕“我的消息”（推送消息）展开的 */

	//包含_1120的子视图的列表，用于更新消息标签！
	private ArrayList<String> mSpringPushmsgList = new ArrayList<String>();

	/**
	 * 收到新消息时刷新消息小图标，消息列表打开后隐藏小图标
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent != null && TextUtils.equals(intent.getAction(), "NEW_MSG_COMMING")) {
				onNewPushMsgIncome();
			}

			if (intent != null && TextUtils.equals(intent.getAction(), "MSG_ACTIVITY_OPENED")) {
				onPushMsgListViewed();
			}
		}
	};


	private SparseArray<VH> mVmap = new SparseArray<VH>(); //用于加载图片用
	public static class VH {
		ImageView iv;
		TextView tv;
		String uri;
		View v;
	}

	/**
	 * Registers a local broadcast receiver for the lifetime of this object; onDestroyViewCreator
	 * must be called to unregister it, or the receiver keeps this instance reachable.
	 */
	public ViewCreator(ResourceObject resObj, int screenWidth) {

		if (resObj != null) {
			WinLog.t(resObj.getTreeCode());
		}

		mResObj = resObj;
		mScreenWidth = screenWidth;

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("NEW_MSG_COMMING");
		intentFilter.addAction("MSG_ACTIVITY_OPENED");
		LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).registerReceiver(mReceiver, intentFilter);

		// The list is rebuilt from the first-level children below, so each entry is a tree code of
		// a direct child of mResObj whose descendants contain FC_1120.
		mSpringPushmsgList.clear(); //负责显示“我的行为”的消息标签

		/** 一级页面!**/
		if (mResObj != null) {
			int childNum = mResObj.getChildCount();

			for (int i = 0; i < childNum; i ++) {
				String child = mResObj.getChild(i);

				// A child missing from the database or with bad JSON is logged and skipped, so it
				// never gets a message badge; the remaining children are still checked.
				try {
					ResourceObject childResObj = ResourceObject.get(child);
					/** 判断包含_1120 */
					if (childResObj != null && childResObj.isOffspringContains_FC_1120()) {
						// Each matching child is also registered with the click tracker, so
						// isShowRedDot can answer for it later.
						PushMsgClickTraceManager.addtreeCode(childResObj.getTreeCode());
						mSpringPushmsgList.add(childResObj.getTreeCode());

					}
				} catch (NotExistInDBException e) {
					WinLog.e(e);

				} catch (JSONException e) {
					WinLog.e(e);
				}

			}//end for

		}//end if

		if (mResObj != null) {
			WinLog.t(mResObj.getTreeCode());
		}
	}


	/**
	 * Triggered by MSG_ACTIVITY_OPENED: hides the badge on every tracked child at once, whatever
	 * the tracker says.
	 */
	protected void onPushMsgListViewed() {
		WinLog.t();

		for (String treeCode : mSpringPushmsgList) {
			setPushMsgRedDot(treeCode, false);
		}

		WinLog.t();
	}

	private void setPushMsgRedDot(String treeCode, boolean isShow) {
		WinLog.t();

		// Cached views are held weakly, so entries whose view was collected are skipped rather
		// than removed.
		for (int i = 0, cunt = mViewMap.size(); i < cunt; i ++) {
			View v = mViewMap.valueAt(i).get();
			if (v == null) {
				continue;
			}

			if (mResObj == null) {
				continue;
			}

			// The entry is matched by comparing child i of mResObj with the tree code; only the
			// first match is updated, then the loop stops.
			if (!TextUtils.equals(mResObj.getChild(i), treeCode)) {
				continue;
			}

			View childTag = v.findViewById(R.id.news_icon);
			WinLog.t(treeCode, "" + i, isShow ? "create" : "hide");
			if (childTag != null) {
				childTag.setVisibility(isShow ? View.VISIBLE : View.GONE);
			}


			break;
		}

		WinLog.t();
	}

	/**
	 * Triggered by NEW_MSG_COMMING: registers the ancestors of the first tracked child with the
	 * tracker, then refreshes every badge from the tracker's state.
	 */
	private void onNewPushMsgIncome() {

		WinLog.t();
		if (mSpringPushmsgList.size() > 0) {
			// Only the first entry's ancestors are used; for first-level children these ancestors
			// are the same for every entry.
			ArrayList<String> parents = getAncestors(mSpringPushmsgList.get(0));


			/** sync the red dot!*/
			for (String str: parents) {
				PushMsgClickTraceManager.addtreeCode(str);
			}

		}

		/** 设置red dot */
		for (String treeCode : mSpringPushmsgList) {

			boolean isShowRedDot = PushMsgClickTraceManager.isShowRedDot(treeCode);

			setPushMsgRedDot(treeCode, isShowRedDot);

		}


		WinLog.t();
	}

	/** 递归获取到所有上级treeCode，直到一级！ */
	private ArrayList<String> getAncestors(final String treeCode) {
		WinLog.t(treeCode);

		ArrayList<String> parents = new ArrayList<String>();

		try {
			ResourceObject resObj = ResourceObject.get(treeCode);

			if (!TextUtils.equals(resObj.getParentTreeCode(), ResourceObjBase.getRootTreeCode())) {
				parents.add(resObj.getParentTreeCode());
				parents.addAll(getAncestors(resObj.getParentTreeCode()));

			}

		} catch (JSONException e) {
			WinLog.e(e);

		} catch (NotExistInDBException e) {
			WinLog.e(e);
		}

		WinLog.t(treeCode);
		return parents;
	}

	/**
	 * Restores each badge from the tracker when the page resumes, since a state change may have
	 * happened while the page was not shown.
	 */
	public void onResume4PushMsg() {
		WinLog.t();
		for (String str : mSpringPushmsgList) {
			setPushMsgRedDot(str, PushMsgClickTraceManager.isShowRedDot(str));
		}
	}

	/**
	 * 用来创建列表项不同数据类型的View
	 * 
	 * @param type
	 *            视图类型
	 * @param position
	 *            数据在列表项中的位置
	 * @param bitmap
	 * @return
	 */
	public View createView(Context context, String type, LayoutInflater inflater, int position,
			Bitmap bitmap) {
		/**
		 * 如果定义新的类型，一定要修改此处的代码
		 */
		if (type.equals("FV_1000") || type.equals("FV_5000")
				|| type.equals("FV_1002") || type.equals("FV_1003")
				|| type.equals("FV_1X03")|| type.equals("FV_1W00")
				|| type.equals("FV_1005")|| type.equals("FV_1007")) {
			/** 列表解析 */
			WinLog.t();
			// Every supported type is laid out from the same parameter list of mResObj; any other
			// type gets a null view.
			ArrayList<ResourceObjParameter.ParaElement> paraElements = null;
			ResourceObjParameter param = null;
			/** reminder 判断是否存在resParam */
			if (mResObj != null) {
				//单个样式的参数格式！
				param = mResObj.getParam();
			}

			/** reminder 取出列表数据 */
			if (param != null) {
				paraElements = param.mParameters;
			}

			WinLog.t();
			// Without configured parameters no view is built, and the caller receives null.
			if (paraElements == null) {
				return null;
			}

			WinLog.t();

			View view = inflater.inflate(R.layout.component_item_cmmn_1000_layout, null);
			WinLog.t();
			LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
			
			WinLog.t();
			// Set only once a text label, or an image with a bitmap, has been added; the badge is
			// evaluated only in that case.
			boolean frst_newsicon_created = false;
			// 二级视图可能有1个或多个标签
			for (int i = 0; i < paraElements.size(); i++) {
				WinLog.t();
				ResourceObjParameter.ParaElement para = paraElements.get(i);
				String cmmn = para.getType();
				String data = para.getData();

				// A single element with a missing type or data aborts the whole item with null,
				// even if earlier labels were already added.
				if (cmmn == null || data == null) {
					return null;
				}

				/** 文本框标签 */
				if (cmmn.equals("T")) {
					WinLog.t();
					container.setGravity(Gravity.START |Gravity.LEFT);
					TextView tv = new TextView(context);
					String value = getDataValue(data, position);
					tv.setText(value);
					tv.setTextColor(context.getResources().getColor(R.color.black));
					tv.setTextSize(TXT_SIZE);
					tv.setPadding(TXTPADDING, TXTPADDING, TXTPADDING, TXTPADDING);
					tv.setGravity(Gravity.CENTER_VERTICAL);
					container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					frst_newsicon_created = true;
					WinLog.t();
				}

				/** 图片标签 */
				if (cmmn.equals("I")) {
					WinLog.t();
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

					ImageView iv = new ImageView(context);
					WinLog.t();
					// The image is tagged with the child's tree code so that later code can
					// recognise which item the view belongs to.
					String uri = mResObj.getChild(position);
					iv.setTag(uri);
					WinLog.t();

					if (bitmap != null) {
						iv.setImageBitmap(bitmap);
						// The height keeps the bitmap's aspect ratio at full screen width. For
						// example, an 800x400 bitmap on a 1080 screen gives a height of 400 * 1080
						// / 800 = 540. Integer division truncates the result.
						params.weight = mScreenWidth;
						params.height = bitmap.getHeight() * mScreenWidth / bitmap.getWidth();
						frst_newsicon_created = true;
					}

					container.addView(iv, params);
					WinLog.t();
				}
			}


			/** 创建news_icon */
			if (frst_newsicon_created && mResObj != null && mResObj.getChild(position) != null) {
				WinLog.t();
				String treeCode = mResObj.getChild(position);
				if (mSpringPushmsgList.contains(treeCode)) {

					boolean isShowRedDot = PushMsgClickTraceManager.isShowRedDot(treeCode);
					WinLog.t(treeCode, "" + position, isShowRedDot ? "create" : "hide");
					View childTag = view.findViewById(R.id.news_icon);
					if (childTag != null) {
						childTag.setVisibility(isShowRedDot ? View.VISIBLE : View.GONE);
					}
				}
				WinLog.t();
			}

			// Cached by position so setPushMsgRedDot can later find this view.
			mViewMap.put(position, new WeakReference<View>(view));
			WinLog.t("" + position);
			return view;

		} else {
			WinLog.t();
			return null;
		}

	}// end createView

	/**
	 * fillViewByData 复用已创建的View，只刷新其中的数据
	 * @param view
	 * @param adapter
	 * @param position
	 * @param bitmap
	 */
	public void fillViewByData(View view, ResourceBaseAdapter adapter, int position, Bitmap bitmap) {
		WinLog.t("" + position);
		WinLog.t("" + position);
		ArrayList<ResourceObjParameter.ParaElement> paraElements = null;
		ResourceObjParameter param = null;
		/** reminder 判断是否存在resParam */
		if (mResObj != null) {
			param = mResObj.getParam();

		}

		/** reminder 取出列表数据 */
		if (param != null) {
			paraElements = param.mParameters;
		}
		WinLog.t();
		if (paraElements == null) {
			WinLog.t(TAG, "do not config para field!!! error!!!");
			return;
		}

		// Children of the container are paired with parameters by index, so the layout must have
		// been built by createView from the same parameter list, in the same order.
		LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
		boolean isCreateRedDot = false;
		// 二级视图可能有1个或多个标签
		for (int i = 0; i < container.getChildCount(); i++) {
			/**FIXME：这里跟标签的顺序有很大关系！*/
			WinLog.t();
			View elementView = container.getChildAt(i);
			ResourceObjParameter.ParaElement para = paraElements.get(i);
			String cmmn = para.getType();
			String data = para.getData();

			/** 文本框标签 */
			if (cmmn.equals("T")) {
				TextView tv = (TextView) elementView;
				String value = getDataValue(data, position);
				tv.setText(value);
				isCreateRedDot = true;
			}

			/** 图片标签 */
			if (cmmn.equals("I") && elementView instanceof ImageView) {

				ImageView iv = (ImageView) elementView;
				WinLog.t();
				if (bitmap != null) {
					WinLog.t();
					iv.setImageBitmap(bitmap);
					// The image view is removed and re-added at the same index so that the new
					// layout params, recomputed for this bitmap, take effect.
					container.removeViewAt(i);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.weight = mScreenWidth;
					params.height = bitmap.getHeight() * mScreenWidth / bitmap.getWidth();
					container.addView(iv, i, params);
					isCreateRedDot = true;

				} else {
					WinLog.t();
					iv.setImageBitmap(null);
				}

			}
		}//end for

		/** 删除news_icon */
		View childTag = view.findViewById(R.id.news_icon);
		if (childTag != null) {
			childTag.setVisibility(View.GONE);
		}
		if (isCreateRedDot) {

			if (mResObj != null && mResObj.getChild(position) != null) {
				String treeCode = mResObj.getChild(position);
				if (mSpringPushmsgList.contains(treeCode)) {

					boolean isShowRedDot = PushMsgClickTraceManager.isShowRedDot(treeCode);
					WinLog.t(treeCode, "" + position, isShowRedDot ? "create" : "hide");
					if (childTag != null) {
						childTag.setVisibility(isShowRedDot ? View.VISIBLE : View.GONE);
					}

				}

			}
		}
		WinLog.t("" + position);
		mViewMap.put(position, new WeakReference<View>(view));
	}

	/**
	 * 获取数据值 （子节点）
	 * 
	 * @param data
	 * @param childPos
	 * @return
	 */
	public String getDataValue(String data, int childPos) {
		WinLog.t();
		String value = null;
		String treecode = mResObj.getChild(childPos); //拿到子节点中的树码

		try {

			ResourceObject childResourceObj = ResourceObject.get(treecode);

			if (data.equals("resname")) //get name
			{
				value = childResourceObj.getResData().getName();
			}
			else if (data.equals("resdesc")) //get desc
			{
				value = childResourceObj.getResData().getDesc();
			}
			else if (data.equals("guide")) //get guide
			{
				value = childResourceObj.getResData().getGuide();
			}

		} catch (NotExistInDBException e) {
			WinLog.e(e);

		} catch (JSONException e) {
			WinLog.e(e);
		}
		WinLog.t();
		return value;
	}// end getDataValue

	/**
	 * 获取自定义照片宽度
	 * 
	 * @return
	 */
	public int getLoadImageWidth() {
		WinLog.t();
		ArrayList<ResourceObjParameter.ParaElement> paraElements = null;
		ResourceObjParameter param = mResObj.getParam();

		if (param != null) 
		{
			paraElements = param.mParameters;
		}
		WinLog.t();
		//标题统一加载
		if (paraElements == null
				|| paraElements.size() == 0) 
		{
			return mScreenWidth;
		}
		//标签平均分配
		WinLog.t();
		int imageWidth = mScreenWidth / paraElements.size(); 

		return imageWidth;
	}

	/**
	 * 获取自定义照片类型
	 * 
	 * @return
	 */
	public ResourceImageHelper.ResourceImageType getLoadImageType() {
		WinLog.t();
		ArrayList<ResourceObjParameter.ParaElement> paraElements = null;
		ResourceObjParameter param = mResObj.getParam();

		/** reminder 取出列表数据 */
		if (param != null) {
			paraElements = param.mParameters;
		}
		WinLog.t();
		//判断列表是否为空
		if (paraElements == null || paraElements.size() == 0) 
		{
			WinLog.t();
			return ResourceImageHelper.ResourceImageType.res;
		}

		for (int i = 0; i < paraElements.size(); i++) {
			ResourceObjParameter.ParaElement para = paraElements.get(i);
			String cmmn = para.getType();
			String data = para.getData();
			/** 照片标签 */
			if (cmmn.equals("I")) {
				if (data.equals("resurl")) {
					return ResourceImageHelper.ResourceImageType.res;
				} else if (data.equals("ressuburl")) {
					return ResourceImageHelper.ResourceImageType.ressub;
				}
			}
		}
		WinLog.t();
		return ResourceImageHelper.ResourceImageType.notype;
	}

	public void onDestroy4PushMsg() {
		WinLog.t();
	}

	/**
	 * Clears the image holders and unregisters the receiver added in the constructor.
	 */
	public void onDestroyViewCreator() {
		mVmap.clear();
		LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).unregisterReceiver(mReceiver);
	}

	/**
	 * The click is recorded in the tracker before the badge is hidden, so a later refresh keeps it
	 * hidden.
	 */
	public void onItemClick4PushMsg(int position) {
		WinLog.t();
		/** 一级页面点击后，相关图标不显示*/
		if (mResObj != null && mResObj.getChild(position) != null) {
			PushMsgClickTraceManager.treeCodeClicked(mResObj.getChild(position));
			setPushMsgRedDot(mResObj.getChild(position), false);
		}

		WinLog.t();
	}

	public void onLoadImageComplete(final int result, final String url, final Bitmap loadedImage) {
		WinLog.t();
		// Image loading may complete off the UI thread, so view updates are posted to the main
		// thread.
		UtilsThread.runOnMainThread(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < mVmap.size(); i++) {
					int pos = mVmap.keyAt(i); //拿到该图片对应的位置
					VH vh = mVmap.valueAt(i);

					String uri = UtilsFile.getFileName(vh.uri);

					// Holders are matched by file name, not by full URL. The first match that has
					// both a bitmap and a non-empty name wins. A match without either has its
					// image cleared, and the search continues.
					if (TextUtils.equals(uri, UtilsFile.getFileName(url))) {
						if (!TextUtils.isEmpty(uri) && loadedImage != null) {
							vh.iv.setImageBitmap(loadedImage);


							if (mResObj != null && mResObj.getChild(pos) != null) {
								WinLog.t();
								String treeCode = mResObj.getChild(pos);
								if (mSpringPushmsgList.contains(treeCode)) {

									boolean isShowRedDot = PushMsgClickTraceManager.isShowRedDot(treeCode);
									WinLog.t(treeCode, "" + pos, isShowRedDot ? "create" : "hide");
									View childTag = vh.v.findViewById(R.id.news_icon);
									if (childTag != null) {
										childTag.setVisibility(isShowRedDot ? View.VISIBLE : View.GONE);
									}

								}
								WinLog.t();

							}
							break;
						} else {
							vh.iv.setImageDrawable(null);
						}

					}

				}//end for
			}
		});	

		WinLog.t();
	}

	public View getView(int position) {
		VH vh = mVmap.get(position);
		View v = null;
		if (vh != null) {
			v = vh.v;
		}

		return v;
	}
}
