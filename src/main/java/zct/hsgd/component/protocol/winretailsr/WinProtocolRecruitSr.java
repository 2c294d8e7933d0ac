/*
 * Saves or modifies a business whitelist entry through the same two endpoints as the partner
 * request, but with busType 5. The setters collect the form fields and a coverage list, and isAdd
 * picks add or modify. getPostBody turns the coverage list into a regionModels array and copies
 * the remaining fields as strings.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.widget.WinComIml;

public class WinProtocolRecruitSr extends WinServiceAddressProtocolBase<String> {
    private String mPhone;
    private String mName;
    private String mBelongDealerCode;
    private String mBelongDealerName;
    private String mBelongOrg;
    /**
     * Each WinComIml element becomes one region object in the body, built from its id and name.
     */
    private List<WinComIml> mCoverage;
    private String mId;
    private String mBindVtc;
    private String mExplain;
    private String mUserId;
    /**
     * Defaults to adding. Passing false selects the modify endpoint and adds the id to the body.
     */
    private boolean mIsAdd =true;
    public void setSrPhone(String phone){
        this.mPhone=phone;
    }
    public void setSrName(String name){
        this.mName=name;
    }
    public void setSrBelongDealerName(String dealerName){
        this.mBelongDealerName=dealerName;
    }
    public void setSrBelongDealerCode(String dealerCode){
        this.mBelongDealerCode=dealerCode;
    }
    public void setBelongOrg(String belongOrg){
        this.mBelongOrg=belongOrg;
    }
    public void setCoverage(List<WinComIml> coverage){
        this.mCoverage=coverage;
    }
    public void isAdd(boolean isAdd){
        this.mIsAdd=isAdd;
    }
    public void setId(String id){
        this.mId=id;
    }
    public void setBindVtc(String bindVtc){
        this.mBindVtc=bindVtc;
    }
    public void setExplain(String explain){
        this.mExplain=explain;
    }
    @Override
    protected String getUrl() {
        return mIsAdd ? "api-sr/api/partnerRecruitment/130101/v1/saveBusinessWhiteList":"api-sr/api/partnerRecruitment/130104/v1/modifyBusinessWhite";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    public void setUserId(String userId){
        this.mUserId=userId;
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
        jsonObject.addProperty("busType", 5);
        jsonObject.addProperty("busAccessName",mName);
        jsonObject.addProperty("mobile",mPhone);
        // The array is created even when there is no coverage, so regionModels is always present.
        // A null or empty list sends [].
        JsonArray ja=new JsonArray();
        if(mCoverage!=null&&mCoverage.size()>0){
            for(WinComIml coverage:mCoverage){
                JsonObject coverageObject=new JsonObject();
                // Maps getId to regionCode and getName to regionName. For example, two coverage
                // items give an array of two objects with those two keys each.
                coverageObject.addProperty("regionCode",coverage.getId());
                coverageObject.addProperty("regionName",coverage.getName());
                ja.add(coverageObject);
            }
        }
        jsonObject.add("regionModels",ja);
        // The bound value is sent as one string under bindBuddyPoiCodes. No splitting is done
        // here.
        jsonObject.addProperty("bindBuddyPoiCodes",mBindVtc);
        jsonObject.addProperty("srGroupIds",mBelongOrg);
        jsonObject.addProperty("managementArea",mExplain);
        // The id is included only for modify requests.
        if(!mIsAdd){
            jsonObject.addProperty("id",mId);
        }
        return jsonObject;
    }
}
