/*
 * Fetches bank branches for the bank code and city passed in the intent, lets the user filter them
 * by name, and returns the tapped branch to the caller. onCreate sends the FindBankBranchList
 * request. Its success callback replaces mBankBranchVo and shows the list; its failure callback
 * shows the reload view, which re-sends the request when tapped. Each search edit refilters
 * mBankBranchVo into the adapter, and a tap puts the visible row's item into the result intent
 * under "pick_item" and navigates back.
 */
package zct.hsgd.component.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newdatamodle.BankBranchVO;
import zct.hsgd.component.protocol.newprotocol.FindBankBranchList;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;
import zct.hsgd.wingui.winlistview.winrecycleview.SpacesItemDecoration;

/**
 * 银行支行列表,用以获取银行支行相关信息
 * 例如：获取支行编号以及支行中文名称
 */
public class VtcBankBranchesPickerFragment extends WinResBaseFragment implements View.OnClickListener {

	/**
	 * Full fetched list. Filtering builds new lists and never changes this one, so clearing the
	 * search restores it.
	 */
	private List<BankBranchVO> mBankBranchVo;
	private ResultesAdapter mAdapter;
	private WinRecyclerView mRecyclerView;
	private View mErrorToReload;
	private EditText mSearch;
	private String mPickBankCode;
	private String mPickCity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBankBranchVo = new ArrayList<>();
		// The adapter starts on an empty list and later receives data through setData.
		mAdapter = new ResultesAdapter(mBankBranchVo);
		mPickBankCode = getIntent().getStringExtra("pick_bank_code");
		mPickCity = getIntent().getStringExtra("pick_city_code");

		// The request starts here, before onCreateView has looked up the views that its callbacks
		// update.
		getBankBranchesList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.component_frgt_content_picker);

		this.mRecyclerView = (WinRecyclerView) findViewById(R.id.recyclerview);
		this.mErrorToReload = findViewById(R.id.toReload);
		this.mSearch = (EditText) findViewById(R.id.search);

		// The layout is set and the views are found before super.onCreateView returns the root.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initFragment() {
		super.initFragment();
		this.mErrorToReload.setOnClickListener(this);
		this.mSearch.setVisibility(View.VISIBLE);
		this.mRecyclerView.setPullRefreshEnable(false);
		this.mRecyclerView.setLoadingMoreEnable(false);
		this.mRecyclerView.setCustomAdapter(mAdapter);
		this.mRecyclerView.addItemDecoration(new SpacesItemDecoration(
				0, UtilsScreen.dp2px(mActivity, 1.0F)));

		this.mSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Refilters on every edit. The text is trimmed, so whitespace-only input restores
				// the full list.
				showBankBranchListByName(s.toString().trim());
			}
		});

		this.mRecyclerView.setCustomOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position, long itemId) {
				Intent backData = getIntent();
				// position indexes the adapter's current, possibly filtered, list, so the result
				// matches the tapped row. The incoming intent is reused, so its pick_bank_code and
				// pick_city_code extras are returned as well.
				backData.putExtra("pick_item", (Serializable) mAdapter.getDataList().get(position));
				setResult(Activity.RESULT_OK, backData);
				NaviEngine.doJumpBack(mActivity);
			}
		});
	}

	/**
	 * 搜索框搜索银行支行名称
	 *
	 * @param name 银行支行名称
	 */
	private void showBankBranchListByName(String name) {

		// An empty query shows the full list. Otherwise matching is a case-sensitive substring
		// test on getBankName, so "East" matches "East Road Branch", and entries with an empty
		// name never match.
		if (TextUtils.isEmpty(name)) {
			this.mAdapter.setData(mBankBranchVo);
			return;
		}

		List<BankBranchVO> tmp = new ArrayList<>();

		if (mBankBranchVo != null) {
			for (BankBranchVO vo : mBankBranchVo) {
				if (!TextUtils.isEmpty(vo.getBankName()) && vo.getBankName().contains(name)) {
					tmp.add(vo);
				}
			}
		}

		this.mAdapter.setData(tmp);
	}

	@Override
	public void onInitTitleBar() {
		super.onInitTitleBar();
		mTitleBarView.setTitle(getString(R.string.vtc_pick_bank_branches));
	}

	@Override
	public void onDestroy() {
		// Hides the dialog in case the request is still pending when the fragment is destroyed.
		hideProgressDialog();
		super.onDestroy();
	}

	private void getBankBranchesList() {
		// Both fields come from the intent extras, so a reload repeats exactly the same query.
		FindBankBranchList.RequestPara request = new FindBankBranchList.RequestPara();
		request.agentBankCode = mPickBankCode;
		request.cityName = mPickCity;

		FindBankBranchList task = new FindBankBranchList(request);

		showProgressDialog();
		task.setCallback(getWRP(new IProtocolCallback<List<BankBranchVO>>() {
			@Override
			public void onSuccessful(ResponseData<List<BankBranchVO>> returnData) {
				if (returnData != null) {
					// The list is replaced even when the data is empty. In that case only a toast
					// appears, and the list and reload views keep their previous visibility.
					mBankBranchVo = returnData.getData();
					if (!UtilsCollections.isEmpty(mBankBranchVo)) {
						showBankListOrEmpty();
					} else {
						WinToast.show(R.string.vtc_this_area_no_bank);
					}
				}
			}

			@Override
			public void onFailure(ResponseData errData) {
				// Shows the reload view, unless a non-empty list from an earlier load is still
				// held, in which case that list stays visible.
				showBankListOrEmpty();
				WinToast.show(WinBase.getApplicationContext(), errData.getSubMessage());
			}

			@Override
			public void onDone() {
				// Hides the dialog that was shown just before sending.
				hideProgressDialog();
			}
		}));
		task.sendRequest();

	}

	private void showBankListOrEmpty() {
		if (!UtilsCollections.isEmpty(mBankBranchVo)) {
			this.mRecyclerView.setVisibility(View.VISIBLE);
			this.mErrorToReload.setVisibility(View.GONE);
			this.mAdapter.setData(mBankBranchVo);
		} else {
			this.mRecyclerView.setVisibility(View.GONE);
			this.mErrorToReload.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.toReload) {
			getBankBranchesList();
		}
	}

	private static class ResultesAdapter extends BaseRecyclerAdapter<ResultesAdapter.ViewHolder, BankBranchVO> {

		public ResultesAdapter(List<BankBranchVO> data) {
			super(data);
		}

		@Override
		public void onBindViewHolder(BaseRecyclerAdapter.BaseRecyclerViewHolder holder,
		                             int position,
		                             BankBranchVO data) {
			((ResultesAdapter.ViewHolder) holder).fillData(data);
		}

		@Override
		public ResultesAdapter.ViewHolder createViewHolder(LayoutInflater inflater,
		                                                   ViewGroup parent,
		                                                   int viewType) {
			View view = inflater.inflate(R.layout.component_item_simple_picker, parent, false);
			return new ResultesAdapter.ViewHolder(view);
		}

		static class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

			private TextView mName;

			public ViewHolder(View itemView) {
				super(itemView);
				this.mName = (TextView) findView(R.id.tv_areaname);
			}

			public void fillData(BankBranchVO data) {
				// Each row shows only the branch's bank name.
				this.mName.setText(data.getBankName());
			}
		}
	}
}
