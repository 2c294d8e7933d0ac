/*
 * Shows an article list in one of four layouts, chosen by the "articlestyle" intent extra, and
 * feeds it server data. The chosen view is added to a container and acts as a DataInteractive
 * sink: protocol 187 results and activity results are forwarded to it. reqForSer sets type, page
 * and, when logged in, the user id on one shared protocol object, then sends the request.
 * onDestroy releases caches and detaches the callback.
 */
package zct.hsgd.wincrm.frame.article.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.protocol.p1xx.WinProtocol187;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.ImgHelper;
import zct.hsgd.wincrm.frame.article.LoginHelper;
import zct.hsgd.wincrm.frame.article.view.ArticleListFour;
import zct.hsgd.wincrm.frame.article.view.ArticleListOne;
import zct.hsgd.wincrm.frame.article.view.ArticleListThree;
import zct.hsgd.wincrm.frame.article.view.ArticleListTwo;
import zct.hsgd.wincrm.frame.article.view.DataInteractive;

public class ArticleListActivity extends WinResBaseFragment {

    /**
     * Compared against the "articlestyle" extra; any other value, or a missing extra, leaves
     * mContentView null.
     */
    private static final String ARTICLE_LIST_ONE = "1";
    private static final String ARTICLE_LIST_TWO = "2";
    private static final String ARTICLE_LIST_THREE = "3";
    private static final String ARTICLE_LIST_FOUR = "4";

    private View mContentView;
    private FrameLayout mContainerView;

    private String mArticleTitle;
    private String mArticleType;
    private String mStyle;

    /**
     * One instance serves every request, so each reqForSer call overwrites its type and page.
     */
    private WinProtocol187 mWp187;

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        // Must run before findViewById, which looks up the container in this layout.
        setContentView(R.layout.crm_frgt_goddess_circle_article_list);
        mWp187 = new WinProtocol187(mActivity);
        // The callback is wrapped by getWRP, which keeps it until onDestroy, since every reqForSer
        // page reuses it.
        mWp187.setCallback(getWRP(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int pid, Response response, String data) {
                // Closes the dialog that reqForSer opened.
                hideProgressDialog();
                ((DataInteractive) mContentView).onProtocolResult(pid, response, data);
            }
        }));
        Intent i = getIntent();
        mArticleTitle = i.getStringExtra("articletitle");
        mArticleType = i.getStringExtra("articletype");
        mStyle = i.getStringExtra("articlestyle");
        mContainerView = (FrameLayout) findViewById(R.id.article_list_container);

        // For example, style "3" builds ArticleListThree with the title and type extras.
        if (ARTICLE_LIST_ONE.equals(mStyle)) {
            mContentView = new ArticleListOne(this,mArticleTitle,mArticleType);
        } else if (ARTICLE_LIST_TWO.equals(mStyle)) {
            mContentView = new ArticleListTwo(this,mArticleTitle,mArticleType);
        } else if (ARTICLE_LIST_THREE.equals(mStyle)) {
            mContentView = new ArticleListThree(this,mArticleTitle,mArticleType);
        } else if (ARTICLE_LIST_FOUR.equals(mStyle)) {
            mContentView = new ArticleListFour(this,mArticleTitle,mArticleType);
        }

        // Skipped when no style matched, so the container stays empty.
        if (mContentView != null) {
            mContainerView.addView(mContentView);
        }

        return super.onCreateView(_inflater, _container, _savedInstanceState);
    }

    public void reqForSer(String type,int page) {
        // The user id is only set when logged in with user info present; otherwise the value from
        // an earlier call is left unchanged.
        if (LoginHelper.loginState(mActivity) && mUserInfo != null) {
            mWp187.setmUserid(mUserInfo.getId());
        }
        mWp187.setType(type);
        // The page number travels as text, so page 2 is sent as "2".
        mWp187.setPage(String.valueOf(page));
        mWp187.sendRequest(true);
        showProgressDialog();
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        // The instanceof check also skips the forward when no list view was created.
        if (mContentView instanceof DataInteractive) {
            ((DataInteractive)mContentView).onActivityResult(_requestCode, _resultCode, _data);
        }
        super.onActivityResult(_requestCode, _resultCode, _data);
    }

    @Override
    public void onDestroy() {
        // ArticleListTwo is the only layout with its own memory cleanup.
        if (mContentView instanceof ArticleListTwo) {
            ((ArticleListTwo) mContentView).clearMemory();
        }
        ImgHelper.imgDownloaderClearCache();
        // Null when onCreateView never ran.
        if (mWp187 != null) {
            mWp187.removeCallback();
        }
        super.onDestroy();
    }

}
