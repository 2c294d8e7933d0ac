/*
 * Shows a paged list of user-generated goods posts fetched with protocol 187, where each row
 * carries a praise strip backed by its own PraiseAdapter, kept in a map keyed by post id.
 * onCreateView sends the first page request. The response callback appends new posts on the UI
 * thread and works out the next page number. Scrolling to the bottom asks for that page. Tapping a
 * row opens a detail screen for a result, and that result (or a login result) either bumps counts
 * in place or reloads from page one. mCurrentResNum holds the page last sent, so the same page is
 * not requested twice.
 */
package zct.hsgd.wincrm.frame.article.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.M187ResultForUgc;
import zct.hsgd.component.protocol.datamodle.UgcGoods;
import zct.hsgd.component.protocol.datamodle.Vote;
import zct.hsgd.component.protocol.p1xx.WinProtocol187;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.RoundImageView;
import zct.hsgd.component.widget.ScaleImageView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.ImgHelper;
import zct.hsgd.wincrm.frame.article.LoginHelper;
import zct.hsgd.wincrm.frame.article.adapter.PraiseAdapter;
import zct.hsgd.wincrm.frame.article.view.PraiseHorizontalView;

public class SunLieUgcListFragment extends WinResBaseFragment implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	/**
	 * Matched in onActivityResult to tell a detail-screen result apart from a login result.
	 */
	private static final int REQUESTCODE = 8212;
	/**
	 * Summaries longer than this are cut to this many characters plus "...".
	 */
	private static final int SUMMURY_LENGTH = 30;

	private WinProtocol187 mWp187;

	private List<UgcGoods> mDatas;
	private MyAdapter mAdapter;
	private ListView mLv;

	/**
	 * mTotalNum is the server's total count, mNowNum is the next 1-based page to fetch, and
	 * mCurrentResNum is the page last sent, with -1 meaning none so that a request is allowed.
	 */
	private int mTotalNum = 0;
	private int mNowNum = 1;
	private int mCurrentResNum = -1;

	/**
	 * Created once per post in addItem and reused by getView, so praise state survives row
	 * recycling.
	 */
	private HashMap<String, PraiseAdapter> mPraiseAdapters;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setContentView(R.layout.crm_frgt_mmbr_goddess_sunlie_list);
		mLv = (ListView) findViewById(R.id.sunlie_lv);
		reqForSer(mNowNum);
		setPageId("FC_UGC_LIST");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initFragment() {
		super.initFragment();
		mPraiseAdapters = new HashMap<String, PraiseAdapter>();
		mDatas = new ArrayList<UgcGoods>();
		mAdapter = new MyAdapter();
		mLv.setAdapter(mAdapter);
		mLv.setOnItemClickListener(this);
		mLv.setOnScrollListener(this);
		mTitleBarView.setTitle(getString(R.string.loreal_goddess_sunlie_list_title));
		mTitleBarView.setBackListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NaviEngine.doJumpBack(mActivity);
			}
		});
	}

	/**
	 * The guard compares mCurrentResNum with mNowNum rather than the argument, and every caller
	 * passes mNowNum, so a page already sent is not sent again until mCurrentResNum is reset or
	 * mNowNum advances.
	 */
	private synchronized void reqForSer(int nowNum) {
		if (mCurrentResNum != mNowNum) {
			mWp187 = new WinProtocol187(mActivity);
			mWp187.setCallback(getWRP(new IOnResultCallback() {

				@Override
				public void onProtocolResult(int priority, Response response,
						String message) {
					removeStrongReference(this);
					hideProgressDialog();
					if (response.mError == 0) {
						final M187ResultForUgc sResult = new M187ResultForUgc(
								response.mContent);

						// Parsed on the callback's thread. A non-numeric count makes
						// Integer.parseInt throw NumberFormatException.
						mTotalNum = Integer.parseInt(sResult.getCount());
						UtilsThread.getUIHandler().post(new Runnable() {

							@Override
							public void run() {
								if (sResult.getUgcGoods() != null
										&& sResult.getUgcGoods().size() > 0) {
									addItem(sResult.getUgcGoods());
									mAdapter.notifyDataSetChanged();
									if (mTotalNum > mDatas.size()) {
										// Assumes pages of 20: with 40 posts held and a total of
										// 55, the next page becomes 40 / 20 + 1 = 3. If everything
										// is loaded, mNowNum stays equal to mCurrentResNum and no
										// further request is made.
										mNowNum = mDatas.size() / 20 + 1;
									}
								}
							}
						});

					} else {
						UtilsThread.getUIHandler().post(new Runnable() {

							@Override
							public void run() {
								// Resetting to -1 lets the same page be requested again after a
								// failure.
								mCurrentResNum = -1;
								WinToast.show(mActivity,
										R.string.mmbr_loreal_ba_oper_alert_fail);
							}
						});
					}
				}
			}));
			mWp187.setType("0");
			mWp187.setPage(String.valueOf(nowNum));
			mWp187.sendRequest(true);
			showProgressDialog();
			// Set right after sending, so scroll callbacks during the request see this page as
			// already in flight.
			mCurrentResNum = mNowNum;
		}
	}

	private void addItem(List<UgcGoods> goods) {
		int length = goods.size();
		for (int i = 0; i < length; i++) {
			UgcGoods gg = goods.get(i);
			// Posts already held, by UgcGoods equality, are skipped, so overlapping pages do not
			// add duplicate rows.
			if (!mDatas.contains(gg)) {
				PraiseAdapter adapter = new PraiseAdapter(mActivity,
						gg.getVote_list(), gg.getId(), "1");
				adapter.setOperPraiseLister(new PraiseAdapter.ICallBack() {

					@Override
					public void onResult(String uid, boolean resflag) {
						if (resflag) {
							// A successful praise from the strip is handled like a vote result
							// from the detail screen, with no browse increment.
							refreshViewAfterParise(uid, true, false);
						}
					}
				});
				// A later post with the same id replaces the stored adapter.
				mPraiseAdapters.put(gg.getId(), adapter);
				mDatas.add(goods.get(i));
			}
		}
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDatas.size();
		}

		@Override
		public UgcGoods getItem(int position) {
			return mDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View view;
			if (convertView == null) {
				holder = new ViewHolder();
				view = mInflater.inflate(
						R.layout.crm_item_mmbr_goddess_sunlie, null);
				holder.header = (RoundImageView) view
						.findViewById(R.id.sunlie_mmbr_head);
				holder.name = (TextView) view.findViewById(R.id.sunlie_mmbr_name);
				holder.time = (TextView) view.findViewById(R.id.sunlie_mmbr_time);
				holder.desc = (TextView) view.findViewById(R.id.sunlie_mmbr_desc);
				holder.img = (ScaleImageView) view
						.findViewById(R.id.sunlie_mmbr_img);
				holder.phv = (PraiseHorizontalView) view.findViewById(R.id.PraiseBrowseView);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				view = convertView;
			}
			UgcGoods gg = mDatas.get(position);
			if (gg != null) {
				ImgHelper.displayImageForMmbrIcon(gg.getHeader(), holder.header);

				holder.name.setText(!TextUtils.isEmpty(gg.getUsername()) ? gg
						.getUsername() : "---");
				holder.time.setText(gg.getTime());
				if (!TextUtils.isEmpty(gg.getSummury())) {
					// For example, a 45-character summary shows its first 30 characters followed
					// by "...".
					if (gg.getSummury().length() > SUMMURY_LENGTH) {
						holder.desc.setText(gg.getSummury().substring(0,
								SUMMURY_LENGTH)
								+ "...");
					} else {
						holder.desc.setText(gg.getSummury());
					}
				}else{
					// Cleared explicitly because a recycled row would otherwise keep the previous
					// post's text.
					holder.desc.setText("");
				}
				
				ImgHelper.displayImage(gg.getSmall_icon(), holder.img);
				
				holder.phv.setTitleText(String.format(getString(R.string.loreal_goddess_people_praise_ad_browse), gg.getVote_count(),gg.getBrowse_count()));
				// Looks the adapter up by post id; the map has an entry for every post added
				// through addItem.
				holder.phv.setHlayAdapter(mPraiseAdapters.get(gg.getId()));
			}

			return view;
		}

		class ViewHolder {
			RoundImageView header;
			TextView name;
			TextView time;
			TextView desc;
			ScaleImageView img;
			PraiseHorizontalView phv;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// When no detail class is available the tap does nothing. Otherwise the post goes to the
		// detail screen with target type "1", and the result comes back under REQUESTCODE.
		Class clazz = WinCordovaHelper.getWebActionArticleDetailsActivity();
		if (clazz != null) {
			Intent intent = new Intent(mActivity, clazz);
			intent.putExtra("targettype", "1");
			intent.putExtra("ugcgoods", mDatas.get(position));
			NaviEngine.doJumpForwardWithResult(mActivity, intent, REQUESTCODE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Fires once the last row is visible. An empty list (total 0) never triggers loading from
		// here.
		if (totalItemCount != 0
				&& (firstVisibleItem + visibleItemCount) == totalItemCount) {
			// Requests only while the server reports more posts than are shown and the next page
			// is not already in flight.
			if (mTotalNum > totalItemCount && mCurrentResNum != mNowNum) {
				reqForSer(mNowNum);
				showProgressDialog();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE) {
			String id = data.getStringExtra("id");
			boolean votefrag = data.getBooleanExtra("voteflag", false);
			boolean browsefrag = data.getBooleanExtra("browseflag", false);
			refreshViewAfterParise(id, votefrag, browsefrag);
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == LoginHelper.LOGINREQUESTCODE) {
			// After login everything is dropped and paging restarts at page 1. mCurrentResNum is
			// set to -1 so that reqForSer actually sends.
			mDatas.clear();
			mAdapter.notifyDataSetChanged();
			mPraiseAdapters.clear();
			mNowNum = 1;
			mCurrentResNum = -1;
			reqForSer(mNowNum);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void refreshViewAfterParise(String uid, boolean votefrag,
			boolean browsefrag) {
		// Nothing to change when neither a vote nor a browse happened.
		if (!votefrag && !browsefrag)
			return;
		int length = mDatas.size();
		int nowPostion = 0;
		UgcGoods temp = null;
		
		
		for (int i = 0; i < length; i++) {
			UgcGoods ugcGoods = mDatas.get(i);
			if (ugcGoods.getId().equalsIgnoreCase(uid)) {
				if (votefrag) {
					List<Vote> votes = new ArrayList<Vote>();
					// Overwrites the first vote entry with a Vote whose fields are null and whose
					// flag is true; set(0) throws IndexOutOfBoundsException if the vote list is
					// empty. When logged in, the current user's nickname, time and head picture
					// are appended as a new vote.
					ugcGoods.getVote_list().set(0,
							new Vote(null, null, null, true));
					votes.addAll(ugcGoods.getVote_list());
					if (LoginHelper.loginState(mActivity)) {
						 votes.add(new Vote(
								 WinUserManagerHelper
								.getUserManager(mActivity).getUserInfo()
								.getString("nickName"), UtilsDate
								.getNow(),
						 WinUserManagerHelper.getUserManager(mActivity).getUserInfo()
								.getHeadPic(), true));
					}

					ugcGoods.setVote_list(votes);
					// The row's praise strip is refreshed with the same list that is stored on the
					// post.
					mPraiseAdapters.get(ugcGoods.getId()).updata(votes);
					// Stored as a string: a count of "7" becomes "8". A non-numeric value throws
					// NumberFormatException.
					ugcGoods.setVote_count(String.valueOf((Integer
							.parseInt(ugcGoods.getVote_count()) + 1)));
				}
				if (browsefrag) {
					ugcGoods.setBrowse_count(String.valueOf(Integer
							.valueOf(ugcGoods.getBrowse_count()) + 1));

				}

				temp = ugcGoods;
				nowPostion = i;
			}
		}
		// Only the last matching post is written back, and notifyDataSetChanged redraws the rows
		// with the new counts.
		if (temp != null) {
			mDatas.set(nowPostion, temp);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		ImgHelper.imgDownloaderClearCache();
		super.onDestroy();
	}
}
