/*
 * Presenter that sends one trend query built from the filter selection and hands the returned
 * TrendModel to the chart view. It inherits the area, organization and brand lookups from
 * BrandFilterPresenter and keeps its own typed reference to the same view object. The progress
 * dialog is shown before the request is sent and hidden in onDone. On failure the view is told and
 * any server sub-message is shown as a toast.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.fragment.impl.IBrandChart;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.QueryGraphGmv;
import zct.hsgd.component.protocol.brilarex.model.TrendModel;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class BrandChartPresenter extends BrandFilterPresenter {
    private IBrandChart mBrandChart;
    /**
     * Application context used for toasts; it hides the protected field of the same name in
     * BrandFilterPresenter, so code in this class reads this one.
     */
    private Context mContext = WinBase.getApplicationContext();


    public BrandChartPresenter(IBrandChart icommon) {
        super(icommon);
        mBrandChart = icommon;
    }

    /**
     * time becomes the request's startTime; the other arguments go into fields of the same name,
     * and brandCode is handed over as the given list.
     */
    public void queryGraphGmv(List<String> brandCode, String regionCode, String areaId, String time, String endTime) {
        QueryGraphGmv.RequestPara para = new QueryGraphGmv.RequestPara();
        para.brandCode = brandCode;
        para.regionCode = regionCode;
        para.startTime = time;
        para.areaId = areaId;
        para.endTime = endTime;

        QueryGraphGmv queryGraphGmv = new QueryGraphGmv(para);
        mBrandChart.showProgressDialog();
        queryGraphGmv.setCallback(getWRP(new IProtocolCallback<TrendModel>() {
            @Override
            public void onSuccessful(ResponseData<TrendModel> responseData) {
                mBrandChart.queryGraphGmvSuccess(responseData.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                // The view is told before the message check, so it can reset even when there is no
                // sub-message to show.
                mBrandChart.queryGraphGmvFail();
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mContext, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                mBrandChart.hideProgressDialog();
            }
        }));
        queryGraphGmv.sendRequest();
    }

}
