/*
 * Lists either comments or praises for one target; votetype "0" means comments and "1" means
 * praises. The target id, target type and vote type all come from the intent, and for comments the
 * user can also post a new one. WinProtocol191 fetches the list a page at a time: pull-to-refresh
 * resets to page 1 and rebuilds mDatas, load-more appends rows not already held, and each
 * successful reply advances mNowPageNum. WinProtocol426 posts the text typed into mEt. On success
 * the comment is placed at the head of the list locally and an "action_article_comment" local
 * broadcast is sent. mRefreshFlag, set by req191ForSer, tells the shared 191 callback which mode a
 * reply belongs to.
 */
package zct.hsgd.wincrm.frame.article.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.LinkedList;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.Comment;
import zct.hsgd.component.protocol.datamodle.M191Result;
import zct.hsgd.component.protocol.p1xx.WinProtocol191;
import zct.hsgd.component.protocol.p4xx.WinProtocol426;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.xlistview.XListView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.adapter.CommentAdapter;

/**
 * 评论/赞 列表
 *
 */
public class ShowInfosListFragment extends WinResBaseFragment implements XListView.IXListViewListener,
        View.OnClickListener {

    private XListView mLv;
    private EditText mEt;
    private CommentAdapter mAdapter;
    private LinkedList<Comment> mDatas;
    private View mBottomV;
    private View mReportV;

    private int mTotalNum = 0; //总数
    private int mNowPageNum = 1; // 当前页码
    private int mPageSize = 20; //请求消息的总数
    /**
     * Mode of the 191 request in flight, which its callback reads to choose between rebuilding and
     * appending; REFRESH and LOADMORE are the two values it takes.
     */
    private boolean mRefreshFlag = false;
    private static final boolean REFRESH = true;
    private static final boolean LOADMORE = false;

    /**
     * Starts false and is passed to setPullLoadEnable in initFragment, so the list opens with
     * load-more switched off until a reply reports more than 20 rows.
     */
    private boolean mPullLoadEnable = false;
    private String mId;
    private String mTargetType;
    private String mVoteType;

    private String mTitleContent;

    private WinProtocol191 mWp191;
    private WinProtocol426 mWp426;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_mmbr_goddess_comment_vote_list);


        //votetype" 0:评论； 1:赞
        Bundle bundle = getIntent().getExtras();
        // The extras bundle is used without a null check, so the intent must carry id, targettype
        // and votetype.
        mId = bundle.getString("id");
        mTargetType = bundle.getString("targettype");
        mVoteType = bundle.getString("votetype");
        mLv = (XListView) findViewById(R.id.lv);
        mEt = (EditText) findViewById(R.id.edt);
        mBottomV = findViewById(R.id.bottom);
        mReportV = findViewById(R.id.report);
        // Only comment lists ("0") get the input bar and the comment title. Any other votetype,
        // null included, gets the praise title and no input bar.
        if ("0".equalsIgnoreCase(mVoteType)) {
            mBottomV.setVisibility(View.VISIBLE);
            mTitleContent = getString(R.string.comment);
        } else {
            mBottomV.setVisibility(View.GONE);
            mTitleContent = getString(R.string.vote);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        mTitleBarView.setTitle(mTitleContent);
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(mActivity);
            }
        });

        mDatas = new LinkedList<Comment>();

        mWp426 = new WinProtocol426(mActivity);
        mWp426.setCallback(getWRP(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int what, Response response, String parameters) {
                // The broadcast is sent straight from this callback, while the toast and the list
                // change are posted to the UI thread.
                hideProgressDialog();
                if (response.mError == 0) {
                    UtilsThread.getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            WinToast.show(mActivity, R.string.mmbr_loreal_ba_oper_alert_sucess);
                            // The comment text is read from mEt before the same runnable clears
                            // the field; reversing those steps would add an empty comment.
                            addItemToFirst(new Comment(mUserInfo.getString("nickName"), mUserInfo.getHeadPic(), UtilsDate.getNow(), mEt.getText().toString().trim()));
                            mAdapter.notifyDataSetChanged();
                            mEt.setText("");
                        }
                    });
                    Intent intent = new Intent();
                    intent.setAction("action_article_comment");
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                } else {
                    UtilsThread.getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(response.mError));
                        }
                    });
                }
            }
        }));

        mWp191 = new WinProtocol191(mActivity);
        mWp191.setCallback(getWRP(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int what, Response response, String parameters) {
                hideProgressDialog();
                if (response.mError == 0) {
                    final M191Result sResult = new M191Result(response.mContent);
                    // The count string must parse as an integer, or parseInt throws before
                    // anything is posted.
                    mTotalNum = Integer.parseInt(sResult.getCount());
                    UtilsThread.getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mRefreshFlag) {
                                mLv.stopRefresh();
                                mDatas.clear();
                                // Walking the page from last to first while prepending keeps the
                                // server's order. For example, [A, B, C] is added as C, then B,
                                // then A, which gives [A, B, C].
                                for (int i = sResult.getComments().size() - 1; i >= 0; i--) {
                                    addItemToFirst(sResult.getComments().get(i));
                                }
                                // onRefresh set the page to 1 before sending, so a successful
                                // refresh leaves it at 2, ready for load-more.
                                mNowPageNum++;
                            } else {
                                mLv.stopLoadMore();
                                for (int i = 0, size = sResult.getComments().size(); i < size; i++) {
                                    if (!mDatas.contains(sResult.getComments().get(i))) {
                                        mDatas.addLast(sResult.getComments().get(i));
                                    }
                                }
                                // The page number advances after each successful response, so the
                                // next load asks for the following page; refresh resets it to 1
                                // first.
                                mNowPageNum++;
                            }
                            //多于20条
                            if (mTotalNum > 20 && !mPullLoadEnable) {
                                // Load-more is switched on for the list once the total exceeds one
                                // page of 20 while the flag is still off. The else branch only
                                // clears the flag and does not call setPullLoadEnable.
                                mPullLoadEnable = true;
                                mLv.setPullLoadEnable(mPullLoadEnable);
                            } else {
                                mPullLoadEnable = false;
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    UtilsThread.getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            String errMsg = ErrorInfoConstants.getErrMsg(response.mError);
                            if (!TextUtils.isEmpty(errMsg)) {
                                WinToast.show(mActivity, errMsg);
                            } else {
                                WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(response.mError));
                            }
                            // Both indicators are stopped here, since this branch does not check
                            // which mode the failed request was sent in.
                            mLv.stopRefresh();
                            mLv.stopLoadMore();
                        }
                    });
                }
            }
        }));

        mLv.setPullLoadEnable(mPullLoadEnable);
        mLv.setPullRefreshEnable(true);
        mLv.lsetXListViewListener(this);
        mReportV.setOnClickListener(this);

        mAdapter = new CommentAdapter(mActivity, mDatas);
        mLv.setAdapter(mAdapter);

        // The first load goes out in append mode, asking for page 1 with a null page size.
        req191ForSer(LOADMORE);

        // Target types "0" and "1" set different page ids; any other value sets none.
        if ("0".equalsIgnoreCase(mTargetType)) {
            setPageId("FC_ARTICLE_COMMENT");
        } else if ("1".equalsIgnoreCase(mTargetType)) {
            setPageId("FC_UGC_COMMENT");
        }
    }

    @Override
    public void onDestroy() {
        // Rows are cleared and removeCallback is called on both protocols before the base class
        // tears down.
        mDatas.clear();
        mWp426.removeCallback();
        mWp191.removeCallback();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The page is reset before the request, so a refresh always asks for page 1.
        mNowPageNum = 1;
        req191ForSer(REFRESH);
    }

    @Override
    public void onLoadMore() {
        // Sends only while the server total is larger than the rows held; for example, a total of
        // 25 with 20 rows asks for the next page. Otherwise the load-more footer stops at once.
        if (mTotalNum > mDatas.size()) {
            req191ForSer(LOADMORE);
        } else {
            mLv.stopLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.report) {
            //sendrequest
            if (!TextUtils.isEmpty(mEt.getText().toString().trim())) {
                mWp426.setUserid(WinUserManagerHelper.getUserManager(mActivity).getUserInfo().getId());
                mWp426.setTargetid(mId);
                mWp426.setTargettype(mTargetType);
                mWp426.setVotetype(mVoteType);//votetype" 0:评论； 1:赞
                mWp426.setComment(mEt.getText().toString().trim());//comment" 评论内容
                mWp426.sendRequest(true);
                showProgressDialog();
            } else {
                WinToast.show(mActivity, R.string.article_input_report);
            }
        }
    }

    /**
     * A refresh sends an explicit page size of 20, while append mode sets the page size to null.
     * Either way the page sent is whatever mNowPageNum holds at the time of the call.
     */
    private void req191ForSer(boolean refreshFlag) {
        mRefreshFlag = refreshFlag;
        mWp191.setPage(String.valueOf(mNowPageNum));

        if (mRefreshFlag) {
            mWp191.setPagesize(String.valueOf(mPageSize));
        } else {
            mWp191.setPagesize(null);
        }
        mWp191.setTargetId(mId);
        mWp191.setTargetType(mTargetType);
        mWp191.setVoteType(mVoteType); //votetype" 0:评论； 1：赞
        mWp191.sendRequest(true);
        showProgressDialog();
    }

    /**
     * Prepends only if no equal Comment is already held, so a repeated reply or post does not add
     * a second copy of a row.
     */
    private void addItemToFirst(Comment comment) {
        if (!mDatas.contains(comment)) {
            mDatas.addFirst(comment);
        }
    }
}
