/*
 * Shows a paged article list with pull-to-refresh, built in code as a vertical column holding a
 * title bar above a DragListView. Pulling down resets to page 1 and marks the request as a
 * refresh. Reaching the bottom asks for the next page while the server total is larger than what
 * is loaded. Each request goes through mFragment.reqForSer, and the reply arrives in
 * onProtocolResult, which on the UI thread replaces or extends the list depending on the mode the
 * last request recorded. Returning from a detail screen with a vote raises that article's vote
 * count.
 */
package zct.hsgd.wincrm.frame.article.view;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.Article;
import zct.hsgd.component.protocol.datamodle.M187Result;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.ImgHelper;
import zct.hsgd.wincrm.frame.article.ui.ArticleListActivity;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class ArticleListThree extends LinearLayout implements DragListView.IDragListViewListener,
        AdapterView.OnItemClickListener, DataInteractive {

    private TitleBarView mTitleBar;
    private DragListView mDraLv;
    private ArrayList<Article> mDatas;
    private MyAdapter mAdapter;
    private WinStatBaseActivity mActivity;
    private ArticleListActivity mFragment;
    private LinearLayout mContainer;
    private LayoutInflater mInflater;
    private String mArticleTitle;
    private String mArticleType;
    /**
     * Values stored in mSlipState: REFRESH clears the list before the next reply is added, and
     * LOADMORE appends to it.
     */
    private static final boolean REFRESH = true;
    private static final boolean LOADMORE = false;
    private boolean mSlipState = false;
    /**
     * Server total count of articles; loading more stops once this many are held.
     */
    private int mTotalNum = 0;
    /**
     * Page to request next, counting from 1.
     */
    private int mNowPageNum = 1;
    private static final int REQCODE = 0x1;
    private int mScreenWidth;

    public ArticleListThree(ArticleListActivity fragment, String title, String articleType) {
        super(fragment.getActivity());
        this.mFragment = fragment;
        this.mActivity = (WinStatBaseActivity) mFragment.getActivity();
        mInflater = LayoutInflater.from(mActivity);
        mContainer = this;
        mContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        mContainer.setOrientation(VERTICAL);
        mContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        mArticleTitle = title;
        mArticleType = articleType;
        init();
        // The first load uses LOADMORE; with an empty list this gives the same result as a
        // refresh.
        reqFormSer(LOADMORE);
        mActivity.setPageId("FC_Article_1002");
    }

    private void init() {
        // Screen width, used by getView to size the row image.
        mScreenWidth = UtilsScreen.getScreenWidth(WinBase.getApplicationContext());
        mTitleBar = new TitleBarView(mActivity);
        mTitleBar.setTitle(mArticleTitle);
        mTitleBar.setBackListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NaviEngine.doJumpBack(mActivity);
			}
		});
        mContainer.addView(mTitleBar);

        mDraLv = new DragListView(mActivity);
        mDraLv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT));
        mDraLv.setSelector(R.color.C105);
        mDraLv.setVerticalScrollBarEnabled(false);
        mDraLv.setDivider(new ColorDrawable(Color.parseColor("#EDEDED")));
        mDraLv.setVerticalScrollBarEnabled(false);
        mDraLv.setDividerHeight(3);
        // This view receives the drag list's pull_down and upglide callbacks.
        mDraLv.lsetDListViewListener(this);
        mContainer.addView(mDraLv);

        mDatas = new ArrayList<Article>();
        mAdapter = new MyAdapter();
        mDraLv.setAdapter(mAdapter);
        mDraLv.setOnItemClickListener(this);
    }

    /**
     * An empty reply only shows a toast, so a refresh that returns nothing keeps the old rows.
     * Otherwise a refresh drops the held rows before the new ones go in, and the next page number
     * is recomputed.
     */
    public void updateCurrentView(boolean isEmpty, M187Result m187Result) {
        if (isEmpty) {
            WinToast.show(mActivity, R.string.mmbr_loreal_ba_oper_alert_empty);
        } else {
            mTotalNum = Integer.parseInt(m187Result.getCount());
            if (mSlipState == REFRESH) {
                mDatas.clear();
            }
            addItems(m187Result.getArticles());
            if (mTotalNum > mDatas.size()) {
                // Pages are taken as 20 items, so 40 items held gives page 3. This uses the
                // count after the new items are added.
                mNowPageNum = (mDatas.size() / 20) + 1;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void upglide() {
        if (mTotalNum > mDatas.size()) {
            reqFormSer(LOADMORE);
        }
    }

    @Override
    public void pull_down() {
        // The page is reset before the request so that a refresh fetches page 1.
        mNowPageNum = 1;
        reqFormSer(REFRESH);
    }

    /**
     * Records the mode so updateCurrentView knows whether to clear the list, then requests
     * mNowPageNum; each call sends a request.
     */
    private void reqFormSer(boolean flg) {
        mSlipState = flg;
        mFragment.reqForSer(mArticleType, mNowPageNum);
    }

    /**
     * Articles already held (by equals) are skipped, so overlapping pages add no duplicate rows.
     */
    private void addItems(List<Article> list) {
        int len = list.size();
        for (int i = 0; i < len; i++) {
            if (mDatas.contains(list.get(i))) {
                continue;
            }
            mDatas.add(list.get(i));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Class<?> c = WinJSBridgeHelper.getWebJsBridgeArticleDetailsFragment();
        if (c == null) {
            return;
        }
        Intent intent = new Intent(this.mActivity, c);
        intent.putExtra("targettype", "0");
        // The click position is one more than the article's index in mDatas, so it is shifted down
        // by one before the lookup.
        intent.putExtra("article", mDatas.get(position - 1));
        NaviEngine.doJumpForwardWithResult(mActivity, intent, REQCODE);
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
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.crm_item_mmbr_gas_station, null);
                holder.mImg = (ImageView) convertView.findViewById(R.id.hgs_img);
                // Outside the retail saler project the image is set to a third of the screen width
                // and centred; for example, a 1080-pixel screen gives 360 pixels. This happens
                // only when a row is first inflated, so recycled rows keep it.
                if (!Project.isWinretailsaler()) {
	                LinearLayout.LayoutParams mmbrheadParams = new LinearLayout.LayoutParams(mScreenWidth / 3, LayoutParams.WRAP_CONTENT);
	                mmbrheadParams.gravity = Gravity.CENTER;
	                holder.mImg.setLayoutParams(mmbrheadParams);
	                holder.mImg.invalidate();
                }
                
                holder.mTitle = (TextView) convertView.findViewById(R.id.hgs_title);
                holder.mDesc = (TextView) convertView.findViewById(R.id.hgs_desc);
                holder.mVoteNum = (TextView) convertView.findViewById(R.id.hgs_vote_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Article data = mDatas.get(position);
            if (data != null) {
                holder.mTitle.setText(TextUtils.isEmpty(data.getTitle()) ? "---" : data.getTitle());
                // The description shows the content and falls back to the summary when the content
                // is empty; an empty vote count shows "0".
                holder.mDesc.setText(TextUtils.isEmpty(data.getContent()) ? data.getSummury() : data.getContent());
                holder.mVoteNum.setText(TextUtils.isEmpty(data.getVote_count()) ? "0" : data.getVote_count());
                ImgHelper.displayImage(data.getSmall_icon(), holder.mImg);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView mImg;
            TextView mTitle;
            TextView mDesc;
            TextView mVoteNum;
        }

    }

    @Override
    public void onProtocolResult(int requestId, final Response sRes, String tag) {
        // Only replies with no error are handled; parsing and list updates run on the UI thread,
        // where the adapter reads mDatas.
        if (sRes.mError == 0) {
            UtilsThread.getUIHandler().post(new Runnable() {
                @Override
                public void run() {
                    M187Result m187Result = new M187Result(sRes.mContent);
                    if (m187Result.getArticles() != null && m187Result.getArticles().size() > 0) {
                        updateCurrentView(false, m187Result);
                    } else {
                        updateCurrentView(true, null);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQCODE == requestCode && Activity.RESULT_OK == resultCode) {
            String vid = data.getStringExtra("id");
            boolean vflg = data.getBooleanExtra("voteflag", false);
            // Only a vote result changes anything; a missing id or a false vote flag leaves the
            // list as it is.
            if (vflg && vid != null) {
                int len = mDatas.size();
                for (int i = 0; i < len; i++) {
                    Article temp = mDatas.get(i);
                    String articleId = temp.getId();
                    // Ids are matched ignoring case.
                    if (vid.equalsIgnoreCase(articleId)) {
                        String voteNum = temp.getVote_count();
                        // An empty vote count counts as zero; a non-numeric value throws
                        // NumberFormatException. Only the first matching article is incremented.
                        int numTmp = TextUtils.isEmpty(voteNum) ? 0 : Integer.parseInt(voteNum);
                        temp.setVote_count(String.valueOf(numTmp + 1));
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
