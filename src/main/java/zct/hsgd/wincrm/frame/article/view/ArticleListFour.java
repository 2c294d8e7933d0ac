/*
 * A vertical layout built in code, holding a title bar and a pull-to-refresh XListView of articles
 * of one type. The constructor starts the first load through the owning ArticleListActivity's
 * reqForSer with the type and page number. Results come back through onProtocolResult, which posts
 * to the UI thread and passes the parsed M187Result to updateCurrentView. mRefreshFlag, set by
 * reqFormSer before each request, decides whether a page replaces the list (pull to refresh) or is
 * appended (load more). mNowPageNum advances after each non-empty page.
 */
package zct.hsgd.wincrm.frame.article.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.Article;
import zct.hsgd.component.protocol.datamodle.M187Result;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.component.widget.xlistview.XListView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.DateHelper;
import zct.hsgd.wincrm.frame.article.ImgHelper;
import zct.hsgd.wincrm.frame.article.ui.ArticleListActivity;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class ArticleListFour extends LinearLayout implements XListView.IXListViewListener,
		AdapterView.OnItemClickListener, DataInteractive {

	/**
	 * The two values of mRefreshFlag: LOADMORE appends the arriving page, and REFRESH clears the
	 * list first.
	 */
	private static final boolean LOADMORE = false;
	private static final boolean REFRESH = true;

	private boolean mRefreshFlag = LOADMORE;
	/**
	 * The load-more footer starts disabled and is enabled in updateCurrentView once the server
	 * reports more than 20 articles.
	 */
	private boolean mPullLoadEnable = false;

	/**
	 * mTotalNum is the server's total, and mNowPageNum is the 1-based page the next request will
	 * ask for.
	 */
	private int mTotalNum = 0;
	private int mNowPageNum = 1;

	private String mArticleTitle;
	private String mArticleType;

	private LinearLayout mContainer;
	private LayoutInflater mInflater;
	private WinStatBaseActivity mActivity;
	private ArticleListActivity mFragment;
	
	private MyAdapter mAdapter;
	private XListView mListView;
	private List<Article> mDatas;

	private TitleBarView mTitleBar;

	public ArticleListFour(ArticleListActivity fragment, String atitle,
			String atype) {
		super(fragment.getActivity());

		mFragment = fragment;
		mActivity = (WinStatBaseActivity) mFragment.getActivity();
		mInflater = LayoutInflater.from(mActivity);

		mContainer = this;
		mContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		mContainer.setOrientation(LinearLayout.VERTICAL);
		mContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		mContainer.setBackgroundColor(Color.parseColor("#EDEDED"));

		mArticleTitle = atitle;
		mArticleType = atype;

		mTitleBar = new TitleBarView(mActivity);
		mTitleBar.setTitle(mArticleTitle);
		mTitleBar.setBackListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NaviEngine.doJumpBack(mActivity);
			}
		});
		mContainer.addView(mTitleBar);
		
		mListView = new XListView(mActivity);
		mListView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT));
		mListView.setSelector(R.color.C105);
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setPadding(20, 20, 20, 20);
		mListView.setDivider(new ColorDrawable(Color.parseColor("#EDEDED")));
		mListView.setDividerHeight(15);
		// Starts false, so the list shows no load-more footer until the first result enables it.
		mListView.setPullLoadEnable(mPullLoadEnable);
		mListView.lsetXListViewListener(this);
		mContainer.addView(mListView);

		mDatas = new ArrayList<Article>();
		mAdapter = new MyAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		// The first load is sent as load-more so that page 1 is appended to the empty list.
		reqFormSer(LOADMORE);
	}

	



	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDatas.size();
		}

		@Override
		public Article getItem(int position) {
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
				view = mInflater.inflate(R.layout.crm_item_base_newsmsg, null);
				holder.mImg = (ImageView) view.findViewById(R.id.excitcamp_img);
				holder.mTitle = (TextView) view.findViewById(R.id.title);
				holder.mRemarkAdName = (TextView) view
						.findViewById(R.id.remarkadname);
				holder.mTime = (TextView) view.findViewById(R.id.time);
				holder.mContent = (TextView) view.findViewById(R.id.content);
				holder.mNumVote = (TextView) view.findViewById(R.id.num_vote);
				holder.mNumCollection = (TextView) view
						.findViewById(R.id.num_collection);
				holder.mNumComment = (TextView) view
						.findViewById(R.id.num_comment);
				holder.mDel = (ImageView) view.findViewById(R.id.del);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				view = convertView;
			}
			// The delete icon is hidden on every row, including recycled ones.
			holder.mDel.setVisibility(View.GONE);

			Article msg = mDatas.get(position);
			if (msg != null) {
				holder.mTitle.setText(msg.getTitle());
				// Without a form label the row shows "---(" plus the username plus ")".
				holder.mRemarkAdName.setText(!TextUtils.isEmpty(msg
						.getFormLabel()) ? msg.getFormLabel() : "---("
						+ msg.getUsername() + ")");
				// A time that DateHelper cannot parse is logged and shown as "---".
				try {
					holder.mTime.setText(DateHelper.format(msg.getTime()));
				} catch (ParseException e) {
					WinLog.e(e);
					holder.mTime.setText("---");
				}
				// Content is preferred over the summary, and each empty count is shown as "0".
				holder.mContent.setText(!TextUtils.isEmpty(msg.getContent()) ? msg
						.getContent() : msg.getSummury());
				holder.mNumVote
						.setText(!TextUtils.isEmpty(msg.getVote_count()) ? msg
								.getVote_count() : "0");
				holder.mNumCollection
						.setText(!TextUtils.isEmpty(msg.getSc_count()) ? msg
								.getSc_count() : "0");
				holder.mNumComment.setText(!TextUtils.isEmpty(msg
						.getComment_count()) ? msg.getComment_count() : "0");

				ImgHelper.displayImage(msg.getSmall_icon(), holder.mImg);
			}
			return view;
		}

		class ViewHolder {
			ImageView mDel;
			ImageView mImg;
			TextView mTitle;
			TextView mRemarkAdName;
			TextView mTime;
			TextView mContent;
			TextView mNumVote;
			TextView mNumCollection;
			TextView mNumComment;
		}
	}
	
	@Override
	public void onProtocolResult(int priority, Response response, String message) {
		// On a failed request the list's refresh and load-more spinners are stopped.
		if (response.mError == 0) {// 请求数据成功
			UtilsThread.getUIHandler().post(new Runnable() {

				@Override
				public void run() {
					// An empty or missing article list counts as empty and shows a toast instead
					// of changing the list.
					M187Result sResult = new M187Result(response.mContent);
					if (sResult.getArticles() != null
							&& sResult.getArticles().size() > 0) {
						updateCurrentView(false, sResult);
					} else {
						updateCurrentView(true, null);
					}
				}
			});

		} else {
			UtilsThread.getUIHandler().post(new Runnable() {

				@Override
				public void run() {
					mListView.stopRefresh();
					mListView.stopLoadMore();
				}
			});
		}
	}

	public void updateCurrentView(boolean isEmpty, M187Result result) {
		if (isEmpty) {
			WinToast.show(mActivity, R.string.mmbr_loreal_ba_oper_alert_empty);
			mListView.stopRefresh();
			mListView.stopLoadMore();
		} else {
			// Integer.parseInt throws NumberFormatException if the count is not numeric.
			mTotalNum = Integer.parseInt(result.getCount());
			if (mRefreshFlag == REFRESH) {
				mListView.stopRefresh();
				mDatas.clear();
				// Both branches advance the page: a refresh sent with page 1 leaves mNowPageNum at
				// 2, so the next load-more asks for page 2.
				mNowPageNum++;
			} else {
				mListView.stopLoadMore();
				mNowPageNum++;
			}
			addItem(result.getArticles());
			// For example, a total of 35 with the footer off turns the footer on. Once it is on,
			// the else branch only resets the field and does not turn the list's footer off.
			if (mTotalNum > 20 && !mPullLoadEnable) {
				mPullLoadEnable = true;
				mListView.setPullLoadEnable(mPullLoadEnable);
			} else {
				mPullLoadEnable = false;
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Articles already held, by Article equality, are skipped, so overlapping pages do not add
	 * duplicates.
	 */
	private void addItem(List<Article> lista) {
		int length = lista.size();
		for (int i = 0; i < length; i++) {
			if (!mDatas.contains(lista.get(i))) {
				mDatas.add(lista.get(i));
			}
		}
	}

	/**
	 * The flag must be set before the request so that updateCurrentView knows whether to replace
	 * or append.
	 */
	private void reqFormSer(boolean refreshFlag) {
		mRefreshFlag = refreshFlag;
		mFragment.reqForSer(mArticleType, mNowPageNum);
	}

	@Override
	public void onRefresh() {
		// A refresh restarts from page 1, and updateCurrentView clears the old rows when the page
		// arrives.
		mNowPageNum = 1;
		reqFormSer(REFRESH);
	}

	@Override
	public void onLoadMore() {
		// With a total of 45 and 40 held, another page is requested; once all are held, the footer
		// spinner is just stopped.
		if (mTotalNum > mDatas.size()) {
			reqFormSer(LOADMORE);
		} else {
			mListView.stopLoadMore();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A null detail class makes every tap do nothing.
		Class clazz = WinJSBridgeHelper.getWebJsBridgeArticleDetailsFragment();
		// The range check skips taps on the header (position 0) and the load-more footer.
		// position is shifted by one for the list header
		int index = position - 1;
		if (index >= 0 && index < mDatas.size() && clazz != null) {
			Intent intent = new Intent(mActivity, clazz);
			Article aa = mDatas.get(index);
			intent.putExtra("article", aa);
			NaviEngine.doJumpForward(mActivity, intent);
		}
	}

	/**
	 * Results from other screens are not used by this list.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
