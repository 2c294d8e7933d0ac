/*
 * Shows a paged list of activity approvals for the one type given in the fragment arguments.
 * getData asks for page mPageNo of PAGE_SIZE rows. On success it replaces (page 1) or extends
 * mList, which the adapter shares, and it advances mPageNo while fewer than the total records are
 * loaded. Pull-to-refresh resets to page 1, while load-more and both reload buttons fetch the
 * current page, and the list, empty and reload views swap by outcome. Tapping a row opens the
 * detail screen for a result, and a refresh=true result reloads from page 1.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.adapter.ApprovalAdatper;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.GetApprovalList;
import zct.hsgd.component.protocol.brilarex.model.ActivityPojo;
import zct.hsgd.component.protocol.brilarex.model.ApprovalList;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wingui.winlistview.IPullRefreshListViewListener;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;

/**
 * Desc: 活动审批列表页面
 */

public class BrandApprovalListFragment extends WinResBaseFragment {

    /**
     * Request code for the detail screen; onActivityResult reacts only to this code.
     */
    private static final int UPDATE_CODE = 210;

    private WinRecyclerView mRecyclerView;

    /**
     * 活动审批列表集合
     */
    private List<ApprovalList> mList;

    private ApprovalAdatper mAdatper;

    public static final int PAGE_SIZE = 20;

    /**
     * 页码
     */
    private int mPageNo = 1;


    private LinearLayout mEmptyLL;

    private LinearLayout mReloadLL;

    private Button mReloadBtn;

    private Button mEmptyReloadBtn;

    /**
     * Approval type read from the "approval" argument, or 0 without arguments. It is sent as the
     * request flag and passed to the adapter and to the detail screen.
     */
    private int mCurrentType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.brand_frgt_approval_list);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mCurrentType = bundle.getInt("approval");
        }
        mRecyclerView = (WinRecyclerView) findViewById(R.id.recyclerview);
        mEmptyLL = (LinearLayout) findViewById(R.id.ll_no_order);
        mReloadLL = (LinearLayout) findViewById(R.id.ll_reload);
        mReloadBtn = (Button) findViewById(R.id.btn_reload);
        mEmptyReloadBtn = (Button) findViewById(R.id.btn_empty_reload);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // mList is the same list object given to the adapter, and item positions index straight
        // into it.
        mList = new ArrayList<>();
        mAdatper = new ApprovalAdatper(mList);
        mAdatper.setType(mCurrentType);
        mRecyclerView.setCustomAdapter(mAdatper);
        mRecyclerView.setCustomOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                ApprovalList approvalList = mList.get(position);
                Intent intent = new Intent(mActivity, BrandApprovalDetailFragment.class);
                intent.putExtra("approval", mCurrentType);
                intent.putExtra("id", approvalList.getActivityId());
                intent.putExtra("url", approvalList.getDetailUrl());
                // The detail screen is opened for a result so that its refresh extra comes back to
                // onActivityResult here.
                NaviEngine.doJumpForwardWithResult(mActivity, intent, UPDATE_CODE);
            }
        });
        mRecyclerView.setPullRefreshListViewListener(new IPullRefreshListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next success clear mList instead of appending to
                // it.
                mPageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more uses the mPageNo already advanced by the previous success, so it asks
                // for the next page.
                getData();
            }
        });
        mReloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both reload buttons retry the current mPageNo, because a failed request leaves
                // it unchanged.
                getData();
            }
        });
        mEmptyReloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
    }

    /**
     * 获取活动审批列表
     */
    private void getData() {
        showProgressDialog();
        GetApprovalList.RequestPara para = new GetApprovalList.RequestPara();
        para.flag = mCurrentType;
        para.pageNo = mPageNo;
        para.pageSize = PAGE_SIZE;
        GetApprovalList getApprovalList = new GetApprovalList(para);
        getApprovalList.setCallback(getWRP(new IProtocolCallback<ActivityPojo>() {
            @Override
            public void onSuccessful(ResponseData<ActivityPojo> response) {
                // Both indicators are stopped, since either gesture may have started this request.
                mRecyclerView.stopRefresh();
                mRecyclerView.stopLoadMore();
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLL.setVisibility(View.GONE);
                mReloadLL.setVisibility(View.GONE);
                if (null != response) {
                    if (!UtilsCollections.isEmpty(response.getData().getList())) {
                        if (mPageNo == 1) {
                            mList.clear();
                        }
                        mList.addAll(response.getData().getList());
                        mAdatper.setData(mList);
                        // With totalRecords 45: after page 1 the list holds 20 < 45, so mPageNo
                        // becomes 2. After page 2 it holds 40, so mPageNo becomes 3. Page 3 brings
                        // the count to 45, load-more is disabled and mPageNo stays 3.
                        if (mList.size() < response.getData().getTotalRecords()) {
                            mPageNo++;
                            mRecyclerView.setPullLoadEnable(true);
                        } else {
                            mRecyclerView.setPullLoadEnable(false);
                        }
                    } else {
                        // An empty load-more page keeps the loaded rows visible. Otherwise the
                        // empty view is shown.
                        if (mPageNo > 1 && !mList.isEmpty()) {
                            mRecyclerView.setPullLoadEnable(false);
                        } else {
                            mEmptyLL.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            mReloadLL.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mEmptyLL.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mReloadLL.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(ResponseData response) {
                // A failure shows the reload view and hides the list, even when rows were loaded
                // before.
                mEmptyLL.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mReloadLL.setVisibility(View.VISIBLE);
                if (null != response && !TextUtils.isEmpty(response.getSubMessage())) {
                    WinToast.show(mActivity, response.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                hideProgressDialog();
            }
        }));
        getApprovalList.sendRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, such as pressing back without submitting, is ignored.
        if (UPDATE_CODE == requestCode && null != data) {
            boolean isRefresh = data.getBooleanExtra("refresh", false);
            if (isRefresh) {
                mPageNo = 1;
                getData();
            }
        }
    }
}
