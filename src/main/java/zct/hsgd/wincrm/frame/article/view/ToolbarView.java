/*
 * A bottom toolbar for an article or a user goods post shows comment and vote counts and handles
 * comment, vote and share taps. initComponentForArticle or initComponentForUgc sets the target id
 * and the type "0" (article) or "1" (UGC); every click, request and label update branches on that
 * type. A vote tap sends protocol 426, and a successful share makes the share callback send
 * protocol 425. Both replies return through onProtocolResult, which posts its UI changes to the
 * main thread. A local broadcast receiver, registered and unregistered by the host, raises the
 * shown comment count.
 */
package zct.hsgd.wincrm.frame.article.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import zct.hsgd.component.libadapter.winshare.WinShareSDKHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.Article;
import zct.hsgd.component.protocol.datamodle.CommModel;
import zct.hsgd.component.protocol.datamodle.UgcGoods;
import zct.hsgd.component.protocol.datamodle.Vote;
import zct.hsgd.component.protocol.p4xx.WinProtocol425;
import zct.hsgd.component.protocol.p4xx.WinProtocol426;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareParam;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareResultListenerType;
import zct.hsgd.winbase.libadapter.winsharesdk.WinShareResultListener;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.ui.ShowInfosListFragment;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;

/**
 * Acts as click listener for its three buttons, result callback for both protocol objects, and
 * listener for the share SDK, so all outcomes come back into this one instance.
 */
public class ToolbarView extends GoddessBaseView implements View.OnClickListener
        , IOnResultCallback, WinShareResultListener {

    /**
     * Cast to Activity in onCommentClick and to IActivityProgressDialog in onProtocolResult and
     * onResults, so the context given to a constructor must be both or those casts throw.
     */
    protected Context mCt;

    protected String mCommentDes;
    protected String mVoteDesc;

    protected TextView mCommentTv;
    protected TextView mVoteTv;

    private ArticleCommentBroadcastReceiver mArticleCommentBroadcastReceiver;

    private int mCommentCount;
    private ImageView mVoteIcon;

    /**
     * Set true only by a successful 426 reply in this view, while mIsOwVote comes from the model's
     * voted flag or setVoteState; either one stops a new vote request.
     */
    private boolean mIsVote = false;
    //当前对象是否已被投票
    private boolean mIsOwVote = false;
    private View mCollection;
    private View mComment;
    private View mShare;
    private UgcGoods mUgcGoods;
    protected Article mArticle;

    private WinProtocol425 mWp425;
    private WinProtocol426 mWp426;

    private String mArticleOrUgcId;
    /**
     * "0" for an article and "1" for a UGC post; any other value makes the label update and share
     * branches do nothing.
     */
    private String mTargettype;
    protected View mRootView;

    /*
        构造
     */
    public ToolbarView(Context context) {
        super(context);
        init(context);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /*
    初始化
    */
    protected void init(Context context) {
        mCt = context;
        // mCt must be assigned first because getRootView inflates with it. The overridden
        // getRootView inflates a fresh layout on each call, so only this stored mRootView is the
        // attached one.
        mRootView = getRootView();
        addView(mRootView);
        mCommentTv = (TextView) mRootView.findViewById(R.id.article_comment_desc);
        mVoteTv = (TextView) mRootView.findViewById(R.id.article_collection_desc);

        mVoteIcon = (ImageView) mRootView.findViewById(R.id.article_vote_icon);

        mComment = mRootView.findViewById(R.id.article_comment);
        mCollection = mRootView.findViewById(R.id.article_collection);
        mShare = mRootView.findViewById(R.id.article_share);

        // The layout must contain these three ids; a missing one gives null here and
        // setOnClickListener throws.
        mComment.setOnClickListener(this);
        mCollection.setOnClickListener(this);
        mShare.setOnClickListener(this);

        // Both protocol objects are created once and reused; each tap or share only changes their
        // fields before sendRequest.
        mWp425 = new WinProtocol425(mCt);
        mWp425.setCallback(this);

        mWp426 = new WinProtocol426(mCt);
        mWp426.setCallback(this);


        mVoteDesc = mCt.getString(R.string.vote);
        mCommentDes = mCt.getString(R.string.comment);
    }

    @Override
    public View getRootView() {
        return LayoutInflater.from(mCt).inflate(R.layout.crm_wgt_article_toolbar, this, false);
    }

    /**
     * Each call creates and registers a new receiver and keeps only the latest reference, so
     * unregisterReceiver removes only that one; pair each call with one unregister.
     */
    public void registerReceiver() {
        mArticleCommentBroadcastReceiver = new ArticleCommentBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_article_comment");
        LocalBroadcastManager.getInstance(mCt).registerReceiver(mArticleCommentBroadcastReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        if (mArticleCommentBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(mCt).unregisterReceiver(mArticleCommentBroadcastReceiver);
            mArticleCommentBroadcastReceiver = null;
        }
    }

    /*
    初始化文章评论填充数据
    */
    public void initComponentForArticle(Article article) {
        mArticle = article;
        // Sets id, type "0" and the model's voted flag; the formatted text uses the article's vote
        // and browse counts.
        initComponent(mArticle.getId(), "0",
                String.format(mCt.getString(R.string.loreal_goddess_people_praise_ad_browse),
                        mArticle.getVote_count(),
                        mArticle.getBrowse_count()), mArticle.getVoter_header_list(), mArticle.isVoted());
        // Must follow initComponent, because lsetCommentOrVote branches on the mTargettype set
        // there.
        lsetCommentOrVote(mArticle);
    }

    /*
    初始化UGC评论填充数据
    */
    public void initComponentForUgc(UgcGoods ugcGoods) {
        mUgcGoods = ugcGoods;
        initComponent(mUgcGoods.getId(), "1",
                String.format(mCt.getString(R.string.loreal_goddess_people_praise_ad_browse),
                        mUgcGoods.getVote_count(),
                        mUgcGoods.getBrowse_count()), mUgcGoods.getVote_list(), mUgcGoods.isVoted());
        lsetCommentOrVote(mUgcGoods);
    }

    /*
    初始化公共属性
    */
    private void initComponent(String id, String targettype, String moreDesc, List<Vote> vote_list, boolean votedIs) {
        mArticleOrUgcId = id;
        mTargettype = targettype;
        mIsOwVote = votedIs;
        // Sets mIsOwVote again through setVoteState, which also picks the filled or empty heart
        // icon.
        setVoteState(mIsOwVote);
    }

    /**
     * 设置投票状态
     */
    public void setVoteState(boolean isVote) {
        mIsOwVote = isVote;
        if (!mIsOwVote) {
            mVoteIcon.setImageResource(R.drawable.crm_ic_ams_vote_heart_nor);
        } else {
            mVoteIcon.setImageResource(R.drawable.crm_ic_ams_vote_heart_prs);
        }
    }

    /**
     * 设置评论和投票的值
     */
    public void lsetCommentOrVote(CommModel o) {
        // The cast must match the type set by initComponent; an Article given while the type is
        // "1" throws ClassCastException.
        if ("0".equalsIgnoreCase(mTargettype)) {

            mCommentTv.setText(mCommentDes + "(" + ((Article) o).getComment_count() + ")");
            // The parsed count is the base the broadcast receiver increments; parseInt throws
            // NumberFormatException on a null, empty or non-numeric count.
            mCommentCount = Integer.parseInt(((Article) o).getComment_count());
            mVoteTv.setText(mVoteDesc + "(" + ((Article) o).getVote_count() + ")");

        } else if ("1".equalsIgnoreCase(mTargettype)) {

            mCommentTv.setText(mCommentDes + "(" + ((UgcGoods) o).getComment_count() + ")");
            mCommentCount = Integer.parseInt(((UgcGoods) o).getComment_count());
            mVoteTv.setText(mVoteDesc + "(" + ((UgcGoods) o).getVote_count() + ")");

        }


    }


    public boolean isVote() {
        return mIsVote;
    }

    public void onClick(final View view) {


        // Built on every tap, carrying the target id and type, but only the comment branch uses
        // it, after adding votetype "0".
        final Intent intent = new Intent(mCt, ShowInfosListFragment.class);
        final Bundle data = new Bundle();
        data.putString("id", mArticleOrUgcId);
        data.putString("targettype", mTargettype);

        int id = view.getId();
        if (id == R.id.article_comment) {

            WinStatHelper.getInstance().addClickEvent(mCt, "FC_COMMENT_EVENT", "", "", mArticleOrUgcId);
            data.putString("votetype", "0");
            intent.putExtras(data);
            onCommentClick(intent);

        } else if (id == R.id.article_collection) {
            WinStatHelper.getInstance().addClickEvent(mCt, "FC_VOTE_EVENT", "", "", mArticleOrUgcId);
            //投票
            if (!mIsVote && !mIsOwVote) {
                // Runs only when neither vote flag is set; mIsVote changes only when the 426 reply
                // arrives, not at send time.
                mWp426.setUserid(WinUserManagerHelper.getUserManager(mCt).getUserInfo().getId());
                mWp426.setTargetid(mArticleOrUgcId);
                mWp426.setTargettype(mTargettype);
                mWp426.setVotetype("1");
                mWp426.sendRequest(true);
            } else {
                WinToast.show(mCt, mCt.getString(R.string.voted));
            }
        } else if (id == R.id.article_share) {
            WinStatHelper.getInstance().addClickEvent(mCt, "FC_SHARE_EVENT", "", "", mArticleOrUgcId);
            ShareParam shareParam = new ShareParam();
            // Shares only when the model of the matching type has been set; otherwise the tap is
            // logged and nothing else happens.
            if ("0".equalsIgnoreCase(mTargettype) && mArticle != null) {
                String msg = mArticle.getTitle() + mArticle.getShare_link();
                // Title and link are joined with no separator, e.g. "Tips" and a link give "Tips"
                // followed directly by the link.
                if (!TextUtils.isEmpty(msg)) {
                    shareParam.setShareText(msg);
                    shareParam.setWechatMomentsText(msg);
                }
                if (!TextUtils.isEmpty(mArticle.getShare_link())) {
                    shareParam.setUrl(mArticle.getShare_link());
                    shareParam.setmTitleUrl(mArticle.getShare_link());
                }
                shareParam.setImageUrl(mArticle.getSmall_icon());
                shareParam.setTitle(mArticle.getTitle());
                WinShareSDKHelper.startShare(mCt, shareParam, this);
            } else if ("1".equalsIgnoreCase(mTargettype) && mUgcGoods != null) {
                String msg = mUgcGoods.getTitle() + mUgcGoods.getShare_link();
                if (!TextUtils.isEmpty(msg)) {
                    shareParam.setShareText(msg);
                    shareParam.setWechatMomentsText(msg);
                }
                if (!TextUtils.isEmpty(mUgcGoods.getShare_link())) {
                    shareParam.setUrl(mUgcGoods.getShare_link());
                    shareParam.setmTitleUrl(mUgcGoods.getShare_link());
                }
                shareParam.setTitle(mUgcGoods.getTitle());
                shareParam.setImageUrl(mUgcGoods.getSmall_icon());
                WinShareSDKHelper.startShare(mCt, shareParam, this);
            }
        }
    }

    /**
     * Hook for subclasses; by default it navigates with the intent, casting the context to
     * Activity.
     */
    protected void onCommentClick(Intent intent) {
        NaviEngine.doJumpForward((Activity) mCt, intent);
    }



    @Override
    public void onProtocolResult(int protocolId, final Response response, String s) {
        // The dialog is hidden before the switch for every protocol id; this pairs with
        // showProgressDialog in onResults for 425.
        final IActivityProgressDialog iActivityProgressDialog = (IActivityProgressDialog) mCt;
        iActivityProgressDialog.hideProgressDialog();
        switch (protocolId) {
            case 425: {
                UtilsThread.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        // Reply to the share report: a zero error code shows the success toast,
                        // any other code shows the message ErrorInfoConstants maps it to.
                        if (response.mError == 0) {
                            WinToast.show(mCt, R.string.mmbr_loreal_ba_oper_alert_sucess);
                        } else {
                            WinToast.show(mCt, ErrorInfoConstants.getErrMsg(response.mError));
                        }

                    }
                });
            }
            break;
            case 426: {

                UtilsThread.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.mError == 0) {
                            // Only the first successful vote reply changes the label and icon.
                            if (!mIsVote) {

                                if ("0".equalsIgnoreCase(mTargettype)) {

                                    // The shown count is the model's original vote_count plus one;
                                    // the model itself is not updated. For example, "7" is
                                    // displayed as 8. The !mIsVote check above keeps a repeated
                                    // success from adding again. An empty count counts as zero;
                                    // parseInt throws if the count is otherwise not numeric.
                                    mVoteTv.setText(mVoteDesc + "(" + ((TextUtils.isEmpty(mArticle.getVote_count()) ? 0 : Integer.parseInt(mArticle.getVote_count())) + 1) + ")");

                                } else if ("1".equalsIgnoreCase(mTargettype)) {

                                    // Also the UGC model's count plus one, parsed with no empty
                                    // check, so an empty or non-numeric count throws here.
                                    mVoteTv.setText(mVoteDesc + "(" + (Integer.parseInt(mUgcGoods.getVote_count()) + 1) + ")");

                                }

                                mVoteIcon.setImageResource(R.drawable.crm_ic_ams_vote_heart_prs);
                            }
                            // Marks the vote done so later taps only show the voted toast.
                            mIsVote = true;
                        } else {
                            // A failed reply clears the flag, so a later tap can send the vote
                            // again if mIsOwVote is also false.
                            mIsVote = false;
                        }

                    }
                });
            }
            break;
        }
    }

    @Override
    public void onResults(String s, ShareResultListenerType shareResultListenerType) {
        // Only a successful share is reported; other result types are just logged below.
        if (ShareResultListenerType.SHARE_SUCCESS == shareResultListenerType) {
            //分享成功 通知服务器
            mWp425.setUserid(WinUserManagerHelper.getUserManager(mCt).getUserInfo().getId());
            mWp425.setTargetid(mArticleOrUgcId);
            mWp425.setTargettype(mTargettype);
            // The SDK's string is sent as the share source, with "error" sent when it is null.
            mWp425.setShare_src(s != null ? s : "error");
            mWp425.sendRequest(true);
            ((IActivityProgressDialog) mCt).showProgressDialog();
        }
        WinLog.t(shareResultListenerType);
    }

    /**
     * Inner class that changes the outer view's count and label directly, so it needs this view
     * alive while registered.
     */
    private class ArticleCommentBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_article_comment".equals(intent.getAction())) {
                // Adds one per broadcast to the count from lsetCommentOrVote; e.g. a model count
                // of "5" and one broadcast show the comment text with (6).
                mCommentCount = mCommentCount + 1;
                mCommentTv.setText(mCt.getString(R.string.comment) + "(" + mCommentCount + ")");
            }
        }
    }
}
