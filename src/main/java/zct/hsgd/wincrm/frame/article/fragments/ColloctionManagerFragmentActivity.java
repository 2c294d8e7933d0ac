/*
 * Hosts a CollectionFragment and sets its list type from the "fccode" string in the intent's
 * "bundledata" bundle. onCreate reads the bundle first and then calls init, which adds the
 * fragment, sets the stats page id and calls initViewByType. Codes are compared ignoring case. The
 * title bar is shown only for the my-UGC code, and the two collection codes hide it.
 */
package zct.hsgd.wincrm.frame.article.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class ColloctionManagerFragmentActivity extends WinStatBaseActivity {
    // 标题
    private String mTitle;
    // 标题栏
    private TitleBarView mTitleBar;
    // fc标签
    private String mFcCode;
    // 收藏列表fragment
    private CollectionFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, as window features must be set before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.crm_acvt_mmbr_collection_container);

        getBundleData();
        init();
    }

    /**
     * 获取传来的数据信息
     */
    private void getBundleData() {
        // Without the bundle, mTitle and mFcCode stay null; equalsIgnoreCase on a literal returns
        // false for null, so no branch in init runs.
        Bundle bundle = getIntent().getBundleExtra("bundledata");
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mFcCode = bundle.getString("fccode");
        }

    }

    /**
     * 初始化控件
     */
    private void init() {
        //初始化titlebar
        mTitleBar = (TitleBarView) findViewById(R.id.title_bar);
        //初始化fragment
        mFragment = new CollectionFragment();
        // The commit is asynchronous, but initViewByType below only stores the type and posts its
        // login check 200 ms later.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();

        if ("FC_ARTICLE_COLLOCTION_LIST".equalsIgnoreCase(mFcCode)) {
            setPageId("FC_ARTICLE_COLLECTION_LIST");
            //文章收藏列表
            mTitleBar.setVisibility(View.GONE);
            mFragment.initViewByType(0);
        } else if ("FC_UGC_COLLECTION_LIST".equalsIgnoreCase(mFcCode)) {
            // Both collection codes report the same page id.
            setPageId("FC_ARTICLE_COLLECTION_LIST");
            //UGC收藏列表
            mTitleBar.setVisibility(View.GONE);
            mFragment.initViewByType(1);
        } else if("FC_MY_UGC_LIST".equalsIgnoreCase(mFcCode)) {
            setPageId("FC_MY_UGC_LIST");
            //本地UGC列表
            initTitleBar();
            // Type 2 is the only branch that shows the title bar, via initTitleBar.
            mFragment.initViewByType(2);
        }
    }

    /**
     * 初始化titlebar
     */
    private void initTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        // A null or empty title is shown as "---".
        mTitleBar.setTitle(!TextUtils.isEmpty(mTitle) ? mTitle : "---");
        mTitleBar.setBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(ColloctionManagerFragmentActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // commitAllowingStateLoss is used because onDestroy can run after the state is saved, when
        // commit would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction().remove(mFragment).commitAllowingStateLoss();
        super.onDestroy();
    }
}
