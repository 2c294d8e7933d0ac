/*
 * Sends a paged POST request for recruit lists, parsed as RecruitListModel. The bus type set by
 * setBusType picks both the endpoint and the name of the search key, so it must be set before
 * getUrl or getPostBody runs. The remaining setters fill the customer, status, page and search
 * fields that getPostBody reads.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.RecruitListModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocolRecruitList extends WinServiceAddressProtocolBase<RecruitListModel> {
    private int mPage=1;
    private String mText="";
    /**
     * Calling mType.equals while this is null throws NullPointerException, which makes setBusType
     * a precondition.
     */
    private String mType;
    private String mUserId;
    private String mStatus;
    @Override
    protected String getUrl() {
        // Only the exact string "1" selects the dealer endpoint. Any other value, such as "5",
        // selects the sr endpoint.
        return mType.equals("1")?"api-dealer/api/recruitingPartners/15204/v5/findRecruitingPartnersList":"api-sr/api/partnerRecruitment/130103/v5/findRecruitList";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RecruitListModel>>() {
        }.getType();
    }
    public void setPage(int page){
        this.mPage=page;
    }
    public void setSearchStr(String searchStr){
        this.mText=searchStr;
    }
    public void setBusType(String busType){
        this.mType=busType;
    }
    public void setUserId(String userId){
        this.mUserId=userId;
    }
    public void setStatus(String status){
        this.mStatus=status;
    }
    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("customerId",mUserId);
        jsonObject.addProperty("status",mStatus);
        jsonObject.addProperty("busType",mType);
        jsonObject.addProperty("pageNo",mPage);
        jsonObject.addProperty("pageSize",20);
        // This check matches the one in getUrl. Type "1" sends the text as mobile, and any other
        // type sends it as mobileOrName.
        if(mType.equals("1")){
            jsonObject.addProperty("mobile",mText);
        }else{
            jsonObject.addProperty("mobileOrName",mText);
        }
        return jsonObject;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
