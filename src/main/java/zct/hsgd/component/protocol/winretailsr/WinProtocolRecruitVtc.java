/*
 * Saves or modifies a partner whitelist entry through dealer endpoints with a POST request. The
 * setters collect the mobile, a coverage list, the contract date, the type flag, the group, the
 * bound phones and the explanation. isAdd picks the add or modify endpoint. getPostBody turns the
 * coverage list into a regionModels array and includes the id only when modifying.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.widget.WinComIml;

public class WinProtocolRecruitVtc extends WinServiceAddressProtocolBase<String> {
    /**
     * Defaults to adding. getUrl and getPostBody both read this flag.
     */
    private boolean mIsAdd = true;
    private String mPhone;
    private List<WinComIml> mCoverageArea;
    private String mDate;
    private String mType;
    private String mSr;
    private String mBelongOrg;
    private String mUserId;
    private String mId;
    private String mExplain;
    private String mDealer;

    public void setMobile(String phone) {
        this.mPhone = phone;
    }

    public void setCoverageArea(List<WinComIml> coverageArea) {
        this.mCoverageArea = coverageArea;
    }

    public void setContractDate(String date) {
        mDate = date;
    }

    public void setChileType(String type) {
        this.mType = type;
    }

    public void setBelongOrg(String belongOrg) {
        this.mBelongOrg = belongOrg;
    }

    public void setExplain(String explain) {
        this.mExplain = explain;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void isAdd(boolean isAdd) {
        this.mIsAdd = isAdd;
    }

    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Takes two values in one call: the first goes to bindBusCustomerIds and the second to
     * bindDealerMobile.
     */
    public void setBindPhone(String sr, String dealer) {
        this.mSr = sr;
        this.mDealer = dealer;
    }

    @Override
    protected String getUrl() {
        return mIsAdd ? "api-dealer/api/recruitingPartners/15200/v1/savePartnerWhiteList" : "api-dealer/api/recruitingPartners/15205/v1/modifyPartnerWhiteList";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // Defers to the base class for the response type of this String-typed request.
        return super.getPojoType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("customerId",mUserId);
        jsonObject.addProperty("mobile",mPhone);
        // A null or empty coverage list still sends an empty regionModels array, so the key is
        // always present.
        JsonArray ja=new JsonArray();
        if(mCoverageArea!=null&&mCoverageArea.size()>0){
            for(WinComIml comIml:mCoverageArea){
                JsonObject object=new JsonObject();
                // Each element contributes its id as regionCode and its name as regionName. For
                // example, three areas give three objects.
                object.addProperty("regionCode",comIml.getId());
                object.addProperty("regionName",comIml.getName());
                ja.add(object);
            }
        }
        jsonObject.add("regionModels",ja);
        jsonObject.addProperty("contractDate",mDate);
        jsonObject.addProperty("typeFlag",mType);
        jsonObject.addProperty("srGroupIds",mBelongOrg);
        jsonObject.addProperty("bindBusCustomerIds",mSr);
        // This body sends the explanation under manageArea, while the sr and partner requests use
        // managementArea.
        jsonObject.addProperty("manageArea",mExplain);
        jsonObject.addProperty("bindDealerMobile",mDealer);
        // The id is added only for modify requests, so setId has no effect when adding.
        if(!mIsAdd){
            jsonObject.addProperty("id",mId);
        }
        return jsonObject;
    }
}
