/*
 * Saves a new business whitelist entry or modifies an existing one through a POST request with
 * busType 13. The setters collect the form fields, and isAdd picks between the two operations.
 * getUrl and getPostBody both read the isAdd choice, so it must be set before the request is
 * built.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;

public class WinProtocolRecruitPartner extends WinServiceAddressProtocolBase<String> {
    private String mPhone;
    private String mName;
    private String mOrg;
    private String mId;
    private String mExplain;
    private String mUrl;
    private String mUserId;
    /**
     * Defaults to adding. Passing false to isAdd selects the modify endpoint and adds the id field
     * to the body.
     */
    private boolean mIsAdd =true;
    public void setPartnerPhone(String phone){
        this.mPhone=phone;
    }
    public void setPartnerName(String name){
        this.mName=name;
    }
    public void setPartnerOrg(String org){
        this.mOrg=org;
    }
    public void isAdd(boolean isAdd){
        this.mIsAdd=isAdd;
    }
    public void setImgUrl(String imgUrl){
        this.mUrl=imgUrl;
    }
    public void setId(String id){
        this.mId=id;
    }
    public void setPartnerExplain(String explain){
        this.mExplain=explain;
    }
    public void setUserId(String userId){
        this.mUserId=userId;
    }
    @Override
    protected String getUrl() {
        return mIsAdd ? "api-sr/api/partnerRecruitment/130101/v1/saveBusinessWhiteList":"api-sr/api/partnerRecruitment/130104/v1/modifyBusinessWhite";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // Defers to the base class, so the parsed response type is whatever the base supplies for
        // String.
        return super.getPojoType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("customerId",mUserId);
        jsonObject.addProperty("busType", 13);
        jsonObject.addProperty("busAccessName",mName);
        jsonObject.addProperty("mobile",mPhone);
        // The organisation is sent as a single string under srGroupIds. No list is built here.
        jsonObject.addProperty("srGroupIds",mOrg);
        jsonObject.addProperty("managementArea",mExplain);
        jsonObject.addProperty("reviewPhotoUrl",mUrl);
        // The id is sent only when modifying, so setId has no effect on an add request.
        if(!mIsAdd){
            jsonObject.addProperty("id",mId);
        }
        return jsonObject;
    }
}
