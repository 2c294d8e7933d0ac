/*
 * Pages through dealers on the v1 findAllDealerInfo path, reading the reply as ResponseData around
 * RecruitAllDealerModel. setPage and setSearchText change fields that the next body build reads,
 * so one instance can be reused across pages.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.RecruitAllDealerModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocolRecruitAllDealer extends WinServiceAddressProtocolBase<RecruitAllDealerModel> {
    /**
     * If no setter is called, the defaults give page 1 with an empty name filter.
     */
    private int mPage = 1;
    private String mText = "";

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RecruitAllDealerModel>>() {}.getType();
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public void setSearchText(String text) {
        this.mText = text;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject json = new JsonObject();
        json.addProperty("name", mText);
        json.addProperty("pageNo", mPage);
        // Page size is fixed at 20; setPage(3) sends pageNo 3 with pageSize 20.
        json.addProperty("pageSize", 20);
        return json;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/recruitingPartners/15203/v1/findAllDealerInfo";
    }
}
