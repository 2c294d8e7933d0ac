/*
 * Shows a paged, two-column list of articles of one type, with the title and stats page id chosen
 * by that type. The constructor inflates the layout, wires the adapter and listeners, and asks the
 * host screen for page 1. The host calls back into onProtocolResult, which merges the articles
 * into mInfos on the UI thread and works out the next page. Scrolling to the bottom asks for that
 * page. Tapping a row opens a detail screen for a result, and onActivityResult bumps that
 * article's vote or browse count in place. clearMemory recycles the bitmaps of the rows that are
 * currently attached.
 */
package zct.hsgd.wincrm.frame.article.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.Article;
import zct.hsgd.component.protocol.datamodle.M187Result;
import zct.hsgd.component.protocol.datamodle.Vote;
import zct.hsgd.component.protocol.p1xx.WinProtocol187;
import zct.hsgd.component.widget.MultiColumnListView;
import zct.hsgd.component.widget.ScaleImageView;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.component.widget.plalistview.PLA_AbsListView;
import zct.hsgd.component.widget.plalistview.PLA_AdapterView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.ImgHelper;
import zct.hsgd.wincrm.frame.article.ui.ArticleListActivity;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**文章分栏列表视图
 */
public class ArticleListTwo extends FrameLayout implements PLA_AdapterView.IOnItemClickListener, PLA_AbsListView.IOnScrollListener,DataInteractive {

	private TitleBarView mTitleBar;
	private MultiColumnListView mLv;
	private Adapter mAdapter;

	private WinProtocol187 mWp187;
	private List<Article> mInfos;
	/**
	 * Page to ask for next. onProtocolResult recomputes it from how many items are loaded.
	 */
	private int mNowNum = 1;//当前请求是第几页
	/**
	 * Last page that was asked for. reqForSer compares it with mNowNum so the same page is not
	 * sent twice; -1 means the next call always sends.
	 */
	private int mCurrentResNum = -1;//请求了第几页了
	/**
	 * Total from the server. It stays 0 until the first successful result, which keeps onScroll
	 * from paging.
	 */
	private int mTotalNum = 0;//总共有多少条数据
	private ArticleListActivity mFragment;
	private WinStatBaseActivity mActivity;
	private String mArticleTitle;
	private String mArticleType;
	/**
	 * Sent with the detail-screen jump; onActivityResult only handles results that carry it.
	 */
	private static final int REQUESTCODE = 8214;

	/**
	 * init must run before reqForSer, because the result callback writes into mInfos and mAdapter,
	 * which init creates.
	 */
	public ArticleListTwo(ArticleListActivity f, String title, String type) {
		super(f.getActivity());
		mFragment = f;
		mActivity = (WinStatBaseActivity) mFragment.getActivity();
		LayoutInflater.from(mActivity).inflate(R.layout.crm_frgt_mmbr_goddess_master_list, this);
		mArticleTitle = title;
		mArticleType = type;
		init();
		reqForSer();
	}

	private void init() {
		mLv = (MultiColumnListView) findViewById(R.id.master_details_lv);
		mTitleBar = (TitleBarView) findViewById(R.id.title_bar);
		
		mInfos = new ArrayList<Article>();
		mAdapter = new Adapter();
		mLv.setAdapter(mAdapter);
		
		mLv.lsetOnItemClickListener(this);
		mLv.lsetOnScrollListener(this);

		initTitleBar();

	}
	/**
	 * 添加数据
	 * @param newInfos
	 */
	private void addItem(List<Article> newInfos) {
		// Skips articles already present, using Article.equals through contains, so a page that
		// overlaps earlier data adds only the new entries.
		final int size = newInfos.size();
		for (int i = 0; i < size; i++) {
			if (!mInfos.contains(newInfos.get(i))) {
				mInfos.add(newInfos.get(i));
			}
		}
	}

	private void initTitleBar() {

		// The type must be a numeric string or parseInt throws. Types other than 2 to 5 leave the
		// title and page id unset.
		switch (Integer.parseInt(mArticleType)) {
			case 2:
				mTitleBar.setTitle(mActivity.getString(R.string.loreal_goddess_masterring_menu_item_theme_charm));
				mActivity.setPageId("FC_Beauty_Class");
				break;
			case 3:
				mTitleBar.setTitle(mActivity.getString(R.string.loreal_goddess_masterring_menu_item_theme_beauty));
				mActivity.setPageId("FC_Adol_Guide");
				break;
			case 4:
				mTitleBar.setTitle(mActivity.getString(R.string.loreal_goddess_masterring_menu_item_theme_fashion));
				mActivity.setPageId("FC_Share_Fasion");
				break;
			case 5:
				mTitleBar.setTitle(mActivity.getString(R.string.loreal_goddess_masterring_menu_item_theme_spicy));
				mActivity.setPageId("FC_Trend_Log");
				break;
		}
		mTitleBar.setBackListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NaviEngine.doJumpBack(mActivity);
			}
		});
	}

	//请求服务器数据
	private void reqForSer() {
		// onScroll fires many times while the last row is visible. Example: after page 1 is sent
		// both fields are 1, so nothing more is sent until a result moves mNowNum to 2.
		if (mCurrentResNum != mNowNum) {
			mFragment.reqForSer(mArticleType, mNowNum);
			mCurrentResNum = mNowNum;
		}
	}
	@Override
	public void onProtocolResult(int protocol, Response response, String extra) {
		// The count is parsed on the calling thread. The list and adapter are only touched inside
		// the posted Runnable, on the UI thread.
		if (response.mError == 0) {
			final M187Result sResult = new M187Result(response.mContent);
			mTotalNum = Integer.parseInt(sResult.getCount());

			UtilsThread.getUIHandler().post(new Runnable() {
				@Override
				public void run() {
					addItem(sResult.getArticles());
					mAdapter.notifyDataSetChanged();
					if (mTotalNum >mInfos.size()) {
						// Assumes 20 items per page. Example: 40 loaded of 55 gives 40/20+1 = 3.
						// When everything is loaded mNowNum stays the same, so the guard in
						// reqForSer stops further requests.
						mNowNum = mInfos.size()/20 + 1;
					}
				}
			});
		} else {
			UtilsThread.getUIHandler().post(new Runnable() {
				@Override
				public void run() {
					// Resetting lets the next scroll to the bottom ask for the same page again.
					mCurrentResNum = -1;
					WinToast.show(mActivity, R.string.mmbr_loreal_ba_oper_alert_empty);
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE) {
			String id = data.getStringExtra("id");
			boolean voteflag = data.getBooleanExtra("voteflag",false);
			boolean browseflag = data.getBooleanExtra("browseflag",false);
			refreshDataAfterParise(id, voteflag, browseflag);
		}
	}
	/**
	 * Does nothing unless one of the two flags is set. The matching article is changed in place,
	 * so rows show the new counts the next time they are bound.
	 */
	private void refreshDataAfterParise(String id,boolean parise,boolean read) {
		if(!parise&&!read) {
			return;
		}
		final int size = mInfos.size();
		boolean flag = false;
		int position = 0;
		Article tempArticle = null;
		for (int i = 0; i < size; i++) {
			Article article = mInfos.get(i);
			if(article.getId().equalsIgnoreCase(id)) {
				if(parise) {
					List<Vote> votes = new ArrayList<Vote>();
					// Needs at least one voter header, since set(0) on an empty list throws. The
					// list is then copied into a new list before being stored back.
					article.getVoter_header_list().set(0,new Vote(null, null, null, true));
					votes.addAll(article.getVoter_header_list());
					article.setVoter_header_list(votes);
					// Counts are kept as numeric strings; an empty vote count counts as zero, a
					// non-numeric value throws NumberFormatException.
					article.setVote_count(String.valueOf((TextUtils.isEmpty(article.getVote_count()) ? 0 : Integer.parseInt(article.getVote_count()))+1));
				}
				if(read) {
					// Unlike the vote count, the browse count is not checked for empty, so it must
					// already hold a number.
					article.setBrowse_count(String.valueOf(Integer.valueOf(article.getBrowse_count())+1));
				}
				flag = true;
				position = i;
				tempArticle = article;
			}
		}
		// The loop does not stop at the first match, so position ends on the last article with
		// that id. That article is the same object already in the list.
		if(flag && tempArticle!=null) {
			mInfos.set(position,tempArticle);
		}
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
							long id) {
		// If the helper supplies no detail class, the tap does nothing.
		Class clazz = WinJSBridgeHelper.getWebJsBridgeArticleDetailsFragment();
		if (clazz != null) {
			Intent i = new Intent(mActivity, clazz);
			i.putExtra("targettype", "0");
			i.putExtra("article", mInfos.get(position));
			NaviEngine.doJumpForwardWithResult(mActivity, i, REQUESTCODE);
		}
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// Fires when the last loaded row is on screen and the server reports more items than the
		// list holds.
		if (mTotalNum != 0 && firstVisibleItem + visibleItemCount == totalItemCount && mTotalNum > totalItemCount) {
			//请求服务器数据
			reqForSer();
		}
	}
	class Adapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mInfos.size();
		}

		@Override
		public Article getItem(int i) {
			return mInfos.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The row position doubles as its id.
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup parent) {
			ViewHolder holder;
			// A holder is created and tagged only when a new row view is inflated. Recycled views
			// reuse it.
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(mActivity).inflate(R.layout.crm_item_mmbr_goddess_master_detail, null);
				holder.mImg = (ScaleImageView) view.findViewById(R.id.img);
				holder.mDesc = (TextView) view.findViewById(R.id.desc);
				holder.mTime = (TextView) view.findViewById(R.id.time);
				view.setTag(holder);
			}
			holder = (ViewHolder) view.getTag();
			Article info = mInfos.get(i);
			if (info != null) {
				holder.mDesc.setText(info.getTitle());
				//显示时间
				if (!TextUtils.isEmpty(info.getTime())) {
					try {
						// Keeps the first ten characters of the time. Strings shorter than ten
						// characters throw, and the catch shows the whole string instead.
						holder.mTime.setText(info.getTime().substring(0, 10));
					} catch (Exception e) {
						WinLog.e(e);
						holder.mTime.setText(info.getTime());
					}
				} else {
					holder.mTime.setText("---");
				}
				//显示图片
				ImgHelper.displayImage(info.getSmall_icon(), holder.mImg);
			}

			return view;
		}

		class ViewHolder {
			ScaleImageView mImg;
			TextView mDesc;
			TextView mTime;
		}
	}

    @SuppressLint("NewApi")
	public void clearMemory() {
        // The shared loading and fail bitmaps are fetched so they can be skipped; recycling them
        // would break the placeholders used by every image.
        Bitmap loadingBmp = ((BitmapDrawable)this.getResources().getDrawable(ImgHelper.IMG_DRAWABLE_LOADING_RESID)).getBitmap();
        Bitmap failBmp = ((BitmapDrawable)this.getResources().getDrawable(ImgHelper.IMG_DRAWABLE_FAIL_DEFAULT_RESID)).getBitmap();

        // Only child views currently attached to the list are visited, so off-screen images are
        // left alone.
        int count = mLv.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mLv.getChildAt(i);
            ImageView iv = (ImageView) itemView.findViewById(R.id.img);
            if (iv != null) {
                Drawable d = iv.getDrawable();
                if ( d != null &&  d instanceof BitmapDrawable) {
                    Bitmap bmp = ((BitmapDrawable)d).getBitmap();
                    if (bmp != null && !bmp.isRecycled()) {
                        // sameAs compares bitmap contents, so a copy of a placeholder is also
                        // kept.
                        if (!bmp.sameAs(loadingBmp) && !bmp.sameAs(failBmp)) {
                            bmp.recycle();
                        }
                    }
                }
            }
        }
    }
}
