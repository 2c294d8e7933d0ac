/*
 * Shows a list of banks fetched from the server and hands the tapped bank back to the screen that
 * opened this one. onCreate creates the shared mBankModels list and adapter and sends the request
 * before any view is looked up. onCreateView then finds the recycler and reload views, and
 * initFragment attaches the adapter, the item click handler and the reload button. Every success
 * and failure callback ends in showBankListOrEmpty, which switches between the list and the reload
 * view. A tapped row is put into the result intent under "pick_item" before jumping back.
 */
package zct.hsgd.component.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newdatamodle.BankModle;
import zct.hsgd.component.protocol.newprotocol.FindBankInfoList;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;
import zct.hsgd.wingui.winlistview.winrecycleview.SpacesItemDecoration;

public class VtcBankPickerFragment extends WinResBaseFragment implements View.OnClickListener {

	private WinRecyclerView mRecyclerView;
	private ResultesAdapter mAdapter;
	/**
	 * Holds the rows shown. The adapter is created with this list, and on success the field is
	 * replaced by the response list. Click positions index into it, so it must stay the same list
	 * the adapter was last given.
	 */
	private List<BankModle> mBankModels;
	
	/**
	 * Shown in place of the list while no banks are loaded; clicking it sends the request again.
	 */
	private View mErrorToReload;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBankModels = new ArrayList<BankModle>();
		mAdapter = new ResultesAdapter(mBankModels);
		
		// The request goes out before onCreateView looks up the views, and the callbacks reach
		// those views through showBankListOrEmpty.
		getBankInfoList();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.component_frgt_content_picker);
		mRecyclerView = (WinRecyclerView) findViewById(R.id.recyclerview);
		mErrorToReload = findViewById(R.id.toReload);
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	protected void initFragment() {
		super.initFragment();
		mErrorToReload.setOnClickListener(this);
		
		mRecyclerView.setPullRefreshEnable(false);
        mRecyclerView.setLoadingMoreEnable(false);
        
        mRecyclerView.setCustomAdapter(mAdapter);
        // Spaces rows by 1 dp, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, UtilsScreen.dp2px(mActivity, 1.0F)));
        mRecyclerView.setCustomOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position, long id) {
				// Reuses the intent the fragment was started with, so the caller gets back its own
				// extras plus the chosen BankModle under "pick_item".
				Intent intent = getIntent();
				intent.putExtra("pick_item", (Serializable) mBankModels.get(position));
				setResult(Activity.RESULT_OK, intent);
				NaviEngine.doJumpBack(mActivity);
			}
        });
	}

	@Override
	public void onInitTitleBar() {
		super.onInitTitleBar();
		mTitleBarView.setTitle(getString(R.string.vtc_pick_bank_of_deposit));
	}
	
	@Override
	public void onDestroy() {
		// Hides the progress dialog on teardown, since a request still running would otherwise
		// leave it to onDone.
		hideProgressDialog();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only the reload view is registered with this listener, so this check selects the retry
		// path.
		if (v.getId() == R.id.toReload) {
			getBankInfoList();
		}
	}
	
	private void getBankInfoList() {
		FindBankInfoList request = new FindBankInfoList();
		// The dialog is shown for each request, including retries, and is hidden in onDone.
		showProgressDialog();
		request.setCallback(getWRP(new IProtocolCallback<List<BankModle>>() {

			@Override
			public void onSuccessful(ResponseData<List<BankModle>> result) {
				// A null or empty success response keeps the current list and shows it, or the
				// reload view when nothing was loaded before.
				if (result == null || UtilsCollections.isEmpty(result.getData())) {
					showBankListOrEmpty();
					return;
				}
				// Takes the response list itself instead of copying it; showBankListOrEmpty then
				// passes the new list to the adapter.
				mBankModels = result.getData();
				showBankListOrEmpty();
			}
			
			@Override
			public void onFailure(ResponseData result) {
				// Failure keeps whatever was loaded earlier and shows the server's sub message,
				// using the application context.
				showBankListOrEmpty();
				WinToast.show(WinBase.getApplicationContext(), result.getSubMessage());
			}

			@Override
			public void onDone() {
				hideProgressDialog();
			}
		}));
		request.sendRequest();
	}
	
	/**
	 * Example: a first load fails with nothing loaded, so the list is hidden and the reload view
	 * is shown. A later retry that returns three banks shows the list with three rows and hides
	 * the reload view.
	 */
	private void showBankListOrEmpty() {
		if (!UtilsCollections.isEmpty(mBankModels)) {
			mRecyclerView.setVisibility(View.VISIBLE);
			mErrorToReload.setVisibility(View.GONE);
			mAdapter.setData(mBankModels);
		} else {
			mRecyclerView.setVisibility(View.GONE);
			mErrorToReload.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Binds each BankModle to one row of the simple picker item layout, showing only its bank
	 * name.
	 */
	private static class ResultesAdapter extends BaseRecyclerAdapter<ResultesAdapter.ViewHolder, BankModle> {

		public ResultesAdapter(List<BankModle> list) {
			super(list);
		}

		@Override
		public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position,
				BankModle item) {
			((ViewHolder) viewHolder).fillData(item);
		}

		@Override
		public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
			View view = inflater.inflate(R.layout.component_item_simple_picker, parent, false);
			return new ViewHolder(view);
		}
		
		@Override
		public int getItemCount() {
			return super.getItemCount();
		}

		static class ViewHolder extends BaseRecyclerViewHolder {

			private TextView mName;

			public ViewHolder(View itemView) {
				super(itemView);
				// The bank name goes into the view with id tv_areaname from the shared item
				// layout.
				mName = (TextView) findView(R.id.tv_areaname);
			}

			public void fillData(BankModle item) {
				mName.setText(item.getBankName());
			}
			
		}
	}
}
