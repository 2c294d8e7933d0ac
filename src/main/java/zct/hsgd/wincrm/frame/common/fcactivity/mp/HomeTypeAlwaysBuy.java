/*
 * Fills one home-screen section with a horizontally scrolling list of up to 20 products fetched
 * through protocol 751, plus a dealer row that jumps to a treecode when tapped. creator binds the
 * views, sizes the list from the screen width and sends the request as its last step. The response
 * callback fills the adapter, or on an error code, a parse failure or an empty list hands
 * mHomeItem to the update listener. startViewCreator must run after creator, because it writes
 * into views that creator binds.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.p7xx.WinProtocol751;
import zct.hsgd.component.protocol.p7xx.model.M751Request;
import zct.hsgd.component.protocol.p7xx.model.M751Response;
import zct.hsgd.component.protocol.p8xx.model.M801Response;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.adapter.HomeHorizontalNewAdapter;
import zct.hsgd.wincrm.frame.common.fcactivity.listener.IUpdateListener;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wingui.winlistview.WinRecyclerView;

/**
 *长买榜
 */
public class HomeTypeAlwaysBuy extends HomeTypeBase {

	/**
	 * Created in creator with null data; only receives products through setData once a 751
	 * response carries a non-empty list.
	 */
	private HomeHorizontalNewAdapter mHorizontalAdapter;

	/**
	 * 产品列表
	 */
	private WinRecyclerView mRecyclerView;

	/**
	 * 产品item
	 */
	private LinearLayout mItemLL;

	/**
	 * 经销商
	 */
	private LinearLayout mDealerLayout;

	/**
	 * 经销商item
	 */
	private TextView mDealerName;
	
	/**
	 * Passed to the listener on every fallback path, so it stays null there unless setHomeItem ran
	 * before the response arrived.
	 */
	private HomeItem mHomeItem;

	private IUpdateListener mListener;
	
	private IWinUserInfo mUserInfo;
	
	/**
	 * Holds the first entry given to startViewCreator; the dealer click reads its treecode.
	 */
	private Data399Item mItem;
	
	/**
	 * 经销商点击事件
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// This listener is attached only after mItem was checked as non-null, so the treecode
			// read here comes from a real item.
			String treecode = mItem.treecode;
			NaviTreecodeJump runTimeEng = new NaviTreecodeJump(mActivity);
			runTimeEng.doJump(treecode);
		}
	};

	/**
	 * 构造方法
	 * @param activity activity
	 * @param favor favor
	 * @param title title
	 * @param layoutView view
	 * @param listener listener
	 */
	public HomeTypeAlwaysBuy(WinStatBaseActivity activity, String favor,
			String title, View layoutView, IUpdateListener listener) {
		super(activity, favor, title, layoutView);
		mListener = listener;
	}

	@Override
	public void setSuggestOrderCnt(int cnt) {
	}

	@Override
	public void creator(View v) {
		mItemLL = (LinearLayout) v.findViewById(R.id.ll_item);
		mRecyclerView = (WinRecyclerView) v.findViewById(R.id.prod_recycler_view);
		mDealerName = (TextView) v.findViewById(R.id.dealer_name);
		mDealerLayout = (LinearLayout) v.findViewById(R.id.dealer_layout);

		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		//横向滚动
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

		mRecyclerView.setLayoutManager(layoutManager);
		mHorizontalAdapter = new HomeHorizontalNewAdapter(mActivity, null);
		mRecyclerView.setAdapter(mHorizontalAdapter);

		ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
		int screenDp = UtilsScreen.getScreenWidthDp(mActivity);
		// 按屏幕宽度计算列表高度
		int dpIndex =(int)( (screenDp - 104) / 3.25 + 40);
		int dpPx = UtilsScreen.dp2px(WinBase.getApplicationContext(), dpIndex);
		// Adds 15 sp, converted to pixels, on top of the dp-based height.
		int recyclerHight = dpPx + UtilsScreen.sp2px(mActivity, 15);
		layoutParams.height = recyclerHight;
		mRecyclerView.setLayoutParams(layoutParams);
		// Sent only after the adapter is attached, so the callback's setData always finds an
		// adapter in place.
		getFavProList();
	}

	@Override
	public void showDealerProd(M801Response.Dealer dealerProd) {
		super.showDealerProd(dealerProd);
	}

	@Override
	public void startViewCreator(List<Data399Item> list) {
		// The list must hold at least one entry, since get(0) is called without a size check; a
		// null first entry leaves the dealer row unset.
		mItem = list.get(0);
		if (mItem != null) {
			mDealerName.setText(mItem.title);
			mDealerLayout.setOnClickListener(mOnClickListener);
		}
	}

	@Override
	public void startCarousel() {
	}

	@Override
	public void stopCarousel() {
	}

	@Override
	public void destory() {
	}

	@Override
	public void broadcastReceiver(Intent intent) {
	}

	/**
	 * 获取收藏品列表
	 */
	private void getFavProList(){
		mUserInfo = WinUserManagerHelper
				.getUserManager(WinBase.getApplicationContext()).getUserInfo();
		// Always asks for page 1 with 20 items, so no more than one page is ever shown.
		M751Request request = new M751Request();
		request.setCustomerId(mUserInfo.getId());
		request.setStoreId(mUserInfo.getString("storeid"));
		request.setPageNo(1);
		request.setPageSize(20);
		WinProtocol751 protocol = new WinProtocol751(mActivity, request);
		protocol.setCallback(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response response, String msg) {
				// Only response.mError is checked; the requestId argument is not read.
				if (response.mError == 0) {
					try {
						// A malformed body throws JSONException, which lands in the catch below
						// and takes the same fallback as an error code.
						M751Response resp = new M751Response(response.mContent);
						if (!UtilsCollections.isEmpty(resp.getProdList())) {

							// The products are wrapped in a new Dealer because the adapter's
							// setData takes a Dealer.
							M801Response.Dealer dealer = new M801Response.Dealer();
							dealer.setProdItems(resp.getProdList());
							mHorizontalAdapter
									.setData(dealer);
						}else {
							if (mListener != null) {
								mListener.updateData(mHomeItem);
							}
						}
					} catch (JSONException e) {
						WinLog.e(e);
						if (mListener != null) {
							mListener.updateData(mHomeItem);
						}
					}

				}else {
					if (mListener != null) {
						mListener.updateData(mHomeItem);
					}
				}
			}
		});
		protocol.sendRequest(true);
	}

	@Override
	public void setHomeItem(HomeItem item) {
		mHomeItem = item;
	}
}
