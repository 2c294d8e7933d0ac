/*
 * Shows a paged list of user-posted goods entries, each with its own praise row, inside a view
 * created for ArticleListActivity. The constructor fills the layout and asks the activity for page
 * 1 through mFragment.reqForSer. The reply comes back through onProtocolResult, which appends new
 * entries on the UI thread and works out the next page number. Scrolling to the end asks for that
 * page, and a guard keeps the same page from being requested twice in a row. Results from the
 * detail screen raise vote or browse counts in place, and a login result clears the list and
 * reloads from page 1.
 */
package zct.hsgd.wincrm.frame.article.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.M187ResultForUgc;
import zct.hsgd.component.protocol.datamodle.UgcGoods;
import zct.hsgd.component.protocol.datamodle.Vote;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.RoundImageView;
import zct.hsgd.component.widget.ScaleImageView;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.ImgHelper;
import zct.hsgd.wincrm.frame.article.LoginHelper;
import zct.hsgd.wincrm.frame.article.adapter.PraiseAdapter;
import zct.hsgd.wincrm.frame.article.ui.ArticleListActivity;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class ArticleListOne extends FrameLayout implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, DataInteractive {
	private ListView mLv;
	private MyAdapter mAdapter;
	private List<UgcGoods> mDatas;
	/**
	 * Total entry count reported by the server; paging continues only while it is larger than the
	 * number of loaded rows.
	 */
	private int mTotalNum = 0;
	/**
	 * Next page number to ask for, counting from 1.
	 */
	private int mNowNum = 1;
	/**
	 * Page number most recently requested, or -1 when no page is blocked; reqForSer compares it
	 * with mNowNum so the same page is not asked for twice.
	 */
	private int mCurrentResNum = -1;
	private LayoutInflater mInflater;
	private ArticleListActivity mFragment;
	private TitleBarView mTitleBar;
	private WinStatBaseActivity mActivity;
	private String mArticleTitle;
	private String mArticleType;
	/**
	 * Summaries longer than this many characters are cut short and end with "...".
	 */
	private static final int SUMMURY_LENGTH = 30;
	/**
	 * Request code for the detail screen, matched again in onActivityResult.
	 */
	private static final int REQUESTCODE = 8212;
	/**
	 * One praise adapter per entry, keyed by entry id, so a recycled row can be given the right
	 * praise list.
	 */
	private HashMap<String, PraiseAdapter> mPraiseAdapters;

	public ArticleListOne(ArticleListActivity fragment, String title, String articleType) {
		super(fragment.getActivity());
		this.mFragment = fragment;
		this.mActivity = (WinStatBaseActivity) mFragment.getActivity();
		// Inflating with this view as root attaches the layout here, which is where findViewById
		// then searches.
		LayoutInflater.from(mActivity).inflate(R.layout.crm_frgt_mmbr_goddess_sunlie_list, this);
		findViewById();
		mArticleTitle = title;
		mArticleType = articleType;
		init();
		initTitleBar();
		reqForSer();
		mActivity.setPageId("FC_UGC_LIST");
	}

	private void findViewById() {
		mTitleBar = (TitleBarView) findViewById(R.id.title_bar);
		mLv = (ListView) findViewById(R.id.sunlie_lv);
	}

	private void init() {
		mInflater = LayoutInflater.from(mActivity);
		mPraiseAdapters = new HashMap<String, PraiseAdapter>();
		mDatas = new ArrayList<UgcGoods>();
		mAdapter = new MyAdapter();
		mLv.setAdapter(mAdapter);
		mLv.setOnItemClickListener(this);
		mLv.setOnScrollListener(this);
	}

	private void initTitleBar() {
		mTitleBar.setTitle(mArticleTitle);
		mTitleBar.setBackListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NaviEngine.doJumpBack(mActivity);
			}
		});
	}

	@Override
	public void onProtocolResult(int requestId, final Response sRes, String tag) {
		if (sRes.mError == 0) {
			final M187ResultForUgc sResult = new M187ResultForUgc(sRes.mContent);
			mTotalNum = Integer.parseInt(sResult.getCount());
			UtilsThread.getUIHandler().post(new Runnable() {
				@Override
				public void run() {
					if (sResult.getUgcGoods() != null && sResult.getUgcGoods().size() > 0) {
						addItem(sResult.getUgcGoods());
						mAdapter.notifyDataSetChanged();
						if (mTotalNum > mDatas.size()) {
							// Example: 40 of 55 entries loaded gives page 3. When everything is
							// loaded mNowNum is left alone, and since it then equals
							// mCurrentResNum no further request goes out.
							mNowNum = (mDatas.size() / 20) + 1;
						}
					}
				}
			});
		} else {
			UtilsThread.getUIHandler().post(new Runnable() {
				@Override
				public void run() {
					// Clearing the last requested page lets the next scroll to the end ask for the
					// same page again.
					mCurrentResNum = -1;
					WinToast.show(mActivity, R.string.mmbr_loreal_ba_oper_alert_empty);
				}
			});
		}
	}

	/**
	 * Sends a request only when the page differs from the last one sent, so repeated scroll events
	 * at the list end give one request per page.
	 */
	private void reqForSer() {
		if (mCurrentResNum != mNowNum) {
			mFragment.reqForSer(mArticleType, mNowNum);
			mCurrentResNum = mNowNum;
		}
	}

	/**
	 * Entries already held (by equals) are skipped, so a page fetched twice adds no duplicate
	 * rows. Each new entry gets a praise adapter whose success callback counts the vote locally
	 * through refreshViewAfterParise.
	 */
	public void addItem(List<UgcGoods> list) {
		int len = list.size();
		for (int i = 0; i < len; i++) {
			UgcGoods temp = list.get(i);
			if (mDatas.contains(temp)) {
				continue;
			}
			PraiseAdapter adapter = new PraiseAdapter(mActivity, temp.getVote_list(), temp.getId(), "1");
			adapter.setOperPraiseLister(new PraiseAdapter.ICallBack() {

				@Override
				public void onResult(String vid, boolean result) {
					if (result) {
						refreshViewAfterParise(vid, true, false);
					}
				}
			});
			mPraiseAdapters.put(temp.getId(), adapter);
			mDatas.add(list.get(i));
		}
	}

	/**
	 * Updates the held entry whose id matches vid, ignoring case, then refreshes the list; vflg
	 * adds a vote and bflg a view, and with neither flag nothing changes. The loop does not stop
	 * at a match, so every matching entry is changed and index keeps the last one.
	 */
	private void refreshViewAfterParise(String vid, boolean vflg, boolean bflg) {
		if (!vflg && !bflg) {
			return;
		}
		int count = mDatas.size();
		int index = 0;
		UgcGoods one = null;
		for (int i = 0; i < count; i++) {
			UgcGoods temp = mDatas.get(i);
			if (temp.getId().equalsIgnoreCase(vid)) {
				index = i;
				one = temp;
				if (vflg) {
					List<Vote> vList = new ArrayList<Vote>();
					// The first vote slot is replaced with this marker before copying, and the
					// current user's own vote is appended only when logged in.
					Vote v1 = new Vote(null, null, null, true);
					one.getVote_list().set(0, v1);
					vList.addAll(one.getVote_list());
					if (LoginHelper.loginState(mActivity)) {
						Vote v2 = new Vote(WinUserManagerHelper.getUserManager(mActivity).getUserInfo()
								.getString("nickName"), UtilsDate.getNow(),
								WinUserManagerHelper.getUserManager(mActivity).getUserInfo()
										.getHeadPic(), true);
						vList.add(v2);
					}
					one.setVote_list(vList);
					PraiseAdapter current = mPraiseAdapters.get(one.getId());
					current.updata(vList);
					String vc = one.getVote_count();
					// The vote count must be numeric text; for example "5" becomes "6". The browse
					// count below follows the same rule.
					int vcc = Integer.parseInt(vc) + 1;
					one.setVote_count(String.valueOf(vcc));
				}
				if (bflg) {
					String bc = one.getBrowse_count();
					int bcc = Integer.valueOf(bc);
					one.setBrowse_count(String.valueOf(bcc + 1));
				}
			}
		}
		if (one != null) {
			mDatas.set(index, one);
			mAdapter.notifyDataSetChanged();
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
			// Rows are recycled: child views are looked up once per inflated row and kept in its
			// tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.crm_item_mmbr_goddess_sunlie, null);
				holder.mHeader = (RoundImageView) convertView.findViewById(R.id.sunlie_mmbr_head);
				holder.mName = (TextView) convertView.findViewById(R.id.sunlie_mmbr_name);
				holder.mTime = (TextView) convertView.findViewById(R.id.sunlie_mmbr_time);
				holder.mDesc = (TextView) convertView.findViewById(R.id.sunlie_mmbr_desc);
				holder.mImg = (ScaleImageView) convertView.findViewById(R.id.sunlie_mmbr_img);
				holder.mPhv = (PraiseHorizontalView) convertView.findViewById(R.id.PraiseBrowseView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			UgcGoods data = mDatas.get(position);
			if (data != null) {
				ImgHelper.displayImageForMmbrIcon(data.getHeader(), holder.mHeader);
				holder.mName.setText(TextUtils.isEmpty(data.getUsername()) ? "---" : data.getUsername());
				holder.mTime.setText(data.getTime());
				if (!TextUtils.isEmpty(data.getSummury())) {
					// Example: a 45-character summary shows its first 30 characters followed by
					// "...".
					if (data.getSummury().length() > SUMMURY_LENGTH) {
						holder.mDesc.setText(data.getSummury().substring(0, SUMMURY_LENGTH) + "...");
					} else {
						holder.mDesc.setText(data.getSummury());
					}
				} else {
					holder.mDesc.setText("");
				}
				ImgHelper.displayImage(data.getSmall_icon(), holder.mImg);
				holder.mPhv.setTitleText(String.format(
						mActivity.getString(R.string.loreal_goddess_people_praise_ad_browse), data.getVote_count(),
						data.getBrowse_count()));
				// The praise adapter is looked up by this entry's id, so a recycled row shows the
				// praise list of the entry it now holds.
				holder.mPhv.setHlayAdapter(mPraiseAdapters.get(data.getId()));
			}
			return convertView;
		}

		class ViewHolder {
			RoundImageView mHeader;
			TextView mName;
			TextView mTime;
			TextView mDesc;
			ScaleImageView mImg;
			PraiseHorizontalView mPhv;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a detail screen class there is nothing to open, and the click is ignored.
		Class<?> c = WinJSBridgeHelper.getWebJsBridgeArticleDetailsFragment();
		if (c == null) {
			return;
		}
		Intent intent = new Intent(this.mActivity, c);
		intent.putExtra("targettype", "1");
		// The click position indexes mDatas directly; the entry goes to the detail screen as an
		// extra.
		intent.putExtra("ugcgoods", mDatas.get(position));
		NaviEngine.doJumpForwardWithResult(mActivity, intent, REQUESTCODE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: with 20 rows, the first visible at 15 and 5 visible, the end is reached; with a
		// server total of 35, page 2 is requested. A zero row count skips the empty list.
		if (totalItemCount != 0 && firstVisibleItem + visibleItemCount == totalItemCount && mTotalNum > totalItemCount) {
			reqForSer();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE) {
			String vid = data.getStringExtra("id");
			boolean vflg = data.getBooleanExtra("voteflag", false);
			boolean bflag = data.getBooleanExtra("browseflag", false);
			refreshViewAfterParise(vid, vflg, bflag);
		} else if (resultCode == Activity.RESULT_OK && requestCode == LoginHelper.LOGINREQUESTCODE) {
			mDatas.clear();
			mPraiseAdapters.clear();
			mAdapter.notifyDataSetChanged();
			mNowNum = 1;
			mCurrentResNum = -1;
			reqForSer();
		}
	}

}
