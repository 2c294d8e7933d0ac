/*
 * Builds a vertical list of navigation rows from the child resources of this fragment's resource
 * object, and keeps the order counts on those rows current. When resources finish downloading, the
 * container is emptied and each child becomes a ChildBean. The ChildBean constructor creates its
 * row, adds it to mLayout, starts its image loads and wires its click to NaviEngine. The child
 * whose SAP code is "order_suggest" is held apart in mSuggestBean. Order counts and the
 * suggested-order count are then requested through MallManager, and the callbacks push results
 * into the beans, which show or hide their count views. ChildBean reads the fragment's mLayout,
 * mInflater and mScreenWidth, so beans can only be built after onCreateView.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.common.MessageBeanBuilder;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p7xx.model.M731OrderCountResponse;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObjData;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.mall.manager.MallManager;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 *首页导航通用组件类
 */
public class FV_1N00Fragment extends CitedImageBaseFragment {
	
	/**
	 * 新订单数字文本的字体大小
	 */
	private static final int NEW_ORDER_COUNT_TXT_SIZE = 14;
	
	/**
	 * 总订单数字文本的字体大小
	 */
	private static final int TOTAL_ORDER_COUNT_TXT_SIZE = 16;	
	
	//此比例表示屏幕宽度的几分之几
	private static final float RESSUB_WEIGHT = 0.075f;
	/**
	 * These are fractions of mScreenWidth. With a width of 640, the main image is requested at
	 * round(640*0.390625)=250 px wide, the side image (RESSUB_WEIGHT) at 48 px, and the divider's
	 * left margin (LEFTMARGIN_WEIGHT) is 30 px.
	 */
	private static final float RES_WEIGHT = 0.390625f;
	private static final float LEFTMARGIN_WEIGHT = 0.046875f;	
	
	/**
	 * 主容器
	 */
	private LinearLayout mLayout = null;

	/**
	 * Tab tag used as the order-count query key and as the tag of the broadcast count message; it
	 * is only reassigned when the resource has children, so otherwise the earlier value stays.
	 */
	private String mResDesc;
	
	/**
	 * 是否为隐藏状态, 默认可见
	 */
	private boolean mIsHiddenState = false;	

	/**
	 * Beans for every child row except the suggest-order one; ProdCountCallBack iterates this list
	 * to push per-status counts.
	 */
	private ArrayList<ChildBean> mChildBeanList = new ArrayList<ChildBean>();
	
	/**
	 * Bean for the child with SAP code "order_suggest"; it receives only the suggested-order
	 * count, never the per-status counts.
	 */
	private ChildBean mSuggestBean ;
	
	/**
	 * Owned by this fragment and destroyed in onDestroy.
	 */
	private MallManager mMallManager = new MallManager();
	
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
								Bundle savedInstanceState) {
	   	// mLayout is taken from mFragmentView right after setContentView, so the layout root must
	   	// be a LinearLayout or this cast throws.
	   	setContentView(R.layout.component_item_cmmn_1n00_layout);
	   	mLayout = (LinearLayout)mFragmentView;
	   	
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	protected void onResourceDownloadSuccess() {
		super.onResourceDownloadSuccess();		
		//根据资源下载成功事件，执行资源下载成功后的方法
		if (null != mLayout)
			mLayout.removeAllViews();
		// Clearing views and beans first keeps a repeated download from duplicating rows, and
		// releasing the beans detaches their image callbacks.
		releaseChildBeans();

		if (null != mResObj && !UtilsCollections.isEmpty(mResObj.getAllChilds())) {
			// An exception from any child stops the loop; beans built before it keep their rows
			// and stay in the list.
			try {
				for (String key : mResObj.getAllChilds()) {
					ChildBean childBean = new ChildBean(mActivity, ResourceObject.get(key), this);
					// The bean is built, and its row added to mLayout, before this check, so the
					// suggest row appears in the list like the others but is kept out of
					// mChildBeanList.
					if("order_suggest".equals(ResourceObject.get(key).getResData().getSapCode())) {
						mSuggestBean = childBean ;
					} else {
						mChildBeanList.add(childBean);
					}
				}
			} catch (Exception e) {
				WinLog.e(e);
			}
			//取tab上的相关标识，如购物车，退单，待付款等
			mResDesc = mResObj.getResData().getDesc();
		}
		WinLog.t(mResDesc);
		
		
		//请求订单数量
		if (mUserInfo != null) {
		// Counts are requested only when user info exists; without it, no request is made and the
		// count views keep their initial state.
		mMallManager.getOrderCount(this.mActivity, mUserInfo.getId(), 1,
				mResDesc, new ProdCountCallBack(this));
		
		// 获取建议订单数量
		
		mMallManager.getSuggestOrderCnt(new SuggestProdCountCallBack(this));
		
		
		}
		
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Recorded before updateOrderNum, so hiding the fragment skips the request and showing it
		// again triggers one.
		mIsHiddenState = hidden;
		updateOrderNum();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		updateOrderNum();
	}
	
	/**
	 * Makes the same two requests as after a download, but reads the tag fresh from mResObj
	 * instead of mResDesc; nothing happens while hidden, before the resource object exists, or
	 * without user info.
	 */
	private void updateOrderNum(){
		//请求接口
		if (null != mResObj && !mIsHiddenState ) {
			if (mUserInfo != null) { // 有uid
				String tagDesc= mResObj.getResData().getDesc();
				    mMallManager.getOrderCount(this.mActivity, mUserInfo.getId(), 1, tagDesc, new ProdCountCallBack(this));
					
					// 获取建议订单数量
					
					mMallManager.getSuggestOrderCnt(new SuggestProdCountCallBack(this));
				
			}
		}
	}
	
	@Override
	public void setCurrent(int index) {
		
	}
	
	/**
	 * Each bean's loaders are released before the list is cleared and the suggest bean dropped;
	 * the rows themselves stay in mLayout until removeAllViews is called.
	 */
	private void releaseChildBeans() {
		for (ChildBean childBean : mChildBeanList) {
			childBean.onDestroy();
		}
		mChildBeanList.clear();
		if (null != mSuggestBean) {
			mSuggestBean.onDestroy();
			mSuggestBean = null;
		}
	}
	
	@Override
	public void onDestroy() {
		// Beans release their image loaders before the manager and the base fragment are torn
		// down.
		releaseChildBeans();
		
		mMallManager.onDestroy();
		
		super.onDestroy();
	}	
	
	/**
	 * Holds a strong reference to the fragment and forwards a non-empty suggested-order count to
	 * the suggest bean; failures and empty results are ignored.
	 */
	static class SuggestProdCountCallBack implements IProtocolCallback<String>{
		
		private FV_1N00Fragment mFragment = null;
		
		private SuggestProdCountCallBack(FV_1N00Fragment fragment) {
			super();
			
			this.mFragment = fragment;
		}

		@Override
		public void onSuccessful(ResponseData<String> data) {
			if(data != null && !TextUtils.isEmpty(data.getData())) {
             if(mFragment.mSuggestBean != null) {
				mFragment.mSuggestBean.onSuggestSucc(data.getData());
            }

			}
			
		}

		@Override
		public void onFailure(ResponseData data) {
			
		}

		@Override
		public void onDone() {
		}
	}

	/**
	 * One navigation row. It owns two image loaders (main and side image), the row view added to
	 * the fragment's container, and the count views that onSucc or onSuggestSucc update.
	 */
	static class ChildBean {
		/**
		 * 目标Activity对象
		 */
		private WinStatBaseActivity mActivity = null;
		
		private FV_1N00Fragment mFragment = null;

		/**
		 * 当前对应的资源对象
		 */
		private ResourceObject mChildRo = null;
		
		private ResourceObjData mChildRoData = null;
		
		private ResourceImageLoader mResourceImageLoader = null;
		private ResourceImageLoader mResourceImageLoaderSub = null;
		
		/**
		 * RO 标签URL
		 */
		private String mResUrl = null;
		
		/**
		 * RO 附标签URL
		 */
		private String mResSubUrl = null;
		
		/**
		 * 主Icon布局
		 */
		private ViewGroup mItemLayout = null;
		
		/**
		 * RO的ImgView对象
		 */
		private ResizeableImageView mResIV = null;
		
		/**
		 * RO的ImgView对象的 附adbtn标志
		 */
		private ResizeableImageView mReSubIV = null;
		
		/**
		 * True means the row uses the inflated crm_wgt_item layout. False is set only when the
		 * main URL contains "250x" and a side URL exists, and means a built row of main image,
		 * count area and side image.
		 */
		private boolean mOnlyLargerIcon = true;
		
		private ChildBean(WinStatBaseActivity activity, ResourceObject resObj, FV_1N00Fragment fragment) {
			this.mActivity = activity;
			this.mChildRo = resObj;
			mFragment = fragment;
			
			mResourceImageLoader = new ResourceImageLoader(mActivity);
			mResourceImageLoader.setImageLoaderCallback(mResCallback);
			
			mResourceImageLoaderSub = new ResourceImageLoader(mActivity);
			mResourceImageLoaderSub.setImageLoaderCallback(mSubResCallback);
			ArrayList<String> resUrls = new ArrayList<String>();
			ArrayList<String> resSubUrls = new ArrayList<String>();
			
			mChildRoData = mChildRo.getResData();
			mResUrl = mChildRoData.getResUrl();
			mResSubUrl = mChildRoData.getResSubUrl();
			WinLog.t(mResUrl);
			
			// With no main URL the bean adds no row and no click handler and leaves mItemLayout
			// null, so onSucc and onSuggestSucc return early for it.
			if (TextUtils.isEmpty(mResUrl)) {
				//子RO资源URL为空
				return;
			}
			
			//将URL添加到列表中
			WinLog.t(mResUrl);
			resUrls.add(mResUrl);
			
			//创建Fragment ImageView
			mResIV = createImageView(mResUrl, mChildRo);
			
			// Example: a main URL containing "250x" with an empty side URL still takes the
			// icon-only branch below.
			if (mResUrl.contains("250x")) { // RO上有浮动图片
				
				if (!TextUtils.isEmpty(mResSubUrl)) {
					mOnlyLargerIcon = false;
					WinLog.t(mResUrl);
				}
				
			}
			
			if (mOnlyLargerIcon) { // 只有Icon 没有订单
				mItemLayout = (ViewGroup) mFragment.mInflater.inflate(R.layout.crm_wgt_item, null);
				// The inflated view replaces the image view made by createImageView above; its tag
				// and object are set the same way so the load callback can match it.
				mResIV = (ResizeableImageView) mItemLayout.findViewById(R.id.bg_item);
				mResIV.setTag(mResUrl);
				mResIV.setObj(mChildRo);
				mResIV.setAdjustViewBounds(true);
				
				//加载图片
				mResourceImageLoader.loadImageByUrl(resUrls, (ImageSize) null, (ImageOptions) null);
				
				TextView numNewCount = (TextView) mItemLayout.findViewById(R.id.num_new_count);
				numNewCount.setTextColor(mActivity.getResources().getColor(R.color.C16));
				numNewCount.setTextSize(14);
				numNewCount.setGravity(Gravity.CENTER);
				numNewCount.setBackgroundResource(R.drawable.crm_shape_border_red);
				numNewCount.setSingleLine(true);
				// Hidden until a count arrives; setOrderNum or onSuggestSucc then decide whether
				// to show it.
				numNewCount.setVisibility(View.INVISIBLE);
				
				mFragment.mLayout.addView(mItemLayout);
				
				
			} else {// 有订单
				//存在副标签
				if (!TextUtils.isEmpty(mResSubUrl)) {
					WinLog.t(mResUrl);
					//将副标签URL添加到列表中
					resSubUrls.add(mResSubUrl);
					
					//创建Fragment ImageView
					mReSubIV = createImageView(mResSubUrl, mChildRo);
				}
				
				WinLog.t(mResUrl);
				// Child order matters: onSucc and onSuggestSucc read the count area at index 1, so
				// the main image must stay at index 0.
				mItemLayout = createLinearLayout();
				mItemLayout.addView(mResIV, mItemLayout.getChildCount());
				mItemLayout.addView(createOrderNumLayout(), mItemLayout.getChildCount());
				if (!mOnlyLargerIcon)
					mItemLayout.addView(mReSubIV, mItemLayout.getChildCount());
				
				// Each built row is followed by a one-pixel divider in the container; icon-only
				// rows get none.
				mFragment.mLayout.addView(mItemLayout, mFragment.mLayout.getChildCount());
				
				//将分隔线添加到主容器中
				View lineView = createLineView();
				mFragment.mLayout.addView(lineView, mFragment.mLayout.getChildCount());
				
				//设置标签图片
				ImageSize imgSize = new ImageSize(Math.round(mFragment.mScreenWidth*RES_WEIGHT), 0);
				ImageSize imgSubSize = new ImageSize(Math.round(mFragment.mScreenWidth*RESSUB_WEIGHT), 0);
				if (!mOnlyLargerIcon) {
					WinLog.t(mResUrl);
					mResourceImageLoaderSub.loadImageByUrl(resSubUrls, imgSubSize, (ImageOptions) null);
					
				}
				mResourceImageLoader.loadImageByUrl(resUrls, imgSize, (ImageOptions) null);
				
			}
			
			//点击事件
			mItemLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view)
				{
					// Navigation runs with both the parent resource and this row's resource; any
					// exception is logged so a failed action does not propagate out of the click.
					try {
						NaviEngine naviEngine = new NaviEngine(mFragment.mResObj, mChildRo, mActivity);
						naviEngine.doAction();
					} catch (Exception e) {
						WinLog.e(e);
					}
				}
			});	
			WinLog.t(mResUrl);
		}
		
		/**
		 * 创建ImageView
		 * @param resUrl
		 * @param resObj
		 */
		private ResizeableImageView createImageView(String resUrl, ResourceObject resObj) {
			// The URL kept as the tag is what the load callbacks compare against, by file name,
			// before showing a bitmap.
			ResizeableImageView imageView = new ResizeableImageView(mActivity);
			imageView.setTag(resUrl);
			imageView.setObj(resObj);
			imageView.setImageDrawable(null);
			
			return imageView;
		}
		
		/**
		 * 释放
		 */
		public void onDestroy() {
			
			// Each callback is cleared before its loader is released, detaching this bean from
			// both loaders.
			mResourceImageLoader.setImageLoaderCallback(null);
			mResourceImageLoader.release();
			
			mResourceImageLoaderSub.setImageLoaderCallback(null);
			mResourceImageLoaderSub.release();
		}
		
		/**
		 * 创建LinearLayout
		 * @return
		 */
		private LinearLayout createLinearLayout() {
			// The row spans the full screen width and centres its children vertically.
			LinearLayout.LayoutParams vLayoutParams = new LinearLayout.LayoutParams(mFragment.mScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout tmpLayout = new LinearLayout(mActivity);
			tmpLayout.setGravity(Gravity.CENTER_VERTICAL);
			tmpLayout.setOrientation(LinearLayout.HORIZONTAL);
			tmpLayout.setLayoutParams(vLayoutParams);
			
			return tmpLayout;
		}

		/*
		 * 显示订单数量
		 *
		 */
		private RelativeLayout createOrderNumLayout() {
			// Zero width with weight 1 lets the count area fill the space between the main and
			// side images.
			LinearLayout.LayoutParams vLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
			RelativeLayout orderNumLayout = new RelativeLayout(mActivity);
			vLayoutParams.weight = 1;
			orderNumLayout.setLayoutParams(vLayoutParams);
			// The new-count view must be added first and the total second, because onSucc and
			// onSuggestSucc fetch them by child index 0 and 1.
			orderNumLayout.addView(createNewOrderTV(), orderNumLayout.getChildCount()); 
			orderNumLayout.addView(createTotalOrderTV(), orderNumLayout.getChildCount()); 
			orderNumLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.C16));
			
			return orderNumLayout;

		}
		
		//创建显示新订单数量部分
		private TextView createNewOrderTV() {
			TextView numNewCount = new TextView(mActivity);
			// This id lets the total-count view be placed LEFT_OF this one.
			numNewCount.setId(R.id.button1);
			numNewCount.setTextColor(mActivity.getResources().getColor(R.color.C16));
			numNewCount.setTextSize(NEW_ORDER_COUNT_TXT_SIZE);
			numNewCount.setGravity(Gravity.CENTER);
			numNewCount.setBackgroundResource(R.drawable.crm_shape_border_red);
			numNewCount.setSingleLine(true);
			
			RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutparams.rightMargin = 10 ;
			layoutparams.addRule(RelativeLayout.CENTER_VERTICAL); 
			layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); 
			numNewCount.setLayoutParams(layoutparams);
			
			numNewCount.setVisibility(View.INVISIBLE); // 因为还没请求订单信息
			
			return numNewCount;
		}
		
		//创建显示总订单数量部分
		private TextView createTotalOrderTV() {
			
			TextView numOrderCount = new TextView(mActivity);
			numOrderCount.setTextColor(mActivity.getResources().getColor(R.color.black));
			numOrderCount.setTextSize(TOTAL_ORDER_COUNT_TXT_SIZE);
			numOrderCount.setGravity(Gravity.CENTER_VERTICAL);
			RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			layoutparams.bottomMargin = 5 ;
			// Requires the new-count view to carry R.id.button1 in the same RelativeLayout.
			layoutparams.addRule(RelativeLayout.LEFT_OF, R.id.button1); 
			layoutparams.rightMargin = 10 ;
			numOrderCount.setLayoutParams(layoutparams);
			
			return numOrderCount;
		}
		
		private View createLineView() {
			View lineView = new View(mActivity);
			LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
			lineView.setBackgroundColor(mActivity.getResources().getColor(R.color.C42));
			lineViewParams.leftMargin = Math.round(mFragment.mScreenWidth*LEFTMARGIN_WEIGHT);
			lineView.setLayoutParams(lineViewParams);
			return lineView;
		}
		
		/**
		 * 标签列表加载更新
		 */
		IImageLoaderCallback mResCallback = new IImageLoaderCallback() {
			// Sets the bitmap only when its file name matches the file name of the URL stored as
			// mResIV's tag, so a bitmap for another URL is not shown; a null bitmap leaves the
			// view unchanged.
			@Override
			public void onLoadImageComplete(int result, String uri, Bitmap bitmap) {
				WinLog.t(result);
				WinLog.t(uri);
				
				if (null != bitmap) {
					// 文件名一致时才更新图片
					String loadedName = FileHelper.getNameFromUri(uri);
					String tagName = FileHelper.getNameFromUri(mResIV.getTag().toString());
					WinLog.t(mResUrl);
					if (TextUtils.equals(loadedName, tagName)) {
						WinLog.t(mResUrl);
						mResIV.setImageBitmap(bitmap);
					}
				}
				WinLog.t(mResUrl);
			}
			
			@Override
			public void onLoadJobComplete(int result) {
				WinLog.t(mResUrl);
				WinLog.t(result);
			}
		};
		
		/**
		 * 副标签列表加载更新
		 */
		IImageLoaderCallback mSubResCallback = new IImageLoaderCallback() {
			@Override
			public void onLoadImageComplete(int result, String uri, Bitmap bitmap) {				
				WinLog.t(mResUrl);
				WinLog.t(result);
				WinLog.t(uri);
				
				if (null != bitmap) {
					//判断是否还需要继续更新控件状态
					String loadedName = FileHelper.getNameFromUri(uri);
					String tagName = "";
					if (null != mReSubIV && null != mReSubIV.getTag()){
						tagName  = FileHelper.getNameFromUri(mReSubIV.getTag().toString());
						WinLog.t(mResUrl);
					}
					
					// The side image is sized to the bitmap's pixel width and height; for example,
					// a 48x48 bitmap gives 48x48 layout params.
					LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());

					WinLog.t(mResUrl);
					// tagName stays empty when the side view or its tag is missing, which skips
					// the update.
					if (!TextUtils.isEmpty(tagName) && loadedName.equals(tagName)) {
						WinLog.t(mResUrl);
						mReSubIV.setLayoutParams(textParam);
						mReSubIV.setImageBitmap(bitmap);
					}
				}
				WinLog.t(mResUrl);
			}
			
			@Override
			public void onLoadJobComplete(int result) {
				WinLog.t(mResUrl);
				WinLog.t(result);
			}
		};

		// 显示新订单数和总订单数，为空或为0时隐藏
		private void setOrderNum(TextView btnMyOrderNew, TextView btnMyOrderTotal, M731OrderCountResponse orderCountResponse) {
			
			// A missing map entry is treated as empty, so both counts are hidden.
			String strOrderNew = null == orderCountResponse ? null : orderCountResponse.orderNewCount;
			String strOrderTotal = null == orderCountResponse ? null : orderCountResponse.orderTotalCount;
			
			// Example: "5" is shown as is, "123" becomes the ellipsis string, and "0" or an empty
			// value hides the view.
			if (TextUtils.isEmpty(strOrderNew) || "0".equals(strOrderNew)) {
				btnMyOrderNew.setVisibility(View.INVISIBLE);
			} else {
				if (strOrderNew.length() > 2 ){ // 总长度2位，超过二位的按...显示
					btnMyOrderNew.setText(mActivity.getResources().getString(R.string.ellipsis));				
				} else { 
					btnMyOrderNew.setText(strOrderNew);
				}
				btnMyOrderNew.setVisibility(View.VISIBLE);
			}
			
			// The total is formatted through format_order_num with no length limit.
			if (TextUtils.isEmpty(strOrderTotal) || "0".equals(strOrderTotal)) {
				btnMyOrderTotal.setVisibility(View.INVISIBLE);
			} else {
				btnMyOrderTotal.setText(mActivity.getString(R.string.format_order_num, strOrderTotal));
				btnMyOrderTotal.setVisibility(View.VISIBLE);
			}
			
		}
		
		public void onSucc(HashMap<String, M731OrderCountResponse> resultMap) {
			WinLog.t();
			// Returns for beans that built no row, such as those with an empty main URL.
			if (null == mItemLayout || mItemLayout.getChildCount() <= 0) {
				return;
			}
			
			TextView btnMyOrderTotal = null;
			TextView btnMyOrderNew = null;
			// Icon-only rows find the count views by id in the inflated layout; built rows rely on
			// the child order set in the constructor and in createOrderNumLayout.
			if (mOnlyLargerIcon) {
				btnMyOrderTotal = (TextView) mItemLayout
						.findViewById(R.id.num_order_count);
				btnMyOrderNew = (TextView) mItemLayout
						.findViewById(R.id.num_new_count);
			} else {
				RelativeLayout layoutOrderNum = (RelativeLayout) mItemLayout
						.getChildAt(1);// 获得订单数量布局
				btnMyOrderNew = (TextView) layoutOrderNum.getChildAt(0);// 获得newOrder数量按钮
				btnMyOrderTotal = (TextView) layoutOrderNum.getChildAt(1);// 获得totalOrder数量按钮
			}

			try {
				// 多订单或单一总订单差别处理，跟SAPCODE对码

				String sapcode = mChildRo.getResData().getSapCode();
				// A row with a SAP code shows the entry for the matching order status; a row
				// without one shows the "order_all" entry.
				if (!TextUtils.isEmpty(sapcode)) {
					M731OrderCountResponse orderCountRes = resultMap
							.get(sapcode);

					// 按钮显示控制
					setOrderNum(btnMyOrderNew, btnMyOrderTotal, orderCountRes);
				} else {
					setOrderNum(btnMyOrderNew, btnMyOrderTotal,
							resultMap.get("order_all"));
				}

				
			} catch (Exception e) {
				WinLog.e(e);
			}


		}
		
		/**
		 * Shows the suggested count in the total-count view and always hides the new-count view;
		 * an empty value or "0" hides the total as well.
		 */
		public void onSuggestSucc(String sugestCount) {
			
			if (null == mItemLayout || mItemLayout.getChildCount() <= 0) {
				return;
			}
			
			TextView btnMyOrderTotal = null;
			TextView btnMyOrderNew = null;
			if (mOnlyLargerIcon) {
				btnMyOrderTotal = (TextView) mItemLayout
						.findViewById(R.id.num_order_count);
				btnMyOrderNew = (TextView) mItemLayout
						.findViewById(R.id.num_new_count);
			} else {
				RelativeLayout layoutOrderNum = (RelativeLayout) mItemLayout
						.getChildAt(1);// 获得订单数量布局
				btnMyOrderNew = (TextView) layoutOrderNum.getChildAt(0);// 获得newOrder数量按钮
				btnMyOrderTotal = (TextView) layoutOrderNum.getChildAt(1);// 获得totalOrder数量按钮
			}
			
			btnMyOrderNew.setVisibility(View.INVISIBLE);
			
			if(TextUtils.isEmpty(sugestCount) ||"0".equals(sugestCount)) {
				btnMyOrderTotal.setVisibility(View.INVISIBLE);
			} else {
				btnMyOrderTotal.setText(mActivity.getString(R.string.format_order_num,sugestCount));
				btnMyOrderTotal.setVisibility(View.VISIBLE);
			} 
		}
	}
	
	/**
	 * Turns the order-count list into per-row updates and a broadcast of the summed new-order
	 * count.
	 */
	static class ProdCountCallBack implements IMallCallback<List<M731OrderCountResponse>> {
		
		private FV_1N00Fragment mFragment = null;
		
		private ProdCountCallBack(FV_1N00Fragment fragment) {
			super();
			
			this.mFragment = fragment;
		}

		@Override
		public void onSucc(List<M731OrderCountResponse> list, String desc) {
			// Keyed by orderStatus; if two entries share a status, the later one wins.
			HashMap<String, M731OrderCountResponse> resultMap = new HashMap<String, M731OrderCountResponse>();
			
			int newCount = 0;
			for (int i = 0; i < list.size(); i++) {
				resultMap.put(list.get(i).orderStatus, list.get(i));
				// 累计新订单数，用于刷新tab 控件上的数字
				try {
					// Unparseable or null counts are skipped, so new counts of "3", "x" and "5"
					// sum to 8.
					newCount += Integer.parseInt(list.get(i).orderNewCount);
				} catch (Exception e) {
					
				}
			}
			
			// The message is tagged with mResDesc rather than the tag passed to the request, so it
			// carries whatever value the fragment holds when the result arrives.
			MallLocalizeUtil.sendMessage(new MessageBeanBuilder.Builder()
					.setOrder(true).setCntNew(newCount).setIm(false)
					.setImNew(0).setTag(mFragment.mResDesc).build()) ;
			
			// The suggest bean is not in this list, so it is not updated here.
			for (ChildBean childBean : mFragment.mChildBeanList) {
				childBean.onSucc(resultMap);
			}

		}

		/**
		 * Failures change nothing, and the count views keep their last state.
		 */
		@Override
		public void onFail(int code, String msg, String desc) {
		}
	}
}
