/*
 * Sends a paged POST request for service area codes and names that match a region name, parsed as
 * ServiceAreaAndCoverageModel. setPage and setRegionName change the fields that getPostBody reads
 * on each call.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.ServiceAreaAndCoverageModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocolRecruitServiceArea extends WinServiceAddressProtocolBase<ServiceAreaAndCoverageModel>{
    /**
     * Pages start at 1, and the page size is fixed at 20 in the body.
     */
    private int mPage=1;
    private String mText="";

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ServiceAreaAndCoverageModel>>() {
        }.getType();
    }
    public void setPage(int page){
        this.mPage=page;
    }
    public void setRegionName(String regionName){
        this.mText=regionName;
    }
    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("pageNo",mPage);
        jsonObject.addProperty("pageSize",20);
        // mText starts empty, so a request sent before setRegionName still carries regionName, set
        // to an empty string.
        jsonObject.addProperty("regionName",mText);
        return jsonObject;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/partnerRecruitment/130102/v1/findServiceAreaCodeAndServiceAreaName";
    }

}
