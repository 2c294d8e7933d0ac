/*
 * Shows a warehouse-management card: a four-column grid of entries, each opening a screen by its
 * tree code and showing a count badge. getChild requests the entry list with a fixed card code and
 * the user's role, and hides the whole card when nothing comes back. getCount then requests counts
 * for mGwId and writes each into the entry whose app code matches, and it runs again on every
 * resume. mGwId is kept in the saved instance state so it survives the fragment being recreated.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.SmallAppBean;
import zct.hsgd.component.protocol.winretailpack.WareHouseCount;
import zct.hsgd.component.protocol.winretailpack.WarehouseCardProtocol;
import zct.hsgd.component.protocol.winretailpack.WarehouseCountProtocol;
import zct.hsgd.component.widget.GridItemDecoration;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;

public class FV_WareHouseFragment extends BaseCardFragment {
	@BindView(R.id.rv_list)
	RecyclerView mRvList;
	@BindView(R.id.title)
	TextView mTvTitle;
	@BindView(R.id.lin_root)
	View mLinRoot;

	private String mFvCode;
	private String mUserRole;
	private static final String KEY_GW_ID = "warehouse_gw_id";
	/**
	 * Empty unless set through the constructor or restored in onCreate, and sent as the only
	 * argument of the count request.
	 */
	private String mGwId = "";
	private WareHouseAdapter mWareHouseAdapter;

	public FV_WareHouseFragment() {

	}

	/**
	 * The framework recreates fragments with the no-argument constructor, so this value survives
	 * only through onSaveInstanceState and onCreate.
	 */
	public FV_WareHouseFragment(String gwId) {
		mGwId = gwId;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (bundle != null) {
			// Passing mGwId as the default keeps the constructor value when the bundle has no
			// saved id.
			mGwId = bundle.getString(KEY_GW_ID, mGwId);
		}
		mFvCode = "FV_HS_WAREHOUSEMANAGE";
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_GW_ID, mGwId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		setContentView(R.layout.home_item_type_warehouse);
		// Read here so the role is available for the card request that getChild builds.
		mUserRole = mUserInfo.getString("userRole");
		return super.onCreateView(inflater, container, bundle);
	}

	@Override
	protected void initFragment() {
		super.initFragment();
		mTvTitle.setText("仓库管理");
		mRvList.setLayoutManager(new GridLayoutManager(mActivity, 4));
		GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(mActivity)
				.setHorizontalSpanDp(10)// 横向间隔
				.setShowLastLine(false)
				.setColor(ContextCompat.getColor(mActivity, R.color.transparent))
				.build();
		mRvList.addItemDecoration(gridItemDecoration);
		mRvList.setNestedScrollingEnabled(false);

		mWareHouseAdapter = new WareHouseAdapter();
		mRvList.setAdapter(mWareHouseAdapter);

		// A tap opens the entry's tree code and records a click event with the card title and the
		// entry's name.
		mWareHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
			SmallAppBean smallAppBean = (SmallAppBean) adapter.getItem(position);
			NaviTreecodeJump.jumpByTreecode(mActivity,smallAppBean.getAppTreeCode());
			addEventClick(mTvTitle.getText().toString(), smallAppBean.getAppName(), R.array.EVENT_6005);

		});
		getChild();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Before initFragment, or while the list is still empty, getCount returns at once, so the
		// first counts come from getChild's success path instead.
		getCount();
	}

	private void getChild() {
		WarehouseCardProtocol cardProtocol = new WarehouseCardProtocol(mFvCode, mUserRole);
		cardProtocol.setCallback(getWRP(new IProtocolCallback<List<SmallAppBean>>() {
			@Override
			public void onSuccessful(ResponseData<List<SmallAppBean>> resp) {
				// A null or empty response hides the root view, so no empty card is shown.
				if (resp == null || resp.getData() == null || resp.getData().size() == 0) {
					mLinRoot.setVisibility(View.GONE);
					return;
				}
				mLinRoot.setVisibility(View.VISIBLE);
				List<SmallAppBean> data = resp.getData();
				mWareHouseAdapter.setNewData(data);
				// Counts are fetched right after the list arrives, because a resume before this
				// point found no entries.
				getCount();
			}

			@Override
			public void onFailure(ResponseData responseData) {
				WinToast.show(WinBase.getApplicationContext(), responseData.getSubMessage());
			}

			@Override
			public void onDone() {
				// Runs after success and after failure alike, so the callback is released either
				// way.
				removeStrongReference(this);
			}
		}));
		cardProtocol.sendRequest();
	}

	private void getCount() {
		if (mWareHouseAdapter == null) {
			return;
		}
		// Counts are written into these same list objects, which the adapter still holds when the
		// response arrives.
		final List<SmallAppBean> appBeans = mWareHouseAdapter.getData();
		if (UtilsCollections.isEmpty(appBeans)) {
			return;
		}
		WarehouseCountProtocol cardProtocol = new WarehouseCountProtocol(mGwId);
		cardProtocol.setCallback(getWRP(new IProtocolCallback<WareHouseCount>() {
			@Override
			public void onSuccessful(ResponseData<WareHouseCount> resp) {
				WareHouseCount wareHouseCount = resp.getData();
				if (wareHouseCount == null) {
					return;
				}
				for (int i = 0; i < appBeans.size(); i++) {
					SmallAppBean smallAppBean = appBeans.get(i);
					// For example, an entry with app code "GRIDCKCK" gets the outbound count,
					// while any code not listed here is reset to 0.
					switch (smallAppBean.getAppCode()) {
						case "GRIDCKRK":
							smallAppBean.setCount(wareHouseCount.getInNum());
							break;
						case "GRIDCKCK":
							smallAppBean.setCount(wareHouseCount.getOutNum());
							break;
						case "GRIDDDSD":
							smallAppBean.setCount(wareHouseCount.getReceivedNum());
							break;
						case "GRIDDDPS":
							smallAppBean.setCount(wareHouseCount.getDeliveryNum());
							break;
						case "GRIDDDQS":
							smallAppBean.setCount(wareHouseCount.getSignForNum());
							break;
						case "CPGL":
							smallAppBean.setCount(wareHouseCount.getCheckNum());
							break;
						case "YHSQ":
							smallAppBean.setCount(wareHouseCount.getApplyGoodsNum());
							break;
						default:
							smallAppBean.setCount(0);
							break;
					}
				}
				// Called once after all counts are set, so the grid redraws in a single pass.
				mWareHouseAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(ResponseData responseData) {
			}

			@Override
			public void onDone() {
				removeStrongReference(this);
			}
		}));
		cardProtocol.sendRequest();
	}
}
