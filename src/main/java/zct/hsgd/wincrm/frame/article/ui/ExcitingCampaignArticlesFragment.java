/*
 * Shows a list of articles fetched page by page through WinProtocol187 (type "1"), and grows the
 * list when the user scrolls to its bottom. The protocol callback reads the total count. On the UI
 * thread it appends new articles through addItem, which also builds one PraiseAdapter per article
 * id, and then works out the next page from the row count. initFragment and onScroll both send
 * through reqForSer, whose mCurrentResNum check stops a page that was already sent from going out
 * again; a failed reply clears that mark so the page can be retried. Tapping a row opens the
 * detail page for a result, and the returned id and flags update that row's counts in place; a
 * login result clears everything and reloads from page 1.
 */
package zct.hsgd.wincrm.frame.article.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import zct.hsgd.component.protocol.datamodle.Article;
import zct.hsgd.component.protocol.datamodle.M187Result;
import zct.hsgd.component.protocol.datamodle.Vote;
import zct.hsgd.component.protocol.p1xx.WinProtocol187;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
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

/**
 * 文章fragment
 *
 */
public class ExcitingCampaignArticlesFragment extends WinResBaseFragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {
    private ListView mLv;
    private MyAdapter mAdapter;
    /**
     * Rows shown by MyAdapter, in load order; addItem skips any article already held, judged by
     * Article.equals through contains.
     */
    private List<Article> mDatas;
    private int mTotalNum = 0; //总数
    private int mNowNum = 1; //当前的页码
    //保证不出现多次请求问题，标记当前页面的请求是否已经发送过。
    private int mCurrentResNum = -1;
    /**
     * One PraiseAdapter per article id. addItem fills this map together with mDatas, so getView
     * and refreshViewAfterParise can look up a row's adapter by id.
     */
    private HashMap<String, PraiseAdapter> mPraiseAdapters;

    /**
     * A single protocol object is reused for every page; reqForSer changes only the page it sends.
     */
    private WinProtocol187 mWp187;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_mmbr_goddess_excitingcamp_list);

        mLv = (ListView) findViewById(R.id.excitcamp_lv);

        setPageId("FC_ARTICLE_LIST");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mDatas = new ArrayList<Article>();
        mPraiseAdapters = new HashMap<String, PraiseAdapter>();
        mAdapter = new MyAdapter();
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        mLv.setOnScrollListener(this);
        // The protocol and its callback are set up while holding the fragment's monitor, which is
        // the same lock that the synchronized reqForSer and addItem take.
        synchronized (this) {
            mWp187 = new WinProtocol187(mActivity);

            mWp187.setCallback(getWRP(new IOnResultCallback() {
                @Override
                public void onProtocolResult(int what, Response response, String parameters) {
                    // List and adapter changes are posted to the UI handler rather than made here;
                    // only mTotalNum is set directly. The count string must parse as an integer,
                    // or parseInt throws.
                    hideProgressDialog();
                    if (response.mError == 0) {
                        final M187Result sResult = new M187Result(response.mContent);
                        mTotalNum = Integer.parseInt(sResult.getCount());

                        UtilsThread.getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (sResult.getArticles() != null && sResult.getArticles().size() > 0) {
                                    addItem(sResult.getArticles());
                                    mAdapter.notifyDataSetChanged();
                                    if (mTotalNum > mDatas.size()) {
                                        // The next page follows from the rows held, at 20 per
                                        // page. With a total of 45, 20 rows give page 2 and 40
                                        // rows give page 3. Once all 45 are held the condition
                                        // fails, mNowNum stays put and onScroll's total check
                                        // stops further requests.
                                        mNowNum = mDatas.size() / 20 + 1;
                                    }
                                }
                            }
                        });
                    } else {
                        UtilsThread.getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the mark lets the next reqForSer resend the same page
                                // after a failed reply.
                                mCurrentResNum = -1;
                                WinToast.show(mActivity, R.string.mmbr_loreal_ba_oper_alert_fail);
                            }
                        });
                    }
                }
            }));
        }

        mTitleBarView.setTitle(getString(R.string.loreal_goddess_excitcamp_title));
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(mActivity);
            }
        });

        // The first load asks for page 1. onScroll does nothing until this reply sets mTotalNum.
        reqForSer(mNowNum);
    }

    /**
     * Sends only when mNowNum differs from the last page sent; every caller passes mNowNum as
     * page. The mark is set when the request is sent, not when the reply arrives, so scroll events
     * that fire while a page is in flight do not send it again.
     */
    private synchronized void reqForSer(final int page) {
        if (mCurrentResNum != mNowNum) {
            mWp187.setType("1");
            mWp187.setPage(String.valueOf(page));
            mWp187.sendRequest(true);
            showProgressDialog();
            mCurrentResNum = mNowNum;
        }
    }

    /**
     * Appends only articles that are not yet in mDatas, and gives each one a PraiseAdapter built
     * from its voter list. A successful praise from that adapter calls refreshViewAfterParise with
     * only the vote flag set.
     */
    private synchronized void addItem(List<Article> articles) {
        for (int i = 0, size = articles.size(); i < size; i++) {
            final Article a = articles.get(i);
            if (!mDatas.contains(a)) {
                PraiseAdapter adapter = new PraiseAdapter(mActivity, a.getVoter_header_list(), a.getId(), "0");
                adapter.setOperPraiseLister(new PraiseAdapter.ICallBack() {
                    @Override
                    public void onResult(String id, boolean suc) {
                        if (suc) {
                            refreshViewAfterParise(id, true, false);
                        }
                    }
                });
                mPraiseAdapters.put(a.getId(), adapter);
                mDatas.add(a);
            }
        }
    }

    /**
     * Binds each Article to a row through a ViewHolder kept in the view's tag, so recycled rows
     * skip findViewById.
     */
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
                convertView = mInflater.inflate(R.layout.crm_item_mmbr_goddess_excitcamp, null);
                holder.title = (TextView) convertView.findViewById(R.id.excitcamp_title);
                holder.img = (ScaleImageView) convertView.findViewById(R.id.excitcamp_img);
                holder.phv = (PraiseHorizontalView) convertView.findViewById(R.id.PraiseBrowseView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Article a = mDatas.get(position);
            if (a != null) {
                holder.title.setText(a.getTitle());
                ImgHelper.displayImage(a.getSmall_icon(), holder.img);
                // The summary format takes the vote count first, then the browse count.
                holder.phv.setTitleText(String.format(getString(R.string.loreal_goddess_people_praise_ad_browse), a.getVote_count(), a.getBrowse_count()));
                // The adapter comes from the id map; addItem puts one in for every row it adds.
                holder.phv.setHlayAdapter(mPraiseAdapters.get(a.getId()));
            }
            return convertView;
        }

        class ViewHolder {
            TextView title;
            ScaleImageView img;
            PraiseHorizontalView phv;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //ignore
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Asks for more only after the first reply (mTotalNum is not 0), when the last row is
        // visible and the server reports more rows than are shown. For example, first visible 14
        // plus 6 visible equals 20 rows, and a total of 45 is more than 20, so mNowNum is
        // requested.
        if (mTotalNum != 0 && (firstVisibleItem + visibleItemCount) == totalItemCount && mTotalNum > totalItemCount) {
            reqForSer(mNowNum);
        }
    }

    /**
     * Request code for the detail page, which onActivityResult uses to tell its result apart from
     * the login result.
     */
    private static final int REQUESTCODE = 0x2015;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens if the helper returns no detail activity class. Otherwise the row's
        // Article goes along as an extra with target type "0".
        Class clazz = WinCordovaHelper.getWebActionArticleDetailsActivity();
        if (clazz != null) {
            Intent intent = new Intent(mActivity, clazz);
            intent.putExtra("targettype", "0");
            intent.putExtra("article", mDatas.get(position));
            NaviEngine.doJumpForwardWithResult(mActivity, intent, REQUESTCODE);
        }
    }

    /**
     * Updates the cached article whose id matches, ignoring case, then redraws the list; if both
     * flags are false it returns at once. A vote overwrites the first voter entry, so the voter
     * list must hold at least one entry. It then copies the list, appends the logged-in user's
     * Vote, gives the list to that article's PraiseAdapter and raises the vote count by one, so
     * "12" becomes "13". A browse raises the browse count the same way. If no id matches, nothing
     * is redrawn.
     */
    private void refreshViewAfterParise(String id, boolean voteflag, boolean browseflag) {
        if (!voteflag && !browseflag) {
            return;
        }
        int selectPos = 0;
        Article select = null;
        for (int i = 0, size = mDatas.size(); i < size; i++) {
            Article a = mDatas.get(i);
            if (a.getId().equalsIgnoreCase(id)) {
                select = a;
                selectPos = i;
                if (voteflag) {
                    List<Vote> list = new ArrayList<Vote>();
                    select.getVoter_header_list().set(0, new Vote(null, null, null, true));
                    list.addAll(select.getVoter_header_list());
                    if (LoginHelper.loginState(mActivity)) {
                        Vote v = new Vote(WinUserManagerHelper.getUserManager(mActivity).getUserInfo().getString("nickName"), UtilsDate.getNow(), WinUserManagerHelper.getUserManager(mActivity).getUserInfo().getHeadPic(), true);
                        list.add(v);
                    }
                    select.setVoter_header_list(list);
                    //update praise view
                    PraiseAdapter adapter = mPraiseAdapters.get(select.getId());
                    adapter.updata(list);
                    //praise + 1
                    select.setVote_count(String.valueOf((Integer.parseInt(select.getVote_count()) + 1)));
                }
                //browse + 1
                if (browseflag) {
                    select.setBrowse_count(String.valueOf((Integer.valueOf(select.getBrowse_count()) + 1)));
                }
            }
        }
        if (select != null) {
            mDatas.set(selectPos, select);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail page result carries the article id and which counts to raise, under the keys
        // id, voteflag and browseflag; a missing flag reads as false.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE) {
            refreshViewAfterParise(data.getStringExtra("id"), data.getBooleanExtra("voteflag", false), data.getBooleanExtra("browseflag", false));
        } else if (resultCode == Activity.RESULT_OK && requestCode == LoginHelper.LOGINREQUESTCODE) {
            // A result from the login request reloads from page 1: rows and praise adapters are
            // dropped so addItem rebuilds them.
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            mPraiseAdapters.clear();
            mNowNum = 1;
            // allow page 1 to be requested again after the list was cleared
            mCurrentResNum = -1;
            reqForSer(mNowNum);
        }
        // Every result, whether handled here or not, is also passed to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        ImgHelper.imgDownloaderClearCache();
        super.onDestroy();
    }
}
