/*
 * Pages through coverage codes and names. The setters store the page, region filter and level,
 * getPostBody reads them into a body with a fixed page size of 20, and the reply is parsed as a
 * ServiceAreaAndCoverageModel.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.ServiceAreaAndCoverageModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 区域导购数据报表
 */

public class FindCoverageCodeAndCoverageName extends WinServiceAddressProtocolBase<ServiceAreaAndCoverageModel> {

    /**
     * Pages count from 1, so a fresh instance asks for the first page.
     */
    private int mPage = 1;

    /**
     * Sent under the key regionName. It starts as an empty string rather than null, so the key
     * always carries a string.
     */
    private String mText = "";

    private String mLevel = "";

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ServiceAreaAndCoverageModel>>(){}.getType();
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

    public void setRegionName(String name) {
        this.mText = name;
    }
    public void setLevel(String level) {
        this.mLevel= level;
    }

    /**
     * The fields are read only when this runs, so the setters must be called first. For example,
     * setPage(3) and setLevel("2") give pageNo 3, pageSize 20, regionName "" and level "2".
     */
    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();
        jo.addProperty("pageNo", mPage);
        jo.addProperty("pageSize", 20);
        jo.addProperty("regionName", mText);
        jo.addProperty("level", mLevel);
        return jo;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/dealerReport/security/1500201/v1/findCoverageCodeAndCoverageName";
    }

}
