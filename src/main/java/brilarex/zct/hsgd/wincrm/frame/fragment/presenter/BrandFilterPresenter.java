/*
 * Base presenter that loads the filter options for a GMV screen: the areas of an organization, the
 * organizations under an organization, and the account's brands. Each method builds one protocol
 * request, attaches a callback wrapped by getWRP and sends it, and results arrive later through
 * the IGmvFilterImpl view. On success the returned model list is copied into a List<WeelIml>,
 * which compiles only because HomeArea, Organization and Brand are WeelIml types. On failure a
 * non-empty server sub-message is shown as a toast. Subclasses add their own queries and share
 * mContext.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.fragment.impl.IGmvFilterImpl;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.FindAccountBrandList;
import zct.hsgd.component.protocol.brilarex.FindAreaList;
import zct.hsgd.component.protocol.brilarex.FindOrganizationList;
import zct.hsgd.component.protocol.brilarex.model.Brand;
import zct.hsgd.component.protocol.brilarex.model.HomeArea;
import zct.hsgd.component.protocol.brilarex.model.Organization;
import zct.hsgd.widget.WeelIml;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.wingui.winactivity.WinBasePresenter;

public class BrandFilterPresenter extends WinBasePresenter {
    private IGmvFilterImpl mFilterImpl;
    /**
     * Protected, so subclasses such as BrandGmvPresenter show toasts with the same application
     * context.
     */
    protected Context mContext = WinBase.getApplicationContext();

    public BrandFilterPresenter(IGmvFilterImpl icommon) {
        super(icommon);
        mFilterImpl = icommon;
    }

    /**
     * Requests the areas of organizationId, which is passed straight to FindAreaList's constructor
     * instead of through a RequestPara.
     */
    public void findArea(String organizationId) {
        FindAreaList findAreaList = new FindAreaList(organizationId);
        findAreaList.setCallback(getWRP(new IProtocolCallback<List<HomeArea>>() {
            @Override
            public void onSuccessful(ResponseData<List<HomeArea>> responseData) {
                // A fresh list is needed because Java generics are invariant: a List<HomeArea>
                // cannot be passed where a List<WeelIml> is declared, but addAll accepts any
                // collection of WeelIml subtypes.
                List<WeelIml> areaList = new ArrayList<>();
                areaList.addAll(responseData.getData());
                mFilterImpl.findAreaSuccess(areaList);
            }

            @Override
            public void onFailure(ResponseData responseData) {
                // Failure does not call back to the view, so its lists keep what they held before;
                // a toast appears only when the sub-message is non-empty.
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mContext, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                mFilterImpl.hideProgressDialog();
            }
        }));
        findAreaList.sendRequest();
    }

    /**
     * Follows the same pattern as findArea, except that the id goes into a RequestPara and the
     * result is a list of organizations.
     */
    public void findOrganization(String organizationId) {
        FindOrganizationList.RequestPara para = new FindOrganizationList.RequestPara();
        para.organizationId = organizationId;
        FindOrganizationList findOrganizationList = new FindOrganizationList(para);

        findOrganizationList.setCallback(getWRP(new IProtocolCallback<List<Organization>>() {
            @Override
            public void onSuccessful(ResponseData<List<Organization>> responseData) {
                List<WeelIml> oList = new ArrayList<>();
                oList.addAll(responseData.getData());
                mFilterImpl.findOrganizationSuccess(oList);
            }

            @Override
            public void onFailure(ResponseData responseData) {
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mContext, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                mFilterImpl.hideProgressDialog();
            }
        }));

        findOrganizationList.sendRequest();
    }

    public void findAccountBrandList() {
        // Of the three lookups, only this one shows the progress dialog, yet each of them hides it
        // in onDone.
        mFilterImpl.showProgressDialog();
        FindAccountBrandList findAccountBrandList = new FindAccountBrandList();
        findAccountBrandList.setCallback(getWRP(new IProtocolCallback<List<Brand>>() {
            @Override
            public void onSuccessful(ResponseData<List<Brand>> responseData) {
                List<WeelIml> brandList = new ArrayList<>();
                brandList.addAll(responseData.getData());
                mFilterImpl.findBrandListSuccess(brandList);
            }

            @Override
            public void onFailure(ResponseData responseData) {
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mContext, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                mFilterImpl.hideProgressDialog();
            }
        }));

        findAccountBrandList.sendRequest();
    }

}
