/*
 * Sends a paged POST request for coverage codes and names that match a region name, parsed as
 * ServiceAreaAndCoverageModel. setPage and setRegionName change the state that getPostBody reads
 * on each call.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.ServiceAreaAndCoverageModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 招募服务范围查询
 */
public class WinProtocolRecruitCoverage extends WinServiceAddressProtocolBase<ServiceAreaAndCoverageModel>{
    /**
     * Pages start at 1 and stay there until setPage is called.
     */
    private int mPage=1;
    private String mText="";

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ServiceAreaAndCoverageModel>>() {
        }.getType();
    }
    @Override
    protected String getUrl() {
        return "api-dealer/api/recruitingPartners/15202/v1/findCoverageCodeAndCoverageName";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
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
        // mText starts empty, so a request sent before setRegionName carries an empty regionName
        // rather than omitting the key.
        jsonObject.addProperty("regionName",mText);
        return jsonObject;
    }
}
