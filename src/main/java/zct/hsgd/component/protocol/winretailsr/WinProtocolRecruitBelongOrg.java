/*
 * Builds a paged POST request for the child groups of one customer, filtered by a search key, and
 * declares the response as ResponseData wrapping RecruitBelongOrgModel. The constructor fixes the
 * label and group type for the life of the object. The setters change page, customer id and search
 * text, and getPostBody reads all of them each time it builds the body.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.RecruitBelongOrgModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocolRecruitBelongOrg extends WinServiceAddressProtocolBase<RecruitBelongOrgModel> {
    private int mPage=1;
    private int mLabel;
    private String mText="";
    private String mCustomerId="";
    private String mType;
    public WinProtocolRecruitBelongOrg(boolean owner,String type){
        // The owner flag becomes the numeric labelId: true sends 2, false sends 1.
        this.mLabel = owner ? 2 :1;
        this.mType=type;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RecruitBelongOrgModel>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/partnerGroup/13804/v5/findSrAllChildGroupByCustomer";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    public void setPage(int page){
        this.mPage=page;
    }
    public void setCustomerId(String customerId){
        this.mCustomerId=customerId;
    }
    public void setRegionName(String regionName){
        this.mText=regionName;
    }
    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("pageNum",mPage);
        // Page size is fixed at 20, so callers page only by changing mPage through setPage.
        jsonObject.addProperty("pageSize",20);
        jsonObject.addProperty("queryCustomerId",mCustomerId);
        jsonObject.addProperty("searchKey",mText);
        jsonObject.addProperty("labelId",mLabel);
        // A null type from the constructor is written by Gson as a JSON null for groupBusType.
        jsonObject.addProperty("groupBusType",mType);
        return jsonObject;
    }
}
