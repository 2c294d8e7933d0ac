/*
 * Shows a tappable list of brand permission entries for this fragment's tree code, loaded from the
 * app permission request. onCreateView looks up the list and empty views, and initFragment then
 * builds the adapter and sends the first request. A successful response replaces the adapter data
 * and shows the empty view whenever the adapter ends up empty; its reload button sends the same
 * request again. Tapping an entry opens the bridge content page, passing the entry's iconUrl as
 * the page location and its permissionName as the title.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import brand.zct.hsgd.wincrm.R;

import com.google.gson.JsonObject;

import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.adapter.ReportAdapter;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.AppPermission;
import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.wingui.winlistview.WinRecyclerView;

public class BrandReportFragment extends WinResBaseFragment {
    private ReportAdapter mReportAdapter;
    private WinRecyclerView mRvReport;
    private View mEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be set first, because the findViewById lookups below search inside it.
        setContentView(R.layout.fragment_brand_report);
        mRvReport = (WinRecyclerView) findViewById(R.id.rv_report);
        mEmpty = findViewById(R.id.empty);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle("报表");
        mTitleBarView.getContainer().setBackgroundColor(Color.WHITE);
        mTitleBarView.setTitleColor(ContextCompat.getColor(mActivity, R.color.C901));
    }

    /**
     * Matches the no-argument overload, so the title bar looks the same whichever one runs.
     */
    @Override
    public void onInitTitleBar(ResourceObjTitle titleObj) {
        super.onInitTitleBar(titleObj);
        mTitleBarView.setTitle("报表");
        mTitleBarView.getContainer().setBackgroundColor(Color.WHITE);
        mTitleBarView.setTitleColor(ContextCompat.getColor(mActivity, R.color.C901));
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mRvReport.setLayoutManager(new LinearLayoutManager(mActivity));
        // The whole list arrives in one response, so pull-to-refresh and paging are both turned
        // off.
        mRvReport.setRefreshEnabled(false);
        mRvReport.setLoadingMoreEnable(false);
        mReportAdapter = new ReportAdapter();
        mRvReport.setAdapter(mReportAdapter);
        // The reload button simply sends the same permission request again.
        mEmpty.findViewById(R.id.btn_empty_reload).setOnClickListener(v -> getData());
        mReportAdapter.setOnItemClickListener((adapter, view, position) -> {
            BrandPermission permission = mReportAdapter.getItem(position);
            // iconUrl is used as the page location passed under "contentdir", not as an image.
            String htmlUrl = permission.iconUrl;
            Class bridgeContentFragment = WinJSBridgeHelper.getBridgeContentFragment();
            // If no bridge fragment class is available, the tap does nothing.
            if (bridgeContentFragment != null) {
                Intent intent = new Intent(mActivity, bridgeContentFragment);
                intent.putExtra("contentdir", htmlUrl);
                intent.putExtra("contenttitle", permission.permissionName);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });
        getData();
    }

    private void getData() {
        JsonObject param = new JsonObject();
        // The server filters entries by permissionType, which is this fragment's tree code.
        param.addProperty("permissionType", mTreeCode);
        AppPermission request = new AppPermission(param);
        request.setCallback(getWRP(new IProtocolCallback<List<BrandPermission>>() {
            @Override
            public void onSuccessful(ResponseData<List<BrandPermission>> responseData) {
                // A null response leaves the previous data in place. For example, with 3 items
                // already shown, the list stays and the empty view remains hidden.
                if (responseData != null) {
                    List<BrandPermission> data = responseData.getData();
                    mReportAdapter.setNewData(data);
                }
                if (mReportAdapter.getData().isEmpty()) {
                    mEmpty.setVisibility(View.VISIBLE);
                } else {
                    mEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ResponseData responseData) {
                // Failures only show a toast when there is a non-empty sub-message; the list and
                // the empty view are left unchanged.
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mActivity, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                // Drops this callback's strong reference once the request has finished.
                removeStrongReference(this);
            }
        }));
        request.sendRequest();
    }
}
