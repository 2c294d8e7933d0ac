/*
 * Presenter for the GMV screen that sends two queries over the same filter: totals for a pie chart
 * and a breakdown per region. Both take a region, an area, brand codes, a start and end time and a
 * GMV type. They copy these one-to-one into a request and send it with a callback wrapped by
 * getWRP. Results go to the IGmvImpl view, and failures call networkerror and show any server
 * sub-message as a toast. onDone hides the progress dialog, and the filter lookups come from
 * BrandFilterPresenter.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment.presenter;

import android.text.TextUtils;

import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.fragment.impl.IGmvImpl;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.QueryPieGmv;
import zct.hsgd.component.protocol.brilarex.QueryRegionGmv;
import zct.hsgd.component.protocol.brilarex.model.GmvInfo;
import zct.hsgd.component.protocol.brilarex.model.RegionList;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class BrandGmvPresenter extends BrandFilterPresenter {
    private IGmvImpl mIgmvImpl;

    public BrandGmvPresenter(IGmvImpl icommon) {
        super(icommon);
        mIgmvImpl = icommon;
    }

    /**
     * type is copied into gmvType unchanged; no range check is made here.
     */
    public void queryPieGmv(String regionCode, String areaId, List<String> brandCode, String startTime, String endTime, int type) {
        // Only the pie query shows the dialog; queryRegionGmv only hides it in its onDone.
        mIgmvImpl.showProgressDialog();
        QueryPieGmv.RequestPara para = new QueryPieGmv.RequestPara();
        para.regionCode = regionCode;
        para.areaId = areaId;
        para.brandCode = brandCode;
        para.startTime = startTime;
        para.endTime = endTime;
        para.gmvType = type;

        QueryPieGmv queryPieGmv = new QueryPieGmv(para);
        queryPieGmv.setCallback(getWRP(new IProtocolCallback<GmvInfo>() {
            @Override
            public void onSuccessful(ResponseData<GmvInfo> responseData) {
                mIgmvImpl.queryPieGmvSuccess(responseData.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                // Both queries report failure through the same networkerror call, so the view
                // cannot tell which one failed.
                mIgmvImpl.networkerror();
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mContext, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                mIgmvImpl.hideProgressDialog();

            }
        }));
        queryPieGmv.sendRequest();
    }

    /**
     * Takes the same inputs as queryPieGmv, with tyep used as gmvType; the returned RegionList
     * list goes straight to queryRegionSuccess.
     */
    public void queryRegionGmv(String regionCode, String areaId, List<String> brandCode, String startTime, String endTime, int tyep) {
        QueryRegionGmv.RequestPara requestPara = new QueryRegionGmv.RequestPara();
        requestPara.regionCode = regionCode;
        requestPara.areaId = areaId;
        requestPara.brandCode = brandCode;
        requestPara.startTime = startTime;
        requestPara.endTime = endTime;
        requestPara.gmvType = tyep;

        QueryRegionGmv queryRegionGmv = new QueryRegionGmv(requestPara);
        queryRegionGmv.setCallback(getWRP(new IProtocolCallback<List<RegionList>>() {
            @Override
            public void onSuccessful(ResponseData<List<RegionList>> responseData) {
                mIgmvImpl.queryRegionSuccess(responseData.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                mIgmvImpl.networkerror();
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mContext, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                mIgmvImpl.hideProgressDialog();

            }
        }));
        queryRegionGmv.sendRequest();
    }

}
