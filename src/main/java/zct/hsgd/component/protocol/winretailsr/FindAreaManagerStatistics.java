/*
 * Requests the regional manager's home-page statistics with an empty JSON body, because the call
 * takes no parameters of its own, and parses the reply into a PartnerData.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.PartnerData;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 大区经理首页数据统计
 */

public class FindAreaManagerStatistics extends WinServiceAddressProtocolBase<PartnerData> {


    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type ResponseData<PartnerData>,
     * which PartnerData.class alone could not express after erasure.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<PartnerData>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/apiSrLeave/13413/v5/findAreaManagerStatistics";
    }

}
